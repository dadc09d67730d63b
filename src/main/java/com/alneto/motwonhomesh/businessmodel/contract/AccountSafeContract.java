package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;

//账户安全
public interface AccountSafeContract {
    /**
     * The old and new phones each have their own send-code callback, and both hand back the
     * validCodeId.
     */
    interface accountsafeView extends BaseContract.BaseView{
        void onSendCodeNewSuccess(String validCodeId);
        void onSendCodeOldSuccess(String validCodeId);
        void onUpdateSuccess();
        void onFail(int code);
    }
    interface accountsafePresenter extends BaseContract.BasePresenter<accountsafeView>{
        void onSendCode(int type, String phone);
        /**
         * Needs the old phone's code and its id, and the new phone with its code and its id.
         */
        void onUpdate(String oldCode, String oldCodeId, String newPhone, String newCode, String newCodeId);
    }
}
