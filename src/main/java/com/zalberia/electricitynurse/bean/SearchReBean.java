/*
 * Search criteria passed between screens as a Parcelable. A caller sets the four nullable strings
 * one by one on an empty instance. They are written and read in the order title, start, end, type.
 */
package com.zalberia.electricitynurse.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 订单搜索条件（标题、起止时间、服务类型，"无"表示不限类型）
 */
public class SearchReBean implements Parcelable {
    private String title;
    private String start;
    private String end;
    private String type;

    /**
     * Lets a caller fill only the criteria in use; unset fields stay null and are parcelled as
     * null.
     */
    public SearchReBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.start);
        dest.writeString(this.end);
        // This order must match the reads in the Parcel constructor below.
        dest.writeString(this.type);
    }

    protected SearchReBean(Parcel in) {
        this.title = in.readString();
        this.start = in.readString();
        this.end = in.readString();
        this.type = in.readString();
    }

    /**
     * The Parcelable machinery finds this field by name to recreate instances.
     */
    public static final Creator<SearchReBean> CREATOR = new Creator<SearchReBean>() {
        @Override
        public SearchReBean createFromParcel(Parcel source) {
            return new SearchReBean(source);
        }

        @Override
        public SearchReBean[] newArray(int size) {
            return new SearchReBean[size];
        }
    };
}
