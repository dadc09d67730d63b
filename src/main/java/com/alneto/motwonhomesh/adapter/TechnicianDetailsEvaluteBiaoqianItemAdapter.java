/*
 * Binds evaluation tag chips from AddEvaluateBean. The chip text joins the tag's name and count.
 * The select flag switches both the border drawable and the text color between the app color and a
 * secondary text color.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.AddEvaluateBean;

import java.util.List;

public class TechnicianDetailsEvaluteBiaoqianItemAdapter extends BaseQuickAdapter<AddEvaluateBean,BaseViewHolder> {
    Context mContext;
    public TechnicianDetailsEvaluteBiaoqianItemAdapter(List<AddEvaluateBean> data, Context context) {
        super(R.layout.activity_add_evaluated_item, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddEvaluateBean item) {
        TextView conView = helper.getView(R.id.con_tv);

        // A name "A" with nums 3 shows as "A 3".
        conView.setText(item.getName()+" "+item.getNums());

        // Both branches set the background and the color together, so a recycled chip never mixes
        // the selected border with the unselected color.
        if(item.isSelect()){
            conView.setBackgroundResource(R.drawable.shape_border_evaluate_true);
            conView.setTextColor(mContext.getResources().getColor(R.color.app_color));
        }else{
            conView.setBackgroundResource(R.drawable.shape_border_circle_big_bg);
            conView.setTextColor(mContext.getResources().getColor(R.color.text_color2));
        }

    }
}
