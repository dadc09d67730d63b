/*
 * Lists every service item of the current merchant in a vertical RecyclerView through
 * ShopDetailsProjectItemAdapter. updateViews sends the stored "merchantId" and -1 to
 * ServiceItemsPresenter, then sets up the list over the list field. onDataSuccess refills that
 * same list in place and notifies the adapter.
 */
package com.alneto.motwonhomesh.businessmodel.mine.shop_details;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.ShopDetailsProjectItemAdapter;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.base.BaseFragment;
import com.alneto.motwonhomesh.bean.ProjectBean;
import com.alneto.motwonhomesh.businessmodel.contract.ServiceItemsContract;
import com.alneto.motwonhomesh.businessmodel.presenter.ServiceItemsPresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 全部项目
 */
public class ShopDetailsAllProjectFragment extends BaseFragment<ServiceItemsPresenter> implements ServiceItemsContract.serviceItemsView {


    @BindView(R.id.project_rlv)
    RecyclerView projectRlv;

    ShopDetailsProjectItemAdapter shopDetailsProjectItemAdapter;
    List<ProjectBean> list=new ArrayList<>();

    public static ShopDetailsAllProjectFragment newInstance() {
        ShopDetailsAllProjectFragment projectFragment = new ShopDetailsAllProjectFragment();
        Bundle args = new Bundle();
        projectFragment.setArguments(args);
        return projectFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_allproject;
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void updateViews() {
        String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        // The request is sent before the adapter is created, and onDataSuccess calls
        // notifyDataSetChanged on that adapter. It therefore relies on the result arriving after
        // this method has finished.
        mPresenter.onGetData(merchantId, -1);
        projectRlv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given the fragment's own list, which onDataSuccess later refills with
        // clear and addAll rather than replacing it.
        shopDetailsProjectItemAdapter = new ShopDetailsProjectItemAdapter(list, mContext);
        projectRlv.setAdapter(shopDetailsProjectItemAdapter);
    }

    @Override
    protected ServiceItemsPresenter onCreatePresenter() {
        return new ServiceItemsPresenter(mContext);
    }

    @Override
    public void onDataSuccess(List<ProjectBean> bean) {
        // A null or empty result leaves the rows already on screen unchanged instead of clearing
        // them.
        if (bean != null && bean.size() > 0) {
            list.clear();
            list.addAll(bean);
            shopDetailsProjectItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDelSuccess() {

    }

    @Override
    public void onFail(int type) {

    }
}
