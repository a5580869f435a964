// Stand-in for the EaseUI chat module (not in the first commit): lists the messages of one conversation (a chat
// room's) from the in-process chat, each row from the custom row provider's presenter or a plain row.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub is itself the ListView, whereas EaseUI's EaseChatMessageList is a RelativeLayout that
 * holds its ListView inside a swipe refresh layout.
 */
public class EaseChatMessageList extends ListView {

    public interface MessageListItemClickListener {
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);
    }

    private final List<EMMessage> messages = new ArrayList<>();
    private String conversationId;
    private EaseCustomChatRowProvider customChatRowProvider;
    private MessageListItemClickListener itemClickListener;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final EMMessage message = messages.get(position);
            final EaseChatRowPresenter presenter = customChatRowProvider == null ? null
                    : customChatRowProvider.getCustomChatRow(message, position, this);
            View row = presenter != null ? presenter.createChatRow(getContext(), message, position, this)
                    : new EaseChatRow(getContext(), message, position, this);
            row.setOnClickListener(v -> {
                if ((itemClickListener == null || !itemClickListener.onBubbleClick(message)) && presenter != null) {
                    presenter.onBubbleClick(message);
                }
            });
            row.setOnLongClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(message);
                }
                return true;
            });
            return row;
        }
    };

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setAdapter(adapter);
    }

    /**
     * In this stub chatType is ignored and only an existing conversation is looked up by id,
     * whereas EaseUI uses the chat type to choose the conversation type when it gets the
     * conversation.
     */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        this.conversationId = toChatUsername;
        this.customChatRowProvider = customChatRowProvider;
        refreshSelectLast();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    public void refresh() {
        messages.clear();
        EMConversation conversation = conversationId == null ? null
                : EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        refresh();
        if (!messages.isEmpty()) {
            setSelection(messages.size() - 1);
        }
    }
}
