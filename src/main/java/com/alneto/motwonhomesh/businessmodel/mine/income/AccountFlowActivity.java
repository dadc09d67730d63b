/*
 * Shows a paged list of account flow rows for a chosen date range, together with the incoming and
 * outgoing totals. initViews builds the filter panel first and then the content view that the
 * DropDownMenu hosts. Only after both does it ask for the first page, because onSuccess writes to
 * the views and adapter that setOnContent creates. Every request goes through
 * mPresenter.onAccountFlow with the shared startDate, endDate, size and skip fields, and the
 * presenter answers through onSuccess or onFail. Those two methods read skip to tell a fresh first
 * page from an appended one. Changing the filter or pulling to refresh resets skip to 0, and
 * load-more advances it by size.
 */
package com.alneto.motwonhomesh.businessmodel.mine.income;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.adapter.AccountFlowItemAdapter;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.bean.AccountFlowBean;
import com.alneto.motwonhomesh.businessmodel.contract.AccountFlowContract;
import com.alneto.motwonhomesh.businessmodel.presenter.AccountFlowPresenter;
import com.alneto.motwonhomesh.config.Constants;
import com.alneto.motwonhomesh.popupwindow.TechnicianFirstView;
import com.alneto.motwonhomesh.utils.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * @Description: 账户流水
 */
