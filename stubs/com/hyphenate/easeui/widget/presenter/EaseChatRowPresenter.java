// Stand-in for the EaseUI chat module (not in the first commit): builds one message row and handles its clicks.
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseChatRowPresenter {

    public EaseChatRow createChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        EaseChatRow row = onCreateChatRow(context, message, position, adapter);
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            handleReceiveMessage(message);
        }
        return row;
    }

    protected abstract EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter);

    public void onBubbleClick(EMMessage message) {
    }

    protected void handleReceiveMessage(EMMessage message) {
    }
}
