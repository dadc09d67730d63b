/*
 * Binds TechnicianFragment's six layout views to its fields by id and type, and sets them back to
 * null in unbind. No listeners are attached here; the fragment wires its own in initViews. unbind
 * may run only once. After it, fragment callbacks find these fields null, which is why
 * TechnicianFragment checks refresh before using it.
 */
package com.alneto.motwonhomesh.businessmodel.main_fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TechnicianFragment_ViewBinding implements Unbinder {
  private TechnicianFragment target;

  public TechnicianFragment_ViewBinding(TechnicianFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, so the
    // layout must contain all six.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    target.nodataLv = Utils.findRequiredViewAsType(source, R.id.nodata_lv, "field 'nodataLv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TechnicianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
    target.searchEt = null;
    target.searchTv = null;
    target.rootLv = null;
    target.nodataLv = null;
  }
}
