// Stand-in for the Hyphenate chat SDK (the served one needs native code and Hyphenate's servers): the messages
// of one chat or room, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    final List<EMMessage> messages = new ArrayList<>();

    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }
}
