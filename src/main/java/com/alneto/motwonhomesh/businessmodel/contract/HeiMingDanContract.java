/*
 * Pairs a blacklist presenter with its view: the list is fetched per shopId and one entry is
 * removed by its blacklistId, with both calls sharing one onFail that takes no arguments.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.HeiMingDanBean;

import java.util.List;

//黑名单
public interface HeiMingDanContract {
    interface heimingdanView extends BaseContract.BaseView{
        void onListSuccess(List<HeiMingDanBean> list);
        void onCancelSuccess();
        void onFail();
    }
    interface heimingdanPresenter extends BaseContract.BasePresenter<heimingdanView>{
        void onGetList(String shopId);
        void onCancelLahei(String blacklistId);
    }
}
