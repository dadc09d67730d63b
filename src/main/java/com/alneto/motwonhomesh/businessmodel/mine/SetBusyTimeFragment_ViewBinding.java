/*
 * Binds the fragment's recyclerview field to the view with id recyclerview inside the root view
 * the caller passes in, and nulls that field on unbind. A missing view or a view of the wrong type
 * throws, as does a second unbind.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class SetBusyTimeFragment_ViewBinding implements Unbinder {
  private SetBusyTimeFragment target;

  public SetBusyTimeFragment_ViewBinding(SetBusyTimeFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SetBusyTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
