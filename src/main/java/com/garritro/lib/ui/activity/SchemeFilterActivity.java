/*
 * A routing screen that turns an incoming intent into a jump elsewhere and then closes. onCreate
 * works through its cases in order: showdialog, a "rong" scheme intent, a push click while no main
 * activity exists, a serialized SkipModel (type 143 starts a share), a push message, a
 * mall-feedback check, a RouterJumpInfo bundle, and finally a URI that may be redirected or
 * rewritten. Most of these cases call finish() themselves. A direct share or a showdialog launch
 * leaves the activity open; onResume, the share listener or onDismiss closes it later.
 * createJumpInfoIntent and createUriIntent build the intents whose extras onCreate reads.
 */
package com.garritro.lib.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.router.service.RouterServiceOpenMallFeedback;
import com.garritro.lib.skipmodel.model.SkipModelToUrl143;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.dialog.BaseDialogBuilder;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.PushUtil;
import com.garritro.lib.util.ShareListenerUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 处理系统Scheme的Acitivity，跳转至native实现的相应页面
 */
@Route(path = "/skip_model/skip")
public class SchemeFilterActivity extends BaseActivity implements DialogInterface.OnDismissListener {
    private static final String TAG = SchemeFilterActivity.class.getSimpleName();

    @Autowired(name = "uri")
    protected String mUri;

    @Autowired(name = "content")
    protected String mPushMessage;

    @Autowired(name = "refer")
    protected String mRefer;

    @Autowired(name = "skipmodel")
    protected String mSkipModelString;

    /**
     * When true, onCreate does nothing else. onResume then attaches to the dialog currently shown
     * by DialogManager and finishes this activity once it is dismissed.
     */
    @Autowired(name = "showdialog")
    protected boolean isShowDialog = false;

    /**
     * True routes through openMainIfNeeded before anything else is opened.
     */
    @Autowired(name = "click_from_push")
    protected boolean isClickFromPush = false;

    /**
     * Parsed from mSkipModelString in onCreate. It stays null if parsing fails or returns nothing,
     * and that case finishes immediately.
     */
    private SkipModel skipModel = null;

    /**
     * The builder of the dialog being waited on. It is held so onDestroy can remove this activity
     * as its dismiss listener.
     */
    private BaseDialogBuilder dialogBuilder = null;

    /**
     * Set to true by the share listener's onStart and back to false on success or failure.
     * onResume finishes the activity whenever it finds this true.
     */
    private boolean isSharing = false;

    /**
     * Maps an http link whose path ends with srcPath to the app route targetPath. paramMap keys
     * name query parameters read from the link, and values name the parameters they are appended
     * under.
     */
    private class ApplinkInfo {
        String srcPath;
        String targetPath;
        HashMap<String, String> paramMap;

        ApplinkInfo(String srcPath, String targetPath, HashMap<String, String> paramMap) {
            this.srcPath = srcPath;
            this.targetPath = targetPath;
            this.paramMap = paramMap;
        }
    }

    /**
     * Searched in order, and the first entry whose srcPath ends the link path wins. For example, a
     * path ending in /knowledgeShare with ?id=7&from=wx becomes /knowledge/detail with id=7 and
     * refer=wx.
     */
    private List<ApplinkInfo> applinkInfos = new ArrayList<ApplinkInfo>() {
        {
            add(new ApplinkInfo("/knowledgeShare", "/knowledge/detail", new HashMap<String, String>() {
                {
                    put("id", "id");
                    put("from", "refer");
                }
            }));
            add(new ApplinkInfo("/coupShare", "/coup/detail", new HashMap<String, String>() {
                {
                    put("id", "id");
                    put("from", "refer");
                }
            }));
        }
    };
    /**
     * An http path containing this text, together with a non-empty "router" parameter, is opened
     * through that parameter's value instead of being rebuilt.
     */
    private static final String APPLINK_PREFIX = "/yxy-view/appview/static/applink/";

