/*
 * Turns HTML into trimmed plain text.
 */
package com.zaldelia.coursepatriarch.common.utils;

import android.text.Html;

/**
 * Html 文本处理
 */
public class HtmlUtil {

    /**
     * 去掉 script、style 和所有标签，转义字符还原
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // Script and style blocks are removed first, together with their contents. The general tag
        // pattern alone would strip only their tags and leave the code inside as text.
        String text = htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("(?s)<[^>]+>", "");
        return Html.fromHtml(text).toString().trim();
    }
}
