/*
 * Binds ServiceProjectActivity's refresh layout, list and right title text from the given root
 * view. Taps on that text call onViewClicked through a debouncing listener that ignores rapid
 * repeat clicks. unbind releases every bound reference and the listener.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceProjectActivity_ViewBinding implements Unbinder {
  private ServiceProjectActivity target;

  /**
   * Kept so unbind can remove the right text's click listener.
   */
  private View view7f0902da;

  public ServiceProjectActivity_ViewBinding(ServiceProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceProjectActivity_ViewBinding(final ServiceProjectActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    // The same view serves as both the bound rightText field and the click source.
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceProjectActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.rightText = null;

    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
  }
}
