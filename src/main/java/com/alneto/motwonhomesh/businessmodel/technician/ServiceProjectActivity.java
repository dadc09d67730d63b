/*
 * Shows a technician's service projects in a pull-to-refresh list and opens an editing screen for
 * them. The list is fetched through the presenter with the uid from the intent on every resume and
 * on each pull-down refresh. Success replaces the list contents and ends the refresh; failure only
 * ends it. The title's right text passes the uid and current projects to
 * ServiceSelectProjectActivity.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.CenterItemAdapter;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.bean.ProjectBean;
import com.alneto.motwonhomesh.businessmodel.contract.TechnicianServiceProjectContract;
import com.alneto.motwonhomesh.businessmodel.presenter.TechnicianServiceItemsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ServiceProjectActivity extends BaseActivity<TechnicianServiceItemsPresenter> implements TechnicianServiceProjectContract.serviceItemsView{

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView rightText;

    CenterItemAdapter adapter;
    String uid;
    /**
     * This is the same object given to the adapter, so updates refill it in place; it is also sent
     * as the parcelable "list" extra.
     */
    ArrayList<ProjectBean> list = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_project;
    }

    @Override
    protected void initViews() {
        initTitle(true,true,"服务项目",true,"编辑");
        uid = getIntent().getStringExtra("uid");

        // Only pull-down refresh is used; the list has no paging.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.autoRefresh();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CenterItemAdapter(list,mContext);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.onTechnicianProject(uid,-1,"");
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected TechnicianServiceItemsPresenter onCreatePresenter() {
        return new TechnicianServiceItemsPresenter(mContext);
    }

    @Override
    public void onTechnicianProjectSuccess(List<ProjectBean> list) {
        // Clearing and refilling, rather than reassigning, keeps the adapter pointing at the list
        // it displays.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();

        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFail() {
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onSetTechnicianSuccess() {

    }

    @Override
    protected void onResume() {
        // Runs at first start too, and reloads the list after returning from the editing screen.
        mPresenter.onTechnicianProject(uid,-1,"");
        super.onResume();
    }

    /**
     * Hands over the list as currently loaded, which is still empty if no fetch has succeeded yet.
     */
    public void onViewClicked() {
        Intent i = new Intent(mContext,ServiceSelectProjectActivity.class);
        Bundle b = new Bundle();
        b.putString("uid",uid);
        b.putParcelableArrayList("list",list);
        i.putExtras(b);
        startActivity(i);
    }

    @Override
    public void onDataSuccess(List<ProjectBean> list) {

    }
}