public class AccountFlowActivity extends BaseActivity<AccountFlowPresenter> implements AccountFlowContract.accountFlowView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    /**
     * The menu has a single tab. Its label is set in initViews before setOnContent hands this
     * array to the menu.
     */
    private String headers[] = new String[1];
    /**
     * setonMenu must fill this before setOnContent runs, because setDropDownMenu receives the list
     * as it stands at that moment.
     */
    private List<View> popupViews = new ArrayList<>();
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    AccountFlowItemAdapter accountFlowItemAdapter;
    int size = Constants.SIZE;
    /**
     * Offset of the page being requested. A value of 0 marks a first page, so onSuccess clears the
     * rows and stops the refresh animation instead of the load-more one.
     */
    int skip = 0;
    /**
     * The adapter is built on this same list, so it is changed in place and never replaced;
     * notifyDataSetChanged then redraws from it.
     */
    List<AccountFlowBean.ListBean> list = new ArrayList<>();
    TextView inMoneyTv;
    TextView outMoneyTv;

    /**
     * Empty strings are both the starting values and what the "all" choice sends, so the first
     * request and an "all" request carry the same dates.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_account_flow;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text45));
        headers[0] = "全部";
        setonMenu();
        setOnContent();
        // The first page is requested here, after setOnContent has created the views and adapter
        // that the response fills.
        mPresenter.onAccountFlow(startDate, endDate, size, skip);
    }

    @Override
    protected void loadData() {

    }

    /**
     * 筛选
     */
    public void setonMenu() {
        TechnicianFirstView firstView = new TechnicianFirstView(mContext);
        // One listener serves every button of the filter panel and switches on the view id. Each
        // choice except cancel stores its range, relabels the tab, closes the menu and asks for
        // page 0 again.
        popupViews.add(firstView.firstView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.all_tv:
                        mDropDownMenu.setTabText("全部");
                        if (mDropDownMenu.isShowing()) {
                            mDropDownMenu.closeMenu();
                        }
                        startDate = "";
                        endDate = "";
                        skip = 0;
                        mPresenter.onAccountFlow(startDate, endDate, size, skip);
                        break;
                    case R.id.sevent_tv:

                        // Each preset writes its dates into the panel's start and end fields and
                        // then reads them back, so the tab label, the request and the fields stay
                        // the same. For example, this option starts at DateUtils.getOldDate(-7)
                        // and ends at the current time formatted by DateUtils.getTime.
                        String sevDate = DateUtils.getOldDate(-7);
                        firstView.startTime.setText(sevDate);
                        firstView.endTime.setText(DateUtils.getTime(new Date(System.currentTimeMillis())));
                        String sevStartTime = firstView.startTime.getText().toString();
                        String sevEndTime = firstView.endTime.getText().toString();
                        mDropDownMenu.setTabText(sevStartTime + " 至 " + sevEndTime);
                        if (mDropDownMenu.isShowing()) {
                            mDropDownMenu.closeMenu();
                        }
                        startDate = sevStartTime;
                        endDate = sevEndTime;
                        skip = 0;
                        mPresenter.onAccountFlow(startDate, endDate, size, skip);
                        break;
                    case R.id.three_tv:
                        String sDate = DateUtils.getOldDate(-3);
                        firstView.startTime.setText(sDate);
                        firstView.endTime.setText(DateUtils.getTime(new Date(System.currentTimeMillis())));
                        String sStartTime = firstView.startTime.getText().toString();
                        String sEndTime = firstView.endTime.getText().toString();
                        mDropDownMenu.setTabText(sStartTime + " 至 " + sEndTime);
                        if (mDropDownMenu.isShowing()) {
                            mDropDownMenu.closeMenu();
                        }
                        startDate = sStartTime;
                        endDate = sEndTime;
                        skip = 0;
                        mPresenter.onAccountFlow(startDate, endDate, size, skip);
                        break;
                    case R.id.one_month_tv:
                        String oDate = DateUtils.getOldDate(-30);
                        firstView.startTime.setText(oDate);
                        firstView.endTime.setText(DateUtils.getTime(new Date(System.currentTimeMillis())));
                        String oStartTime = firstView.startTime.getText().toString();
                        String oEndTime = firstView.endTime.getText().toString();
                        mDropDownMenu.setTabText(oStartTime + " 至 " + oEndTime);
                        if (mDropDownMenu.isShowing()) {
                            mDropDownMenu.closeMenu();
                        }
                        startDate = oStartTime;
                        endDate = oEndTime;
                        skip = 0;
                        mPresenter.onAccountFlow(startDate, endDate, size, skip);
                        break;
                    case R.id.confirm_tv:
                        // Confirm sends whatever the two fields hold, which may be dates left
                        // there by an earlier preset.
                        String cStartTime = firstView.startTime.getText().toString();
                        String cEndTime = firstView.endTime.getText().toString();
                        mDropDownMenu.setTabText(cStartTime + " 至 " + cEndTime);
                        if (mDropDownMenu.isShowing()) {
                            mDropDownMenu.closeMenu();
                        }
                        startDate = cStartTime;
                        endDate = cEndTime;
                        skip = 0;
                        mPresenter.onAccountFlow(startDate, endDate, size, skip);
                        break;
                    case R.id.cancel_tv:
                        // Cancel only closes the menu. The dates, skip and the shown rows stay as
                        // they were.
                        if (mDropDownMenu.isShowing()) {
                            mDropDownMenu.closeMenu();
                        }
                        break;
                }
            }
        }));

    }

    /**
     * 设置中间内容
     */
    public void setOnContent() {
        // The layout is inflated without a parent because it is handed to setDropDownMenu rather
        // than added to a view here.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_account_flow_content, null);

        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

        // These views live inside contentView, not the activity layout, so they are looked up on
        // it instead of being bound by annotation.
        recyclerView = contentView.findViewById(R.id.recyclerview);
        refreshLayout = contentView.findViewById(R.id.refresh);
        inMoneyTv = contentView.findViewById(R.id.in_money_tv);
        outMoneyTv = contentView.findViewById(R.id.out_money_tv);
        accountFlowItemAdapter = new AccountFlowItemAdapter(list, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(accountFlowItemAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull to refresh restarts at offset 0 and keeps the current date range.
                skip = 0;
                mPresenter.onAccountFlow(startDate, endDate, size, skip);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // If size were 10, the first load-more would ask for offset 10 and the next for
                // 20. onFail steps back by size when one of these requests fails.
                skip = skip + size;
                mPresenter.onAccountFlow(startDate, endDate, size, skip);
            }
        });
    }

    @Override
    protected AccountFlowPresenter onCreatePresenter() {
        return new AccountFlowPresenter(mContext);
    }

    @Override
    public void onSuccess(AccountFlowBean bean) {

        // The totals are replaced on every response, appended pages included. Concatenating with
        // "" turns the values into strings.
        inMoneyTv.setText(bean.getIn() + "");

        outMoneyTv.setText(bean.getOut() + "");

        // A first-page response drops the old rows before the new ones are added. Later pages are
        // appended after the existing rows.
        if (skip == 0) {
            list.clear();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }

        list.addAll(bean.getList());
        accountFlowItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail() {

        // On failure only the matching animation is stopped. The rows already shown are kept, and
        // a failed load-more steps back so the same page is asked for again.
        if (skip == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            skip = skip - size;
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }

    }
}
