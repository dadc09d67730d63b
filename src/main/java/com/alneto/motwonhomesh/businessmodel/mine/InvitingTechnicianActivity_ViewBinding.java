/*
 * Binds the four views of the invite screen to InvitingTechnicianActivity's fields and routes
 * clicks on the copy and save views to its onViewClicked. The two clickable views are also kept in
 * fields here so that unbind can detach their listeners. unbind then drops every reference and
 * throws if it runs a second time.
 */
package com.alneto.motwonhomesh.businessmodel.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class InvitingTechnicianActivity_ViewBinding implements Unbinder {
  private InvitingTechnicianActivity target;

  private View copyTvView;

  private View saveAlbumTvView;

  public InvitingTechnicianActivity_ViewBinding(InvitingTechnicianActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InvitingTechnicianActivity_ViewBinding(final InvitingTechnicianActivity target,
      View source) {
    this.target = target;

    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copyTv' and method 'onViewClicked'");
    target.copyTv = Utils.castView(view, R.id.copy_tv, "field 'copyTv'", TextView.class);
    copyTvView = view;
    // The debouncing listener ignores a second click that arrives before the main thread has
    // re-enabled clicks, so one fast double tap does not start two copies or saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivScanner = Utils.findRequiredViewAsType(source, R.id.iv_scanner, "field 'ivScanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.save_album_tv, "field 'saveAlbumTv' and method 'onViewClicked'");
    target.saveAlbumTv = Utils.castView(view, R.id.save_album_tv, "field 'saveAlbumTv'", TextView.class);
    saveAlbumTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvitingTechnicianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeTv = null;
    target.copyTv = null;
    target.ivScanner = null;
    target.saveAlbumTv = null;

    // Listeners are removed before the view fields are nulled, because those fields are the only
    // way to reach the views here.
    copyTvView.setOnClickListener(null);
    copyTvView = null;
    saveAlbumTvView.setOnClickListener(null);
    saveAlbumTvView = null;
  }
}
