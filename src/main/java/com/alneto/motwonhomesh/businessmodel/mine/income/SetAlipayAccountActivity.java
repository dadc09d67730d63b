/*
 * Adds or updates the user's Alipay payout account, which needs a verification code. On start it
 * shows the stored mobile number, asks the presenter for existing accounts and prepares a slider
 * puzzle dialog. Tapping the code button opens the puzzle; solving it sends the code request, and
 * onSendCodeSuccess keeps the returned codeId and runs a 60-second countdown on the button.
 * Tapping add checks the name, account, code and codeId, then submits with the id of any loaded
 * type 1 account. onSuccess, onSendCodeSuccess and onFail close the loading dialog left open by
 * the request.
 */
package com.alneto.motwonhomesh.businessmodel.mine.income;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.AccountBankBean;
import com.alneto.motwonhomesh.bean.CaptchaverificationBean;
import com.alneto.motwonhomesh.bean.DictListByTypeBean;
import com.alneto.motwonhomesh.businessmodel.contract.SetAlipayAccountContract;
import com.alneto.motwonhomesh.businessmodel.presenter.SetAlipayAccountPresenter;
import com.alneto.motwonhomesh.utils.CheckUtils;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.MyToast;
import com.alneto.motwonhomesh.view.yanzhengma.BlockPuzzleDialog;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class SetAlipayAccountActivity extends BaseActivity<SetAlipayAccountPresenter> implements SetAlipayAccountContract.setAlipayAccountView {
    @BindView(R.id.account_et)
    EditText accountEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.yam_tv)
    TextView yzmTv;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.valid_et)
    EditText validEt;

    /**
     * A new timer is created by each onSendCodeSuccess; only the latest is held here, and
     * onDestroy cancels it.
     */
    CountDownTimer countDownTimer;
    /**
     * The last type 1 entry from onGetAccountSuccess, or null if there was none; in that case the
     * submit sends an empty id.
     */
    AccountBankBean accountBankBean;
    /**
     * Set only by onSendCodeSuccess; the submit sends it to the presenter along with the typed
     * code.
     */
    String codeId;
    private BlockPuzzleDialog blockPuzzleDialog;
    /**
     * Loading dialog shared by the code request and the submit; it is reassigned before each
     * request and closed by the presenter callbacks.
     */
    ZLoadingDialog dialog;

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text55));
        // Reads the mobile number saved under "mobile", or an empty string when none is saved.
        String mobile = BaseApplication.mSharedPrefConfigUtil.getString("mobile", "");
        mobileTv.setText(mobile);
        mPresenter.onSelectAccount();
        blockPuzzleDialog = new BlockPuzzleDialog(this);

        // This listener fires once the user solves the slider, and only then is the code request
        // sent, carrying the puzzle result together with the shown mobile number.
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String captchaVerification) {
                //弹出滑块验证,取到滑块验证码
                String mobile = mobileTv.getText().toString();
                CaptchaverificationBean captchaverificationBean = new CaptchaverificationBean();
                captchaverificationBean.setCaptchaVerification(captchaVerification);
                Gson gson = new Gson();
                gson.toJson(captchaverificationBean);
                //获取验证码
                dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.login_text05));
                mPresenter.onSendCode(captchaVerification, mobile);
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_alipay_account;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected SetAlipayAccountPresenter onCreatePresenter() {
        return new SetAlipayAccountPresenter(mContext);
    }

    @OnClick({R.id.yam_tv, R.id.add_tv})
    public void onViewClicked(View view) {
        // Read from the text view, so both branches use the number shown on screen.
        String mobile = mobileTv.getText().toString();
        switch (view.getId()) {
            case R.id.yam_tv://获取验证码

                if (CheckUtils.checkStringNoNull(mobile)) {

                    blockPuzzleDialog.show();

                } else {

                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                }

                break;

            case R.id.add_tv://添加点击事件

                String name = nameEt.getText().toString();
                String account = accountEt.getText().toString();
                String valid = validEt.getText().toString();
                // The checks run in the order name, account, code, and the first that fails shows
                // its toast and returns without submitting.
                if (!CheckUtils.checkStringNoNull(name)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text57));
                    return;
                }

                if (!CheckUtils.checkStringNoNull(account)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text59));
                    return;
                }

                if (!CheckUtils.checkStringNoNull(valid)) {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text63));
                    return;
                }

                // An empty id is sent when no existing account was loaded; otherwise the loaded
                // account's id goes with the new values.
                String id = "";
                if (accountBankBean != null) {
                    id = accountBankBean.getId();
                }


                // codeId is set only by onSendCodeSuccess, so the submit reaches the presenter
                // only after a code has been requested here and CheckUtils accepts the value.
                if (CheckUtils.checkStringNoNull(codeId)) {
                    dialog = CommonUtils.getDialog(mContext, getResources().getString(R.string.order_text51));
                    // The 1 passed here is the same type that onGetAccountSuccess looks for when
                    // it picks the existing account.
                    mPresenter.onSetAccount(account, id, mobile, name, 1, valid, codeId);
                } else {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text122));
                }


                break;
        }
    }

    @Override
    protected void onDestroy() {

        // Cancelling stops pending ticks from changing the button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        MyToast.s(mContext.getResources().getString(R.string.order_text53));
        // Closes the screen after the success toast.
        finish();
    }

    @Override
    public void onSendCodeSuccess(String codeId) {
        if (dialog != null) {
            dialog.dismiss();
        }
        this.codeId = codeId;
        // 60000 ms in steps of 1000 ms gives about 60 ticks; for example, 59500 ms left shows
        // "59s" because integer division drops the remainder. The button stays unclickable until
        // onFinish restores it.
        countDownTimer = new CountDownTimer(60000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick returns early if the bound view has already been cleared.
                if (null == yzmTv) return;
                yzmTv.setBackgroundResource(R.drawable.shape_yzm_graybutton_bg);
                yzmTv.setTextColor(mContext.getResources().getColor(R.color.text_color7));
                yzmTv.setText((millisUntilFinished / 1000) + "s");
                yzmTv.setClickable(false);
            }

            @Override
            public void onFinish() {
                if (null == yzmTv) return;
                yzmTv.setText(getString(R.string.login_text02));
                yzmTv.setClickable(true);
                yzmTv.setBackgroundResource(R.drawable.shape_yzm_truebutton_bg);
                yzmTv.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onGetAccountSuccess(List<AccountBankBean> list) {
        // The loop does not stop at the first match, so when two type 1 accounts come back, the
        // later one in the list is the one edited.
        if (list.size() > 0) {

            for (AccountBankBean bean : list) {

                if (bean.getType() == 1) {

                    accountBankBean = bean;
                }
            }
        }

        // Prefills the name and account inputs from the existing account; the code input is left
        // empty.
        if (accountBankBean != null) {
            nameEt.setText(accountBankBean.getName());

            accountEt.setText(accountBankBean.getAccount());
        }

    }

    /**
     * Only the loading dialog is closed here; the error code is not shown and any earlier codeId
     * is kept.
     */
    @Override
    public void onFail(int errorCode) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> bodyBeans) {

    }

    @Override
    public void onSetBankSuccess() {

    }
}
