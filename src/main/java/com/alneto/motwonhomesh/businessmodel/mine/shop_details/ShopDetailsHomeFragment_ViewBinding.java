/*
 * Binds the views of ShopDetailsHomeFragment and routes clicks on the "select all" text view to
 * onViewClicked. unbind clears the fields and removes that listener.
 */
package com.alneto.motwonhomesh.businessmodel.mine.shop_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class ShopDetailsHomeFragment_ViewBinding implements Unbinder {
  private ShopDetailsHomeFragment target;

  private View selectAllTvView;

  @UiThread
  public ShopDetailsHomeFragment_ViewBinding(final ShopDetailsHomeFragment target, View source) {
    this.target = target;

    View view;
    // The view is found as a plain View first, so the same instance can be cast into the field and
    // also kept in selectAllTvView for removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.select_all_tv, "field 'selectAllTv' and method 'onViewClicked'");
    target.selectAllTv = Utils.castView(view, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
    selectAllTvView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.technicianRlv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'technicianRlv'", RecyclerView.class);
    target.projectRlv = Utils.findRequiredViewAsType(source, R.id.project_rlv, "field 'projectRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectAllTv = null;
    target.technicianRlv = null;
    target.projectRlv = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer holds it after unbind.
    selectAllTvView.setOnClickListener(null);
    selectAllTvView = null;
  }
}
