/*
 * A general list-row model that works with data binding and Parcelable. Instances are made through
 * the nested Builder, whose fields the ItemBean(Builder) constructor copies one for one.
 * getItemLayoutId returns viewType, so the Builder's viewType chooses the row layout. value and
 * imgUrlList are observable: their setters call notifyPropertyChanged so bound views refresh,
 * while the other setters change the field without notice. Parcel writing and reading follow one
 * fixed field order that both sides must keep.
 */
package com.jaydenxiao.common.basebean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.jaydenxiao.common.BR;
import com.jaydenxiao.common.base.IBaseMulInterface;

import java.util.ArrayList;

/**
 * 列表公共的数据bean，这里用一个bean 去设置公共的数据，其他字段可以自己扩展
 * <p>
 * 通过Builder 模式 设置必要变量和可选变量 ,效果cool
 */

public class ItemBean extends BaseObservable implements Parcelable, IBaseMulInterface {

    /**
     * The String getters replace null with "" and store it, so bindings reading through them get
     * text instead of null, and the field stays non-null afterward.
     */
    public String getKey() {
        if (key == null) key = "";
        return key;
    }

    @Bindable
    public String getValue() {
        if (value == null) {
            value = "";
        }
        return value;

    }

    public String getValue2() {
        if (value2 == null) {
            value2 = "";
        }
        return value2;
    }

    public String getValue3() {
        if (value3 == null) {
            value3 = "";
        }
        return value3;
    }

    public String getErrorHint() {
        if (errorHint == null) {
            errorHint = "";
        }
        return errorHint;
    }

    /**
     * value7 and value8 are plain doubles; their setters send no change notification.
     */
    public double getValue7() {
        return value7;
    }

    public void setValue7(double value7) {
        this.value7 = value7;
    }

    public double getValue8() {
        return value8;
    }

    public void setValue8(double value8) {
        this.value8 = value8;
    }

    /**
     * value5 and value6 can be set only through the Builder and default to 0.
     */
    public int getValue5() {
        return value5;
    }

    public int getValue6() {
        return value6;
    }




    /**
     * Fields with no matching Builder call keep Java defaults: null, 0, 0.0 or false.
     */
    private String key;

    private String value;
    private String value2;
    private String value3;
    private String value4;
    private String hint;
    private String[] switchBtText;
    private ArrayList<String> imgUrlList;
    /**
     * position is copied from the Builder and parceled; nothing here keeps it in step with the
     * row's adapter position.
     */
    private int position;
    private String errorHint;
    /**
     * Defaults to false unless Builder.enable(true) is called.
     */
    private boolean enable;
    private int value5;
    private int value6;
    private double value7;
    private double value8;
    private boolean isLabel;
    /**
     * Holds whatever getItemLayoutId reports as the row's layout id.
     */
    private int viewType;

