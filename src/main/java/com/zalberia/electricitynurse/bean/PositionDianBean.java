/*
 * Coordinates as doubles; unset fields read as 0.0 rather than null.
 */
package com.zalberia.electricitynurse.bean;

/**
 * description: 电工当前位置
 */
public class PositionDianBean {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
