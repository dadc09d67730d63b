/*
 * Declares the service items view and presenter: projects are listed for a shop and returned as
 * ProjectBean items, and a single project is deleted by its id.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.ProjectBean;

import java.util.List;

//服务项目
public interface ServiceItemsContract {
    interface serviceItemsView extends BaseContract.BaseView{
        void onDataSuccess(List<ProjectBean> list);
        void onDelSuccess();
        void onFail(int code);
    }

    interface serviceItemsPresenter extends BaseContract.BasePresenter<serviceItemsView>{
        /**
         * Size is an int; listing and deleting share onFail(int code).
         */
        void onGetData(String shopId, int size);
        /**
         * Deletion reports through onDelSuccess, which carries no data.
         */
        void onDelProject(String id);
    }
}
