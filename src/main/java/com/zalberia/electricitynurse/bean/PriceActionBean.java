/*
 * Price row with setters for title, unit and service price. remark has only a getter, and sort has
 * neither a getter nor a setter, so this class gives no way to read the sort value.
 */
package com.zalberia.electricitynurse.bean;

/**
 * description: 价格表中的一行（项目、单位、人工费、备注），sort 为排序值
 */
public class PriceActionBean {
    private String title;
    private String unit;
    private String servicePrice;
    private String remark;
    private String sort;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getRemark() {
        return remark;
    }
}
