/*
 * Binds one comment row per CommentContentBean on the technician details page. Each row gets a
 * star rating, the author's avatar and nickname or an anonymous placeholder, the comment text with
 * a fallback, and the date. The like area and the select-for-booking text are registered as child
 * click targets, so the host's child click listener gets those taps and must tell them apart by
 * view id.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.CommentContentBean;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.CheckUtils;
import com.alneto.motwonhomesh.utils.ImageManager;
import com.alneto.motwonhomesh.view.CircleImageView;

import java.util.List;

public class TechnicianDetailsEaluteContentItemAdapter extends BaseQuickAdapter<CommentContentBean,BaseViewHolder> {
    Context mContext;
    public TechnicianDetailsEaluteContentItemAdapter(List<CommentContentBean> data, Context context) {
        super(R.layout.fragment_technician_details_evalute_content_item, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentContentBean item) {
        RatingBar ratingBar = holder.getView(R.id.ratingbar);

        // 设置ratingbar的宽高
        // 获取星星的宽或高
        int height = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_xing_true).getHeight();
        // This cast only works while the bar's parent is a LinearLayout; any other parent type
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = height;

        ratingBar.setLayoutParams(layoutParams);// 重新设置宽高

        ratingBar.setRating(item.getStar());

        holder.addOnClickListener(R.id.zan_lv);

        CircleImageView photo=holder.getView(R.id.photo_img);

        // Anonymous comments hide the author's avatar and nickname. getCreateBy() must not be null
        // for the others, because both are read from it.
        if(item.isAnonymous()){
            // A recycled row may still be loading another author's avatar.
            Glide.with(mContext).clear(photo);
            photo.setImageResource(R.mipmap.icon_default_photo);
            holder.setText(R.id.nike_name_tv,"匿名用户");
        }else{
            ImageManager.getInstance().loadImage(mContext,UrlAddress.URL+item.getCreateBy().getAvatar(),photo,R.mipmap.icon_default_photo,R.mipmap.icon_default_photo);
            holder.setText(R.id.nike_name_tv,item.getCreateBy().getNickname());
        }

        // Empty or missing text falls back to a sentence built from the star value concatenated
        // as-is; a star of 4 gives "用户未评价，但是给了4星好评".
        if(CheckUtils.checkStringNoNull(item.getContent())){
            holder.setText(R.id.content_tv,item.getContent());
        }else{
            holder.setText(R.id.content_tv,"用户未评价，但是给了"+item.getStar()+"星好评");
        }

        // The date string is shown exactly as the bean holds it, with no formatting.
        holder.setText(R.id.date_tv,item.getCreateDate());

        //选为预约
        holder.addOnClickListener(R.id.select_order_tv);
    }
}
