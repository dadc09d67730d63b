// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): only the members this app calls, written from its callers.
package com.bigkoo.pickerview.model;

/** Items implementing this are shown in a picker by getPickerViewText(); other items by toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}
