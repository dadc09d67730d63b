package com.alneto.motwonhomesh.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The empty drop-down of the technician list's reset tab: the tab acts on its tap, so its popup
 * shows nothing.
 */
public class TechnicianEmptyView {

    private Context context;

    public TechnicianEmptyView(Context context) {
        this.context = context;
    }

    public View firstView() {
        return new FrameLayout(context);
    }
}
