/*
 * Read-only pair of a step description and its creation time; there are no setters.
 */
package com.zalberia.electricitynurse.bean;

/**
 * description: 订单流程中的一步（工作日志）
 */
public class OrderBean2 {
    private String descinfo;
    // yyyy-MM-dd HH:mm:ss
    private String createTime;

    public String getDescinfo() {
        return descinfo;
    }

    public String getCreateTime() {
        return createTime;
    }
}
