/*
 * Binds the six views of ShopDetailsActivity from its layout and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the root to search.
 */
package com.alneto.motwonhomesh.businessmodel.mine.shop_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.view.ModifyTabLayout;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // The decor view contains everything set by setContentView, so every id in the activity's
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so all six ids must
    // exist in the activity's layout with these types.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
    target.faceImg = Utils.findRequiredViewAsType(source, R.id.face_img, "field 'faceImg'", ImageView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.shopTimeTv = Utils.findRequiredViewAsType(source, R.id.shop_time_tv, "field 'shopTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsActivity target = this.target;
    // Calling unbind twice throws; target is nulled before the fields are cleared, so a repeat
    // call is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.tranVp = null;
    target.tabLayout = null;
    target.faceImg = null;
    target.shopNameTv = null;
    target.shopTimeTv = null;
  }
}
