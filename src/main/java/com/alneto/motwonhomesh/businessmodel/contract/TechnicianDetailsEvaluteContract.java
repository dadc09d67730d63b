package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.AddEvaluateBean;
import com.alneto.motwonhomesh.bean.CommentContentBean;
import com.alneto.motwonhomesh.bean.CommentNumsDataBean;

import java.util.List;

//技师评价列表
public interface TechnicianDetailsEvaluteContract {
    interface evaluteListView extends BaseContract.BaseView{
        void onSuccess(List<CommentContentBean> list);
        /**
         * Comment success hands back counts and a list together.
         */
        void onCommentSuccess(CommentNumsDataBean numsDataBean, List<AddEvaluateBean> list);
        void onFail();
    }
    interface evaluteListPresenter extends BaseContract.BasePresenter<evaluteListView>{
        /**
         * currentPage and pageSize are ints; shopId, mechanic and type are strings.
         */
        void onGetData(String shopId,String mechanic,String type, int currentPage, int pageSize);
        void onGetComment(String id);

    }
}
