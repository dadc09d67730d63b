/*
 * Shows the merchant's technicians in a paged, pull-to-refresh list with a search box, plus a
 * per-row action that asks the presenter to remove a technician after a confirmation popup. Every
 * request goes through mPresenter with a one-element list holding the merchant id read from shared
 * preferences. Results come back through the technicianView callbacks: onSuccess for pages,
 * onSearchSuccess for searches, onSecedeSuccess for removals and onFail for errors. skip and size
 * are the paging state shared by the refresh, load-more, search-reset and removal paths, and skip
 * 0 marks a fresh first page. The text of searchTv also serves as the search/reset mode flag.
 */
package com.alneto.motwonhomesh.businessmodel.main_fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.TechnicianManagerItemAdapter;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.base.BaseFragment;
import com.alneto.motwonhomesh.bean.CityBean;
import com.alneto.motwonhomesh.bean.TechnicianBean;
import com.alneto.motwonhomesh.businessmodel.contract.TechnicianContract;
import com.alneto.motwonhomesh.businessmodel.presenter.TechnicianPresenter;
import com.alneto.motwonhomesh.config.Constants;
import com.alneto.motwonhomesh.popupwindow.DialogPopwindow;
import com.alneto.motwonhomesh.utils.CheckUtils;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class TechnicianFragment extends BaseFragment<TechnicianPresenter> implements TechnicianContract.technicianView {
    RecyclerView recyclerview;
    SmartRefreshLayout refresh;
    EditText searchEt;
    TextView searchTv;
    /**
     * Page length; every list request asks for size items starting at skip.
     */
    int size = Constants.SIZE;
    /**
     * Offset of the page last requested. With size 10, a refresh asks for 0 and each load-more for
     * 10, 20 and so on; onSuccess and onFail read it to tell which kind of load ended.
     */
    int skip = 0;
    /**
     * The rows the adapter shows; pages are appended, while refresh, reset and removal clear it
     * before asking again.
     */
    List<TechnicianBean> technicianBeanList = new ArrayList<>();
    TechnicianManagerItemAdapter adapter;
    LinearLayout rootLv;
    LinearLayout nodataLv;
    /**
     * Progress dialog for a removal request; onSecedeSuccess or onFail with a non-zero code
     * dismisses it.
     */
    ZLoadingDialog dialog;
    /**
     * Holds the merchant id added in initViews and is the first argument of every presenter
     * request here.
     */
    List<String> mechantList = new ArrayList<>();
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_technician;
    }

    @Override
    protected TechnicianPresenter onCreatePresenter() {
        return new TechnicianPresenter(mContext);
    }

    @Override
    protected void initViews() {
        // 获取商家id
        String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        mechantList.add(merchantId);
        // The first page is meant to come from this refresh, through the OnRefreshListener set
        // below: clear the list, reset skip to 0, request.
        refresh.autoRefresh();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given technicianBeanList itself, and every later change mutates that same
        // list and then calls notifyDataSetChanged.
        adapter = new TechnicianManagerItemAdapter(technicianBeanList, mContext);
        recyclerview.setAdapter(adapter);
        //刷新加载
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request means onSuccess with skip 0 starts from an empty
                // list instead of appending to old rows.
                technicianBeanList.clear();
                skip = 0;
                mPresenter.onGetListData(mechantList, skip, size,"","");
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // skip moves forward before the request; onFail steps it back if the page fails.
                skip += size;
                mPresenter.onGetListData(mechantList, skip, size,"","");
            }
        });
        //搜索
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; blank text is ignored.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    String content = searchEt.getText().toString();
                    if(CheckUtils.checkStringNoNull(content)){
                        mPresenter.onGetSearchData(mechantList, content);
                        // The order_text28 label switches searchTv into reset mode.
                        searchTv.setText(mContext.getResources().getString(R.string.order_text28));
                    }
                }
                // Returning false leaves the action unconsumed, so the input method's default
                // handling still runs.
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit makes the label order_text27 again; a search sent turns it into
                // order_text28. The click handler below reads this label as its mode.
                searchTv.setText(mContext.getResources().getString(R.string.order_text27));
            }
        });
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label picks the mode: order_text27 means search, any other text means go
                // back to the normal list.
                if (searchTv.getText().toString().equals(mContext.getResources().getString(R.string.order_text27))) {
                    String content = searchEt.getText().toString();
                    if(CheckUtils.checkStringNoNull(content)){
                        mPresenter.onGetSearchData(mechantList, content);
                        searchTv.setText(mContext.getResources().getString(R.string.order_text28));
                    }
                } else {
                    // Clearing the text fires afterTextChanged, which restores order_text27, so
                    // the next click searches again.
                    searchEt.setText("");
                    CommonUtils.hideSoftKeyboard(mContext, searchEt);
                    technicianBeanList.clear();
                    skip = 0;
                    // Reloads page one the way a pull-to-refresh does; onSuccess takes the skip 0
                    // branch and chooses the empty-state view.
                    mPresenter.onGetListData(mechantList, skip, size,"","");
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded for every child click before the id check; only a jieyue_tv click goes
                // on to use it, through the confirmation popup.
                secedId=technicianBeanList.get(position).getId();
                if(view.getId()==R.id.jieyue_tv){
                    dialogPopwindow = new DialogPopwindow(
                            mContext, onClickListener,
                            mContext.getResources().getString(R.string.shop_text101),
                            mContext.getResources().getString(R.string.cancel),
                            mContext.getResources().getString(R.string.home_text06));
                    // rootLv only anchors the popup; Gravity.CENTER with 0,0 offsets centres it in
                    // the window.
                    dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER,
                            0,0);
                }
            }
        });

    }
    DialogPopwindow dialogPopwindow;
    @Override
    protected void updateViews() {

    }
    /**
     * Id of the technician from the last child click; the sure_tv button sends it with the removal
     * request.
     */
    String secedId="";
    @Override
    public void onSuccess(List<TechnicianBean> data) {
        // skip 0 means this answers a refresh or a reset, so only then is the empty-state view
        // chosen; an empty later page just ends the load-more.
        if(skip==0){
            // The view binding's unbind sets refresh to null, so a reply arriving after that skips
            // this call.
            if(refresh!=null){
                refresh.finishRefresh();
            }
            if(data.size()==0){
                nodataLv.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }else{
                nodataLv.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }
        }else{
            if(refresh!=null){
                refresh.finishLoadmore();
            }
        }
        // Appended in both branches; after a refresh the list was cleared before the request, so
        // the first page starts it afresh.
        technicianBeanList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchSuccess(List<TechnicianBean> data) {
        // With no match the current rows stay and only a toast is shown.
        if(data!=null&&data.size()>0){
            // Search results replace the whole list; skip keeps its current value.
            technicianBeanList.clear();
            technicianBeanList.addAll(data);
            adapter.notifyDataSetChanged();
        }else{
            MyToast.s(mContext.getResources().getString(R.string.shop_text121));
        }
    }

    @Override
    public void onSecedeSuccess() {
        if(dialog!=null){
            dialog.dismiss();
        }
        MyToast.s(mContext.getResources().getString(R.string.shop_text120));
        // Reloads from the first page so the list is rebuilt after the removal.
        technicianBeanList.clear();
        skip = 0;
        mPresenter.onGetListData(mechantList, skip, size,"","");
    }

    /*设为人气成功*/
    @Override
    public void onSetPopularSuccess() {

    }

    /*开启客户服务成功*/
    @Override
    public void onOpenServiceSuccess() {

    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The ids belong to the popup's two buttons; this listener is passed to every
            // DialogPopwindow created in the child-click handler.
            switch (v.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    dialogPopwindow.dismiss();
                    // Kept in dialog so that onSecedeSuccess or onFail can dismiss it later.
                    dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.order_text51));
                    // Sends secedId as set by the most recent child click.
                    mPresenter.onSecedeMechnician(secedId);
                    break;
            }
        }
    };

    @Override
    public void onFail(int code) {
        // Code 0 ends the refresh or load-more in progress and undoes a load-more's page step. Any
        // other code only dismisses the progress dialog.
        if (code == 0) {
            // skip 0 means the failed request was a first page, so there is no offset to step
            // back.
            if (skip == 0) {
                if(refresh!=null){
                    refresh.finishRefresh();
                }
            } else {
                // The failed page is asked for again on the next load-more.
                skip -= size;
                if(refresh!=null){
                    refresh.finishLoadmore();
                }
            }
        } else {
            // Covers a failed removal; dialog is null if no removal has been started yet.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onListSuccess(CityBean.DataBean content) {

    }

}
