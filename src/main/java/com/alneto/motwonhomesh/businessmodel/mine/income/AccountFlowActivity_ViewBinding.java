/*
 * Sets AccountFlowActivity's toolbar, rootLv and mDropDownMenu fields to views found by id under a
 * source view, which by default is the window's decor view. unbind sets those fields back to null.
 */
package com.alneto.motwonhomesh.businessmodel.mine.income;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;
import com.yyydjk.library.DropDownMenu;

public class AccountFlowActivity_ViewBinding implements Unbinder {
  private AccountFlowActivity target;

  public AccountFlowActivity_ViewBinding(AccountFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountFlowActivity_ViewBinding(AccountFlowActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    AccountFlowActivity target = this.target;
    // unbind works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootLv = null;
    target.mDropDownMenu = null;
  }
}
