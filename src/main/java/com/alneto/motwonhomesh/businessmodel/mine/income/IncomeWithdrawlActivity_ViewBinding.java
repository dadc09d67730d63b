/*
 * Connects IncomeWithdrawlActivity's annotated fields and its onClick method to the views of its
 * layout. The constructor finds each view by id under the source view and stores it in the
 * matching activity field. It also attaches a debounced click listener that forwards to
 * target.onClick to the three clickable views, and keeps those views so unbind can detach the
 * listeners later. unbind is meant to run once, when the activity no longer needs its views: it
 * nulls the activity's fields and the listeners, and a second call throws.
 */
package com.alneto.motwonhomesh.businessmodel.mine.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class IncomeWithdrawlActivity_ViewBinding implements Unbinder {
  private IncomeWithdrawlActivity target;

  private View noWithdrawlLvClickTarget;

  private View accountFlowTvClickTarget;

  private View withdrawlAccountTvClickTarget;

  @UiThread
  public IncomeWithdrawlActivity_ViewBinding(IncomeWithdrawlActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the activity's
    // content must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeWithdrawlActivity_ViewBinding(final IncomeWithdrawlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing, so a layout
    // without this view stops binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.no_withdrawl_lv, "field 'noWithdrawlLv' and method 'onClick'");
    target.noWithdrawlLv = Utils.castView(view, R.id.no_withdrawl_lv, "field 'noWithdrawlLv'", LinearLayout.class);
    noWithdrawlLvClickTarget = view;
    // The debouncing listener ignores a click that comes before the previous one has been released
    // on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.useMoneyTv = Utils.findRequiredViewAsType(source, R.id.use_money_tv, "field 'useMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_flow_tv, "field 'accountFlowTv' and method 'onClick'");
    target.accountFlowTv = Utils.castView(view, R.id.account_flow_tv, "field 'accountFlowTv'", TextView.class);
    accountFlowTvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawl_account_tv, "field 'withdrawlAccountTv' and method 'onClick'");
    target.withdrawlAccountTv = Utils.castView(view, R.id.withdrawl_account_tv, "field 'withdrawlAccountTv'", TextView.class);
    withdrawlAccountTvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moneyNoTv = Utils.findRequiredViewAsType(source, R.id.money_no_tv, "field 'moneyNoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeWithdrawlActivity target = this.target;
    // Nulling target right after this check marks the binding as cleared, so a repeated call
    // throws here instead of reaching the already nulled click targets below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noWithdrawlLv = null;
    target.toolbar = null;
    target.useMoneyTv = null;
    target.accountFlowTv = null;
    target.withdrawlAccountTv = null;
    target.moneyNoTv = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listeners.
    noWithdrawlLvClickTarget.setOnClickListener(null);
    noWithdrawlLvClickTarget = null;
    accountFlowTvClickTarget.setOnClickListener(null);
    accountFlowTvClickTarget = null;
    withdrawlAccountTvClickTarget.setOnClickListener(null);
    withdrawlAccountTvClickTarget = null;
  }
}
