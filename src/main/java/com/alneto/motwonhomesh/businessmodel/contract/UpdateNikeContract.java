/*
 * Pairs a presenter that saves a technician's nickname with a view told only of success or
 * failure, both without arguments.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;

public interface UpdateNikeContract {
    interface updateNikeView extends BaseContract.BaseView{
        void onSuccess();
        void onFail();
    }
    interface updateNikePresenter extends BaseContract.BasePresenter<updateNikeView>{
        /**
         * Takes the technician's uid plus the new nikeName.
         */
        void onUpdateNike(String uid,String nikeName);
    }
}
