/*
 * Lists users from HeiMingDanBean entries. Each row shows the user's nickname and mobile number,
 * loads an avatar from UrlAddress.URL plus the avatar path, and carries a cancel_lahei_tv button.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.HeiMingDanBean;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.ImageManager;

import java.util.List;

public class HeimingdanItemAdapter extends BaseQuickAdapter<HeiMingDanBean, BaseViewHolder> {
    Context mContext;

    public HeimingdanItemAdapter(List<HeiMingDanBean> data, Context mContext) {
        super(R.layout.activity_heimingdan_item, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, HeiMingDanBean item) {
        // Taps on cancel_lahei_tv are forwarded to the screen's child click listener with the row
        // position, where the entry is handled.
        helper.addOnClickListener(R.id.cancel_lahei_tv);
        helper.setText(R.id.nike_tv, item.getUserNickname());
        helper.setText(R.id.mobile_tv, item.getUserMobile());
        ImageView mPhoto = helper.getView(R.id.photo_img);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getUserAvatar(), mPhoto);
    }
}
