package com.alneto.motwonhomesh.base;

import android.content.Context;

import com.alneto.motwonhomesh.utils.MyToast;

/**
 * Holds the attached view in mView; after detachView it is null, so replies that land later are
 * dropped.
 */
public class BasePresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {
    protected T mView;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void onFailInterface(Context mContext, String code, String url, String message) {
        MyToast.s(message);
    }
}
