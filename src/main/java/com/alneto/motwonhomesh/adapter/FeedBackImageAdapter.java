/*
 * Shows the images picked for feedback in a grid. The string "add" marks the tile that shows the
 * add icon and hides the delete button; any other string is loaded as an image path as it stands,
 * without a URL prefix.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.utils.ImageManager;

import java.util.List;

public class FeedBackImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;
    List<String> data;

    public FeedBackImageAdapter(List<String> data, Context mContext) {
        super(R.layout.activity_feed_back_item, data);
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.image);
        ImageView deleteView = helper.getView(R.id.delete_img);
        // The item must be non-null, since equals is called on it.
        if (item.equals("add")) {
            imageView.setImageResource(R.mipmap.icon_add);
            deleteView.setVisibility(View.GONE);
        } else {
            ImageManager.getInstance().loadImage(mContext, item, imageView);
            deleteView.setVisibility(View.VISIBLE);
        }
        // The delete click is registered on every row, but on the add tile the button is hidden
        // and so cannot be tapped.
        helper.addOnClickListener(R.id.delete_img);
    }
}
