/*
 * Parcelable service type whose five string fields are written in the order id, descinfo, price,
 * icon, rank, and read back in the same order by the Parcel constructor. rank travels in the
 * parcel but has no getter. There are no setters, so values come only from parsing or a parcel.
 */
package com.zalberia.electricitynurse.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 服务类型（订单类型），随 OrderBean 一起传递
 */
public class OrderTypeBean implements Parcelable {
    private String id;
    private String descinfo;
    private String price;
    // 图标附件 id
    private String icon;
    private String rank;

    public String getId() {
        return id;
    }

    public String getDescinfo() {
        return descinfo;
    }

    public String getPrice() {
        return price;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.descinfo);
        dest.writeString(this.price);
        dest.writeString(this.icon);
        // rank is last on both sides; the write and read sequences must stay identical, or fields
        // shift into the wrong slots.
        dest.writeString(this.rank);
    }

    protected OrderTypeBean(Parcel in) {
        this.id = in.readString();
        this.descinfo = in.readString();
        this.price = in.readString();
        this.icon = in.readString();
        this.rank = in.readString();
    }

    public static final Creator<OrderTypeBean> CREATOR = new Creator<OrderTypeBean>() {
        @Override
        public OrderTypeBean createFromParcel(Parcel source) {
            // Rebuilds an instance by delegating to the protected Parcel constructor.
            return new OrderTypeBean(source);
        }

        @Override
        public OrderTypeBean[] newArray(int size) {
            return new OrderTypeBean[size];
        }
    };
}
