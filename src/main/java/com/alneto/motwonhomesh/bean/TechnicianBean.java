/*
 * Describes one technician of the shop and carries the record between screens in a Parcel. The
 * fields cover the profile, the service area and position, whether service is open, whether the
 * technician is popular, the photo album, and two certificates, each with an int review status.
 * writeToParcel and the Parcel constructor write and read the fifteen fields in one fixed order.
 * Only getters are given, so screens can read the record but cannot change it.
 */
package com.alneto.motwonhomesh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A technician of the shop: profile, service area and position, service state, album and the two
 * certificates with their review statuses (0 none, 1 in review, 2 certified, 3 rejected).
 */
public class TechnicianBean implements Parcelable {

    private String id;
    private String merchantId;
    private String nickname;
    private String avatar;
    private String mobile;
    private String introduction;
    private String areaName;
    private String positionName;
    /**
     * "1" open for service, "0" not.
     */
    private String openService;
    /**
     * Whether the technician is marked popular.
     */
    private boolean popular;
    /**
     * Album image paths; null unless set.
     */
    private List<String> albumList;
    /**
     * Each certificate is a path string kept next to its int review status.
     */
    private String workingCard;
    private int workingCardStatus;
    private String healthCard;
    private int healthCardStatus;

    public String getId() {
        return id;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getOpenService() {
        return openService;
    }

    public boolean isPopular() {
        return popular;
    }

    public List<String> getAlbumList() {
        return albumList;
    }

    public String getWorkingCard() {
        return workingCard;
    }

    public int getWorkingCardStatus() {
        return workingCardStatus;
    }

    public String getHealthCard() {
        return healthCard;
    }

    public int getHealthCardStatus() {
        return healthCardStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.merchantId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.mobile);
        dest.writeString(this.introduction);
        dest.writeString(this.areaName);
        dest.writeString(this.positionName);
        dest.writeString(this.openService);
        // Booleans go in as one byte, 1 for true and 0 for false; the reader counts any nonzero
        // byte as true.
        dest.writeByte(this.popular ? (byte) 1 : (byte) 0);
        // A null album is written as a null list and comes back as null.
        dest.writeStringList(this.albumList);
        dest.writeString(this.workingCard);
        dest.writeInt(this.workingCardStatus);
        dest.writeString(this.healthCard);
        dest.writeInt(this.healthCardStatus);
    }

    public TechnicianBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later value.
     */
    protected TechnicianBean(Parcel in) {
        this.id = in.readString();
        this.merchantId = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.mobile = in.readString();
        this.introduction = in.readString();
        this.areaName = in.readString();
        this.positionName = in.readString();
        this.openService = in.readString();
        this.popular = in.readByte() != 0;
        // An ArrayList, which the album screen's cast needs.
        this.albumList = in.createStringArrayList();
        this.workingCard = in.readString();
        this.workingCardStatus = in.readInt();
        this.healthCard = in.readString();
        this.healthCardStatus = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild the technician passed in an intent or bundle.
     */
    public static final Parcelable.Creator<TechnicianBean> CREATOR = new Parcelable.Creator<TechnicianBean>() {
        @Override
        public TechnicianBean createFromParcel(Parcel source) {
            return new TechnicianBean(source);
        }

        @Override
        public TechnicianBean[] newArray(int size) {
            return new TechnicianBean[size];
        }
    };
}
