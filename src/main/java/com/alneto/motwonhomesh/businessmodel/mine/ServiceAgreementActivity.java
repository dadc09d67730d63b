/*
 * Shows a web page whose URL and title come from the starting intent's url and title extras, with
 * a loading dialog driven by page progress. initViews configures the WebView and loads the page.
 * The chrome client shows or hides the dialog as progress changes, and the WebView client cancels
 * pages that have certificate errors. The back key walks back through the page history before it
 * leaves the activity.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.net.http.SslError;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseActivity;
import com.alneto.motwonhomesh.base.BasePresenter;
import com.alneto.motwonhomesh.utils.LoadingDialog;
import com.alneto.motwonhomesh.view.ProgressWebView;

public class ServiceAgreementActivity extends BaseActivity {


    ProgressWebView mWebView;
    LoadingDialog loadingDialog;
    String url;
    String title;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        String titleText = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        initTitle(true, true, titleText);
        // The dialog is shown at once and stays up until progress passes 90.
        loadingDialog = LoadingDialog.getInstance(ServiceAgreementActivity.this);
        loadingDialog.show();

        //设置字体大小不受系统影响
        mWebView.getSettings().setTextZoom(100);
        //设置webview是否支持javascript
        mWebView.getSettings().setJavaScriptEnabled(true);
        //设置webView是否支持缩放
        mWebView.getSettings().setDisplayZoomControls(false);

        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new MyWebViewClient());
        initListener();
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // This screen works without a presenter, and nothing here uses mPresenter.
        return null;
    }

    public void initListener() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.i("progress", newProgress + "****");
                // At 91 or more the dialog is dismissed; any lower value, such as the start of a
                // new navigation, shows it again.
                if (newProgress > 90) {
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.show();
                }
            }
        });
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("WebView", url + "********");
            // The default returns false, so the WebView loads the link itself, in place.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onDestroy() {
        // Loading is stopped and the WebView destroyed before the superclass teardown runs.
        mWebView.stopLoading();
        mWebView.destroy();
        super.onDestroy();
    }

    // 设置回退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is no earlier page, the key falls through to the default handling, which
        // leaves the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
