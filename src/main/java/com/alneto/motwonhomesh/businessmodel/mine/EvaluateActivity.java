/*
 * Shows a merchant's customer reviews with two filter rows and a paged review list. On start it
 * asks the presenter for the filter counts (onGetComment) and for the first page of reviews
 * (onGetData). onCommentSuccess builds the four type tabs and the tag chips. onSuccess either
 * replaces the list (when skip is 0) or appends to it. Every filter click and every load-more
 * calls onGetData with the shared service, biaoqian, merchantId, size and skip fields. For that
 * reason, skip has to be reset to 0 before any request that should start a fresh list.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.TechnicianDetailsEaluteContentItemAdapter;
import com.alneto.motwonhomesh.adapter.TechnicianDetailsEvaluteBiaoqianItemAdapter;
import com.alneto.motwonhomesh.adapter.TechnicnalDetailsEvaluteTypeItemAdapter;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.AddEvaluateBean;
import com.alneto.motwonhomesh.bean.CommentContentBean;
import com.alneto.motwonhomesh.bean.CommentNumsDataBean;
import com.alneto.motwonhomesh.bean.EvaluateTypeBean;
import com.alneto.motwonhomesh.businessmodel.contract.TechnicianDetailsEvaluteContract;
import com.alneto.motwonhomesh.businessmodel.order.OrderDetailsActivity;
import com.alneto.motwonhomesh.businessmodel.presenter.TechnicianDetailsEvalutePresenter;
import com.alneto.motwonhomesh.config.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class EvaluateActivity extends BaseActivity<TechnicianDetailsEvalutePresenter> implements TechnicianDetailsEvaluteContract.evaluteListView {

    @BindView(R.id.type_rlv)
    RecyclerView typeRlv;
    @BindView(R.id.biaoqian_rlv)
    RecyclerView biaoqianRlv;
    @BindView(R.id.content_rlv)
    RecyclerView contentRlv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.nodata_lv)
    LinearLayout nodataLv;

    /**
     * Tag chips shown in biaoqianRlv; filled only by onCommentSuccess, with the count text
     * reformatted.
     */
    List<AddEvaluateBean>  biaoqianList = new ArrayList<>();

    TechnicnalDetailsEvaluteTypeItemAdapter technicnalDetailsEvaluteTypeItemAdapter;
    TechnicianDetailsEvaluteBiaoqianItemAdapter technicianDetailsEvaluteBiaoqianItemAdapter;
    TechnicianDetailsEaluteContentItemAdapter technicianDetailsEaluteContentItemAdapter;

    /**
     * Four type tabs whose list position maps to the service code sent to onGetData; filled by
     * onCommentSuccess.
     */
    List<EvaluateTypeBean> typelist = new ArrayList<>();
    List<CommentContentBean> contentList = new ArrayList<>();
    /**
     * Type filter sent to the presenter; stays null until a type tab is clicked, after which it is
     * "", "1", "2" or "3".
     */
    String service = null;
    /**
     * Selected tag name sent with every page request; empty until a chip is clicked.
     */
    String biaoqian = "";
    int size = Constants.SIZE;
    /**
     * Paging offset; 0 means the next onSuccess replaces the list instead of appending to it.
     */
    int skip = 0;
    /**
     * Set only by onRefresh(SmartRefreshLayout), so onSuccess finishes that layout's refresh only
     * after that method has run.
     */
    SmartRefreshLayout homeRefresh;
    String merchantId;



    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_technician_details_evaluate;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        initTitle(true,  true,"评价中心");
        // Falls back to an empty merchantId when none is stored, and that empty id is still sent
        // in both requests below.
        merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId","");
        mPresenter.onGetComment(merchantId);
        mPresenter.onGetData(service,biaoqian, merchantId,size,skip);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            }
        });
        // Pull-to-refresh is switched off here, which leaves load-more as this layout's only
        // gesture.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // Advances the offset by one page, e.g. with size 10 the load-more calls request
                // skip 10, 20, 30.
                skip = skip+size;
                mPresenter.onGetData(service,biaoqian,merchantId,size,skip);

            }
        });


        typeRlv.setLayoutManager(new GridLayoutManager(mContext, 4));
        technicnalDetailsEvaluteTypeItemAdapter = new TechnicnalDetailsEvaluteTypeItemAdapter(typelist, mContext);
        typeRlv.setAdapter(technicnalDetailsEvaluteTypeItemAdapter);
        technicnalDetailsEvaluteTypeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every tab before marking the clicked one, so exactly one tab shows as
                // selected.
                for (EvaluateTypeBean bean : typelist) {
                    bean.setSelect(false);
                }
                EvaluateTypeBean bean = typelist.get(position);
                bean.setSelect(true);
                typelist.set(position, bean);
                technicnalDetailsEvaluteTypeItemAdapter.notifyDataSetChanged();
                // Position follows the order of the tabs added in onCommentSuccess: 0 clears the
                // filter and 1 to 3 send codes "1" to "3".
                if(position == 0){
                    service = "";
                }
                if(position == 1){
                    service = "1";
                }
                if(position == 2){
                    service = "2";
                }
                if(position == 3){
                    service = "3";
                }

                // Resetting the offset makes onSuccess clear the old reviews and toggle the empty
                // view, instead of appending the filtered results to them.
                skip = 0;
                mPresenter.onGetData(service,biaoqian, merchantId,size,skip);
            }
        });


        biaoqianRlv.setLayoutManager(new GridLayoutManager(mContext, 3));
        technicianDetailsEvaluteBiaoqianItemAdapter = new TechnicianDetailsEvaluteBiaoqianItemAdapter(biaoqianList, mContext);
        biaoqianRlv.setAdapter(technicianDetailsEvaluteBiaoqianItemAdapter);
        technicianDetailsEvaluteBiaoqianItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (AddEvaluateBean bean : biaoqianList) {
                    bean.setSelect(false);
                }
                AddEvaluateBean bean = biaoqianList.get(position);
                bean.setSelect(true);
                biaoqianList.set(position, bean);
                technicianDetailsEvaluteBiaoqianItemAdapter.notifyDataSetChanged();
                // The tag is combined with the current service filter rather than replacing it.
                biaoqian = bean.getName();

                skip = 0;
                mPresenter.onGetData(service,biaoqian,merchantId,size,skip);
            }
        });


        // Turned off so the list scrolls along with the enclosing layout instead of handling
        // nested scrolling itself.
        contentRlv.setNestedScrollingEnabled(false);
        contentRlv.setLayoutManager(new LinearLayoutManager(mContext));
        technicianDetailsEaluteContentItemAdapter = new TechnicianDetailsEaluteContentItemAdapter(contentList, mContext);
        contentRlv.setAdapter(technicianDetailsEaluteContentItemAdapter);
        technicianDetailsEaluteContentItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.select_order_tv:
                        Intent intent = new Intent(mContext,OrderDetailsActivity.class);
                        // Opens the order the clicked review belongs to, passing its order id
                        // under the "id" extra.
                        intent.putExtra("id",contentList.get(position).getOrderId());
                        EvaluateActivity.this.startActivity(intent);
                        break;
                    case R.id.zan_lv:
                        // Only swaps the icon on the clicked row; no request is made and the bean
                        // is not changed.
                        ImageView img = view.findViewById(R.id.zan_img);
                        img.setImageResource(R.mipmap.zan_true);
                        break;


                }
            }
        });


    }
    /**
     * Reloads the first page and keeps the given layout so that onSuccess can finish its refresh
     * animation.
     */
    public void onRefresh(SmartRefreshLayout homeRefresh) {
        skip = 0;
        this.homeRefresh = homeRefresh;
        mPresenter.onGetData(service,biaoqian, merchantId,size,skip);
    }


    @Override
    protected TechnicianDetailsEvalutePresenter onCreatePresenter() {
        return new TechnicianDetailsEvalutePresenter(mContext);
    }


    @Override
    public void onFail() {

    }

    @Override
    public void onSuccess(List<CommentContentBean> list) {
        // First page: drop the old rows, then show either the list or the no-data view depending
        // on whether this page is empty.
        if(skip == 0 ){
            contentList.clear();
            if (homeRefresh != null) {
                homeRefresh.finishRefresh();
            }
            if(list.size()>0){
                nodataLv.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }else{
                nodataLv.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        }else{
            // Later page: only the load-more spinner is stopped, and an empty page leaves the
            // current rows and visibility unchanged.
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }



        contentList.addAll(list);
        technicianDetailsEaluteContentItemAdapter.notifyDataSetChanged();

    }

    @Override
    public void onCommentSuccess(CommentNumsDataBean commentNumsDataBean, List<AddEvaluateBean> list) {
        // Tabs are added in a fixed order (all, with content, positive, negative) that the type
        // click handler relies on; each label shows its count in parentheses.
        typelist.add(new EvaluateTypeBean(true,"全部("+commentNumsDataBean.getTotal()+")",commentNumsDataBean.getTotal()+""));
        typelist.add(new EvaluateTypeBean(false,"有内容("+commentNumsDataBean.getContent()+")",commentNumsDataBean.getContent()+""));
        typelist.add(new EvaluateTypeBean(false,"好评("+commentNumsDataBean.getPositive()+")",commentNumsDataBean.getPositive()+""));
        typelist.add(new EvaluateTypeBean(false,"差评("+commentNumsDataBean.getNegative()+")",commentNumsDataBean.getNegative()+""));
        technicnalDetailsEvaluteTypeItemAdapter.notifyDataSetChanged();
        // No grouping and up to 11 fraction digits, so a count such as "5.0" shows as "5" and
        // "2.50" as "2.5"; a non-numeric count makes parseDouble throw NumberFormatException.
        DecimalFormat df1 = new DecimalFormat("###################.###########");
        for(AddEvaluateBean bean : list){
            biaoqianList.add(new AddEvaluateBean(false,bean.getName(),df1.format(Double.parseDouble(bean.getNums()))));
        }
         technicianDetailsEvaluteBiaoqianItemAdapter.notifyDataSetChanged();
    }
}
