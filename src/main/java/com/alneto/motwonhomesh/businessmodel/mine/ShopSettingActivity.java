/*
 * Edits a shop's name, description, logo, customer phone, advance time, business hours and
 * weekdays, and saves them through ShopSettingPresenter. initViews fills the form from a
 * ShopDetailsBean passed in the intent, registers for EventBus hour updates and requests the
 * weekday dictionary, which the business-hours row needs before it responds. Tapping the title's
 * right text validates the inputs. It then either uploads a newly picked logo and saves in
 * onUploadImageSuccess, or saves at once with an empty logo list. The presenter's success and
 * failure callbacks dismiss the loading dialog, and success closes the screen.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.DictListByTypeBean;
import com.alneto.motwonhomesh.bean.ShopDetailsBean;
import com.alneto.motwonhomesh.bean.eventbus.SetHoursSucessEventBus;
import com.alneto.motwonhomesh.businessmodel.contract.ShopSettingContract;
import com.alneto.motwonhomesh.businessmodel.presenter.ShopSettingPresenter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.CheckUtils;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.GlideEngine;
import com.alneto.motwonhomesh.utils.ImageManager;
import com.alneto.motwonhomesh.utils.MyToast;
import com.alneto.motwonhomesh.view.LastInputEditText;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopSettingActivity extends BaseActivity<ShopSettingPresenter> implements ShopSettingContract.shopsettingView {
    TextView rightText;

    EditText nameEt;

    EditText contentEt;

    ImageView addImg;

    EditText customerPhoneEt;

    TextView timeTv;

    TextView weekTv;

    LastInputEditText timeEt;

    /**
     * Local path of the logo picked with Matisse; it stays null until a pick returns, and once
     * set, saving uploads it first.
     */
    String faceImage;

    /**
     * Null when the intent carries no shopDetailsBean extra, and in that case saving requires a
     * picked logo.
     */
    ShopDetailsBean shopDetailsBean;

    /**
     * Created only on the upload paths; the direct save never sets it, so the callbacks check it
     * for null before dismissing.
     */
    ZLoadingDialog dialog;

    /**
     * Weekday dictionary from the presenter; until it arrives, taps on the business-hours row are
     * ignored.
     */
    ArrayList<DictListByTypeBean> listByTypeBeanList;

    String merchantId;

    /**
     * Request code passed to Matisse.forResult and matched again in onActivityResult.
     */
    int REQUEST_CODE_CHOOSE = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_shop;
    }

    @Override
    protected void loadData() {


    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text05),true, mContext.getResources().getString(R.string.shop_text25));
        shopDetailsBean = getIntent().getParcelableExtra("shopDetailsBean");
        // Read with an empty default, so a missing id reaches onSaveOffice as an empty string.
        merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        setDetailsData();

        // Registration lets onEvent receive SetHoursSucessEventBus posts on the main thread.
        EventBus.getDefault().register(this);
        //获取字典表数据
        mPresenter.onGetDictList("weekday");
    }

    /**
     * Copies the passed shop details into the form; when shopDetailsBean is null it does nothing,
     * and the fields keep their layout defaults.
     */
    public void setDetailsData() {
        if (shopDetailsBean != null) {
            nameEt.setText(shopDetailsBean.getName());
            contentEt.setText(shopDetailsBean.getDesc());
            // Hours are shown as start-end, so a start of 09:00 and an end of 18:00 give
            // 09:00-18:00; this text is later sent to BusinessHoursActivity as times.
            timeTv.setText(shopDetailsBean.getStartTime() + "-" + shopDetailsBean.getEndTime());
            if (CheckUtils.checkStringNoNull(shopDetailsBean.getLogo())) {
                //设置网络图片
                ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + shopDetailsBean.getLogo(), addImg);
            }
            customerPhoneEt.setText(shopDetailsBean.getPhone());
            // Concatenating with an empty string turns the advance value into text, e.g. 2 becomes
            // "2".
            timeEt.setText(shopDetailsBean.getInAdvance() + "");
            // Each weekday is followed by a space, so Mon and Tue give "Mon Tue " with a trailing
            // space; this text is sent as weeks.
            StringBuilder weekStr = new StringBuilder();
            for (String weekdayBean : shopDetailsBean.getWeekdayList()) {
                weekStr.append(weekdayBean + " ");
            }
            weekTv.setText(weekStr.toString());
            // Moves the cursor to the end of the advance text so typing appends to the shown
            // value.
            int length = timeEt.getText().length();
            timeEt.setSelection(length);
        }
    }

    @Override
    protected ShopSettingPresenter onCreatePresenter() {
        return new ShopSettingPresenter(mContext);
    }


    /**
     * The view binding routes clicks from the title's right text, the logo image and the
     * business-hours row here, telling them apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_hours_rl:
                // Skipped until onGetDictListByTypeSuccess has stored the weekday dictionary, so
                // an early tap does nothing.
                if (listByTypeBeanList != null) {
                    Intent intent = new Intent(mContext, BusinessHoursActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("weekdays", listByTypeBeanList);
                    bundle.putString("times", timeTv.getText().toString());
                    bundle.putString("weeks", weekTv.getText().toString());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.add_img:
                getPermission();
                break;
            case R.id.right_text:
                // Checks run in the order name, description, advance time, phone. The first one
                // that fails CheckUtils.checkStringNoNull shows its own message and stops the
                // save.
                String name = nameEt.getText().toString();
                String content = contentEt.getText().toString();
                String advance = timeEt.getText().toString();
                String phone = customerPhoneEt.getText().toString();
                if (!CheckUtils.checkStringNoNull(name)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text95));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(content)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text96));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(advance)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text97));
                    return;
                }
                if (!CheckUtils.checkStringNoNull(phone)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text23));
                    return;
                }

                //保存
                if (shopDetailsBean == null) {
                    // A shop with no passed details must have a picked logo before anything is
                    // sent.
                    if (!CheckUtils.checkStringNoNull(faceImage)) {
                        MyToast.s(mContext.getResources().getString(R.string.shop_text98));
                        return;
                    }
                    // The dialog stays up until onSetSuccess or onFail dismisses it.
                    dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.shop_text99));
                    //上传图片
                    mPresenter.onUploadImage(faceImage);

                } else {
                    // An existing shop uploads again only when a new logo was picked; otherwise it
                    // saves at once without a dialog.
                    if (CheckUtils.checkStringNoNull(faceImage)) {
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.shop_text99));
                        //上传图片
                        mPresenter.onUploadImage(faceImage);
                    } else {
                        // The logo list is empty because no new image was picked on this path.
                        ArrayList<String> logoList = new ArrayList<>();
                        mPresenter.onSaveOffice(merchantId, name, content, advance, phone, logoList);
                    }
                }

                break;
        }
    }

    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        // All three permissions are requested together, and the consumer gets a single Boolean
        // that is true only if every one is granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            pickImage();
                        } else {
                            Toast.makeText(ShopSettingActivity.this, "请打开相机权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * 选择图片
     */
    void pickImage() {
        // Opens Matisse for exactly one image from the gallery or the camera, and the result
        // returns through onActivityResult with REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.sthome.sthomesh.fileprovider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, which keeps any earlier faceImage.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // With maxSelectable(1) the first path is the only one; it is previewed in addImg and
            // kept for upload on save.
            List<String> list = Matisse.obtainPathResult(data);
            ImageManager.getInstance().loadImage(mContext, list.get(0), addImg);
            faceImage = list.get(0);
        }
    }

    /**
     * Runs on the main thread so it can update the text views directly, and only successful events
     * change the hours and weekdays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetHoursSucessEventBus eventBus) {
        if (eventBus != null) {
            if (eventBus.isSucess()) {
                timeTv.setText(eventBus.getStartTime() + "-" + eventBus.getEndTime());
                weekTv.setText(eventBus.getWeekStr());
            }
        }
    }

    @Override
    public void onSetSuccess() {
        if (dialog != null)
            dialog.dismiss();
        finish();
    }

    @Override
    public void onUploadImageSuccess(List<String> pictures) {
        String name = nameEt.getText().toString();
        String content = contentEt.getText().toString();
        String advance = timeEt.getText().toString();
        String phone = customerPhoneEt.getText().toString();
        mPresenter.onSaveOffice(merchantId, name, content, advance, phone, pictures);
    }

    @Override
    public void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> list) {
        listByTypeBeanList = list;
    }

    /**
     * Any failure dismisses the dialog but keeps the screen open so the save can be tried again;
     * failType is not inspected.
     */
    @Override
    public void onFail(int failType) {
        if (dialog != null)
            dialog.dismiss();
    }
}
