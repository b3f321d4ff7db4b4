/*
 * Bridges the app's own share model (ShareContent, SharePlatform, ShareMediaType) onto the Umeng
 * social SDK for sharing, third-party login and client checks. initAfterUserAgree reads the app
 * keys by name into static fields and registers them. checkInit then registers any platform still
 * unconfigured before each auth or share, so no platform has keys until initAfterUserAgree has
 * run. Shares enter through the post*, direct* and shareImage methods, which map the target to a
 * SHARE_MEDIA value, build a UMImage thumbnail and hand a typed media object to a ShareAction.
 * Every ShareAction reports back through getUMShareListener, which shows a toast, maps the SDK
 * platform back through the shared conversion table and calls the caller's
 * ShareUtil.ShareListener.
 */
package com.garritro.lib.third.umeng.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.ShareMediaType;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.R;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.constants.Url;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.UMusic;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * 友盟第三方分享实现
 */
public class UmengShareUtil {

    /**
     * Log tag for the LogUtil lines in initObject, postShare, postImageListTextShare, postWebShare
     * and shareImage.
     */
    private static final String TAG = UmengShareUtil.class.getSimpleName();

    /**
     * Used as both the title and the content id of the placeholder ShareContent that
     * postImageShare builds for the statistics callback.
     */
    static final String SHARE_RESOURCE = "";

    /**
     * Character budget that initWeiboContent trims the body against, before half the URL length is
     * taken off it.
     */
    static final int MAX_SHARE_LENGTH = 140;

    static final int TITLE_MAX_COUNT = 30;

    /**
     * 新浪微博授权回调地址
     */
    private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    /**
     * These key fields stay null until initAfterUserAgree fills them from named values;
     * AddPlatformConfig and checkInit pass whatever they hold at call time, so calling those first
     * registers null keys.
     */
    private static String WEIXIN_APPID;
    private static String WEIXIN_APP_SECRET;

    private static String WEIBO_APPID;
    private static String WEIBO_APP_KEY;

    private static String QQ_APPID;
    private static String QQ_APPKEY;

    private UmengShareUtil() {
    }

    /**
     * Registers the stored keys for the WEIXIN, SINA and QQ platforms. When the package name can
     * be read, it also sets each platform's file provider authority to the package name followed
     * by ".fileprovider". For a package p that gives p.fileprovider. If Util.getPackageInfo
     * returns null, the keys are still set but no provider authority is.
     */
    @Insert(target = ShareUtil.class)
    public static void AddPlatformConfig() {
        String packageName = null;
        PackageInfo packageInfo = Util.getPackageInfo(BaseApplication.getContext());
        if (packageInfo != null) {
            packageName = packageInfo.packageName;
        }
        PlatformConfig.setWeixin(WEIXIN_APPID, WEIXIN_APP_SECRET);
        PlatformConfig.setSinaWeibo(WEIBO_APPID, WEIBO_APP_KEY, REDIRECT_URL);
        PlatformConfig.setQQZone(QQ_APPID, QQ_APPKEY);
        if (null != packageName) {
            PlatformConfig.setWXFileProvider(packageName + ".fileprovider");
            PlatformConfig.setQQFileProvider(packageName + ".fileprovider");
            PlatformConfig.setSinaFileProvider(packageName + ".fileprovider");
        }
    }

