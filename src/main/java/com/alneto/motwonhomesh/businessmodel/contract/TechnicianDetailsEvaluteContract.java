/*
 * Declares the technician review view and presenter: reviews are paged by size and skip and
 * filtered by type and label, while onGetComment loads summary data for a shop.
 */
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
         * Delivers two results at once: a CommentNumsDataBean and a list of AddEvaluateBean.
         */
        void onCommentSuccess(CommentNumsDataBean numsDataBean, List<AddEvaluateBean> list);
        /**
         * One onFail with no code serves both calls.
         */
        void onFail();
    }
    interface evaluteListPresenter extends BaseContract.BasePresenter<evaluteListView>{
        /**
         * size and skip are ints; type, label and shopId are strings.
         */
        void onGetData(String type,String label,String shopId, int size, int skip);
        void onGetComment(String shopId);

    }
}
