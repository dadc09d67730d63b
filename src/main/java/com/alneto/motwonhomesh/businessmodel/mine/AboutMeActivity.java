/*
 * Shows the about screen with the app name and version, and opens the agreement screen with a
 * title and an address for either the service agreement or the privacy policy.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.AppUtils;
import com.alneto.motwonhomesh.view.CircleImageView;

public class AboutMeActivity extends BaseActivity {
    CircleImageView photoImg;
    TextView nameVersionTv;


    @Override
    protected BasePresenter onCreatePresenter() {
        // No presenter is created, and loadData is empty as well, so this screen does no loading
        // of its own.
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void initViews() {
        initTitle(true,true,mContext.getResources().getString(R.string.shop_text109));
        // Joins the app name, a space, "v" and the version name, giving for example "App v1.2"
        // when the version name is 1.2.
        nameVersionTv.setText(mContext.getResources().getString(R.string.app_name)+" "+"v"+ AppUtils.getVersionName(mContext));
    }

    @Override
    protected void loadData() {

    }

    /**
     * Reached through the binding's click listeners on the two text views; any other id falls
     * through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.xieyi_tv:
                intent=new Intent(mContext, ServiceAgreementActivity.class);
                intent.putExtra("title","服务协议");
                intent.putExtra("url", UrlAddress.FUWUXIEYI);
                startActivity(intent);
                break;
            case R.id.yinsi_tv:
                intent=new Intent(mContext, ServiceAgreementActivity.class);
                intent.putExtra("title","隐私政策");
                intent.putExtra("url", UrlAddress.YINSIZHENGCE);
                startActivity(intent);
                break;
        }
    }
}
