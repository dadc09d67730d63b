/*
 * Wires the order-details screen's views into the fields of an OrderDetailsActivity and routes
 * clicks on its five action views to that activity's onClick. The constructor looks up each view
 * once by id, stores it on the target, and keeps its own handles to the clickable ones; unbind
 * later undoes all of this. Binding must happen after the layout is in place, and unbind may
 * succeed only once per binding.
 */
package com.alneto.motwonhomesh.businessmodel.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.view.CircleImageView;

/**
 * 订单详情
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private OrderDetailsActivity target;

  /**
   * Own handles to the five clickable views. They are kept apart from the activity's fields
   * because unbind clears those fields first and still needs these views to detach their click
   * listeners.
   */
  private View lianxiKehuTvView;
  private View cancelOrderTvView;
  private View acceptOrderTvView;
  private View changeTechnicianTvView;
  private View addLaheiTvView;

  /**
   * Searches the window's decor view, so any id in the activity's whole window is found. The
   * content view must already be set, or the required lookups below fail.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw IllegalStateException naming the quoted field when the
    // id is absent or the view has the wrong type. A layout that lacks one of these ids therefore
    // fails here at bind time rather than later with a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    // Each clickable view is first found as a plain View and then cast, because the same instance
    // also gets a listener and is kept in lianxiKehuTvView.
    View lianxiKehuView = Utils.findRequiredView(source, R.id.lianxi_kehu_tv, "field 'lianxiKehuTv' and method 'onClick'");
    target.lianxiKehuTv = Utils.castView(lianxiKehuView, R.id.lianxi_kehu_tv, "field 'lianxiKehuTv'", TextView.class);
    lianxiKehuTvView = lianxiKehuView;
    // Each of the five listeners passes the clicked view straight to target.onClick, so that one
    // method tells the actions apart by the view's id. DebouncingOnClickListener drops a repeat
    // click that arrives right after one has been handled, so a quick double tap does not fire an
    // action twice.
    lianxiKehuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View cancelOrderView = Utils.findRequiredView(source, R.id.cancel_order_tv, "field 'cancelOrderTv' and method 'onClick'");
    target.cancelOrderTv = Utils.castView(cancelOrderView, R.id.cancel_order_tv, "field 'cancelOrderTv'", TextView.class);
    cancelOrderTvView = cancelOrderView;
    cancelOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View acceptOrderView = Utils.findRequiredView(source, R.id.accept_order_tv, "field 'acceptOrderTv' and method 'onClick'");
    target.acceptOrderTv = Utils.castView(acceptOrderView, R.id.accept_order_tv, "field 'acceptOrderTv'", TextView.class);
    acceptOrderTvView = acceptOrderView;
    acceptOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View changeTechnicianView = Utils.findRequiredView(source, R.id.change_technician_tv, "field 'changeTechnicianTv' and method 'onClick'");
    target.changeTechnicianTv = Utils.castView(changeTechnicianView, R.id.change_technician_tv, "field 'changeTechnicianTv'", TextView.class);
    changeTechnicianTvView = changeTechnicianView;
    changeTechnicianView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views from here on: they are bound to fields but given no listener.
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.technicianPhotoImg = Utils.findRequiredViewAsType(source, R.id.technician_photo_img, "field 'technicianPhotoImg'", CircleImageView.class);
    target.technicianNameTv = Utils.findRequiredViewAsType(source, R.id.technician_name_tv, "field 'technicianNameTv'", TextView.class);
    target.projectImg = Utils.findRequiredViewAsType(source, R.id.project_img, "field 'projectImg'", ImageView.class);
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.projectLengthTv = Utils.findRequiredViewAsType(source, R.id.project_length_tv, "field 'projectLengthTv'", TextView.class);
    target.projectMoneyTv = Utils.findRequiredViewAsType(source, R.id.project_money_tv, "field 'projectMoneyTv'", TextView.class);
    target.projectNumTv = Utils.findRequiredViewAsType(source, R.id.project_num_tv, "field 'projectNumTv'", TextView.class);
    target.serviceMoneyTv = Utils.findRequiredViewAsType(source, R.id.service_money_tv, "field 'serviceMoneyTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.reverTimeTv = Utils.findRequiredViewAsType(source, R.id.rever_time_tv, "field 'reverTimeTv'", TextView.class);
    target.otherConTv = Utils.findRequiredViewAsType(source, R.id.other_con_tv, "field 'otherConTv'", TextView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.shopMobileTv = Utils.findRequiredViewAsType(source, R.id.shop_mobile_tv, "field 'shopMobileTv'", TextView.class);
    target.menuLv = Utils.findRequiredViewAsType(source, R.id.menu_lv, "field 'menuLv'", LinearLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name_tv, "field 'addressNameTv'", TextView.class);
    target.addressDetailsTv = Utils.findRequiredViewAsType(source, R.id.address_details_tv, "field 'addressDetailsTv'", TextView.class);
    // The fifth clickable view. It is bound like the other four and later detached in unbind
    // through addLaheiTvView.
    View addLaheiView = Utils.findRequiredView(source, R.id.add_lahei_tv, "field 'addLaheiTv' and method 'onClick'");
    target.addLaheiTv = Utils.castView(addLaheiView, R.id.add_lahei_tv, "field 'addLaheiTv'", TextView.class);
    addLaheiTvView = addLaheiView;
    addLaheiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopPhoneTv = Utils.findRequiredViewAsType(source, R.id.shop_phone_tv, "field 'shopPhoneTv'", TextView.class);
    target.fareTv = Utils.findRequiredViewAsType(source, R.id.fare_tv, "field 'fareTv'", TextView.class);
  }

  /**
   * Drops the links between this binding, the activity and its views. A second call throws because
   * target is already null.
   */
  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even a call that fails partway through cannot be
    // repeated.
    this.target = null;

    target.recyclerView = null;
    target.rightIcon = null;
    target.lianxiKehuTv = null;
    target.cancelOrderTv = null;
    target.acceptOrderTv = null;
    target.changeTechnicianTv = null;
    target.orderNumberTv = null;
    target.technicianPhotoImg = null;
    target.technicianNameTv = null;
    target.projectImg = null;
    target.projectNameTv = null;
    target.projectLengthTv = null;
    target.projectMoneyTv = null;
    target.projectNumTv = null;
    target.serviceMoneyTv = null;
    target.totalMoneyTv = null;
    target.userNameTv = null;
    target.reverTimeTv = null;
    target.otherConTv = null;
    target.shopNameTv = null;
    target.shopMobileTv = null;
    target.menuLv = null;
    target.statusTv = null;
    target.rootLv = null;
    target.addressNameTv = null;
    target.addressDetailsTv = null;
    target.addLaheiTv = null;
    target.shopPhoneTv = null;
    target.fareTv = null;

    // The listeners are anonymous classes that capture target, so each one is removed from its
    // view before the handle is dropped.
    lianxiKehuTvView.setOnClickListener(null);
    lianxiKehuTvView = null;
    cancelOrderTvView.setOnClickListener(null);
    cancelOrderTvView = null;
    acceptOrderTvView.setOnClickListener(null);
    acceptOrderTvView = null;
    changeTechnicianTvView.setOnClickListener(null);
    changeTechnicianTvView = null;
    addLaheiTvView.setOnClickListener(null);
    addLaheiTvView = null;
  }
}
