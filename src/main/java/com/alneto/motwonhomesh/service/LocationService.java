/*
 * Holds one location client built on the application context. Register a listener before start()
 * so the client's results reach it.
 */
package com.alneto.motwonhomesh.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;

/**
 * Wraps the location client: register a listener, then start.
 */
public class LocationService {
    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context.getApplicationContext());
    }

    /**
     * A null listener is not registered, and false is returned.
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) return false;
        client.registerLocationListener(listener);
        return true;
    }

    public void start() {
        client.start();
    }
}
