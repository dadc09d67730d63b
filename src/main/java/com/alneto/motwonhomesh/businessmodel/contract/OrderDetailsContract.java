/*
 * Declares the order detail view and presenter, covering loading, accepting, deleting and
 * cancelling one order, plus blacklisting a user for a shop.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.OrderDetailsBean;

//订单详情
public interface OrderDetailsContract {
    interface orderDetailsView extends BaseContract.BaseView{
        /**
         * Loading is the only call whose success returns data, as an OrderDetailsBean; the other
         * success callbacks take no arguments.
         */
        void onSuccess(OrderDetailsBean bean);
        void onReceiveOrderSuccess();
        void onDelOrderSuccess();
        void onCancelSuccess();
        void onHeimingdanSuccess();
        /**
         * One onFail with an int code serves all five calls.
         */
        void onFail(int code);
    }

    interface orderDetailsPresenter extends BaseContract.BasePresenter<orderDetailsView>{
        void onGetDetailsData(String orderId);
        void onReceiveOrder(String orderId);
        void onDelOrder(String orderId);
        void onCancelOrder(String orderId);
        /**
         * Blacklisting takes a shopId and a userId; every other call here takes an orderId.
         */
        void onAddHeimingdan(String shopId,String userId);
    }
}
