/*
 * Shows the user's valid and invalid withdrawal amounts and opens the withdrawal, account-flow and
 * set-account screens. initViews sets the title and asks the presenter for withdrawal data. The
 * presenter answers through onSuccess, which stores the returned WithdrawBean and fills the two
 * amount views. onClick relies on that stored bean: until onSuccess has run, a tap on the
 * withdrawal row does nothing, while the other two rows always open their screens.
 */
package com.alneto.motwonhomesh.businessmodel.mine.income;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.bean.WithdrawBean;
import com.alneto.motwonhomesh.businessmodel.contract.IncomeWithdrawContract;
import com.alneto.motwonhomesh.businessmodel.presenter.IncomeWithdrawPresenter;

import butterknife.BindView;
import butterknife.OnClick;

public class IncomeWithdrawlActivity extends BaseActivity<IncomeWithdrawPresenter> implements IncomeWithdrawContract.incomeWithdrawView {
    @BindView(R.id.no_withdrawl_lv)
    LinearLayout noWithdrawlLv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.use_money_tv)
    TextView useMoneyTv;
    @BindView(R.id.account_flow_tv)
    TextView accountFlowTv;
    @BindView(R.id.withdrawl_account_tv)
    TextView withdrawlAccountTv;
    /**
     * Set only by onSuccess, so it stays null while the request is pending or if it fails, and
     * that is what disables the withdrawal tap.
     */
    WithdrawBean withdrawBean;
    @BindView(R.id.money_no_tv)
    TextView moneyNoTv;


    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text08));
        // Runs after initTitle and makes the toolbar background transparent.
        toolbar.setBackgroundColor(Color.TRANSPARENT);

        //请求接口
        mPresenter.onGetPayWithdraw();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_income_withdrawl;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected IncomeWithdrawPresenter onCreatePresenter() {
        return new IncomeWithdrawPresenter(mContext);
    }

    @OnClick({R.id.no_withdrawl_lv, R.id.account_flow_tv, R.id.withdrawl_account_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_withdrawl_lv://申请提现点击

                // Skips navigation when no data has arrived yet, so the withdrawal screen never
                // opens without an amount to pass.
                if (withdrawBean != null) {
                    //跳转申请提现页面
                    Intent intent = new Intent(mContext, ApplicationWithdrawalActivity.class);
                    // Hands the valid amount to the next screen under the "nomoney" key.
                    intent.putExtra("nomoney", withdrawBean.getValid());
                    startActivity(intent);
                }

                break;
            case R.id.account_flow_tv://账号流水点击
                Intent intent1 = new Intent(mContext, AccountFlowActivity.class);
                startActivity(intent1);
                break;

            case R.id.withdrawl_account_tv://设置账号点击
                Intent intent2 = new Intent(mContext, SetAccountActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onSuccess(WithdrawBean withdrawBean) {

        this.withdrawBean = withdrawBean;
        // Appending "" turns each getter's value into text; moneyNoTv gets the valid amount and
        // useMoneyTv gets the invalid one.
        moneyNoTv.setText(withdrawBean.getValid() + "");
        useMoneyTv.setText(withdrawBean.getInvalid() + "");
    }

    @Override
    public void onFail() {

    }
}
