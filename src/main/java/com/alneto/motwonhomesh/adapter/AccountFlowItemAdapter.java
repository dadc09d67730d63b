/*
 * Binds account flow entries to rows of a RecyclerView through BaseQuickAdapter. The library calls
 * convert once for each visible row, and convert fills the name, date and amount text views from
 * the entry.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.AccountFlowBean;

import java.util.List;

public class AccountFlowItemAdapter extends BaseQuickAdapter<AccountFlowBean.ListBean, BaseViewHolder> {
    Context mContext;

    public AccountFlowItemAdapter(List<AccountFlowBean.ListBean> data, Context mContext) {
        super(R.layout.activity_account_flow_content_item, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, AccountFlowBean.ListBean item) {
        helper.setText(R.id.name_tv,item.getName());
        helper.setText(R.id.time_tv,item.getDate());
        // Concatenating with an empty string turns the amount into a String, so it is shown as
        // text whatever its numeric type.
        helper.setText(R.id.money_tv,item.getAmount()+"");
    }

}
