/*
 * Declares the withdrawal account view and presenter: a code is sent to a phone, a plain account
 * or a bank account is saved, and saved accounts and dictionary lists can be read back; both save
 * calls take a code and its codeId.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.AccountBankBean;
import com.alneto.motwonhomesh.bean.DictListByTypeBean;

import java.util.ArrayList;
import java.util.List;

//设置提款账户
public interface SetAlipayAccountContract {
    interface setAlipayAccountView extends BaseContract.BaseView{
        void onSendCodeSuccess(String validCodeId);
        void onSuccess();
        void onSetBankSuccess();
        /**
         * Saved accounts arrive as a list of AccountBankBean.
         */
        void onGetAccountSuccess(List<AccountBankBean> list);
        void onFail(int code);
        void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> list);
    }
    interface setAlipayAccountPresenter extends BaseContract.BasePresenter<setAlipayAccountView>{
        /**
         * Sends the captcha verification alongside the phone.
         */
        void onSendCode(String captchaVerification,String phone);
        /**
         * Here type is an int, while the bank variant below takes type as a String.
         */
        void onSetAccount(String account, String id, String phone, String name, int type, String code, String codeId);
        /**
         * Adds bank, branch bank, province and city to the fields of the plain account call.
         */
        void onSetBankAccount(String account, String bank, String branchBank, String city, String id, String phone, String name,
                              String province, String type, String code, String codeId);
        void onGetDictList(String type);
        /**
         * Takes no arguments, so which accounts are read is not chosen by the caller.
         */
        void onSelectAccount();
    }
}
