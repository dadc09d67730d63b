/*
 * Shows one order's details and lets the shop act on it. initViews reads the order id and asks the
 * presenter for details. onSuccess fills the views, chooses the visible menu buttons from the
 * order status and keeps the customer position for navigation. Menu taps set type and open a
 * confirm popup, whose sure button sends accept, cancel or delete; each success callback dismisses
 * the loading dialog, posts an order event and closes. Changing technician goes through
 * ChangeOrderTechnicianActivity, and a RESULT_OK return reloads the details. The address line
 * offers Amap or Baidu Map navigation to the stored position.
 */
package com.alneto.motwonhomesh.businessmodel.order;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.OrderDetailsInfoItemAdapter;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.bean.OrderDetailsBean;
import com.alneto.motwonhomesh.bean.eventbus.OrderSucessEventBus;
import com.alneto.motwonhomesh.businessmodel.contract.OrderDetailsContract;
import com.alneto.motwonhomesh.businessmodel.presenter.OrderDetailsPresenter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.popupwindow.DialogPopwindow;
import com.alneto.motwonhomesh.utils.ActionSheetDialogUtils;
import com.alneto.motwonhomesh.utils.CheckUtils;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.ImageManager;
import com.alneto.motwonhomesh.utils.MyToast;
import com.alneto.motwonhomesh.view.CircleImageView;
import com.zyao89.view.zloading.ZLoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.orderDetailsView {
    LinearLayout rootLv;
    ImageView rightIcon;
    TextView statusTv;
    TextView orderNumberTv;
    CircleImageView technicianPhotoImg;
    TextView technicianNameTv;
    ImageView projectImg;
    TextView projectNameTv;
    TextView projectLengthTv;
    TextView projectMoneyTv;
    TextView serviceMoneyTv;
    TextView projectNumTv;
    TextView totalMoneyTv;
    TextView userNameTv;
    TextView reverTimeTv;
    TextView otherConTv;
    TextView shopNameTv;
    TextView shopPhoneTv;
    TextView shopMobileTv;
    TextView fareTv;
    RecyclerView recyclerView;
    TextView lianxiKehuTv;
    TextView changeTechnicianTv;
    TextView acceptOrderTv;
    TextView cancelOrderTv;
    LinearLayout menuLv;
    TextView addLaheiTv;
    TextView addressNameTv;
    TextView addressDetailsTv;
    OrderDetailsInfoItemAdapter adapter;
    DialogPopwindow dialogPopwindow;
    /**
     * Null until onSuccess runs. shopMobileTv's listener checks for null, while the menu handler
     * in onClick relies on the details having loaded first.
     */
    OrderDetailsBean orderDetails;
    /**
     * Order id from the "id" extra, used for the details request and for the accept, cancel and
     * delete requests.
     */
    String id;
    /**
     * Loading dialog created only when an action is confirmed, so it can be null in the failure
     * and success callbacks, which check before dismissing.
     */
    ZLoadingDialog dialog;
    /**
     * Selects what the confirm popup's sure button does: 1 cancel, 2 accept, 3 delete. It is set
     * just before the popup is shown.
     */
    private int type = 1;
    /**
     * Customer position as "longitude,latitude", copied from getUserPosition in onSuccess and
     * empty before that.
     */
    String lnglat = "";
    /**
     * Place name shown in addressNameTv, reused as the destination label for navigation.
     */
    String address = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.order_text07));
        id=getIntent().getStringExtra("id");
        mPresenter.onGetDetailsData(id);
        addressDetailsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // lnglat is only filled by onSuccess, so before the details arrive a tap shows a
                // toast instead of the map chooser.
                if(CheckUtils.checkStringNoNull(lnglat)) {
                    ActionSheetDialogNoTitle();
                }else{
                    MyToast.s("暂未获取到位置信息");
                }
            }
        });
        shopMobileTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps made before the details have loaded.
                if (orderDetails != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + orderDetails.getMobile());
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected OrderDetailsPresenter onCreatePresenter() {
        return new OrderDetailsPresenter(mContext);
    }

    /**
     * Handles the menu buttons by view id. Accept and cancel only set type and show the confirm
     * popup; the request itself is sent from onClickListener.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.accept_order_tv:
                type = 2;
                dialogPopwindow = new DialogPopwindow(mContext, onClickListener, mContext.getResources().getString(R.string.order_text44), mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.home_text06));
                dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                break;
            case R.id.cancel_order_tv:
                type = 1;
                dialogPopwindow = new DialogPopwindow(mContext, onClickListener, mContext.getResources().getString(R.string.order_text45), mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.home_text06));
                dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                break;
            case R.id.change_technician_tv:
                // Status 4 turns this button into a delete action behind a confirmation. Status 2
                // opens technician selection with request code 0, handled in onActivityResult.
                // Other statuses do nothing.
                if (orderDetails.getStatus() == 4) {
                    type = 3;
                    dialogPopwindow = new DialogPopwindow(mContext, onClickListener, mContext.getResources().getString(R.string.order_text52), mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.home_text06));
                    dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                } else if (orderDetails.getStatus() == 2) {
                    Intent intent = new Intent(mContext, ChangeOrderTechnicianActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderDetails.getId());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.lianxi_kehu_tv:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + orderDetails.getMobile());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.add_lahei_tv:
                // Sends the order's merchant id and technician id; onHeimingdanSuccess then hides
                // the button.
                mPresenter.onAddHeimingdan(orderDetails.getMerchant().getId(), orderDetails.getMechanic().getId());
                break;
        }
    }

    /**
     * Shared by every popup built in onClick. The sure button dispatches on type, so type must be
     * set before the popup is shown.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    if (type == 2) {
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.order_text47));
                        mPresenter.onReceiveOrder(id);
                    } else if (type == 1) {
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.order_text46));
                        mPresenter.onCancelOrder(id);
                    } else if (type == 3) {
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.order_text51));
                        mPresenter.onDelOrder(id);
                    }
                    // The popup closes right after the request starts. The loading dialog stays
                    // until a success or failure callback dismisses it.
                    dialogPopwindow.dismiss();
                    break;
            }
        }
    };

    @Override
    public void onSuccess(OrderDetailsBean orderDetailsBean) {
        orderDetails = orderDetailsBean;
        lnglat = orderDetailsBean.getUserPosition();
        // The add-to-blacklist button shows only while isInBlacklist is false.
        if (!orderDetailsBean.isInBlacklist()) {
            addLaheiTv.setVisibility(View.VISIBLE);
        } else {
            addLaheiTv.setVisibility(View.GONE);
        }
        // Status sets the label and the menu buttons that stay. 0, -2, 3, 2.5 and 2.6 hide the
        // whole menu. 1 hides only change technician. 2 hides accept and cancel. 4 hides accept,
        // cancel and contact, and relabels the change button. Any other value leaves the label and
        // menu as laid out.
        if (orderDetailsBean.getStatus() == 0) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text38));
            menuLv.setVisibility(View.GONE);
        } else if (orderDetailsBean.getStatus() == 1) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text39));
            menuLv.setVisibility(View.VISIBLE);
            changeTechnicianTv.setVisibility(View.GONE);
        } else if (orderDetailsBean.getStatus() == 4) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text40));
            menuLv.setVisibility(View.VISIBLE);
            cancelOrderTv.setVisibility(View.GONE);
            acceptOrderTv.setVisibility(View.GONE);
            lianxiKehuTv.setVisibility(View.GONE);
            changeTechnicianTv.setText(mContext.getResources().getString(R.string.order_text05));
        } else if (orderDetailsBean.getStatus() == -2) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text42));
            menuLv.setVisibility(View.GONE);
        } else if (orderDetailsBean.getStatus() == 2) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text49));
            menuLv.setVisibility(View.VISIBLE);
            cancelOrderTv.setVisibility(View.GONE);
            acceptOrderTv.setVisibility(View.GONE);
        } else if (orderDetailsBean.getStatus() == 3) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text41));
            menuLv.setVisibility(View.GONE);
        } else if (orderDetailsBean.getStatus() == 2.5) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text56));
            menuLv.setVisibility(View.GONE);
        } else if (orderDetailsBean.getStatus() == 2.6) {
            statusTv.setText(mContext.getResources().getString(R.string.order_text57));
            menuLv.setVisibility(View.GONE);
        }
        orderNumberTv.setText(orderDetailsBean.getNo());
        // Avatar and item photo paths are joined onto UrlAddress.URL before loading.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + orderDetailsBean.getMechanic().getAvatar(), technicianPhotoImg);
        technicianNameTv.setText(orderDetailsBean.getMechanic().getNickname());
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + orderDetailsBean.getMassageItem().getPhoto(), projectImg);
        projectNameTv.setText(orderDetailsBean.getMassageItem().getName());
        projectLengthTv.setText("时长:" + orderDetailsBean.getMassageItem().getLength());
        projectMoneyTv.setText("¥" + orderDetailsBean.getItemPrice());
        // The service amount is unit price times quantity; for example, price 98 and quantity 2
        // show ¥196.
        serviceMoneyTv.setText("¥" + orderDetailsBean.getItemPrice() * orderDetailsBean.getItemNumber());
        totalMoneyTv.setText("¥" + orderDetailsBean.getPaidAmount());
        projectNumTv.setText("x" + orderDetailsBean.getItemNumber());
        userNameTv.setText(orderDetailsBean.getName());
        reverTimeTv.setText(orderDetailsBean.getResvDate() + " " + orderDetailsBean.getResvTime());
        otherConTv.setText(orderDetailsBean.getRemarks());
        shopNameTv.setText(orderDetailsBean.getMerchant().getName());
        shopPhoneTv.setText(orderDetailsBean.getMerchant().getPhone());
        shopMobileTv.setText(orderDetailsBean.getMobile());
        fareTv.setText(orderDetailsBean.getFare() + "");
        // The position name holds a name and details separated by '|'. For example, "Shop|Room 3"
        // sets the name to Shop and the details to Room 3. With no '|', only the name is set and
        // the details text keeps its previous value.
        if(CheckUtils.checkStringNoNull(orderDetailsBean.getUserPositionName())){
            String[] position = orderDetailsBean.getUserPositionName().split("\\|");
            addressNameTv.setText(position[0]);
            address=position[0];
            if(position.length>1) {
                addressDetailsTv.setText(position[1]);
            }
        }
        // A new adapter is built on every load, so a reload after a technician change replaces the
        // log list shown.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderDetailsInfoItemAdapter(orderDetailsBean.getOrderLogList(), mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFail(int errorCode) {
        // dialog is only set after a confirmed action, so a failed details load has nothing to
        // dismiss.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onReceiveOrderSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Posts an event carrying sucess true on the default EventBus, then closes instead of
        // refreshing; cancel and delete do the same.
        OrderSucessEventBus orderSucessEventBus=new OrderSucessEventBus();
        orderSucessEventBus.setSucess(true);
        EventBus.getDefault().post(orderSucessEventBus);
        finish();
    }

    @Override
    public void onCancelSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        OrderSucessEventBus orderSucessEventBus=new OrderSucessEventBus();
        orderSucessEventBus.setSucess(true);
        EventBus.getDefault().post(orderSucessEventBus);
        finish();
    }

    @Override
    public void onDelOrderSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        OrderSucessEventBus orderSucessEventBus=new OrderSucessEventBus();
        orderSucessEventBus.setSucess(true);
        EventBus.getDefault().post(orderSucessEventBus);
        finish();
    }

    @Override
    public void onHeimingdanSuccess() {
        // Hides the button so the same merchant and technician pair is not sent again.
        addLaheiTv.setVisibility(View.GONE);
        MyToast.s("加入黑名单成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the technician change started from onClick. Only a RESULT_OK return
        // reloads, so backing out leaves the view unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            mPresenter.onGetDetailsData(id);
        }
    }
    private void ActionSheetDialogNoTitle() {
        // lnglat is "longitude,latitude", so index 1 is passed as latitude and index 0 as
        // longitude. For example, "120.1,30.2" gives latitude 30.2 and longitude 120.1. The string
        // needs a comma, or the index 1 lookup throws.
        final String[] lnglats = lnglat.split(",");
        String[] stringItems = {"高德地图", "百度地图"};
        ActionSheetDialogUtils.getActionSheetDialog(mContext, false, stringItems).setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item 0 is Amap and item 1 is Baidu Map, matching stringItems. Each checks that
                // its app is installed before launching it.
                if (position == 0) {
                    if(isInstallByread("com.autonavi.minimap")) {
                        goToGaode(lnglats[1],lnglats[0],address);
                    }else{
                        MyToast.s("您没有安装高德地图客户端");
                    }
                } else if (position == 1) {
                    if(isInstallByread("com.baidu.BaiduMap")) {
                        openBaiDuMap(lnglats[1],lnglats[0],address,"driving");
                    }else{
                        MyToast.s("您没有安装百度地图客户端");
                    }
                }
            }
        });
    }

    //打开百度
    protected void openBaiDuMap(String latitude,String longitude,String addName, String type)
    {
        // A non-numeric string throws NumberFormatException here.
        double bd_lon1=Double.parseDouble(longitude);
        double bd_lat1=Double.parseDouble(latitude);
        //转换为百度坐标
        double dst = Math.sqrt(bd_lon1*bd_lon1+bd_lat1*bd_lat1)+0.00002*Math.sin(bd_lat1 * Math.PI * 3000.0 / 180.0);
        double dstlat = Math.atan2(bd_lat1, bd_lon1) + 0.000003*Math.cos(bd_lon1 * Math.PI * 3000.0 / 180.0);
        // dst and dstlat are the radius and angle of the input point, each nudged by a small sine
        // or cosine term. Here they are turned back into longitude and latitude and shifted by
        // fixed offsets.
        double dstlng = dst*Math.cos(dstlat)+0.0065;
        double dstlan = dst*Math.sin(dstlat)+0.006;
        // Latitude comes first in the string passed as latlng.
        String dstlanlon = dstlan + "," + dstlng;
        //调用百度地图方法
        Intent intent = new Intent();
        // With no origin the route starts where the phone is; the order's place is the destination.
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + dstlanlon + "|name:" + Uri.encode(addName) + "&mode=" + type));
        // No package check is done here because the caller has already confirmed the Baidu Map app
        // is installed.
        startActivity(intent);
    }
    //打开高德地图
    private void goToGaode(String latitude, String longitude, String addName) {
        // Builds an Amap route URI with dlat and dlon as the destination. The place name is
        // URI-encoded so spaces or '&' cannot break the query.
        StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=").append("amap");
        stringBuffer
                .append("&dlat=")
                .append(latitude)
                .append("&dlon=")
                .append(longitude)
                .append("&dname=")
                .append(Uri.encode(addName))
                .append("&dev=")
                .append(0)
                .append("&t=")
                .append(0);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        // setPackage limits the intent to the Amap app, which the caller has checked is installed.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }
    /**
     * getPackageInfo throws NameNotFoundException when no package with that name is installed, and
     * that case is returned as false.
     */
    private boolean isInstallByread(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
