/*
 * Lets a technician's avatar path and nickname travel in a Parcel, for example inside
 * ShopDetailsBean's mechanicList. writeToParcel writes avatar and then nickname, and the Parcel
 * constructor reads them in the same order.
 */
package com.alneto.motwonhomesh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A technician as the shop pages list them: avatar path and nickname.
 */
public class MechanicListBean implements Parcelable {

    private String avatar;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
    }

    public MechanicListBean() {
    }

    protected MechanicListBean(Parcel in) {
        this.avatar = in.readString();
        this.nickname = in.readString();
    }

    /**
     * ShopDetailsBean passes this CREATOR to createTypedArrayList, so its technician list is
     * rebuilt as MechanicListBean objects.
     */
    public static final Parcelable.Creator<MechanicListBean> CREATOR = new Parcelable.Creator<MechanicListBean>() {
        @Override
        public MechanicListBean createFromParcel(Parcel source) {
            return new MechanicListBean(source);
        }

        @Override
        public MechanicListBean[] newArray(int size) {
            return new MechanicListBean[size];
        }
    };
}
