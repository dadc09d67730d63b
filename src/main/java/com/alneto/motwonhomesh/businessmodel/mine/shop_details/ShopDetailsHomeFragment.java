/*
 * First tab of the shop details pager. From the ShopDetailsBean in its arguments it shows up to
 * five technicians in a one-row grid and the shop's service items in a list that does not scroll
 * by itself. Each list is set up only when its data is non-empty, so an empty section gets no
 * layout manager or adapter. Tapping "select all" asks the host ShopDetailsActivity to switch to
 * its technician page.
 */
package com.alneto.motwonhomesh.businessmodel.mine.shop_details;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.ShopDetailsHomeTopItemAdapter;
import com.alneto.motwonhomesh.adapter.ShopDetailsProjectItemAdapter;
import com.alneto.motwonhomesh.base.BaseFragment;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.MechanicListBean;
import com.alneto.motwonhomesh.bean.ShopDetailsBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ShopDetailsHomeFragment extends BaseFragment {


    @BindView(R.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R.id.recyclerview)
    RecyclerView technicianRlv;
    @BindView(R.id.project_rlv)
    RecyclerView projectRlv;

    ShopDetailsBean shopDetailsBean;

    ShopDetailsHomeTopItemAdapter adapter;
    ShopDetailsProjectItemAdapter shopDetailsProjectItemAdapter;


    /**
     * Uses the same "shopDetailsBean" key that initViews reads. A null bean leaves both lists
     * without adapters.
     */
    public static ShopDetailsHomeFragment newInstance(ShopDetailsBean shopDetailsBean) {
        ShopDetailsHomeFragment homeFragment = new ShopDetailsHomeFragment();
        Bundle args = new Bundle();
        args.putParcelable("shopDetailsBean",shopDetailsBean);
        homeFragment.setArguments(args);
        return homeFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_shop_details_home;
    }


    @Override
    protected void initViews() {
        // Precondition: the fragment must be created through newInstance, otherwise getArguments()
        // is null and this line throws.
        shopDetailsBean = getArguments().getParcelable("shopDetailsBean");

        if(shopDetailsBean!=null){
            if (shopDetailsBean.getMechanicList() != null && shopDetailsBean.getMechanicList().size() > 0) {
                // at most five technicians in the top row
                List<MechanicListBean> mechanicListBeans = new ArrayList<>();

                // With eight technicians only indexes 0 to 4 are copied; with three, all three are
                // copied by addAll.
                if (shopDetailsBean.getMechanicList().size() > 5) {
                    for (int i = 0; i < 5; i++) {
                        mechanicListBeans.add(shopDetailsBean.getMechanicList().get(i));
                    }
                } else {
                    mechanicListBeans.addAll(shopDetailsBean.getMechanicList());
                }

                // Five grid columns match the five-item cap, so every technician shown fits in one
                // row. Nested scrolling is off so this list does not take over scroll gestures
                // from a scrolling parent.
                technicianRlv.setHasFixedSize(true);
                technicianRlv.setNestedScrollingEnabled(false);
                technicianRlv.setLayoutManager(new GridLayoutManager(mContext, 5));
                adapter = new ShopDetailsHomeTopItemAdapter(mechanicListBeans,mContext);
                technicianRlv.setAdapter(adapter);
            }

            if(shopDetailsBean.getMassageItemList() != null && shopDetailsBean.getMassageItemList().size() > 0){
                projectRlv.setHasFixedSize(true);
                projectRlv.setNestedScrollingEnabled(false);
                // canScrollVertically returns false, so the RecyclerView never scrolls itself and
                // its items move only with the containing view.
                LinearLayoutManager layout = new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                projectRlv.setLayoutManager(layout);
                // The bean's service item list is handed straight to the adapter; the five-item
                // cap applies only to technicians, not to items.
                shopDetailsProjectItemAdapter = new ShopDetailsProjectItemAdapter(shopDetailsBean.getMassageItemList(), mContext);
                projectRlv.setAdapter(shopDetailsProjectItemAdapter);
            }
        }
    }

    /**
     * Casts the host to ShopDetailsActivity, so this fragment may only be placed in that activity;
     * elsewhere the cast throws ClassCastException.
     */
    @OnClick(R.id.select_all_tv)
    public void onViewClicked() {
        ((ShopDetailsActivity) getActivity()).JumpTechnician();
    }

    @Override
    protected void updateViews() {
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }
}
