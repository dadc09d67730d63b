package com.alneto.motwonhomesh.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.UserBean;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.Locale;

/**
 * Small helpers shared by the screens: channel, loading dialog, stored user data, sizes, keyboard
 * and clipboard.
 */
public class CommonUtils {

    /**
     * The build's channel, from the application meta-data UMENG_CHANNEL; "" when the manifest has
     * none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /** Shows a loading dialog with the hint; the caller dismisses the returned dialog. */
    public static ZLoadingDialog getDialog(Context context, String hint) {
        ZLoadingDialog dialog = new ZLoadingDialog(context);
        dialog.setLoadingBuilder(Z_TYPE.CIRCLE)
                .setLoadingColor(ContextCompat.getColor(context, R.color.app_color))
                .setHintText(hint)
                .show();
        return dialog;
    }

    /** Stores the logged-in user's ids, mobile and chat token, and commits them. */
    public static void setUserData(UserBean userBean) {
        SharedPrefConfigUtils prefs = BaseApplication.mSharedPrefConfigUtil;
        prefs.putString("merchantId", userBean.getMerchantId());
        prefs.putString("mobile", userBean.getMobile());
        prefs.putString("rongcloudToken", userBean.getRongcloudToken());
        prefs.putString("id", userBean.getId());
        prefs.commit();
    }

    /** dp to whole pixels for this device. */
    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Two decimals, e.g. 66.666 gives "66.67". */
    public static String doubleToString(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** Puts the text on the clipboard and tells the user. */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            MyToast.s(context.getString(R.string.shared_copied));
        }
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
