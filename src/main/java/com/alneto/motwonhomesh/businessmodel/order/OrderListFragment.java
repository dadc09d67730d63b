/*
 * Shows one paged list of orders for a type given at creation, loading pages through an
 * OrderPresenter and reacting to its callbacks. skip holds the offset of the page in flight:
 * refresh and order deletion reset it to 0, load-more adds Constants.SIZE, and
 * onGetOrderListSuccess uses it to choose between replacing and appending to list, which the
 * adapter shares. A tap on an item's accept view acts by order status. It either opens a
 * confirmation popup, whose confirm button runs the action remembered in operateFlag on
 * orderSelectBean, or opens the technician-change screen.
 */
package com.alneto.motwonhomesh.businessmodel.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.OrderListItemAdapter;
import com.alneto.motwonhomesh.base.BaseFragment;
import com.alneto.motwonhomesh.bean.OrderListBean;
import com.alneto.motwonhomesh.businessmodel.MainActivity;
import com.alneto.motwonhomesh.businessmodel.contract.OrderContract;
import com.alneto.motwonhomesh.businessmodel.presenter.OrderPresenter;
import com.alneto.motwonhomesh.config.Constants;
import com.alneto.motwonhomesh.popupwindow.DialogPopwindow;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment<OrderPresenter> implements OrderContract.orderView {

    RecyclerView recyclerview;
    SmartRefreshLayout refresh;
    OrderListItemAdapter adapter;
    ZLoadingDialog dialog;
    LinearLayout nodataLv;
    LinearLayout rootLv;
    DialogPopwindow dialogPopwindow;
    OrderListBean orderSelectBean;
    /**
     * Order status filter from the arguments. -1 sends an empty filter string to the presenter;
     * any other value is sent as its decimal text.
     */
    int type;
    List<OrderListBean> list = new ArrayList<>();
    /**
     * Offset of the most recently requested page; 0 means the first page.
     */
    int skip = 0;
    private int operateFlag = 1;//1表示接单  2表示删除订单
    /**
     * Number of orders currently held when type is 1, passed to MainActivity as the order badge
     * count.
     */
    private int noReceiverNum = 0;

    /**
     * Puts type in the arguments bundle, which initViews reads. Fragments must therefore be made
     * here for getArguments to be non-null.
     */
    public static OrderListFragment newInstance(int type) {
        OrderListFragment newFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initViews() {
        type = getArguments().getInt("type");
        refresh.autoRefresh();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on list itself, so clear and addAll on list followed by
        // notifyDataSetChanged are what update the screen.
        adapter = new OrderListItemAdapter(list, mContext);
        recyclerview.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 before the request makes onGetOrderListSuccess replace the list
                // instead of appending to it.
                skip = 0;
                if (type == -1) {
                    mPresenter.onOrderListData(skip, "");
                } else {
                    mPresenter.onOrderListData(skip, type + "");
                }

            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advances by one page; with a page size of 10, for example, the offsets run 0,
                // 10, 20. onFail steps back if the request fails with code 0.
                skip = skip + Constants.SIZE;
                if (type == -1) {
                    mPresenter.onOrderListData(skip, "");
                } else {
                    mPresenter.onOrderListData(skip, type + "");
                }

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, which holds because the adapter shows list item
                // for item.
                OrderListBean orderListBean = list.get(position);
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("id", orderListBean.getId());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored for the popup's confirm button, which acts on it later in
                // onClickListener.
                orderSelectBean = list.get(position);
                switch (view.getId()) {
                    case R.id.accept_order_tv:
                        // Status 1 asks to confirm accepting, 2 opens
                        // ChangeOrderTechnicianActivity with the order id, and 4 asks to confirm
                        // deletion; other statuses do nothing. operateFlag is set just after the
                        // popup is shown, which works because it is read only when the confirm
                        // button is tapped.
                        if (orderSelectBean.getStatus() == 1) {//1等待接单
                            dialogPopwindow = new DialogPopwindow(mContext,onClickListener,
                                    mContext.getResources().getString(R.string.order_text44),
                                    mContext.getResources().getString(R.string.cancel),
                                    mContext.getResources().getString(R.string.home_text06));
                            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                            operateFlag = 1;
                        } else if (orderSelectBean.getStatus() == 2) {
                            Intent intent = new Intent(mContext, ChangeOrderTechnicianActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderSelectBean.getId());
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 0);
                        } else if (orderSelectBean.getStatus() == 4) {
                            dialogPopwindow = new DialogPopwindow(mContext,onClickListener,
                                    mContext.getResources().getString(R.string.order_text52),
                                    mContext.getResources().getString(R.string.cancel),
                                    mContext.getResources().getString(R.string.home_text06));
                            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                            operateFlag = 2;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shared by both confirmation popups. Cancel only closes the popup; confirm shows a loading
     * dialog, starts the remembered action for orderSelectBean and closes the popup. The loading
     * dialog is closed again in onReceiveOrderSuccess, onDelOrderSuccess or onFail.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    if (operateFlag == 1) {
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.order_text51));
                        mPresenter.onReceiveOrder(orderSelectBean.getId());
                    } else if (operateFlag == 2) {
                        dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.order_text51));
                        mPresenter.onDelOrder(orderSelectBean.getId());
                    }
                    dialogPopwindow.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void updateViews() {

    }

    @Override
    protected OrderPresenter onCreatePresenter() {
        return new OrderPresenter(mContext);
    }

    /**
     * Called with one page of orders. On the first page (skip 0) the old items are cleared, and
     * the empty-state view swaps with the list depending on whether the page is empty. Later pages
     * only stop the load-more indicator and leave the empty-state view as it was.
     */
    @Override
    public void onGetOrderListSuccess(List<OrderListBean> data) {
        if (skip == 0) {
            list.clear();
            if (refresh != null) {
                refresh.finishRefresh();
            }
            if (data.size() == 0) {
                nodataLv.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            } else {
                nodataLv.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }
        } else {
            if (refresh != null) {
                refresh.finishLoadmore();
            }
        }
        list.addAll(data);
        adapter.notifyDataSetChanged();
        // The badge counts every loaded item, not just the last page: pages of 10 and 3 give 13.
        if (type == 1) {
            noReceiverNum = list.size();
            ((MainActivity)getActivity()).setOrderMessageNum(noReceiverNum);
        }
    }

    @Override
    public void onFail(int code) {
        // Closes any loading dialog left from an accept or delete request, whatever the code.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Only code 0 stops the refresh and load-more indicators. A failed load-more steps back,
        // so the same page is asked for again.
        if (code == 0) {
            if (skip == 0) {
                refresh.finishRefresh();
            } else {
                // For example, a load-more that moved skip from 10 to 20 and failed returns it to
                // 10, so the next load-more asks for 20 again.
                skip = skip - Constants.SIZE;
                refresh.finishLoadmore();
            }
        }
    }

    /**
     * The list is not reloaded here; refreshing is left to MainActivity.refreshOrder.
     */
    @Override
    public void onReceiveOrderSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        ((MainActivity)getActivity()).refreshOrder();
    }

    @Override
    public void onDelOrderSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }

        // Reloads from the first page, so the deleted order disappears once the new data replaces
        // list.
        skip = 0;
        if (type == -1) {
            mPresenter.onOrderListData(skip, "");
        } else {
            mPresenter.onOrderListData(skip, type + "");
        }
    }

    /**
     * Reloads the first page on request from outside the fragment. When mPresenter is still null,
     * the call only resets skip.
     */
    public void onRefreshData(){
        skip = 0;
        if (type == -1) {
            if(mPresenter != null){
                mPresenter.onOrderListData(skip, "");
            }

        } else {
            if(mPresenter != null) {
                mPresenter.onOrderListData(skip, type + "");
            }

        }
    }
}
