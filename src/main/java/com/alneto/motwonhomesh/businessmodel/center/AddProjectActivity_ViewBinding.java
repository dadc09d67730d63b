/*
 * Connects AddProjectActivity's layout views to its fields and sends clicks on five views
 * (add_img, select_time_tv, select_time_tv2, add_tv, project_lv) to onViewClicked. The constructor
 * finds each view and sets its listener. It keeps the five clicked views in fields so that unbind
 * can remove their listeners and clear every reference.
 */
package com.alneto.motwonhomesh.businessmodel.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;

public class AddProjectActivity_ViewBinding implements Unbinder {
  private AddProjectActivity target;

  private View addImgView;

  private View selectTimeTvView;

  private View selectTimeTv2View;

  private View addTvView;

  private View projectLvView;

  @UiThread
  public AddProjectActivity_ViewBinding(AddProjectActivity target) {
    // Uses the window's decor view as the root when searching for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProjectActivity_ViewBinding(final AddProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    addImgView = view;
    // DebouncingOnClickListener drops a repeat click that comes before it re-enables itself, so a
    // double tap does not submit or open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.defaultRlv = Utils.findRequiredViewAsType(source, R.id.default_rlv, "field 'defaultRlv'", RecyclerView.class);
    target.priceTitleTv = Utils.findRequiredViewAsType(source, R.id.price_title_tv, "field 'priceTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_time_tv, "field 'selectTimeTv' and method 'onViewClicked'");
    target.selectTimeTv = Utils.castView(view, R.id.select_time_tv, "field 'selectTimeTv'", TextView.class);
    selectTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolSwitch = Utils.findRequiredViewAsType(source, R.id.tool_switch, "field 'toolSwitch'", Switch.class);
    target.projectHintTv = Utils.findRequiredViewAsType(source, R.id.project_hint_tv, "field 'projectHintTv'", TextView.class);
    target.projectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'projectTv'", TextView.class);
    target.descEt = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descEt'", EditText.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    // This view only gets a listener and no field, so it shares the time action sheet with
    // select_time_tv.
    view = Utils.findRequiredView(source, R.id.select_time_tv2, "method 'onViewClicked'");
    selectTimeTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "method 'onViewClicked'");
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_lv, "method 'onViewClicked'");
    projectLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProjectActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addImg = null;
    target.defaultRlv = null;
    target.priceTitleTv = null;
    target.selectTimeTv = null;
    target.toolSwitch = null;
    target.projectHintTv = null;
    target.projectTv = null;
    target.descEt = null;
    target.priceEt = null;
    target.nameEt = null;

    // Listeners are removed so the views no longer reference the activity once it is unbound.
    addImgView.setOnClickListener(null);
    addImgView = null;
    selectTimeTvView.setOnClickListener(null);
    selectTimeTvView = null;
    selectTimeTv2View.setOnClickListener(null);
    selectTimeTv2View = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
    projectLvView.setOnClickListener(null);
    projectLvView = null;
  }
}
