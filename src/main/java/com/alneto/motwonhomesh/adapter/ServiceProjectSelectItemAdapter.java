/*
 * Shows projects as a checkable list. Each row repeats CenterItemAdapter's card (photo, name,
 * price per session, minutes, part tags, and a bottom view under the last row) and adds a check
 * image driven by checkFlag. Taps on check_lv reach the screen's child click listener with the row
 * position, and the adapter itself never changes checkFlag.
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

import java.util.List;

public class ServiceProjectSelectItemAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {
    Context mContext;
    List<ProjectBean> data;

    public ServiceProjectSelectItemAdapter(List<ProjectBean> data, Context mContext) {
        super(R.layout.activity_service_select_project_item, data);
        this.mContext = mContext;
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {

        ImageView selectView = helper.getView(R.id.check_img);
        // Both branches set the image, so a reused holder shows only the current project's check
        // state.
        if(item.isCheckFlag()){
            selectView.setImageResource(R.mipmap.icon_check);
        }else{
            selectView.setImageResource(R.mipmap.icon_no_check);
        }

        ImageView imageView = helper.getView(R.id.image);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL + item.getPhoto(), imageView);
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.number_tv, item.getPrice() + "元 / 次");
        helper.setText(R.id.time_tv, item.getLength() + "分钟");
        List<String> mlist = item.getPartList();
        FlowLayout mflow = helper.getView(R.id.flow);
        // The tag click listener is empty, so part tags do nothing when tapped.
        mflow.setViews(mlist, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {

            }
        });
        View bottomView = helper.getView(R.id.view);
        // Compares with the size of the list held in data, which is the same list given to the
        // superclass; with 3 projects only position 2 shows the bottom view.
        if (helper.getAdapterPosition() == data.size() - 1) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.check_lv);
    }

}
