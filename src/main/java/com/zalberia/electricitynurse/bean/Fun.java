/*
 * Holds one message string, which is set only through the constructor.
 */
package com.zalberia.electricitynurse.bean;

public class Fun {
    private String message;

    public Fun(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
