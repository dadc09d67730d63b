/*
 * A full-width PopupWindow showing the same consent notice as the dialog variant: two clickable
 * titles open ServiceAgreementActivity, and the host Activity is dimmed behind it. The constructor
 * inflates the layout, wires the spans and buttons, sizes the window and sets the Activity window
 * to half alpha at once. A dismiss listener sets the alpha back to 1. Agree stores the XIEYIFLAG
 * boolean through BaseApplication.mSharedPrefConfigUtil, commits it and dismisses. Cancel only
 * calls BaseApplication.removeActivity(). No show call is made here, so the caller positions and
 * shows the popup.
 */
package com.alneto.motwonhomesh.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.businessmodel.mine.ServiceAgreementActivity;
import com.alneto.motwonhomesh.net.UrlAddress;

public class WelcomeDialogPopwindow extends PopupWindow {
    private View mMenuView;
    private TextView cancelTv, sureTv,contentTv;
    private View leftView;
    private View rootRv;
    private RecyclerView recyclerView;
    /**
     * The host Activity: it starts the link Intents, and its Window is the one whose alpha and dim
     * flag are changed.
     */
    Activity context;
    public WelcomeDialogPopwindow(final Activity context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout params are not applied; setWidth and
        // setHeight below decide the popup's size.
        mMenuView = inflater.inflate(R.layout.welcome_popup_dialog, null);
        rootRv = mMenuView.findViewById(R.id.root_lv);
        cancelTv = mMenuView.findViewById(R.id.cancel_tv);
        sureTv = mMenuView.findViewById(R.id.sure_tv);
        contentTv = mMenuView.findViewById(R.id.content_tv);
        leftView = mMenuView.findViewById(R.id.left_view);

        SpannableStringBuilder spanNames = new SpannableStringBuilder("《服务协议》");
        // The span covers the whole title with exclusive edges, as for the second link; its
        // onClick starts the activity from the captured Activity.
        spanNames.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // No underline; the colour comes from the ForegroundColorSpan that follows.
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, ServiceAgreementActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", UrlAddress.FUWUXIEYI);
                context.startActivity(intent);
            }
        }, 0, spanNames.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanNames.setSpan(new ForegroundColorSpan(0xFF1888FB), 0, spanNames.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString mSpannable = new SpannableString("《隐私政策》");

        mSpannable .setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, ServiceAgreementActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", UrlAddress.YINSIZHENGCE);
                context.startActivity(intent);
            }
        }, 0, mSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mSpannable.setSpan(new ForegroundColorSpan(0xFF1888FB), 0, mSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText replaces the layout text, then the appends add the spanned titles and the
        // joining text in order while keeping their spans.
        contentTv.setText("请你务必审慎阅读、充值理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务 ，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n你可阅读");
        contentTv.append(spanNames);
        contentTv.append("和");
        contentTv.append(mSpannable);
        contentTv.append("了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        // LinkMovementMethod is what lets taps reach the ClickableSpans.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the popup showing; within this class, only the agree button calls
                // dismiss.
                BaseApplication.removeActivity();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is put and commit is called before dismiss, so the write is requested
                // before the dismiss listener restores the window alpha.
                BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG",true);
                BaseApplication.mSharedPrefConfigUtil.commit();
                dismiss();
            }
        });
        // 设置弹出窗体的宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT width spans the screen, and WRAP_CONTENT height lets the inflated layout
        // decide how tall the popup is.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // 点返回键是否可以关闭
        this.setFocusable(false);
        // With focusable and outside-touchable both false, back presses and taps outside do not
        // close the popup.
        this.setOutsideTouchable(false);
        this.setContentView(mMenuView);

        // The dim is applied at construction time, before any show. Only the dismiss listener
        // restores full alpha.
        setBackgroundAlpha(0.5f);// 透明度
        setOnDismissListener(new poponDismissListener());

    }

    /**
     * An argument of exactly 1 clears FLAG_DIM_BEHIND and any other value adds it; 0.5f halves the
     * alpha and sets the flag. setAttributes is needed because editing the returned params alone
     * does not update the window.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }
    /**
     * Runs on every dismiss and returns the host window to alpha 1 with the dim flag cleared.
     */
    class poponDismissListener implements OnDismissListener {
        @Override
        public void onDismiss() {
            setBackgroundAlpha(1f);
        }
    }
}
