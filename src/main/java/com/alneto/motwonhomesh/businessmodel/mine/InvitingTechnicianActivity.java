/*
 * Shows the merchant's technician invite code as text and as a QR image, and lets the user copy
 * the code or save the QR image to the gallery. initViews reads merchantId from shared preferences
 * and asks the presenter for the code, and the presenter answers through onSuccess or onFail.
 * Clicks on the copy and save views reach onViewClicked through the listeners set up in the
 * binding class.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.Manifest;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.businessmodel.contract.InvitingTechnicianContract;
import com.alneto.motwonhomesh.businessmodel.presenter.InvitingTechnicianPresenter;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.MyToast;
import com.alneto.motwonhomesh.utils.SaveImage;
import com.alneto.motwonhomesh.utils.zxing.CodeUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 邀请技师界面
 */
public class InvitingTechnicianActivity extends BaseActivity<InvitingTechnicianPresenter> implements InvitingTechnicianContract.invitingTechnicianView {

    TextView codeTv;
    TextView copyTv;
    ImageView ivScanner;
    TextView saveAlbumTv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_inviting_technician;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text50));

        // An empty string is passed when no merchantId has been stored.
        String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        mPresenter.onGetData(merchantId);

        copyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected InvitingTechnicianPresenter onCreatePresenter() {
        return new InvitingTechnicianPresenter(mContext);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onSuccess(String inviteCode) {
        codeTv.setText(inviteCode);
        // The QR bitmap is built from the same code string that codeTv shows.
        ivScanner.setImageBitmap(CodeUtils.getRQcode(inviteCode));
    }

    @Override
    public void onFail() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy_tv:
                // Copies whatever codeTv currently shows, so it copies the real code only after
                // onSuccess has run.
                CommonUtils.copy(mContext, codeTv.getText().toString());
                break;
            case R.id.save_album_tv:
                rxPermissionTest();
                break;
        }
    }

    // 请求存储权限后把邀请二维码保存到相册
    private void rxPermissionTest() {
        // The QR bitmap is rebuilt from codeTv's text rather than taken from ivScanner, then
        // written to the gallery under a fixed file name.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // RxPermissions emits true only when both storage permissions are granted;
                        // if either is denied, nothing is saved and no message is shown.
                        if (granted) {
                            if (SaveImage.saveImageToGallery(mContext, CodeUtils.getRQcode(codeTv.getText().toString()), "ymdj_sh_yqjs_code.png")) {
                                MyToast.s("保存成功");
                            } else {
                                MyToast.s("保存失败");
                            }
                        }
                    }
                });
    }
}
