// Stand-in for the Hyphenate chat SDK (the served one needs native code and Hyphenate's servers): new messages.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);
}
