/*
 * Encodes a string's UTF-8 bytes as single-line Base64, using NO_WRAP so no line breaks appear;
 * null yields "".
 */
package com.zaldelia.coursepatriarch.utils;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Util {

    /**
     * UTF-8 文本转 Base64，null 返回 ""
     */
    public static String encrypt(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
