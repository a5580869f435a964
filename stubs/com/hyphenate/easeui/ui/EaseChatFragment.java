// Stand-in for the EaseUI chat module (not in the first commit): a chat screen part built in code, the message
// list over the input menu. Arguments: "chatType" (3 a chat room, joined on start and left on destroy) and
// "userId" (the room or user id). What the menu gives is sent through the in-process chat, after the helper has
// set its attributes; the list refreshes on each new message of the conversation.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {

    public static final int CHATTYPE_CHATROOM = 3;

    /**
     * Only onSetMessageAttributes, onSetCustomChatRowProvider and the two bubble callbacks are
     * ever called in this stub, which has no title bar, avatars or extend menu; EaseUI's chat
     * fragment calls the other methods from those parts of its screen.
     */
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    private EaseChatFragmentHelper chatFragmentHelper;
    private EaseChatMessageList messageList;
    private EaseChatInputMenu inputMenu;
    private int chatType;
    private String toChatUsername;

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        messageList = new EaseChatMessageList(getContext());
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new EaseChatInputMenu(getContext());
        root.addView(inputMenu);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        chatType = args == null ? 1 : args.getInt("chatType", 1);
        toChatUsername = args == null ? null : args.getString("userId");
        final EaseCustomChatRowProvider provider = chatFragmentHelper == null ? null
                : chatFragmentHelper.onSetCustomChatRowProvider();
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
            }
        });
        inputMenu.init();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                EMMessage message = EMMessage.createTxtSendMessage("[动画表情]", toChatUsername);
                message.setAttribute(EaseChatRow.ATTR_BIG_EXPRESSION, true);
                message.setAttribute(EaseChatRow.ATTR_EXPRESSION_ID, emojicon.getIdentityCode());
                sendMessage(message);
            }
        });
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (chatType != CHATTYPE_CHATROOM) {
            messageList.init(toChatUsername, chatType, provider);
            return;
        }
        EMClient.getInstance().chatroomManager().joinChatRoom(toChatUsername, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom room) {
                if (isAdded()) {
                    messageList.init(room.getId(), chatType, provider);
                }
            }

            @Override
            public void onError(int error, String errorMsg) {
                if (isAdded()) {
                    Toast.makeText(getContext(), "加入聊天室失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void sendMessage(EMMessage message) {
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        if (chatType == CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (toChatUsername != null && toChatUsername.equals(message.getTo()) && isAdded()) {
                messageList.refreshSelectLast();
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        if (chatType == CHATTYPE_CHATROOM && toChatUsername != null) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername);
        }
    }
}
