/*
 * Connects EditTechnicianInfoActivity's annotated fields to views in its layout and routes clicks
 * on the six editable rows to its onClick, then undoes all of this in unbind. The constructor
 * looks up each id in the given root view and stores the views that carry listeners. unbind first
 * nulls the activity's fields, then uses the stored references to detach those listeners.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class EditTechnicianInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private EditTechnicianInfoActivity target;

  /**
   * Clickable views are kept here rather than read back from the activity. The two certification
   * rows have no field on the activity, yet unbind still needs to detach their listeners.
   */
  private View nikeLvClickView;
  private View cityRlClickView;
  private View albumLvClickView;
  private View infoLvClickView;
  private View jiangKangRenzhengLvView;
  private View zizhiRenzhengLvView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  public EditTechnicianInfoActivity_ViewBinding(EditTechnicianInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field or method if the id is missing from the
   * layout or the view has another type.
   */
  public EditTechnicianInfoActivity_ViewBinding(final EditTechnicianInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.nikeNameTv = Utils.findRequiredViewAsType(source, R.id.nike_name_tv, "field 'nikeNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nike_lv, "field 'nikeLv' and method 'onClick'");
    target.nikeLv = Utils.castView(view, R.id.nike_lv, "field 'nikeLv'", RelativeLayout.class);
    nikeLvClickView = view;
    // The debouncing listener drops rapid repeat taps, so one tap opens one editor. Every row
    // forwards to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_rl, "field 'cityRl' and method 'onClick'");
    target.cityRl = Utils.castView(view, R.id.city_rl, "field 'cityRl'", RelativeLayout.class);
    cityRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.albumTv = Utils.findRequiredViewAsType(source, R.id.album_tv, "field 'albumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.album_lv, "field 'albumLv' and method 'onClick'");
    target.albumLv = Utils.castView(view, R.id.album_lv, "field 'albumLv'", RelativeLayout.class);
    albumLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_lv, "field 'infoLv' and method 'onClick'");
    target.infoLv = Utils.castView(view, R.id.info_lv, "field 'infoLv'", RelativeLayout.class);
    infoLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zizhiRenzhengTv = Utils.findRequiredViewAsType(source, R.id.zizhi_renzheng_tv, "field 'zizhiRenzhengTv'", TextView.class);
    target.jiangKangRenzhengTv = Utils.findRequiredViewAsType(source, R.id.jiankang_renzheng_tv, "field 'jiangKangRenzhengTv'", TextView.class);
    // The two certification rows are bound only for clicks; their labels are bound separately
    // above.
    view = Utils.findRequiredView(source, R.id.jiankang_renzheng_lv, "method 'onClick'");
    jiangKangRenzhengLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zizhi_renzheng_lv, "method 'onClick'");
    zizhiRenzhengLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditTechnicianInfoActivity target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nikeNameTv = null;
    target.nikeLv = null;
    target.cityTv = null;
    target.cityRl = null;
    target.albumTv = null;
    target.albumLv = null;
    target.infoTv = null;
    target.infoLv = null;
    target.zizhiRenzhengTv = null;
    target.jiangKangRenzhengTv = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // activity.
    nikeLvClickView.setOnClickListener(null);
    nikeLvClickView = null;
    cityRlClickView.setOnClickListener(null);
    cityRlClickView = null;
    albumLvClickView.setOnClickListener(null);
    albumLvClickView = null;
    infoLvClickView.setOnClickListener(null);
    infoLvClickView = null;
    jiangKangRenzhengLvView.setOnClickListener(null);
    jiangKangRenzhengLvView = null;
    zizhiRenzhengLvView.setOnClickListener(null);
    zizhiRenzhengLvView = null;
  }
}
