/*
 * Binds booking-time cells. Each TimeBean's busy flag picks one of two border backgrounds behind
 * its time text. The adapter-wide selectFlag decides whether every row's root layout takes clicks.
 * setSelectFlag only stores the flag, so rows already on screen keep their old clickability until
 * the host rebinds them, for example through notifyDataSetChanged.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.TimeBean;

import java.util.List;

/**
 * 预约服务时间
 */
public class SetServiceTimeItemAdapter extends BaseQuickAdapter<TimeBean,BaseViewHolder> {
    Context mContext;
    boolean selectFlag;
    public SetServiceTimeItemAdapter(List<TimeBean> data, Context context) {
        super(R.layout.activity_servicetime_item, data);
        mContext=context;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBean item) {
        if(item.isBusyFlag()){
            //选中
            helper.setBackgroundRes(R.id.time_tv,R.drawable.shape_border_true_bg);
        }else{
            //未选中
            helper.setBackgroundRes(R.id.time_tv,R.drawable.shape_border_bg);
        }
        helper.setText(R.id.time_tv,item.getTime());

        LinearLayout rootLv = helper.getView(R.id.root_lv);
        // Both branches set clickability explicitly, so a recycled row never carries over the
        // state it had for an earlier item.
        if(selectFlag){
            rootLv.setClickable(true);
        }else{
            rootLv.setClickable(false);
        }
    }
}
