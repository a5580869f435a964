/*
 * Opens an image viewer dialog for a list of image URLs, which are either parsed from a URL's
 * embedded parameters or passed in directly. Both paths end in showImagesDialog, which hands every
 * dialog the same fileMap.
 */
package com.zaldelia.coursepatriarch.module;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zaldelia.coursepatriarch.utils.h5.HtmlRequestUtils;
import com.zaldelia.coursepatriarch.view.dialog.ImageDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LookBigImageModule {

    private AppCompatActivity context;

    /**
     * 保存File
     */
    private Map<String, File> fileMap = new HashMap<>();
    private ImageDialog imageDialog;

    public LookBigImageModule(AppCompatActivity context) {
        this.context = context;
    }

    public void parseImagesFromUrl(String urlStr) {
        String paramsJson = HtmlRequestUtils.getDataFromUrl(urlStr);
        // Empty parameter data means nothing is shown. Any failure while reading imgSrcArr as a
        // JSON array or imgIndex as an Integer is caught and printed, and no dialog opens.
        if (!TextUtils.isEmpty(paramsJson)) {
            try {
                JSONArray array = (JSONArray) HtmlRequestUtils.getValueByKey(paramsJson, "imgSrcArr");
                String jsonStr = array.toJSONString();
                List<String> imageList = JSONObject.parseArray(jsonStr, String.class);
                String[] imageArray = new String[imageList.size()];
                for (int i = 0; i < imageList.size(); i++) {
                    imageArray[i] = imageList.get(i);
                }
                // The index is passed on as a string, so 2 becomes "2".
                int index = (Integer) HtmlRequestUtils.getValueByKey(paramsJson, "imgIndex");
                showImagesDialog(imageArray, index + "", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showImagesDialog(String[] images, String position, boolean isGroup) {
        imageDialog = ImageDialog.newInstance(context, images, position, fileMap, isGroup);
        imageDialog.show(context.getSupportFragmentManager());
    }
}
