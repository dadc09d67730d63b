/*
 * Declares the order list view and presenter: orders are paged by skip and filtered by status, and
 * one order can be accepted or deleted by its orderId, with each success on its own callback.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.OrderListBean;

import java.util.List;

//我的订单
public interface OrderContract {
    interface orderView extends BaseContract.BaseView{
        void onGetOrderListSuccess(List<OrderListBean> list);
        void onReceiveOrderSuccess();
        void onDelOrderSuccess();
        /**
         * All three calls share this failure callback, which carries an int code.
         */
        void onFail(int code);
    }

    interface orderPresenter extends BaseContract.BasePresenter<orderView>{
        /**
         * Skip is an int while status is a string.
         */
        void onOrderListData(int skip,String status);
        void onReceiveOrder(String orderId);
        void onDelOrder(String orderId);
    }
}
