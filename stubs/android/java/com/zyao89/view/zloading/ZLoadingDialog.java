// Stand-in for ZLoading (com.zyao89.view.zloading): only the members this app calls, written from its callers.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Builds and shows a small dialog with a spinner in the loading colour and the hint text below it. */
public class ZLoadingDialog {

    private final Context context;
    private Z_TYPE type = Z_TYPE.CIRCLE;
    private int loadingColor = 0xFF333333;
    private String hintText;
    private Dialog dialog;

    public ZLoadingDialog(Context context) {
        this.context = context;
    }

    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        this.type = type;
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        this.loadingColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        this.hintText = text;
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public Dialog create() {
        if (dialog != null) {
            return dialog;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(dp(24), dp(20), dp(24), dp(20));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF7F7F7);
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);
        // A plain indeterminate ProgressBar stands for every Z_TYPE, and the stored type is never
        // drawn, while ZLoading draws each type's own animation.
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        // A very light loading colour would vanish on the light box, so it falls back to dark grey.
        int tint = Color.luminance(loadingColor) > 0.85f ? 0xFF555555 : loadingColor;
        spinner.setIndeterminateTintList(ColorStateList.valueOf(tint));
        box.addView(spinner, new LinearLayout.LayoutParams(dp(44), dp(44)));
        if (hintText != null && hintText.length() > 0) {
            TextView hint = new TextView(context);
            hint.setText(hintText);
            hint.setTextColor(0xFF333333);
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            hint.setGravity(Gravity.CENTER);
            hint.setPadding(0, dp(10), 0, 0);
            box.addView(hint);
        }
        dialog.setContentView(box);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    public Dialog show() {
        Dialog d = create();
        d.show();
        return d;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
