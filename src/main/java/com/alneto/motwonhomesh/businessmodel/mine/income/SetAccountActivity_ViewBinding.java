/*
 * Binds SetAccountActivity's two text fields and routes clicks on the Alipay, bank and WEIXIN rows
 * to onViewClicked, each through a debounced listener. The three clicked views are kept here so
 * unbind can remove their listeners. unbind also nulls the two fields and throws if it is called a
 * second time.
 */
package com.alneto.motwonhomesh.businessmodel.mine.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class SetAccountActivity_ViewBinding implements Unbinder {
  private SetAccountActivity target;

  private View alipyTvClickTarget;

  private View bankTvClickTarget;

  private View weixinTvClickTarget;

  @UiThread
  public SetAccountActivity_ViewBinding(SetAccountActivity target) {
    // Uses the window decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAccountActivity_ViewBinding(final SetAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.alipy_tv, "field 'alipyTv' and method 'onViewClicked'");
    target.alipyTv = Utils.castView(view, R.id.alipy_tv, "field 'alipyTv'", TextView.class);
    alipyTvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_tv, "field 'bankTv' and method 'onViewClicked'");
    target.bankTv = Utils.castView(view, R.id.bank_tv, "field 'bankTv'", TextView.class);
    bankTvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WEIXIN row has no field in the activity, so it is only looked up to attach the listener
    // and is neither cast nor stored on the target.
    view = Utils.findRequiredView(source, R.id.weixin_tv, "method 'onViewClicked'");
    weixinTvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAccountActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipyTv = null;
    target.bankTv = null;

    alipyTvClickTarget.setOnClickListener(null);
    alipyTvClickTarget = null;
    bankTvClickTarget.setOnClickListener(null);
    bankTvClickTarget = null;
    // The WEIXIN view's listener is removed even though no field was nulled for it, because that
    // listener still refers to the activity.
    weixinTvClickTarget.setOnClickListener(null);
    weixinTvClickTarget = null;
  }
}
