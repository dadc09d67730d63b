package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.TechnicianBean;

import java.util.List;

//更换技师
public interface ChangeTechnicianContract {
    interface changeTechnicianView extends BaseContract.BaseView{
        void onTechnicianSuccess(List<TechnicianBean> list);
        void onChangeSuccess();
        void onFail(int code);
    }

    interface changeTechnicianPresenter extends BaseContract.BasePresenter<changeTechnicianView>{
        /**
         * Takes a list of shop ids plus a page size, and the results arrive on onTechnicianSuccess.
         */
        void onGetListData(List<String> shopIds,int size);
        /**
         * Needs the incoming technician's id and the order's id.
         */
        void onChangeTechnician(String mechanicId,String orderId );
    }
}
