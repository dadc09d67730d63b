/*
 * Lets the user move the account to a new phone number after confirming codes sent to both the
 * current and the new number. Clicks on the two send buttons ask the presenter for a code, and the
 * success callbacks store the returned code id and start a 60-second countdown on that button. The
 * update click sends both codes, both ids and the new number. Each request shows a loading dialog
 * that the matching success or failure callback dismisses, and onDestroy stops any running
 * countdown.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.businessmodel.contract.AccountSafeContract;
import com.alneto.motwonhomesh.businessmodel.presenter.AccountSafePresenter;
import com.alneto.motwonhomesh.utils.CheckUtils;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.MyToast;
import com.zyao89.view.zloading.ZLoadingDialog;

public class AccountSafeActivity extends BaseActivity<AccountSafePresenter> implements AccountSafeContract.accountsafeView {
    TextView oldPhoneTv;
    EditText oldCodeTv;
    TextView oldCodeBtnTv;
    EditText newPhoneEt;
    EditText newCodeTv;
    TextView newCodeBtnTv;
    TextView updateTv;

    /**
     * Holds only the latest loading dialog; each request replaces it, and the next callback
     * dismisses whichever one is current.
     */
    ZLoadingDialog dialog;
    /**
     * The code ids stay null until the matching send succeeds, and the update click checks them
     * before submitting.
     */
    String old_codeId;
    String new_codeId;

    CountDownTimer old_countDownTimer;
    CountDownTimer new_countDownTimer;

    @Override
    protected AccountSafePresenter onCreatePresenter() {
        return new AccountSafePresenter(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void initViews() {
        initTitle(true,true,"修改账户");
        // The stored mobile number, or an empty string when none is saved, becomes the number that
        // the current-phone code request sends.
        String phone_mobile= BaseApplication.mSharedPrefConfigUtil.getString("mobile","");
        oldPhoneTv.setText(phone_mobile);
    }

    @Override
    protected void loadData() {

    }

    public void onClick(View view) {
        // Read before the switch because both the new-code branch and the update branch need it.
        String new_phone =newPhoneEt.getText().toString();
        switch (view.getId()) {
            case R.id.old_code_btn_tv:
                String phoneNum=oldPhoneTv.getText().toString();
                dialog= CommonUtils.getDialog(mContext,getResources ().getString(R.string.login_text05));
                // Type 1 sends to the displayed current number; the new-code branch below uses
                // type 2 with the typed number.
                mPresenter.onSendCode(1,phoneNum);
                break;
            case R.id.new_code_btn_tv:
                if(!CheckUtils.checkStringNoNull(new_phone)){
                    MyToast.s("请输入新手机号");
                    return;
                }
                dialog= CommonUtils.getDialog(mContext,getResources ().getString(R.string.login_text05));
                mPresenter.onSendCode(2,new_phone);
                break;
            case R.id.update_tv:
                String old_code =oldCodeTv.getText().toString();
                // The field checks run before the id checks, so a missing entry is reported before
                // a code that was never sent.
                if(!CheckUtils.checkStringNoNull(old_code)){
                    MyToast.s("请输入当前手机号验证码");
                    return;
                }
                if(!CheckUtils.checkStringNoNull(new_phone)){
                    MyToast.s("请输入新手机号");
                    return;
                }
                String new_code=newCodeTv.getText().toString();
                if(!CheckUtils.checkStringNoNull(new_code)){
                    MyToast.s("请输入新手机号验证码");
                    return;
                }
                if(!CheckUtils.checkStringNoNull(old_codeId)){
                    MyToast.s("当前手机号验证码未发送成功");
                    return;
                }
                if(!CheckUtils.checkStringNoNull(new_codeId)){
                    MyToast.s("新手机号验证码未发送成功");
                    return;
                }
                dialog= CommonUtils.getDialog(mContext,"正在修改");
                mPresenter.onUpdate(old_code,old_codeId,new_phone,new_code,new_codeId);
                break;
        }
    }

    @Override
    public void onSendCodeOldSuccess(String codeId) {
        if(dialog!=null){
            dialog.dismiss();
        }
        old_codeId=codeId;
        // Counts down 60000 ms in 1000 ms steps and keeps the button unclickable until onFinish
        // restores it.
        old_countDownTimer = new CountDownTimer(60000, 1000) {  //读秒
            @Override
            public void onTick(long l) {
                // unbind sets the button field to null, so ticks that outlive the binding skip the
                // view.
                if (oldCodeBtnTv != null) {
                    // Shows the whole seconds left: 45300 ms remaining gives 45 followed by the
                    // suffix string.
                    oldCodeBtnTv.setText(l / 1000 + getString(R.string.login_text04));
                    oldCodeBtnTv.setClickable(false);
                    oldCodeBtnTv.setBackgroundResource(R.drawable.shape_border_bg);
                    oldCodeBtnTv.setTextColor(mContext.getResources().getColor(R.color.text_color5));
                }
            }

            @Override
            public void onFinish() {
                if (oldCodeBtnTv != null) {
                    oldCodeBtnTv.setText(getString(R.string.login_text02));
                    oldCodeBtnTv.setClickable(true);
                    oldCodeBtnTv.setBackgroundResource(R.drawable.shape_border_true_bg);
                    oldCodeBtnTv.setTextColor(mContext.getResources().getColor(R.color.main_bottom_true));
                }
            }
        }.start();
    }

    @Override
    public void onSendCodeNewSuccess(String codeId) {
        if(dialog!=null){
            dialog.dismiss();
        }
        new_codeId=codeId;
        // Same countdown as for the current number, but on the new-number button.
        new_countDownTimer = new CountDownTimer(60000, 1000) {  //读秒
            @Override
            public void onTick(long l) {
                if (newCodeBtnTv != null) {
                    newCodeBtnTv.setText(l / 1000 + getString(R.string.login_text04));
                    newCodeBtnTv.setClickable(false);
                    newCodeBtnTv.setBackgroundResource(R.drawable.shape_border_bg);
                    newCodeBtnTv.setTextColor(mContext.getResources().getColor(R.color.text_color5));
                }
            }

            @Override
            public void onFinish() {
                if (newCodeBtnTv != null) {
                    newCodeBtnTv.setText(getString(R.string.login_text02));
                    newCodeBtnTv.setClickable(true);
                    newCodeBtnTv.setBackgroundResource(R.drawable.shape_border_true_bg);
                    newCodeBtnTv.setTextColor(mContext.getResources().getColor(R.color.main_bottom_true));
                }
            }
        }.start();
    }

    @Override
    public void onUpdateSuccess() {
        if(dialog!=null){
            dialog.dismiss();
        }
        MyToast.s("修改成功");
        finish();
    }

    /**
     * Only the dialog is closed; the type value is not used, and the code ids and countdowns stay
     * as they were.
     */
    @Override
    public void onFail(int type) {
        if(dialog!=null){
            dialog.dismiss();
        }
    }
    @Override
    protected void onDestroy() {
        // Cancelling first stops the ticks from touching views after the activity is gone.
        if (old_countDownTimer != null) {
            old_countDownTimer.cancel();
        }
        if (new_countDownTimer != null) {
            new_countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
