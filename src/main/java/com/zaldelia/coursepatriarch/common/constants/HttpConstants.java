/*
 * Mutable static strings that stay empty until set, plus a helper that joins BASE_URL with a
 * relative path.
 */
package com.zaldelia.coursepatriarch.common.constants;

/**
 * 网络地址，由启动页从 meta-data 设置
 */
public class HttpConstants {

    public static String BASE_HOST = "";
    public static String PRODUCT_NAME = "";
    public static String BASE_URL = "";

    /**
     * 相对路径拼接为完整地址
     */
    public static String getUrlPath(String path) {
        if (path == null) {
            path = "";
        }
        // Drops one doubled slash, so base "x/" with "/b" gives "x/b". A base without a trailing
        // slash is joined directly, so "x" and "b" give "xb". A null path yields BASE_URL.
        if (BASE_URL.endsWith("/") && path.startsWith("/")) {
            path = path.substring(1);
        }
        return BASE_URL + path;
    }
}
