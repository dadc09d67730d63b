// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): only the members this app calls, written from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the selected index of each column when the picker is confirmed (0 for a column not shown). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
