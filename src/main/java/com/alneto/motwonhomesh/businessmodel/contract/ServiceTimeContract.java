package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.ServiceTimeBean;
import com.alneto.motwonhomesh.bean.WeekServicehourList;

import java.util.List;

//服务时间
public interface ServiceTimeContract {
    interface serviceTimeView extends BaseContract.BaseView{
        void onServiceTimeSuccess(ServiceTimeBean bean);
        void onSubSuccess();
        void onFail();
    }

    interface serviceTimePresenter extends BaseContract.BasePresenter<serviceTimeView>{
        /**
         * Reading takes a shopId and a mechanicId.
         */
        void onGetServiceTime(String shopId,String mechanicId);
        /**
         * Writing takes the technician's uid plus a list of WeekServicehourList.
         */
        void onSetServiceTime(String uid, List< WeekServicehourList> list);
    }
}
