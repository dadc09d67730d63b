/*
 * Shows dictionary entries as selectable tags. Each row shows the entry's label, and its
 * selectFlag picks between a highlighted and a plain border and text color. The flag is only read
 * here, so whatever changes it must refresh the adapter for the row's look to follow.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.DictListByTypeBean;

import java.util.List;

public class AddProjectItemAdapter extends BaseQuickAdapter<DictListByTypeBean, BaseViewHolder> {
    Context mContext;

    public AddProjectItemAdapter(List<DictListByTypeBean> data, Context mContext) {
        super(R.layout.activity_add_project_item, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, DictListByTypeBean item) {
        helper.setText(R.id.name_tv, item.getLabel());
        // Both branches set the background and the color, so a recycled row never keeps the look
        // of the entry it showed before.
        if (item.isSelectFlag()) {
            helper.setBackgroundRes(R.id.name_tv, R.drawable.shape_border_true_bg);
            helper.setTextColor(R.id.name_tv, mContext.getResources().getColor(R.color.text_color4));
        } else {
            helper.setBackgroundRes(R.id.name_tv, R.drawable.shape_border_bg);
            helper.setTextColor(R.id.name_tv, mContext.getResources().getColor(R.color.text_color2));

        }
    }
}
