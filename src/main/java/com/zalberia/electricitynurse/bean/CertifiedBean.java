/*
 * Carries one user's identity and electrician certification record between screens as a
 * Parcelable. Its twelve string fields are written in a fixed order and read back in that same
 * order by the protected Parcel constructor, which CREATOR calls. Every field has a getter, but
 * only form-editable fields have setters. As a result, id, address and both statuses are never
 * changed through this class. No other constructor is declared.
 */
package com.zalberia.electricitynurse.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 认证资料（实名 + 电工证书），图片字段均为附件 id，空表示未上传
 */
public class CertifiedBean implements Parcelable {
    private String id;
    private String realName;
    private String idNumber;
    private String address;
    // 身份证正面、反面
    private String idCardSide;
    private String idCardInside;
    /**
     * Four electrician certificate image slots, parcelled in order A to D.
     */
    private String certificateA;
    private String certificateB;
    private String certificateC;
    private String certificateD;
    // 实名、电工认证状态："0"审核中 "1"通过 "2"失败 "3"未认证
    private String statusSM;
    private String statusDG;

    public String getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public String getIdCardInside() {
        return idCardInside;
    }

    public void setIdCardInside(String idCardInside) {
        this.idCardInside = idCardInside;
    }

    public String getCertificateA() {
        return certificateA;
    }

    public void setCertificateA(String certificateA) {
        this.certificateA = certificateA;
    }

    public String getCertificateB() {
        return certificateB;
    }

    public void setCertificateB(String certificateB) {
        this.certificateB = certificateB;
    }

    public String getCertificateC() {
        return certificateC;
    }

    public void setCertificateC(String certificateC) {
        this.certificateC = certificateC;
    }

    public String getCertificateD() {
        return certificateD;
    }

    public void setCertificateD(String certificateD) {
        this.certificateD = certificateD;
    }

    public String getStatusSM() {
        return statusSM;
    }

    public String getStatusDG() {
        return statusDG;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 写入顺序即读取顺序
        dest.writeString(this.id);
        // Any field may be null; writeString and readString carry null through unchanged.
        dest.writeString(this.realName);
        dest.writeString(this.idNumber);
        dest.writeString(this.address);
        dest.writeString(this.idCardSide);
        dest.writeString(this.idCardInside);
        dest.writeString(this.certificateA);
        dest.writeString(this.certificateB);
        dest.writeString(this.certificateC);
        dest.writeString(this.certificateD);
        dest.writeString(this.statusSM);
        // Adding a field means adding a write here and a read at the same position in the
        // constructor; otherwise every later field is read into the wrong slot.
        dest.writeString(this.statusDG);
    }

    /**
     * Each read must mirror writeToParcel step for step.
     */
    protected CertifiedBean(Parcel in) {
        this.id = in.readString();
        this.realName = in.readString();
        this.idNumber = in.readString();
        this.address = in.readString();
        this.idCardSide = in.readString();
        this.idCardInside = in.readString();
        this.certificateA = in.readString();
        this.certificateB = in.readString();
        this.certificateC = in.readString();
        this.certificateD = in.readString();
        this.statusSM = in.readString();
        this.statusDG = in.readString();
    }

    /**
     * The Parcelable contract requires this static field with exactly this name, so the system can
     * rebuild instances.
     */
    public static final Creator<CertifiedBean> CREATOR = new Creator<CertifiedBean>() {
        @Override
        public CertifiedBean createFromParcel(Parcel source) {
            return new CertifiedBean(source);
        }

        @Override
        public CertifiedBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for typed-array unparcelling.
            return new CertifiedBean[size];
        }
    };
}
