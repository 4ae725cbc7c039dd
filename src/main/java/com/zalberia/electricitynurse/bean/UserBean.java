/*
 * Read-only holder for the user returned at login: identity fields plus the token, exposed through
 * getters only and never assigned in this class.
 */
package com.zalberia.electricitynurse.bean;

/**
 * description: 登录返回的用户，token 为刷新令牌（自动登录时以 _token 传回）
 */
public class UserBean {
    private String id;
    private String username;
    private String mobile;
    private String nickName;
    private String token;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getToken() {
        return token;
    }
}
