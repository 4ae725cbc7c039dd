/*
 * An order record that carries user, worker, location, status, payment and comment details as a
 * Parcelable. Most getters turn a null field into an empty string and store it. The three comment
 * getters and getOrderType return the raw value. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, including the nested OrderTypeBean, and Android uses
 * CREATOR to rebuild instances.
 */
package com.zalberia.electricitynurse.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 订单管理对象Bean
 */
public class OrderBean implements Parcelable {

    /**
     * Every field except orderType is text, so numbers, coordinates and flags stay as strings, and
     * any parsing happens in callers.
     */
    private String id;
    private String creatorId;
    private String creatorDeptId;
    private String creatorSiteId;
    private String del;
    private String createTime;
    private String updateTime;
    private String title;
    private String orderDesc;
    /**
     * A nested Parcelable; unlike the string fields, it gets no empty default and may be null.
     */
    private OrderTypeBean orderType;
    private String uid;
    private String userName;
    private String userTel;
    private String wid;
    private String workerName;
    private String workerTel;
    private String model;
    private String scaleNeed;
    private String scaleNow;
    /**
     * Coordinates are stored as text; nothing here parses them or checks their range.
     */
    private String lng;
    private String lat;
    private String address;
    private String area;
    private String taskType;
    /**
     * Status values are plain strings; this bean does not limit them to a fixed set, and whatever
     * text is set is kept and parcelled as is.
     */
    private String dealStatus;
    private String dealDescribe;
    private String pretime;
    /**
     * There are separate status strings for the user side and the worker side; they are stored and
     * parcelled independently, and nothing checks that they agree.
     */
    private String status4user;
    private String status4worker;
    private String unableType;
    private String resultDesc;
    /**
     * Held as a single string; this class does not interpret its inner format.
     */
    private String lnglats;
    /**
     * isComment, payStatus and isCash are strings, not booleans, so callers must compare text.
     */
    private String isComment;
    private String payStatus;
    private String price;
    private String isCash;
    private String remark;
    private String commentContent;
    private String commentLevel;
    private String commentLabel;

    /**
     * The comment getters have no null guard, unlike most others, so they can return null, for
     * example on a bean built with the no-argument constructor.
     */
    public String getCommentLabel() {
        return commentLabel;
    }