    /**
     * Fetches the user's info from the chosen platform. The app SharePlatform is mapped to an SDK
     * value first, and any value missing from the table becomes GENERIC. A loading dialog is shown
     * first, and the complete, error and cancel callbacks each dismiss it; onStart leaves it up.
     * Success needs a non-empty "accessToken" entry in the returned map and reports the caller's
     * own sharePlatform. Failures report the platform mapped back from the SDK value, so a WEIXIN
     * request fails as WEIXIN_SNAPSHOOT, the first table match.
     */
    @Insert(target = ShareUtil.class)
    public static void auth(final Activity activity, final SharePlatform sharePlatform, final ShareUtil.ShareAuthListener listener) {
        DialogUtil.showLoadingDialog(activity);
        // Registers any platform still lacking keys before the SDK request reads them.
        checkInit(activity);
        getSocialService(activity).getPlatformInfo(activity, getUMShareMedia(sharePlatform), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform2) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform2, int i, Map<String, String> map) {
                // A null map is handled like a missing token: fail toast, onFail with UNKNOWN,
                // then the dialog is dismissed.
                if (map != null) {
                    String accessToken = map.get("accessToken");
                    if (TextUtils.isEmpty(accessToken)) {
                        showToast(activity, R.string.share_auth_fail);
                        if (listener != null) {
                            listener.onFail(ShareUtil.ShareError.UNKNOWN, getSharePlatform(platform2));
                        }
                        DialogUtil.dismissLoadingDialog(activity);
                    } else {
                        showToast(activity, R.string.share_auth_success);
                        // On success the dialog is dismissed before onSuccess runs, whereas the
                        // failure paths call onFail first and dismiss afterwards.
                        DialogUtil.dismissLoadingDialog(activity);
                        if (listener != null) {
                            listener.onSuccess(map, sharePlatform);
                        }
                    }
                } else {
                    showToast(activity, R.string.share_auth_fail);
                    if (listener != null) {
                        listener.onFail(ShareUtil.ShareError.UNKNOWN, getSharePlatform(platform2));
                    }
                    DialogUtil.dismissLoadingDialog(activity);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform2, int i, Throwable throwable) {
                showToast(activity, R.string.share_auth_fail);
                if (listener != null) {
                    listener.onFail(ShareUtil.ShareError.UNKNOWN, getSharePlatform(platform2));
                }
                DialogUtil.dismissLoadingDialog(activity);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform2, int i) {
                // A login cancel shows no toast and goes to the listener's onCancel, unlike share
                // cancels, which getUMShareListener reports through onFail.
                if (listener != null) {
                    listener.onCancel(getSharePlatform(platform2));
                }
                DialogUtil.dismissLoadingDialog(activity);
            }
        });
    }

    /**
     * 检查并初始化所有第三方平台
     */
    @Insert(target = ShareUtil.class)
    public static void checkInit(Context context) {
        // Each platform is set again only if the SDK has no entry for it or reports it
        // unconfigured, so repeated calls leave registered keys alone. The casts to APPIDPlatform
        // and all SDK calls sit inside one catch of Throwable. Any failure is printed and ends the
        // method, so platforms later in the sequence are not set.
        try {
            PlatformConfig.APPIDPlatform platformWeixin = (PlatformConfig.APPIDPlatform) PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN);
            PlatformConfig.APPIDPlatform platformSina = (PlatformConfig.APPIDPlatform) PlatformConfig.getPlatform(SHARE_MEDIA.SINA);
            PlatformConfig.APPIDPlatform platformQQ = (PlatformConfig.APPIDPlatform) PlatformConfig.getPlatform(SHARE_MEDIA.QQ);

            if (platformWeixin == null || !platformWeixin.isConfigured()) {
                PlatformConfig.setWeixin(WEIXIN_APPID, WEIXIN_APP_SECRET);
            }

            if (platformSina == null || !platformSina.isConfigured()) {
                PlatformConfig.setSinaWeibo(WEIBO_APPID, WEIBO_APP_KEY, REDIRECT_URL);
            }

            if (platformQQ == null || !platformQQ.isConfigured()) {
                PlatformConfig.setQQZone(QQ_APPID, QQ_APPKEY);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Each direct* method fixes one SHARE_MEDIA value and goes through directtShare, which ignores
     * the content's media type; the post* methods go through postShare instead.
     */
    @Insert(target = ShareUtil.class)
    public static void directDouBan(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        directtShare(activity, content, SHARE_MEDIA.DOUBAN, shareListener);

    }

    @Insert(target = ShareUtil.class)
    public static void directEmail(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        directtShare(activity, content, SHARE_MEDIA.EMAIL, shareListener);
    }

    @Insert(target = ShareUtil.class)
    public static void directQQ(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        directtShare(activity, content, SHARE_MEDIA.QQ, shareListener);
    }

    @Insert(target = ShareUtil.class)
    public static void directQZone(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        directtShare(activity, content, SHARE_MEDIA.QZONE, shareListener);
    }

    @Insert(target = ShareUtil.class)
    public static void directRenRen(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        directtShare(activity, content, SHARE_MEDIA.RENREN, shareListener);
    }

    /**
     * Dispatches an app SharePlatform to the matching direct* method. Platforms without a case,
     * such as WEIXIN_SNAPSHOOT, WEIXIN_CIRCLE_SNAPSHOOT and the LAIWANG and YIXIN values, reach
     * default and no share starts.
     */
    public static void directShare(final Activity activity, SharePlatform sharePlatform, int imageId, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        switch (sharePlatform) {
            case WEIXIN:
                directWeixin(activity, content, shareListener);
                break;
            case WEIXIN_CIRCLE:
                directWeixinCircle(activity, content, shareListener);
                break;
            case SINA_WEIBO:
                directSinaWeibo(activity, content, shareListener);
                break;
            case QQ:
                directQQ(activity, content, shareListener);
                break;
            case QZONE:
                directQZone(activity, content, shareListener);
                break;
            case TENCENT_WEIBO:
                directTencentWeibo(activity, content, shareListener);
                break;
            case RENREN:
                directRenRen(activity, content, shareListener);
                break;
            case DOUBAN:
                directDouBan(activity, content, shareListener);
                break;
            case SMS:
                directSms(activity, content, shareListener);
                break;
            case EMAIL:
                directEmail(activity, content, shareListener);
                break;
            default:
                break;
        }

    }

    @Insert(target = ShareUtil.class)
    public static void directSinaWeibo(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        directtShare(activity, content, SHARE_MEDIA.SINA, shareListener);
    }

    @Insert(target = ShareUtil.class)
    public static void directSms(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        directtShare(activity, content, SHARE_MEDIA.SMS, shareListener);
    }

    @Insert(target = ShareUtil.class)
    public static void directTencentWeibo(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        directtShare(activity, content, SHARE_MEDIA.TENCENT, shareListener);
    }

    @Insert(target = ShareUtil.class)
    public static void directWeixin(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        directtShare(activity, content, SHARE_MEDIA.WEIXIN, shareListener);
    }

    @Insert(target = ShareUtil.class)
    public static void directWeixinCircle(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        directtShare(activity, content, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
    }

    /**
     * 直接分享到第三方
     */
    private static void directtShare(final Activity activity, final ShareContent content, final SHARE_MEDIA platform, final ShareUtil.ShareListener shareListener) {
        // content must be non-null here: initObject accepts null, but content.getUrl() below
        // dereferences it.
        checkInit(activity);
        UMImage umImage = (UMImage) initObject(activity, content);
        String shareUrl = content.getUrl();
        // An empty URL falls back to Url.APP_DOWNLOAD_URL, so the web card always carries a link.
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = Url.APP_DOWNLOAD_URL;
        }

        // SINA gets the raw body with the image, SMS gets the text alone, and every other platform
        // gets a web card. Unlike postShare, no weibo trimming or media-type dispatch is applied
        // here.
        if (platform.equals(SHARE_MEDIA.SINA)) {
            postImageTextShare(activity, content.getContent(), umImage, platform, shareListener, content);
        } else if (platform.equals(SHARE_MEDIA.SMS)) {
            postTextShare(activity, content.getContent(), platform, shareListener, content);
        } else {
            postWebShare(activity, shareUrl, content, umImage, content.getContent(), platform, shareListener);
        }
    }

    private static SHARE_MEDIA[] getDefaultUMPlatforms() {
        SHARE_MEDIA[] sharePlatformList = new SHARE_MEDIA[mDefaultPlatform.size()];
        for (int i = 0; i < 5; i++) {
            sharePlatformList[i] = getUMShareMedia(mDefaultPlatform.get(i));
        }

        return sharePlatformList;
    }

    /**
     * One row of the two-way mapping between the SDK's SHARE_MEDIA and the app's SharePlatform;
     * several app values may share one SDK value.
     */
    private static class SharePlatformConvert {

        SHARE_MEDIA mUMType;

        SharePlatform mSharePlatform;

        SharePlatformConvert(SHARE_MEDIA umType, SharePlatform platform) {
            mUMType = umType;
            mSharePlatform = platform;
        }
    }

    private static ArrayList<SharePlatform> mDefaultPlatform = new ArrayList<>(Arrays.asList(SharePlatform.WEIXIN, SharePlatform.WEIXIN_CIRCLE, SharePlatform.SINA_WEIBO,
            SharePlatform.QQ, SharePlatform.QZONE, SharePlatform.TENCENT_WEIBO, SharePlatform.RENREN, SharePlatform.DOUBAN,
            SharePlatform.SMS, SharePlatform.EMAIL, SharePlatform.LAIWANG, SharePlatform.LAIWANG_DYNAMIC, SharePlatform.YIXIN,
            SharePlatform.YIXIN_CIRCLE));

    /**
     * Both lookups scan this array in order and stop at the first match, so row order settles
     * ties. SHARE_MEDIA.WEIXIN maps back to WEIXIN_SNAPSHOOT and WEIXIN_CIRCLE to
     * WEIXIN_CIRCLE_SNAPSHOOT, while WEIXIN and WEIXIN_SNAPSHOOT both map forward to
     * SHARE_MEDIA.WEIXIN. Moving the snapshot rows changes what every callback reports.
     */
    private static SharePlatformConvert[] mSharePlatformConvertList = {
            new SharePlatformConvert(SHARE_MEDIA.WEIXIN, SharePlatform.WEIXIN_SNAPSHOOT),
            new SharePlatformConvert(SHARE_MEDIA.WEIXIN_CIRCLE, SharePlatform.WEIXIN_CIRCLE_SNAPSHOOT),
            new SharePlatformConvert(SHARE_MEDIA.WEIXIN, SharePlatform.WEIXIN),
            new SharePlatformConvert(SHARE_MEDIA.WEIXIN_CIRCLE, SharePlatform.WEIXIN_CIRCLE),
            new SharePlatformConvert(SHARE_MEDIA.SINA, SharePlatform.SINA_WEIBO),
            new SharePlatformConvert(SHARE_MEDIA.QQ, SharePlatform.QQ),
            new SharePlatformConvert(SHARE_MEDIA.QZONE, SharePlatform.QZONE),
            new SharePlatformConvert(SHARE_MEDIA.TENCENT, SharePlatform.TENCENT_WEIBO),
            new SharePlatformConvert(SHARE_MEDIA.RENREN, SharePlatform.RENREN),
            new SharePlatformConvert(SHARE_MEDIA.DOUBAN, SharePlatform.DOUBAN),
            new SharePlatformConvert(SHARE_MEDIA.SMS, SharePlatform.SMS),
            new SharePlatformConvert(SHARE_MEDIA.EMAIL, SharePlatform.EMAIL),
            new SharePlatformConvert(SHARE_MEDIA.LAIWANG, SharePlatform.LAIWANG),
            new SharePlatformConvert(SHARE_MEDIA.LAIWANG_DYNAMIC, SharePlatform.LAIWANG_DYNAMIC),
            new SharePlatformConvert(SHARE_MEDIA.YIXIN, SharePlatform.YIXIN),
            new SharePlatformConvert(SHARE_MEDIA.YIXIN_CIRCLE, SharePlatform.YIXIN_CIRCLE)
    };

    /**
     * Reverse lookup by enum identity. An SDK value absent from the table, such as GENERIC or a
     * null argument, yields SMS.
     */
    private static SharePlatform getSharePlatform(SHARE_MEDIA umType) {
        SharePlatform sharePlatform = SharePlatform.SMS;

        for (SharePlatformConvert media : mSharePlatformConvertList) {
            if (umType == media.mUMType) {
                sharePlatform = media.mSharePlatform;
                break;
            }
        }

        return sharePlatform;
    }

    public static UMShareAPI getSocialService(Context context) {
        return UMShareAPI.get(context);
    }

    /**
     * Builds the callback for one share. It maps the platform captured at creation, not the
     * platform2 the SDK passes, so the caller hears back the app value for the requested target.
     * shareContent is dereferenced on success whenever shareListener is non-null, so callers pass
     * a real ShareContent; postImageShare builds one for this reason.
     */
    private static UMShareListener getUMShareListener(final Activity activity, final ShareContent shareContent, final SHARE_MEDIA platform, final ShareUtil.ShareListener shareListener) {
        return new UMShareListener() {

            @Override
            public void onStart(SHARE_MEDIA platform2) {
                if (shareListener != null) {
                    // onStart forwards null rather than a platform.
                    shareListener.onStart(null);
                }
            }

            @Override
            public void onResult(SHARE_MEDIA platform2) {
                // The success toast appears even with no listener; onSuccess and the statistics
                // event run only when a listener is set.
                showToast(activity, R.string.share_success);
                if (shareListener != null) {
                    shareListener.onSuccess(getSharePlatform(platform));
                    // The statistics event is skipped for the BROWSER platform and for content
                    // with no content type.
                    if (!"BROWSER".equals(platform.name())) {
                        if (shareContent.getContentType() != null) {
                            if (shareContent.getContentType() != null) {
                                //gio统计
                                String title = !TextUtils.isEmpty(shareContent.getTitleForGio()) ? shareContent.getTitleForGio() : shareContent.getTitle();

                                String mChannel = ShareUtil.getShareChannel(platform.name());
                                // Knowledge content is reported under a fixed column label; every
                                // other type uses the content's from-type as the column.
                                String columnName = shareContent.getContentType() == ShareContent.ContentType.Knowledge ? "知识" : shareContent.getFromType();
                                StatisticsUtil.onGioEventKnowledgeShare(title, shareContent.getFromType(),
                                        shareContent.getContentId(), mChannel, columnName, shareContent.getUrl());
                            }
                        }

                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform2, Throwable throwable) {
                // The throwable may be null; it is printed only when present.
                if (throwable != null) {
                    throwable.printStackTrace();
                }
                showToast(activity, R.string.share_fail);
                if (shareListener != null) {
                    shareListener.onFail(ShareUtil.ShareError.UNKNOWN, getSharePlatform(platform));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform2) {
                // A cancel reaches the caller as onFail with UNKNOWN, the same call as an error,
                // but it shows the cancel toast instead of the fail toast.
                showToast(activity, R.string.share_cancel);
                if (shareListener != null) {
                    shareListener.onFail(ShareUtil.ShareError.UNKNOWN, getSharePlatform(platform));
                }
            }
        };
    }

    /**
     * Forward lookup by enum identity; an app platform missing from the table yields
     * SHARE_MEDIA.GENERIC. Example: WEIXIN_SNAPSHOOT matches the first row and returns
     * SHARE_MEDIA.WEIXIN.
     */
    private static SHARE_MEDIA getUMShareMedia(SharePlatform sharePlatform) {
        SHARE_MEDIA media = SHARE_MEDIA.GENERIC;

        for (SharePlatformConvert umPlatform : mSharePlatformConvertList) {
            if (sharePlatform == umPlatform.mSharePlatform) {
                media = umPlatform.mUMType;
                break;
            }
        }

        return media;
    }

    @Insert(target = ShareUtil.class)
    public static void initAfterUserAgree(Context context) {
        // Setup run after the user agrees. The keys are read into the static fields before
        // AddPlatformConfig, because it registers the fields as they stand. WEIXIN_APPID is also
        // copied to ShareUtil.WEIXIN_APPID. Every step shares one catch of Throwable, so a failure
        // partway leaves the later steps undone. That includes the share config and the QQ SDK
        // consent flag.
        try {
            UMShareAPI.get(context);
            QQ_APPID = Util.getApplicationMetaData(context, "QQ_APP_ID");
            QQ_APPKEY = Util.getApplicationMetaData(context, "QQ_APP_KEY");
            WEIBO_APPID = Util.getApplicationMetaData(context, "WEIBO_APP_ID");
            WEIBO_APP_KEY = Util.getApplicationMetaData(context, "WEIBO_APP_KEY");
            WEIXIN_APPID = Util.getApplicationMetaData(context, "WEIXIN_APP_ID");
            ShareUtil.WEIXIN_APPID = WEIXIN_APPID;
            WEIXIN_APP_SECRET = Util.getApplicationMetaData(context, "WEIXIN_APP_SECRET");
            AddPlatformConfig();
            // 设置第三方登录
            UMShareConfig config = new UMShareConfig();
            // isNeedAuthOnGetUserInfo(true) applies to the getPlatformInfo call made by auth once
            // this config is set on the instance.
            config.isNeedAuthOnGetUserInfo(true);
            config.setSinaAuthType(1);
            UMShareAPI.get(context).setShareConfig(config);
            // 告知QQ SDK用户已同意授权
            Tencent.setIsPermissionGranted(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the thumbnail in priority order: the decoded byte drawing, then the image URL, then
     * a bundled drawable picked by content type. Coup, NOTE, Topic and RecordPogram each have
     * their own drawable, and anything else uses icon_share. Null content returns null. In the
     * drawable branch getContentType() must be non-null, because equals is called on it. Callers
     * cast the result to UMImage, which holds because every branch builds one.
     */
    private static UMediaObject initObject(final Activity activity, ShareContent shareContent) {
        UMImage UMImage = null;
        if (shareContent != null) {
            UMImage umImage = null;
            LogUtil.i(TAG, "initObject getByteDraw[" + shareContent.getByteDraw() + "] getImageUrl[" + shareContent.getImageUrl() + "]");
            if (shareContent.getByteDraw() != null) {
                Bitmap bitmap = shareContent.getBitmap(shareContent.getByteDraw());
                umImage = new UMImage(activity, bitmap);
            } else if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
                umImage = new UMImage(activity, shareContent.getImageUrl());
            } else {
                int id = R.drawable.icon_share;
                if (shareContent.getContentType().equals(ShareContent.ContentType.Coup)) {
                    id = R.drawable.coup_share;
                } else if (shareContent.getContentType().equals(ShareContent.ContentType.NOTE)) {
                    id = R.drawable.note_share;
                } else if (shareContent.getContentType().equals(ShareContent.ContentType.Topic)) {
                    id = R.drawable.topic_share_icon;
                } else if (shareContent.getContentType().equals(ShareContent.ContentType.RecordPogram)) {
                    id = R.drawable.share_record_wx_program;
                }
                umImage = new UMImage(activity, id);
            }


            return umImage;
        }
        return UMImage;
    }

    /**
     * 生成分享内容
     */
    private static String initWeiboContent(final Activity activity, final ShareContent shareContent, boolean filter) {
        // The budget is MAX_SHARE_LENGTH minus half the URL length, using integer division. A
        // longer body is cut to the budget minus 2 characters, then "..." and the URL are
        // appended. Example: a 200-character body with a 40-character URL gives 140 - 20 = 120, so
        // 118 characters + "..." + URL, 161 in all. A null body yields just the URL.
        StringBuilder builder = new StringBuilder(512);
        if (shareContent.getContent() != null) {
            int tmp = MAX_SHARE_LENGTH - builder.length() - 0;
            if (!TextUtils.isEmpty(shareContent.getUrl())) {
                tmp -= shareContent.getUrl().length() / 2;
            }
            // Requiring tmp > 2 keeps the substring end index, tmp - 2, at least 1; with a budget
            // of 2 or less the body is kept whole.
            if (tmp > 2 && shareContent.getContent().length() > tmp) {
                builder.append(shareContent.getContent().substring(0, tmp - 2));
                builder.append("...");
            } else {
                builder.append(shareContent.getContent());
            }
        }
        if (!TextUtils.isEmpty(shareContent.getUrl())) {
            builder.append(shareContent.getUrl());
        }
        builder.append("");

        return builder.toString();
    }

    @Insert(replace = true, target = ShareUtil.class)
    public static boolean isAuth(final Context context, final SharePlatform platform) {
        // context must be an Activity; it is cast without a check, and any other context throws
        // ClassCastException.
        return getSocialService(context).isAuthorize((Activity) context, getUMShareMedia(platform));
    }

    /**
     * Maps app platforms onto the SDK client that serves them. All four WEIXIN variants check the
     * WEIXIN client, QQ and QZONE check QQ, and SINA_WEIBO checks SINA. Any other platform returns
     * false without asking the SDK.
     */
    @Insert(replace = true, target = ShareUtil.class)
    public static boolean isClientInstalled(final Activity activity, final SharePlatform platform) {
        if (platform.equals(SharePlatform.WEIXIN)
                || platform.equals(SharePlatform.WEIXIN_CIRCLE)
                || platform.equals(SharePlatform.WEIXIN_SNAPSHOOT)
                || platform.equals(SharePlatform.WEIXIN_CIRCLE_SNAPSHOOT)) {
            return getSocialService(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
        } else if (platform.equals(SharePlatform.QQ)
                || platform.equals(SharePlatform.QZONE)
        ) {
            return getSocialService(activity).isInstall(activity, SHARE_MEDIA.QQ);
        } else if (platform.equals(SharePlatform.SINA_WEIBO)
                || platform.equals(SHARE_MEDIA.SINA)) {
            return getSocialService(activity).isInstall(activity, SHARE_MEDIA.SINA);
        }
        return false;
    }

    @Insert(target = ShareUtil.class)
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Forwards the result to the SDK instance for the application context from
            // BaseApplication; any exception is printed and swallowed.
            getSocialService(BaseApplication.getContext()).onActivityResult(requestCode, resultCode, data);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Each post* method fixes one SHARE_MEDIA value and goes through postShare, which honours the
     * content's media type and mini-program fields.
     */
    @Insert(target = ShareUtil.class)
    public static void postDouBan(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        postShare(activity, content, SHARE_MEDIA.DOUBAN, shareListener);
    }

    @Insert(target = ShareUtil.class)
    public static void postEmail(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        postShare(activity, content, SHARE_MEDIA.EMAIL, shareListener);
    }

    /**
     * Text is always attached. Images are built from the path strings in content.getImageList().
     * More than one image goes in as a withMedias array, exactly one through withMedia, and none
     * leaves a text-only share.
     */
    private static void postImageListTextShare(final Activity activity, String text, UMImage umImage, SHARE_MEDIA platform, final ShareUtil.ShareListener shareListener, final ShareContent content) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(platform);
        shareAction.setCallback(getUMShareListener(activity, content, platform, shareListener)).withText(text);
        int imageCount = Util.getCount(content.getImageList());
        LogUtil.i(TAG, "postImageListTextShare imageCount[" + imageCount + "] getImageList[" + content.getImageList() + "]");
        if (imageCount > 1) {
            UMImage[] umImages = new UMImage[imageCount];
            for (int i = 0; i < imageCount; i++) {
                String imagePath = content.getImageList().get(i);
                umImages[i] = new UMImage(activity, imagePath);
            }
            LogUtil.i(TAG, "postImageListTextShare media[" + umImages + "]");
            shareAction.withMedias(umImages);
        } else if (imageCount > 0) {
            shareAction.withMedia(new UMImage(activity, content.getImageList().get(0)));
        }
        shareAction.share();
    }

    /**
     * Image-only share. The callback needs a ShareContent for statistics, so a placeholder is
     * built. Its from-type comes from the listener's getShareFrom, or a fixed label when there is
     * no listener or that returns null.
     */
    private static void postImageShare(final Activity activity, UMImage umImage, SHARE_MEDIA platform, final ShareUtil.ShareListener shareListener) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(platform);
        final ShareContent shareContent = new ShareContent(activity);
        shareContent.setTitle(SHARE_RESOURCE);
        shareContent.setContentId(SHARE_RESOURCE);
        shareContent.setFromType(shareListener != null && shareListener.getShareFrom() != null ? shareListener.getShareFrom() : "语音详情内知识尾部嵌入");
        shareAction.setCallback(getUMShareListener(activity, shareContent, platform, shareListener)).withMedia(umImage).share();
    }

    /**
     * Text plus one image in a single action; postShare and directtShare both use it for SINA.
     */
    private static void postImageTextShare(final Activity activity, String text, UMImage umImage, SHARE_MEDIA platform, final ShareUtil.ShareListener shareListener, final ShareContent content) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(platform);
        shareAction.setCallback(getUMShareListener(activity, content, platform, shareListener)).withText(text).withMedia(umImage).share();
    }

    /**
     * Builds a mini-program card. shareUrl is the UMMin page URL, getWxPath the page path and
     * getWxUserName the program's original id, with the thumbnail from initObject. An empty
     * description becomes one space. switchMiniProEnv runs before the share so the SDK's
     * mini-program mode follows APIConfig.BASE.
     */
    private static void postMiniProgramShare(final Activity activity, String shareUrl, final ShareContent shareContent, UMImage umImage, String text, SHARE_MEDIA platform, final ShareUtil.ShareListener shareListener) {
        UMMin umMin = new UMMin(shareUrl);
        umMin.setTitle(shareContent.getTitle()); //标题
        umMin.setThumb(umImage); //设置缩略图
        if (TextUtils.isEmpty(text)) {
            text = " ";
        }
        umMin.setDescription(text); //描述
        umMin.setPath(shareContent.getWxPath());  //设置小程序页面路径
        umMin.setUserName(shareContent.getWxUserName());  //设置小程序原始id

        switchMiniProEnv();

        new ShareAction(activity)
                .setPlatform(platform)
                .setCallback(getUMShareListener(activity, shareContent, platform, shareListener))//回调监听器
                .withMedia(umMin)
                .share();
    }

    /**
     * Music card built on shareUrl with the content title and initObject thumbnail; an empty
     * description becomes a single space.
     */
    private static void postMusicShare(final Activity activity, final String shareUrl, final ShareContent content, UMImage umImage, String text, SHARE_MEDIA platform, final ShareUtil.ShareListener shareListener) {
        UMusic umVedio = new UMusic(shareUrl);
        umVedio.setTitle(content.getTitle());
        umVedio.setThumb(umImage);
        if (TextUtils.isEmpty(text)) {
            text = " ";
        }
        umVedio.setDescription(text);

        new ShareAction(activity)
                .setPlatform(platform)
                .setCallback(getUMShareListener(activity, content, platform, shareListener))
                .withMedia(umVedio)
                .share();
    }

    @Insert(target = ShareUtil.class)
    public static void postQQ(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        postShare(activity, content, SHARE_MEDIA.QQ, shareListener);
    }

    @Insert(target = ShareUtil.class)
    public static void postQZone(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        postShare(activity, content, SHARE_MEDIA.QZONE, shareListener);
    }

    @Insert(target = ShareUtil.class)
    public static void postRenRen(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        postShare(activity, content, SHARE_MEDIA.RENREN, shareListener);
    }

    /**
     * Central dispatch for the post* methods. The text is the content body, or, for NONE media on
     * SINA or TENCENT, the trimmed result of initWeiboContent. content must be non-null because
     * its getters are called directly.
     */
    private static void postShare(final Activity activity, final ShareContent content, final SHARE_MEDIA platform, final ShareUtil.ShareListener shareListener) {
        checkInit(activity);
        UMImage umImage = (UMImage) initObject(activity, content);
        String text = content.getContent();
        if (content.getMediaType() == ShareMediaType.NONE && (platform.equals(SHARE_MEDIA.SINA) || platform.equals(SHARE_MEDIA.TENCENT))) {
            text = initWeiboContent(activity, content, true);
        }

        // An empty URL falls back to Url.APP_DOWNLOAD_URL for every media type below.
        String shareUrl = TextUtils.isEmpty(content.getUrl()) ? Url.APP_DOWNLOAD_URL : content.getUrl();

        LogUtil.i(TAG, "postShare mShareUrl[" + shareUrl + "]");
        LogUtil.i(TAG, "postShare content[" + content + "]");
        // A WEIXIN share with both a program id and a page path is switched to MINI_PROGRAM on the
        // caller's own ShareContent. The object keeps that media type after this call.
        if (platform.equals(SHARE_MEDIA.WEIXIN) && Util.isNotEmpty(content.getWxUserName()) && Util.isNotEmpty(content.getWxPath())) {
            content.setMediaType(ShareMediaType.MINI_PROGRAM);
        }

        // NONE media goes SINA image+text, SMS text-only, and everything else a web card, the same
        // split directtShare uses.
        if (content.getMediaType() == ShareMediaType.NONE) {
            if (platform.equals(SHARE_MEDIA.SINA)) {
                postImageTextShare(activity, text, umImage, platform, shareListener, content);
            } else if (platform.equals(SHARE_MEDIA.SMS)) {
                postTextShare(activity, text, platform, shareListener, content);
            } else {
                postWebShare(activity, shareUrl, content, umImage, text, platform, shareListener);
            }
        } else {
            // Only WEB, MUSIC, VIDEO, IMAGE_TEXT and MINI_PROGRAM have cases; any other media type
            // starts no share.
            switch (content.getMediaType()) {
                case WEB: {
                    postWebShare(activity, shareUrl, content, umImage, text, platform, shareListener);
                }
                break;
                case MUSIC: {
                    postMusicShare(activity, shareUrl, content, umImage, text, platform, shareListener);
                }
                break;
                case VIDEO: {
                    postVideoShare(activity, shareUrl, content, umImage, text, platform, shareListener);
                }
                break;
                case IMAGE_TEXT: {
                    // With empty text and at least one image, the first image is shared alone
                    // through shareImage. The SDK platform is mapped back to an app value first:
                    // SHARE_MEDIA.WEIXIN becomes WEIXIN_SNAPSHOOT, which shareImage maps forward
                    // to WEIXIN again.
                    if (TextUtils.isEmpty(text) && Util.getCount(content.getImageList()) > 0) {
                        shareImage(activity, getSharePlatform(platform), content.getImageList().get(0), null, 0, shareListener);
                    } else {
                        postImageListTextShare(activity, text, umImage, platform, shareListener, content);
                    }
                }
                break;
                case MINI_PROGRAM: {
                    postMiniProgramShare(activity, shareUrl, content, umImage, text, platform, shareListener);
                }
                break;
            }
        }
    }

    @Insert(target = ShareUtil.class)
    public static void postSinaWeibo(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        postShare(activity, content, SHARE_MEDIA.SINA, shareListener);
    }

    @Insert(target = ShareUtil.class)
    public static void postSms(Activity activity, ShareContent content, final ShareUtil.ShareListener shareListener) {
        postShare(activity, content, SHARE_MEDIA.SMS, shareListener);
    }

    @Insert(target = ShareUtil.class)
    public static void postTencentWeibo(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        postShare(activity, content, SHARE_MEDIA.TENCENT, shareListener);
    }

    /**
     * Text-only action; SMS shares from postShare and directtShare end here.
     */
    private static void postTextShare(final Activity activity, String text, SHARE_MEDIA platform, final ShareUtil.ShareListener shareListener, final ShareContent content) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(platform);
        shareAction.setCallback(getUMShareListener(activity, content, platform, shareListener)).withText(text).share();
    }

    /**
     * Video card built on shareUrl with the content title and initObject thumbnail; an empty
     * description becomes a single space.
     */
    private static void postVideoShare(final Activity activity, final String shareUrl, final ShareContent content, UMImage umImage, String text, SHARE_MEDIA platform, final ShareUtil.ShareListener shareListener) {
        UMVideo umVedio = new UMVideo(shareUrl);
        umVedio.setTitle(content.getTitle());
        umVedio.setThumb(umImage);
        if (TextUtils.isEmpty(text)) {
            text = " ";
        }
        umVedio.setDescription(text);

        new ShareAction(activity)
                .setPlatform(platform)
                .setCallback(getUMShareListener(activity, content, platform, shareListener))
                .withMedia(umVedio)
                .share();
    }

    /**
     * Link card built from shareUrl, the content title and the initObject thumbnail; an empty text
     * becomes one space before the description is chosen.
     */
    private static void postWebShare(final Activity activity, final String shareUrl, final ShareContent content, UMImage umImage, String text, final SHARE_MEDIA type, final ShareUtil.ShareListener shareListener) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(content.getTitle());//标题
        web.setThumb(umImage);  //缩略图
        if (TextUtils.isEmpty(text)) {
            text = " ";
        }
        // The weibo branch is chosen by the content's own getSharePlatform, not by the type
        // argument. There the description is title + URL, or text + URL when the title is empty.
        // For title T and URL U that gives TU, with nothing between them.
        if (content.getSharePlatform() == SharePlatform.SINA_WEIBO && !TextUtils.isEmpty(shareUrl)) {
            if (!TextUtils.isEmpty(content.getTitle())) {
                web.setDescription(content.getTitle() + shareUrl);//描述
            } else {
                web.setDescription(text + shareUrl);//描述
            }
        } else {
            web.setDescription(text);//描述
        }
        LogUtil.i(TAG, "postWebShare shareUrl[" + shareUrl + "] web[" + web + "] image[" + umImage + "]");
        new ShareAction(activity)
                .setPlatform(type)
                .setCallback(getUMShareListener(activity, content, type, shareListener))
                .withMedia(web)
                .share();
    }

    @Insert(target = ShareUtil.class)
    public static void postWeixin(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        postShare(activity, content, SHARE_MEDIA.WEIXIN, shareListener);
    }

    @Insert(target = ShareUtil.class)
    public static void postWeixinCircle(final Activity activity, final ShareContent content, final ShareUtil.ShareListener shareListener) {
        postShare(activity, content, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
    }

    @Insert(target = ShareUtil.class)
    public static void shareImage(final Activity activity, SharePlatform platform, String imgUrl, Bitmap bitmap, int resId, final ShareUtil.ShareListener shareListener) {
        LogUtil.i(TAG, "shareImage imgUrl[" + imgUrl + "] bitmap[" + bitmap + "]");
        if (TextUtils.isEmpty(imgUrl) && bitmap == null && resId <= 0) {
            showToast(activity, "服务器繁忙，请稍后再试！");
            return;
        }

        checkInit(activity);
        try {
            // The platform is mapped once here. The download retry below calls this method again
            // with the original app platform, not this SDK value.
            final SHARE_MEDIA type = getUMShareMedia(platform);
            UMImage shareImage;
            if (resId > 0) {
                shareImage = new UMImage(activity, resId);
            } else if (!TextUtils.isEmpty(imgUrl)) {
                // A URL starting with "http", matched case-insensitively, is downloaded first. On
                // success the method re-enters with only the bitmap set, so the retry takes the
                // bitmap branch. This call returns at once, and the dialog is dismissed on
                // complete, failure or cancel.
                if (Util.startsWithIgnoreCase(imgUrl, "http")) {
                    DialogUtil.showLoadingDialog(activity);
                    ImageUtil.loadImage(imgUrl, new ImageUtil.ImageLoadingListener() {

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            DialogUtil.dismissLoadingDialog(activity);

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (loadedImage != null) {
                                shareImage(activity, platform, null, loadedImage, 0, shareListener);
                            } else {
                                showToast(activity, "下载图片失败，请稍后再试");
                            }
                            DialogUtil.dismissLoadingDialog(activity);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failType) {
                            DialogUtil.dismissLoadingDialog(activity);
                            showToast(activity, "下载图片失败，请稍后再试");
                        }

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        }
                    });
                    return;
                } else {
                    shareImage = new UMImage(activity, new File(imgUrl));
                    String thumb = ImageUtil.getThumb(activity, imgUrl, "tempsnapshootsharethumb", 140, 140, 18000);
                    if (thumb != null) {
                        shareImage.setThumb(new UMImage(activity, new File(thumb)));
                    } else {
                        final Bitmap bmp = ImageUtil.loadImageSync("file://" + imgUrl, 140, 140);
                        if (bmp != null) {
                            shareImage.setThumb(new UMImage(activity, bmp));
                        } else {
                            shareImage.setThumb(new UMImage(activity, R.drawable.icon_share));
                        }
                    }
                }
            } else {
                // Bitmap branch: thumbnail bytes are made at 144x144, and when that yields null
                // the bundled icon_share drawable becomes the thumbnail.
                shareImage = new UMImage(activity, bitmap);
                byte[] bytes = ImageUtil.bitmapToThumb(bitmap, 144, 144, false);
                if (bytes != null) {
                    shareImage.setThumb(new UMImage(activity, bytes));
                } else {
                    shareImage.setThumb(new UMImage(activity, R.drawable.icon_share));
                }
            }
            // 资源图片不做压缩设置
            if (resId <= 0) {
                // QUALITY compression applies to file and bitmap images only; a resource image
                // keeps the compressStyle UMImage starts with.
                shareImage.compressStyle = UMImage.CompressStyle.QUALITY;
            }

            postImageShare(activity, shareImage, type, shareListener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the toast through runOnUiThread so it can be called from any thread. A null activity
     * shows nothing, and any exception from posting is printed.
     */
    private static void showToast(final Activity activity, final int string) {
        if (activity != null) {
            try {
                activity.runOnUiThread(() -> ToastUtil.show(activity, string));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void switchMiniProEnv() {
        String baseUrl = APIConfig.BASE;
        if (baseUrl.startsWith("http://dev") || baseUrl.startsWith("https://dev") ||
                baseUrl.startsWith("http://test") || baseUrl.startsWith("https://test") ||
                baseUrl.startsWith("http://pre") || baseUrl.startsWith("https://pre")) {
            Config.setMiniTest();
        }
    }

    @Insert(target = ShareUtil.class)
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            getSocialService(activity).onActivityResult(requestCode, resultCode, data);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * String overload of showToast for fixed messages, with the same null check, UI-thread posting
     * and exception handling.
     */
    private static void showToast(final Activity activity, final String string) {
        if (activity != null) {
            try {
                activity.runOnUiThread(() -> ToastUtil.show(activity, string));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
