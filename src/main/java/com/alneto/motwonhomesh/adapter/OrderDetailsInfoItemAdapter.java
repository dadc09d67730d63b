/*
 * Shows an order's log entries as a list of steps. Each row gets a title chosen from the entry's
 * status and shows the entry's creation date.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.OrderDetailsBean;

import java.util.List;

public class OrderDetailsInfoItemAdapter extends BaseQuickAdapter<OrderDetailsBean.OrderLogListBean, BaseViewHolder> {
    Context mContext;

    public OrderDetailsInfoItemAdapter(List<OrderDetailsBean.OrderLogListBean> data, Context mContext) {
        super(R.layout.activity_order_details_info_item, data);
        this.mContext = mContext;

    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.OrderLogListBean item) {
        // Status codes map to strings: 0 to order_text38, 1 to order_text39, -2 to order_text42, 3
        // to order_text41, 4 to order_text40, 2 to order_text49, 2.5 to order_text56 and 2.6 to
        // order_text57. A status that matches no branch leaves name_tv unchanged, so a reused row
        // keeps its previous title.
        if (item.getStatus() == 0) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text38));
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text39));
        } else if (item.getStatus() == -2) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text42));
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text41));
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text40));
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text49));
        } else if (item.getStatus() == 2.5) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text56));
        } else if (item.getStatus() == 2.6) {
            helper.setText(R.id.name_tv, mContext.getResources().getString(R.string.order_text57));
        }
        // The creation date is shown as the bean returns it, with no formatting applied here.
        helper.setText(R.id.time_tv, item.getCreateDate());
    }
}
