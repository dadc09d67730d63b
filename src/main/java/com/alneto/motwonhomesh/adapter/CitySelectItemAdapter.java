/*
 * Lists city names given as plain strings, one text row per name; the adapter keeps the Context it
 * is given, but convert only sets the name text.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;

import java.util.List;

public class CitySelectItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;

    public CitySelectItemAdapter(List<String> data, Context mContext) {
        super(R.layout.activity_city_select_item, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.city_name_tv, item);
    }
}
