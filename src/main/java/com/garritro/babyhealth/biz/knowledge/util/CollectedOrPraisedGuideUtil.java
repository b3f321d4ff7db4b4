package com.garritro.babyhealth.biz.knowledge.util;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.coup.widget.FollowAfterLikedDialog;
import com.garritro.babyhealth.biz.knowledge.widget.CollectedShareDialog;
import com.garritro.biz.documentservice.DocumentServiceUtil;
import com.garritro.lib.api.document.DocumentServiceReq;
import com.garritro.lib.util.FollowUtil;

import java.util.List;

import app.follow.listener.FollowAfterLikedListener;
import app.follow.listener.ShareDocumentListener;

/**
 * The guides shown after the member collected or praised something: a share dialog ("share it
 * with friends", text from the server's collect-guide document) and a dialog offering to follow
 * the author.
 */
public final class CollectedOrPraisedGuideUtil {

    private static final String DEFAULT_SHARE_TEXT = "收藏成功，分享给好友一起看吧";
    private static final String DEFAULT_FOLLOW_TEXT = "喜欢Ta的内容？关注Ta，第一时间看到更新";

    private CollectedOrPraisedGuideUtil() {
    }

    // ---- share guide ----

    /** Loads the collect-guide text and then shows the share guide; a platform click goes to listener. */
    public static void showCollectedGuide(Context context, CollectedShareDialog.OnShareButtonClickListener listener) {
        if (context == null) {
            return;
        }
        DocumentServiceUtil.fetchDocuments(DocumentServiceReq.INDEX_COLLECT_GUIDE, new ShareDocumentListener(context, listener));
    }

    public static void showCollectShareGuide(Context context, CollectedShareDialog.OnShareButtonClickListener listener) {
        showCollectedGuide(context, listener);
    }

    public static void showShareGuide(Context context, CollectedShareDialog.OnShareButtonClickListener listener) {
        showCollectedGuide(context, listener);
    }

    public static void showWithCallback(Context context, CollectedShareDialog.OnShareButtonClickListener listener) {
        showCollectedGuide(context, listener);
    }

    /** Shows the share guide with the text of the loaded documents (or the default text). */
    public static void shareWithDocuments(Context context, CollectedShareDialog.OnShareButtonClickListener listener,
                                          DocumentServiceReq.Documents documents) {
        String text = null;
        if (documents != null) {
            List<DocumentServiceReq.DocumentsBean> guides = documents.getIndexCollectGuide();
            if (guides != null && !guides.isEmpty() && guides.get(0) != null) {
                text = guides.get(0).getContent();
            }
        }
        showShareDialog(context, listener, text);
    }

    /**
     * Shows the share guide with the given tip (tipStr, or tipStrDark when tipStr is empty) and no
     * share action.
     */
    public static void show(Context context, String resource, String tipStrDark, String tipStr, String from) {
        showShareDialog(context, null, !TextUtils.isEmpty(tipStr) ? tipStr : tipStrDark);
    }

    private static void showShareDialog(Context context, CollectedShareDialog.OnShareButtonClickListener listener, String text) {
        if (context == null) {
            return;
        }
        new CollectedShareDialog(context)
                .setContent(TextUtils.isEmpty(text) ? DEFAULT_SHARE_TEXT : text)
                .setShareButtonClickListener(listener)
                .show();
    }

    // ---- follow guide ----

    /** Offers to follow the author of something the member praised. */
    public static void showPraisedGuide(Context context, String authorId, String authorName, String avatarUrl, String from) {
        showFollowGuideDialog(context, authorId, authorName, avatarUrl, from);
    }

    public static void showFollowGuide(Context context, String memberId, String nickname, String avatarUrl, String from) {
        showFollowGuideDialog(context, memberId, nickname, avatarUrl, from);
    }

    public static void showFollowGuideDialog(final Context context, final String memberId, String nickname, String avatarUrl,
                                             final String from) {
        if (context == null || TextUtils.isEmpty(memberId)) {
            return;
        }
        final FollowAfterLikedDialog dialog = new FollowAfterLikedDialog(context)
                .setTitle(nickname)
                .setHeadUrl(avatarUrl)
                .setContent(DEFAULT_FOLLOW_TEXT);
        dialog.setFollowButtonClickListener(new FollowAfterLikedDialog.OnFollowButtonClickListener() {
            @Override
            public void onFollowClick() {
                FollowUtil.followProcess(context, memberId, false, null, new FollowAfterLikedListener(dialog),
                        "follow", TextUtils.isEmpty(from) ? "关注引导" : from);
            }
        });
        dialog.show();
    }

    /** The follow request of the guide ended: close the guide once the author is followed. */
    public static void onFollowStatusUpdated(FollowAfterLikedDialog dialog, String userId, boolean followed, boolean changed) {
        if (dialog != null && followed) {
            dialog.dismiss();
        }
    }
}
