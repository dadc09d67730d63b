/*
 * Creates a fresh OkGo parameter set holding only client_type=android for callers to extend; the
 * context is unused.
 */
package com.alneto.motwonhomesh.net.OkGoUtil;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;

public class OkGoNetparameter {

    public static HttpParams initParameter(Context context){
        HttpParams parameMap = new HttpParams();
        parameMap.put("client_type", "android");

        return parameMap;
    }

}
