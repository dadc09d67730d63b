package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;

import java.util.List;

//营业时间
public interface BusinessHoursContract {
    interface businessHoursView extends BaseContract.BaseView{
        void onSuccess();
        void onFail();
    }
    interface businessHoursPresenter extends BaseContract.BasePresenter<businessHoursView>{
        /**
         * Start and end times are plain strings; weekdayList is a list of strings.
         */
        void onSetOpenTime(String shopId, String startTime, String endTime, List<String> weekdayList);
    }
}
