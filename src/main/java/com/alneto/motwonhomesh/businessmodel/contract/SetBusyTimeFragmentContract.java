package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;

import java.util.List;

//设置繁忙时间
public interface SetBusyTimeFragmentContract {
    interface setbusyTimeView extends BaseContract.BaseView{
        void onSuccess();
        void onFail();
    }
    interface setbusyTimePresenter extends BaseContract.BasePresenter<setbusyTimeView>{
        /**
         * Vacation is the only flag; date and Id are strings, and list is a list of strings.
         */
        void onSetBusy(boolean vacation, String date, String Id, List<String> list);
    }
}
