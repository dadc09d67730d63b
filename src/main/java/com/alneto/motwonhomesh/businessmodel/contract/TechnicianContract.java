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
         * Network and type are ints; city and keyword are strings, and ids is a list.
         */
        void onGetListData(List<String> ids, int network, int type,String city,String keyword);
        void onGetSearchData(List<String> ids,String keyword);
        void onOpenService(String mechanicId,String shopId);
        void onSecedeMechnician(String mechanicId);
        /**
         * rec is a flag applied to a single mechanicId.
         */
        void onSetPopular(String mechanicId, boolean rec);
        void onGetCity();
    }
}
