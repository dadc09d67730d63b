package com.alneto.motwonhomesh.utils;

public class CheckUtils {

    /** True when the text holds more than white space. */
    public static boolean checkStringNoNull(String s) {
        return s != null && s.trim().length() > 0;
    }
}
