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
         * Start and time are plain strings; week is a list of strings.
         */
        void onSetOpenTime(String Id, String start, String time, List<String> week);
    }
}
