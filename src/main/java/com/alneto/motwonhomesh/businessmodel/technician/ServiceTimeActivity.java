/*
 * Loads a technician's service hours through the presenter and builds one ServiceTimeFragment per
 * weekday from the reply. Each day gets a TimeBean for every hour in the shared hour list, with
 * busyFlag set on that day's saved hours, and the days are placed in a ViewPager under a styled
 * tab strip. fragments keeps the pages in tab order, so tranVp.getCurrentItem() indexes it
 * directly. onViewClicked toggles the two flags, copies or clears the shown day, or collects every
 * day's busy hours into WeekServicehourList entries for onSetServiceTime. onSubSuccess and onFail
 * close the saving dialog.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.CustomFragmentPagerAdapter;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.bean.ServiceTimeBean;
import com.alneto.motwonhomesh.bean.TimeBean;
import com.alneto.motwonhomesh.bean.WeekServicehourList;
import com.alneto.motwonhomesh.businessmodel.contract.ServiceTimeContract;
import com.alneto.motwonhomesh.businessmodel.presenter.ServiceTimePresenter;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.MyToast;
import com.alneto.motwonhomesh.view.ModifyTabLayout;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A technician's weekly service time: one tab per weekday holding a ServiceTimeFragment of that
 * day's slots. The slots can be tapped while selectFlag is on; while peizhiFlag is on, the shown
 * day is copied to every day. Clearing empties the shown day, and the add button saves every day.
 */
public class ServiceTimeActivity extends BaseActivity<ServiceTimePresenter> implements ServiceTimeContract.serviceTimeView {

    ModifyTabLayout tabLayout;
    ViewPager tranVp;
    ImageView peizhiImg;
    LinearLayout peizhiLv;
    ImageView selectImg;
    LinearLayout selectLv;
    LinearLayout clearLv;
    TextView addTv;

    /**
     * Toggled by the select row; after each change, every page's adapter is refreshed.
     */
    public boolean selectFlag;
    /**
     * While on, clearing the shown day also clears every other day, because the cleared day is
     * copied out afterwards.
     */
    public boolean peizhiFlag;

