package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.YouhuijuanListBean;

import java.util.List;

//优惠券列表
public interface YouhuijuanListContract {
    interface youhuijuanListView extends BaseContract.BaseView{
        void onGetListSuccess(List<YouhuijuanListBean> list);
        void onDelSuccess();
        void onFail();
    }
    interface youhuijuanListPresenter extends BaseContract.BasePresenter<youhuijuanListView>{
        /**
         * Lists by userId; deletion takes the id of one entry.
         */
        void onGetList(String userId);
        void onDelData(String id);
    }
}
