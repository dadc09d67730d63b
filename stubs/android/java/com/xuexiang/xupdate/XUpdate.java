// Stand-in for XUpdate (com.xuexiang.xupdate.XUpdate): only the members this app calls, written from its callers.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/** Global update settings (set once at start-up) and the entry point for update checks. */
public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    boolean debug;
    boolean wifiOnly = true;
    boolean get;
    boolean autoMode;
    boolean silentInstall;
    OnUpdateFailureListener failureListener;
    IUpdateHttpService httpService;
    Application application;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        this.get = isGet;
        return this;
    }

    /** Recorded; the prompt dialog is shown in either mode. */
    public XUpdate isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    /** Recorded; no install step is performed. */
    public XUpdate supportSilentInstall(boolean silentInstall) {
        this.silentInstall = silentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        this.httpService = service;
        return this;
    }

    public void init(Application application) {
        this.application = application;
    }
}
