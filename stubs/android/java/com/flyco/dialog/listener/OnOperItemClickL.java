// Stand-in for FlycoDialog (com.flyco.dialog): only the members this app calls, written from its callers.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/** Told which item of an ActionSheetDialog was tapped. */
public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
