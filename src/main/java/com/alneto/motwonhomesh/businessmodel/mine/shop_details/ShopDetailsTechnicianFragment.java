/*
 * Shows the current merchant's technicians in a two-column grid with pull-to-refresh. updateViews
 * builds a one-element merchant list from the "merchantId" preference and sets up the grid and the
 * refresh layout. Each refresh asks ShopDetailsTechnicianPresenter for the list with that merchant
 * list and -1. onListTechnicianSuccess replaces the rows and ends the refresh animation.
 */
package com.alneto.motwonhomesh.businessmodel.mine.shop_details;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.ShopTechnicianItemAdapter;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.base.BaseFragment;
import com.alneto.motwonhomesh.bean.MechanicListBean;
import com.alneto.motwonhomesh.businessmodel.contract.ShopDetailsTechnicianContract;
import com.alneto.motwonhomesh.businessmodel.presenter.ShopDetailsTechnicianPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Function:技师列表
 */
public class ShopDetailsTechnicianFragment extends BaseFragment<ShopDetailsTechnicianPresenter> implements ShopDetailsTechnicianContract.technicianView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    ShopTechnicianItemAdapter adapter;
    List<MechanicListBean> listBeans = new ArrayList<>();

    public static ShopDetailsTechnicianFragment newInstance() {
        ShopDetailsTechnicianFragment fragment = new ShopDetailsTechnicianFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_technician;
    }

    @Override
    protected void initViews() {

    }


    @Override
    protected void updateViews() {
        String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");

        // The presenter takes a list of merchant ids, but this screen sends only the single stored
        // id, which is empty when none is saved. The list is final so the anonymous refresh
        // listener can capture it.
        final List<String> merchantList = new ArrayList<>();
        merchantList.add(merchantId);

        refresh.autoRefresh();
        // Load-more is disabled, so only a pull-down refresh loads data, and each load replaces
        // the whole list.
        refresh.setEnableLoadmore(false);

        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new ShopTechnicianItemAdapter(listBeans, mContext);
        recyclerview.setAdapter(adapter);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // -1 is passed through unchanged, the same value the All Projects tab sends with
                // its request.
                mPresenter.onGetListData(merchantList, -1);
            }
        });
    }

    @Override
    protected ShopDetailsTechnicianPresenter onCreatePresenter() {
        return new ShopDetailsTechnicianPresenter(mContext);
    }

    @Override
    public void onListTechnicianSuccess(List<MechanicListBean> list) {
          // Unlike the All Projects tab, an empty result clears the grid here.
          listBeans.clear();
          listBeans.addAll(list);
          adapter.notifyDataSetChanged();

          // refresh is null once the views are unbound. A result arriving after that still updates
          // the list, but the refresh layout is skipped.
          if(refresh!=null){
              refresh.finishRefresh();
          }
    }

    @Override
    public void onFail(int type) {

    }
}
