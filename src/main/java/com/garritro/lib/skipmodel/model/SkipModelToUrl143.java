/*
 * Holds a share instruction read from JSON: an optional platform list for the chooser and a list
 * of contents, each tagged with a platform number. The number is an index into PLATFORMS, and
 * getPlatformType and platformOfType convert between numbers and platforms. contentFor picks the
 * content for a chosen platform, and build turns one content into a ShareContent.
 * processBeforeShare combines the two at the moment a platform is chosen, while getShareContent
 * and getSharePlatform look up by list position.
 */
package com.garritro.lib.skipmodel.model;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.ShareMediaType;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * toUrl of skip type 143 (JSON): "share this". showSelectView shows the platform chooser with
 * sharePlatformList; contents holds what to share, one entry per platform (platform = a number,
 * see getPlatformType) or one for all (platform 0).
 */
public class SkipModelToUrl143 implements Serializable {
    private static final String TAG = "SkipModelToUrl143";

    /** contentType: web page (link with title and picture). */
    public static final int CONTENT_TYPE_WEB = 1;
    /** contentType: a picture (the photo previews share their picture with 0). */
    public static final int CONTENT_TYPE_IMAGE = 0;

    /**
     * The position in this array is the JSON number: NONE is 0, WEIXIN 1, QQ 3 and SMS 9, so
     * reordering the array changes what every number means.
     */
    private static final SharePlatform[] PLATFORMS = {SharePlatform.NONE, SharePlatform.WEIXIN, SharePlatform.WEIXIN_CIRCLE,
            SharePlatform.QQ, SharePlatform.QZONE, SharePlatform.SINA_WEIBO, SharePlatform.SAVE_PHOTO, SharePlatform.COPY_LINK,
            SharePlatform.BROWSER, SharePlatform.SMS};

    private boolean showSelectView;
    private ArrayList<SharePlatform> sharePlatformList;
    /**
     * Null when the JSON has no contents; the lookups below check for null before use.
     */
    private ArrayList<ToUrl143ShareContent> contents;

    /** What to share on one platform. */
    public static class ToUrl143ShareContent implements Serializable {
        private int platform;
        /**
         * An absent contentType reads 0, which is CONTENT_TYPE_IMAGE, so such a content is shared
         * as picture and text.
         */
        private int contentType;
        private ToUrl143ShareMediaContent content;

        public int getPlatform() {
            return platform;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public ToUrl143ShareMediaContent getContent() {
            return content;
        }

        public void setContent(ToUrl143ShareMediaContent content) {
            this.content = content;
        }
    }

    /** Title, link, picture(s) and text of a share. */
    public static class ToUrl143ShareMediaContent implements Serializable {
        private String title;
        private String desc;
        private String url;
        private ArrayList<String> imgurls;
        private String imgurl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public ArrayList<String> getImgurls() {
            return imgurls;
        }

        public void setImgurls(ArrayList<String> imgurls) {
            this.imgurls = imgurls;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }

    public boolean isShowSelectView() {
        return showSelectView;
    }

    public void setShowSelectView(boolean showSelectView) {
        this.showSelectView = showSelectView;
    }

    public ArrayList<SharePlatform> getSharePlatformList() {
        return sharePlatformList;
    }

    public void setSharePlatformList(ArrayList<SharePlatform> sharePlatformList) {
        this.sharePlatformList = sharePlatformList;
    }

    public ArrayList<ToUrl143ShareContent> getContents() {
        return contents;
    }

    public void setContents(ArrayList<ToUrl143ShareContent> contents) {
        this.contents = contents;
    }

    /** The number used for a platform in the JSON (0 = any platform). */
    public static int getPlatformType(SharePlatform platform) {
        // A platform missing from the array, or null, falls through to 0, the same as any
        // platform.
        for (int i = 0; i < PLATFORMS.length; i++) {
            if (PLATFORMS[i] == platform) {
                return i;
            }
        }
        return 0;
    }

    public static SharePlatform platformOfType(int type) {
        // 0 and numbers outside 1..9 give null rather than NONE: 3 gives QQ, and 10 gives null.
        return type > 0 && type < PLATFORMS.length ? PLATFORMS[type] : null;
    }

