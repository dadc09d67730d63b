/*
 * Each getInstance call makes a new dialog rather than a shared one, and the caller shows and
 * dismisses it.
 */
package com.alneto.motwonhomesh.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.alneto.motwonhomesh.R;

/**
 * A spinner over the screen while something loads.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context, R.style.TransparentDialog);
        setContentView(new ProgressBar(context));
        // An outside tap cannot close it, but the back key still can, since cancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog getInstance(Context context) {
        return new LoadingDialog(context);
    }
}
