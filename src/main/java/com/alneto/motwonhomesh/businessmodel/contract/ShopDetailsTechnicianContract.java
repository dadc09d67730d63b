package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.MechanicListBean;

import java.util.List;

//技师列表
public interface ShopDetailsTechnicianContract {

    interface technicianPresenter extends BaseContract.BasePresenter<technicianView>{
        /**
         * shopId is an int here, while other contracts pass shop ids as strings.
         */
        void onGetListData(List<String> list,int shopId);
    }
    interface technicianView extends BaseContract.BaseView{
        void onListTechnicianSuccess(List<MechanicListBean> list);
        void onFail(int code);
    }
}
