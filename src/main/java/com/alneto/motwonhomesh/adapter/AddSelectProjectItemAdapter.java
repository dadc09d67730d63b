/*
 * Shows dictionary entries as tags, reusing the tag layout of the project picker but always
 * drawing them as chosen.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.DictListByTypeBean;

import java.util.List;

public class AddSelectProjectItemAdapter extends BaseQuickAdapter<DictListByTypeBean, BaseViewHolder> {
    Context mContext;

    public AddSelectProjectItemAdapter(List<DictListByTypeBean> data, Context mContext) {
        super(R.layout.activity_add_project_item, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, DictListByTypeBean item) {

        // The highlighted border is applied without reading selectFlag, so every entry in this
        // list looks selected.
        helper.setBackgroundRes(R.id.name_tv, R.drawable.shape_border_true_bg);
        helper.setText(R.id.name_tv, item.getLabel());
    }
}
