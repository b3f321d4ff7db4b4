/*
 * Shows the screen that follows a publish and lets the user share what was published to WeChat,
 * QQ, Qzone or Sina Weibo, or as a snapshot image. Callers launch it with start, which passes each
 * value as its own extra, or with startWithRecipe, which passes a whole recipe. onCreate copies
 * the extras into fields that every later step reads. A tap on a share item runs onItemClick,
 * which builds a ShareContent from those fields, adjusts its title and text for the share type and
 * platform, and hands it to ShareUtil with this activity as the listener. On success, onSuccess
 * bumps a server-side share counter and sends a broadcast.
 */
package com.garritro.babyhealth.biz.coup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.coup.AddShareNumberReq;
import com.garritro.babyhealth.api.coup.FindCoup;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.coursenote.AddNoteShareNumberReq;
import com.garritro.babyhealth.api.recipes.FindRecipesInfo;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 发布成功后的界面
 *
 */
public class PublishSuccessActivity extends BaseActivity implements ShareUtil.ShareListener {

    /**
     * Read from the "type" extra and null if that extra is absent; it picks the layout, the text
     * templates, the server counter and the statistics event id.
     */
    private ShareContent.ShareType shareType;
    private int selectId;
    private String title;
    private String content;
    private String picPath;
    /**
     * Filled only on the recipe path in onCreate, and used only by the Recipe texts in
     * onItemClick.
     */
    private String monthInfo;

    /**
     * 分享内容的url
     */
    private String shareUrl;

    /**
     * The extra keys must match the ones read in onCreate; the url and picture extras are added
     * only when non-empty, so onCreate reads null for them otherwise.
     */
    public static void start(Context context, int id, String title, String content, String picPath, String shareUrl, ShareContent.ShareType shareType) {
        if (context != null) {
            Intent intent = new Intent(context, PublishSuccessActivity.class);

            intent.putExtra("select_id", id);
            intent.putExtra("title", title);
            intent.putExtra("content", content);
            if (!TextUtils.isEmpty(shareUrl)) {
                intent.putExtra("shareurl", shareUrl);
            }
            if (!TextUtils.isEmpty(picPath)) {
                intent.putExtra("cur_path", picPath);
            }
            intent.putExtra("type", shareType);
            context.startActivity(intent);
        }
    }

