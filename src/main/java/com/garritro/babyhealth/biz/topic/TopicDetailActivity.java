/*
 * Shows one topic: onCreate places a TopicDetailFragment, built from the launching Intent's
 * extras, into the body container, and wires a floating publish button that hands clicks to that
 * fragment. The top-right button opens a bottom dialog of share targets and actions, and
 * menuListener turns its taps into sharing, copying the link, opening topic squares or toggling
 * the topic's favorite state. Menu actions that need topic data read fragment.getTopicDetail() and
 * skip their work while it is null. A login event received between onCreate and onDestroy re-runs
 * the favorite toggle against the most recently opened dialog.
 */
package com.garritro.babyhealth.biz.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.topic.TopicDetail;
import com.garritro.babyhealth.biz.coup.widget.CoupBottomUtil;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.babyhealth.biz.topic.fragment.TopicDetailFragment;
import com.garritro.biz.collection.FavoriteUtil;
import com.garritro.biz.collection.OperateResultListener;
import com.garritro.biz.collection.UpdateFavoriteStatusListener;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BottomDialog;
import com.garritro.lib.ui.view.EditButtonAnimatorView;
import com.garritro.lib.ui.view.ShareView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/topic/detail")
public class TopicDetailActivity extends BaseActivity {

    /**
     * Filled from the Intent extra "id" by TopicDetailActivity$$ARouter$$Autowired.inject; the
     * fragment reads its data from the raw extras bundle instead.
     */
    @Autowired(name = "id")
    protected String topicId;

    @Autowired(name = "refer")
    protected String fromType;

    private TopicDetailFragment fragment;

    private EditButtonAnimatorView addButton;

    /**
     * Share keys for the bottom dialog; shareTo maps "circle", "weixin", "weibo", "qq_zone" and
     * "qq" to platforms, while "copy" has no case in its switch.
     */
    private String[] mShareList = new String[]{"circle",
            "weixin",
            "weibo",
            "qq_zone",
            "qq",
            "copy",
    };

    private String[] mActionList = new String[]{"collection", "topic_squares"};

    /**
     * Most recent dialog built by onRightButtonClick, null before the first open; loginEvent hands
     * it to onCollection so the post-login toggle can dismiss it.
     */
    private BottomDialog bottomDialog;

    /**
     * Receives the dialog's taps; only the share, copy, favorite and topic-square callbacks have
     * bodies.
     */
    private CoupBottomUtil.OnBottomMenuClickListener menuListener = new CoupBottomUtil.OnBottomMenuClickListener() {
        @Override
        public void onTopicSquares(BottomDialog bottomDialog) {
            RouterUtil.openTopicSquare();
            if (bottomDialog != null) {
                bottomDialog.dismiss();
            }
        }

        @Override
        public void onCollection(BottomDialog bottomDialog) {
            // The dialog closes in the result callback whatever the successful flag says, so it
            // stays open while the request runs; if toggleCollection returns early no result
            // arrives and the dialog stays open.
            toggleCollection(new OperateResultListener() {
                @Override
                public void onResult(boolean successful) {
                    if (bottomDialog != null) {
                        bottomDialog.dismiss();
                    }
                }
            });
        }

        @Override
        public void onShare(String fromType, BottomDialog bottomDialog) {
            if (fragment != null && fragment.getTopicDetail() != null) {
                // No dismiss here; shareTo dismisses the dialog only after a share finishes
                // without error.
                shareTo(fromType, bottomDialog);
            }
        }

        @Override
        public void onCopy(String url, BottomDialog bottomDialog) {
            if (fragment != null && fragment.getTopicDetail() != null) {
                // Copies the loaded topic's share URL rather than the url argument; the dialog is
                // dismissed even when no topic is loaded yet.
                Util.copyToClipBoard(mContext, fragment.getTopicDetail().getShareUrl());
                ToastUtil.show(mContext.getString(R.string.copied));
            }
            if (bottomDialog != null) {
                bottomDialog.dismiss();
            }
        }

        // The topic menu offers none of the items below, so these callbacks do nothing here.
        @Override
        public void onComment(String id, BottomDialog dialog, boolean isCloseComment) {
        }

        @Override
        public void onShowComment(String id, BottomDialog dialog, boolean isHideComment) {
        }

        @Override
        public void onReportReason(int type, String reason, BottomDialog dialog) {
        }

        @Override
        public void onDelete(String id, BottomDialog dialog) {
        }

        @Override
        public void onWrite(String id, BottomDialog dialog) {
        }

        @Override
        public void onEdit(String id, BottomDialog dialog) {
        }

        @Override
        public void onRecommend(String id, BottomDialog dialog) {
        }

        @Override
        public void onPublishAgain(String id, BottomDialog dialog) {
        }

    };

