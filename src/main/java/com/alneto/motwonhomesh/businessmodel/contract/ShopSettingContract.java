package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.DictListByTypeBean;

import java.util.ArrayList;
import java.util.List;

//店铺设置
public interface ShopSettingContract {
    interface shopsettingView extends BaseContract.BaseView{
        void onUploadImageSuccess(List<String> imageList);
        void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> list);
        void onSetSuccess();
        void onFail(int code);
    }

    interface shopsettingPresenter extends BaseContract.BasePresenter<shopsettingView>{
        /**
         * Uploads from a single file string per call.
         */
        void onUploadImage(String file);
        /**
         * logoList is a string list, the type onUploadImageSuccess hands back; inAdvance, the
         * booking lead time, is a single string.
         */
        void onSaveOffice(String shopId, String name, String desc, String inAdvance, String phone, List<String> logoList);
        void onGetDictList(String dictType);
    }
}
