/*
 * Builds the prompt view once in the constructor and pairs two changes to the host window's alpha.
 * The overridden showAtLocation dims the host to half after showing, and the dismiss listener set
 * here restores full opacity, so any way of closing the popup undoes the dim. showAsDropDown is
 * not overridden, so showing it that way leaves the host undimmed.
 */
package com.alneto.motwonhomesh.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;

/**
 * A confirm prompt with a message and cancel and sure buttons. Both clicks go to the caller's
 * listener (ids cancel_tv and sure_tv); the popup never closes itself, the caller dismisses it.
 * It dims the host activity while shown.
 */
public class DialogPopwindow extends PopupWindow {
    /**
     * Kept so setBackgroundAlpha can reach the host window; a context that is not an activity
     * makes dimming a no-op.
     */
    private final Context context;

    public DialogPopwindow(Context context, View.OnClickListener onClickListener, String content, String cancelText, String sureText) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_dialog, null);
        ((TextView) view.findViewById(R.id.content_tv)).setText(content);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView sureTv = view.findViewById(R.id.sure_tv);
        cancelTv.setText(cancelText);
        sureTv.setText(sureText);
        cancelTv.setOnClickListener(onClickListener);
        sureTv.setOnClickListener(onClickListener);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        // Focusable so it takes key input, while taps beside it do not close it; the buttons'
        // listener or the caller has to dismiss it.
        setOutsideTouchable(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Runs after super.showAtLocation, so the host dims only if showing did not throw.
        setBackgroundAlpha(0.5f);
    }

    /**
     * Sets alpha in the activity window's attributes; setAttributes must be called for the change
     * to take effect.
     */
    private void setBackgroundAlpha(float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }
}
