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
         * Unlike the other upload calls, this takes a File rather than a string.
         */
        void onUploadImage(File file);
        void onJishiSubmit(String userId, String licence);
        /**
         * Both submits take a userId plus a single string.
         */
        void onJiangKangSubmit(String userId, String result);
    }
}
