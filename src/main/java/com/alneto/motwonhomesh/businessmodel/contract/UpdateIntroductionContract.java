package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;

public interface UpdateIntroductionContract {
    interface updateIntroductionView extends BaseContract.BaseView{
        void onSuccess();
        void onFail();
    }
    interface updateIntroductionPresenter extends BaseContract.BasePresenter<updateIntroductionView>{
        /**
         * Takes the new intro plus a name string.
         */
        void onUpdateIntroduction(String intro,String name);
    }
}
