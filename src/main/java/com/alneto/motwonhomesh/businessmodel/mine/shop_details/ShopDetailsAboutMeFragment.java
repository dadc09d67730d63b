/*
 * Shows a shop's name, opening hours and logo, all taken from a ShopDetailsBean in the fragment
 * arguments. Tapping the logo opens it full size in ImagePagerActivity. newInstance stores the
 * bean under the "shopDetailsBean" key and initViews reads it back under the same key, so the two
 * must change together. initViews uses the three views bound by
 * ShopDetailsAboutMeFragment_ViewBinding, and no presenter is used.
 */
package com.alneto.motwonhomesh.businessmodel.mine.shop_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseFragment;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.ShopDetailsBean;
import com.alneto.motwonhomesh.img_browse.ImagePagerActivity;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.ImageManager;

import java.util.ArrayList;

import butterknife.BindView;

public class ShopDetailsAboutMeFragment extends BaseFragment {

    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.shop_time_tv)
    TextView shopTimeTv;
    @BindView(R.id.image)
    RoundedImageView image;


    ShopDetailsBean shopDetailsBean;


    /**
     * Passes the bean through the arguments Bundle rather than a constructor, so a recreated
     * fragment gets the same data back. A null bean makes initViews skip all view setup.
     */
    public static ShopDetailsAboutMeFragment newInstance(ShopDetailsBean shopDetailsBean) {
        ShopDetailsAboutMeFragment aboutMeFragment = new ShopDetailsAboutMeFragment();
        Bundle args = new Bundle();
        args.putParcelable("shopDetailsBean",shopDetailsBean);
        aboutMeFragment.setArguments(args);
        return aboutMeFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_aboutme;
    }


    @Override
    protected void initViews() {
        // Precondition: the fragment must be created through newInstance; without arguments
        // getArguments() returns null and this line throws.
        shopDetailsBean = getArguments().getParcelable("shopDetailsBean");
        if(shopDetailsBean!=null){
            shopNameTv.setText(shopDetailsBean.getName());
            // The hours line is a fixed label followed by start and end joined by a dash, e.g.
            // start "09:00" and end "22:00" show as the label then "09:00-22:00".
            shopTimeTv.setText("营业时间："+shopDetailsBean.getStartTime()+"-"+shopDetailsBean.getEndTime());
            // The logo is a relative path joined to UrlAddress.URL; the click handler rebuilds the
            // same full URL.
            ImageManager.getInstance().loadImage(mContext, UrlAddress.URL+shopDetailsBean.getLogo(),image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pager gets a one-element URL list and start index 0, so the logo is its
                    // only page.
                    ArrayList<String> datas = new ArrayList<>();
                    datas.add(UrlAddress.URL+shopDetailsBean.getLogo());
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", datas);
                    intent.putExtra("image_index", 0);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }
}
