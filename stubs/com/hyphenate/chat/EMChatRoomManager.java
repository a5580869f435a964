// Stand-in for the Hyphenate chat SDK (the served one needs native code and Hyphenate's servers): the rooms this
// client has joined; any room id exists. Answers arrive on the main thread.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.HashSet;
import java.util.Set;

public class EMChatRoomManager {

    final Set<String> joined = new HashSet<>();

    public void joinChatRoom(final String roomId, final EMValueCallBack<EMChatRoom> callback) {
        EMClient.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                if (!EMClient.getInstance().isConnected()) {
                    callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
                } else if (TextUtils.isEmpty(roomId)) {
                    callback.onError(EMError.CHATROOM_INVALID_ID, "invalid chat room id");
                } else {
                    joined.add(roomId);
                    callback.onSuccess(new EMChatRoom(roomId));
                }
            }
        });
    }

    public void leaveChatRoom(String roomId) {
        joined.remove(roomId);
    }
}
