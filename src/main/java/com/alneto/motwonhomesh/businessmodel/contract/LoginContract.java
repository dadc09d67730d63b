/*
 * Declares the login view and presenter: the presenter sends a code, checks merchant status,
 * reports a channel and logs in, and the view has a callback for each, with one shared onFail that
 * carries an int code.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.UserBean;

//登录
public interface LoginContract {
    interface loginView extends BaseContract.BaseView {
        void onChannelSuccess();
        void onLoginSuccess(UserBean bean);
        void onSendCodeSuccess(String validCodeId);
        void onFail(int code);
        void isMerchantSuccess(String phone);
    }
    interface loginPresenter extends BaseContract.BasePresenter<loginView> {
        void onChannel(String channel);
        /**
         * Every login field, including codeId and channel, is a string.
         */
        void onLogin(String invitationCode,String phone,String code,String codeId,String channel);
        /**
         * Sends a captcha verification string along with the phone; the validCodeId comes back as
         * a string on onSendCodeSuccess.
         */
        void onSendCode(String captchaVerification, String phone);
        void isMerchant(String phone);
    }
}
