/*
 * Sets ApplicationWithdrawalActivity's four text view fields from views found by id and sends taps
 * on withdrawal_tv to onViewClicked through a DebouncingOnClickListener. unbind clears the fields
 * and removes that listener.
 */
package com.alneto.motwonhomesh.businessmodel.mine.income;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class ApplicationWithdrawalActivity_ViewBinding implements Unbinder {
  private ApplicationWithdrawalActivity target;

  /**
   * Keeps the clickable view so unbind can still remove its listener after the activity's field
   * has been set to null.
   */
  private View view2131297202;

  public ApplicationWithdrawalActivity_ViewBinding(ApplicationWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationWithdrawalActivity_ViewBinding(final ApplicationWithdrawalActivity target,
      View source) {
    this.target = target;

    View view;
    target.money1Tv = Utils.findRequiredViewAsType(source, R.id.money1_tv, "field 'money1Tv'", TextView.class);
    target.money2Tv = Utils.findRequiredViewAsType(source, R.id.money2_tv, "field 'money2Tv'", TextView.class);
    // The view is looked up once as a plain View and then cast, so the same instance becomes both
    // the field and the click source.
    view = Utils.findRequiredView(source, R.id.withdrawal_tv, "field 'withdrawalTv' and method 'onViewClicked'");
    target.withdrawalTv = Utils.castView(view, R.id.withdrawal_tv, "field 'withdrawalTv'", TextView.class);
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplicationWithdrawalActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money1Tv = null;
    target.money2Tv = null;
    target.withdrawalTv = null;
    target.statusTv = null;

    view2131297202.setOnClickListener(null);
    view2131297202 = null;
  }
}
