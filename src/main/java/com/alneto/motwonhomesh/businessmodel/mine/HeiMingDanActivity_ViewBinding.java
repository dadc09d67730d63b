/*
 * Binds the activity's recyclerview field to the view with id recyclerview and clears that field
 * again on unbind. The one-argument constructor searches the window's decor view, and a missing
 * view or a view of another type makes the lookup throw.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class HeiMingDanActivity_ViewBinding implements Unbinder {
  private HeiMingDanActivity target;

  public HeiMingDanActivity_ViewBinding(HeiMingDanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeiMingDanActivity_ViewBinding(HeiMingDanActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HeiMingDanActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
