/*
 * Profile data for a user found by a friend search, including the uid, account, mobile, avatar,
 * sex, signature, friend flag, add type and friend name. It implements Parcelable so that it can
 * be passed between Android components. writeToParcel and the Parcel constructor must handle the
 * fields in the same sequence.
 */
package com.alneto.motwonhomesh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchFriendInfoBean implements Parcelable {

    private String head_img;
    private String mobile;
    private String user_sign;
    private String add_type;
    /**
     * Kept as a string rather than a boolean, so it is compared as whatever text the source
     * supplies.
     */
    private String is_friend;
    private int uid;
    private String sex;
    private String account;
    private String friend_name;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    public String getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    public String getAdd_type() {
        return add_type;
    }

    public void setAdd_type(String add_type) {
        this.add_type = add_type;
    }

    public String getFriend_name() {
        return friend_name;
    }

    public void setFriend_name(String friend_name) {
        this.friend_name = friend_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.uid);
        dest.writeString(this.account);
        dest.writeString(this.mobile);
        dest.writeString(this.head_img);
        dest.writeString(this.sex);
        dest.writeString(this.user_sign);
        dest.writeString(this.is_friend);
        dest.writeString(this.add_type);
        dest.writeString(this.friend_name);
    }

    public SearchFriendInfoBean() {
    }

    /**
     * Reads values back strictly in the order writeToParcel wrote them. Swapping two readString
     * calls would put, for example, the mobile into account without any error.
     */
    protected SearchFriendInfoBean(Parcel in) {
        this.uid = in.readInt();
        this.account = in.readString();
        this.mobile = in.readString();
        this.head_img = in.readString();
        this.sex = in.readString();
        this.user_sign = in.readString();
        this.is_friend = in.readString();
        this.add_type = in.readString();
        this.friend_name = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances, so it must stay
     * public, static and named exactly this.
     */
    public static final Parcelable.Creator<SearchFriendInfoBean> CREATOR = new Parcelable.Creator<SearchFriendInfoBean>() {
        @Override
        public SearchFriendInfoBean createFromParcel(Parcel source) {
            return new SearchFriendInfoBean(source);
        }

        @Override
        public SearchFriendInfoBean[] newArray(int size) {
            return new SearchFriendInfoBean[size];
        }
    };
}
