/*
 * Inflates the shop-details top layout once per String in the list. convert binds nothing, so rows
 * show only the layout's own content and the strings are never read.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;

import java.util.List;

public class ShopDetailsHomeItemAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    Context mContext;
    public ShopDetailsHomeItemAdapter(List<String> data, Context context) {
        super(R.layout.activity_shop_details_home_top, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
