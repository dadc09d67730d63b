package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.AccountBankBean;
import com.alneto.motwonhomesh.bean.DictListByTypeBean;

import java.util.ArrayList;
import java.util.List;

//设置提款账户
public interface SetAlipayAccountContract {
    /**
     * Two success callbacks, onSuccess and onSetBankSuccess, pair with onSetAccount and
     * onSetBankAccount.
     */
    interface setAlipayAccountView extends BaseContract.BaseView{
        void onSendCodeSuccess(String sms);
        void onSuccess();
        void onSetBankSuccess();
        void onGetAccountSuccess(List<AccountBankBean> list);
        void onFail(int code);
        void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> list);
    }
    interface setAlipayAccountPresenter extends BaseContract.BasePresenter<setAlipayAccountView>{
        /**
         * Sends an image string alongside the phone.
         */
        void onSendCode(String phone,String image);
        void onSetAccount(String phone, String code, String alipayName, String alipayAccount, int type, String userId, String remark);
        /**
         * Bank setup also needs the phone and code. Its type is a string, while onSetAccount takes
         * an int type.
         */
        void onSetBankAccount(String userId, String city, String bankCard, String payeeName, String phone, String code,String provice,
                              String area, String bankCode, String bankName, String type);
        /**
         * Dictionary results come back on onGetDictListBodySuccess.
         */
        void onGetDictList(String type);
        void onSelectAccount();
    }
}
