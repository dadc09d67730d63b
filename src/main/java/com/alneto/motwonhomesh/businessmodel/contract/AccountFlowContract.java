package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.AccountFlowBean;

//账号流水
public interface AccountFlowContract {
    /**
     * Only onSuccess delivers data; onFail carries no reason.
     */
    interface accountFlowView extends BaseContract.BaseView{
        void onSuccess(AccountFlowBean bean);
        void onFail();
    }

    interface accountFlowPresenter extends BaseContract.BasePresenter<accountFlowView>{
        /**
         * Start and end times are passed as strings; size and skip are ints.
         */
        void onAccountFlow(String startTime,String endTime, int size,int skip);
    }
}
