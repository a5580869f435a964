// Stand-in for the EaseUI chat module (not in the first commit): one message row built in code, the sender's
// nickname over the text (emoji codes as pictures) or the big expression's picture; own messages on the right.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.Map;

/**
 * This stub builds only a nickname line and the content in code, whereas EaseUI's EaseChatRow is
 * abstract, inflates a layout for each message type and also shows the avatar, time and send
 * status.
 */
public class EaseChatRow extends LinearLayout {

    public static final String ATTR_BIG_EXPRESSION = "em_is_big_expression";
    public static final String ATTR_EXPRESSION_ID = "em_expression_id";

    protected final EMMessage message;
    protected final int position;
    protected final BaseAdapter adapter;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        TextView name = new TextView(context);
        name.setTextColor(Color.GRAY);
        name.setText(message.getStringAttribute("name", message.getFrom()));
        addView(name);
        addView(onCreateContent(context));
    }

    protected String getText() {
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }

    protected View onCreateContent(Context context) {
        if (message.getBooleanAttribute(ATTR_BIG_EXPRESSION, false)) {
            Map<String, Object> mapping = EaseUI.getInstance().getEmojiconMapping();
            Object emojicon = mapping == null ? null : mapping.get(message.getStringAttribute(ATTR_EXPRESSION_ID, ""));
            if (emojicon instanceof EaseEmojicon) {
                ImageView image = new ImageView(context);
                image.setImageResource(((EaseEmojicon) emojicon).getBigIcon());
                int size = (int) (80 * getResources().getDisplayMetrics().density);
                image.setLayoutParams(new LayoutParams(size, size));
                return image;
            }
        }
        TextView text = new TextView(context);
        text.setTextColor(Color.BLACK);
        text.setText(EaseSmileUtils.getSmiledText(context, getText()));
        return text;
    }
}
