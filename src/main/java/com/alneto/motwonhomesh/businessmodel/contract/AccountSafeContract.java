package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;

//账户安全
public interface AccountSafeContract {
    /**
     * The old and new phones each have their own send-code callback, and both hand back the sms
     * string.
     */
    interface accountsafeView extends BaseContract.BaseView{
        void onSendCodeNewSuccess(String sms);
        void onSendCodeOldSuccess(String sms);
        void onUpdateSuccess();
        void onFail(int code);
    }
    interface accountsafePresenter extends BaseContract.BasePresenter<accountsafeView>{
        void onSendCode(int type, String phone);
        /**
         * Needs the new phone with its code and the old phone with its code.
         */
        void onUpdate(String phone, String code, String oldCode, String oldPhone, String intro);
    }
}
