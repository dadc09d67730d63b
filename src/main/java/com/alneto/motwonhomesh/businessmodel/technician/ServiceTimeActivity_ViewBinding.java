/*
 * Connects ServiceTimeActivity to its layout: it finds the tab layout, view pager, two images and
 * four clickable views and stores each in its activity field. The peizhi_lv, select_lv, clear_lv
 * and add_tv views all send their clicks to the same onViewClicked(View), so the activity must
 * tell them apart by the clicked view's id. The four views are also kept here so unbind can remove
 * their listeners. unbind nulls every field and listener and may run only once.
 */
package com.alneto.motwonhomesh.businessmodel.technician;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;
import com.alneto.motwonhomesh.view.ModifyTabLayout;

public class ServiceTimeActivity_ViewBinding implements Unbinder {
  private ServiceTimeActivity target;

  private View viewPeizhiLv;

  private View viewSelectLv;

  private View viewClearLv;

  private View viewAddTv;

  public ServiceTimeActivity_ViewBinding(ServiceTimeActivity target) {
    // With no root given, the decor view is searched, so every id must exist somewhere in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceTimeActivity_ViewBinding(final ServiceTimeActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
    target.peizhiImg = Utils.findRequiredViewAsType(source, R.id.peizhi_img, "field 'peizhiImg'", ImageView.class);
    // findRequiredView fails if the id is missing, and castView then checks the view is a
    // LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.peizhi_lv, "field 'peizhiLv' and method 'onViewClicked'");
    target.peizhiLv = Utils.castView(view, R.id.peizhi_lv, "field 'peizhiLv'", LinearLayout.class);
    viewPeizhiLv = view;
    // The debouncing listener drops clicks that arrive too quickly after one another, so a fast
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // selectImg is only stored as a field and gets no listener.
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_lv, "field 'selectLv' and method 'onViewClicked'");
    target.selectLv = Utils.castView(view, R.id.select_lv, "field 'selectLv'", LinearLayout.class);
    viewSelectLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_lv, "field 'clearLv' and method 'onViewClicked'");
    target.clearLv = Utils.castView(view, R.id.clear_lv, "field 'clearLv'", LinearLayout.class);
    viewClearLv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // add_tv is cast to TextView, unlike the other three clickable views, which are LinearLayouts.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    viewAddTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceTimeActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tranVp = null;
    target.peizhiImg = null;
    target.peizhiLv = null;
    target.selectImg = null;
    target.selectLv = null;
    target.clearLv = null;
    target.addTv = null;

    // Listeners are removed so the detached views hold no reference back to the activity.
    viewPeizhiLv.setOnClickListener(null);
    viewPeizhiLv = null;
    viewSelectLv.setOnClickListener(null);
    viewSelectLv = null;
    viewClearLv.setOnClickListener(null);
    viewClearLv = null;
    viewAddTv.setOnClickListener(null);
    viewAddTv = null;
  }
}
