/*
 * Template base for the app's screens, whose final onCreate runs a fixed sequence: inflate the
 * subclass layout, register with BaseApplication, bind ButterKnife views, create the presenter,
 * lock portrait, wire the toolbar, attach the presenter, let the subclass build its views, style
 * the status bar, then load data. onDestroy undoes the view binding, presenter attachment and
 * EventBus registration. The initTitle overloads work on the toolbar and views found by
 * initToolBar, so they must be called after it, such as from initViews or loadData.
 */
package com.alneto.motwonhomesh.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.utils.AlexStatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseContract.BaseView{
    protected T mPresenter;
    public Context mContext;
    public Toolbar toolbar;
    public TextView titleName;
    public ImageView rightIcon;
    public TextView rightText;
    /**
     * Wall-clock milliseconds taken in onCreate, held as a double.
     */
    public double startTime;

    Unbinder unbinder;

    /**
     * True gives a white status bar with dark icons through setStatus; false makes the status bar
     * transparent instead.
     */
    public boolean lightStatusBar = false;

    protected BaseApplication getAppInstance() {
        return (BaseApplication) getApplication();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(attachLayoutRes());
        getAppInstance().addActivity(this);
        mContext = this;
        startTime = System.currentTimeMillis();
        unbinder = ButterKnife.bind(this);
        // onCreatePresenter runs twice when it returns non-null, and the second result is the one
        // kept, so it must not depend on being called once. A null result leaves mPresenter null,
        // and attachView and onDestroy then skip it.
        if (onCreatePresenter() != null) mPresenter = onCreatePresenter();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//锁定竖屏

        // Runs before initViews so subclass code can call initTitle against a support action bar
        // that is already installed.
        initToolBar();
        attachView();
        initViews();
        // Read during onCreate, so a subclass must set lightStatusBar in a field initializer for
        // it to take effect here.
        if(lightStatusBar){
            setStatus();
        }else {
            AlexStatusBarUtils.setTransparentStatusBar(this, null);
        }
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (mPresenter != null) mPresenter.detachView();
        // Unregistering here for every screen means a subclass that registers itself with EventBus
        // does not need its own unregister call.
        EventBus.getDefault().unregister(this);
    }



    protected abstract int attachLayoutRes();

    protected abstract T onCreatePresenter();

    protected abstract void initViews();

    protected abstract void loadData();

    /**
     * Looks up the shared toolbar ids in whatever layout attachLayoutRes supplied; a layout
     * without these ids leaves the matching fields null.
     */
    protected void initToolBar() {
        toolbar = findViewById(R.id.toolbar);
        titleName = findViewById(R.id.title_name);
        rightIcon = findViewById(R.id.right_icon);
        rightText = findViewById(R.id.right_text);
        setSupportActionBar(toolbar);
    }

    /**
     * isBack chooses the icon_back_2 arrow over icon_back. A null or empty title leaves
     * titleName's current text untouched.
     */
    protected void initTitle(boolean isBack, boolean showHomeAsUp, String title) {

        if (isBack) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back_2);
        }else {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (!TextUtils.isEmpty(title)) {
            titleName.setText(title);
        }
    }

    /**
     * A hidden right icon is INVISIBLE, so it still takes up its space in the toolbar layout.
     */
    protected void initTitle(boolean isBack, boolean showHomeAsUp, String title, boolean showRightIcon, int rightIconId) {

        if (isBack) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back_2);
        }else {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (!TextUtils.isEmpty(title)) {
            titleName.setText(title);
        }

        if (showRightIcon) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(rightIconId);
        } else {
            rightIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A hidden right text is INVISIBLE, so it keeps its width in the toolbar, unlike the GONE used
     * by the nine-argument overload.
     */
    protected void initTitle(boolean isBack, boolean showHomeAsUp, String title, boolean showRightText, String rightTextStr) {

        if (isBack) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back_2);
        }else {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (!TextUtils.isEmpty(title)) {
            titleName.setText(title);
        }

        if (showRightText) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(rightTextStr);
        }else {
            rightText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The flag order differs from the other overloads: showHomeAsUp comes first, then isBack. The
     * title color is applied only when a title is given, a hidden icon or right text is GONE, and
     * rightTextColor is a color value, not a resource.
     */
    protected void initTitle(boolean showHomeAsUp, boolean isBack, String title,int titleColorRes,  boolean showRightIcon, int rightIconId, boolean showRightText, String rightTextStr, int rightTextColor) {

        if (isBack) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back_2);
        }else {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (!TextUtils.isEmpty(title)) {
            titleName.setText(title);
            titleName.setTextColor(getResources().getColor(titleColorRes));
        }

        if (showRightIcon) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(rightIconId);
        } else {
            rightIcon.setVisibility(View.GONE);
        }

        if (showRightText) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(rightTextStr);
            rightText.setTextColor(rightTextColor);
        } else {
            rightText.setVisibility(View.GONE);
        }
    }

    /**
     * Installs a caller-supplied toolbar instead of the one from initToolBar, always with the
     * icon_back arrow, and never touches titleName or the right views.
     */
    protected void initTitle(Toolbar toolbar, boolean showHomeAsUp) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Resolves the string resource, then delegates to the three-argument overload, so an empty
     * resource string leaves the title unchanged.
     */
    protected void initTitle(boolean isBack, boolean showHomeAsUp, @StringRes int titleRes) {
        String title = getString(titleRes);
        initTitle(isBack, showHomeAsUp,title);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /** presenter绑定view */
    private void attachView() {
        if (mPresenter != null) mPresenter.attachView(this);
    }

    /**
     * On API 23 and up, the light-status-bar flag darkens the icons and LAYOUT_FULLSCREEN lets
     * content draw under the bar. The two vendor-specific helpers in AlexStatusBarUtils apply the
     * same light mode through their own routes.
     */
    public void setStatus(){
        AlexStatusBarUtils.setStatusColor(this,getResources().getColor(R.color.white));
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        AlexStatusBarUtils.MIUISetStatusBarLightMode(getWindow(), true);//小米手机
        AlexStatusBarUtils.FlymeSetStatusBarLightMode(getWindow(), true);//魅族手机
    }


}
