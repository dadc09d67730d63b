package com.alneto.motwonhomesh.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment that fixes the setup order for every page, as BaseActivity does for screens; T is
 * the presenter type built by onCreatePresenter (null for none).
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseContract.BaseView {
    protected T mPresenter;
    public Context mContext;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(attachLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding needs the inflated view; the presenter may use mContext when it is built.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        mPresenter = onCreatePresenter();
        if (mPresenter != null) mPresenter.attachView(this);
        initViews();
        updateViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        // Detaching keeps the presenter from reaching views that are gone.
        if (mPresenter != null) mPresenter.detachView();
    }

    protected abstract int attachLayoutRes();

    protected abstract T onCreatePresenter();

    protected abstract void initViews();

    protected abstract void updateViews();
}
