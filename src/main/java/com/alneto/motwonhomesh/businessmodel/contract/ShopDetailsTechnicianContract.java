package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.MechanicListBean;

import java.util.List;

//技师列表
public interface ShopDetailsTechnicianContract {

    interface technicianPresenter extends BaseContract.BasePresenter<technicianView>{
        /**
         * Takes the shop ids as a list and the page size as an int.
         */
        void onGetListData(List<String> shopIds,int size);
    }
    interface technicianView extends BaseContract.BaseView{
        void onListTechnicianSuccess(List<MechanicListBean> list);
        void onFail(int code);
    }
}
