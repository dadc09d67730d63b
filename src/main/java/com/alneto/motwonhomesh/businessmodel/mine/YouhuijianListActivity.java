/*
 * Lists a merchant's YouhuijuanListBean items in a RecyclerView and lets the user edit, delete or
 * add them. onResume fetches the list with the merchant id from shared preferences, so the screen
 * reloads each time it returns to the front. onGetListSuccess refills the shared backing list in
 * place and notifies the adapter. Edit opens AddYouhuijuanActivity with the item as a parcelable,
 * and delete calls the presenter and reloads on success.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.YouhuijuanListItemAdapter;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.YouhuijuanListBean;
import com.alneto.motwonhomesh.businessmodel.contract.YouhuijuanListContract;
import com.alneto.motwonhomesh.businessmodel.presenter.YouhuijuanListPresenter;
import com.alneto.motwonhomesh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

public class YouhuijianListActivity extends BaseActivity<YouhuijuanListPresenter> implements YouhuijuanListContract.youhuijuanListView {

    RecyclerView recyclerview;

    TextView addYouhuijuan;

    YouhuijuanListItemAdapter youhuijuanListItemAdapter;

    /**
     * Handed to the adapter at creation, so it must be changed in place rather than reassigned for
     * the adapter to show updates.
     */
    List<YouhuijuanListBean> youhuijuanListBeans = new ArrayList<>();

    String merchantId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_youhuijuan_list;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        initTitle(true, true, "优惠券设置");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        youhuijuanListItemAdapter = new YouhuijuanListItemAdapter(youhuijuanListBeans, mContext);
        recyclerview.setAdapter(youhuijuanListItemAdapter);
        youhuijuanListItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read before the switch so both row buttons act on the same bean at that
                // position.
                YouhuijuanListBean bean = youhuijuanListBeans.get(position);

                switch (view.getId()) {
                    case R.id.update_tv:
                        Intent intent = new Intent(mContext, AddYouhuijuanActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("youhuijuanBean",bean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.delete_tv:

                        // Deletes by id; the list reloads only in onDelSuccess, so the row stays
                        // visible until the presenter reports success.
                        mPresenter.onDelData(bean.getId());
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the fetch uses the id currently stored; an empty default
        // still sends a request.
        merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        mPresenter.onGetList(merchantId);
    }

    @Override
    protected YouhuijuanListPresenter onCreatePresenter() {
        return new YouhuijuanListPresenter(mContext);
    }

    /**
     * The view binding wires the add button here; unlike the edit path, it starts
     * AddYouhuijuanActivity with no bean.
     */
    public void onClick() {
        startActivity(new Intent(mContext, AddYouhuijuanActivity.class));
    }

    @Override
    public void onGetListSuccess(List<YouhuijuanListBean> beans) {
        // Clear followed by addAll keeps the adapter's list reference, and an empty result empties
        // the screen.
        youhuijuanListBeans.clear();
        youhuijuanListBeans.addAll(beans);
        youhuijuanListItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelSuccess() {
        MyToast.s("删除成功");
        mPresenter.onGetList(merchantId);
    }

    @Override
    public void onFail() {

    }
}
