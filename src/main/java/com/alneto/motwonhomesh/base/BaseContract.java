/*
 * Contract between presenters and views: a presenter is attached to a view, later detached, and
 * reports failures with a code, URL and message.
 */
package com.alneto.motwonhomesh.base;

import android.content.Context;

public interface  BaseContract {
    interface BasePresenter<T extends BaseView> {
        void attachView(T view);

        void detachView();

        void onFailInterface(Context mContext, String code, String url, String message);
    }


    interface BaseView {
    }
}
