/*
 * Read-only latitude and longitude, both kept as strings.
 */
package com.zalberia.electricitynurse.bean;

/**
 * description: 轨迹点，经纬度为数字字符串
 */
public class PositionBean {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
