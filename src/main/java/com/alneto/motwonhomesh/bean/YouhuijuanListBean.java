/*
 * Describes one coupon and carries it between screens in a Parcel. writeToParcel and the Parcel
 * constructor handle the same nine fields in one fixed order. Two ints set the deal, two more
 * count coupons issued and claimed, days gives the validity, and two flags mark first-order-only
 * and enabled.
 */
package com.alneto.motwonhomesh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coupon: name, order threshold and discount, issued and claimed counts, validity in days,
 * first-order-only and enabled flags.
 */
public class YouhuijuanListBean implements Parcelable {

    private String id;
    private String name;
    /**
     * orderAmount is the threshold and amount the discount, both whole numbers, e.g. 100 and 10
     * for ten off an order of at least one hundred.
     */
    private int orderAmount;
    private int amount;
    private int number;
    /**
     * Claimed count. Its getter reads getGetNumber because the field itself is named getNumber.
     * Subtracting it from number gives the coupons left, e.g. 100 issued minus 37 claimed leaves
     * 63.
     */
    private int getNumber;
    private int days;
    private boolean firstOrder;
    private boolean enable;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public int getAmount() {
        return amount;
    }

    public int getNumber() {
        return number;
    }

    public int getGetNumber() {
        return getNumber;
    }

    public int getDays() {
        return days;
    }

    public boolean isFirstOrder() {
        return firstOrder;
    }

    public boolean isEnable() {
        return enable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.orderAmount);
        dest.writeInt(this.amount);
        dest.writeInt(this.number);
        dest.writeInt(this.getNumber);
        dest.writeInt(this.days);
        // The two flags go in as bytes, 1 for true and 0 for false.
        dest.writeByte(this.firstOrder ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
    }

    public YouhuijuanListBean() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; the five ints must stay in the same
     * sequence on both sides.
     */
    protected YouhuijuanListBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.orderAmount = in.readInt();
        this.amount = in.readInt();
        this.number = in.readInt();
        this.getNumber = in.readInt();
        this.days = in.readInt();
        this.firstOrder = in.readByte() != 0;
        this.enable = in.readByte() != 0;
    }

    public static final Parcelable.Creator<YouhuijuanListBean> CREATOR = new Parcelable.Creator<YouhuijuanListBean>() {
        @Override
        public YouhuijuanListBean createFromParcel(Parcel source) {
            return new YouhuijuanListBean(source);
        }

        @Override
        public YouhuijuanListBean[] newArray(int size) {
            return new YouhuijuanListBean[size];
        }
    };
}
