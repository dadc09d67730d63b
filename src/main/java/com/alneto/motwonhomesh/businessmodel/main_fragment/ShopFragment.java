/*
 * Shows the merchant's shop dashboard and sends its menu items to other screens. Each onResume
 * reads merchantId again and asks the presenter for shop details and order statistics. These come
 * back through onGetShopDetailsSuccess and onOrderStatisSuccess, which fill the views. The details
 * are also kept in shopDetails, saved to preferences and written to the RongIM user cache.
 * onViewClicked handles every bound menu id, mostly by starting an activity. Logout and calling
 * support each open a DialogPopwindow held in the single dialogPopwindow field, and each has its
 * own listener for the cancel and sure buttons.
 */
package com.alneto.motwonhomesh.businessmodel.main_fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.base.BaseFragment;
import com.alneto.motwonhomesh.bean.OrderStatisBean;
import com.alneto.motwonhomesh.bean.ShopDetailsBean;
import com.alneto.motwonhomesh.businessmodel.MainActivity;
import com.alneto.motwonhomesh.businessmodel.contract.ShopContract;
import com.alneto.motwonhomesh.businessmodel.login_register.LoginActivity;
import com.alneto.motwonhomesh.businessmodel.mine.AccountSafeActivity;
import com.alneto.motwonhomesh.businessmodel.mine.EvaluateActivity;
import com.alneto.motwonhomesh.businessmodel.mine.HeiMingDanActivity;
import com.alneto.motwonhomesh.businessmodel.mine.InvitingTechnicianActivity;
import com.alneto.motwonhomesh.businessmodel.mine.QRCodeActivity;
import com.alneto.motwonhomesh.businessmodel.mine.ServiceAgreementActivity;
import com.alneto.motwonhomesh.businessmodel.mine.SetBusyTineActivity;
import com.alneto.motwonhomesh.businessmodel.mine.SetPassActivity;
import com.alneto.motwonhomesh.businessmodel.mine.ShopSettingActivity;
import com.alneto.motwonhomesh.businessmodel.mine.YouhuijianListActivity;
import com.alneto.motwonhomesh.businessmodel.mine.income.AccountFlowActivity;
import com.alneto.motwonhomesh.businessmodel.mine.income.IncomeWithdrawlActivity;
import com.alneto.motwonhomesh.businessmodel.mine.shop_details.ShopDetailsActivity;
import com.alneto.motwonhomesh.businessmodel.presenter.ShopPresenter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.popupwindow.DialogPopwindow;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.ImageManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class ShopFragment extends BaseFragment<ShopPresenter> implements ShopContract.shopView {

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop;
    }

    /**
     * Nothing to set up here, because data is requested in onResume, so the screen reloads each
     * time it returns.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void updateViews() {

    }
    @BindView(R.id.window_title_name_tv)
    TextView titleNameTv;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.service_time_tv)
    TextView serviceTimeTv;
    @BindView(R.id.faceImg)
    ImageView faceImg;
    @BindView(R.id.order_nums_tv)
    TextView orderNumsTv;
    @BindView(R.id.jishi_num_tv)
    TextView jishiNumTv;
    @BindView(R.id.mangshi_set_tv)
    TextView mangshiSetTv;
    @BindView(R.id.total_number_tv)
    TextView totalNumberTv;
    @BindView(R.id.success_order_tv)
    TextView successOrderTv;
    @BindView(R.id.jiedanlv_tv)
    TextView jiedanlvTv;
    @BindView(R.id.tuidanlv_tv)
    TextView tuidanlvTv;
    @BindView(R.id.haoping_tv)
    TextView haopingTv;
    @BindView(R.id.fugou_tv)
    TextView fugouTv;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.update_pass_tv)
    TextView updatePassTv;
    @BindView(R.id.merchan_agreement_tv)
    TextView merchanAgreementTv;
    @BindView(R.id.share_tv)
    TextView shareShopTv;
    @BindView(R.id.quit_tv)
    TextView quitTv;
    @BindView(R.id.shop_set_tv)
    TextView shopSetTv;
    @BindView(R.id.security_system_tv)
    TextView securitySystemTv;
    @BindView(R.id.income_withdrawals_tv)
    TextView incomeWithdrawalsTv;
    @BindView(R.id.yaoqingjishi_tv)
    TextView yaoqingjishiTv;

    /**
     * Read from preferences on every resume, so a merchant change stored elsewhere is picked up
     * the next time this screen is shown.
     */
    String merchantId;

    @Override
    public void onResume() {
        super.onResume();
        merchantId=BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        mPresenter.onGetShopDetails(merchantId);
        mPresenter.onOrderStatis(merchantId);
    }

    @Override
    protected ShopPresenter onCreatePresenter() {
        return new ShopPresenter(mContext);
    }

    @Override
    public void onFail() {

    }
    /**
     * Holds the latest details response so that shop_set_tv can pass it to the settings screen.
     */
    ShopDetailsBean shopDetails;
    /**
     * Shared by the logout and call dialogs. Each open replaces it, and each listener dismisses
     * whichever dialog it holds at that moment.
     */
    DialogPopwindow dialogPopwindow;
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv://取消
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv://退出登录
                    // The flag is written after clear, so the clear cannot remove it; commit then
                    // saves both changes.
                    BaseApplication.mSharedPrefConfigUtil.clear();
                    BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG",true);
                    BaseApplication.mSharedPrefConfigUtil.commit();
                    // The chat connection and the push service are shut down before LoginActivity
                    // is started.
                    RongIM.getInstance().disconnect();
                    JPushInterface.stopPush(mContext);
                    startActivity(new Intent(mContext, LoginActivity.class));
                    dialogPopwindow.dismiss();
                    BaseApplication.removeActivity();
                    break;
            }
        }
    };

    @OnClick({R.id.account_safe_tv,R.id.kefu_tv,R.id.hmd_tv,R.id.quit_tv, R.id.preview_tv,R.id.update_pass_tv,
            R.id.pjzx_tv, R.id.yhsz_tv, R.id.sybb_tv,R.id.merchan_agreement_tv,R.id.share_tv,R.id.income_withdrawals_tv,
            R.id.shop_set_tv,R.id.security_system_tv,R.id.mangshi_set_tv,R.id.service_project_tv,R.id.yaoqingjishi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_project_tv:
                ((MainActivity)getActivity()).setSelect(2);
                break;
            case R.id.preview_tv:
                startActivity(new Intent(mContext, ShopDetailsActivity.class));
                break;
            case R.id.account_safe_tv://账户安全
                startActivity(new Intent(mContext, AccountSafeActivity.class));
                break;
            case R.id.pjzx_tv://评价中心
                startActivity(new Intent(mContext, EvaluateActivity.class));
                break;
            case R.id.yhsz_tv://优惠设置
                startActivity(new Intent(mContext, YouhuijianListActivity.class));
                break;
            case R.id.quit_tv://退出登录
                String content = mContext.getResources().getString(R.string.shop_text100);
                // The dialog text and buttons come from string resources; its sure button runs the
                // logout steps in onClickListener.
                dialogPopwindow = new DialogPopwindow(mContext, onClickListener, content, mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.home_text06));
                dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                break;
            case R.id.income_withdrawals_tv:
                startActivity(new Intent(mContext,IncomeWithdrawlActivity.class));
                break;
            case R.id.sybb_tv://账户报表
                startActivity(new Intent(mContext,AccountFlowActivity.class));
                break;
            case R.id.update_pass_tv://修改密码
                startActivity(new Intent(mContext,SetPassActivity.class));
                break;
            case R.id.merchan_agreement_tv://商户协议
                // Both agreement entries open the same activity and differ only in their title and
                // url extras.
                Intent intent = new Intent(mContext,ServiceAgreementActivity.class);
                intent.putExtra("title",mContext.getResources().getString(R.string.shop_text10));
                intent.putExtra("url", UrlAddress.SHANGHUXIEYI);
                startActivity(intent);
                break;
            case R.id.security_system_tv://保障制度
                intent = new Intent(mContext,ServiceAgreementActivity.class);
                intent.putExtra("title",mContext.getResources().getString(R.string.shop_text11));
                intent.putExtra("url", UrlAddress.BAOZHANGTIZI);
                startActivity(intent);
                break;
            case R.id.share_tv://分享二维码
            case R.id.share_shop_tv:
                startActivity(new Intent(mContext, QRCodeActivity.class));
                break;
            case R.id.shop_set_tv://门店设置
                intent=new Intent(mContext, ShopSettingActivity.class);
                Bundle bundle = new Bundle();
                // shopDetails is still null if the details request has not answered yet, and the
                // bundle then carries null.
                bundle.putParcelable("shopDetailsBean", shopDetails);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.mangshi_set_tv://忙时设置
                startActivity(new Intent(mContext, SetBusyTineActivity.class));
                break;
            case R.id.hmd_tv://黑名单
                startActivity(new Intent(mContext, HeiMingDanActivity.class));
                break;
            case R.id.kefu_tv://联系客服
                // Shows a confirm dialog first; the dialer opens only if its sure button is
                // pressed.
                NormalcallPhone();
                break;
            case R.id.yaoqingjishi_tv:
                startActivity(new Intent(mContext,InvitingTechnicianActivity.class));
                break;
        }

    }

    @Override
    public void onGetShopDetailsSuccess(ShopDetailsBean shopDetailsBean) {
        shopDetails=shopDetailsBean;
        shopNameTv.setText(shopDetailsBean.getName());
        serviceTimeTv.setText("服务时间:"+shopDetailsBean.getStartTime()+"-"+shopDetailsBean.getEndTime());
        // The logo value is appended to UrlAddress.URL; the same joined address is given to RongIM
        // below.
        ImageManager.getInstance().loadImage(mContext,UrlAddress.URL+shopDetailsBean.getLogo(),faceImg);
        totalNumberTv.setText(shopDetailsBean.getOrderAllAmount()+"");
        successOrderTv.setText(shopDetailsBean.getOrderSuccessAmount()+"");
        // The technician count shown is the length of getMechanicList.
        jishiNumTv.setText("技师："+shopDetailsBean.getMechanicList().size()+"人");
        orderNumsTv.setText("订单："+shopDetailsBean.getOrderAllAmount()+"单");
        // The acceptance figure is successful orders over all orders, times 100, and the figure
        // shown next is 100 minus it. For example, if jiedan is 75, tuidanlvTv shows the formatted
        // 25.
        double jiedan=(shopDetailsBean.getOrderSuccessAmount()/shopDetailsBean.getOrderAllAmount())*100;
        jiedanlvTv.setText(CommonUtils.doubleToString(jiedan)+"%");
        tuidanlvTv.setText(CommonUtils.doubleToString(100-jiedan)+"%");
        // Logo and name are saved under mechantPhoto and mechantName. The RongIM cache entry for
        // the stored id is then updated with the same name and logo address.
        BaseApplication.mSharedPrefConfigUtil.putString("mechantPhoto", shopDetailsBean.getLogo());
        BaseApplication.mSharedPrefConfigUtil.putString("mechantName", shopDetailsBean.getName());
        BaseApplication.mSharedPrefConfigUtil.commit();
        String id=BaseApplication.mSharedPrefConfigUtil.getString("id","");
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, shopDetailsBean.getName(), Uri.parse(UrlAddress.URL + shopDetailsBean.getLogo())));

    }

    @Override
    public void onOrderStatisSuccess(OrderStatisBean bean) {
        // Both rates are set exactly as the bean supplies them, without formatting.
        haopingTv.setText(bean.getStarRate());
        fugouTv.setText(bean.getRepurchaseRate());
    }
    /**
     * The number shown in the call dialog and placed in the dial intent.
     */
    String kefuPhone = "13800000000";
    private int callType = 0;
    private void NormalcallPhone() {
        try {
            dialogPopwindow = new DialogPopwindow(mContext, callClickListener, "呼叫  " + kefuPhone, mContext.getResources().getString(R.string.cancel), "拨打");
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        } catch (Exception e) {

        }
    }
    /**
     * Both buttons close the dialog first; only the sure button goes on to callPhone.
     */
    View.OnClickListener callClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv://取消
                    if (dialogPopwindow != null)
                        dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv://拨打
                    if (dialogPopwindow != null)
                        dialogPopwindow.dismiss();
                    callPhone();
                    break;
            }
        }
    };
    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + kefuPhone));
        startActivity(intent);
    }
}
