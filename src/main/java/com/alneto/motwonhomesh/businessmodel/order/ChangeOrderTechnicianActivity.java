/*
 * Lets the user pick a different technician for an order. On start it reads the order id from the
 * launching intent and asks the presenter for the technicians of the merchant id saved in shared
 * preferences. It shows them through an adapter backed by technicianBeanList. Tapping a row's
 * change button sends that technician's id and the order id to the presenter. On success it shows
 * a toast, posts an order event, returns RESULT_OK and closes.
 */
package com.alneto.motwonhomesh.businessmodel.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.ChangeOrderTechnicianItemAdapter;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.TechnicianBean;
import com.alneto.motwonhomesh.bean.eventbus.OrderSucessEventBus;
import com.alneto.motwonhomesh.businessmodel.contract.ChangeTechnicianContract;
import com.alneto.motwonhomesh.businessmodel.presenter.ChangeTechnicianPresenter;
import com.alneto.motwonhomesh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeOrderTechnicianActivity extends BaseActivity<ChangeTechnicianPresenter> implements ChangeTechnicianContract.changeTechnicianView {

    RecyclerView recyclerview;
    ChangeOrderTechnicianItemAdapter adapter;
    /**
     * Shared with the adapter as its backing list, so it is refilled in place rather than
     * replaced.
     */
    List<TechnicianBean> technicianBeanList = new ArrayList<>();
    /**
     * Set from the "orderId" extra in initViews and sent with every change request.
     */
    String orderId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_change_order_technician;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.order_text24));
        orderId = getIntent().getStringExtra("orderId");
        // The presenter takes a list of merchant ids, so the single stored id is wrapped in a
        // one-element list.
        String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        List<String> merchantIdList = new ArrayList<>();
        merchantIdList.add(merchantId);
        mPresenter.onGetListData(merchantIdList, -1);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChangeOrderTechnicianItemAdapter(technicianBeanList, mContext);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which is this same list.
                TechnicianBean technicianBean = technicianBeanList.get(position);
                switch (view.getId()) {
                    case R.id.change_tv:
                        mPresenter.onChangeTechnician(technicianBean.getId(), orderId);
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected ChangeTechnicianPresenter onCreatePresenter() {
        return new ChangeTechnicianPresenter(mContext);
    }

    @Override
    public void onChangeSuccess() {
        MyToast.s(mContext.getResources().getString(R.string.order_text50));
        OrderSucessEventBus orderSucessEventBus=new OrderSucessEventBus();
        orderSucessEventBus.setSucess(true);
        EventBus.getDefault().post(orderSucessEventBus);
        // The result must be set before finish so the caller's onActivityResult receives
        // RESULT_OK.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onTechnicianSuccess(List<TechnicianBean> technicianBeanBeanList) {
        // Clearing and refilling the list the adapter already holds, then notifying it, redraws
        // the rows without building a new adapter.
        technicianBeanList.clear();
        technicianBeanList.addAll(technicianBeanBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int errorCode) {

    }
}
