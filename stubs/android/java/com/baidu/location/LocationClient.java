// Stand-in for the Baidu location SDK's client (com.baidu.location): a plain stand-in for a device's
// position. It has no fix of its own; it reports the position set by setDevicePosition (which a test or
// the start may set) to its listeners when started, and again whenever a new position is set.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final List<LocationClient> started = new ArrayList<>();
    private static BDLocation devicePosition;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    public static void setDevicePosition(BDLocation position) {
        devicePosition = position;
        for (LocationClient client : new ArrayList<>(started)) client.report();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void start() {
        if (!started.contains(this)) started.add(this);
        report();
    }

    private void report() {
        final BDLocation position = devicePosition;
        if (position == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(position);
            }
        });
    }
}
