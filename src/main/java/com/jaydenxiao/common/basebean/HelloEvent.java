/*
 * Immutable event wrapper; receivers compare its message string to decide what to do.
 */
package com.jaydenxiao.common.basebean;

/**
 * EventBus 通用消息事件，message 为约定的刷新指令（如“更新未接单列表”）或携带的数据
 */
public class HelloEvent {
    private final String message;

    public HelloEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
