/*
 * Shows one avatar per MechanicListBean in the shop-details top strip, loading each image through
 * ImageManager into the layout's rounded image view.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.MechanicListBean;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.ImageManager;

import java.util.List;

public class ShopDetailsHomeTopItemAdapter extends BaseQuickAdapter<MechanicListBean,BaseViewHolder> {
    Context mContext;
    public ShopDetailsHomeTopItemAdapter(List<MechanicListBean> data, Context context) {
        super(R.layout.activity_shop_details_home_top, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MechanicListBean item) {
        RoundedImageView avatorImg = helper.getView(R.id.avator_img);
        // The avatar value is appended directly to UrlAddress.URL, so it is expected to be a path
        // relative to that base.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL+item.getAvatar(),avatorImg);
    }
}
