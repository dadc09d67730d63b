/*
 * Shows project cards. For each ProjectBean, convert loads the photo from UrlAddress.URL plus the
 * photo path, writes the name, the price per session and the length in minutes, fills a FlowLayout
 * with the part list, and shows a bottom view only under the last row. The data field holds the
 * same list passed to the superclass and is read to find that last row.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.ProjectBean;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.ImageManager;
import com.alneto.motwonhomesh.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CenterItemAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {
    Context mContext;
    List<ProjectBean> data;

    public CenterItemAdapter(List<ProjectBean> data, Context mContext) {
        super(R.layout.fragment_center_item2, data);
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        ImageView imageView = helper.getView(R.id.image);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getPhoto(), imageView);
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.number_tv, item.getPrice() + "元 / 次");
        helper.setText(R.id.time_tv, item.getLength() + "分钟");
        List<String> mlist = item.getPartList();
        FlowLayout mflow = helper.getView(R.id.flow);
        // The click listener is empty, so tapping a part tag has no effect here.
        mflow.setViews(mlist, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
            }
        });
        View bottomView = helper.getView(R.id.view);
        // With 5 items only the row at adapter position 4 shows the bottom view; every other row
        // hides it, which also resets recycled holders.
        if (helper.getAdapterPosition() == data.size() - 1) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new list of seven fixed tag labels on each call, keeping the repeated entries as
     * they are.
     */
    public List<String> getList() {
        List<String> mList = new ArrayList<>();
        mList.add("全身");
        mList.add("特别舒服");
        mList.add("手法适中");
        mList.add("全身");
        mList.add("伤身");
        mList.add("伤身");
        mList.add("伤身");
        return mList;
    }

}
