/*
 * Read-only activity item; title has no getter, so only id, cover image and creation time can be
 * read.
 */
package com.zalberia.electricitynurse.bean;

/**
 * description: 协会动态（首页轮播、动态列表）
 */
public class HotActMesBean {
    private String id;
    private String title;
    // 封面图附件 id
    private String coverImg;
    // yyyy-MM-dd HH:mm:ss
    private String createTime;

    public String getId() {
        return id;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreateTime() {
        return createTime;
    }
}
