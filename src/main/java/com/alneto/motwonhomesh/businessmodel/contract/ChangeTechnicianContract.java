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
         * Takes a list of ids plus an int code, and the results arrive on onTechnicianSuccess.
         */
        void onGetListData(List<String> list,int code);
        /**
         * Needs both the outgoing and the incoming technician id.
         */
        void onChangeTechnician(String oldTechnicianId,String newTechnicianId );
    }
}
