/*
 * Shows order cards. Each row loads the technician avatar and the service item photo from
 * UrlAddress.URL plus their paths, fills in the names, length, unit price and total, and sets a
 * status label. The status also decides whether the accept_order_tv button is shown and what it
 * says, and taps on the button go to the screen's child click listener with the row position.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.OrderListBean;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.ImageManager;

import java.util.List;

public class OrderListItemAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    Context mContext;

    public OrderListItemAdapter(List<OrderListBean> data, Context mContext) {
        super(R.layout.fragment_order_list_item, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        // The button is kept in a local so the status branches below can show, hide and relabel
        // it.
        TextView accept = helper.getView(R.id.accept_order_tv);

        helper.addOnClickListener(R.id.accept_order_tv);
        //  技师图像
        ImageView mhead = helper.getView(R.id.avator_img);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getMechanicAvatar(), mhead);
        //  点播项目图像
        ImageView psImage = helper.getView(R.id.photo_img);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getMassageItemPhoto(), psImage);
        //  技师名称
        helper.setText(R.id.techician_name_tv, item.getMechanicName());
        //  点播名称
        helper.setText(R.id.message_name_tv, item.getMassageItemName());
        //  点播时长
        helper.setText(R.id.length_tv, item.getMassageItemLength() + "");
        // The unit price here and the total below are prefixed with the yuan sign and appended as
        // the bean returns them.
        helper.setText(R.id.sing_money_tv, "¥" + item.getMassageItemPrice());
        //  总金额
        helper.setText(R.id.money_tv, "¥" + item.getAmount());
        //  状态
        if (item.getStatus() == 0) {
            // Branches are checked in order; status 0 gets order_text37 and no button.
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text37));
            accept.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text34));
            // Status 1 shows order_text34 with the button labelled order_text06. Visibility is set
            // in every branch, so recycled rows are reset.
            accept.setVisibility(View.VISIBLE);
            accept.setText(mContext.getResources().getString(R.string.order_text06));
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text35));
            accept.setVisibility(View.GONE);
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text36));
            // Status 4, for example, shows order_text36 with the button reading order_text05.
            accept.setVisibility(View.VISIBLE);
            accept.setText(mContext.getResources().getString(R.string.order_text05));
        } else if (item.getStatus() == -2) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text43));
            accept.setVisibility(View.GONE);
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text48));
            // Status 2 shows order_text48 with the button reading order_text23, while statuses 3,
            // -2, 2.5 and 2.6 hide it. A status matching none of the branches leaves the label and
            // the button as the reused row last had them.
            accept.setVisibility(View.VISIBLE);
            accept.setText(mContext.getResources().getString(R.string.order_text23));
        } else if (item.getStatus() == 2.5) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text54));
            accept.setVisibility(View.GONE);
        } else if (item.getStatus() == 2.6) {
            helper.setText(R.id.status_tv, mContext.getResources().getString(R.string.order_text55));
            accept.setVisibility(View.GONE);
        }

    }
}
