/*
 * Measures a file, or a directory by adding up every file under it recursively, and formats a byte
 * count as B, KB, MB or GB with two decimals.
 */
package com.zaldelia.coursepatriarch.common.utils.file;

import java.io.File;
import java.util.Locale;

/**
 * 文件或文件夹大小
 */
public class FileSizeUtil {

    /**
     * 自动换算单位，如 12.50KB
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        // A null path is turned into an empty path rather than throwing.
        return formatFileSize(getFileOrFilesSize(new File(filePath == null ? "" : filePath)));
    }

    public static long getFileOrFilesSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, and such a directory adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileOrFilesSize(child);
            }
        }
        return size;
    }

    public static String formatFileSize(long size) {
        // Each unit is 1024 of the one below. 1023 gives "1023B" and 1536 gives "1.50KB". The
        // decimal separator follows the default locale.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", size / 1024d);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", size / (1024d * 1024));
        }
        return String.format(Locale.getDefault(), "%.2fGB", size / (1024d * 1024 * 1024));
    }
}
