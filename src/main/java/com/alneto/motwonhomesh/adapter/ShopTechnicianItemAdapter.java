/*
 * Binds technician cards for a shop. Each image view's height is computed from the screen width,
 * then the avatar is loaded into it and the nickname is shown.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.MechanicListBean;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.ImageManager;

import java.util.List;

public class ShopTechnicianItemAdapter extends BaseQuickAdapter<MechanicListBean,BaseViewHolder> {
    Context mContext;
    public ShopTechnicianItemAdapter(List<MechanicListBean> data, Context context) {
        super(R.layout.fragment_shop_technician_item, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MechanicListBean item) {
        ImageView imageview = helper.getView(R.id.item_image);
        ViewGroup.LayoutParams layoutParams = imageview.getLayoutParams();
        // Height = (screen width − 14) / 2 with integer division, so a 1080-pixel screen gives 533
        // and a 1079-pixel one gives 532. Only the height is changed; the width from the layout
        // params stays as it was.
        int width = (CommonUtils.getScreenWidth(BaseApplication.getInstance())-14)/2;
        layoutParams.height=width;
        imageview.setLayoutParams(layoutParams);

        // The avatar path is appended to UrlAddress.URL to form the image address.
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL+item.getAvatar(),imageview);

        helper.setText(R.id.name_tv,item.getNickname());
    }
}
