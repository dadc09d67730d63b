/*
 * Inner cell adapter for the technician row grids. It inflates fragment_technician_item_item once
 * per String and binds nothing, so the cell count equals the list size and the values are not
 * used.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;

import java.util.List;

public class TechnicianItemItemAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    Context mContext;
    public TechnicianItemItemAdapter(List<String> data, Context context) {
        super(R.layout.fragment_technician_item_item, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
