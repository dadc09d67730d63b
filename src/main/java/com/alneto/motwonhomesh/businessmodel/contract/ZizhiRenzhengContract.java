/*
 * Declares the qualification view and presenter: images are uploaded, and a work card and a health
 * card are submitted separately, each with its own success callback.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;

import java.io.File;
import java.util.List;

//资质认证
public interface ZizhiRenzhengContract {
    interface zizhirenzhengView extends BaseContract.BaseView{
        void onFileSuccess(List<String> list);
        void onJiangKangSuccess();
        void onJishiSuccess();
        void onFail();
    }

    interface zizhirenzhengPresenter extends BaseContract.BasePresenter<zizhirenzhengView>{
        /**
         * Takes a java.io.File rather than a path string, while success hands back a list of
         * strings.
         */
        void onUploadImage(File file);
        void onJishiSubmit(String workingCard, String uid);
        /**
         * Both submits take the uploaded image path plus the technician's uid.
         */
        void onJiangKangSubmit(String healthCard, String uid);
    }
}
