// Stand-in for the EaseUI chat module (not in the first commit): shows each emoji code in a text as its picture.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;

import java.util.Map;

public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        Map<String, Object> mapping = EaseUI.getInstance().getEmojiconMapping();
        if (mapping == null) {
            return spannable;
        }
        String source = text.toString();
        // Only entries mapped to an EaseEmojicon are drawn, each with its big picture; EaseUI also
        // draws its built-in small smileys.
        for (Map.Entry<String, Object> entry : mapping.entrySet()) {
            String code = entry.getKey();
            if (code == null || code.isEmpty() || !(entry.getValue() instanceof EaseEmojicon)) {
                continue;
            }
            int icon = ((EaseEmojicon) entry.getValue()).getBigIcon();
            for (int i = source.indexOf(code); i >= 0; i = source.indexOf(code, i + code.length())) {
                spannable.setSpan(new ImageSpan(context, icon), i, i + code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
