/*
 * Callback for an ad click, given either just the URL or the URL with id, title and sn.
 */
package com.garritro.lib.util;

/**
 * 广告点击事件回调
 */

public interface AdClickListener {
    void onAdClick(String url);
    void onAdClick(String url, String id, String title, int sn);
}
