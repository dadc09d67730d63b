/*
 * Pairs a presenter that saves a technician's intro with a view told only whether it worked;
 * neither callback carries data or an error code.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;

public interface UpdateIntroductionContract {
    interface updateIntroductionView extends BaseContract.BaseView{
        void onSuccess();
        void onFail();
    }
    interface updateIntroductionPresenter extends BaseContract.BasePresenter<updateIntroductionView>{
        /**
         * Takes the technician's uid plus the new intro.
         */
        void onUpdateIntroduction(String uid,String intro);
    }
}
