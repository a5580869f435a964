// Stand-in for the EaseUI chat module (not in the first commit): starts the chat client and holds the emoji provider.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.EaseEmojBigExpressionDatas;

import java.util.Map;

public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();

    private EaseEmojiconInfoProvider emojiconInfoProvider;

    public interface EaseEmojiconInfoProvider {
        EaseEmojicon getEmojiconInfo(String emojiconIdentityCode);

        Map<String, Object> getTextEmojiconMapping();
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
    }

    public void setEmojiconInfoProvider(EaseEmojiconInfoProvider provider) {
        emojiconInfoProvider = provider;
    }

    /**
     * The provider's mapping when one is set, else the big expressions; null when there is none.
     */
    public Map<String, Object> getEmojiconMapping() {
        return emojiconInfoProvider != null ? emojiconInfoProvider.getTextEmojiconMapping()
                : EaseEmojBigExpressionDatas.getTextEmojiconMapping();
    }
}
