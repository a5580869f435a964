/*
 * Decodes %XX escapes inside otherwise plain text, turning the escaped bytes back into UTF-8
 * characters.
 */
package com.zaldelia.coursepatriarch.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class URLEncoderDecoder {

    /**
     * 把文本中的 %XX 编码段按 UTF-8 还原，其余字符原样拼接（"+" 不转空格）。null 返回 ""
     */
    public static String appendEncoded(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Runs of consecutive escaped bytes are collected here, so a multi-byte UTF-8 character
        // split over several %XX groups decodes as one unit.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            // hi and lo are -1 unless two more characters follow and both are hex digits. In "%4"
            // or "%zz" the '%' stays literal, while "%41%42" gives "AB".
            int hi = i + 2 < text.length() ? Character.digit(text.charAt(i + 1), 16) : -1;
            int lo = hi >= 0 ? Character.digit(text.charAt(i + 2), 16) : -1;
            if (c == '%' && lo >= 0) {
                bytes.write(hi * 16 + lo);
                i += 3;
                continue;
            }
            // The pending bytes are decoded before any literal character is appended, which keeps
            // the output in order.
            if (bytes.size() > 0) {
                builder.append(new String(bytes.toByteArray(), Charset.forName("UTF-8")));
                bytes.reset();
            }
            builder.append(c);
            i++;
        }
        // Decodes any run of escapes that ends the text; an empty buffer adds nothing.
        builder.append(new String(bytes.toByteArray(), Charset.forName("UTF-8")));
        return builder.toString();
    }
}
