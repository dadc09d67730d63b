/*
 * Binds six views of SetAlipayAccountActivity and routes clicks on the code and add buttons to
 * onViewClicked through debounced listeners. Each view is found by id under the source view. The
 * two clickable views are also kept here so unbind can detach their listeners. unbind nulls every
 * bound field on the activity and throws on a second call.
 */
package com.alneto.motwonhomesh.businessmodel.mine.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class SetAlipayAccountActivity_ViewBinding implements Unbinder {
  private SetAlipayAccountActivity target;

  private View yamTvClickTarget;

  private View addTvClickTarget;

  @UiThread
  public SetAlipayAccountActivity_ViewBinding(SetAlipayAccountActivity target) {
    // Uses the decor view as the lookup root, so binding must happen after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAlipayAccountActivity_ViewBinding(final SetAlipayAccountActivity target, View source) {
    this.target = target;

    View view;
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    // The view id is yam_tv while the field is yzmTv; the description names the field, so an error
    // for a missing view points at yzmTv.
    view = Utils.findRequiredView(source, R.id.yam_tv, "field 'yzmTv' and method 'onViewClicked'");
    target.yzmTv = Utils.castView(view, R.id.yam_tv, "field 'yzmTv'", TextView.class);
    yamTvClickTarget = view;
    // The debouncing listener lets only the first of rapid clicks through, so one quick double tap
    // cannot open the puzzle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.validEt = Utils.findRequiredViewAsType(source, R.id.valid_et, "field 'validEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAlipayAccountActivity target = this.target;
    // Nulling target marks the binding as cleared, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEt = null;
    target.nameEt = null;
    target.mobileTv = null;
    target.yzmTv = null;
    target.addTv = null;
    target.validEt = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    yamTvClickTarget.setOnClickListener(null);
    yamTvClickTarget = null;
    addTvClickTarget.setOnClickListener(null);
    addTvClickTarget = null;
  }
}
