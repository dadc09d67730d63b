/*
 * Declares the add-project view and presenter: the presenter uploads an image, loads dictionary
 * lists and submits a project, and the view gets a success callback for each, plus one shared
 * onFail.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.DictListByTypeBean;

import java.util.ArrayList;
import java.util.List;

//新增项目
public interface AddProjectContract {
    interface addProjectView extends BaseContract.BaseView{
        void onUploadImageSuccess(List<String> imageList);
        /**
         * Dictionary results come back as lists of DictListByTypeBean on two callbacks, one for
         * category and one for body.
         */
        void onGetDictListCategorySuccess(ArrayList<DictListByTypeBean> list);
        void onGetDictListBodySuccess(ArrayList<DictListByTypeBean>list);
        void onSuccess();
        void onFail();
    }

    interface addProjectPresenter extends BaseContract.BasePresenter<addProjectView>{
        /**
         * Takes one file path string, while its success callback returns a list of strings.
         */
        void onUploadImage(String file);
        /**
         * Price and length are strings. partList is a string list, and show is the only flag.
         */
        void onSubmit(String category, String shopId, String desc, String id, String length,
                      String name, List<String> partList, String photo, String price, boolean show);
        void onGetDictList(String type, int flag);
    }
}
