/*
 * Binds MyAlbumActivity's grid and submit button from the given root view and routes button taps
 * to onViewClicked through a ButterKnife debouncing listener, which ignores rapid repeat clicks.
 * unbind clears the fields and the listener.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class MyAlbumActivity_ViewBinding implements Unbinder {
  private MyAlbumActivity target;

  /**
   * Kept so unbind can detach the submit button's click listener.
   */
  private View view7f09033b;

  public MyAlbumActivity_ViewBinding(MyAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAlbumActivity_ViewBinding(final MyAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = Utils.castView(view, R.id.sub_btn, "field 'subBtn'", Button.class);
    view7f09033b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyAlbumActivity target = this.target;
    // A second unbind throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.subBtn = null;

    view7f09033b.setOnClickListener(null);
    view7f09033b = null;
  }
}