    public void setErrorHint(String errorHint) {
        this.errorHint = errorHint;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Unlike setValue, this setter sends no property change, so bound views are not told of the
     * new text.
     */
    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public String getValue4() {
        if (value4 == null) value4 = "";
        return value4;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getHint() {
        if (hint == null) hint = "";
        return hint;
    }

    public void setSwitchBtText(String[] switchBtText) {
        this.switchBtText = switchBtText;
    }

    /**
     * May return null; unlike the String getters there is no empty default.
     */
    public String[] getSwitchBtText() {
        return switchBtText;
    }

    /**
     * The list is created empty on first read and stored, so callers can add to the returned list;
     * such additions send no notification, only setImgUrlList does.
     */
    @Bindable
    public ArrayList<String> getImgUrlList() {
        if (imgUrlList == null) {
            imgUrlList = new ArrayList<>();
        }
        return imgUrlList;
    }

    public void setValue(String value) {
        this.value = value;
        notifyPropertyChanged(BR.value);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setImgUrlList(ArrayList<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
        notifyPropertyChanged(BR.imgUrlList);
    }

    public boolean isLabel() {
        return isLabel;
    }


    public int getViewType() {
        return viewType;
    }

    public int getPosition() {
        return position;
    }

    /**
     * References are copied as they are, so switchBtText and imgUrlList are shared with the
     * Builder and whoever passed them in.
     */
    public ItemBean(Builder builder) {
        key = builder.key;
        hint = builder.hint;
        value = builder.value;
        value2 = builder.value2;
        isLabel = builder.isLabel;
        position = builder.position;
        viewType = builder.viewType;
        switchBtText = builder.switchBtText;
        imgUrlList = builder.imgUrlList;

        value3 = builder.value3;
        value4 = builder.value4;
        value5 = builder.value5;
        value6 = builder.value6;
        value7 = builder.value7;
        value8 = builder.value8;
        errorHint = builder.errorHint;
        enable = builder.enable;
    }

    public void setLabel(boolean label) {
        isLabel = label;
    }

    @Override
    public int getItemLayoutId() {
        return viewType;
    }

    /**
     * Android uses CREATOR to rebuild ItemBean from a Parcel and to allocate arrays of it.
     */
    public static final Parcelable.Creator<ItemBean> CREATOR = new Parcelable.Creator<ItemBean>() {
        @Override
        public ItemBean createFromParcel(Parcel in) {
            return new ItemBean(in);
        }

        @Override
        public ItemBean[] newArray(int size) {
            return new ItemBean[size];
        }
    };

    /**
     * Reads must follow writeToParcel's order exactly: key, value, value2, hint, isLabel,
     * position, viewType, the array, the list, value3 to value8, errorHint, enable. A byte other
     * than 0 becomes true, and an array or list written as null comes back as null.
     */
    protected ItemBean(Parcel in) {
        key = in.readString();
        value = in.readString();
        value2 = in.readString();
        hint = in.readString();
        isLabel = in.readByte() != 0;
        position = in.readInt();
        viewType = in.readInt();
        switchBtText = in.createStringArray();
        imgUrlList = in.createStringArrayList();
        value3 = in.readString();
        value4 = in.readString();
        value5 = in.readInt();
        value6 = in.readInt();
        value7 = in.readDouble();
        value8 = in.readDouble();
        errorHint = in.readString();
        enable = in.readByte() != 0;
    }


    /**
     * Each setter returns this for chaining, e.g. new
     * Builder().key("k").viewType(layoutId).build(). Calling build() again gives a new ItemBean
     * that shares the same array and list references.
     */
    public static class Builder {
        private String key;
        private String value;
        private String value2;
        private String value3;
        private String value4;
        private String hint;
        private String[] switchBtText;
        private boolean isLabel;
        private int position;
        private ArrayList<String> imgUrlList;
        private String errorHint;
        private boolean enable;
        private int viewType;
        private int value5;
        private int value6;
        private double value7;
        private double value8;

        public Builder() {
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder value2(String value2) {
            this.value2 = value2;
            return this;
        }

        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder errorHint(String errorHint) {
            this.errorHint = errorHint;
            return this;
        }

        public Builder enable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public Builder value3(String value3) {
            this.value3 = value3;
            return this;
        }

        public Builder value4(String value4) {
            this.value4 = value4;
            return this;
        }

        public Builder value5(int value5) {
            this.value5 = value5;
            return this;
        }

        public Builder value6(int value6) {
            this.value6 = value6;
            return this;
        }

        public Builder value7(double value7) {
            this.value7 = value7;
            return this;
        }

        public Builder value8(double value8) {
            this.value8 = value8;
            return this;
        }

        public Builder isLabel(boolean isLabel) {
            this.isLabel = isLabel;
            return this;
        }

        public Builder position(int position) {
            this.position = position;
            return this;
        }

        public Builder viewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        public Builder switchBtText(String[] switchBtText) {
            this.switchBtText = switchBtText;
            return this;
        }

        public Builder imgUrlList(ArrayList<String> imgUrlList) {
            this.imgUrlList = imgUrlList;
            return this;
        }

        public ItemBean build() {
            return new ItemBean(this);
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parceled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 写入顺序必须与 ItemBean(Parcel) 的读取顺序一致
        dest.writeString(key);
        dest.writeString(value);
        dest.writeString(value2);
        dest.writeString(hint);
        // The boolean goes out as byte 1 or 0, matching the != 0 check in ItemBean(Parcel).
        dest.writeByte((byte) (isLabel ? 1 : 0));
        dest.writeInt(position);
        dest.writeInt(viewType);
        dest.writeStringArray(switchBtText);
        dest.writeStringList(imgUrlList);
        dest.writeString(value3);
        dest.writeString(value4);
        dest.writeInt(value5);
        dest.writeInt(value6);
        dest.writeDouble(value7);
        dest.writeDouble(value8);
        dest.writeString(errorHint);
        dest.writeByte((byte) (enable ? 1 : 0));
    }
}
