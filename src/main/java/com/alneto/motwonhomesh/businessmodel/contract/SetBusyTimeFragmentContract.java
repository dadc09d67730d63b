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
         * busyHour is the only flag; date and shopId are strings, and startTimes is a list of strings.
         */
        void onSetBusy(boolean busyHour, String date, String shopId, List<String> startTimes);
    }
}
