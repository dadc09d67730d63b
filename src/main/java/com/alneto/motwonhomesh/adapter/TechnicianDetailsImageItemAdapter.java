/*
 * Inflates one technician-details image item per String in the list. convert binds nothing, so the
 * strings are not shown and each row displays only what the layout defines.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;

import java.util.List;

public class TechnicianDetailsImageItemAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    Context mContext;
    public TechnicianDetailsImageItemAdapter(List<String> data, Context context) {
        super(R.layout.activity_technician_details_image_item, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }
}