    /**
     * The whole serializable recipe goes under the "content" key, and "daylog" only marks this
     * path, because onCreate checks for the key and never reads its value.
     */
    public static void startWithRecipe(Context context, FindRecipesInfo.RecipesDetail recipeDetail) {
        if (context != null) {
            Intent intent = new Intent(context, PublishSuccessActivity.class);
            intent.putExtra("content", recipeDetail);
            intent.putExtra("type", ShareContent.ShareType.Recipe);
            intent.putExtra("daylog", true);
            context.startActivity(intent);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fields are filled before super.onCreate runs, so getContentView, which reads
        // shareType, sees it set if the base class calls it during creation.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("daylog")) {
                FindRecipesInfo.RecipesDetail recipesDetail = (FindRecipesInfo.RecipesDetail) intent.getSerializableExtra("content");
                if(recipesDetail != null){
                    selectId = recipesDetail.getId();
                    title = recipesDetail.getName();
                    content = recipesDetail.getContent();
                    picPath = recipesDetail.getPic();
                    shareUrl = recipesDetail.getShareUrl();
                    monthInfo = recipesDetail.getMonthInfo();
                }
            } else {
                // When no id extra is present, selectId defaults to 0, and onSuccess and
                // shareSnapshot then send that 0 to the server.
                selectId = intent.getIntExtra("select_id", 0);
                title = intent.getStringExtra("title");
                content = intent.getStringExtra("content");
                picPath = intent.getStringExtra("cur_path");
                shareUrl = intent.getStringExtra("shareurl");
            }

            shareType = (ShareContent.ShareType) intent.getSerializableExtra("type");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to ShareUtil with this activity, so share flows that report
        // back through an activity result can complete and reach the listener methods.
        ShareUtil.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * The url and image are set only when non-empty. The text is cut to its first 100 characters,
     * so a 150-character text keeps characters 0 to 99. If content is null, length() throws, the
     * catch swallows it, and no text is set.
     */
    private ShareContent buildShareContent() {
        ShareContent shareContent = new ShareContent(context);
        if (!TextUtils.isEmpty(shareUrl)) {
            shareContent.setUrl(shareUrl);
        }
        if (!TextUtils.isEmpty(this.picPath)) {

            // The stored picture path is passed through ShareUtil.getShareImageUrl before it is
            // attached, rather than used as it is.
            shareContent.setImage(ShareUtil.getShareImageUrl(context, this.picPath));
        }

        try {
            if (content.length() > 100) {
                shareContent.setContent(content.substring(0, 100));
            } else {
                shareContent.setContent(content);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        shareContent.setShareType(shareType);
        return shareContent;
    }

    @Override
    public void onSuccess(SharePlatform platform) {
        // The counter request is sent only when checkNetwork(false) passes, and it is posted with
        // no listener, so its result is ignored; the broadcast below goes out either way.
        if (checkNetwork(false)) {
            switch (shareType) {
                case Coup:
                    new AddShareNumberReq(selectId).post(null);
                    break;
                case NOTE:
                    new AddNoteShareNumberReq(selectId).post(null);
                    break;
                default:
                    break;
            }
        }
        // The broadcast carries the platform's string form, the ordinal of the share type and the
        // item id as a string.
        BroadcastUtil.sendBroadcastShareSuccess(context, platform.toString(), shareType.ordinal(), String.valueOf(selectId));
    }

    @Override
    public void onFail(ShareUtil.ShareError error, SharePlatform platform) {

    }

    @Override
    public void onStart(SharePlatform platform) {

    }

    /**
     * Each share item carries its index as a String tag from 0 to 6, in the same order as label.
     * Taps that come too fast or land on an untagged view are dropped before any content is built.
     */
    public void onItemClick(View view) {
        String eventId = "coup";
        String label[] = {"分享-微信好友", "分享-朋友圈", "分享-QQ好友", "分享-QQ空间", "分享-新浪微博", "分享-微信快照", "分享-朋友圈快照"};
        if (ButtonClickUtil.isFastDoubleClick(view) || view.getTag() == null) {
            return;
        }
        int index = Integer.parseInt((String) view.getTag());
        ShareContent shareContent = buildShareContent();

        // Index 4 is Sina Weibo, which gets its own text with an account mention and a cut-down
        // excerpt instead of the usual title.
        boolean weibo = index == 4;
        switch (shareType) {
            case Coup:
                if (weibo) {
                    shareContent.setTitle(TextUtils.isEmpty(title) ? "网页链接" : title);
                    // The excerpt is cut at 80 characters, so a 120-character text keeps
                    // characters 0 to 79, followed by an ellipsis and a read-more prompt.
                    shareContent.setContent("@示例育儿园 我在示例育儿园里分享了新妙招: " + (content.length() > 80 ? content.substring(0, 80) : content) + "… 点击查看全文>>");
                } else {
                    shareContent.setTitle("我在示例育儿园里分享了新妙招-" + title);
                }
                eventId = "coup";
                break;
            case Recipe:
                if (weibo) {
                    String tmpContent = this.content.length() > 80 ? this.content.substring(0, 80) : this.content;
                    // A monthInfo containing "孕期" is used as it stands with a colon; any other
                    // value, for example a month range, gets the complementary-food recipe suffix
                    // added instead.
                    shareContent.setContent("@示例育儿园 示例育儿园" + (monthInfo.contains("孕期") ? (monthInfo + ": ") : (monthInfo + "辅食食谱: ")) + tmpContent + "… 点击查看全文>>");
                } else {
                    shareContent.setTitle(monthInfo + "辅食食谱-" + title);
                }
                shareContent.setMonthInfo(monthInfo);
                eventId = "recipe_detail";
                break;
            case NOTE:
                String nickname = UserInforUtil.getNickName();
                if (weibo) {
                    shareContent.setTitle(title);
                    shareContent.setContent("@示例育儿园 " + nickname + "正在示例育儿园孕育学院学习，今天又向[" + title + "]前进了一大步。育儿不是一个人的战斗，你也来看看吧！");
                } else {
                    shareContent.setTitle(String.format(Locale.getDefault(), "《%s》课程笔记-来自示例育儿园孕育学院%s", title, nickname));
                }
                eventId = "note";
                break;
            default:
                break;
        }
        // Indexes 0, 1, 5 and 6 require WeChat to be installed and 2 and 3 require QQ, while Weibo
        // has no check; a missing app shows a toast and returns early, so no statistics event is
        // logged.
        switch (index) {
            case 0:
                if (!Util.isWeiXinInstalled()) {
                    ToastUtil.show(context, "手机上还没有安装微信呢");
                    return;
                }
                ShareUtil.directWeixin(context, shareContent, this);
                break;
            case 1:
                if (!Util.isWeiXinInstalled()) {
                    ToastUtil.show(context, "手机上还没有安装微信呢");
                    return;
                }
                ShareUtil.directWeixinCircle(context, shareContent, this);
                break;
            case 2:
                if (!Util.isQQInstalled()) {
                    ToastUtil.show(context, "手机上还没有安装QQ呢");
                    return;
                }
                ShareUtil.directQQ(context, shareContent, this);
                break;
            case 3:
                if (!Util.isQQInstalled()) {
                    ToastUtil.show(context, "手机上还没有安装QQ呢");
                    return;
                }
                ShareUtil.directQZone(context, shareContent, this);
                break;
            case 4:
                ShareUtil.directSinaWeibo(context, shareContent, this);
                break;
            case 5:
                if (!Util.isWeiXinInstalled()) {
                    ToastUtil.show(context, "手机上还没有安装微信呢");
                    return;
                }
                shareSnapshot(SharePlatform.WEIXIN);
                break;
            case 6:
                if (!Util.isWeiXinInstalled()) {
                    ToastUtil.show(context, "手机上还没有安装微信呢");
                    return;
                }
                shareSnapshot(SharePlatform.WEIXIN_CIRCLE);
                break;
            default:
                break;
        }
        // An index outside label logs an empty label. Types other than Coup, Recipe and NOTE keep
        // the initial "coup" event id.
        StatisticsUtil.onEvent(context, eventId, index >= 0 && index < label.length ? label[index] : "");
    }

    /**
     * Caches the fetched coup detail, so later snapshot taps on this screen skip the network
     * request.
     */
    private Feed coupDetail = null;

    /**
     * Only the Coup type produces a snapshot; any other type falls through and does nothing. The
     * first call shows a loading dialog, fetches the coup by id, and builds the snapshot through
     * CommentUtil. The failure paths here dismiss the dialog.
     */
    private void shareSnapshot(final SharePlatform platform) {
        if (ShareContent.ShareType.Coup == shareType) {
            if (coupDetail == null) {
                DialogUtil.showLoadingDialog(context, "开始生成图片");
                new FindCoup(String.valueOf(selectId), "publish_success", "0").requestWithoutLoading(new APIBase.ResponseListener<FindCoup.FindCoupResponseData>() {
                    @Override
                    public void onSuccess(FindCoup.FindCoupResponseData data, String url, String cmd, String msg, boolean cache) {
                        // Only a response delivered with the cache flag set fills coupDetail.
                        if (cache && data != null) {
                            coupDetail = data.getCoup();
                        }
                        if (coupDetail != null) {
                            ShareUtil.shareSnapshoot(context, CommentUtil.buildSnapshotInfo(context, coupDetail, null), platform, PublishSuccessActivity.this);
                        } else {
                            ToastUtil.show(context, "下载分享图片失败，请稍后再试！");
                            DialogUtil.dismissLoadingDialog(context);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        ToastUtil.show(context, "下载分享图片失败，请稍后再试！");
                        DialogUtil.dismissLoadingDialog(context);
                    }
                });
            } else {
                // A cached detail is reused without a request or a loading dialog.
                ShareUtil.shareSnapshoot(context, CommentUtil.buildSnapshotInfo(context, coupDetail, null), platform, PublishSuccessActivity.this);
            }
        }
    }

    /**
     * Repeated fast taps are ignored, so only one finish() call is made.
     */
    public void onCloseClick(View view) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            finish();
        }
    }

    @Override
    public int getContentView() {
        // The snapshot layout is used only for the Coup type, and only when ShareUtil allows it
        // for the current user id; everything else uses the plain layout.
        if (ShareContent.ShareType.Coup == shareType && ShareUtil.isCoupShareShowSnapshoot(context, UserInforUtil.getUserId())) {
            return R.layout.publish_success_for_snapshoot;
        }
        return R.layout.publish_success;
    }

    @Override
    public String getShareFrom() {
        // Returns null, so this screen reports no share source.
        return null;
    }
}
