/*
 * Binds each YouhuijuanListBean to one row of the activity_youhuijuan_list_item layout;
 * BaseQuickAdapter calls convert once per row it shows. Taps on delete_tv and update_tv are
 * registered as child clicks, so whoever owns the adapter handles them through its child-click
 * listener, not here.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.YouhuijuanListBean;

import java.util.List;

public class YouhuijuanListItemAdapter extends BaseQuickAdapter<YouhuijuanListBean, BaseViewHolder> {
    Context mContext;
    public YouhuijuanListItemAdapter(List<YouhuijuanListBean> data, Context mContext) {
        super(R.layout.activity_youhuijuan_list_item, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, YouhuijuanListBean item) {
        helper.addOnClickListener(R.id.delete_tv);
        helper.addOnClickListener(R.id.update_tv);
        // Appending "" yields a String whatever type getAmount returns, so the text overload of
        // setText is chosen rather than one that would read a number as a string resource id.
        helper.setText(R.id.yh_money_tv, item.getAmount() + "");
        helper.setText(R.id.cx_name_tv, "满" + item.getOrderAmount() + "减" + item.getAmount() + "优惠券");
        helper.setText(R.id.nums_tv, "发行数：" + item.getNumber() + "    " + "领劵数：" + item.getGetNumber());
        helper.setText(R.id.date_tv, "有效期：" + item.getDays() + "天");
    }
}
