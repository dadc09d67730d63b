/*
 * Lets the user pick which of a merchant's service projects apply to one technician and submits
 * the picked ids. initViews reads the already-assigned projects and the technician uid from the
 * intent, sets up the list and pull-to-refresh, and the refresh listener asks the presenter for
 * the merchant's projects. onDataSuccess marks every fetched project whose id matches an assigned
 * one and fills the shared list. Tapping a row's check view toggles its flag, and the bound right
 * title text runs onViewClicked, which sends the checked ids; onSetTechnicianSuccess then shows a
 * toast and closes the screen.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.ServiceProjectSelectItemAdapter;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.ProjectBean;
import com.alneto.motwonhomesh.businessmodel.contract.TechnicianServiceProjectContract;
import com.alneto.motwonhomesh.businessmodel.presenter.TechnicianServiceItemsPresenter;
import com.alneto.motwonhomesh.utils.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ServiceSelectProjectActivity extends BaseActivity<TechnicianServiceItemsPresenter> implements TechnicianServiceProjectContract.serviceItemsView {


    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    ServiceProjectSelectItemAdapter adapter;
    /**
     * Backing list for the adapter; click positions index straight into it, so it is refilled in
     * place with clear and addAll rather than reassigned.
     */
    List<ProjectBean> list = new ArrayList<>();

    /**
     * Projects already assigned to the technician, used only to pre-check matching rows; it can be
     * null when the intent has no "list" extra.
     */
    List<ProjectBean> selectList = new ArrayList<>();
    private String uid;

    @Override
    protected void initViews() {
        // Replaces the empty initial list and may leave it null, which is why onDataSuccess checks
        // before matching.
        selectList = getIntent().getParcelableArrayListExtra("list");
        uid = getIntent().getStringExtra("uid");
        initTitle(true, true, "编辑项目", true, "确定");
        String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");


        // The whole project list comes in one request, so only refresh is enabled.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.autoRefresh();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ServiceProjectSelectItemAdapter(list, mContext);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // merchantId is read from shared preferences once in initViews, so every refresh
                // uses that value.
                mPresenter.onGetData(merchantId, -1);
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.check_lv) {
                    ProjectBean bean = list.get(position);
                    // Flips the flag on the shared bean itself, which onViewClicked later reads;
                    // the set call puts back the same object.
                    bean.setCheckFlag(!bean.isCheckFlag());
                    list.set(position, bean);
                    adapter.notifyDataSetChanged();
                }
            }

        });
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_project;
    }

    @Override
    protected TechnicianServiceItemsPresenter onCreatePresenter() {
        return new TechnicianServiceItemsPresenter(mContext);
    }

    @Override
    public void onDataSuccess(List<ProjectBean> newList) {
        // Pre-checks fetched projects by id: with fetched ids A, B, C and assigned id B, only B is
        // set checked and A and C keep the flag they arrived with.
        if (selectList != null) {
            for (ProjectBean _bean : newList) {
                for (ProjectBean bean : selectList) {
                    if (_bean.getId().equals(bean.getId())) {
                        _bean.setCheckFlag(true);
                    }
                }
            }
        }
        list.clear();
        list.addAll(newList);
        adapter.notifyDataSetChanged();
        // finishRefresh also runs in onFail so the refresh header stops spinning either way.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onTechnicianProjectSuccess(List<ProjectBean> newList) {

    }

    @Override
    public void onSetTechnicianSuccess() {
        MyToast.s("设置成功");
        this.finish();
    }

    @Override
    public void onFail() {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
    }


    /**
     * Collects the ids of all checked rows, for example A and C give ["A", "C"], and sends them
     * with uid; with none checked, nothing is sent and a toast asks for at least one project.
     */
    public void onViewClicked() {
        List<String> stringList = new ArrayList<>();
        for (ProjectBean bean : list) {
            if (bean.isCheckFlag()) {
                stringList.add(bean.getId());
            }
        }
        if (stringList.size() > 0) {
            mPresenter.onSetTechnician(uid, stringList);
        }else {
            MyToast.s("当前服务项目个数为0，请至少选择一个服务项目！");
        }

    }
}
