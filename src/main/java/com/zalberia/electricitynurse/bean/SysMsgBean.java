/*
 * Holds one system message as plain strings. Only the read status can change after creation,
 * because no other field is assigned in this class.
 */
package com.zalberia.electricitynurse.bean;

/**
 * description: 系统消息，messageType "1".."4"，messageStatus "0" 为未读
 */
public class SysMsgBean {
    private String id;
    private String messageType;
    private String messageStatus;
    // yyyy-MM-dd HH:mm:ss
    private String createTime;
    private String content;

    public String getId() {
        return id;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    /**
     * Lets a screen mark the message as read locally, moving it off "0", without fetching it
     * again.
     */
    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
