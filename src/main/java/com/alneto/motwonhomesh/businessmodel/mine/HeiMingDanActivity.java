/*
 * Shows the merchant's blacklist and lets the user remove entries from it. The list is loaded from
 * the presenter with the stored merchantId and replaced on each onListSuccess. Tapping the cancel
 * control on a row sends that entry's id to onCancelLahei. On success a toast is shown and the
 * list is fetched again from the presenter, so rows change only through a reload.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.HeimingdanItemAdapter;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.HeiMingDanBean;
import com.alneto.motwonhomesh.businessmodel.contract.HeiMingDanContract;
import com.alneto.motwonhomesh.businessmodel.presenter.HeimingDanPresenter;
import com.alneto.motwonhomesh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class HeiMingDanActivity extends BaseActivity<HeimingDanPresenter> implements HeiMingDanContract.heimingdanView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    HeimingdanItemAdapter heimingdanItemAdapter;

    /**
     * Backing list shared with the adapter; refilled in place so that the adapter keeps the same
     * instance.
     */
    List<HeiMingDanBean> heiMingDanBeanList = new ArrayList<>();
    String  merchantId;



    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_heimingdan;
    }

    @Override
    protected void loadData() {

    }
    @Override
    protected void initViews() {
        initTitle(true,  true,"黑名单");
        // Read once here and reused by the reload in onCancelSuccess; an empty string is used when
        // nothing is stored.
        merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId","");
        mPresenter.onGetList(merchantId);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        heimingdanItemAdapter = new HeimingdanItemAdapter(heiMingDanBeanList,mContext);
        recyclerview.setAdapter(heimingdanItemAdapter);
        heimingdanItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by adapter position before the clicked view is checked.
                HeiMingDanBean heiMingDanBean = heiMingDanBeanList.get(position);
                switch (view.getId()){
                    case R.id.cancel_lahei_tv:
                        mPresenter.onCancelLahei( heiMingDanBean.getId());
                        break;
                }
            }
        });
    }

    @Override
    public void onFail() {

    }

    @Override
    protected HeimingDanPresenter onCreatePresenter() {
        return new HeimingDanPresenter(mContext);
    }

    @Override
    public void onListSuccess(List<HeiMingDanBean> list) {
        // Replaces the list contents instead of appending, so a reload never duplicates rows.
        heiMingDanBeanList.clear();
        heiMingDanBeanList.addAll(list);
        heimingdanItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelSuccess() {
        MyToast.s("取消成功");
        // The removed row disappears only when this fresh list arrives, since nothing is removed
        // from the list locally.
        mPresenter.onGetList(merchantId);
    }
}
