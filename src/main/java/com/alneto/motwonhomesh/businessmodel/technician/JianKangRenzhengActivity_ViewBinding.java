/*
 * Binds JianKangRenzhengActivity's two image views and upload label, sends clicks on all three to
 * onViewClicked, and clears the fields and listeners in unbind. The clickable views are stored
 * here so unbind can detach their listeners after the activity's fields are nulled.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class JianKangRenzhengActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private JianKangRenzhengActivity target;

  private View uploadImgClickView;
  private View imageClickView;
  private View upladaTvClickView;

  /**
   * Binds against the decor view, so setContentView must already have run.
   */
  public JianKangRenzhengActivity_ViewBinding(JianKangRenzhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JianKangRenzhengActivity_ViewBinding(final JianKangRenzhengActivity target,
      View source) {
    this.target = target;

    View view;
    // Each view is required: a missing id or a different view type throws with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.upload_img, "field 'uploadImg' and method 'onViewClicked'");
    target.uploadImg = Utils.castView(view, R.id.upload_img, "field 'uploadImg'", ImageView.class);
    uploadImgClickView = view;
    // Debounced, so a double tap does not start two permission requests or two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_tv, "field 'upladaTv' and method 'onViewClicked'");
    target.upladaTv = Utils.castView(view, R.id.upload_tv, "field 'upladaTv'", TextView.class);
    upladaTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JianKangRenzhengActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadImg = null;
    target.image = null;
    target.upladaTv = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    uploadImgClickView.setOnClickListener(null);
    uploadImgClickView = null;
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    upladaTvClickView.setOnClickListener(null);
    upladaTvClickView = null;
  }
}
