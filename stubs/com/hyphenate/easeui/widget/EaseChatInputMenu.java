// Stand-in for the EaseUI chat module (not in the first commit): a text box with a send button and an emoji button
// that opens a row of big expressions (built by init from the current emoji mapping); both hand what the user
// chose to the ChatInputMenuListener, which sends it. onBackPressed closes an open row first.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;

import java.util.Map;
import java.util.TreeMap;

public class EaseChatInputMenu extends LinearLayout {

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);
    }

    private final EditText editText;
    private final LinearLayout emojis;
    private final HorizontalScrollView emojiPanel;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout inputRow = new LinearLayout(context);
        editText = new EditText(context);
        editText.setHint("说点什么吧");
        inputRow.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button emojiBtn = new Button(context);
        emojiBtn.setText("表情");
        emojiBtn.setOnClickListener(v -> toggleEmojis());
        inputRow.addView(emojiBtn);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            if (!content.isEmpty() && listener != null) {
                listener.onSendMessage(content);
                editText.setText("");
            }
        });
        inputRow.addView(send);
        addView(inputRow);
        emojis = new LinearLayout(context);
        emojiPanel = new HorizontalScrollView(context);
        emojiPanel.addView(emojis);
        emojiPanel.setVisibility(GONE);
        addView(emojiPanel);
    }

    private void toggleEmojis() {
        emojiPanel.setVisibility(emojiPanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    /**
     * Offers only the big expressions of the current mapping, sorted by code; EaseUI's input menu
     * also has voice input, an extend menu and grouped emoji pages.
     */
    public void init() {
        emojis.removeAllViews();
        Map<String, Object> mapping = EaseUI.getInstance().getEmojiconMapping();
        if (mapping == null) {
            return;
        }
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (Object value : new TreeMap<>(mapping).values()) {
            if (value instanceof EaseEmojicon) {
                final EaseEmojicon emojicon = (EaseEmojicon) value;
                ImageView image = new ImageView(getContext());
                image.setImageResource(emojicon.getBigIcon());
                image.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onBigExpressionClicked(emojicon);
                    }
                });
                emojis.addView(image, new LayoutParams(size, size));
            }
        }
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /**
     * @return true when there was nothing to close
     */
    public boolean onBackPressed() {
        if (emojiPanel.getVisibility() == VISIBLE) {
            emojiPanel.setVisibility(GONE);
            return false;
        }
        return true;
    }
}
