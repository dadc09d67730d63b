package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;

//二维码
public interface QRCodeContract {
    interface mainView extends BaseContract.BaseView {
        void onGetAddressSuccess(String path);
        void onFail(int code);
    }
    /**
     * Named loginPresenter, but it is typed on this contract's mainView.
     */
    interface loginPresenter extends BaseContract.BasePresenter<mainView> {
        void onGetChannel(String channel);
    }
}
