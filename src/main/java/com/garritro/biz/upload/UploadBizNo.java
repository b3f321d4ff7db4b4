/*
 * String constants naming upload business categories. UploadUtil sends one as fileBizNo with each
 * config request. COUP_IMG is also the only value it checks itself: items with it get a watermark
 * when Util.isSupportCoupWatermark() is true. Every constant except ANDROID_DEBUG carries the app_
 * prefix.
 */
package com.garritro.biz.upload;

public class UploadBizNo {
    public static final String RECORD = "app_record";
    public static final String COUP_IMG = "app_coup_img";
    public static final String COUP_VIDEO = "app_coup_video";
    /**
     * 头像
     */
    public static final String HEADPIC = "app_headpic";
    /**
     * 检测分析
     */
    public static final String INSPECTION = "app_inspection";
    /**
     * 在线咨询
     */
    public static final String CONSULT = "app_consult";
    /**
     * 学堂(图片)
     */
    public static final String LECTURE_IMG = "app_lecture_img";
    /**
     * 学堂(视频)
     */
    public static final String LECTURE_VIDEO = "app_lecture_video";
    public static final String ONESECOND_IMG = "app_onesecond_img";
    public static final String ONESECOND_VIDEO = "app_onesecond_video";
    /**
     * 评论
     */
    public static final String COMMENT = "app_comment";
    /**
     * 用户反馈
     */
    public static final String FEEDBACK = "app_feedback";

    /**
     * android调试
     */
    public static final String ANDROID_DEBUG = "android_debug";
}
