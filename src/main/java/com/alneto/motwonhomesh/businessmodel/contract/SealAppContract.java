/*
 * Pairs a presenter that loads data for a userId with a view that gets a UserBean on success or a
 * bare onFail.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.UserBean;

public interface SealAppContract {
    interface SealAppView extends BaseContract.BaseView{
        void onSuccess(UserBean bean);
        void onFail();
    }
    interface SealPresenter extends BaseContract.BasePresenter<SealAppView>{
        void onGetData(String userId);
    }
}
