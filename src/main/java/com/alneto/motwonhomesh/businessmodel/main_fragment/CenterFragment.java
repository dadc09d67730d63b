/*
 * Shows the merchant's service projects in a pull-to-refresh list and lets the user open, add or
 * delete them. initViews reads merchantId once, connects the adapter to the shared list and starts
 * a refresh. The refresh listener, setOnData and onDelSuccess all ask the presenter for data with
 * that merchantId, and the presenter answers through onDataSuccess or onFail. Tapping a row opens
 * AddProjectActivity with that project, and the add button opens it empty. A long press stores the
 * row in delProject, then shows a confirm dialog whose sure button deletes that project.
 */
package com.alneto.motwonhomesh.businessmodel.main_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.CenterItemAdapter;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.base.BaseFragment;
import com.alneto.motwonhomesh.bean.ProjectBean;
import com.alneto.motwonhomesh.businessmodel.center.AddProjectActivity;
import com.alneto.motwonhomesh.businessmodel.contract.ServiceItemsContract;
import com.alneto.motwonhomesh.businessmodel.presenter.ServiceItemsPresenter;
import com.alneto.motwonhomesh.popupwindow.DialogPopwindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class CenterFragment extends BaseFragment<ServiceItemsPresenter> implements ServiceItemsContract.serviceItemsView{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    /**
     * onDataSuccess refills this list in place and then notifies the adapter that was built on it
     * in initViews.
     */
    List<ProjectBean> list = new ArrayList<>();
    CenterItemAdapter centerItemAdapter;
    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;
    DialogPopwindow dialogPopwindow;
    /**
     * Handles both buttons of the delete dialog. The sure button deletes delProject, which the
     * long-press handler sets just before it builds the dialog, so this listener depends on that
     * order.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv://取消
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv://删除
                    mPresenter.onDelProject(delProject.getId());
                    dialogPopwindow.dismiss();
                    break;
            }
        }
    };
    /**
     * Read once in initViews; every later reload in this fragment reuses this value and does not
     * read the preference again.
     */
    String merchantId;
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_center;
    }

    @Override
    protected void initViews() {
        // An empty string is the fallback when no merchantId has been stored.
        merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId","");
        refresh.autoRefresh();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        centerItemAdapter=new CenterItemAdapter(list,mContext);
        recyclerview.setAdapter(centerItemAdapter);
        // Paging is not used: load-more is off, and each reload replaces the whole list.
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.onGetData(merchantId,-1);
            }
        });
        centerItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped project is passed as a Parcelable under "projectBean"; the add button
                // opens the same activity without any extra.
                ProjectBean projectBean  = list.get(position);
                Intent intent = new Intent(mContext, AddProjectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("projectBean",projectBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // A long press asks to delete the row's project; the confirm listener above sends it.
        centerItemAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept in a field because the dialog's sure button fires later, in
                // onClickListener; a new dialog is built for each long press. Returning true
                // consumes the long press so it is not also treated as a tap.
                delProject = list.get(position);
                dialogPopwindow = new DialogPopwindow(mContext, onClickListener, getString(R.string.center_del_hint),
                        getString(R.string.center_cancel), getString(R.string.center_del));
                dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                return true;
            }
        });
    }
    @Override
    protected void updateViews() {

    }

    @Override
    protected ServiceItemsPresenter onCreatePresenter() {
        return new ServiceItemsPresenter(mContext);
    }
    /**
     * Set only by the long-press handler and read only when the delete is confirmed.
     */
    ProjectBean delProject;
    @OnClick({R.id.add_tv})
    public void onViewClicked() {
        startActivity(new Intent(mContext, AddProjectActivity.class));
    }

    /**
     * A null list leaves the rows as they are. An empty list shows nodataLv and hides the
     * RecyclerView, and a non-empty list does the reverse. In every case the spinner is stopped;
     * refresh is null-checked because unbinding sets it to null.
     */
    @Override
    public void onDataSuccess(List<ProjectBean> projectBeans) {
        if (projectBeans!=null){
            list.clear();
            if (projectBeans!=null&&projectBeans.size()>0){
                nodataLv.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }else{
                nodataLv.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
            list.addAll(projectBeans);
            centerItemAdapter.notifyDataSetChanged();
        }
        if(refresh!=null){
            refresh.finishRefresh();
        }
    }

    @Override
    public void onDelSuccess() {
        // After a delete, the whole list is fetched again instead of the row being removed
        // locally.
        mPresenter.onGetData(merchantId,-1);
    }

    @Override
    public void onFail(int code) {
        // The failure code is not used; the spinner stops and the rows already shown stay
        // unchanged.
        if(refresh!=null){
            refresh.finishRefresh();
        }
    }

    /**
     * Public entry for other classes to reload the list with the stored merchantId; it does not
     * start the pull-down animation.
     */
    public void setOnData(){
        mPresenter.onGetData(merchantId,-1);
    }
}
