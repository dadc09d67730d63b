/*
 * Binds one service project row per ProjectBean for the shop-details page. Each bind sizes the
 * rating bar to the star icon's height, loads the project photo and fills in name, price and
 * duration. It then sets the rating and lays the bean's part list out as tags in a FlowLayout.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.bean.ProjectBean;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.ImageManager;
import com.alneto.motwonhomesh.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsProjectItemAdapter extends BaseQuickAdapter<ProjectBean,BaseViewHolder> {
    Context mContext;
    public ShopDetailsProjectItemAdapter(List<ProjectBean> data, Context context) {
        super(R.layout.activity_shop_details_project_item, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProjectBean item) {
        RatingBar ratingBar = holder.getView(R.id.ratingbar);

        // 设置ratingbar的宽高
        // 获取星星的宽或高
        int height = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_xing_true).getHeight();
        // This cast requires the rating bar's parent in this layout to be a RelativeLayout; any
        // other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = height;

        ratingBar.setLayoutParams(layoutParams);// 重新设置宽高

        ImageView image = holder.getView(R.id.image);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL+item.getPhoto(),image);

        holder.setText(R.id.name_tv,item.getName());
        // With price 98 and length 60, the two texts read "98元 / 次" and "(60分钟)".
        holder.setText(R.id.number_tv,item.getPrice()+"元 / 次");
        holder.setText(R.id.time_tv,"("+item.getLength()+"分钟)");
        // The rating is set to five whatever the bean holds.
        ratingBar.setRating(5.f);

        List<String> partList = item.getPartList();
        FlowLayout flowLayout = holder.getView(R.id.flow);

        // Each string in partList becomes one tag view in the flow layout; tapping a tag triggers
        // no action.
        flowLayout.setViews(partList, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String content) {

            }
        });

    }

    public List<String> getList(){
        List<String> list= new ArrayList<>();
        list.add("全身");
        list.add("特别舒服");
        list.add("手法适中");
        list.add("全身");
        list.add("伤身");
        list.add("伤身");
        list.add("伤身");

        return list;
    }
}
