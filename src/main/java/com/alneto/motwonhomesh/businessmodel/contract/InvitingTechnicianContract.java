/*
 * Pairs a presenter that fetches data for a shopId with a view whose success callback hands back a
 * single path string.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;

//邀请技师
public interface InvitingTechnicianContract {
    interface invitingTechnicianView extends BaseContract.BaseView{
        void onSuccess(String path);
        void onFail();
    }

    interface invitingTechnicianPresenter extends BaseContract.BasePresenter<invitingTechnicianView>{
        void onGetData(String shopId);
    }
}
