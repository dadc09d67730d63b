/*
 * Lets the user enter an amount and pick an account type, then sends both through
 * CashWithdrawalPresenter.onWithdrawal. The balance comes from the "money" extra, which
 * ApplicationWithdrawalActivity supplies. The picker stores its choice in the type field, and the
 * submit branch checks that field before calling the presenter. onSuccess shows a message and
 * closes the screen.
 */
package com.alneto.motwonhomesh.businessmodel.mine.income;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.businessmodel.contract.CashWithdrawalContract;
import com.alneto.motwonhomesh.businessmodel.presenter.CashWithdrawalPresenter;
import com.alneto.motwonhomesh.utils.CheckUtils;
import com.alneto.motwonhomesh.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 现金提现
 */
public class CashWithdrawalActivity extends BaseActivity<CashWithdrawalPresenter> implements CashWithdrawalContract.cashWithdrawalView {

    @BindView(R.id.money_tv)
    EditText moneyTv;
    @BindView(R.id.withdrawal_tv)
    TextView withdrawalTv;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.select_account)
    TextView selectAccount;
    @BindView(R.id.add_tv)
    TextView addTv;

    /**
     * -1 means no account has been chosen. The picker sets 1 for its first option and 2 for its
     * second.
     */
    private int type = -1;
    double money;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_cashwithdrawal;
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text118));
        money = getIntent().getDoubleExtra("money", 0);
        balanceTv.setText("可提现余额" + money + "元");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected CashWithdrawalPresenter onCreatePresenter() {
        return new CashWithdrawalPresenter(mContext);
    }

    @OnClick({R.id.add_tv, R.id.select_account, R.id.withdrawal_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdrawal_tv:
                // Fills the amount field with the whole balance. For example, a balance of 250.0
                // becomes the text "250.0".
                moneyTv.setText("" + money);
                break;
            case R.id.select_account:
                selectBank();
                break;
            case R.id.add_tv:
                // The amount is sent as the raw text. Here the code only checks it with
                // CheckUtils.checkStringNoNull and checks that an account type has been picked.
                String withdrawal = moneyTv.getText().toString();
                if (!CheckUtils.checkStringNoNull(withdrawal)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text112));
                    return;
                }
                // Both checks return before the presenter call, so no request is sent without an
                // amount and an account type.
                if (type == -1) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text115));
                    return;
                }
                mPresenter.onWithdrawal(type, withdrawal);
                break;
        }
    }

    private void selectBank() {
        List<String> list = new ArrayList<>();
        list.add("支付宝");
        list.add("银行卡");
        // The listener maps the picked index to type: index 0 gives 1 and index 1 gives 2, while
        // any other index leaves type as it was. The label shown comes from the same list, so it
        // matches the stored type.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String str = "";
                if (list.size() > 0) {
                    str = list.get(options1);
                }
                if (options1 == 0) {
                    type = 1;
                } else if (options1 == 1) {
                    type = 2;
                }
                selectAccount.setText(str);
            }
        }).setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18)
                .build();

        // The picker is given the same list the listener reads, so the index it returns lines up
        // with the list positions.
        optionsPickerView.setPicker(list);
        optionsPickerView.show();
    }

    @Override
    public void onSuccess() {
        MyToast.s(mContext.getResources().getString(R.string.shop_text125));
        finish();
    }

    @Override
    public void onFail() {

    }
}
