/*
 * Connects ShopFragment to the views of its layout and routes their clicks. The constructor looks
 * up each view by id under source and stores some of them on the fragment's fields. It gives 18
 * views a debounced click listener that passes the clicked view to target.onViewClicked, so that
 * one method must tell the views apart by id. unbind undoes all of this and may run only once. It
 * also needs the constructor to have run, because it dereferences the 18 stored views.
 */
package com.alneto.motwonhomesh.businessmodel.main_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment's fields; it becomes null in unbind, which is how a
   * second unbind is detected.
   */
  private ShopFragment target;

  /**
   * Each of the 18 View fields keeps a view that received a click listener, so unbind can detach
   * it; nine of those views are also stored on the fragment, the other nine are referenced only
   * here.
   */
  private View shopSetTvView;

  private View mangshiSetTvView;

  private View yaoqingjishiTvView;

  private View incomeWithdrawalsTvView;

  private View shareShopTvView;

  private View merchanAgreementTvView;

  private View securitySystemTvView;

  private View updatePassTvView;

  private View quitTvView;

  private View previewTvView;

  private View shareTvView;

  private View accountSafeTvView;

  private View serviceProjectTvView;

  private View hmdTvView;

  private View pjzxTvView;

  private View yhszTvView;

  private View sybbTvView;

  private View kefuTvView;

  /**
   * source is the root whose subtree must hold every id looked up below: 9 clickable fields, 13
   * plain fields and 9 click-only views, 31 ids in all; any missing id throws during construction.
   */
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the matching View field is what keeps the reference
    // after the next assignment.
    View view;
    // The quoted text only names what is being bound, for the error ButterKnife raises when the id
    // is absent from source.
    view = Utils.findRequiredView(source, R.id.shop_set_tv, "field 'shopSetTv' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before the fragment field is set,
    // and fails with the same kind of descriptive error otherwise.
    target.shopSetTv = Utils.castView(view, R.id.shop_set_tv, "field 'shopSetTv'", TextView.class);
    shopSetTvView = view;
    // ButterKnife's debouncing listeners share one enabled flag, so a burst of taps on this or any
    // other bound view gives a single doClick until the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; all 18 listeners make this same call, so onViewClicked has to
        // branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    // Same four steps as above for each of the next eight views: find, cast into the fragment
    // field, remember for unbind, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.mangshi_set_tv, "field 'mangshiSetTv' and method 'onViewClicked'");
    target.mangshiSetTv = Utils.castView(view, R.id.mangshi_set_tv, "field 'mangshiSetTv'", TextView.class);
    mangshiSetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqingjishi_tv, "field 'yaoqingjishiTv' and method 'onViewClicked'");
    target.yaoqingjishiTv = Utils.castView(view, R.id.yaoqingjishi_tv, "field 'yaoqingjishiTv'", TextView.class);
    yaoqingjishiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_withdrawals_tv, "field 'incomeWithdrawalsTv' and method 'onViewClicked'");
    target.incomeWithdrawalsTv = Utils.castView(view, R.id.income_withdrawals_tv, "field 'incomeWithdrawalsTv'", TextView.class);
    incomeWithdrawalsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_shop_tv, "field 'shareShopTv' and method 'onViewClicked'");
    target.shareShopTv = Utils.castView(view, R.id.share_shop_tv, "field 'shareShopTv'", TextView.class);
    shareShopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchan_agreement_tv, "field 'merchanAgreementTv' and method 'onViewClicked'");
    target.merchanAgreementTv = Utils.castView(view, R.id.merchan_agreement_tv, "field 'merchanAgreementTv'", TextView.class);
    merchanAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_system_tv, "field 'securitySystemTv' and method 'onViewClicked'");
    target.securitySystemTv = Utils.castView(view, R.id.security_system_tv, "field 'securitySystemTv'", TextView.class);
    securitySystemTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_pass_tv, "field 'updatePassTv' and method 'onViewClicked'");
    target.updatePassTv = Utils.castView(view, R.id.update_pass_tv, "field 'updatePassTv'", TextView.class);
    updatePassTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quit_tv, "field 'quitTv' and method 'onViewClicked'");
    target.quitTv = Utils.castView(view, R.id.quit_tv, "field 'quitTv'", TextView.class);
    quitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to orderNumsTv, thirteen views are only stored on the fragment and get no
    // listener, so unbind clears their fields but has nothing to detach.
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.serviceTimeTv = Utils.findRequiredViewAsType(source, R.id.service_time_tv, "field 'serviceTimeTv'", TextView.class);
    target.totalNumberTv = Utils.findRequiredViewAsType(source, R.id.total_number_tv, "field 'totalNumberTv'", TextView.class);
    target.successOrderTv = Utils.findRequiredViewAsType(source, R.id.success_order_tv, "field 'successOrderTv'", TextView.class);
    // The only ImageView; findRequiredViewAsType finds and casts in one call and fails if the type
    // differs.
    target.faceImg = Utils.findRequiredViewAsType(source, R.id.face_img, "field 'faceImg'", ImageView.class);
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
    target.haopingTv = Utils.findRequiredViewAsType(source, R.id.haoping_tv, "field 'haopingTv'", TextView.class);
    target.fugouTv = Utils.findRequiredViewAsType(source, R.id.fugou_tv, "field 'fugouTv'", TextView.class);
    target.jiedanlvTv = Utils.findRequiredViewAsType(source, R.id.jiedanlv_tv, "field 'jiedanlvTv'", TextView.class);
    target.tuidanlvTv = Utils.findRequiredViewAsType(source, R.id.tuidanlv_tv, "field 'tuidanlvTv'", TextView.class);
    target.jishiNumTv = Utils.findRequiredViewAsType(source, R.id.jishi_num_tv, "field 'jishiNumTv'", TextView.class);
    target.orderNumsTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumsTv'", TextView.class);
    // The last nine views get a listener but no fragment field, hence the description naming only
    // the method; the View field here is the only reference unbind has to each of them.
    view = Utils.findRequiredView(source, R.id.preview_tv, "method 'onViewClicked'");
    previewTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'onViewClicked'");
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_tv, "method 'onViewClicked'");
    accountSafeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_project_tv, "method 'onViewClicked'");
    serviceProjectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hmd_tv, "method 'onViewClicked'");
    hmdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pjzx_tv, "method 'onViewClicked'");
    pjzxTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhsz_tv, "method 'onViewClicked'");
    yhszTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sybb_tv, "method 'onViewClicked'");
    sybbTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_tv, "method 'onViewClicked'");
    kefuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's fields first, then detaches the listeners and drops this binder's own
   * view references.
   */
  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These 22 fields are every one the constructor assigned; after this, fragment code that reads
    // them sees null.
    target.shopSetTv = null;
    target.mangshiSetTv = null;
    target.yaoqingjishiTv = null;
    target.incomeWithdrawalsTv = null;
    target.shareShopTv = null;
    target.merchanAgreementTv = null;
    target.securitySystemTv = null;
    target.updatePassTv = null;
    target.quitTv = null;
    target.rootLv = null;
    target.shopNameTv = null;
    target.serviceTimeTv = null;
    target.totalNumberTv = null;
    target.successOrderTv = null;
    target.faceImg = null;
    target.titleNameTv = null;
    target.haopingTv = null;
    target.fugouTv = null;
    target.jiedanlvTv = null;
    target.tuidanlvTv = null;
    target.jishiNumTv = null;
    target.orderNumsTv = null;

    // Each listener captured target, so a view still holding it would keep the fragment reachable;
    // detaching it and then dropping the View reference removes both links.
    shopSetTvView.setOnClickListener(null);
    shopSetTvView = null;
    mangshiSetTvView.setOnClickListener(null);
    mangshiSetTvView = null;
    yaoqingjishiTvView.setOnClickListener(null);
    yaoqingjishiTvView = null;
    incomeWithdrawalsTvView.setOnClickListener(null);
    incomeWithdrawalsTvView = null;
    shareShopTvView.setOnClickListener(null);
    shareShopTvView = null;
    merchanAgreementTvView.setOnClickListener(null);
    merchanAgreementTvView = null;
    securitySystemTvView.setOnClickListener(null);
    securitySystemTvView = null;
    updatePassTvView.setOnClickListener(null);
    updatePassTvView = null;
    quitTvView.setOnClickListener(null);
    quitTvView = null;
    // preview through kefu have no fragment field, so this detach is the only cleanup they get.
    previewTvView.setOnClickListener(null);
    previewTvView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    accountSafeTvView.setOnClickListener(null);
    accountSafeTvView = null;
    serviceProjectTvView.setOnClickListener(null);
    serviceProjectTvView = null;
    hmdTvView.setOnClickListener(null);
    hmdTvView = null;
    pjzxTvView.setOnClickListener(null);
    pjzxTvView = null;
    yhszTvView.setOnClickListener(null);
    yhszTvView = null;
    sybbTvView.setOnClickListener(null);
    sybbTvView = null;
    kefuTvView.setOnClickListener(null);
    kefuTvView = null;
  }
}
