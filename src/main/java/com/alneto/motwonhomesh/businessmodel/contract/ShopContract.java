package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.OrderStatisBean;
import com.alneto.motwonhomesh.bean.ShopDetailsBean;

//店铺
public interface ShopContract {
    interface shopView extends BaseContract.BaseView{
        void onGetShopDetailsSuccess(ShopDetailsBean bean);
        void onOrderStatisSuccess(OrderStatisBean bean);
        void onFail();
    }
    /**
     * Both calls take the same shopId, and their results arrive on separate callbacks that share
     * one onFail.
     */
    interface shopPresenter extends BaseContract.BasePresenter<shopView>{
        void onGetShopDetails(String shopId);
        void onOrderStatis(String shopId);
    }
}
