// Stand-in for the Hyphenate chat SDK (the served one needs native code and Hyphenate's servers): a joined room.
package com.hyphenate.chat;

public class EMChatRoom {

    private final String id;

    EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
