package com.alneto.motwonhomesh.utils;

import android.util.Log;

/**
 * Logging entry point for the app.
 */
public class MyLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
