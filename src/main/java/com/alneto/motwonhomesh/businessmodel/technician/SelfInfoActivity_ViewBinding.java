/*
 * Binds SelfInfoActivity's introduction input and sends taps on the submit button to onViewClicked
 * through a debouncing listener; unbind clears both.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class SelfInfoActivity_ViewBinding implements Unbinder {
  private SelfInfoActivity target;

  private View view7f09033b;

  public SelfInfoActivity_ViewBinding(SelfInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfInfoActivity_ViewBinding(final SelfInfoActivity target, View source) {
    this.target = target;

    View view;
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    // Only the click is bound here, so the button itself is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.sub_btn, "method 'onViewClicked'");
    view7f09033b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelfInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEt = null;

    // Removing the listener drops its reference to the activity.
    view7f09033b.setOnClickListener(null);
    view7f09033b = null;
  }
}
