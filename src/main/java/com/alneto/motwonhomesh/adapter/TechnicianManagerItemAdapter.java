package com.alneto.motwonhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.TechnicianBean;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.CheckUtils;
import com.alneto.motwonhomesh.utils.ImageManager;

import java.util.List;

/**
 * 技师管理列表
 */
public class TechnicianManagerItemAdapter extends BaseQuickAdapter<TechnicianBean,BaseViewHolder> {
    Context mContext;
    public TechnicianManagerItemAdapter(List<TechnicianBean> data, Context context) {
        super(R.layout.activity_technician_manager_item, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TechnicianBean item) {
        // These five ids route clicks to the host's child click listener, which must tell them
        // apart by view id.
        holder.addOnClickListener(R.id.jieyue_tv);
        holder.addOnClickListener(R.id.edit_info_tv);
        holder.addOnClickListener(R.id.project_tv);
        holder.addOnClickListener(R.id.time_tv);
        holder.addOnClickListener(R.id.more_tv);

        RoundedImageView photoImg = holder.getView(R.id.photo_img);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL+item.getAvatar(),photoImg);

        holder.setText(R.id.nike_name,item.getNickname());
        holder.setText(R.id.mobile_tv,"联系方式:"+item.getMobile());
        holder.setText(R.id.city_tv,"服务城市:"+item.getAreaName());
        holder.setText(R.id.location_name_tv,"所在位置:"+item.getPositionName());

        // Only "1" or "1.0" and "0" or "0.0" set a status. Any other value, or an empty or null
        // one, leaves the text empty, so a recycled view does not keep the last status.
        holder.setText(R.id.open_status_tv,"");
        if(CheckUtils.checkStringNoNull(item.getOpenService())){
            if(item.getOpenService().equals("1") || item.getOpenService().equals("1.0")){
                holder.setText(R.id.open_status_tv,"可服务");
            }else if(item.getOpenService().equals("0") || item.getOpenService().equals("0.0")){
                holder.setText(R.id.open_status_tv,"不可服务");
            }
        }

        // Non-popular rows set empty text, so a recycled view does not keep the label.
        if(item.isPopular()){
            holder.setText(R.id.popular_tv,"红牌技师");
        }else{
            holder.setText(R.id.popular_tv,"");
        }
    }
}
