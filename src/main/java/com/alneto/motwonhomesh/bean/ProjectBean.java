/*
 * Describes one service project and carries it in a Parcel, either alone or inside
 * ShopDetailsBean's massageItemList. writeToParcel and the Parcel constructor share one field
 * order: id, name, photo, category, desc, price, length, partList, show, checkFlag. checkFlag is
 * the only field with a setter; selection lists use it to mark the projects picked.
 */
package com.alneto.motwonhomesh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A service project: name, photo path, category, description, price, length in minutes, body
 * parts, whether it is shown, and a check flag for selection lists.
 */
public class ProjectBean implements Parcelable {

    private String id;
    private String name;
    private String photo;
    private String category;
    private String desc;
    /**
     * Price is an int, so it holds whole units only. length is in minutes.
     */
    private int price;
    private int length;
    private List<String> partList;
    private boolean show;
    /**
     * Set by selection lists; it travels in the Parcel, so a pick survives being passed to another
     * screen.
     */
    private boolean checkFlag;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCategory() {
        return category;
    }

    public String getDesc() {
        return desc;
    }

    public int getPrice() {
        return price;
    }

    public int getLength() {
        return length;
    }

    public List<String> getPartList() {
        return partList;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.photo);
        dest.writeString(this.category);
        dest.writeString(this.desc);
        dest.writeInt(this.price);
        dest.writeInt(this.length);
        // A null partList is written as a null list, and createStringArrayList then gives null
        // back rather than an empty list.
        dest.writeStringList(this.partList);
        // The two booleans go in as bytes, 1 for true and 0 for false.
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
        dest.writeByte(this.checkFlag ? (byte) 1 : (byte) 0);
    }

    public ProjectBean() {
    }

    protected ProjectBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.photo = in.readString();
        this.category = in.readString();
        this.desc = in.readString();
        this.price = in.readInt();
        this.length = in.readInt();
        // Rebuilds partList as a new ArrayList of the written strings.
        this.partList = in.createStringArrayList();
        this.show = in.readByte() != 0;
        this.checkFlag = in.readByte() != 0;
    }

    /**
     * Used by Android for a single project and by ShopDetailsBean's createTypedArrayList for its
     * project list.
     */
    public static final Parcelable.Creator<ProjectBean> CREATOR = new Parcelable.Creator<ProjectBean>() {
        @Override
        public ProjectBean createFromParcel(Parcel source) {
            return new ProjectBean(source);
        }

        @Override
        public ProjectBean[] newArray(int size) {
            return new ProjectBean[size];
        }
    };
}
