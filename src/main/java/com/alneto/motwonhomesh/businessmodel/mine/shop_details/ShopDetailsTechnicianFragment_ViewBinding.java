/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields by looking up their ids under
 * the given root view. unbind clears those fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.alneto.motwonhomesh.businessmodel.mine.shop_details;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDetailsTechnicianFragment_ViewBinding implements Unbinder {
  private ShopDetailsTechnicianFragment target;

  public ShopDetailsTechnicianFragment_ViewBinding(ShopDetailsTechnicianFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopDetailsTechnicianFragment target = this.target;
    // The target is nulled on the first unbind, so this guard makes a repeated call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
  }
}
