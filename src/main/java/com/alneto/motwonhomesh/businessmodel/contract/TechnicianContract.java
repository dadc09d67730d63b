package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.CityBean;
import com.alneto.motwonhomesh.bean.TechnicianBean;

import java.util.List;

//技师
public interface TechnicianContract {
    /**
     * Plain and search listings have separate callbacks, and every failure goes through onFail(int
     * code).
     */
    interface technicianView extends BaseContract.BaseView{
        void onSuccess(List<TechnicianBean> list);
        void onSearchSuccess(List<TechnicianBean> list);
        void onOpenServiceSuccess();
        void onSecedeSuccess();
        void onSetPopularSuccess();
        void onListSuccess(CityBean.DataBean data);
        void onFail(int code);
    }

    interface technicianPresenter extends BaseContract.BasePresenter<technicianView>{
        /**
         * Skip and size are ints; resv and city are strings, and shopIds is a list.
         */
        void onGetListData(List<String> shopIds, int skip, int size,String resv,String city);
        void onGetSearchData(List<String> ids,String keyword);
        void onOpenService(String openService,String mechanicId);
        void onSecedeMechnician(String mechanicId);
        /**
         * popular is a flag applied to a single mechanicId.
         */
        void onSetPopular(String mechanicId, boolean popular);
        void onGetCity();
    }
}
