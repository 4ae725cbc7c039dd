/*
 * A mutable holder that pairs two strings: the constructor's noti argument becomes notice, and
 * either value can be replaced later through its setter.
 */
package com.zalberia.electricitynurse.bean;

public class Hello1Event {
    private String notice;
    private String mes;

    public Hello1Event(String noti,String mes){
        this.notice=noti;
        this.mes=mes;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }
}
