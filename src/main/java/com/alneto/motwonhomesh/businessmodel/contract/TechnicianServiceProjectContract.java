package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.ProjectBean;

import java.util.List;

//技师服务项目
public interface TechnicianServiceProjectContract {
    interface serviceItemsView extends BaseContract.BaseView{
        void onDataSuccess(List<ProjectBean> list);
        void onTechnicianProjectSuccess(List<ProjectBean> list);
        void onSetTechnicianSuccess();
        void onFail();
    }

    interface serviceItemsPresenter extends BaseContract.BasePresenter<serviceItemsView>{
        void onGetData(String shopId, int code);
        /**
         * Passes both an int shopKey and a string shopId.
         */
        void onTechnicianProject(String mechanicId, int shopKey, String shopId);
        /**
         * emerJobId is a list, so several ids go in one call.
         */
        void onSetTechnician(String mechanicId, List<String> emerJobId);
    }
}
