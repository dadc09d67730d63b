package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.UserBean;

//登录
public interface LoginContract {
    /**
     * isMerchantSuccess receives the phone string back; every failure goes through onFail(int
     * code).
     */
    interface loginView extends BaseContract.BaseView {
        void onChannelSuccess();
        void onLoginSuccess(UserBean bean);
        void onSendCodeSuccess(String sms);
        void onFail(int code);
        void isMerchantSuccess(String phone);
    }
    interface loginPresenter extends BaseContract.BasePresenter<loginView> {
        void onChannel(String channel);
        /**
         * Every login field, including type, typeId and transferId, is a string.
         */
        void onLogin(String phone,String code,String type,String typeId,String transferId);
        void onSendCode(String code, String phone);
        void isMerchant(String phone);
    }
}
