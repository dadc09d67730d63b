/*
 * Shop details screen. It reads the current merchant id from shared preferences, asks
 * ShopPresenter for that shop's details, and only when they arrive fills the header and builds a
 * four-tab pager. The Home and About Me tabs receive the fetched ShopDetailsBean. The Technician
 * and All Projects tabs load their own data using the same "merchantId" preference. JumpTechnician
 * lets the home tab switch the pager to the technician page.
 */
package com.alneto.motwonhomesh.businessmodel.mine.shop_details;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.CustomFragmentPagerAdapter;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.OrderStatisBean;
import com.alneto.motwonhomesh.bean.ShopDetailsBean;
import com.alneto.motwonhomesh.businessmodel.contract.ShopContract;
import com.alneto.motwonhomesh.businessmodel.presenter.ShopPresenter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.ImageManager;
import com.alneto.motwonhomesh.view.ModifyTabLayout;

import java.util.ArrayList;

import butterknife.BindView;

/**
 * Function:商铺详情
 */
public class ShopDetailsActivity extends BaseActivity<ShopPresenter> implements ShopContract.shopView {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.tran_vp)
    ViewPager tranVp;
    @BindView(R.id.modiftTabLayout)
    ModifyTabLayout tabLayout;
    @BindView(R.id.face_img)
    ImageView faceImg;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.shop_time_tv)
    TextView shopTimeTv;



    private ArrayList<Fragment> mFagments = new ArrayList<>();
    MyPagerAdapter adapter;
    private String[] mTitles = new String[4];
    String merchantId;
    ShopDetailsBean shopDetails;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_details;
    }



    @Override
    protected void loadData() {

    }


    @Override
    protected void initViews() {
        // An empty string is the fallback when no merchant id is stored, and it is still sent to
        // the presenter.
        initTitle(true, true, mContext.getResources().getString(R.string.home_text11));
        merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        mPresenter.onGetShopDetails(merchantId);

        tabLayout.setViewHeight(CommonUtils.dp2px(45, mContext));
        tabLayout.setBottomLineWidth(CommonUtils.dp2px(20, mContext));
        tabLayout.setBottomLineHeight(CommonUtils.dp2px(3, mContext));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.icon_technician_bianqian);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(this, R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(this, R.color.text_color2));
        tabLayout.setTextSize(14);
    }

    @Override
    protected ShopPresenter onCreatePresenter() {
        return new ShopPresenter(mContext);
    }

    @Override
    public void onGetShopDetailsSuccess(ShopDetailsBean shopDetailsBean) {
        this.shopDetails = shopDetailsBean;
        ImageManager.getInstance().loadImage(mContext, UrlAddress.URL+shopDetailsBean.getLogo(),faceImg);
        shopNameTv.setText(shopDetailsBean.getName());
        shopTimeTv.setText("("+shopDetailsBean.getStartTime()+"-"+shopDetailsBean.getEndTime()+")");

        // The order of the addFrag calls fixes the page positions: 0 home, 1 technicians, 2 all
        // projects, 3 about me. JumpTechnician depends on the technician page staying at index 1.
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(ShopDetailsHomeFragment.newInstance(shopDetails), getResources().getString(R.string.shop_text102));
        adapter.addFrag(ShopDetailsTechnicianFragment.newInstance(), getResources().getString(R.string.main_bottom_02));
        adapter.addFrag(ShopDetailsAllProjectFragment.newInstance(), getResources().getString(R.string.home_text13));
        adapter.addFrag(ShopDetailsAboutMeFragment.newInstance(shopDetails), getResources().getString(R.string.home_text21));

        tranVp.setAdapter(adapter);
        // The offscreen limit equals the page count (4), so once a page's fragment has been
        // created, switching tabs does not tear it down.
        tranVp.setOffscreenPageLimit( adapter.getCount());

        tabLayout.setupWithViewPager(tranVp);
        tranVp.setCurrentItem(0);

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onOrderStatisSuccess(OrderStatisBean orderStatisBean) {

    }

    /**
     * 跳转到技师
     */
    public void JumpTechnician() {
        // Index 1 is the technician page in the order set in onGetShopDetailsSuccess.
        // ShopDetailsHomeFragment calls this from its "select all" click. Before the details
        // arrive the pager has no adapter yet.
        tranVp.setCurrentItem(1);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFagments.get(position);
        }
    }
}
