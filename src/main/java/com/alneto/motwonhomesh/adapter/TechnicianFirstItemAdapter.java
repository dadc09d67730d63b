/*
 * Inflates one technician item layout per String. convert is empty, so row content comes only from
 * view_technicianfirst_item and the data values are ignored.
 */
package com.alneto.motwonhomesh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;

import java.util.List;

/**
 * 技师Item
 */
public class TechnicianFirstItemAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public TechnicianFirstItemAdapter(List<String> data) {
        super(R.layout.view_technicianfirst_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
