/*
 * Two lists of day schedules, each entry giving a date, a week label and a list of start hours.
 * The whole object can be parcelled, but the two lists travel differently. The common list holds
 * Serializable entries and goes through writeList and readList. The custom list holds Parcelable
 * entries and goes through the typed-list calls with their CREATOR.
 */
package com.alneto.motwonhomesh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SetBusyBean implements Parcelable {

    /**
     * Either list may be null. After a parcel round trip, a null commonList comes back as an empty
     * list, while a null customList comes back as null.
     */
    private List<CommonListBean> commonList;
    private List<CustomListBean> customList;

    public List<CommonListBean> getCommonList() {
        return commonList;
    }

    public void setCommonList(List<CommonListBean> commonList) {
        this.commonList = commonList;
    }

    public List<CustomListBean> getCustomList() {
        return customList;
    }

    public void setCustomList(List<CustomListBean> customList) {
        this.customList = customList;
    }

    /**
     * Serializable, not Parcelable like CustomListBean. The outer bean therefore parcels this list
     * with writeList and readList instead of the typed-list calls.
     */
    public static class CommonListBean implements Serializable {
        private String date;
        private String weekLabel;
        private List<String> startHour;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeekLabel() {
            return weekLabel;
        }

        public void setWeekLabel(String weekLabel) {
            this.weekLabel = weekLabel;
        }

        public List<String> getStartHour() {
            return startHour;
        }

        public void setStartHour(List<String> startHour) {
            this.startHour = startHour;
        }
    }

    /**
     * Same three fields as CommonListBean, but Parcelable, so its entries are written field by
     * field without Java serialization.
     */
    public static class CustomListBean implements Parcelable {
        private String date;
        private String weekLabel;
        private List<String> startHour;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeekLabel() {
            return weekLabel;
        }

        public void setWeekLabel(String weekLabel) {
            this.weekLabel = weekLabel;
        }

        public List<String> getStartHour() {
            return startHour;
        }

        public void setStartHour(List<String> startHour) {
            this.startHour = startHour;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.date);
            dest.writeString(this.weekLabel);
            // A null startHour list is written as a length of -1, and createStringArrayList turns
            // that back into null.
            dest.writeStringList(this.startHour);
        }

        public CustomListBean() {
        }

        protected CustomListBean(Parcel in) {
            this.date = in.readString();
            this.weekLabel = in.readString();
            // Must follow date and weekLabel, matching the write order above.
            this.startHour = in.createStringArrayList();
        }

        public static final Parcelable.Creator<CustomListBean> CREATOR = new Parcelable.Creator<CustomListBean>() {
            @Override
            public CustomListBean createFromParcel(Parcel source) {
                return new CustomListBean(source);
            }

            @Override
            public CustomListBean[] newArray(int size) {
                return new CustomListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList tags each element with its type, so the Serializable entries are serialized
        // individually. The custom list is written second and must be read second.
        dest.writeList(this.commonList);
        dest.writeTypedList(this.customList);
    }

    public SetBusyBean() {
    }

    protected SetBusyBean(Parcel in) {
        // readList fills an existing list rather than returning one, so the list has to be created
        // first or the call fails on null.
        this.commonList = new ArrayList<CommonListBean>();
        // The class loader lets the serialized CommonListBean entries be resolved when they are
        // read back.
        in.readList(this.commonList, CommonListBean.class.getClassLoader());
        this.customList = in.createTypedArrayList(CustomListBean.CREATOR);
    }

    /**
     * Looked up by name by Android; its constructor reads commonList first and then customList,
     * matching writeToParcel.
     */
    public static final Creator<SetBusyBean> CREATOR = new Creator<SetBusyBean>() {
        @Override
        public SetBusyBean createFromParcel(Parcel source) {
            return new SetBusyBean(source);
        }

        @Override
        public SetBusyBean[] newArray(int size) {
            return new SetBusyBean[size];
        }
    };
}
