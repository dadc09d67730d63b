/*
 * Returns a new empty parameter map on each call; the context argument is not used.
 */
package com.alneto.motwonhomesh.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Netparameter {

    public static Map initParameter(Context context){
        return new HashMap();
    }
}
