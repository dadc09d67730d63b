/*
 * Sets up the whole process. A static block installs default SmartRefreshLayout headers and
 * footers; onCreate then opens the shared preferences store, sets up toasts and the default font,
 * records screen metrics and tries to start the third-party services. Those services (push, crash
 * reporting, analytics, sharing, update checks, location and chat) start only when the XIEYIFLAG
 * preference is true and only once, so calling initThirdConfig again after that flag is saved
 * starts them. A static list of live activities, filled by BaseActivity, lets every screen be
 * finished at once.
 */
package com.alneto.motwonhomesh.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.net.http.OKHttpUpdateHttpService;
import com.alneto.motwonhomesh.service.LocationService;
import com.alneto.motwonhomesh.utils.CheckUtils;
import com.alneto.motwonhomesh.utils.FontsOverride;
import com.alneto.motwonhomesh.utils.MyToast;
import com.alneto.motwonhomesh.utils.SharedPrefConfigUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.tencent.bugly.Bugly;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

import io.rong.imkit.RongIM;

import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application {

    /**
     * BaseActivity.onCreate adds each screen here through addActivity; the static removeActivity
     * finishes and clears every entry.
     */
    public static List<Activity> activityList = new LinkedList<>();
    private static BaseApplication mApplication;
    public LocationService locationService;
    public MyLocationListener myListener = new MyLocationListener();

    /**
     * These three stay zero until initScreenSize runs in onCreate.
     */
    public static float screenDensity = 0.0F;
    public static int screenHeight = 0;
    public static int screenWidth = 0;
    public static SharedPrefConfigUtils mSharedPrefConfigUtil;

    public static IWXAPI sApi;

    /**
     * Guards initThirdConfig so the services start at most once per process, however often it is
     * called.
     */
    private boolean isHasInit = false;//判断是否已经初始化

    static {
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setRefreshHeader(new MaterialHeader(context));
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Each time a default footer is created, the layout's primary colour is set from
                // title_color, and the footer moves with the content (Translate style).
                layout.setPrimaryColorsId(R.color.title_color);//全局设置主题颜色
                return new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before onCreate, so classes in secondary dex files can
        // load once startup code runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        // Created first because initThirdConfig and MyLocationListener both read and write through
        // mSharedPrefConfigUtil.
        mSharedPrefConfigUtil = new SharedPrefConfigUtils(this, "sthomesh_db");

        MyToast.init(this);
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/PingFang Medium.ttf");
        initScreenSize();
        initThirdConfig();
    }

    public void initThirdConfig() {
        // A false or missing XIEYIFLAG skips all setup, leaving isHasInit false so a later call
        // can still run it. Once the flag is true, the first call sets isHasInit and later calls
        // do nothing.
        boolean xiyieFlag = mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false);
        if (!isHasInit && xiyieFlag) {
            isHasInit = true;
            /**
             * 极光推送
             */
            JPushInterface.setDebugMode(false); 	// 关闭日志
            JPushInterface.init(this);            // 初始化 JPush


            Bugly.init(this, "YOUR_BUGLY_APP_ID", false);

            /**
             * 友盟
             */
            UMConfigure.init(this, "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
            //微信分享
            initShare();

            versionUpdate();

            // Location starts inside the same guarded block, so CITY updates only arrive after the
            // flag has been set.
            locationService = new LocationService(getApplicationContext());
            locationService.registerListener(myListener);
            locationService.start();

            /**
             * 融云
             */
            RongIM.init(this);
            SealAppContext.init(this);
        }
    }

    private void initShare() {
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }


    /**
     * Sets XUpdate to check automatically by GET and only on Wi-Fi, with silent install off and
     * network calls done by OKHttpUpdateHttpService.
     */
    public void versionUpdate(){
        XUpdate.get()
                .debug(true)
                .isWifiOnly(true)                                               //只在wifi下检查版本更新
                .isGet(true)                                                    //使用get请求检查版本
                .isAutoMode(true)                                              //设置自动模式
                .setOnUpdateFailureListener(new OnUpdateFailureListener() { //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        error.getCode();
                    }
                })
                .supportSilentInstall(false)                                     //设置不支持静默安装
                .setIUpdateHttpService(new OKHttpUpdateHttpService())           //实现网络请求功能
                .init(this);
    }



    public static BaseApplication getInstance() {
        return mApplication;
    }


    /**
     * Removes one screen from the list; an activity that is not in the list leaves it unchanged.
     */
    public void removeActivity(Activity activity, int flags) {
        if (activityList != null && !activityList.isEmpty()) {
            activityList.remove(activity);
        }
    }

    public void addActivity(Activity activity) {
        if (activityList != null) {
            activityList.add(activity);
        }
    }

    private void initScreenSize() {
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        screenDensity = displayMetrics.density;
    }


    public List<Activity> getActivityList() {
        return activityList;
    }

    /**
     * Finishes every tracked activity and clears the list only after the loop, since removing
     * entries while the for-each iterates would throw ConcurrentModificationException.
     */
    public static void removeActivity() {

        Log.i("activityList",activityList.size()+"***");
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();

    }

    /**
     * An inner class, so it can reach the application's preference store. Each location fix is
     * logged; when CheckUtils.checkStringNoNull accepts the city, it is saved under CITY and
     * committed at once.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location){
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            Log.d("latlog", location.getLatitude() + "****" + location.getLongitude());

            if (CheckUtils.checkStringNoNull(location.getCity())) {
                mSharedPrefConfigUtil.putString("CITY", location.getCity());
                mSharedPrefConfigUtil.commit();
            }
        }
    }


}
