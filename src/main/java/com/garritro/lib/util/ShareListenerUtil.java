/*
 * Offers a share-URL lookup that ignores the listener it is given.
 */
package com.garritro.lib.util;

/**
 * getShareUrl 恒为 null。
 */
public final class ShareListenerUtil {

    public static String getShareUrl(ShareUtil.ShareListener listener) {
        return null;
    }

}
