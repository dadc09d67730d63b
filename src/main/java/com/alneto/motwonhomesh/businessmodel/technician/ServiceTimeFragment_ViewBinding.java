/*
 * Connects ServiceTimeFragment to its inflated view by finding the recyclerview id and storing it
 * in the fragment's field; unbind clears that field and throws if it runs a second time.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class ServiceTimeFragment_ViewBinding implements Unbinder {
  private ServiceTimeFragment target;

  /**
   * The source view must contain a RecyclerView with this id, or findRequiredViewAsType fails.
   */
  public ServiceTimeFragment_ViewBinding(ServiceTimeFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
