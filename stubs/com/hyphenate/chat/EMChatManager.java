// Stand-in for the Hyphenate chat SDK (the served one needs native code and Hyphenate's servers): messages are kept
// per conversation in memory; a sent message is filed under its receiver (the room for room messages) and handed
// to every message listener on the main thread. Nothing is sent while logged out or to a room not joined.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final Map<String, EMConversation> conversations = new HashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    public void loadAllConversations() {
        // conversations live in memory for the whole process, so they are always loaded
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public void sendMessage(final EMMessage message) {
        EMClient client = EMClient.getInstance();
        if (!client.isConnected() || (message.getChatType() == EMMessage.ChatType.ChatRoom
                && !client.chatroomManager().joined.contains(message.getTo()))) {
            return;
        }
        synchronized (this) {
            EMConversation conversation = conversations.get(message.getTo());
            if (conversation == null) {
                conversation = new EMConversation();
                conversations.put(message.getTo(), conversation);
            }
            conversation.messages.add(message);
        }
        client.handler.post(new Runnable() {
            @Override
            public void run() {
                for (EMMessageListener listener : new ArrayList<>(listeners)) {
                    listener.onMessageReceived(Collections.singletonList(message));
                }
            }
        });
    }

    public synchronized void ackMessageRead(String from, String msgId) throws HyphenateException {
        if (!EMClient.getInstance().isConnected()) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        for (EMConversation conversation : conversations.values()) {
            for (EMMessage message : conversation.messages) {
                if (message.getMsgId().equals(msgId) && message.getFrom() != null && message.getFrom().equals(from)) {
                    message.acked = true;
                }
            }
        }
    }
}
