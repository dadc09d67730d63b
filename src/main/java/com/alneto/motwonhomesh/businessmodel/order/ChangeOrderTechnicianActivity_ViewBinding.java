/*
 * Binds the activity's recyclerview field by id. The one-argument constructor uses the window's
 * decor view as the search root, and unbind nulls the field and throws IllegalStateException if
 * called again.
 */
package com.alneto.motwonhomesh.businessmodel.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class ChangeOrderTechnicianActivity_ViewBinding implements Unbinder {
  private ChangeOrderTechnicianActivity target;

  public ChangeOrderTechnicianActivity_ViewBinding(ChangeOrderTechnicianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeOrderTechnicianActivity_ViewBinding(ChangeOrderTechnicianActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or the view found is not a
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangeOrderTechnicianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
