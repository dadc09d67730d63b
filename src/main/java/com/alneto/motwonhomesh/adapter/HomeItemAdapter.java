/*
 * Lays out home grid tiles whose image height is derived from the screen width; convert sets no
 * content, only the size.
 */
package com.alneto.motwonhomesh.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.HomeItemBean;

import java.util.List;

public class HomeItemAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {


    public HomeItemAdapter(List<HomeItemBean> data) {
        super(R.layout.fragment_home_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItemBean item) {
        ImageView imageView = helper.getView(R.id.item_image);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Height is (screen width in pixels - 14) / 2 using integer division; for example, a 1080
        // px wide screen gives (1080 - 14) / 2 = 533 px.
        params.height = (getScreenWidth(BaseApplication.getInstance()) - 12 - 2) / 2;
        imageView.setLayoutParams(params);
    }

    /**
     * Reads the width in pixels from the context's display metrics; convert passes the application
     * instance, so no Activity is needed.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();

        return outMetrics.widthPixels;
    }
}
