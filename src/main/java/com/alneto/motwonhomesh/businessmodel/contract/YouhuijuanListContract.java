/*
 * Declares the coupon list view and presenter: coupons are listed for a shop as YouhuijuanListBean
 * items and deleted one at a time.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.YouhuijuanListBean;

import java.util.List;

//优惠券列表
public interface YouhuijuanListContract {
    interface youhuijuanListView extends BaseContract.BaseView{
        void onGetListSuccess(List<YouhuijuanListBean> list);
        void onDelSuccess();
        /**
         * Listing and deleting share this callback, and it carries no error code.
         */
        void onFail();
    }
    interface youhuijuanListPresenter extends BaseContract.BasePresenter<youhuijuanListView>{
        /**
         * Lists by shopId; deletion takes the id of one entry.
         */
        void onGetList(String shopId);
        void onDelData(String id);
    }
}
