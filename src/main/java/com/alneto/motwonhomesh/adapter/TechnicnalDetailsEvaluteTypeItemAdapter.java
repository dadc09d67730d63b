/*
 * Binds evaluation-type filter labels from EvaluateTypeBean. Each label shows the name, and the
 * select flag chooses the app color or the normal text color. Both branches set a color, so
 * recycled labels never keep an earlier highlight. Changing the selection means updating the beans
 * and rebinding.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.EvaluateTypeBean;

import java.util.List;

public class TechnicnalDetailsEvaluteTypeItemAdapter extends BaseQuickAdapter<EvaluateTypeBean,BaseViewHolder> {
    Context mContext;
    public TechnicnalDetailsEvaluteTypeItemAdapter(List<EvaluateTypeBean> data, Context context) {
        super(R.layout.fragment_technician_details_evalutetype_item, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateTypeBean item) {

        TextView tv = helper.getView(R.id.con_tv);

        tv.setText(item.getName());

        if(item.isSelect()){
            tv.setTextColor(mContext.getResources().getColor(R.color.app_color));
        }else{
            tv.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
    }
}
