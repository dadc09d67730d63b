/*
 * Builds the orders screen: a tab bar over a ViewPager of four OrderListFragment pages, each
 * created with a different int argument, and refreshes every page when the screen comes back.
 * initViews styles the tabs, fills the pager adapter and links it to the tabs. The page fragments
 * are kept in fields so that setRefreshData can reach them. onPause and hiding set isShowFlag;
 * after that, onResume or showing the screen again calls setRefreshData.
 */
package com.alneto.motwonhomesh.businessmodel.main_fragment;

import android.Manifest;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.CustomFragmentPagerAdapter;
import com.alneto.motwonhomesh.base.BaseFragment;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.businessmodel.order.OrderListFragment;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.view.ModifyTabLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.BindView;
import io.reactivex.functions.Consumer;

public class OrderFragment extends BaseFragment {
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order;
    }
    @BindView(R.id.modiftTabLayout)
    ModifyTabLayout tabLayout;
    @BindView(R.id.tran_vp)
    ViewPager tranVp;
    @Override
    protected void initViews() {
        tabLayout.setViewHeight(CommonUtils.dp2px(45,mContext));
        tabLayout.setBottomLineWidth(CommonUtils.dp2px(30,mContext));
        tabLayout.setBottomLineHeight(CommonUtils.dp2px(3,mContext));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.icon_technician_bianqian);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(mContext,R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(mContext,R.color.text_color2));
        tabLayout.setTextSize(14);
        // Passing the full screen width makes the tabs share it equally.
        int width = getResources().getDisplayMetrics().widthPixels;
        tabLayout.setNeedEqual(true,width);
        CustomFragmentPagerAdapter fragmentPagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        orderListFragment1 = OrderListFragment.newInstance(1);
        orderListFragment2 = OrderListFragment.newInstance(2);
        // In page order, the arguments are 1, 2, 4 and -1, and they are passed to the pages
        // unchanged.
        orderListFragment3 = OrderListFragment.newInstance(4);
        orderListFragment4 = OrderListFragment.newInstance(-1);
        fragmentPagerAdapter.addFrag(orderListFragment1,getResources().getString(R.string.order_text01));
        fragmentPagerAdapter.addFrag(orderListFragment2,getResources().getString(R.string.order_text02));
        fragmentPagerAdapter.addFrag(orderListFragment3,getResources().getString(R.string.order_text03));
        fragmentPagerAdapter.addFrag(orderListFragment4,getResources().getString(R.string.order_text04));
        tranVp.setAdapter(fragmentPagerAdapter);
        // The off-screen limit equals the page count (four), so the pager keeps every page alive
        // while the user switches tabs.
        tranVp.setOffscreenPageLimit(fragmentPagerAdapter.getCount());
        tabLayout.setupWithViewPager(tranVp);
        tranVp.setCurrentItem(0);
    }
    @Override
    protected void updateViews() {

    }
    /**
     * These stay null until initViews runs, which is why setRefreshData checks each one.
     */
    OrderListFragment orderListFragment1,orderListFragment2,orderListFragment3,orderListFragment4;
    @Override
    protected BasePresenter onCreatePresenter() {
        // This screen has no presenter; it only hosts the page fragments.
        return null;
    }
    private void getPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                    }
                });
    }
    public void setRefreshData(){
        if(orderListFragment1!=null){
            orderListFragment1.onRefreshData();
        }
        if(orderListFragment2!=null){
            orderListFragment2.onRefreshData();
        }
        if(orderListFragment3!=null){
            orderListFragment3.onRefreshData();
        }
        if(orderListFragment4!=null){
            orderListFragment4.onRefreshData();
        }
    }
    /**
     * Starts false, so the first resume does not refresh. onPause and hiding set it to true and
     * nothing here resets it, so every later resume or show refreshes all four pages.
     */
    public boolean isShowFlag;
    @Override
    public void onResume() {
        super.onResume();
        if (isShowFlag) {
            setRefreshData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the screen again goes through onResume, so showing and resuming share one
            // refresh path.
            onResume();
        } else {
            isShowFlag = true;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        isShowFlag = true;
    }
}
