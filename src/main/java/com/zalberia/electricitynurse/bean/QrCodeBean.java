/*
 * Two private fields with no getters or setters.
 */
package com.zalberia.electricitynurse.bean;

/**
 * description: 我的二维码
 */
public class QrCodeBean {
    private String id;
    private String url;
}
