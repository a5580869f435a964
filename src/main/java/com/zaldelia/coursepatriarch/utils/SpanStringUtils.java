/*
 * Turns text with bracketed emoticon names into a SpannableString in which each name known to
 * EmotionUtils is drawn as a bitmap about 1.3 times the TextView's text size. Names with no image,
 * or whose resource fails to decode, stay as plain text. getEmotionContentWithReply runs the same
 * matching loop and then colors a leading prefix with R.color.color_999999.
 */
package com.zaldelia.coursepatriarch.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.base.BaseApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanStringUtils {
    public static SpannableString getEmotionContent(final Context context, final TextView tv, String source) {
        SpannableString spannableString = new SpannableString(source);
        Resources res = context.getResources();

        // Matches "[" then one or more CJK ideographs or word characters then "]": "[smile]"
        // matches, "[a b]" does not because of the space.
        String regexEmotion = "\\[([\u4e00-\u9fa5\\w])+\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);

        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 匹配字符串的开始位置
            int start = matcherEmotion.start();
            // 利用表情名字获取到对应的图片
            Integer imgRes = EmotionUtils.getImgByName(key);
            if (imgRes != null) {
                // 压缩表情图片
                int size = (int) tv.getTextSize() * 13 / 10;
                Bitmap bitmap = BitmapFactory.decodeResource(res, imgRes);
                if (bitmap == null)continue;
                Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);;

                Log.i("f","" + bitmap.getByteCount() + "getEmotionContent: " + scaleBitmap.getByteCount());
                ImageSpan span = new ImageSpan(context ,scaleBitmap);

                // 计算该图片名字的长度，也就是要替换的字符串的长度
                int end = start + key.length();
                // 将该图片替换字符串中规定的位置中
                spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * numberLength is the length of the leading part to color; two more characters are colored
     * beyond it.
     */
    public static SpannableString getEmotionContentWithReply(final Context context, final TextView tv, String source,int numberLength) {
        SpannableString spannableString = new SpannableString(source);
        Resources res = context.getResources();

        String regexEmotion = "\\[([\u4e00-\u9fa5\\w])+\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);

        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 匹配字符串的开始位置
            int start = matcherEmotion.start();
            // 利用表情名字获取到对应的图片
            Integer imgRes = EmotionUtils.getImgByName(key);
            if (imgRes != null) {
                // 压缩表情图片
                int size = (int) tv.getTextSize() * 13 / 10;
                Bitmap bitmap = BitmapFactory.decodeResource(res, imgRes);
                if (bitmap == null)continue;
                Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);;

                ImageSpan span = new ImageSpan(context ,scaleBitmap);

                // 计算该图片名字的长度，也就是要替换的字符串的长度
                int end = start + key.length();
                // 将该图片替换字符串中规定的位置中
                spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Colors characters 0 to numberLength+2, for example 0 to 5 for numberLength 3; source
        // must be at least that long or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getInstance(),R.color.color_999999)),0,numberLength+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
