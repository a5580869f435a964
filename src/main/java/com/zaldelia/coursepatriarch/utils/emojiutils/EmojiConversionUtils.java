/*
 * Finds bracketed emotion names in text and overlays each known one with a 20 dp image span. It
 * returns a SpannableString that still holds the original characters, so the text can still be
 * edited or copied.
 */
package com.zaldelia.coursepatriarch.utils.emojiutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.zaldelia.coursepatriarch.utils.EmotionUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把文本中的 "[名字]" 换成 EmotionUtils 表里的表情图片
 */
public class EmojiConversionUtils {
    /**
     * One shared instance; the private constructor keeps others from being created.
     */
    public static final EmojiConversionUtils INSTANCE = new EmojiConversionUtils();
    /**
     * Matches "[", then one or more CJK ideographs or word characters, then "]", so "[微笑]" matches
     * but "[]" does not.
     */
    private static final Pattern EMOTION_PATTERN = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]");
    private static final int EMOJI_SIZE_DP = 20;

    private EmojiConversionUtils() {
    }

    /**
     * null 当作空文本；不在表里的名字保持原文
     */
    public SpannableString getExpressionString(Context context, String text) {
        SpannableString spannableString = new SpannableString(text == null ? "" : text);
        // The icon size is computed once per call; at density 3, 20 dp becomes 60 px.
        int size = Math.round(EMOJI_SIZE_DP * context.getResources().getDisplayMetrics().density);
        Matcher matcher = EMOTION_PATTERN.matcher(spannableString);
        while (matcher.find()) {
            Integer imgRes = EmotionUtils.getImgByName(matcher.group());
            if (imgRes == null) {
                // A bracketed name missing from the table stays as plain text.
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, imgRes);
            if (drawable == null) {
                continue;
            }
            // Bounds must be set, or the ImageSpan would draw the drawable with no size.
            drawable.setBounds(0, 0, size, size);
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
