/*
 * Binds LoginActivity's view fields to the views in its layout by id and sends clicks on the code
 * and login buttons to the activity's onClick. unbind reverses this by nulling every bound field
 * and detaching both listeners.
 */
package com.alneto.motwonhomesh.businessmodel.login_register;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View codeBtnTvClickView;

  private View loginTvClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root view, the activity window's decor view is searched, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_btn_tv, "field 'codeBtnTv' and method 'onClick'");
    target.codeBtnTv = Utils.castView(view, R.id.code_btn_tv, "field 'codeBtnTv'", TextView.class);
    codeBtnTvClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open two puzzles or send two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.yqmEt = Utils.findRequiredViewAsType(source, R.id.yqm_et, "field 'yqmEt'", EditText.class);
    target.yamLine = Utils.findRequiredView(source, R.id.yqm_line, "field 'yamLine'");
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Bindings can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEt = null;
    target.codeTv = null;
    target.codeBtnTv = null;
    target.loginTv = null;
    target.yqmEt = null;
    target.yamLine = null;
    target.rootLv = null;

    // The click views are kept separately so their listeners, which hold the activity, can be
    // removed here.
    codeBtnTvClickView.setOnClickListener(null);
    codeBtnTvClickView = null;
    loginTvClickView.setOnClickListener(null);
    loginTvClickView = null;
  }
}
