/*
 * Binds the single RecyclerView of ShopDetailsAllProjectFragment and clears it again in unbind,
 * which throws if called a second time.
 */
package com.alneto.motwonhomesh.businessmodel.mine.shop_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class ShopDetailsAllProjectFragment_ViewBinding implements Unbinder {
  private ShopDetailsAllProjectFragment target;

  @UiThread
  public ShopDetailsAllProjectFragment_ViewBinding(ShopDetailsAllProjectFragment target,
      View source) {
    this.target = target;

    // Throws if project_rlv is missing from the layout or is not a RecyclerView.
    target.projectRlv = Utils.findRequiredViewAsType(source, R.id.project_rlv, "field 'projectRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsAllProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectRlv = null;
  }
}
