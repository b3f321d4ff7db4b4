/*
 * Builds a ShareContent for a live room, or returns null when openId is empty, since openId
 * becomes the share URL. The digest is cut to 50 characters for the main text and to 20 for the
 * Weibo line.
 */
package com.garritro.lib.live.room.util;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.lib.util.Util;

public class LiveShareUtil {

    /**
     * 构造分享内容，openId 为空时返回 null
     */
    public static ShareContent buildShareContent(Context context, String contentId, String openId, String userName,
                                                 String liveDigest, String liveCover, String sharePrefix, String liveType,
                                                 String path, String orgId, ShareContent.ContentType contentType) {
        if (!TextUtils.isEmpty(openId)) {
            ShareContent shareContent = new ShareContent(context);
            shareContent.setContentId(contentId);
            shareContent.setTitle(sharePrefix + "：" + userName);
            shareContent.setUrl(openId);
            if (!TextUtils.isEmpty(liveCover)) {
                // The cover is cropped to a square of 120 dp in pixels; for example, density 2.0
                // gives 240 by 240, and the cast drops any fraction.
                int dimen = (int) (context.getResources().getDisplayMetrics().density * 120.0F);
                shareContent.setImageUrl(Util.getCropImageUrl(liveCover, dimen, dimen));
            }
            // A null digest becomes empty so the length checks and substrings below cannot throw.
            if (liveDigest == null) {
                liveDigest = "";
            }
            shareContent.setContent(liveDigest.length() > 50 ? liveDigest.substring(0, 50) : liveDigest);
            shareContent.setContentType(contentType);
            String digest = liveDigest.length() > 20 ? liveDigest.substring(0, 20) : liveDigest;
            shareContent.setWeiboContent("#" + liveType + "#" + sharePrefix + "正在示例应用：" + userName + "," + digest + "...>>");

            // The mini-program path and user name are set only together; if either is empty,
            // neither is set.
            if (Util.isNotEmpty(path) && Util.isNotEmpty(orgId)) {
                shareContent.setWxPath(path);
                shareContent.setWxUserName(orgId);
            }

            return shareContent;
        }
        return null;
    }
}
