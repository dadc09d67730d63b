/*
 * Connects ServiceSelectProjectActivity to its layout: it finds the refresh layout and recycler
 * view and stores them in the activity's fields, and makes the right_text view call onViewClicked
 * through a debouncing click listener. unbind undoes this and may run only once.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceSelectProjectActivity_ViewBinding implements Unbinder {
  private ServiceSelectProjectActivity target;

  private View viewRightText;

  public ServiceSelectProjectActivity_ViewBinding(ServiceSelectProjectActivity target) {
    // Uses the window's decor view as the root, so the ids are searched for across the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceSelectProjectActivity_ViewBinding(final ServiceSelectProjectActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // right_text is kept only so its listener can be removed in unbind; the activity gets no field
    // for it.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceSelectProjectActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    viewRightText.setOnClickListener(null);
    viewRightText = null;
  }
}
