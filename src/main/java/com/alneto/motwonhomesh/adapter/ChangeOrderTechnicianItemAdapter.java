/*
 * Shows technicians that an order can be moved to. Each row loads the avatar from UrlAddress.URL
 * plus the avatar path, shows the nickname and a mobile number prefixed with a contact label, and
 * exposes a change button.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.TechnicianBean;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.ImageManager;

import java.util.List;

public class ChangeOrderTechnicianItemAdapter extends BaseQuickAdapter<TechnicianBean, BaseViewHolder> {
    Context mContext;

    public ChangeOrderTechnicianItemAdapter(List<TechnicianBean> data, Context mContext) {
        super(R.layout.activity_change_order_technician_item, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicianBean item) {
        ImageView photoImage = helper.getView(R.id.photo_img);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getAvatar(), photoImage);
        helper.setText(R.id.nike_name, item.getNickname());
        helper.setText(R.id.mobile_tv, "联系方式:" + item.getMobile());
        // Registering change_tv lets the screen's child click listener receive taps on that button
        // together with the row position.
        helper.addOnClickListener(R.id.change_tv);
    }
}