    @Override
    public Object getTitleString() {
        // Empty string keeps the title bar blank for this page.
        return "";
    }

    @Override
    public void initRightButton(Button button) {
        button.setBackgroundResource(R.drawable.more);
        super.initRightButton(button);
        // The cast requires the button's parent to use FrameLayout.LayoutParams, otherwise a
        // ClassCastException is thrown.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) button.getLayoutParams();
        // 10dp of right margin converted to pixels and truncated by the cast, e.g. density 2.75
        // gives 27px.
        layoutParams.setMargins(0, 0, (int) (10 * getResources().getDisplayMetrics().density), 0);
        button.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(button, View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The whole extras bundle is passed on, so the fragment resolves the topic id itself.
        fragment = TopicDetailFragment.newInstance(getIntent().getExtras());
        replace(R.id.body, fragment);
        StatisticsUtil.onEvent(mContext, "topic_det", "话题详情页pv");
        // Undone in onDestroy(), so the login subscription lasts from here until onDestroy() runs.
        EventBusUtil.register(this);

        addButton = findViewById(R.id.add_coup);
        // Button is sized from 90dp converted to pixels; clicks go through
        // WithoutDoubleClickCheckListener before reaching onAddButtonClick.
        addButton.closeAnimator(true);
        addButton.initView(Util.dpToPixel(mContext, 90), "发布");
        addButton.setOnClickListener(new WithoutDoubleClickCheckListener(this :: onAddButtonClick));

        ToolUtil.postUpdateToolEvent(mContext, "/recipe/list");
    }

    private void onAddButtonClick(View v) {
        // Publishing is delegated to the fragment; clicks before the fragment exists are ignored.
        if (fragment != null) {
            fragment.publishCoup();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the register in onCreate so no login
        // event reaches a destroyed activity.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRightButtonClick(View button) {
        super.onRightButtonClick(button);
        // super.onRightButtonClick has already run before this double-click guard returns.
        if(ButtonClickUtil.isFastDoubleClick(button)) {
            return;
        }
        if(fragment != null && fragment.getTopicDetail() != null) {
            // The share view is reset here so shareTo can later fill it with content and a
            // listener.
            mShareView.init(mContext, false, null);
            // A collection status of exactly 1 means favorited; any other value is treated as not
            // favorited.
            boolean isCollect = fragment.getTopicDetail().getCollectionStatus() == 1;
            // Overwrites the previous dialog reference, so loginEvent acts on the newest dialog.
            bottomDialog = CoupBottomUtil.createDialogFromKeys(mContext, isCollect, mShareList, mActionList, menuListener,null);
        }
    }

    /**
     * Reads the loaded topic's collection status and calls cancelFavorite when it is 1 or
     * addFavorite otherwise, both with type code 20 (note the argument order differs between the
     * two calls). The local status flips only inside onFavoriteChanged, so the next toggle picks
     * the right branch after a success. With no fragment or no loaded topic it returns without
     * calling operateResultListener.
     */
    public void toggleCollection(OperateResultListener operateResultListener) {

        if (fragment == null) {
            return;
        }

        TopicDetail topicDetail = fragment.getTopicDetail();
        if(topicDetail == null) {
            return ;
        }

        boolean isCollect = topicDetail.getCollectionStatus() == 1;

        if (isCollect) {
            FavoriteUtil.cancelFavorite(mContext, topicDetail.getId(), 20, new UpdateFavoriteStatusListener() {
                @Override
                public void onFavoriteChanged(boolean likeValue) {
                    topicDetail.setCollectionStatus(0);
                }

            }, operateResultListener);
        } else {
            FavoriteUtil.addFavorite(mContext, 20, topicDetail.getId(), topicDetail.getTitle(), topicDetail.getContent(), null, new UpdateFavoriteStatusListener() {
                @Override
                public String getAuthorId() {
                    // Author id and name come from the topic's user and are null when the topic
                    // has no user.
                    return topicDetail.getUser() == null ? null : topicDetail.getUser().getMemberId();
                }

                @Override
                public String getAuthorName() {
                    return topicDetail.getUser() == null ? null : topicDetail.getUser().getNickName();
                }

                @Override
                public void onFavoriteChanged(boolean likeValue) {
                    topicDetail.setCollectionStatus(1);
                    // The like statistic is sent only when likeValue is true, although the status
                    // is set to 1 in both cases.
                    if (likeValue) {
                        StatisticsUtil.onGioEventKnowledgeLike(topicDetail.getTitle(), "话题", topicDetail.getId(), "话题");
                    }
                }
            }, operateResultListener);
        }
    }

    /**
     * Maps a share key to a SharePlatform and appends that platform's refer suffix to a fixed
     * prefix; an unmatched key such as "copy" leaves the platform null and the refer as just the
     * prefix, and clickPlatformItem still receives null. A null key throws NullPointerException at
     * the switch. Sharing then proceeds at once or after storage permission is granted.
     */
    private void shareTo(String fromType, BottomDialog bottomDialog) {
        SharePlatform sharePlatform = null;

        StringBuilder refer = new StringBuilder();
        refer.append("小园宝");

        switch (fromType) {
            case "weixin":
                sharePlatform = SharePlatform.WEIXIN;
                refer.append(EventContants.getShareReferSuffix(mContext.getString(ShareUtil.getPlatformName(sharePlatform))));
                break;
            case "circle":
                sharePlatform = SharePlatform.WEIXIN_CIRCLE;
                refer.append(EventContants.getShareReferSuffix(mContext.getString(ShareUtil.getPlatformName(sharePlatform))));
                break;
            case "weibo":
                sharePlatform = SharePlatform.SINA_WEIBO;
                refer.append(EventContants.getShareReferSuffix(mContext.getString(ShareUtil.getPlatformName(sharePlatform))));
                break;
            case "qq":
                sharePlatform = SharePlatform.QQ;
                refer.append(EventContants.getShareReferSuffix(mContext.getString(ShareUtil.getPlatformName(sharePlatform))));
                break;
            case "qq_zone":
                sharePlatform = SharePlatform.QZONE;
                refer.append(EventContants.getShareReferSuffix(mContext.getString(ShareUtil.getPlatformName(sharePlatform))));
                break;
            case "weixin_snapshot":
                sharePlatform = SharePlatform.WEIXIN_SNAPSHOOT;
                refer.append(EventContants.getShareReferSuffix(mContext.getString(ShareUtil.getPlatformName(sharePlatform))));
                break;
            case "weixin_circle_snapshot":
                sharePlatform = SharePlatform.WEIXIN_CIRCLE_SNAPSHOOT;
                refer.append(EventContants.getShareReferSuffix(mContext.getString(ShareUtil.getPlatformName(sharePlatform))));
                break;
            default:
                break;
        }
        // buildShareContent returns null only when no topic is loaded, which ends here with a
        // failure toast.
        ShareContent content = buildShareContent(fragment.getTopicDetail());
        if (content == null) {
            ToastUtil.show("分享失败");
            return;
        }

        mShareView.initShareContent(content, null, "share", refer.toString());
        // Copied into a final local so the permission callback can use it.
        final SharePlatform finalSharePlatform = sharePlatform;
        mShareView.setListener(new ShareView.ShareResultListener() {
            @Override
            public void onShareResult(SharePlatform platform, ShareUtil.ShareError error) {
                // A result is set only when no share error occurred; the DELETE platform returns
                // an Intent with action "delete_coup_update", any other platform a bare RESULT_OK.
                if(ShareUtil.ShareError.NONE == error) {
                    if(null != platform && platform == SharePlatform.DELETE) {
                        setResult(Activity.RESULT_OK, new Intent("delete_coup_update"));
                    } else {
                        setResult(Activity.RESULT_OK);
                    }
                    if (bottomDialog != null) {
                        bottomDialog.dismiss();
                    }
                }
            }

            @Override
            public void close() {
            }
        });

        // Sharing may need storage access on Android M and above
        if (Util.getSDKINT() >= Build.VERSION_CODES.M) {
            // On Android M and above with a BaseActivity context, the platform click waits for
            // both storage permissions; denied does nothing, so no share happens, and the return
            // stops the immediate click below.
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).requestPermissions(mContext.getString(R.string.shareview_permission_hint), new PermissionUtil.PermissionListener() {
                    @Override
                    public String[] getRequestPermissions() {
                        return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                    }

                    @Override
                    public void granted() {
                        mShareView.clickPlatformItem(finalSharePlatform);
                    }

                    @Override
                    public void denied(List<String> list) {
                    }
                });
                return;
            }
        }
        mShareView.clickPlatformItem(sharePlatform);
    }

