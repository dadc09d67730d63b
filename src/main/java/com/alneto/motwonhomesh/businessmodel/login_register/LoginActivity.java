/*
 * Runs the phone-number login screen: it reports the install channel once, checks for an app
 * update, and watches the mobile field so that an 11-character number triggers a merchant lookup
 * that shows or hides yqmEt and its line. The send-code button opens a block-puzzle dialog, and
 * that dialog's result asks the presenter for an SMS code. The returned codeId starts a 60 s
 * button countdown and is required before onClick can call onLogin. On success, the user data is
 * saved and a push alias is set through mHandler. The screen then opens MainActivity, either at
 * once or after RongConnectUtil reports a connection.
 */
package com.alneto.motwonhomesh.businessmodel.login_register;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.CaptchaverificationBean;
import com.alneto.motwonhomesh.bean.UserBean;
import com.alneto.motwonhomesh.businessmodel.MainActivity;
import com.alneto.motwonhomesh.businessmodel.contract.LoginContract;
import com.alneto.motwonhomesh.businessmodel.presenter.LoginPresenter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.CheckUtils;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.CustomUpdateParser;
import com.alneto.motwonhomesh.utils.MyToast;
import com.alneto.motwonhomesh.utils.RongConnectUtil;
import com.alneto.motwonhomesh.view.yanzhengma.BlockPuzzleDialog;
import com.xuexiang.xupdate.XUpdate;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.Set;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.loginView, RongConnectUtil.RongInterface {

    public String TAG = "LoginActivity";
    EditText mobileEt;
    EditText codeTv;
    TextView codeBtnTv;
    TextView loginTv;
    EditText yqmEt;
    View yamLine;
    LinearLayout rootLv;

    String codeId;
    CountDownTimer countDownTimer;
    ZLoadingDialog dialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        // The channel is reported only while FIRST_LOGIN is unset and the channel is not "putong";
        // onChannelSuccess then stores FIRST_LOGIN = true, so later launches skip the call.
        if (!BaseApplication.mSharedPrefConfigUtil.getBoolean("FIRST_LOGIN", false) && !CommonUtils.getChannel(mContext).equals("putong")) {
            mPresenter.onChannel(CommonUtils.getChannel(mContext));
        }
        XUpdate.newBuild(mContext)
                .updateUrl(UrlAddress.VERSIONLATEST)
                .isWifiOnly(false)
                .updateParser(new CustomUpdateParser())
                .update();

        lightStatusBar = true;

        mobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String mobile = editable.toString();
                if (CheckUtils.checkStringNoNull(mobile)) {
                    // The lookup fires only at exactly 11 characters, so typing a twelfth digit or
                    // deleting one sends no new request, and isMerchant keeps its last value.
                    if (mobile.length() == 11) {
                        mPresenter.isMerchant(mobile);
                    }
                }
            }
        });
        blockPuzzleDialog = new BlockPuzzleDialog(this);
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String v) {
                String mobile = mobileEt.getText().toString().trim();

                CaptchaverificationBean captchaverificationBean = new CaptchaverificationBean();
                captchaverificationBean.setCaptchaVerification(v);
                Gson gson = new Gson();
                String json = gson.toJson(captchaverificationBean);

                // This loading dialog is dismissed by onSendCodeSuccess or onFail, whichever the
                // presenter reports.
                dialog = CommonUtils.getDialog(LoginActivity.this.mContext,getResources().getString(R.string.login_text05));
                // The puzzle result v is passed straight to the presenter together with the
                // trimmed mobile number.
                mPresenter.onSendCode(v, mobile);
            }
        });

    }

    @Override
    protected LoginPresenter onCreatePresenter() {
        return new LoginPresenter(mContext);
    }

    @Override
    protected void loadData() {
    }

    /**
     * Handles both bound buttons; an empty mobile field stops either action with the same toast
     * before anything else is checked.
     */
    public void onClick(View view) {
        String mobile = mobileEt.getText().toString();
        switch (view.getId()) {
            case R.id.code_btn_tv:
                if (!CheckUtils.checkStringNoNull(mobile)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }
                blockPuzzleDialog.show();
                break;
            case R.id.login_tv:
                if (!CheckUtils.checkStringNoNull(mobile)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text01));
                    return;
                }
                String code = codeTv.getText().toString();
                if (!CheckUtils.checkStringNoNull(code)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text06));
                    return;
                }
                String invitaion_code = yqmEt.getText().toString();
                // isMerchant starts as "false", so yqmEt must be filled in unless
                // isMerchantSuccess has reported exactly "true" for the typed number.
                if (isMerchant.equals("false") && !CheckUtils.checkStringNoNull(invitaion_code)) {
                    MyToast.s(mContext.getResources().getString(R.string.login_text09));
                    return;
                }
                // codeId is set only in onSendCodeSuccess, so login is refused with a toast until
                // a code has been sent successfully.
                if (CheckUtils.checkStringNoNull(codeId)) {
                    dialog = CommonUtils.getDialog(mContext,getResources().getString(R.string.login_text07));
                    mPresenter.onLogin(
                            invitaion_code,
                            mobile,
                            code,
                            codeId,
                            CommonUtils.getChannel(mContext));
                } else {
                    MyToast.s(mContext.getResources().getString(R.string.shop_text122));
                }

                break;
        }
    }

    private static final int MSG_SET_ALIAS = 1001;
    @Override
    public void onLoginSuccess(UserBean userBean) {
        BaseApplication.mSharedPrefConfigUtil.putBoolean("LOGINFLAG", true);
        BaseApplication.mSharedPrefConfigUtil.commit();
        CommonUtils.setUserData(userBean);
        // The user id travels as msg.obj, and the handler casts it to String before calling
        // setAliasAndTags.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, userBean.getId()));
        JPushInterface.resumePush(mContext);
        String rongToken = BaseApplication.mSharedPrefConfigUtil.getString("rongcloudToken", "");
        // With a stored token, opening MainActivity waits for onConnSuccess; without one, the main
        // screen opens immediately and this activity finishes.
        if (CheckUtils.checkStringNoNull(rongToken)) {
            new RongConnectUtil(LoginActivity.this).connect(rongToken);
        } else {
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onConnSuccess() {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    @Override
    public void onConnFail() {

    }

    @Override
    public void onSendCodeSuccess(String codeId) {
        if(dialog!=null){
            dialog.dismiss();
        }
        this.codeId = codeId;

        // The timer counts 60000 ms in 1000 ms ticks. For example, with 59000 ms left, the button
        // shows "59" followed by login_text04 and stays unclickable until onFinish restores its
        // text, style and clickability.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null checks guard against ticks arriving after the view binding has cleared
                // codeBtnTv.
                if (codeBtnTv != null) {
                    codeBtnTv.setText((millisUntilFinished / 1000) + getString(R.string.login_text04));
                    codeBtnTv.setClickable(false);
                    codeBtnTv.setBackgroundResource(R.drawable.shape_border_bg);
                    codeBtnTv.setTextColor(mContext.getResources().getColor(R.color.text_color5));
                }
            }

            @Override
            public void onFinish() {
                if (codeBtnTv != null) {
                    codeBtnTv.setText(getString(R.string.login_text02));
                    codeBtnTv.setClickable(true);
                    codeBtnTv.setBackgroundResource(R.drawable.shape_border_true_bg);
                    codeBtnTv.setTextColor(mContext.getResources().getColor(R.color.main_bottom_true));
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onFail(int code) {
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    private BlockPuzzleDialog blockPuzzleDialog;
    private String isMerchant = "false";

    @Override
    public void isMerchantSuccess(String data) {
        // The raw string is kept, and onClick compares it with "false"; any value other than
        // "true" shows the field.
        isMerchant = data;
        if (data.equals("true")) {
            yqmEt.setVisibility(View.GONE);
            yamLine.setVisibility(View.GONE);
        } else {
            yqmEt.setVisibility(View.VISIBLE);
            yamLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChannelSuccess() {
        BaseApplication.mSharedPrefConfigUtil.putBoolean("FIRST_LOGIN", true);
        BaseApplication.mSharedPrefConfigUtil.commit();
    }

    //设置别名
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");
                    break;
                // When the result code is 6002, the same alias is posted back to mHandler to be
                // retried after 60 s; other non-zero codes are only logged.
                case 6002:
                    Log.i(
                            TAG,
                            "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias),
                            1000 * 60);
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
                    break;
            }
        }
    };

    /**
     * This no-argument Handler binds to the looper of the thread that constructs the activity. It
     * serves both the first alias request and the delayed retries from mAliasCallback.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:    //别名
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from touching the button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
