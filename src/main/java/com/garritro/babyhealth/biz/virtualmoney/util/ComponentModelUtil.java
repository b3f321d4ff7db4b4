/*
 * Turns jump descriptions into app actions: a SkipModel carries a numeric type and a toUrl
 * payload, which is often JSON, and push messages arrive as typed payloads. The actions include
 * opening pages through RouterUtil, firing statistics, clearing caches, and launching other apps
 * or WeChat features. skipByModelType is the central dispatcher. openSkip and the JSON entry
 * points parse a model or tag it with its "from" source and then feed it into that dispatcher, and
 * the ad case feeds a nested model back in recursively. handlePushType routes push payloads either
 * to immediate navigation or to a notification whose Intent is built from the same SkipModel,
 * while applyComponentStyle separately styles a button TextView from a ComponentModel.
 */
package com.garritro.babyhealth.biz.virtualmoney.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.garritro.babyhealth.biz.vip.util.PayUtil;
import com.garritro.biz.virtualmoney.VirtualMoneyUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.comment.CommentListResponseData.CommentInfo;
import com.garritro.lib.api.commercial.ClickAd;
import com.garritro.lib.api.pay.PayControlInfo;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.api.v66.SkipModel.ReplyInfo;
import com.garritro.lib.api.v66.SkipModel.ToUrlInfo;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.SetIsWebViewCacheEvent;
import com.garritro.lib.model.CytSourceParam;
import com.garritro.lib.model.CytSourceStatistic;
import com.garritro.lib.model.YxySourceModelUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.skipmodel.model.SkipModelToUrl145;
import com.garritro.lib.skipmodel.model.SkipModelToUrl146;
import com.garritro.lib.skipmodel.model.SkipModelToUrl147;
import com.garritro.lib.ui.activity.WebviewActivity;
import com.garritro.lib.ui.fragment.WebViewFragment;
import com.garritro.lib.ui.view.webview.cache.WebViewCacheManager;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.PushUtil;
import com.garritro.lib.util.PushUtil.PushBean;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TokenUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WXUtil;
import com.google.gson.Gson;

import java.util.Set;

import org.json.JSONObject;

public class ComponentModelUtil {

    /**
     * Tag passed to LogUtil in clearCacheByMask and in the type 164 branch.
     */
    private static final String TAG = "ComponentModelUtil";

