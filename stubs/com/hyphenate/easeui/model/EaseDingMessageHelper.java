// Stand-in for the EaseUI chat module (not in the first commit): a ding message asks for a read receipt, which
// sendAckMessage gives once for a received one.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

public class EaseDingMessageHelper {

    private static final String KEY_DING = "ease_ding_message";
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    public boolean isDingMessage(EMMessage message) {
        return message.getBooleanAttribute(KEY_DING, false);
    }

    public void sendAckMessage(EMMessage message) {
        if (!isDingMessage(message) || message.direct() != EMMessage.Direct.RECEIVE || message.isAcked()) {
            return;
        }
        try {
            EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }
}