    /** The platform of the index-th content (or of the platform list), or null. */
    public SharePlatform getSharePlatform(int index) {
        if (contents != null && index >= 0 && index < contents.size()) {
            // A content whose number gives no platform (0 or out of range) falls back to
            // sharePlatformList at the same position. For example, contents numbered [0, 2] with
            // list [QQ, SMS] give QQ for index 0 and WEIXIN_CIRCLE for index 1.
            SharePlatform p = platformOfType(contents.get(index).getPlatform());
            if (p != null) {
                return p;
            }
        }
        if (sharePlatformList != null && index >= 0 && index < sharePlatformList.size()) {
            return sharePlatformList.get(index);
        }
        return null;
    }

    private ToUrl143ShareContent contentFor(SharePlatform platform) {
        if (contents == null) {
            return null;
        }
        int type = getPlatformType(platform);
        ToUrl143ShareContent any = null;
        for (ToUrl143ShareContent c : contents) {
            // The first content with the chosen platform's number wins; otherwise the first
            // number-0 content found is kept. With contents [0: A, 1: B], WEIXIN gives B and QQ
            // gives A; a null platform skips the exact match and also gets A.
            if (c.getPlatform() == type && platform != null) {
                return c;
            }
            if (c.getPlatform() == 0 && any == null) {
                any = c;
            }
        }
        return any;
    }

    private static ShareContent build(Context context, ToUrl143ShareContent c, SharePlatform platform) {
        if (c == null || c.getContent() == null) {
            return null;
        }
        ToUrl143ShareMediaContent m = c.getContent();
        ShareContent share = new ShareContent(context);
        share.setTitle(m.getTitle());
        // An empty desc falls back to the title as the text.
        share.setContent(TextUtils.isEmpty(m.getDesc()) ? m.getTitle() : m.getDesc());
        share.setUrl(m.getUrl());
        // imgurl comes first; otherwise the first entry of imgurls is used when getCount reports
        // entries, and with neither no image URL is set.
        String img = !TextUtils.isEmpty(m.getImgurl()) ? m.getImgurl() : (Util.getCount(m.getImgurls()) > 0 ? m.getImgurls().get(0) : null);
        if (!TextUtils.isEmpty(img)) {
            share.setImageUrl(img);
        }
        if (m.getImgurls() != null) {
            share.setImageList(m.getImgurls());
        }
        // Only 0 gives IMAGE_TEXT; 1 and any other number give WEB.
        share.setMediaType(c.getContentType() == CONTENT_TYPE_IMAGE ? ShareMediaType.IMAGE_TEXT : ShareMediaType.WEB);
        // With no platform, the ShareContent keeps whatever platform it starts with.
        if (platform != null) {
            share.setSharePlatform(platform);
        }
        return share;
    }

    /** The share of the index-th content, or null. */
    public ShareContent getShareContent(Context context, int index) {
        if (contents == null || index < 0 || index >= contents.size()) {
            return null;
        }
        ToUrl143ShareContent c = contents.get(index);
        // Platform 0 passes null, so the built share carries no platform of its own.
        return build(context, c, platformOfType(c.getPlatform()));
    }

    /**
     * The share for the chosen platform (its own content, else the common one); null keeps
     * the given share.
     */
    public ShareContent processBeforeShare(Context context, SharePlatform platform, ShareContent shareContent) {
        ShareContent s = build(context, contentFor(platform), platform);
        // build returns null when no content matches or the match has no media content; the
        // caller's share is then used unchanged.
        return s != null ? s : shareContent;
    }

    /** After a successful share: logged. */
    public void processResult(Context context, SharePlatform platform) {
        LogUtil.i(TAG, "processResult platform[" + platform + "]");
    }

    @Override
    public String toString() {
        // Only the count of contents is printed, not their fields.
        return "SkipModelToUrl143{showSelectView=" + showSelectView + ", platforms=" + sharePlatformList
                + ", contents=" + Util.getCount(contents) + "}";
    }
}
