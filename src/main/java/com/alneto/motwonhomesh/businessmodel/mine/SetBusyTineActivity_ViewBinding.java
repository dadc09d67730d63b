/*
 * Looks up the tab layout and view pager of a SetBusyTineActivity by id and stores them in its
 * fields, then clears those fields again on unbind.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.view.ModifyTabLayout;

public class SetBusyTineActivity_ViewBinding implements Unbinder {
  private SetBusyTineActivity target;

  @UiThread
  public SetBusyTineActivity_ViewBinding(SetBusyTineActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBusyTineActivity_ViewBinding(SetBusyTineActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBusyTineActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tranVp = null;
  }
}
