/*
 * Shows the withdrawable amount passed in the "nomoney" extra in two text views and opens
 * CashWithdrawalActivity with that amount. No presenter is used, since onCreatePresenter returns
 * null.
 */
package com.alneto.motwonhomesh.businessmodel.mine.income;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BasePresenter;

/**
 *
 * @Description: 申请提现
 */
public class ApplicationWithdrawalActivity extends BaseActivity {
    @BindView(R.id.money1_tv)
    TextView money1Tv;
    @BindView(R.id.money2_tv)
    TextView money2Tv;
    @BindView(R.id.withdrawal_tv)
    TextView withdrawalTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    double nomoney;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_application_withdrawal;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text54));
        // If the extra is missing, the amount is 0, so statusTv is shown.
        nomoney = getIntent().getDoubleExtra("nomoney",0);
        money1Tv.setText("" + nomoney);
        money2Tv.setText("" + nomoney);
        // statusTv is hidden from 100.00 upward. For example, 99.5 shows it and 100.0 hides it.
        if (nomoney >= 100.00) {
            statusTv.setVisibility(View.GONE);
        } else {
            statusTv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.withdrawal_tv)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, CashWithdrawalActivity.class);
        // CashWithdrawalActivity reads this same "money" key, so both sides must change together.
        intent.putExtra("money",nomoney);
        startActivity(intent);
    }
}
