/*
 * Lists dictionary entries as weekday rows, each with a label and an on or off check image picked
 * from the entry's selectFlag.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.DictListByTypeBean;

import java.util.List;

public class BusinessWeekItemAdapter extends BaseQuickAdapter<DictListByTypeBean, BaseViewHolder> {
    Context mContext;

    public BusinessWeekItemAdapter(List<DictListByTypeBean> data, Context mContext) {
        super(R.layout.activity_business_hours_week_item, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, DictListByTypeBean item) {
        ImageView selectView = helper.getView(R.id.select_img);
        // Setting the image in both branches resets holders that RecyclerView reuses, so a row
        // shows only its current entry's state.
        if(item.isSelectFlag()){
            selectView.setImageResource(R.mipmap.cz_on);
        }else{
            selectView.setImageResource(R.mipmap.cz_off);
        }
        helper.setText(R.id.week_tv,item.getLabel());
    }
}
