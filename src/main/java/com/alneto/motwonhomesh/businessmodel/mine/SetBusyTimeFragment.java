/*
 * Shows one day's time slots in a four-column grid and lets the merchant mark them busy or free,
 * sending each change to the presenter. newInstance stores the slot list and the date in the
 * arguments. updateViews reads them back together with merchantId and installs the adapter and the
 * click handler. A tap records the previous flags, changes the flags locally and calls onSetBusy;
 * onSuccess then redraws the grid, and onFail restores the recorded flags.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.SetbusyTimeItemAdapter;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.base.BaseFragment;
import com.alneto.motwonhomesh.bean.TimeBean;
import com.alneto.motwonhomesh.businessmodel.contract.SetBusyTimeFragmentContract;
import com.alneto.motwonhomesh.businessmodel.presenter.SetBusyTimeFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置繁忙时间表碎片
 */

public class SetBusyTimeFragment extends BaseFragment<SetBusyTimeFragmentPresenter> implements SetBusyTimeFragmentContract.setbusyTimeView {

    RecyclerView recyclerview;
    String date;
    String merchantId;
    List<TimeBean> allListTimeBean = new ArrayList<>();
    SetbusyTimeItemAdapter adapter;
    /** Each slot's busy flag before the last tap, by position. */
    boolean[] flagsBefore;

    /**
     * timeBeans must be an ArrayList at run time, or this cast throws.
     */
    public static SetBusyTimeFragment newInstance(List<TimeBean> timeBeans, String date) {
        SetBusyTimeFragment fragment = new SetBusyTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", (ArrayList) timeBeans);
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_setbusytime;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void updateViews() {
        date = getArguments().getString("date");
        allListTimeBean = getArguments().getParcelableArrayList("list");

        merchantId = BaseApplication.mSharedPrefConfigUtil.getString("merchantId", "");

        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new SetbusyTimeItemAdapter(allListTimeBean, mContext);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes allListTimeBean directly, because the adapter was built on that
                // same list.
                TimeBean bean = allListTimeBean.get(position);
                // The flags before this tap, which onFail puts back.
                flagsBefore = new boolean[allListTimeBean.size()];
                for (int i = 0; i < flagsBefore.length; i++) {
                    flagsBefore[i] = allListTimeBean.get(i).isBusyFlag();
                }
                List<String> timeList;
                // A tap on "全部" gives every slot the opposite of the flag "全部" has now. Example:
                // with slots 09:00 and 10:00 and "全部" not busy, a tap sets all three items busy
                // and sends (true, date, merchantId, [09:00, 10:00]). Tapping again sets all three
                // free and sends false with the same list.
                if (bean.getTime().equals("全部")) {
                    // 点击的全部
                    timeList = new ArrayList<>();
                    if (bean.isBusyFlag()) {
                        for (TimeBean timeBean : allListTimeBean) {
                            if (!timeBean.getTime().equals("全部")) {
                                timeList.add(timeBean.getTime());
                            }
                            // This loop also flips the "全部" item itself, so bean.isBusyFlag()
                            // below already holds the new state; only the time of "全部" is kept out
                            // of timeList.
                            timeBean.setBusyFlag(false);
                        }
                    } else {
                        for (TimeBean timeBean : allListTimeBean) {
                            if (!timeBean.getTime().equals("全部")) {
                                timeList.add(timeBean.getTime());
                            }
                            timeBean.setBusyFlag(true);
                        }
                    }
                    mPresenter.onSetBusy(bean.isBusyFlag(), date, merchantId, timeList);
                } else {
                    // 点击的其他
                    if (bean.isBusyFlag()) {
                        bean.setBusyFlag(false);
                    } else {
                        bean.setBusyFlag(true);
                    }
                    // bean is already this list's element, so this call keeps the same object in
                    // the same place.
                    allListTimeBean.set(position, bean);

                    timeList = new ArrayList<>();
                    timeList.add(bean.getTime());
                    mPresenter.onSetBusy(bean.isBusyFlag(), date, merchantId, timeList);
                }
            }
        });
    }

    @Override
    protected SetBusyTimeFragmentPresenter onCreatePresenter() {
        return new SetBusyTimeFragmentPresenter(mContext);
    }

    @Override
    public void onSuccess() {
        // Flags were changed locally before the request, and the grid is redrawn only when the
        // request succeeds; a failed request puts them back in onFail.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {
        // flagsBefore is null until the first tap; restoring by index relies on the list keeping
        // the size it had at the tap.
        if (flagsBefore != null) {
            for (int i = 0; i < flagsBefore.length; i++) {
                allListTimeBean.get(i).setBusyFlag(flagsBefore[i]);
            }
        }
    }
}
