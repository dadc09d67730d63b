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
         * Ids, name, amounts and number are strings; days is the only int, and firstOrder and
         * enable are flags.
         */
        void onAddYouhuijuan(String id, String shopId, String name, String orderAmount, String amount, boolean firstOrder, int days, String number, boolean enable);
    }
}
