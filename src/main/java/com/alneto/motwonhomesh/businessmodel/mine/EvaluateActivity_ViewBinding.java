/*
 * Binds EvaluateActivity's five annotated view fields to views looked up by id from a root view,
 * and clears them again in unbind. Each lookup is required, so a missing view or a view of the
 * wrong type throws when the binding is built.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // With no root given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    target.typeRlv = Utils.findRequiredViewAsType(source, R.id.type_rlv, "field 'typeRlv'", RecyclerView.class);
    target.biaoqianRlv = Utils.findRequiredViewAsType(source, R.id.biaoqian_rlv, "field 'biaoqianRlv'", RecyclerView.class);
    target.contentRlv = Utils.findRequiredViewAsType(source, R.id.content_rlv, "field 'contentRlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nodataLv = Utils.findRequiredViewAsType(source, R.id.nodata_lv, "field 'nodataLv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // Unbinding a second time throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRlv = null;
    target.biaoqianRlv = null;
    target.contentRlv = null;
    target.refreshLayout = null;
    target.nodataLv = null;
  }
}
