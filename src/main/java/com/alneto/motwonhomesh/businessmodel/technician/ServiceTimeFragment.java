/*
 * Shows one day's time slots in a four-column grid and lets the user toggle each slot's busy flag.
 * It gets its slot list and day label from arguments written by newInstance and keeps a reference
 * to its ServiceTimeActivity host, reading the host's selectFlag and peizhiFlag fields.
 * updateViews uses parentActivity and list, which initViews sets. The host drives it through
 * refreshAdapter, clearPeizhi, setPeizhi and getPeizhiList, and each slot tap calls back the
 * host's setPeizhi while peizhiFlag is set.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.SetServiceTimeItemAdapter;
import com.alneto.motwonhomesh.base.BaseFragment;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.TimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link ServiceTimeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ServiceTimeFragment extends BaseFragment {


    /**
     * Cast from getActivity in initViews, so this fragment may only be hosted by
     * ServiceTimeActivity.
     */
    ServiceTimeActivity parentActivity;
    String week;
    List<TimeBean> list = new ArrayList<>();
    SetServiceTimeItemAdapter adapter;

    RecyclerView recyclerview;

    public ServiceTimeFragment() {

    }


    public static ServiceTimeFragment newInstance(List<TimeBean> list, String week) {
        ServiceTimeFragment fragment = new ServiceTimeFragment();
        Bundle args = new Bundle();

        // The cast needs an ArrayList; any other List type throws ClassCastException here.
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
        args.putString("week", week);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Swaps the empty initial list for the one from the arguments; later changes are made on
        // this list.
        list = getArguments().getParcelableArrayList("list");
        week = getArguments().getString("week");
        parentActivity = (ServiceTimeActivity) getActivity();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_service_time;
    }

    @Override
    protected void updateViews() {

        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new SetServiceTimeItemAdapter(list, mContext);
        // The adapter copies the host's selectFlag when it is built; refreshAdapter copies it
        // again after the host changes it.
        adapter.setSelectFlag(parentActivity.selectFlag);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles busy on the tapped slot, so a free slot becomes busy and a busy one
                // becomes free.
                TimeBean bean = list.get(position);
                if (bean.isBusyFlag()) {
                    bean.setBusyFlag(false);
                } else {
                    bean.setBusyFlag(true);
                }
                list.set(position, bean);
                adapter.notifyDataSetChanged();

                // Lets the host react to the change only while its peizhiFlag is set.
                if (parentActivity.peizhiFlag) {
                    parentActivity.setPeizhi();
                }

            }
        });


    }

    public void refreshAdapter() {
        // Before updateViews has run, the adapter is null and this call does nothing.
        if (adapter != null) {
            adapter.setSelectFlag(parentActivity.selectFlag);
            adapter.notifyDataSetChanged();
        }
    }

    public void clearPeizhi(boolean flag) {
        // Gives every slot the same busy value: true marks all busy and false clears all.
        for (TimeBean bean : list) {
            bean.setBusyFlag(flag);
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }


    /**
     * Returns the live list, not a copy, so the caller's edits change what the grid shows.
     */
    public List<TimeBean> getPeizhiList() {
        return list;
    }

    public String getWeek() {
        return week;
    }

    /**
     * 设置配置
     *
     * @param peizhiList
     */
    public void setPeizhi(List<TimeBean> peizhiList) {
        // Refills the existing list in place so the adapter keeps the same list; peizhiList must
        // be a different list, since clear would first empty it.
        list.clear();
        list.addAll(peizhiList);
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }
}