    /**
     * Handles type 147: Gson maps the toUrl JSON onto SkipModelToUrl147, and that model's own
     * process(context) performs the action. A null result is skipped, and any parse or processing
     * Throwable is printed and swallowed, so a bad payload does nothing.
     */
    private static void processToUrl147(Context context, String toUrl) {
        try {
            Gson gson = new Gson();
            SkipModelToUrl147 component = gson.fromJson(toUrl, SkipModelToUrl147.class);
            if (component != null) {
                component.process(context);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Same parse-then-process pattern as the 147 handler, applied to type 146 payloads.
     */
    private static void processToUrl146(Context context, String toUrl) {
        try {
            Gson gson = new Gson();
            SkipModelToUrl146 component = gson.fromJson(toUrl, SkipModelToUrl146.class);
            if (component != null) {
                component.process(context);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Same pattern again for type 145 payloads; each type has its own model class, so the JSON
     * fields each one reads are defined there.
     */
    private static void processToUrl145(Context context, String toUrl) {
        try {
            Gson gson = new Gson();
            SkipModelToUrl145 component = gson.fromJson(toUrl, SkipModelToUrl145.class);
            if (component != null) {
                component.process(context);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Handles type 141. toUrl must be a JSON object, and its "mask" is read with optInt, so a
     * missing or non-numeric mask gives 0 and clears nothing. Bits are tested independently:
     * {"mask":2} logs mask[0x10] and clears only the image caches, while {"mask":3} clears both.
     * Malformed JSON throws inside the try and is only printed.
     */
    private static void clearCacheByMask(Context context, String toUrl) {
        try {
            JSONObject o = new JSONObject(toUrl);

            int mask = o.optInt("mask");
            LogUtil.i(TAG, "clearCache mask[0x" + Integer.toBinaryString(mask) + "] tourl[" + toUrl + "]");

            // 1 H5缓存
            if ((mask & 0x01) != 0) {
                WebViewCacheManager.clearCache(context);
            }

            // 2 图片缓存
            if ((mask & 0x02) != 0) {
                ImageUtil.clearMemoryCache();
                ImageUtil.clearDiskCache();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Builds the comment being replied to for audio (102) and lecture (103) jumps. Returns null
     * unless toUrlInfo carries a reply with a positive commentId. The comment id is cast to int,
     * and the user id string goes through Util.parseInt.
     */
    private static CommentInfo buildCommentInfo(ToUrlInfo toUrlInfo) {
        CommentInfo replyInfo = null;
        if (toUrlInfo != null && toUrlInfo.getReply() != null && toUrlInfo.getReply().getCommentId() > 0) {
            ReplyInfo reply = toUrlInfo.getReply();
            replyInfo = new CommentInfo();
            replyInfo.setId((int) reply.getCommentId());
            replyInfo.setUserNickname(reply.getuNickName());
            replyInfo.setContent(reply.getCommentContent());
            replyInfo.setUid(Util.parseInt(reply.getuId()));
        }
        return replyInfo;
    }

    /**
     * 推送
     */
    public static Intent getPushIntent(Context context, SkipModel skipModel, PushBean pushBean) {
        // Push entry point used by the type 50 branch of handlePushType with a null PushBean; it
        // passes clearTop true to the internal variant.
        return getPushIntentInternal(context, skipModel, pushBean, true);
    }

    /**
     * Asks RouterUtil.getSkipIntent for the model's target Intent; the type 50 caller checks the
     * result for null before using it.
     */
    public static Intent getPushIntentInternal(Context context, SkipModel skipModel, PushBean pushBean, boolean clearTop) {
        return RouterUtil.getSkipIntent(context, skipModel);
    }

    /**
     * 把toUrl中的recordType转换为记录页类型
     */
    private static int toRecordType(int modelType) {
        // Lookup table indexed by the toUrl recordType. Positions 0 to 8 map to themselves, 9 to
        // 13, 10 to 15, 11 to 14, and 12 to 15 map to 50 to 53. A value of 0 or less, or 16 or
        // more, is forced to index 0 and returns 0, which the type 112 branch treats as a request
        // for the default record page.
        int[] types = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 13, 15, 14, 50, 51, 52, 53};
        if (modelType <= 0 || modelType >= 16) {
            modelType = 0;
        }
        return types[modelType];
    }

    /**
     * 把SkipModel转成JSON获取跳转Intent
     */
    private static Intent getSkipIntentByJson(Context context, SkipModel skipModel) {
        // Serialises the model back to JSON and lets RouterUtil rebuild the Intent from that JSON.
        return RouterUtil.getSkipModelIntent(context, new Gson().toJson(skipModel));
    }

    /**
     * Dispatches a push payload by type. Type 2 goes to PushUtil.jumpTo. Types 3 and 4 build an
     * in-app web Intent or a browser Intent from body and post a notification. Type 5 posts a
     * notification that opens the home screen via getHomeMainIntent(context, 2, 0). Type 50 treats
     * body as SkipModel JSON, and any other type is ignored.
     */
    public static void handlePushType(Context context, int type, String body, String title, String message, int btype, String data, boolean notification, String from) {
        if (2 == type) {
            // 使用PushUtil跳转
            PushUtil.jumpTo(context, body, message, btype, data, notification, from);
        } else if (3 == type) {
            // 打开内部网页
            Intent intent = RouterUtil.getWebIntent(context, body, title);
            PushUtil.notify(context, intent, 0, title, message, btype, data, notification);
        } else if (4 == type) {
            // 跳去第三方网页
            Intent intent = Util.getBrowserIntent(body);
            PushUtil.notify(context, intent, 0, title, message, btype, data, notification);
        } else if (5 == type) {
            Intent intent = RouterUtil.getHomeMainIntent(context, 2, 0);
            PushUtil.notify(context, intent, 0, title, message, btype, data, notification);
        } else if (50 == type) {
            // 模块类型
            if (notification) {
                // In notification mode the SkipModel becomes the notification's Intent instead of
                // being opened. A body that fails to parse, or a null model or Intent, means no
                // notification is shown.
                try {
                    SkipModel model = new Gson().fromJson(body, SkipModel.class);
                    if (model != null) {
                        Intent intent = ComponentModelUtil.getPushIntent(context, model, null);
                        if (intent != null) {
                            // NEW_TASK is added because the Intent may be launched from outside an
                            // Activity context, where Android requires that flag to start an
                            // activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            PushUtil.notify(context, intent, 0, title, message, btype, data, notification);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // Outside notification mode the body is parsed and opened right away, tagged with
                // the push's from value.
                openSkipModelFromJsonWithFrom(context, body, from);
            }
        }

    }

    /**
     * 设置Webview是否开启缓存
     */
    private static void setWebViewCacheEnabled(String toUrl) {
        // Handles type 142: reads "value" from the toUrl JSON, defaulting to true when absent, and
        // broadcasts it as a SetIsWebViewCacheEvent on the event bus. Unparseable JSON posts
        // nothing.
        try {
            JSONObject o = new JSONObject(toUrl);
            boolean cacheEnabled = o.optBoolean("value", true);
            EventBusUtil.post(new SetIsWebViewCacheEvent(cacheEnabled));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 直接交给路由打开SkipModel
     */
    private static void openSkipModelDirect(Context context, SkipModel skipModel) {
        // Handles type 143 by handing the whole model to the router without interpreting toUrl
        // here.
        RouterUtil.openSkipModel(skipModel);
    }

    /**
     * Default entry point: needLogin is true, so the type 10 task branch is active, and no click
     * listener is notified.
     */
    public static void openSkip(Context context, SkipModel skipModel) {
        skipByModelType(context, skipModel, true, null);
    }

    /**
     * Stamps the source on the model before dispatch. That value later becomes the refer query
     * parameter for type 134 and the from argument of the audio, lecture and course openers.
     */
    public static void openSkipWithFrom(Context context, SkipModel skipModel, String from) {
        if (skipModel != null) {
            skipModel.setFrom(from);
        }
        skipByModelType(context, skipModel, true, null);
    }

    /**
     * Lets callers pass needLogin false, which makes type 10 jumps do nothing. The flag has no
     * effect on other types or on the model's own login requirement.
     */
    public static void openSkipWithFlag(Context context, SkipModel skipModel, boolean needLogin) {
        skipByModelType(context, skipModel, needLogin, null);
    }

    /**
     * Main dispatcher; a null model is ignored. toUrl is parsed once into ToUrlInfo for the
     * branches that read typed fields, while several branches parse toUrl themselves as a raw
     * JSONObject. After the switch, the optional listener receives the raw toUrl unless a branch
     * returned early.
     */
    public static void skipByModelType(final Context context, final SkipModel skipModel, boolean needLogin,
            final ComponentClickListener sClickListener) {
        if (null == skipModel) {
            return;
        }
        // A model that requires login while the user is logged out is handed to RouterUtil
        // untouched and the method returns. No branch runs and the listener is not called.
        if (skipModel.isNeedlogin() && !Util.isLogin()) {
            RouterUtil.openSkipModel(skipModel);
            return;
        }

        YxySourceModelUtil.parseSkipModel(skipModel);
        ToUrlInfo toUrlInfo = null;
        try {
            // Parse failures are swallowed and replaced by an empty ToUrlInfo below, so the
            // branches can call its getters without null checks.
            toUrlInfo = Util.parseJson(skipModel.getToUrl(), ToUrlInfo.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (toUrlInfo == null) {
            toUrlInfo = new ToUrlInfo();
        }
        // Each case keys off the model type. Unlisted types fall to default, and then only the
        // listener call at the end runs.
        switch (skipModel.getType()) {
            case 2:
                // 如果跳转APP使用PushUtil
                PushUtil.jumpTo(context, skipModel, null, 0, null, false);
                break;
            case 3:
                // Links that RouterUtil recognises as mall links are fully handled there. The
                // method returns at once, so the listener is skipped.
                if (RouterUtil.handleMallLink(skipModel.getToUrl())) {
                    return;
                }

                // Other links open in the in-app web page, with the model's cytss statistics
                // serialised to JSON.
                RouterUtil.openWebPage("", skipModel.getToUrl(), Util.getJson(skipModel.getCytss()));
                break;
            case 4:
                // 打开跳转APP的页面
                RouterUtil.openAppPage(skipModel);
                break;

            case 9:
                // 有赞商城
                RouterUtil.openYouzanLoad(context, "", skipModel.getToUrl(), null, -1);
                break;

            case 10:
                // 园豆任务跳转
                if (needLogin) {
                    int action = 0;
                    // toUrl is matched as an exact string to an action index from 0 to 5. A null
                    // toUrl is treated as empty and, like any unmatched value, gives -1, which
                    // matches no action below.
                    switch (skipModel.getToUrl() == null ? "" : skipModel.getToUrl()) {
                        case "10005":
                            action = 0;
                            break;
                        case "11001":
                            action = 1;
                            break;
                        case "12001":
                            action = 2;
                            break;
                        case "13001":
                            action = 3;
                            break;
                        case "14001":
                            action = 4;
                            break;
                        case "14002":
                            action = 5;
                            break;
                        default:
                            action = -1;
                            break;
                    }

                    switch (action) {
                        case 0:
                            RouterUtil.openYmallBean(false);
                            break;
                        case 1:
                            // When VirtualMoneyUtil.isInsertEnabled is true, the current screen is
                            // just finished. Otherwise the click is logged and the sign-in detail
                            // page opens.
                            if (VirtualMoneyUtil.isInsertEnabled(context)) {
                                Util.finish(context);
                            } else {
                                StatisticsUtil.onEvent(context, "mycoin", "每日签到点击");
                                RouterUtil.openSignDetailFrom("我的园豆");
                            }
                            break;
                        case 2:
                            StatisticsUtil.onEvent(context, "mycoin", "新手任务绑定手机号");
                            RouterUtil.openBindPhoneTrue();
                            break;
                        case 3:
                            // Action 3 only logs the statistics event and opens no page.
                            StatisticsUtil.onEvent(context, "mycoin", "新手任务完成测评");
                            break;
                        case 4:
                            StatisticsUtil.onEvent(context, "mycoin", "新手任务记录育儿身高体重");
                            // Actions 4 and 5 open the add-record page with record types 7 and 50
                            // respectively.
                            RouterUtil.openAddRecordTagged(7, false, true);
                            break;
                        case 5:
                            StatisticsUtil.onEvent(context, "mycoin", "新手任务记录孕期体重");
                            RouterUtil.openAddRecordTagged(50, false, true);
                            break;
                    }
                }
                break;
            case 100:
                RouterUtil.openVipZone(toUrlInfo.getIndex(), toUrlInfo.getTag());
                break;
            case 101:
                // Index 2 goes to a dedicated page keyed by subindex; every other index opens the
                // home screen at that index and subindex.
                if (toUrlInfo.getIndex() == 2) {
                    RouterUtil.openSubindexPage(toUrlInfo.getSubindex());
                } else {
                    RouterUtil.openHomeMainWithIndex(context, toUrlInfo.getIndex(), toUrlInfo.getSubindex());
                }
                break;
            case 102:
                // An id that parses above 0 opens the audio detail, passing the reply comment only
                // when one with a positive commentId exists. Otherwise the VIP zone opens at index
                // 3. Type 103 below has the same shape, falling back to index 4.
                if (Util.parseInt(toUrlInfo.getId()) > 0) {
                    if (toUrlInfo.getReply() != null && toUrlInfo.getReply().getCommentId() > 0) {
                        RouterUtil.openAudioDetailFull(Util.parseInt(toUrlInfo.getId()), buildCommentInfo(toUrlInfo), skipModel.getFrom());
                    } else {
                        RouterUtil.openAudioDetailFull(Util.parseInt(toUrlInfo.getId()), null, skipModel.getFrom());
                    }
                } else {
                    RouterUtil.openVipZoneByIndex(3);
                }
                break;
            case 103:
                if (Util.parseInt(toUrlInfo.getId()) > 0) {
                    if (toUrlInfo.getReply() != null && toUrlInfo.getReply().getCommentId() > 0) {
                        RouterUtil.openLectureIntro(Util.parseInt(toUrlInfo.getId()), buildCommentInfo(toUrlInfo), skipModel.getFrom());
                    } else {
                        RouterUtil.openLectureIntro(Util.parseInt(toUrlInfo.getId()), null, skipModel.getFrom());
                    }
                } else {
                    RouterUtil.openVipZoneByIndex(4);
                }
                break;
            case 104:
                try {
                    // toUrl is read as a raw JSON object for title and url. Missing keys give
                    // empty strings from optString, and invalid JSON is printed and opens nothing.
                    JSONObject object = new JSONObject(skipModel.getToUrl());
                    RouterUtil.openWebPageSimple(object.optString("title"), object.optString("url"));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
            case 105:
                RouterUtil.openCouponFromUrlDefault(context, toUrlInfo);
                break;
            case 107:
                // 打开会员明细
                RouterUtil.openMemberDetail();
                break;
            case 108:
                // 打开激活码页面
                RouterUtil.openVipActivateCode();
                break;
            case 109: {
                // GIO打点事件
                try {
                    // properties is itself a JSON string nested inside toUrl. If it is missing,
                    // optString yields an empty string, new JSONObject then throws, and no event
                    // is sent.
                    JSONObject object = new JSONObject(skipModel.getToUrl());
                    StatisticsUtil.onGioEvent(object.optString("event"),
                            new JSONObject(object.optString("properties")));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            break;

            case 125:
                // 反馈
                RouterUtil.openFeedbackChatDefault();
                break;
            case 127:
                // 大家谈
                RouterUtil.openDiscussList();
                break;
            case 128:
                // 专栏
                RouterUtil.openSpecialList();
                break;
            case 129:
                // 达人
                RouterUtil.openTalents();
                break;
            case 130:
                // 微专辑
                RouterUtil.openAudioAlbum(Util.parseInt(toUrlInfo.getId()), 1);
                break;
            case 131:
                // 个人动态页
                try {
                    // userId is read with optInt, so a missing id becomes the string "0"; index
                    // goes through toSkipPageCode.
                    JSONObject o = new JSONObject(skipModel.getToUrl());
                    String userId = String.valueOf(o.optInt("userId"));
                    String nickName = o.optString("nick");
                    int index = o.optInt("index");
                    RouterUtil.openPersonalDynamicWithTab(userId, nickName, toSkipPageCode(index));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
            case 134: {
                try {
                    // 按path拼出路由地址并补充refer和cytss参数
                    JSONObject o = new JSONObject(skipModel.getToUrl());
                    // getString throws when "path" is absent, ending the branch in the catch
                    // without opening anything.
                    String path = o.getString("path");
                    final String appPath = RouterUtil.APP_URI_PREFIX + path;
                    Uri uri = Uri.parse(appPath);
                    String type = Util.getQueryParameter(appPath, "type");
                    String refer = uri.getQueryParameter("refer");
                    // The Builder gets only the path and the original query pairs, with no scheme
                    // or authority, so addPath is a bare path plus query. Each original name is
                    // re-appended with getQueryParameter, which yields the first decoded value, so
                    // a repeated name keeps only one value.
                    Uri.Builder builder = new Uri.Builder();
                    builder.encodedPath(uri.getPath());
                    Set<String> queryParameterNames = uri.getQueryParameterNames();
                    if (queryParameterNames != null && !queryParameterNames.isEmpty()) {
                        for (String queryParameterName : queryParameterNames) {
                            builder.appendQueryParameter(queryParameterName,
                                    uri.getQueryParameter(queryParameterName));
                        }
                    }
                    // refer and cytss are added only when the path did not already carry them, so
                    // values in the path take precedence. For example, from "home" on a path
                    // without refer appends refer=home.
                    if (TextUtils.isEmpty(refer) && !TextUtils.isEmpty(skipModel.getFrom())) {
                        builder.appendQueryParameter("refer", skipModel.getFrom());
                    }

                    if (TextUtils.isEmpty(uri.getQueryParameter("cytss"))
                            && Util.getCount(skipModel.getCytss()) > 0) {
                        builder.appendQueryParameter("cytss", Util.getJson(skipModel.getCytss()));
                    }
                    // The yxys query value is passed to YxySourceModelUtil.update before
                    // navigation happens.
                    YxySourceModelUtil.update(Util.getQueryParameter(appPath, "yxys"));
                    String addPath = builder.build().toString();

                    // A dayrecord path whose type query value is "9" is replaced by the bare
                    // "/analysis/detail" path, dropping all its query parameters. Every other path
                    // opens as rebuilt.
                    RouterUtil.openUriPath(context,
                            addPath.startsWith("/analysis/dayrecord") && "9".equals(type) ? "/analysis/detail"
                                    : addPath);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
            }
            case 135:
                // 广告位跳转
                try {
                    // The ad's sn is reported through ClickAd together with the nested model's
                    // JSON. The request uses the no-loading variant with null arguments.
                    String sn = String.valueOf(toUrlInfo.getSn());
                    if (!TextUtils.isEmpty(sn)) {
                        new ClickAd(sn, new Gson().toJson(toUrlInfo.getSkipModel())).requestWithoutLoadingNetwork(null, null);
                    }
                    // The nested model inside toUrl is what actually opens. It inherits the outer
                    // model's cytss when present; otherwise a new ad source statistic is built
                    // from sn. It then re-enters the dispatcher through openSkip, so it passes the
                    // login gate and its own type handling with needLogin true.
                    SkipModel model = toUrlInfo.getSkipModel();
                    if (model != null) {
                        YxySourceModelUtil.parseSkipModel(model);
                        if (skipModel.getCytss() != null) {
                            model.setCytss(skipModel.getCytss());
                        } else {
                            CytSourceStatistic cytSourceStatistic = new CytSourceStatistic();
                            cytSourceStatistic.addSourceDataParams("ad", CytSourceParam.getAdParams(null, null, sn));
                            model.setCytss(cytSourceStatistic.getCytSourceStatistic());
                        }

                        ComponentModelUtil.openSkip(context, model);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
            case 136:
                // 启动三方App
                try {
                    JSONObject o = new JSONObject(skipModel.getToUrl());

                    // The "scheme" field is passed as the package name to Util.startScheme,
                    // together with url, which optString returns as an empty string when absent.
                    String packageName = o.optString("scheme");

                    String url = null;

                    try {
                        url = o.optString("url");
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    Util.startScheme(context, packageName, url);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
            case 137:
                // 支付下单
                PayControlInfo payControlInfo = Util.parseJson(skipModel.getToUrl(), PayControlInfo.class);
                if (payControlInfo != null) {
                    RouterUtil.openPayOrderNoContext(payControlInfo, skipModel.isBind());
                }
                break;
            case 138:
                // 跳转小程序
                WXUtil.launchMiniProgram(context, toUrlInfo);
                break;
            case 139:
                // 拉起微信小程序消息订阅
                WXUtil.subscribeMessage(context, toUrlInfo.getScene(), toUrlInfo.getTemplateID(),
                        toUrlInfo.getReserved());
                break;
            case 141:
                // 清除缓存 1 H5缓存,2 图片缓存，全是就是3
                clearCacheByMask(context, skipModel.getToUrl());
                break;
            case 142:
                // 设置Webview是否开启缓存
                setWebViewCacheEnabled(skipModel.getToUrl());
                break;
            case 143:
                // 直接交给路由打开
                openSkipModelDirect(context, skipModel);
                break;
            case 145:
                processToUrl145(context, skipModel.getToUrl());
                break;
            case 146:
                processToUrl146(context, skipModel.getToUrl());
                break;
            case 147:
                processToUrl147(context, skipModel.getToUrl());
                break;
            case 115:
                // Passes the coupon id, url and type from toUrlInfo to PayUtil, with a fixed 1 as
                // the fourth argument.
                PayUtil.openRouterPage(context, toUrlInfo.getCouponId(), toUrlInfo.getUrl(), 1, toUrlInfo.getType());
                break;
            case 149:
                // 自定义的Token提取规则
                TokenUtil.parseToken(skipModel.getToUrl());
                break;
            case 162:
                try {
                    JSONObject object = new JSONObject(skipModel.getToUrl());

                    // As in type 109, properties is a nested JSON string; a missing or invalid
                    // value throws and no evar is set.
                    JSONObject propertiesObject = new JSONObject(object.optString("properties"));

                    StatisticsUtil.setEvar(propertiesObject);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
            case 164:
                try {
                    JSONObject object = new JSONObject(skipModel.getToUrl());
                    // key: app / page / people
                    // value: 属性
                    String type = object.optString("key");
                    LogUtil.d(TAG, "skipByModelTypeAndUrl key: " + type);
                    if (!TextUtils.isEmpty(type)) {
                        // value must itself be JSON text. Keys other than app, page or people
                        // still parse it but set nothing.
                        JSONObject propertiesObject = new JSONObject(object.optString("value"));
                        LogUtil.d(TAG, "skipByModelTypeAndUrl properties: " + propertiesObject);
                        if ("app".equals(type)) {
                            // 设置app级别的属性
                            StatisticsUtil.setAppVariable(propertiesObject);
                        } else if ("page".equals(type)) {
                            // 设置page级别的属性
                            if (context instanceof WebviewActivity) {
                                // Inside a WebviewActivity, page variables go to its
                                // WebViewFragment and the method returns, skipping the listener.
                                // Without a fragment they fall back to the Activity.
                                WebViewFragment webViewFragment = ((WebviewActivity) context).getWebViewFragment();
                                if (webViewFragment != null) {
                                    StatisticsUtil.setPageVariable(webViewFragment, propertiesObject);
                                    return;
                                } else {
                                    StatisticsUtil.setPageVariable((Activity) context, propertiesObject);
                                }
                            } else {
                                // A context that is not an Activity throws ClassCastException
                                // here; the catch below prints it and page variables stay unset.
                                StatisticsUtil.setPageVariable((Activity) context, propertiesObject);
                            }
                        } else if ("people".equals(type)) {
                            // 设置个人用户属性
                            StatisticsUtil.setPeopleVariable(propertiesObject);
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
            case 118:
                // 外部浏览器打开链接
                Util.openBrowser(context, toUrlInfo.getUrl());
                break;
            case 120:
                // Sends a yd_exchange GIO event before opening mall tab 1.
                StatisticsUtil.onGioEvent(new GIOInfo("yd_exchange"));
                RouterUtil.openYmallTab(1);
                break;
            case 111:
                if (Util.parseInt(toUrlInfo.getId()) > 0) {
                    // The course detail's source falls back to "SkipModel" when the model has no
                    // from value. A non-positive id opens VIP zone index 5 instead.
                    RouterUtil.openCourseDetail(Util.parseInt(toUrlInfo.getId()), TextUtils.isEmpty(skipModel.getFrom()) ? "SkipModel" : skipModel.getFrom());
                } else {
                    RouterUtil.openVipZoneByIndex(5);
                }
                break;
            case 112:
                //记录页
                int recordType = toRecordType(toUrlInfo.getRecordType());
                if (recordType > 0) {
                    RouterUtil.openAddRecordTagAndRecord(recordType, !toUrlInfo.isToRecordTab(), toUrlInfo.isToDetail());
                } else {
                    RouterUtil.openAddRecordDefault(context);
                }
                break;
            case 124:
                // 商城
                RouterUtil.openYmallTab(0);
                break;
            default:
                break;
        }

        // Reached by every branch that breaks rather than returns, including unknown types; the
        // listener receives the raw toUrl string.
        if (sClickListener != null) {
            sClickListener.dynamicButtonClick(skipModel.getToUrl());
        }
    }

    /**
     * Empty or null JSON is ignored. Otherwise Util.parseJson builds the model and openSkip
     * dispatches it, and a null parse result stops at the dispatcher's null check.
     */
    public static void openSkipFromJson(Context context, String json) {
        if (!TextUtils.isEmpty(json)) {
            openSkip(context, Util.parseJson(json, SkipModel.class));
        }
    }

    /**
     * Same as openSkipFromJson, except a parsed model is stamped with the source first and a null
     * model is dropped here.
     */
    public static void openSkipFromJsonWithFrom(Context context, String json, String from) {
        if (!TextUtils.isEmpty(json)) {
            SkipModel skipModel = Util.parseJson(json, SkipModel.class);
            if (skipModel != null) {
                skipModel.setFrom(from);
                openSkip(context, skipModel);
            }
        }
    }

    /**
     * Delegates with a null source, so the dispatched model carries no from value.
     */
    public static void openSkipFromUrlJson(Context context, String json) {
        openSkipModelFromJsonWithFrom(context, json, null);
    }

    /**
     * Parses with Gson inside a try, so malformed JSON prints a stack trace and opens nothing. A
     * parsed model is stamped with from, which may be null, before openSkip.
     */
    public static void openSkipModelFromJsonWithFrom(Context context, String json, String from) {
        try {
            SkipModel skipModel = new Gson().fromJson(json, SkipModel.class);
            if (null != skipModel) {
                skipModel.setFrom(from);
                openSkip(context, skipModel);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 根据ComponentModel设置按钮的背景、尺寸和文案
     */
    public static <T extends TextView> void applyComponentStyle(ComponentModel componentModel, T textView) {
        // Starts from shape_corner16_with_c8_no_size_bg. For type 1, radius 1 keeps that drawable
        // and sets a 136x32 dp minimum size, and radius 3 uses shape_corner50_with_c8_stroke. Any
        // other radius uses shape_corner20_with_c8_no_size_bg with a 110x40 dp minimum. Types 2
        // and 3 only swap the drawable, and any other type keeps the default.
        if (componentModel != null && textView != null) {
            int resId = R.drawable.shape_corner16_with_c8_no_size_bg;
            switch (componentModel.getType()) {
                case 1:
                    switch (componentModel.getRadius()) {
                        case 1:
                            // Minimum sizes are set only in these type 1 branches and never
                            // cleared, so a reused TextView keeps sizes set by an earlier call.
                            textView.setMinWidth(Util.dpToPixel(textView.getContext(), 136));
                            textView.setMinHeight(Util.dpToPixel(textView.getContext(), 32));
                            break;
                        case 3:
                            resId = R.drawable.shape_corner50_with_c8_stroke;
                            break;
                        default:
                            resId = R.drawable.shape_corner20_with_c8_no_size_bg;
                            textView.setMinWidth(Util.dpToPixel(textView.getContext(), 110));
                            textView.setMinHeight(Util.dpToPixel(textView.getContext(), 40));
                            break;
                    }
                    break;
                case 2:
                    resId = R.drawable.shape_corner20_with_cf76260_bg;
                    break;
                case 3:
                    resId = R.drawable.shape_corner50_with_c8_stroke;
                    break;
            }

            // Existing text is kept when the model's text is empty or null.
            if (!TextUtils.isEmpty(componentModel.getText())) {
                textView.setText(componentModel.getText());
            }

            // The background is applied last on every call, even when only the default drawable
            // was chosen.
            textView.setBackgroundResource(resId);
        }
    }

    /**
     * Maps the personal dynamic tab index from toUrl to a page code. 1 gives 3001, 2 gives 3003,
     * and any other value, including 0 from a missing field, gives 3000.
     */
    private static int toSkipPageCode(int index) {
        int pageCode;
        switch (index) {
            case 1:
                pageCode = 3001;
                break;
            case 2:
                pageCode = 3003;
                break;
            default:
                pageCode = 3000;
                break;
        }
        return pageCode;
    }

}
