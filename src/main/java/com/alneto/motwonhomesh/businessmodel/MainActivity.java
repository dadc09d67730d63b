/*
 * Hosts the merchant home screen's four tab fragments, which initViews creates once and setSelect
 * switches by hiding the shown one and adding or showing the chosen one in a single transaction.
 * The fields current and tabs record which page is shown and which label is highlighted. Events
 * posted by other screens reach the order tab through onEvent and refreshOrder, and the projects
 * tab through onAddProjectSucess. Other classes set the order badge through setOrderMessageNum.
 */
package com.alneto.motwonhomesh.businessmodel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.bean.eventbus.AddProjectSucessEventBus;
import com.alneto.motwonhomesh.bean.eventbus.OrderSucessEventBus;
import com.alneto.motwonhomesh.businessmodel.main_fragment.CenterFragment;
import com.alneto.motwonhomesh.businessmodel.main_fragment.OrderFragment;
import com.alneto.motwonhomesh.businessmodel.main_fragment.ShopFragment;
import com.alneto.motwonhomesh.businessmodel.main_fragment.TechnicianUpdateFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The merchant's home: four tabs, orders (0), technicians (1), service projects (2) and the shop
 * (3). Tabs switch by hiding and showing their fragments, so each keeps its state.
 */
public class MainActivity extends BaseActivity {
    /**
     * Slots follow the order of the tab labels; the casts in refreshOrder and onAddProjectSucess
     * rely on slot 0 being an OrderFragment and slot 2 a CenterFragment.
     */
    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    private TextView orderNumTv;
    /**
     * -1 means nothing is shown yet, so the first setSelect has no page to hide.
     */
    private int current = -1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        orderNumTv = findViewById(R.id.main_order_num_tv);
        tabs = new TextView[]{findViewById(R.id.main_tab1_tv), findViewById(R.id.main_tab2_tv),
                findViewById(R.id.main_tab3_tv), findViewById(R.id.main_tab4_tv)};
        for (int i = 0; i < tabs.length; i++) {
            // Each listener needs its own final copy of the loop index, so every label selects its
            // own tab.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(index);
                }
            });
        }
        fragments[0] = new OrderFragment();
        fragments[1] = new TechnicianUpdateFragment();
        fragments[2] = new CenterFragment();
        fragments[3] = new ShopFragment();
        // Registered only after the fragments exist, because the event handlers cast and call into
        // fragments[0] and fragments[2].
        EventBus.getDefault().register(this);
        setSelect(0);
    }

    /** A project was added or edited: the projects tab reloads its list. */
    @Subscribe
    public void onAddProjectSucess(AddProjectSucessEventBus event) {
        ((CenterFragment) fragments[2]).setOnData();
    }

    @Override
    protected void loadData() {
    }

    public void setSelect(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Selecting the tab that is already shown hides it and then shows it again in the same
        // transaction, so it stays visible.
        if (current >= 0 && fragments[current] != null) transaction.hide(fragments[current]);
        Fragment fragment = fragments[index];
        if (fragment != null) {
            // A fragment is added only on its first selection; later selections only show it, so
            // its views and state survive tab switches.
            if (!fragment.isAdded()) transaction.add(R.id.main_content, fragment);
            transaction.show(fragment);
        }
        // A switch made after the state has been saved goes through instead of throwing, at the
        // cost of possibly being lost on restore.
        transaction.commitAllowingStateLoss();
        current = index;
        // Exactly one label ends up selected: the one at index.
        for (int i = 0; i < tabs.length; i++) tabs[i].setSelected(i == index);
    }

    /** Shows the count on the orders tab; hidden at 0. */
    public void setOrderMessageNum(int num) {
        orderNumTv.setText(String.valueOf(num));
        // For example, 3 shows "3", while 0 or a negative count sets the text but hides the badge.
        orderNumTv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    /** Reloads the order lists. */
    public void refreshOrder() {
        ((OrderFragment) fragments[0]).setRefreshData();
    }

    /** The order screens post this after an accept, cancel, delete or technician change. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderSucessEventBus orderSucessEventBus) {
        if (orderSucessEventBus.isSucess()) {
            refreshOrder();
        }
    }
}
