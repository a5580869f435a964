/*
 * Measures and clears the app's internal cache directory, and also the external cache directory
 * when external storage is mounted. Reading and formatting sizes go through FileSizeUtil.
 */
package com.zaldelia.coursepatriarch.common.utils;

import android.content.Context;
import android.os.Environment;

import com.zaldelia.coursepatriarch.common.utils.file.FileSizeUtil;

import java.io.File;

/**
 * 应用缓存（内部与外部 cache 目录）的大小与清除
 */
public class DataCleanMeneger {

    public static String getTotalCacheSize(Context context) {
        long size = FileSizeUtil.getFileOrFilesSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += FileSizeUtil.getFileOrFilesSize(context.getExternalCacheDir());
        }
        return FileSizeUtil.formatFileSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    private static void deleteChildren(File dir) {
        File[] children = dir != null ? dir.listFiles() : null;
        if (children == null) {
            return;
        }
        // Deletion is depth-first: each child's contents are removed before the child itself, so
        // directories are empty when deleted. The top directories themselves remain, and failed
        // deletes are ignored.
        for (File child : children) {
            deleteChildren(child);
            child.delete();
        }
    }
}
