/*
 * Pairs a presenter that takes a channel string with a view that receives a path string or an int
 * failure code.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;

//二维码
public interface QRCodeContract {
    interface qrCodeView extends BaseContract.BaseView {
        void onGetAddressSuccess(String path);
        void onFail(int code);
    }
    interface qrCodePresenter extends BaseContract.BasePresenter<qrCodeView> {
        void onGetChannel(String channel);
    }
}
