/*
 * Binds the three views of ShopDetailsAboutMeFragment. The constructor finds each id in the
 * inflated layout and assigns it to the fragment's field, and unbind sets those fields back to
 * null.
 */
package com.alneto.motwonhomesh.businessmodel.mine.shop_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomesh.R;

public class ShopDetailsAboutMeFragment_ViewBinding implements Unbinder {
  private ShopDetailsAboutMeFragment target;

  @UiThread
  public ShopDetailsAboutMeFragment_ViewBinding(ShopDetailsAboutMeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here at binding time.
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.shopTimeTv = Utils.findRequiredViewAsType(source, R.id.shop_time_tv, "field 'shopTimeTv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsAboutMeFragment target = this.target;
    // unbind may run only once; target is cleared before the fields, so a second call reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopNameTv = null;
    target.shopTimeTv = null;
    target.image = null;
  }
}
