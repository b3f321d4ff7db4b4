/*
 * Decides from a path's last three characters, or from the three just before an "?imageView2"
 * query, whether the path names a GIF.
 */
package com.nostra13.universalimageloader.utils;

import android.text.TextUtils;

public class CommonUtils {

    /**
     * 判断图片是否为动态GIF图
     *
     * @param path 图片路径
     * @return 是动态GIF图：true
     */
    public static boolean isGifImg(String path) {
        if (TextUtils.isEmpty(path) || path.length() < 3) {
            return false;
        }
        String tail = path.substring(path.length() - 3);
        // For "a.gif?imageView2/1" pos is 5 and tail becomes "gif"; the comparison is
        // case-sensitive, so ".GIF" gives false.
        int pos = path.indexOf("?imageView2");
        if (pos > 0) {
            tail = path.substring(pos - 3, pos);
        }
        if ("gif".equals(tail)) {
            return true;
        }
        return false;
    }
}
