/*
 * Binds mWebView in ServiceAgreementActivity to the ProgressWebView with id webview and nulls it
 * on unbind. With no root view given, the lookup searches the window's decor view, and a missing
 * view or a view of another type makes it throw.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.view.ProgressWebView;

public class ServiceAgreementActivity_ViewBinding implements Unbinder {
  private ServiceAgreementActivity target;

  public ServiceAgreementActivity_ViewBinding(ServiceAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceAgreementActivity_ViewBinding(ServiceAgreementActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    ServiceAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