    /**
     * Builds share text from the topic: an empty title falls back to the first 20 characters of
     * the content, and the Weibo text takes at most 30. For 50-character content with no title,
     * the title is characters 0-19 and the Weibo text is the quoted title, characters 0-29 and a
     * fixed suffix. Null content throws at the length check.
     */
    private ShareContent buildShareContent(TopicDetail topicDetail) {
        if(null == topicDetail) {
            return null;
        }
        ShareContent shareContent = new ShareContent(mContext);
        shareContent.setContentId(topicDetail.getId());
        String title = topicDetail.getTitle();
        String description = topicDetail.getContent();
        shareContent.setContent(description);
        if (TextUtils.isEmpty(title)){
            title = description.length() > 20 ? description.substring(0, 20) : description;
        }
        String weiboDescription = description;
        if(description.length() > 30){
            weiboDescription = description.substring(0, 30);
        }
        shareContent.setWeiboContent("\"" + title + "\"" + weiboDescription +"...点击查看童安堂今日话题>>");
        shareContent.setTitle("【童安堂今日话题】"+title);
        shareContent.setUrl(topicDetail.getShareUrl());
        shareContent.setContentType(ShareContent.ContentType.Topic);
        return shareContent;
    }

    /**
     * Forwards list scroll state to the publish button; calls before onCreate assigns the button
     * are ignored.
     */
    public void onListScroll(AbsListView view, int scrollState) {
        if(addButton != null) {
            addButton.onScrollStateChanged(view, scrollState);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(RegisterLoginEvent event){
        // Only login events act, running the favorite toggle through onCollection with the last
        // dialog, which may be null.
        if (RegisterLoginEvent.TYPE_LOGIN == event.getType()) {
            if (menuListener != null) {
                menuListener.onCollection(bottomDialog);
            }
        }
    }

    public void hideAddButton() {
        // Neither this method nor showAddButton checks for null, so both must run after onCreate
        // has found the button.
        addButton.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(addButton, View.GONE);
    }

    public void showAddButton() {
        addButton.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(addButton, View.VISIBLE);
    }
}
