/*
 * Reads go straight to the preferences, and writes are staged in a single editor created in the
 * constructor. getString and getBoolean do not see staged values until commit().
 */
package com.alneto.motwonhomesh.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file. Puts and clear() are staged in one editor and written by commit().
 */
public class SharedPrefConfigUtils {
    private final SharedPreferences preferences;
    /**
     * One editor is reused for the object's whole life, so changes staged by separate calls are
     * written together.
     */
    private final SharedPreferences.Editor editor;

    public SharedPrefConfigUtils(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    /**
     * A staged clear is applied before the puts in the same commit, so clear() followed by
     * putString keeps the new value.
     */
    public void clear() {
        editor.clear();
    }

    /**
     * Writes synchronously and returns whether storage succeeded.
     */
    public boolean commit() {
        return editor.commit();
    }
}
