/*
 * Wires the views of a TechnicianUpdateFragment's layout into its fields and clears them again.
 * The constructor finds four required views under the given root and assigns them. unbind later
 * nulls both the stored target and those fields, so it must run only once after binding.
 */
package com.alneto.motwonhomesh.businessmodel.main_fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alneto.motwonhomesh.R;
import com.yyydjk.library.DropDownMenu;

public class TechnicianUpdateFragment_ViewBinding implements Unbinder {
    private TechnicianUpdateFragment target;

    public TechnicianUpdateFragment_ViewBinding(TechnicianUpdateFragment target, View source) {
        this.target = target;

        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
        target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    }

    @Override
    public void unbind() {
        TechnicianUpdateFragment target = this.target;
        // The target is cleared before the fields, so a second unbind call throws here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEt = null;
        target.searchTv = null;
        target.rootLv = null;
        target.mDropDownMenu = null;
    }
}
