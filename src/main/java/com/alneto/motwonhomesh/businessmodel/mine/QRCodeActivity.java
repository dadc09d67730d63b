/*
 * Shows a QR code for an address that the presenter looks up from the app's channel value.
 * initViews passes CommonUtils.getChannel to the presenter, which calls back onGetAddressSuccess
 * with the address or onFail with a failure type.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.businessmodel.contract.QRCodeContract;
import com.alneto.motwonhomesh.businessmodel.presenter.QRCodePresenter;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.ZXingUtils;

public class QRCodeActivity extends BaseActivity<QRCodePresenter> implements QRCodeContract.qrCodeView {

    ImageView qrCodeImg;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text124));
        mPresenter.onGetChannel(CommonUtils.getChannel(mContext));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected QRCodePresenter onCreatePresenter() {
        return new QRCodePresenter(mContext);
    }

    @Override
    public void onGetAddressSuccess(String address) {
        // The address is encoded as UTF-8 into a 600 by 600 bitmap, black on white; the "H" and
        // "1" arguments are passed to ZXingUtils as given.
        Bitmap bitmap = ZXingUtils.createQRCodeBitmap(address, 600, 600, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        qrCodeImg.setImageBitmap(bitmap);
    }

    @Override
    public void onFail(int failType) {

    }
}