    /**
     * Appends the launching intent's extras to origin as query parameters. It drops the "uri"
     * extra, and any extra whose name already has a non-empty value in origin's query, so origin's
     * own values win. Null values and List values are skipped. For example, origin p?id=3 with
     * extras {uri, id=9, refer=push} gives p?id=3&refer=push.
     */
    private Uri appendExtrasToUri(Uri origin) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                if (bundle.keySet() != null) {
                    Set<String> queryParameterNames = origin.getQueryParameterNames();
                    // Keys are filtered only when origin already has query parameters. Removal
                    // goes through the key-set iterator.
                    if (queryParameterNames != null && !queryParameterNames.isEmpty()) {
                        Iterator<String> iterator = bundle.keySet().iterator();
                        while (iterator.hasNext()) {
                            String value = iterator.next();
                            if ("uri".equals(value)) {
                                iterator.remove();
                                continue;
                            }
                            for (String name : queryParameterNames) {
                                if (value.equals(name)) {
                                    // An empty value in origin, such as id=, does not stop the
                                    // matching extra from being appended.
                                    if (!TextUtils.isEmpty(origin.getQueryParameter(name))) {
                                        iterator.remove();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    Uri.Builder builder = origin.buildUpon();
                    // A rebuilt URI is returned only when some keys remain. Otherwise origin comes
                    // back unchanged.
                    if (!bundle.keySet().isEmpty()) {
                        for (String key : bundle.keySet()) {
                            Object obj = bundle.get(key);
                            if (obj != null && !(obj instanceof List)) {
                                builder.appendQueryParameter(key, obj.toString());
                            }
                        }
                        return builder.build();
                    }
                }
            } catch (Throwable throwable) {
            }
        }
        // Reached when there are no extras, no keys remain, or any step threw, since the catch
        // swallows every Throwable.
        return origin;
    }

    /**
     * Wraps jumpInfo in a nested Bundle stored under "jumpbundle", which onCreate unpacks. The
     * extras class loader is set so the RouterJumpInfo Parcelable can be read back.
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-activity Context.
     */
    public static Intent createJumpInfoIntent(Context context, RouterJumpInfo jumpInfo) {
        Intent intent = new Intent(context, SchemeFilterActivity.class);
        intent.setExtrasClassLoader(RouterJumpInfo.class.getClassLoader());
        Bundle bundle = new Bundle();
        bundle.putParcelable("jumpinfo", jumpInfo);
        intent.putExtra("jumpbundle", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    /**
     * Puts url in the "uri" extra, which fills mUri. onCreate uses mUri only when the intent
     * carries no data URI.
     */
    public static Intent createUriIntent(Context context, String url) {
        Intent intent = new Intent(context, SchemeFilterActivity.class);
        intent.putExtra("uri", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is passed on to ShareUtil after the base handling.
        ShareUtil.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public int getContentView() {
        // No layout resource is supplied for this screen.
        return 0;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    /**
     * Maps exact short paths of incoming data URIs to internal route paths. A new map is built on
     * each call, and onCreate calls it up to twice per URI.
     */
    private HashMap<String, String> getPathRedirectMap() {
        HashMap<String, String> redirectMap = new HashMap<>();
        redirectMap.put("/course", "/course/detail");
        redirectMap.put("/main", "/splash/splash");
        redirectMap.put("/audio", "/audio/detail");
        redirectMap.put("/createRecipe", "/photo/photo_select");
        redirectMap.put("/coup", "/coup/detail");
        redirectMap.put("/knowledge", "/knowledge/detail");
        redirectMap.put("/note", "/note/detail");
        redirectMap.put("/user", "/mine/personaldynamic");
        redirectMap.put("/recipe", "/recipe/detail");
        redirectMap.put("/vaccine", "/vaccine/vaccine_detail");
        redirectMap.put("/antenatal", "/antenatal/antenatal_detail");
        redirectMap.put("/game", "/evaluation/game_detail");
        redirectMap.put("/lecture", "/lecture/intro");
        redirectMap.put("/talk", "/discuss/discuss_detail");
        redirectMap.put("/topic", "/discovery/special_detail");
        redirectMap.put("/yuandou/index", "/ymall/bean");
        redirectMap.put("/sign_url", "/ymall/sign_detail");
        redirectMap.put("/coupon", "/coupon/list");
        redirectMap.put("/yuandou-mall/goodsDetail", "/ymall/goods_detail");
        return redirectMap;
    }

    /**
     * When no main activity exists, this stores the current intent extras as a delayed jump back
     * to this route. It then opens login if there is no token, initialization if there is no
     * current child id, or the home screen otherwise. It finishes and returns true. If a main
     * activity exists, it does nothing and returns false.
     */
    private boolean openMainIfNeeded() {
        if (!BaseApplication.isHasMainActivity()) {
            Bundle bundle = null;
            if (getIntent() != null) {
                // click_from_push is forced to false before the extras are copied, so a replay of
                // the stored jump does not enter this method again.
                getIntent().putExtra("click_from_push", false);
                bundle = getIntent().getExtras();
            }

            BaseApplication.setDelayJumpInfo(new RouterJumpInfo("/skip_model/skip", bundle));

            if (TextUtils.isEmpty(UserInforUtil.getToken())) {
                LogUtil.i(TAG, "openMain openResLoginDetailActivity");
                RouterUtil.openLoginDefault();
            } else if (TextUtils.isEmpty(UserInforUtil.getCurChildId())) {
                LogUtil.i(TAG, "openMain openInitializeActivity");
                RouterUtil.openInitialize(null, null);
            } else {
                LogUtil.i(TAG, "openMain openMain");
                RouterUtil.openHomeMain(mContext);
            }
            finish();
            return true;
        }
        LogUtil.i(TAG, "openMain hasMainActivity");
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.i(TAG, "onCreate isShowDialog[" + isShowDialog + "]");

        // All routing is skipped for dialog launches; onResume decides when to close.
        if (isShowDialog) {
            return;
        }

        Intent intent = getIntent();
        // "rong" scheme intents are handled entirely here and always finish. Paths containing
        // conversationlist open an expert chat; any other path only ensures the main activity
        // exists.
        if (intent != null && intent.getData() != null && "rong".equals(intent.getData().getScheme())) {
            String path = intent.getData().getPath();
            LogUtil.i(TAG, "rong path[" + path + "]");

            if (Util.containsWithIgnoreCase(path, "conversationlist")) {
                String options = getIntent().getStringExtra("options");
                LogUtil.i(TAG, "rong options[" + options + "]");

                try {
                    // A missing or malformed "options" string throws here. The failure is only
                    // logged, and nothing is opened.
                    JSONObject optionsJO = new JSONObject(options);
                    if (optionsJO.has("appData")) {
                        LogUtil.i(TAG, "rong pushData[" + optionsJO.getString("appData") + "]");
                    }
                    if (optionsJO.has("rc")) {
                        // "rc" holds a nested JSON string. Both targetId and id are read before
                        // either is used, so a missing "id" key also skips opening the chat.
                        String rc = optionsJO.getString("rc");
                        LogUtil.i(TAG, "rong rc[" + rc + "]");

                        JSONObject rcJO = new JSONObject(rc);
                        String targetId = rcJO.getString("targetId");
                        String pushId = rcJO.getString("id");
                        LogUtil.i(TAG, "rong pushId[" + pushId + "]");
                        if (!TextUtils.isEmpty(pushId)) {
                            PushUtil.recordNotificationEvent(pushId);
                        }

                        LogUtil.i(TAG, "rong targetId[" + targetId + "]");
                        if (!TextUtils.isEmpty(targetId)) {
                            RouterUtil.openExpertChat(targetId);
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            } else {
                openMainIfNeeded();
            }

            finish();
            return;
        }

        LogUtil.i(TAG, "onCreate isClickFromPush[" + isClickFromPush + "]");
        // openMainIfNeeded is called only for push clicks. When it has already redirected and
        // finished, onCreate stops here.
        if (isClickFromPush && openMainIfNeeded()) {
            return;
        }

        LogUtil.i(TAG, "onCreate mSkipModelString[" + mSkipModelString + "]");
        if (!TextUtils.isEmpty(mSkipModelString)) {
            // The skip-model path shows no content of its own: a transparent background with
            // swipe-back disabled, since a direct share can keep the activity open.
            setBackgroundColor(getResources().getColor(R.color.transparent));
            setSwipeBackEnable(false);

            try {
                skipModel = new Gson().fromJson(mSkipModelString, SkipModel.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (skipModel != null) {
                // Types other than 143 are handed to ComponentModelUtil and finish at once. Type
                // 143 parses its toUrl field as a share description.
                if (skipModel.getType() != 143) {
                    ComponentModelUtil.openSkip(mContext, skipModel);
                    finish();
                } else {
                    try {
                        SkipModelToUrl143 toUrl143 = new Gson().fromJson(skipModel.getToUrl(), SkipModelToUrl143.class);
                        LogUtil.i(TAG, "onCreate toUrl143[" + toUrl143 + "]");
                        if (toUrl143 != null) {
                            // With a selection view, the platform chooser is opened with the
                            // index-0 content. The activity finishes even when that content is
                            // null.
                            if (toUrl143.isShowSelectView()) {
                                ShareContent shareUrl = toUrl143.getShareContent(mContext, 0);
                                if (shareUrl != null) {
                                    RouterUtil.openShareWithPlatformsModel(shareUrl, toUrl143.getSharePlatformList(), null, null, skipModel);
                                }
                                finish();
                            } else {
                                // Without a selection view, the share goes straight to the first
                                // platform. The activity finishes if the platform or content is
                                // null, or if ShareUtil.isShowUninstallToast returns true.
                                final SharePlatform platform = toUrl143.getSharePlatform(0);
                                ShareContent shareContent = toUrl143.getShareContent(mContext, 0);
                                if (platform != null && shareContent != null) {
                                    if (ShareUtil.isShowUninstallToast(mContext, platform)) {
                                        finish();
                                    } else {
                                        // The activity stays open during the share. The listener
                                        // finishes it on success or failure, and onResume finishes
                                        // it if it resumes while isSharing is true.
                                        ShareUtil.postShare(mContext, platform, shareContent, new ShareUtil.ShareListener() {

                                            @Override
                                            public String getShareFrom() {
                                                return ShareListenerUtil.getShareUrl(this);
                                            }

                                            @Override
                                            public void onFail(ShareUtil.ShareError err, SharePlatform platform) {
                                                setSharing(false);

                                                finish();
                                            }

                                            @Override
                                            public void onStart(SharePlatform platform) {
                                                setSharing(true);
                                            }

                                            @Override
                                            public void onSuccess(SharePlatform platform) {
                                                setSharing(false);
                                                // processResult runs only after a successful share,
                                                // before the activity finishes.
                                                toUrl143.processResult(mContext, platform);

                                                finish();
                                            }
                                        });
                                    }
                                } else {
                                    finish();
                                }
                            }
                        } else {
                            finish();
                        }
                    } catch (Throwable e) {
                        // Any parse or share-setup failure in the 143 branch closes the activity.
                        e.printStackTrace();

                        finish();
                    }
                }
            } else {
                finish();
            }
        } else {
            LogUtil.i(TAG, "onCreate mPushMessage[" + mPushMessage + "] mRefer[" + mRefer + "]");
            if (!TextUtils.isEmpty(mPushMessage)) {
                // An empty refer defaults to "unknown" before the push message is processed.
                if (TextUtils.isEmpty(mRefer)) {
                    mRefer = "unknown";
                }

                PushUtil.processPushMessage(mContext, mPushMessage, mRefer, false, true);
                finish();
                return;
            } else if (RouterServiceOpenMallFeedback.canOpen(this)) {
                // Unlike the push branch, this one has no return. After finish(), the jump checks
                // below still run.
                RouterServiceOpenMallFeedback.openFeedback(this, null, null, null, null);
                finish();
            }

            // "jumpbundle" comes from createJumpInfoIntent. A "cytss" extra on the intent is
            // copied into the jump's own bundle when both exist. Any failure, such as a missing
            // bundle, is only logged.
            if (getIntent().hasExtra("jumpbundle")) {
                LogUtil.i(TAG, "onCreate EXTRA_JUMPINFO_BUNDLE");
                try {
                    RouterJumpInfo jumpInfo = getIntent().getBundleExtra("jumpbundle").getParcelable("jumpinfo");
                    if (getIntent().hasExtra("cytss")) {
                        if (jumpInfo != null && jumpInfo.getBundle() != null) {
                            jumpInfo.getBundle().putString("cytss", getIntent().getStringExtra("cytss"));
                        }
                    }
                    RouterUtil.jumpToInfo(mContext, jumpInfo, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else if (getIntent().hasExtra("jumpinfo")) {
                LogUtil.i(TAG, "onCreate EXTRA_JUMPINFO");
                // A top-level "jumpinfo" extra makes the whole intent go to jumpToIntent.
                RouterUtil.jumpToIntent(mContext, getIntent(), false);
            } else {
                Uri uri = getIntent().getData();
                LogUtil.i(TAG, "onCreate uri[" + uri + "] mUri[" + mUri + "]");
                // The data URI takes priority over mUri. The path redirect below applies only to
                // data URIs, not to URIs parsed from mUri.
                if (uri == null) {
                    if (!TextUtils.isEmpty(mUri)) {
                        uri = Uri.parse(mUri);
                    }
                } else {
                    if (getPathRedirectMap().containsKey(uri.getPath())) {
                        // String replace swaps every occurrence of the path text, not just the
                        // path. "type" must appear somewhere in the string for either rename
                        // below. For example, /course?id=1&type=share&yxy_src=push becomes
                        // /course/detail?id=1&type=share&refer=push.
                        String route = uri.toString().replace(uri.getPath(), getPathRedirectMap().get(uri.getPath()));
                        int typeFormatIndex = route.indexOf("type");
                        int yxySrcFormatIndex = route.indexOf("yxy_src");
                        if (typeFormatIndex != -1 && yxySrcFormatIndex != -1 && !TextUtils.isEmpty(Util.getQueryParameter(uri.toString(), "yxy_src"))) {
                            route = route.replaceAll("([?&])yxy_src=", "$1refer=");
                        } else if (typeFormatIndex != -1) {
                            String type = Util.getQueryParameter(uri.toString(), "type");
                            // A non-numeric type such as type=push is renamed to refer=push. A
                            // numeric one such as type=2 is kept as it is.
                            if (!TextUtils.isEmpty(type) && !TextUtils.isDigitsOnly(type)) {
                                route = route.replaceAll("([?&])type=", "$1refer=");
                            }
                        }
                        uri = Uri.parse(route);
                    }
                }

                if (uri != null) {
                    String scheme = uri.getScheme();
                    LogUtil.i(TAG, "onCreate scheme[" + scheme + "]");
                    // http and https links are rebuilt on the scheme of RouterUtil.APP_URI_PREFIX
                    // and the host RouterUtil.APP_HOST.
                    if (Util.startsWithIgnoreCase(scheme, "http")) {
                        Uri.Builder builder = new Uri.Builder();
                        builder.scheme(Uri.parse(RouterUtil.APP_URI_PREFIX).getScheme());
                        builder.authority(RouterUtil.APP_HOST);

                        String path = uri.getPath();
                        String router = Util.getUrlParameter(uri.toString(), "router");
                        if (path != null && path.contains(APPLINK_PREFIX) && !TextUtils.isEmpty(router)) {
                            RouterUtil.openUriString(router);
                        } else {
                            boolean isFind = false;
                            for (ApplinkInfo info : applinkInfos) {
                                if (Util.endsWithIgnoreCase(path, info.srcPath)) {
                                    builder.path(info.targetPath);
                                    if (info.paramMap != null) {
                                        // Parameters are appended in HashMap iteration order.
                                        // Missing parameters are skipped, not appended as empty
                                        // values.
                                        Iterator<Map.Entry<String, String>> iterator = info.paramMap.entrySet().iterator();
                                        while (iterator.hasNext()) {
                                            Map.Entry<String, String> pair = iterator.next();
                                            String value = uri.getQueryParameter(pair.getKey());
                                            if (value != null) {
                                                builder.appendQueryParameter(pair.getValue(), value);
                                            }
                                        }
                                    }
                                    isFind = true;
                                    break;
                                }
                            }
                            if (!isFind) {
                                // Unmatched http links open /web/open, with the full original link
                                // in the "url" parameter.
                                builder.path("/web/open");
                                builder.appendQueryParameter("url", uri.toString());
                            }
                            LogUtil.i(TAG, "onCreate isFind[" + isFind + "] path[" + path + "] builder[" + builder + "]");
                            RouterUtil.openUriNoContext(builder.build());
                        }
                    } else {
                        // Other schemes go to the app router with the intent extras appended. A
                        // dayrecord link with type=9 is first swapped for APP_URI_PREFIX plus
                        // /analysis/detail, which drops its original query.
                        RouterUtil.openUriNoContext(appendExtrasToUri(!uri.toString().contains("/analysis/dayrecord") || !"9".equals(uri.getQueryParameter("type"))
                                ? uri : Uri.parse(RouterUtil.APP_URI_PREFIX + "/analysis/detail")));
                    }
                }
            }

            // Reached by every branch after the skip-model check, including when no URI could be
            // found.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogUtil.i(TAG, "onDestroy dialogBuilder[" + dialogBuilder + "]");
        if (dialogBuilder != null) {
            // The activity is removed as the dialog's dismiss listener, and its reference to the
            // builder is dropped.
            dialogBuilder.removeOnDismissListener(this);
            dialogBuilder = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Registered in onResume; closing the watched dialog ends this screen.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first onResume follows onCreate before any share has started. isSharing becomes true
        // only once the share listener's onStart has run.
        if (isSharing) {
            finish();
            LogUtil.i(TAG, "onResume finish share");
            return;
        }

        LogUtil.i(TAG, "onResume isShowDialog[" + isShowDialog + "]");
        if (isShowDialog) {
            // The activity attaches to the builder DialogManager reports as showing. It finishes
            // when no dialog is showing or no builder is returned.
            if (DialogManager.getInstance().isCurShowing()) {
                dialogBuilder = DialogManager.getInstance().getCurBuilder();

                LogUtil.i(TAG, "onDestroy dialogBuilder[" + dialogBuilder + "]");
                if (dialogBuilder != null) {
                    dialogBuilder.addOnDismissListener(this);
                } else {
                    finish();
                }
            } else {
                LogUtil.i(TAG, "onResume finish");
                finish();
            }
        }
    }

    /**
     * Called from the anonymous share listener in onCreate to update isSharing.
     */
    private void setSharing(boolean isSharing) {
        this.isSharing = isSharing;
    }
}
