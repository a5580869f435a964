/*
 * Drives a chat-room screen using a message list and input menu supplied by the page. The setters
 * must run before initView or onActivityCreated, because both use those views directly.
 * onActivityCreated reads the room id, sets up the list, starts listening for incoming messages
 * and asks the SDK to join; sendMessage accepts messages only after the join succeeds. onResume
 * and onPause switch the SDK listener on and off, and onDestory or a back press leaves the room
 * and clears the state.
 */
package com.zaldelia.coursepatriarch.module.chat_room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.List;

/**
 * 聊天室模块：用页面给的消息列表和输入菜单加入聊天室、收发消息。
 * 参数 Bundle：chatType（3 为聊天室）、userId（聊天室 id）
 */
public class ChatRoomModule implements EMMessageListener {
    private AppCompatActivity activity;
    private EaseChatFragment.EaseChatFragmentHelper chatFragmentHelper;
    private EaseChatInputMenu inputMenu;
    private EaseChatMessageList messageList;
    /**
     * Room id; null before a valid id arrives and again after onDestory.
     */
    private String toChatUsername;
    private int chatType;
    /**
     * Set to true on the UI thread once joining succeeds; it gates sending and the refresh in
     * onActivityResult.
     */
    private boolean isJoined;
    /**
     * Tracks whether this object is registered with the SDK, so setListening never adds or removes
     * it twice.
     */
    private boolean isListening;

    public void setChatFragmentHelper(EaseChatFragment.EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    public void setInputMenu(EaseChatInputMenu inputMenu) {
        this.inputMenu = inputMenu;
    }

    public void setMessageList(EaseChatMessageList messageList) {
        this.messageList = messageList;
    }

    public void initView(Context context, AppCompatActivity activity) {
        this.activity = activity;
        inputMenu.init();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                // An empty string is not sent, but text made only of spaces still is.
                if (!TextUtils.isEmpty(content)) {
                    sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
                }
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                // The big emoji is sent as a text message with a placeholder body. The two
                // attributes carry the big-expression flag and the emoji's identity code.
                EMMessage message = EMMessage.createTxtSendMessage("[动画表情]", toChatUsername);
                message.setAttribute("em_is_big_expression", true);
                message.setAttribute("em_expression_id", emojicon.getIdentityCode());
                sendMessage(message);
            }
        });
    }

    public void onActivityCreated(Context context, AppCompatActivity activity, Bundle args) {
        // initView runs first, so the input menu is ready before the room is joined.
        initView(context, activity);
        onActivityCreated(args);
    }

    /**
     * 没有聊天室 id 时不加入；加入成功后显示聊天室里的消息
     */
    public void onActivityCreated(Bundle args) {
        if (args == null || TextUtils.isEmpty(args.getString("userId"))) {
            return;
        }
        toChatUsername = args.getString("userId");
        // chatType defaults to 3, and only 3 makes onDestory leave the room.
        chatType = args.getInt("chatType", 3);
        messageList.init(toChatUsername, chatType,
                chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        // The listener is registered before the join request, so messages that arrive while
        // joining still refresh the list.
        setListening(true);
        EMClient.getInstance().chatroomManager().joinChatRoom(toChatUsername, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
                // The join result is handed to the UI thread, so isJoined and the list change on
                // the same thread that sendMessage runs on.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isJoined = true;
                        messageList.refreshSelectLast();
                    }
                });
            }

            @Override
            public void onError(int error, final String errorMsg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FeiLogUtil.e("fei", "join chat room failed: " + errorMsg);
                        ToastUtils.shortToast("加入聊天室失败");
                    }
                });
            }
        });
    }

    private void sendMessage(EMMessage message) {
        // Messages sent before the join succeeds are dropped with a toast.
        if (!isJoined) {
            ToastUtils.shortToast("还未加入聊天室");
            return;
        }
        if (chatFragmentHelper != null) {
            // The helper can add its own attributes first. The chat type is set after it, so the
            // message always goes out as a chat-room message.
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        message.setChatType(EMMessage.ChatType.ChatRoom);
        EMClient.getInstance().chatManager().sendMessage(message);
        // Refreshing after handing the message to the SDK shows the outgoing message at the
        // bottom.
        messageList.refreshSelectLast();
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Refreshes at most once per batch. The first message addressed to this room posts one
        // refresh and ends the loop; a batch of three with two for this room still gives one
        // refresh.
        for (EMMessage message : messages) {
            if (toChatUsername != null && toChatUsername.equals(message.getTo())) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        messageList.refreshSelectLast();
                    }
                });
                return;
            }
        }
    }

    private void setListening(boolean listening) {
        // Asking for the current state is a no-op.
        if (listening == isListening) {
            return;
        }
        isListening = listening;
        if (listening) {
            EMClient.getInstance().chatManager().addMessageListener(this);
        } else {
            EMClient.getInstance().chatManager().removeMessageListener(this);
        }
    }

    /**
     * 回到前台时重新接收消息，并显示离开期间收到的消息
     */
    public void onResume() {
        // Does nothing until a room id has been set.
        if (toChatUsername != null) {
            setListening(true);
            messageList.refresh();
        }
    }

    public void onPause() {
        setListening(false);
    }

    /**
     * 从其他页面带结果回来时刷新消息
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes only once the room is joined and the other page returned RESULT_OK.
        if (isJoined && resultCode == Activity.RESULT_OK) {
            messageList.refreshSelectLast();
        }
    }

    /**
     * 输入菜单没有要收起的内容时退出聊天室并关闭页面
     */
    public void onBackPressed() {
        // With no input menu the page closes at once.
        if (inputMenu == null || inputMenu.onBackPressed()) {
            onDestory();
            activity.finish();
        }
    }

    public void onDestory() {
        setListening(false);
        // The room is left only when an id is set and the type is 3.
        if (toChatUsername != null && chatType == 3) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername);
        }
        // Clearing the id makes onResume skip its work and onMessageReceived ignore every message;
        // clearing isJoined blocks sending.
        toChatUsername = null;
        isJoined = false;
    }
}
