/*
 * Binds sort menu entries from SortBean. Each row shows the name and colors it with text_color4
 * when the bean's select flag is set, or text_color2 otherwise. Selection state lives in the
 * beans, so to move the highlight the host must update them and rebind.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.SortBean;

import java.util.List;

public class TechnicianSecondItemAdapter extends BaseQuickAdapter<SortBean,BaseViewHolder> {
    Context mContext;
    public TechnicianSecondItemAdapter(List<SortBean> data, Context context) {
        super(R.layout.activity_technician_menu_top, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SortBean item) {
        holder.setText(R.id.name_tv,item.getName());
        if(item.isSelectFlag()){
            holder.setTextColor(R.id.name_tv,mContext.getResources().getColor(R.color.text_color4));
        }else{
            holder.setTextColor(R.id.name_tv,mContext.getResources().getColor(R.color.text_color2));
        }
    }
}
