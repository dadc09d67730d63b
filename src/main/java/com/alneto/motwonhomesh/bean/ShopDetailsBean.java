/*
 * Holds the shop's full details and carries them between screens in a Parcel. The shop's
 * technicians and projects go in with writeTypedList and come back through
 * MechanicListBean.CREATOR and ProjectBean.CREATOR. Writer and reader keep one fixed field order,
 * so adding a field means adding it at the same spot in both.
 */
package com.alneto.motwonhomesh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The shop: name, description, logo path, phone, opening hours and weekdays, booking lead time,
 * order counts, its technicians and its service projects.
 */
public class ShopDetailsBean implements Parcelable {

    private String name;
    private String desc;
    private String logo;
    private String phone;
    /**
     * Opening and closing times are kept as strings.
     */
    private String startTime;
    private String endTime;
    private int inAdvance;
    private List<String> weekdayList;
    /**
     * Doubles, so that success / all gives a fractional rate.
     */
    private double orderAllAmount;
    /**
     * A success rate derives as orderSuccessAmount / orderAllAmount, e.g. 45 / 60 = 0.75. With
     * orderAllAmount 0, double division gives NaN (0 / 0) or Infinity (45 / 0) and throws nothing.
     */
    private double orderSuccessAmount;
    private List<MechanicListBean> mechanicList;
    private List<ProjectBean> massageItemList;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhone() {
        return phone;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getInAdvance() {
        return inAdvance;
    }

    public List<String> getWeekdayList() {
        return weekdayList;
    }

    public double getOrderAllAmount() {
        return orderAllAmount;
    }

    public double getOrderSuccessAmount() {
        return orderSuccessAmount;
    }

    public List<MechanicListBean> getMechanicList() {
        return mechanicList;
    }

    public List<ProjectBean> getMassageItemList() {
        return massageItemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.logo);
        dest.writeString(this.phone);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.inAdvance);
        dest.writeStringList(this.weekdayList);
        dest.writeDouble(this.orderAllAmount);
        dest.writeDouble(this.orderSuccessAmount);
        // writeTypedList writes each element through that element's own writeToParcel, so
        // MechanicListBean's and ProjectBean's field order is part of this bean's format.
        dest.writeTypedList(this.mechanicList);
        dest.writeTypedList(this.massageItemList);
    }

    public ShopDetailsBean() {
    }

    protected ShopDetailsBean(Parcel in) {
        this.name = in.readString();
        this.desc = in.readString();
        this.logo = in.readString();
        this.phone = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.inAdvance = in.readInt();
        this.weekdayList = in.createStringArrayList();
        this.orderAllAmount = in.readDouble();
        this.orderSuccessAmount = in.readDouble();
        // The CREATORs must match the element types written above, in the same order; a mismatch
        // misreads every byte after that point.
        this.mechanicList = in.createTypedArrayList(MechanicListBean.CREATOR);
        this.massageItemList = in.createTypedArrayList(ProjectBean.CREATOR);
    }

    public static final Parcelable.Creator<ShopDetailsBean> CREATOR = new Parcelable.Creator<ShopDetailsBean>() {
        @Override
        public ShopDetailsBean createFromParcel(Parcel source) {
            return new ShopDetailsBean(source);
        }

        @Override
        public ShopDetailsBean[] newArray(int size) {
            return new ShopDetailsBean[size];
        }
    };
}
