package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;

//新增优惠卷
public interface AddYouhuijuanContract {
    interface addyouhuijuanView extends BaseContract.BaseView{
        void onAddSuccess();
        void onFail();
    }
    interface addyouhuijuanPresenter extends BaseContract.BasePresenter<addyouhuijuanView>{
        /**
         * Money, dates and ids are strings; maxNum is the only int, and canReceive and discount
         * are flags.
         */
        void onAddYouhuijuan(String money, String start, String end, String projectType, String projectId, boolean canReceive, int maxNum, String site, boolean discount);
    }
}
