// Stand-in for the Hyphenate chat SDK (the served one needs native code and Hyphenate's servers): a text message
// with its attributes, kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Type {TXT}

    public enum Direct {SEND, RECEIVE}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    private final String msgId = UUID.randomUUID().toString();
    private final Map<String, Object> attributes = new HashMap<>();
    private final EMMessageBody body;
    private final String from;
    private final String to;
    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    boolean acked;

    EMMessage(EMMessageBody body, String from, String to, Direct direct) {
        this.body = body;
        this.from = from;
        this.to = to;
        this.direct = direct;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(new EMTextMessageBody(content), EMClient.getInstance().currentUser, username, Direct.SEND);
    }

    /**
     * Always TXT in this stub, which has only text bodies; the Hyphenate SDK reports the type of
     * the message's own body, such as image or voice.
     */
    public Type getType() {
        return Type.TXT;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMsgId() {
        return msgId;
    }

    public boolean isAcked() {
        return acked;
    }

    public void setAttribute(String name, boolean value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String getStringAttribute(String name) throws HyphenateException {
        Object value = attributes.get(name);
        if (!(value instanceof String)) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + name + " not found");
        }
        return (String) value;
    }

    public String getStringAttribute(String name, String defaultValue) {
        Object value = attributes.get(name);
        return value instanceof String ? (String) value : defaultValue;
    }
}
