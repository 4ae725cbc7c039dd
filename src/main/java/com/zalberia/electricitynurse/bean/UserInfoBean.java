/*
 * Carries the current user's profile between screens as a Parcelable. writeToParcel writes eleven
 * strings and then the nested IdentityBean, and the protected Parcel constructor reads them back
 * in that same sequence, so any field added, removed or moved must change in both places. CREATOR
 * is how Android rebuilds an instance from a Parcel. Only id, nickname, phone, sex and photo have
 * setters, so a screen can patch those after an edit. The counts, address, work time, alias and
 * identity are read only.
 */
package com.zalberia.electricitynurse.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 当前用户个人信息（userinfo/own），可在页面间传递
 */
public class UserInfoBean implements Parcelable {
    private String id;
    private String nickName;
    // 显示用姓名，存入 SP USER_NAME
    private String userName;
    private String tel;
    // 读取为"男"/"女"
    private String sex;
    private String address;
    // 头像附件 id
    private String photoUrl;
    private String orderCount;
    private String orderPublish;
    // 累计工作时长（毫秒）
    private String workTime;
    private String appAlias;
    private IdentityBean identity;

    /**
     * Public no-arg constructor leaves every field null; without it the only constructor would be
     * the protected Parcel one.
     */
    public UserInfoBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getOrderPublish() {
        return orderPublish;
    }

    public String getWorkTime() {
        return workTime;
    }

    public IdentityBean getIdentity() {
        return identity;
    }

    /**
     * 认证状态：statusDG 电工、statusSM 实名（"0"审核中 "1"通过 "2"失败 "3"未认证），
     * statusQY "1" 为企业用户，level "1"/"2" 为已认证
     */
    public static class IdentityBean implements Parcelable {
        private String statusDG;
        private String statusSM;
        private String statusQY;
        private String level;
        private String idNumber;

        public String getStatusDG() {
            return statusDG;
        }

        public String getStatusSM() {
            return statusSM;
        }

        public String getStatusQY() {
            return statusQY;
        }

        public String getLevel() {
            return level;
        }

        public String getIdNumber() {
            return idNumber;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keeps the order statusDG, statusSM, statusQY, level, idNumber to match the
            // IdentityBean(Parcel) constructor; Parcel strings carry no names, so a mismatch
            // shifts values into the wrong fields.
            dest.writeString(this.statusDG);
            dest.writeString(this.statusSM);
            dest.writeString(this.statusQY);
            dest.writeString(this.level);
            dest.writeString(this.idNumber);
        }

        /**
         * Protected so instances come through CREATOR; reads in exactly the order writeToParcel
         * wrote.
         */
        protected IdentityBean(Parcel in) {
            this.statusDG = in.readString();
            this.statusSM = in.readString();
            this.statusQY = in.readString();
            this.level = in.readString();
            this.idNumber = in.readString();
        }

        /**
         * readParcelable finds this static CREATOR by the class name it reads, so the nested
         * identity cannot be restored without it.
         */
        public static final Creator<IdentityBean> CREATOR = new Creator<IdentityBean>() {
            @Override
            public IdentityBean createFromParcel(Parcel source) {
                return new IdentityBean(source);
            }

            @Override
            public IdentityBean[] newArray(int size) {
                return new IdentityBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 写入顺序即读取顺序
        dest.writeString(this.id);
        dest.writeString(this.nickName);
        dest.writeString(this.userName);
        dest.writeString(this.tel);
        dest.writeString(this.sex);
        dest.writeString(this.address);
        dest.writeString(this.photoUrl);
        dest.writeString(this.orderCount);
        dest.writeString(this.orderPublish);
        dest.writeString(this.workTime);
        dest.writeString(this.appAlias);
        // writeParcelable writes the class name before the fields and also handles null, so a user
        // with no identity comes back with identity null.
        dest.writeParcelable(this.identity, flags);
    }

    protected UserInfoBean(Parcel in) {
        this.id = in.readString();
        this.nickName = in.readString();
        this.userName = in.readString();
        this.tel = in.readString();
        this.sex = in.readString();
        this.address = in.readString();
        this.photoUrl = in.readString();
        this.orderCount = in.readString();
        this.orderPublish = in.readString();
        this.workTime = in.readString();
        this.appAlias = in.readString();
        // The IdentityBean class loader is passed so the written class name can be resolved; the
        // framework's default loader may not find app classes.
        this.identity = in.readParcelable(IdentityBean.class.getClassLoader());
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
