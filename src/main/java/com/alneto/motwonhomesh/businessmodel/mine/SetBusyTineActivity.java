/*
 * Loads a merchant's busy schedule and shows it as one tab and grid page per day. initViews shows
 * a loading dialog and asks the presenter for the schedule by merchantId. onGetBusyHourSuccess
 * styles the tab bar, builds one SetBusyTimeFragment per day from the common and custom lists, and
 * attaches the pages. A day's slots come from the common list, and a slot starts busy when the
 * same time appears in that date's custom entry. A trailing "全部" item is added to every day.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.CustomFragmentPagerAdapter;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.SetBusyBean;
import com.alneto.motwonhomesh.bean.TimeBean;
import com.alneto.motwonhomesh.businessmodel.contract.SetBusyTimeContract;
import com.alneto.motwonhomesh.businessmodel.presenter.SetBusyTimePresenter;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.DateUtils;
import com.alneto.motwonhomesh.utils.LoadingDialog;
import com.alneto.motwonhomesh.view.ModifyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SetBusyTineActivity extends BaseActivity<SetBusyTimePresenter> implements SetBusyTimeContract.setBusyTimeView {


    ModifyTabLayout tabLayout;
    ViewPager tranVp;

    LoadingDialog loadingDialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setbusytime;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        loadingDialog = LoadingDialog.getInstance(mContext);
        // Dismissed at the end of onGetBusyHourSuccess, or in onFail.
        loadingDialog.show();
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text38));

        String merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");
        mPresenter.onGetBusyHour(merchantId);
    }

    @Override
    protected SetBusyTimePresenter onCreatePresenter() {
        return new SetBusyTimePresenter(mContext);
    }

    @Override
    public void onGetBusyHourSuccess(SetBusyBean bean) {
        // Sizes are given in dp and converted to pixels for the current screen density.
        tabLayout.setViewHeight(CommonUtils.dp2px(55f, mContext));
        tabLayout.setBottomLineWidth(CommonUtils.dp2px(30f, mContext));
        tabLayout.setBottomLineHeight(CommonUtils.dp2px(3f, mContext));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.icon_technician_bianqian);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(this, R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(this, R.color.text_color2));

        tabLayout.setInnerLeftMargin(CommonUtils.dp2px(10f, mContext));
        tabLayout.setInnerRightMargin(CommonUtils.dp2px(10f, mContext));

        tabLayout.setTextSize(12f);

        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        List<SetBusyBean.CommonListBean> listBeans = bean.getCommonList();
        List<SetBusyBean.CustomListBean> customListBeans = bean.getCustomList();
        // The days and their order follow the common list; a custom entry whose date matches no
        // common day is ignored.
        for (SetBusyBean.CommonListBean listBean : listBeans) {
            List<TimeBean> orginalTimeBeans = new ArrayList<>();
            // 根据日期获取该日定制的休息时间
            SetBusyBean.CustomListBean customDay = null;
            for (SetBusyBean.CustomListBean customListBean : customListBeans) {
                // The scan has no break, so if several custom entries share a date, the last one
                // is used.
                if (customListBean.getDate().equals(listBean.getDate())) {
                    customDay = customListBean;
                }
            }

            // 组装数据，如果有这些时间名字相同表示已经休息
            for (String time : listBean.getStartHour()) {
                TimeBean timeBean = new TimeBean();
                timeBean.setTime(time);
                timeBean.setBusyFlag(false);

                // Example: hours [09:00, 10:00] with custom hours [10:00] give 09:00 free and
                // 10:00 busy.
                if (customDay != null) {
                    for (String busyTime : customDay.getStartHour()) {
                        if (time.equals(busyTime)) {
                            timeBean.setBusyFlag(true);
                        }
                    }
                }
                orginalTimeBeans.add(timeBean);
            }

            TimeBean allTimeBean = new TimeBean();
            allTimeBean.setTime("全部");

            // 判断全部是否需要选中
            boolean isAllBusyFlag = true;
            // Example: for the day above, 09:00 is free, so "全部" starts free; it starts busy only
            // when every slot does.
            for (TimeBean timeBean : orginalTimeBeans) {
                if (!timeBean.isBusyFlag()) {
                    isAllBusyFlag = false;
                    break;
                }
            }

            if (isAllBusyFlag) {
                allTimeBean.setBusyFlag(true);
            } else {
                allTimeBean.setBusyFlag(false);
            }

            // 根据日期创建时间表
            orginalTimeBeans.add(allTimeBean);
            // The tab label is the week label, a line break, then the date as formatted by
            // DateUtils.
            adapter.addFrag(SetBusyTimeFragment.newInstance(orginalTimeBeans, listBean.getDate()), listBean.getWeekLabel() + "\n" + DateUtils.StringToDate(listBean.getDate()));
        }

        tranVp.setAdapter(adapter);
        // Keeping every page alive keeps each fragment, with its local flags, in place while the
        // user switches tabs.
        tranVp.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setupWithViewPager(tranVp);
        tranVp.setCurrentItem(0);

        // The dialog is dismissed only after all the pages are attached.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onFail() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
