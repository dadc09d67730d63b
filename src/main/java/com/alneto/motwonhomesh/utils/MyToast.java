package com.alneto.motwonhomesh.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application context, set once by init.
 */
public class MyToast {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static void s(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
