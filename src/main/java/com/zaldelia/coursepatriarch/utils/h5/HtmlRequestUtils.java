/*
 * Builds URLs into the single HTML page bundled in the app's assets. Each URL picks a client-side
 * route through the part after '#' and carries its parameters in a query string inside that
 * fragment. Static helpers read the "data" query parameter from a URL and look up keys in JSON
 * text. The URL builders only join strings, and parameter values are appended as raw text.
 */
package com.zaldelia.coursepatriarch.utils.h5;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class HtmlRequestUtils {

    /**
     * Every builder below starts from this page and appends "#/route?..." to it.
     */
    private static final String BASE_URL = "file:///android_asset/dist/index.html";
    private Context mContext;

    public HtmlRequestUtils(Context mContext) {
        this.mContext = mContext;
    }

    public String getSchoolIntro(int phone, String id) {
        // For example, getSchoolIntro(1, "42") yields
        // "...index.html#/school_intro?phoneType=1&mechanismId=42&appSourceType=1".
        return BASE_URL + "#/school_intro?phoneType=" + phone + "&mechanismId=" + id + "&appSourceType=1";
    }

    public String getNotifyDetail(int phone, String id) {
        return BASE_URL + "#/course_inform?" + "phoneType=" + phone + "&informId=" + id + "&appSourceType=1";
    }

    public String getHelpterCenterUrl(int phone) {
        return BASE_URL + "#/course_centerlist?phoneType=" + phone + "&appSourceType=1";
    }

    public String getCommonWebUrl(int phone, int type) {
        return BASE_URL + "#/course_about" + "?phoneType=" + phone + "&type=" + type + "&appSourceType=1";
    }

    public String getArticleWebUrl(int phone, int type, String articleId) {
        return BASE_URL + "#/course_about" + "?phoneType=" + phone + "&articleId=" + articleId + "&type=" + type + "&appSourceType=1";
    }

    /**
     * 课程介绍
     */
    public String getCourseIntro() {
        return BASE_URL + "#/course_text";
    }


    /**
     * 隐私协议
     */
    public String getPrivacyUrl(int phone) {
        return BASE_URL + "#/course_protocol?" + "phoneType=" + phone;
    }

    /**
     * 用户服务协议
     */
    public String getUserAgreement(int phone) {
        return BASE_URL + "#/UserAgreement?phoneType=" + phone;
    }

    /**
     * 联系我们
     */
    public String getContactUsUrl(int phone) {
        return BASE_URL + "#/ContactUs?phoneType=" + phone;
    }


    /**
     * 支付结果
     */
    public String getPayResultUrl(String result, String id, int phone) {
        return BASE_URL + "#/payResults?type=" + result + "&userId=" + id + "&phoneType=" + phone;
    }

    /**
     * 启动弹窗 url
     */
    public String getAdvertisUrl(int phone) {
        return BASE_URL + "#/advertis?phoneType=" + phone;
    }

    /**
     * 从url解析出data的值
     */
    public static String getDataFromUrl(String url) {
        // A null or empty url returns "" without parsing.
        if (TextUtils.isEmpty(url)) return "";
        String result = "";
        try {
            Uri uri = Uri.parse(url);
            // getQueryParameter reads the query section of a hierarchical URI and returns null for
            // a missing key, which becomes "". An opaque URI such as "mailto:x" makes it throw,
            // and the catch below also returns "".
            result = uri.getQueryParameter("data");
            if (TextUtils.isEmpty(result)) {
                result = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }


    /**
     * 根据Key从Json中取值
     */
    public static String getValueByKeyMethod(String jsonString, String keyValue) {
        JSONObject jsonObject = JSONObject.parseObject(jsonString);
        // fastjson's getString returns the value's text form, so {"a":1} with key "a" gives "1".
        return jsonObject.getString(keyValue);
    }

    public static String getValueByKeyNew(String json, String key) {
        // Behaves the same as getValueByKeyMethod.
        JSONObject jsonObject = JSONObject.parseObject(json);
        return jsonObject.getString(key);
    }

    /**
     * 通过key从json字符串中获取value
     */
    public static <T> T getValueByKey(String json, String key) {
        // An empty or null key returns null before the JSON is parsed.
        if (TextUtils.isEmpty(key)) return null;
        Map map = JSON.parseObject(json, Map.class);
        // A key that maps to JSON null and a key that is absent both return null.
        if (map != null && map.containsKey(key)) {
            // The cast is unchecked, so values keep fastjson's parsed types. Assigning the number
            // from {"n":5} to a String fails with ClassCastException at the caller, not here.
            return (T) map.get(key);
        } else {
            return null;
        }
    }

}
