/*
 * Generic response envelope; getMsg turns a null message into an empty string, while getData can
 * still return null.
 */
package com.zalberia.electricitynurse.bean;

/**
 * description: 接口统一返回结构，code 1 成功、0 失败、8 微信用户未绑定
 */
public class ResultBean<T> {
    private boolean success;
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public T getData() {
        return data;
    }
}
