/*
 * Callback that receives album image paths keyed by integer, in insertion order.
 */
package com.garritro.lib.util;

import java.util.LinkedHashMap;

/**
 * 设置相册图片路径的回调
 */
public interface SetAlbumPathsListener {
    void setPaths(LinkedHashMap<Integer,String> paths);
}
