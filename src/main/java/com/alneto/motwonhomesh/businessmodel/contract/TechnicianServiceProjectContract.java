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
        void onGetData(String shopId, int size);
        /**
         * Passes an int size and a string type besides the mechanicId.
         */
        void onTechnicianProject(String mechanicId, int size, String type);
        /**
         * projectIds is a list, so several ids go in one call.
         */
        void onSetTechnician(String mechanicId, List<String> projectIds);
    }
}
