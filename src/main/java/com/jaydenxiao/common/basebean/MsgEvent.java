/*
 * Generic EventBus message: type tells subscribers what happened and data carries a payload of
 * type T. The three-argument constructor instead carries an int request code and a text message.
 */
package com.jaydenxiao.common.basebean;

/**
 * <p>
 * 自定义事件类
 */
public class MsgEvent<T> {
    /**
     * Type codes are distinct but not contiguous; subscribers compare getType() against these
     * constants.
     */
    public static final int HOME_ITEM_CHANGE = 1;
    public static final int ITEM_EDIT = 2;
    public static final int ITEM_BEAN_CLICK_EVENT = 9;
    public static final int ITEM_BEAN_UPDATE_EVENT = 10;
    public static final int SUBMIT_DATA_SUCCESS = 11;
    public static final int SUBMIT_DATA_FAILED = 12;
    public static final int BUTTON_SUBMIT = 13;
    private int type;
    private T data;
    private String mMsg;
    private int request;

    public MsgEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    /**
     * data stays null with this constructor.
     */
    public MsgEvent(int type ) {
        this.type = type;
    }

    /**
     * Argument order is request, then type; both are int, so swapping them still compiles but
     * stores the values in the wrong fields.
     */
    public MsgEvent(int request, int type, String msg) {
        this.type = type;
        mMsg = msg;
        this.request = request;
    }

    public String getMsg() {
        return mMsg;
    }

    public int getType() {
        return type;
    }

    public int getRequest() {
        return request;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }


    public T getData() {
        return data;
    }


}
