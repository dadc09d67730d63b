/*
 * Binds YouhuijianListActivity's recycler view and add button by id and sends add-button clicks to
 * onClick, which takes no view. unbind nulls both fields and removes the listener, and a second
 * call throws.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class YouhuijianListActivity_ViewBinding implements Unbinder {
  private YouhuijianListActivity target;

  /**
   * Kept so that unbind can detach the click listener after target.addYouhuijuan has been nulled.
   */
  private View addYouhuijuanView;

  @UiThread
  public YouhuijianListActivity_ViewBinding(YouhuijianListActivity target) {
    // The decor view spans the whole window, so the ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouhuijianListActivity_ViewBinding(final YouhuijianListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_youhuijuan, "field 'addYouhuijuan' and method 'onClick'");
    target.addYouhuijuan = Utils.castView(view, R.id.add_youhuijuan, "field 'addYouhuijuan'", TextView.class);
    addYouhuijuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouhuijianListActivity target = this.target;
    // target doubles as the bound flag, so a null here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.addYouhuijuan = null;

    // Removing the listener drops its captured reference to the activity.
    addYouhuijuanView.setOnClickListener(null);
    addYouhuijuanView = null;
  }
}
