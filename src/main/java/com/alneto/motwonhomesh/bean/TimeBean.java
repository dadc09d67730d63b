/*
 * A time label with a busy flag, made Parcelable so that it can be passed between Android
 * components. The flag is written first and the time second, and the constructor reads them back
 * in that order.
 */
package com.alneto.motwonhomesh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeBean implements Parcelable {
    private boolean busyFlag;
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isBusyFlag() {
        return busyFlag;
    }

    public void setBusyFlag(boolean busyFlag) {
        this.busyFlag = busyFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no boolean write here, so the flag is stored as one byte: 1 for true and 0
        // for false.
        dest.writeByte(this.busyFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.time);
    }

    public TimeBean() {
    }

    protected TimeBean(Parcel in) {
        // Any non-zero byte reads as true, so 1 is restored as busy and 0 as free.
        this.busyFlag = in.readByte() != 0;
        this.time = in.readString();
    }

    /**
     * Android rebuilds instances through this field, found by the name CREATOR.
     */
    public static final Parcelable.Creator<TimeBean> CREATOR = new Parcelable.Creator<TimeBean>() {
        @Override
        public TimeBean createFromParcel(Parcel source) {
            return new TimeBean(source);
        }

        @Override
        public TimeBean[] newArray(int size) {
            return new TimeBean[size];
        }
    };
}
