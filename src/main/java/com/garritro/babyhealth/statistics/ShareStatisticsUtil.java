package com.garritro.babyhealth.statistics;

import com.garritro.babyhealth.helper.StatisticsNameHelper;

/**
 * Statistics labels of the lecture share panel.
 */
public final class ShareStatisticsUtil {

    private ShareStatisticsUtil() {
    }

    /** Label of a share to the given platform, with the platform key turned into its Chinese name. */
    public static String buildPlatformEvent(String platform) {
        return StatisticsNameHelper.getStatisticsName(platformName(platform));
    }

    static String platformName(String platform) {
        if (platform == null) {
            return "";
        }
        switch (platform.toLowerCase()) {
            case "wechat":
            case "weixin":
                return "微信";
            case "wechatmoments":
            case "wechat_moments":
            case "weixincircle":
                return "朋友圈";
            case "qq":
                return "QQ";
            case "qzone":
                return "QQ空间";
            case "sinaweibo":
            case "sina":
            case "weibo":
                return "微博";
            default:
                return platform;
        }
    }
}
