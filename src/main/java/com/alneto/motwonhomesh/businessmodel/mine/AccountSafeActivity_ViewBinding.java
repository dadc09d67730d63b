/*
 * Binds an AccountSafeActivity. It assigns the phone and code fields and the three button text
 * views, and routes clicks on the two send-code buttons and the update button to the activity's
 * onClick through debouncing listeners. Each clickable view is also kept in a field of this class,
 * so unbind can remove its listener after clearing the activity's fields.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
    private AccountSafeActivity target;

    private View view7f090189;
    private View view7f090174;
    private View view7f090399;

    public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
        // Roots the lookup at the window's decor view, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
        this.target = target;

        target.oldPhoneTv = Utils.findRequiredViewAsType(source, R.id.old_phone_tv, "field 'oldPhoneTv'", TextView.class);
        target.oldCodeTv = Utils.findRequiredViewAsType(source, R.id.old_code_tv, "field 'oldCodeTv'", EditText.class);
        View view;
        // A view that is both a field and a click target is found once, then cast to its field
        // type and given a listener; a missing view or a wrong type throws.
        view = Utils.findRequiredView(source, R.id.old_code_btn_tv, "field 'oldCodeBtnTv' and method 'onClick'");
        target.oldCodeBtnTv = Utils.castView(view, R.id.old_code_btn_tv, "field 'oldCodeBtnTv'", TextView.class);
        view7f090189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.newPhoneEt = Utils.findRequiredViewAsType(source, R.id.new_phone_et, "field 'newPhoneEt'", EditText.class);
        target.newCodeTv = Utils.findRequiredViewAsType(source, R.id.new_code_tv, "field 'newCodeTv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.new_code_btn_tv, "field 'newCodeBtnTv' and method 'onClick'");
        target.newCodeBtnTv = Utils.castView(view, R.id.new_code_btn_tv, "field 'newCodeBtnTv'", TextView.class);
        view7f090174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.update_tv, "field 'updateTv' and method 'onClick'");
        target.updateTv = Utils.castView(view, R.id.update_tv, "field 'updateTv'", TextView.class);
        view7f090399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSafeActivity target = this.target;
        // The target is nulled first, so a second unbind throws instead of touching the cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldPhoneTv = null;
        target.oldCodeTv = null;
        target.oldCodeBtnTv = null;
        target.newPhoneEt = null;
        target.newCodeTv = null;
        target.newCodeBtnTv = null;
        target.updateTv = null;

        // Removing the listeners releases the activity, which each anonymous listener holds as its
        // target.
        view7f090189.setOnClickListener(null);
        view7f090189 = null;
        view7f090174.setOnClickListener(null);
        view7f090174 = null;
        view7f090399.setOnClickListener(null);
        view7f090399 = null;
    }
}
