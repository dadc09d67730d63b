/*
 * Finds the two password inputs and the update text view in a SetPassActivity's layout and assigns
 * them to its fields. It also routes update clicks to the activity's onClick, and unbind reverses
 * both steps.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class SetPassActivity_ViewBinding implements Unbinder {
  private SetPassActivity target;

  /**
   * Held apart from target.updateTv so that unbind can still reach the view and detach its
   * listener after the target fields are cleared.
   */
  private View updateTvView;

  @UiThread
  public SetPassActivity_ViewBinding(SetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassActivity_ViewBinding(final SetPassActivity target, View source) {
    this.target = target;

    target.passEt = Utils.findRequiredViewAsType(source, R.id.pass_et, "field 'passEt'", EditText.class);
    target.confirmPassEt = Utils.findRequiredViewAsType(source, R.id.confirm_pass_et, "field 'confirmPassEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.update_tv, "field 'updateTv' and method 'onClick'");
    target.updateTv = Utils.castView(view, R.id.update_tv, "field 'updateTv'", TextView.class);
    updateTvView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls onClick once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passEt = null;
    target.confirmPassEt = null;
    target.updateTv = null;

    // Removing the listener drops the anonymous class's reference to the final target captured in
    // the constructor.
    updateTvView.setOnClickListener(null);
    updateTvView = null;
  }
}
