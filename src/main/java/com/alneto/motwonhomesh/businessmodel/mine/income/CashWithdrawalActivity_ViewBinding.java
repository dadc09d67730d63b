/*
 * Sets CashWithdrawalActivity's five fields from views found by id and sends taps on
 * withdrawal_tv, select_account and add_tv to its single onClick method, which tells them apart by
 * view id. Each tap goes through a DebouncingOnClickListener. unbind clears the fields and removes
 * all three listeners.
 */
package com.alneto.motwonhomesh.businessmodel.mine.income;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  private CashWithdrawalActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are null.
   */
  private View view2131297202;

  private View view2131297022;

  private View view2131296329;

  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", EditText.class);
    // Each clickable view is looked up once as a View, stored and then cast, so the field and the
    // listener share one instance.
    view = Utils.findRequiredView(source, R.id.withdrawal_tv, "field 'withdrawalTv' and method 'onClick'");
    target.withdrawalTv = Utils.castView(view, R.id.withdrawal_tv, "field 'withdrawalTv'", TextView.class);
    view2131297202 = view;
    // The tapped view p0 is passed on because onClick switches on its id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_account, "field 'selectAccount' and method 'onClick'");
    target.selectAccount = Utils.castView(view, R.id.select_account, "field 'selectAccount'", TextView.class);
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onClick'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashWithdrawalActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.withdrawalTv = null;
    target.balanceTv = null;
    target.selectAccount = null;
    target.addTv = null;

    // Removing the listeners means taps on these views no longer reach the activity.
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
