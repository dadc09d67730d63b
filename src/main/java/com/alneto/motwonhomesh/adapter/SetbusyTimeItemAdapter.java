/*
 * Binds busy-time cells from TimeBean: the busy flag chooses the highlighted or the plain border
 * background for the time text, and then the time string is shown. Unlike the booking adapter, it
 * has no click gating.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.TimeBean;

import java.util.List;

/**
 * 忙态时间
 */
public class SetbusyTimeItemAdapter extends BaseQuickAdapter<TimeBean,BaseViewHolder> {
    Context mContext;
    public SetbusyTimeItemAdapter(List<TimeBean> data, Context context) {
        super(R.layout.fragment_setbusytime_item, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBean item) {
        // The background is set in both branches, so recycled rows never show a stale highlight.
        if(item.isBusyFlag()){
            //选中
            helper.setBackgroundRes(R.id.time_tv,R.drawable.shape_border_true_bg);
        }else{
            //未选中
            helper.setBackgroundRes(R.id.time_tv,R.drawable.shape_border_bg);
        }
        helper.setText(R.id.time_tv,item.getTime());
    }
}
