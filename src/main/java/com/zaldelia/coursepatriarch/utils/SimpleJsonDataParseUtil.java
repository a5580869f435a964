/*
 * Reads a JSON file from the app's assets and parses it into a list of SimpleBean through
 * CommonListBean; the constants name the asset files to pass in. A read failure leaves the text
 * empty, which getDatasList turns into null.
 */
package com.zaldelia.coursepatriarch.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.beans.CommonListBean;
import com.zaldelia.coursepatriarch.beans.SimpleBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class SimpleJsonDataParseUtil {

    public static final String MAKE_REGION_JSON_NAME = "make_region.json";
    public static final String PROJECT_TYPE_JSON_NAME = "project_type.json";
    public static final String BUSINESS_COOPERATION = "business_cooperation.json";
    public static final String COMMUNICATION_PLANNING = "communication_planning.json";
    public static final String MATERIEL = "materiel.json";

    /** 读取assets中的json文件,并解析成List<SimpleBean> */
    public static List<SimpleBean> getSimpleJsonData(Context context, String jsonName) {
        // Callers get null when the asset is missing, unreadable or empty.
        String simpleJson = getSimpleJson(jsonName, context);
        return getDatasList(simpleJson);
    }

    /** 读取assets中的json文件内容 */
    private static String getSimpleJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        // readLine drops line breaks, so lines are joined directly. The reader uses the
        // platform default charset.
        try (BufferedReader bf = new BufferedReader(
                new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On an IOException the text read so far is returned, which may be partial or empty.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    private static List<SimpleBean> getDatasList(String json){
        if (TextUtils.isEmpty(json))return null;
        CommonListBean commonListBean = JSON.parseObject(json, CommonListBean.class);
        if (commonListBean == null)return null;
        // The raw List cast hands out whatever getData returns as List<SimpleBean> without
        // checking element types.
        return (List) commonListBean.getData();
    }


}
