/* Stand-in for the Umeng share SDK (not served by any registry): only the members this app calls. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

/** The app ids and file-provider authorities set for each share platform, kept in memory. */
public class PlatformConfig {

    /** Settings of one platform. */
    public interface Platform {
        boolean isConfigured();
    }

    /** A platform set with an app id and key. */
    public static class APPIDPlatform implements Platform {

        public final String appId;
        public final String appKey;

        public APPIDPlatform(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }

        @Override
        public boolean isConfigured() {
            return appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
        }
    }

    private static final Map<SHARE_MEDIA, Platform> PLATFORMS = new EnumMap<>(SHARE_MEDIA.class);
    private static final Map<SHARE_MEDIA, String> FILE_PROVIDERS = new EnumMap<>(SHARE_MEDIA.class);

    private PlatformConfig() {
    }

    public static synchronized Platform getPlatform(SHARE_MEDIA media) {
        return PLATFORMS.get(media);
    }

    public static synchronized void setWeixin(String appId, String appSecret) {
        APPIDPlatform p = new APPIDPlatform(appId, appSecret);
        PLATFORMS.put(SHARE_MEDIA.WEIXIN, p);
        PLATFORMS.put(SHARE_MEDIA.WEIXIN_CIRCLE, p);
    }

    public static synchronized void setSinaWeibo(String appId, String appKey, String redirectUrl) {
        PLATFORMS.put(SHARE_MEDIA.SINA, new APPIDPlatform(appId, appKey));
    }

    public static synchronized void setQQZone(String appId, String appKey) {
        APPIDPlatform p = new APPIDPlatform(appId, appKey);
        PLATFORMS.put(SHARE_MEDIA.QQ, p);
        PLATFORMS.put(SHARE_MEDIA.QZONE, p);
    }

    public static synchronized void setWXFileProvider(String authority) {
        FILE_PROVIDERS.put(SHARE_MEDIA.WEIXIN, authority);
        FILE_PROVIDERS.put(SHARE_MEDIA.WEIXIN_CIRCLE, authority);
    }

    public static synchronized void setQQFileProvider(String authority) {
        FILE_PROVIDERS.put(SHARE_MEDIA.QQ, authority);
        FILE_PROVIDERS.put(SHARE_MEDIA.QZONE, authority);
    }

    public static synchronized void setSinaFileProvider(String authority) {
        FILE_PROVIDERS.put(SHARE_MEDIA.SINA, authority);
    }

    /** The authority of the app's file provider through which a platform's app reads shared pictures, or null. */
    static synchronized String getFileProvider(SHARE_MEDIA media) {
        return media == null ? null : FILE_PROVIDERS.get(media);
    }
}
