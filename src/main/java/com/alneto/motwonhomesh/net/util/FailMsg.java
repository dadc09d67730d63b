/*
 * Reports whether a status means success, and shows msg as a toast when it does not.
 */
package com.alneto.motwonhomesh.net.util;

import android.content.Context;

import com.alneto.motwonhomesh.utils.MyToast;

public class FailMsg {

        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_100 = -2025;
        public static final int CODE_101 = -2026;
        public static final int CODE_102 = -2027;

        public static boolean showMsg(Context context, int status, String msg) {

            // Only status 1 succeeds; any other, including CODE_0 and the negative codes, toasts
            // msg and returns false.
            if (status == 1) {
                return true;
            }

            MyToast.s(msg);
            return false;
        }

        public static void clearUserData() {
        }

}