    /**
     * Same order as the tabs and pager pages; rebuilt from scratch on every successful load.
     */
    List<ServiceTimeFragment> fragments = new ArrayList<>();
    String mechantId;
    String uid;
    ZLoadingDialog dialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_time;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "服务时间");
        mechantId = getIntent().getStringExtra("mechantId");
        uid = getIntent().getStringExtra("uid");
        // Both flags start false, so both rows show unchecked before any data arrives.
        showFlags();
        mPresenter.onGetServiceTime(mechantId, uid);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected ServiceTimePresenter onCreatePresenter() {
        return new ServiceTimePresenter(mContext);
    }

    @Override
    public void onServiceTimeSuccess(ServiceTimeBean bean) {
        // A null reply leaves the screen with no pages, and onViewClicked then ignores every
        // button.
        if (bean == null) {
            return;
        }
        tabLayout.setViewHeight(CommonUtils.dp2px(45f, mContext));
        tabLayout.setBottomLineWidth(CommonUtils.dp2px(30f, mContext));
        tabLayout.setBottomLineHeight(CommonUtils.dp2px(3f, mContext));
        tabLayout.setBottomLineHeightBgResId(R.mipmap.icon_technician_bianqian);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(this, R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(this, R.color.text_color2));
        tabLayout.setInnerLeftMargin(CommonUtils.dp2px(10f, mContext));
        tabLayout.setInnerRightMargin(CommonUtils.dp2px(10f, mContext));
        tabLayout.setTextSize(14f);

        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        // Old pages are dropped so the indexes in fragments match the new adapter after a repeat
        // load.
        fragments.clear();
        for (WeekServicehourList day : bean.getWeekServicehourList()) {
            // A slot is chosen (busy flag) when the day's saved hours name it.
            List<TimeBean> list = new ArrayList<>();
            for (String hour : bean.getHourList()) {
                TimeBean timeBean = new TimeBean();
                timeBean.setTime(hour);
                // For example, with hours [09:00, 10:00, 11:00] and a day saved with [10:00], only
                // the 10:00 bean is busy; a day whose list is null has none busy.
                timeBean.setBusyFlag(day.getHourList() != null && day.getHourList().contains(hour));
                list.add(timeBean);
            }
            ServiceTimeFragment fragment = ServiceTimeFragment.newInstance(list, day.getWeek());
            fragments.add(fragment);
            adapter.addFrag(fragment, day.getWeekLabel());
        }
        tranVp.setAdapter(adapter);
        // Every day's page stays alive, so its choices are kept until saved.
        tranVp.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setupWithViewPager(tranVp);
        tranVp.setCurrentItem(0);
    }

    /**
     * Copies the shown day's slots to every other day.
     */
    public void setPeizhi() {
        // The pager position is also the index into fragments, since both were filled in the same
        // order.
        ServiceTimeFragment current = fragments.get(tranVp.getCurrentItem());
        for (ServiceTimeFragment fragment : fragments) {
            if (fragment != current) {
                // Each other day gets its own new TimeBean objects, so later taps on one day do
                // not change another day's slots.
                List<TimeBean> copy = new ArrayList<>();
                for (TimeBean bean : current.getPeizhiList()) {
                    TimeBean timeBean = new TimeBean();
                    timeBean.setTime(bean.getTime());
                    timeBean.setBusyFlag(bean.isBusyFlag());
                    copy.add(timeBean);
                }
                fragment.setPeizhi(copy);
            }
        }
    }

    private void showFlags() {
        peizhiImg.setImageResource(peizhiFlag ? R.mipmap.icon_check : R.mipmap.icon_no_check);
        selectImg.setImageResource(selectFlag ? R.mipmap.icon_check : R.mipmap.icon_no_check);
    }

    public void onViewClicked(View view) {
        // With no pages there is nothing to copy, clear or save, and fragments.get(...) would fail
        // on the empty list.
        if (fragments.isEmpty()) {
            return;
        }
        switch (view.getId()) {
            case R.id.peizhi_lv:
                peizhiFlag = !peizhiFlag;
                if (peizhiFlag) {
                    // The copy happens once, when the flag is turned on; turning it off leaves the
                    // other days as they are.
                    setPeizhi();
                }
                showFlags();
                break;
            case R.id.select_lv:
                selectFlag = !selectFlag;
                for (ServiceTimeFragment fragment : fragments) {
                    // Every page is refreshed, not just the shown one, since all of them stay
                    // alive.
                    fragment.refreshAdapter();
                }
                showFlags();
                break;
            case R.id.clear_lv:
                // Only the shown day is cleared; the other days change only if peizhiFlag is on.
                fragments.get(tranVp.getCurrentItem()).clearPeizhi(false);
                if (peizhiFlag) {
                    setPeizhi();
                }
                break;
            case R.id.add_tv:
                List<WeekServicehourList> list = new ArrayList<>();
                for (ServiceTimeFragment fragment : fragments) {
                    List<String> hours = new ArrayList<>();
                    for (TimeBean bean : fragment.getPeizhiList()) {
                        // Only busy slots are sent, so a cleared day is saved with an empty list
                        // rather than left out.
                        if (bean.isBusyFlag()) {
                            hours.add(bean.getTime());
                        }
                    }
                    list.add(new WeekServicehourList(fragment.getWeek(), hours));
                }
                // Kept in a field so onSubSuccess or onFail can dismiss it when the reply comes.
                dialog = CommonUtils.getDialog(mContext, "正在保存");
                mPresenter.onSetServiceTime(uid, list);
                break;
        }
    }

    @Override
    public void onSubSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        MyToast.s("保存成功");
        // The screen closes only on success; after onFail the choices stay in place for another
        // try.
        finish();
    }

    @Override
    public void onFail() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
