/*
 * A data holder for one image record: id, name, url, owner ids and bookkeeping fields. Every
 * getter replaces a null field with an empty string and stores it. After a read, that field is no
 * longer null, and no getter ever returns null.
 */
package com.zalberia.electricitynurse.bean;

/**
 * description: 图片
 */
public class ImageBean {

    private String id;
    /**
     * Fields typed Object accept any value, but once one is read while null it holds the String
     * "", so casting it to a non-String type afterwards throws.
     */
    private Object creatorId;
    private Object creatorDeptId;
    private Object creatorSiteId;
    private String del;
    private Object sort;
    private Object createTime;
    private Object updateTime;
    private Object version;
    private String dataId;
    private String name;
    private String url;
    private String moduleId;
    private String type;
    private Object status;

    public String getId() {
        // The default is written back into the field, so reading changes state: setId(null)
        // followed by getId() leaves id as "".
        if (id==null) id="";
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getCreatorId() {
        if (creatorId==null) creatorId="";
        return creatorId;
    }

    public void setCreatorId(Object creatorId) {
        this.creatorId = creatorId;
    }

    public Object getCreatorDeptId() {
        if (creatorDeptId==null) creatorDeptId="";
        return creatorDeptId;
    }

    public void setCreatorDeptId(Object creatorDeptId) {
        this.creatorDeptId = creatorDeptId;
    }

    public Object getCreatorSiteId() {
        if (creatorSiteId==null) creatorSiteId="";
        return creatorSiteId;
    }

    public void setCreatorSiteId(Object creatorSiteId) {
        this.creatorSiteId = creatorSiteId;
    }

    public String getDel() {
        if (del==null) del="";
        return del;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public Object getSort() {
        // Like the other Object fields, sort defaults to a String, so its getter yields "" rather
        // than a number when unset.
        if (sort==null) sort="";
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public Object getCreateTime() {
        if (createTime==null) createTime="";
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        if (updateTime==null) updateTime="";
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getVersion() {
        if (version==null) version="";
        return version;
    }

    public void setVersion(Object version) {
        this.version = version;
    }

    public String getDataId() {
        if (dataId==null) dataId="";
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getName() {
        if (name==null) name="";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        // url is never checked for form; an unset url comes back as an empty string, so anything
        // loading it receives "" rather than null.
        if (url==null) url="";
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getModuleId() {
        if (moduleId==null) moduleId="";
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getType() {
        if (type==null) type="";
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getStatus() {
        if (status==null) status="";
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }
}
