/*
 * A themed consent dialog that shows a fixed notice text with two inline clickable titles, each
 * opening ServiceAgreementActivity with a "title" and a "url" extra. The constructor builds every
 * view right away through initDialog, so setSumitListener can act on the agree button as soon as
 * construction returns. Tapping agree runs the OnClick callback registered with setOnClick and
 * then dismisses. Cancel dismisses and hands off to BaseApplication.removeActivity().
 * onStartDiglog and onCloseDiglog only wrap show and dismiss.
 */
package com.alneto.motwonhomesh.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.businessmodel.mine.ServiceAgreementActivity;
import com.alneto.motwonhomesh.net.UrlAddress;

public class WelcomeDialog extends Dialog {
    /**
     * Kept so the link spans can still build their Intents and start the activity when tapped,
     * long after the constructor has returned.
     */
    private Context context;
    private TextView cancelTv, sureTv,contentTv;
    private OnClick onClick;
    public void setOnClick(OnClick onClick){
        this.onClick=onClick;
    }
    public WelcomeDialog(Context context){
        super(context, R.style.TransparentDialog);
        this.context=context;
        initDialog();
    }
    /**
     * The two link titles are built as separate spanned pieces and appended between plain text
     * segments, so only the bracketed titles become clickable.
     */
    protected void initDialog(){
        setContentView(R.layout.welcome_popup_dialog);
        cancelTv=findViewById(R.id.cancel_tv);
        sureTv=findViewById(R.id.sure_tv);
        contentTv = findViewById(R.id.content_tv);

        SpannableStringBuilder spanNames = new SpannableStringBuilder("《服务协议》");
        // The span covers the whole bracketed title, from 0 to its length, and the exclusive flags
        // keep text added at either edge outside the span.
        spanNames.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Removes the default link underline; the colour comes from the
                            // separate ForegroundColorSpan added below.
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

        // Uses the same colour value as the second title, so both links look alike.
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


        // setText replaces the layout's text first, then each append adds the next piece in order;
        // append keeps the spans attached, which joining plain strings would drop.
        contentTv.setText("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务 ，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n你可阅读");
        contentTv.append(spanNames);
        contentTv.append("和");
        contentTv.append(mSpannable);
        contentTv.append("了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");

        // Makes the highlight drawn behind a pressed link invisible.
        contentTv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod the TextView does not route touches to a ClickableSpan, so
        // neither title would react.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before removeActivity is called.
                dismiss();
                BaseApplication.removeActivity();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setOnClick has to be set before the user can tap
                // agree.
                onClick.onClickListener();
                dismiss();
            }
        });
    }

    /**
     * Callback for the agree button, fired before the dialog closes.
     */
    public interface OnClick {
        void onClickListener();
    }
    public void onStartDiglog(){
        show();
    }
    public void onCloseDiglog(){
        dismiss();
    }

    /**
     * Replaces the agree listener installed in initDialog, so afterwards the OnClick callback and
     * the automatic dismiss run only if the new listener does them; a null listener leaves the old
     * one in place.
     */
    public void setSumitListener(View.OnClickListener listener) {
        if (sureTv != null && listener != null) {
            sureTv.setOnClickListener(listener);
        }
    }
}
