/*
 * Holds a push message as an int type, a String message id and a String content, with getters and
 * setters, no validation and no base class.
 */
package com.zaldelia.coursepatriarch.beans;

public class PushMessageBean {

    private int type;
    private String messageId;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
