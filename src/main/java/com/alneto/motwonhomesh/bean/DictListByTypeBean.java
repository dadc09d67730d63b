/*
 * Carries one dictionary entry between screens in a Parcel. writeToParcel writes label, value and
 * the selection flag, and the Parcel constructor reads them back in that same order. Both methods
 * must change together, or every later field is misread.
 */
package com.alneto.motwonhomesh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One dictionary entry (weekday, body part, bank, ...): its label, its value and a selection flag.
 */
public class DictListByTypeBean implements Parcelable {

    private String label;
    private String value;
    private boolean selectFlag;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
        // The flag goes in as one byte, 1 for true and 0 for false; the reader counts any nonzero
        // byte as true.
        dest.writeByte(this.selectFlag ? (byte) 1 : (byte) 0);
    }

    public DictListByTypeBean() {
    }

    protected DictListByTypeBean(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
        this.selectFlag = in.readByte() != 0;
    }

    /**
     * Android looks up this CREATOR by name to rebuild the bean, whether alone or as an element of
     * a typed list.
     */
    public static final Parcelable.Creator<DictListByTypeBean> CREATOR = new Parcelable.Creator<DictListByTypeBean>() {
        @Override
        public DictListByTypeBean createFromParcel(Parcel source) {
            return new DictListByTypeBean(source);
        }

        @Override
        public DictListByTypeBean[] newArray(int size) {
            return new DictListByTypeBean[size];
        }
    };
}
