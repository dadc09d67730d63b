package com.alneto.motwonhomesh.utils;

import android.content.Context;

import com.flyco.dialog.widget.ActionSheetDialog;

/**
 * Builds and shows a bottom action sheet; the caller sets the item listener and dismisses it.
 */
public class ActionSheetDialogUtils {

    public static ActionSheetDialog getActionSheetDialog(Context context, boolean isTitleShow, String[] items) {
        ActionSheetDialog dialog = new ActionSheetDialog(context, items, null);
        dialog.isTitleShow(isTitleShow).show();
        return dialog;
    }
}
