/*
 * Chooses the first screen. A stored XIEYIFLAG skips straight to openNext. Otherwise a
 * WelcomeDialog that cannot be cancelled waits for agreement, and agreeing stores the flag, starts
 * the third-party config and then continues. openNext opens MainActivity or LoginActivity
 * depending on LOGINFLAG and closes the splash.
 */
package com.alneto.motwonhomesh.businessmodel;

import android.content.Intent;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.businessmodel.login_register.LoginActivity;
import com.alneto.motwonhomesh.popupwindow.WelcomeDialog;

/**
 * The launcher. On a first start it asks for agreement; agreeing stores XIEYIFLAG and starts the
 * SDKs. Then it hands on to the next screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        if (BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false)) {
            openNext();
            return;
        }
        WelcomeDialog dialog = new WelcomeDialog(this);
        // Back cannot dismiss the dialog, so the agree callback is the only way forward.
        dialog.setCancelable(false);
        dialog.setOnClick(new WelcomeDialog.OnClick() {
            @Override
            public void onClickListener() {
                BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true);
                // The flag is committed before the SDKs start, so the next launch skips the
                // dialog.
                BaseApplication.mSharedPrefConfigUtil.commit();
                getAppInstance().initThirdConfig();
                openNext();
            }
        });
        dialog.onStartDiglog();
    }

    @Override
    protected void loadData() {
    }

    private void openNext() {
        boolean loggedIn = BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false);
        startActivity(new Intent(this, loggedIn ? MainActivity.class : LoginActivity.class));
        // Finishing keeps Back on the next screen from returning to the splash.
        finish();
    }
}
