/*
 * Pairs an album presenter, which uploads a list of image paths and submits a list for a uid, with
 * a view that gets the uploaded list, a submit notice, or onFail with an int code.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;

import java.util.List;

//我的照片
public interface MyAlbumContract {
    interface myAlbumPresenter extends BaseContract.BasePresenter<myAlbumView>{
        void onSubmit(String uid, List<String> albumList);
        void onUploadImage(List<String> imageList);
    }
    interface myAlbumView extends BaseContract.BaseView{
        void onUploadImageSuccess(List<String> stringList);
        void onSubmitSuccess();
        void onFail(int code);
    }
}
