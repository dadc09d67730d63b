package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;

public interface UpdateNikeContract {
    interface updateNikeView extends BaseContract.BaseView{
        void onSuccess();
        void onFail();
    }
    interface updateNikePresenter extends BaseContract.BasePresenter<updateNikeView>{
        /**
         * Takes nikeName plus a second name string.
         */
        void onUpdateNike(String nikeName,String name);
    }
}