    public void setCommentLabel(String commentLabel) {
        this.commentLabel = commentLabel;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getId() {
        // The empty-string default is written back, so once getId() has been called, an unset id
        // is parcelled as "" rather than null.
        if (id==null) id="";
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatorId() {
        if (creatorId==null) creatorId="";
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorDeptId() {
        if (creatorDeptId==null) creatorDeptId="";
        return creatorDeptId;
    }

    public void setCreatorDeptId(String creatorDeptId) {
        this.creatorDeptId = creatorDeptId;
    }

    public String getCreatorSiteId() {
        if (creatorSiteId==null) creatorSiteId="";
        return creatorSiteId;
    }

    public void setCreatorSiteId(String creatorSiteId) {
        this.creatorSiteId = creatorSiteId;
    }

    public String getDel() {
        if (del==null) del="";
        return del;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public String getCreateTime() {
        // Timestamps stay as the text given; no date parsing or time zone handling happens here.
        if (createTime==null) createTime="";
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        if (updateTime==null) updateTime="";
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getTitle() {
        if (title==null) title="";
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderDesc() {
        if (orderDesc==null) orderDesc="";
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    /**
     * Returns null when unset, so callers must check before reading nested fields.
     */
    public OrderTypeBean getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderTypeBean orderType) {
        this.orderType = orderType;
    }

    public String getUid() {
        if (uid==null) uid="";
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        if (userName==null) userName="";
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTel() {
        if (userTel==null) userTel="";
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getWid() {
        if (wid==null) wid="";
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getWorkerName() {
        if (workerName==null) workerName="";
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getWorkerTel() {
        if (workerTel==null) workerTel="";
        return workerTel;
    }

    public void setWorkerTel(String workerTel) {
        this.workerTel = workerTel;
    }

    public String getModel() {
        if (model==null) model="";
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getScaleNeed() {
        if (scaleNeed==null) scaleNeed="";
        return scaleNeed;
    }

    public void setScaleNeed(String scaleNeed) {
        this.scaleNeed = scaleNeed;
    }

    public String getScaleNow() {
        if (scaleNow==null) scaleNow="";
        return scaleNow;
    }

    public void setScaleNow(String scaleNow) {
        this.scaleNow = scaleNow;
    }

    public String getLng() {
        if (lng==null) lng="";
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        if (lat==null) lat="";
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getAddress() {
        if (address==null) address="";
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        if (area==null) area="";
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTaskType() {
        if (taskType==null) taskType="";
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getDealStatus() {
        if (dealStatus==null) dealStatus="";
        return dealStatus;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public String getDealDescribe() {
        if (dealDescribe==null) dealDescribe="";
        return dealDescribe;
    }

    public void setDealDescribe(String dealDescribe) {
        this.dealDescribe = dealDescribe;
    }

    public String getPretime() {
        if (pretime==null) pretime="";
        return pretime;
    }

    public void setPretime(String pretime) {
        this.pretime = pretime;
    }

    public String getStatus4user() {
        // Example: a new OrderBean returns "" here, and the field then holds "", so a parcel
        // written afterwards carries "" instead of null.
        if (status4user==null) status4user="";
        return status4user;
    }

    public void setStatus4user(String status4user) {
        this.status4user = status4user;
    }

    public String getStatus4worker() {
        if (status4worker==null) status4worker="";
        return status4worker;
    }

    public void setStatus4worker(String status4worker) {
        this.status4worker = status4worker;
    }

    public String getUnableType() {
        if (unableType==null) unableType="";
        return unableType;
    }

    public void setUnableType(String unableType) {
        this.unableType = unableType;
    }

    public String getResultDesc() {
        if (resultDesc==null) resultDesc="";
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public String getLnglats() {
        if (lnglats==null) lnglats="";
        return lnglats;
    }

    public void setLnglats(String lnglats) {
        this.lnglats = lnglats;
    }

    public String getIsComment() {
        if (isComment==null) isComment="";
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getPayStatus() {
        if (payStatus==null) payStatus="";
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPrice() {
        if (price==null) price="";
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsCash() {
        if (isCash==null) isCash="";
        return isCash;
    }

    public void setIsCash(String isCash) {
        this.isCash = isCash;
    }

    public String getRemark() {
        if (remark==null) remark="";
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format, and the Parcel constructor reads fields strictly in
        // this sequence. Adding, removing or moving a field here without the same change there
        // shifts every later value into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.creatorId);
        dest.writeString(this.creatorDeptId);
        dest.writeString(this.creatorSiteId);
        dest.writeString(this.del);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.title);
        dest.writeString(this.orderDesc);
        // The nested bean is written together with its class name so readParcelable can recreate
        // it; a null orderType is written as null and read back as null.
        dest.writeParcelable(this.orderType, flags);
        dest.writeString(this.uid);
        dest.writeString(this.userName);
        dest.writeString(this.userTel);
        dest.writeString(this.wid);
        dest.writeString(this.workerName);
        dest.writeString(this.workerTel);
        dest.writeString(this.model);
        dest.writeString(this.scaleNeed);
        dest.writeString(this.scaleNow);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.address);
        dest.writeString(this.area);
        dest.writeString(this.taskType);
        dest.writeString(this.dealStatus);
        dest.writeString(this.dealDescribe);
        dest.writeString(this.pretime);
        dest.writeString(this.status4user);
        dest.writeString(this.status4worker);
        dest.writeString(this.unableType);
        dest.writeString(this.resultDesc);
        dest.writeString(this.lnglats);
        dest.writeString(this.isComment);
        dest.writeString(this.payStatus);
        dest.writeString(this.price);
        dest.writeString(this.isCash);
        dest.writeString(this.remark);
        // The comment fields come last, both here and in the reader, so the two sides match even
        // though those fields are declared first.
        dest.writeString(this.commentContent);
        dest.writeString(this.commentLevel);
        dest.writeString(this.commentLabel);
    }

    /**
     * The no-argument constructor leaves every field null; the getters then supply "" for all but
     * orderType and the three comment fields.
     */
    public OrderBean() {
    }

    /**
     * Must mirror writeToParcel exactly: each readString consumes the next written value,
     * including nulls.
     */
    protected OrderBean(Parcel in) {
        this.id = in.readString();
        this.creatorId = in.readString();
        this.creatorDeptId = in.readString();
        this.creatorSiteId = in.readString();
        this.del = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.title = in.readString();
        this.orderDesc = in.readString();
        // Passes OrderTypeBean's class loader so the nested object can be instantiated when the
        // parcel is read.
        this.orderType = in.readParcelable(OrderTypeBean.class.getClassLoader());
        this.uid = in.readString();
        this.userName = in.readString();
        this.userTel = in.readString();
        this.wid = in.readString();
        this.workerName = in.readString();
        this.workerTel = in.readString();
        this.model = in.readString();
        this.scaleNeed = in.readString();
        this.scaleNow = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.address = in.readString();
        this.area = in.readString();
        this.taskType = in.readString();
        this.dealStatus = in.readString();
        this.dealDescribe = in.readString();
        this.pretime = in.readString();
        this.status4user = in.readString();
        this.status4worker = in.readString();
        this.unableType = in.readString();
        this.resultDesc = in.readString();
        this.lnglats = in.readString();
        this.isComment = in.readString();
        this.payStatus = in.readString();
        this.price = in.readString();
        this.isCash = in.readString();
        this.remark = in.readString();
        this.commentContent = in.readString();
        this.commentLevel = in.readString();
        // This last read pairs with the last write, commentLabel; the numbers of reads and writes
        // must stay equal.
        this.commentLabel = in.readString();
    }

    /**
     * Android looks up this public static field, named CREATOR, to unparcel an OrderBean, for
     * example from an Intent extra.
     */
    public static final Parcelable.Creator<OrderBean> CREATOR = new Parcelable.Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for the Parcel machinery
            // to populate.
            return new OrderBean[size];
        }
    };
}
