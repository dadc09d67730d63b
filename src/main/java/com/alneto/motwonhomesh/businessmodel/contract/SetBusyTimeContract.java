/*
 * Declares a busy-time view and presenter pair with a single request and a single success
 * callback, plus an onFail that carries no error code.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.SetBusyBean;

//设置繁忙时间
public interface SetBusyTimeContract {
    interface setBusyTimeView extends BaseContract.BaseView{
        void onGetBusyHourSuccess(SetBusyBean bean);
        void onFail();
    }
    interface setBusyTimePresenter extends BaseContract.BasePresenter<setBusyTimeView>{
        /**
         * Takes the shopId; the result arrives as a SetBusyBean.
         */
        void onGetBusyHour(String shopId);
    }
}
