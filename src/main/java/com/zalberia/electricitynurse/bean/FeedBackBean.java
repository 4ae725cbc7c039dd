/*
 * Holds only the id returned after a feedback save; there is no setter.
 */
package com.zalberia.electricitynurse.bean;

/**
 * description: 意见反馈保存结果，id 用于上传反馈图片
 */
public class FeedBackBean {
    private String id;

    public String getId() {
        return id;
    }
}
