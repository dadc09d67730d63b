/*
 * Connects SetNikeActivity to its layout: it stores right_text and nike_et in the activity's
 * fields and makes sure_btn call onViewClicked through a debouncing click listener. unbind nulls
 * both fields, removes the listener and throws on a second call.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class SetNikeActivity_ViewBinding implements Unbinder {
  private SetNikeActivity target;

  private View viewSureBtn;

  public SetNikeActivity_ViewBinding(SetNikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNikeActivity_ViewBinding(final SetNikeActivity target, View source) {
    this.target = target;

    View view;
    // right_text is only stored as a field; the save is started by sure_btn.
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.nikeEt = Utils.findRequiredViewAsType(source, R.id.nike_et, "field 'nikeEt'", EditText.class);
    // sure_btn gets no field, only the click listener, kept in viewSureBtn so unbind can remove
    // it.
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    viewSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetNikeActivity target = this.target;
    // Repeated unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.nikeEt = null;

    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
  }
}
