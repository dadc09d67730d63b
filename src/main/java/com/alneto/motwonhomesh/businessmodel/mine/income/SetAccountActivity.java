/*
 * Lets the user pick which payout account to set up. The Alipay and bank rows open their own
 * screens, and the WEIXIN row starts a platform info request through UMShareAPI. The activity has
 * no presenter. authListener reports the outcome of the WEIXIN request only as toasts, and the
 * returned data map is not kept.
 */
package com.alneto.motwonhomesh.businessmodel.mine.income;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class SetAccountActivity extends BaseActivity {
    @BindView(R.id.alipy_tv)
    TextView alipyTv;
    @BindView(R.id.bank_tv)
    TextView bankTv;

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.shop_text66));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_account;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // Returning null means this screen has no presenter, so nothing here may use mPresenter.
        return null;
    }

    @OnClick({R.id.alipy_tv, R.id.bank_tv,R.id.weixin_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alipy_tv://设置支付宝账号

                Intent intent = new Intent(mContext,SetAlipayAccountActivity.class);
                startActivity(intent);

                break;

            case R.id.bank_tv://设置银行卡

                Intent intent1 = new Intent(mContext,SetBankAccountActivity.class);
                startActivity(intent1);

                break;

            case R.id.weixin_tv:
                // Passes this activity and authListener, so the outcome of the WEIXIN request
                // arrives later through authListener's callbacks rather than as a return value.
                UMShareAPI.get(mContext).getPlatformInfo(SetAccountActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;
        }
    }
    /**
     * 授权。如果授权成功，则获取用户信息
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The user data in data is discarded; only a success toast is shown.
            Toast.makeText(mContext, "成功了", Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // If t.getMessage() returns null, string concatenation shows the word null after the
            // prefix.
            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

}
