/*
 * Routes the app's pages through ARouter. Many static methods build a Postcard for a fixed path,
 * attach extras under the keys the target page reads, and call navigation(): with no context, with
 * a context and a NavigationCallback, or with an Activity and a request code for a result. Another
 * group returns Intents instead, either wrapping a path and Bundle in a RouterJumpInfo or
 * flattening extras into an in-app URI for SchemeFilterActivity. URI routing funnels into
 * openUriInternal. jumpToInfo replays a stored RouterJumpInfo, opening home first when asked.
 * Every static field is a constant, and initRouter must run before any Postcard here is built.
 */
package com.garritro.lib.router;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.insert.InsertUtil;
import com.garritro.biz.home.HomeUtil;
import com.garritro.biz.mall.util.MallUtil;
import com.garritro.biz.pay.PayActivity;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.R;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseRequestData;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.db.table.AlertBoxInfo;
import com.garritro.lib.model.StartImgResponseData;
import com.garritro.lib.model.user.Member;
import com.garritro.lib.router.service.BaseRouterService;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.activity.SchemeFilterActivity;
import com.garritro.lib.ui.fragment.WebViewFragment;
import com.garritro.lib.util.BaseAbTestUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.TokenUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RouterUtil {

    /**
     * Log tag shared by the LogUtil calls in the Intent builders, jumpToInfo and openUriInternal.
     */
    private static final String TAG = "RouterUtil";

    /**
     * Route type codes: openDiscussByType uses ROUTE_TYPE_TWO as a case label, and
     * openToolRankDefault passes ROUTE_TYPE_ONE.
     */
    public static final int ROUTE_TYPE_ONE = 1;
    public static final int ROUTE_TYPE_TWO = 2;

    public static final int TAB_INDEX_ONE = 1;
    public static final int TAB_INDEX_TWO = 2;
    public static final int TAB_INDEX_THREE = 3;
    public static final int SUB_INDEX_TWO = 2;

    /**
     * Sentinel for "not set". openTaskList, openLiveMainWithId and openKnowledgeDetailFull skip
     * withFlags when they get it, and several register shortcuts pass it as the skip_source value.
     */
    public static final int NO_VALUE = -1;
    public static final int ZERO = 0;
    public static final int INDEX_ONE = 1;
    public static final int INDEX_TWO = 2;
    public static final int INDEX_THREE = 3;
    public static final int INDEX_FOUR = 4;
    public static final int INDEX_FIVE = 5;
    public static final int REQUEST_CODE_LOGIN = 1001;
    public static final int REQUEST_CODE_BASE = 1000;
    public static final int PAY_TYPE_FOUR = 4;
    public static final int DEFAULT_ZERO = 0;

    /**
     * Scheme and host are read from the app properties once, during class initialization.
     */
    public static final String APP_SCHEME = Util.getPropertyValue("appscheme");
    public static final String APP_HOST = Util.getPropertyValue("apphost");
    /**
     * Prefix for in-app route URIs, e.g. the path /mine/favorite becomes APP_URI_PREFIX +
     * "/mine/favorite". Static fields initialize in textual order, so this line must stay below
     * APP_SCHEME and APP_HOST, or it would concatenate two nulls into the text "nullnull".
     */
    public static final String APP_URI_PREFIX = APP_SCHEME + APP_HOST;

    /**
     * Packs index and subIndex under the index and subindex keys and pairs them with /home/main in
     * a RouterJumpInfo. SchemeFilterActivity.createJumpInfoIntent turns that into an Intent, so
     * nothing starts until the caller launches it.
     */
    public static Intent getHomeMainIntent(Context context, int index, int subIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);

        bundle.putInt("subindex", subIndex);
        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/home/main", bundle));
    }

    /**
     * Single builder for path-based postcards. It needs ARouter already initialized through
     * initRouter. Building does not navigate: each caller adds extras and then calls one of the
     * navigation overloads.
     */
    public static Postcard newPostcard(String path) {
        return ARouter.getInstance().build(path);
    }

    /**
     * Same accusation page without the optional content. openAccusation omits the content extra
     * when it receives null.
     */
    public static void openAccusationDetail(int type, String id, String uid) {
        openAccusation(type, id, uid, null);
    }

    /**
     * param is sent as the from extra. openQaChatDefault passes DEFAULT_ZERO here.
     */
    public static void openQaChatMain(int param) {
        newPostcard("/qachat/mainchat").withInt("from", param).navigation();
    }

    /**
     * Forwards with action DEFAULT_ZERO and no content. Inside openCouponListPage an Activity
     * context still takes the for-result branch with request code 0, because that branch tests
     * action >= 0.
     */
    public static void openCouponList(Context context, String couponId, int type, int pkgId) {
        openCouponListPage(context, DEFAULT_ZERO, couponId, type, pkgId, null);
    }

    public static void openGestationalWeek(String param) {
        newPostcard("/mine/gestational_week").withString("week_data", param).navigation();
    }

    /**
     * Login detail page with no jump info, phone code or phone, and add_account false. A non-null
     * context navigates with a NeedFinishBeforePageCallback built with true.
     */
    public static void openLoginDetail(Context param) {
        openLoginDetailWithInfo(param, null, null, null, false);
    }

    /**
     * from is stored under the path key and jumpInfo as a Parcelable. Null arguments are put as
     * they are rather than skipped.
     */
    public static void openPasswordLogin(boolean addAccount, String phone, String from, RouterJumpInfo jumpInfo) {
        newPostcard("/reslogin/login_password")
                .withBoolean("add_account", addAccount)
                .withString("phone", phone)
                .withParcelable("jumpinfo", jumpInfo)
                .withString("path", from)
                .navigation();

    }

    /**
     * Trace through openRegisterBase: no context, path or jump info; the second flag becomes the
     * isBindMobile extra, skip_source is NO_VALUE and type is 0.
     */
    public static void openLoginFlow(boolean addAccount, boolean param) {
        openRegisterBase(null, null, null, addAccount, null, param, NO_VALUE, DEFAULT_ZERO);

    }

    /**
     * The model travels twice: whole, as Gson JSON under skipmodel, and its login requirement as a
     * separate string under needlogin. A null param throws NullPointerException at
     * getNeedLoginJsonString, and nothing here catches it.
     */
    public static void openSkipModel(SkipModel param) {
        newPostcard("/skip_model/skip").withString("skipmodel", new Gson().toJson(param))
                .withString("needlogin", param.getNeedLoginJsonString()).navigation();
    }

    /**
     * A URL that handleMallLink accepts is rerouted to the mall jump page, and /web/open is not
     * opened. Any Throwable raised on either path is printed and swallowed, so callers get no
     * failure signal.
     */
    public static void openWebPage(String title, String url, String param) {
        try {
            if (handleMallLink(url)) {
                return;
            }

            newPostcard("/web/open")
                    .withString("title", title)
                    .withString("url", url)
                    .withString("cytss", param)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Jump info for /mine/member_detail with a null bundle; the caller launches the returned
     * Intent.
     */
    public static Intent getMemberDetailIntent(Context context) {
        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/mine/member_detail", null));
    }

    /**
     * The postcard is built inside the try, so a routing failure only prints a stack trace.
     * content is added only when non-null, which lets openAccusationDetail share this path.
     */
    public static void openAccusation(int type, String id, String uid, String content) {
        try {
            Postcard destination = newPostcard("/accusation/detail")
                    .withInt("type", type)
                    .withString("id", id)
                    .withString("uid", uid);
            if (content != null) {
                destination.withString("content", content);
            }
            destination.navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same /qachat/mainchat route as openQaChatMain, plus the text under content.
     */
    public static void openQaChatWithContent(String content, int param) {
        newPostcard("/qachat/mainchat")
                .withInt("from", param)
                .withString("content", content)
                .navigation();
    }

    public static void openCourseAll() {
        try {
            newPostcard("/course/all").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates with needFinish false, which openGiftGive sends as show_gift_give_success. code is
     * the request code for the Activity result.
     */
    public static void openGiftGiveDefault(Activity param, int code, int type, String id, String url, String tag, String logo, String refer, String theme) {
        openGiftGive(param, code, type, id, url, tag, logo, refer, theme, false);
    }

    /**
     * jumpinfo is attached only when param is non-null. phone_code, phone and add_account are
     * always set, even to null. Without a context the page opens plainly; with one, a
     * NeedFinishBeforePageCallback built with true is attached.
     */
    public static void openLoginDetailWithInfo(Context context, RouterJumpInfo param, String phoneCode, String phone, boolean addAccount) {
        Postcard destination = newPostcard("/reslogin/reslogin_detail");
        if (param != null) {
            destination.withParcelable("jumpinfo", param);
        }
        destination.withString("phone_code", phoneCode);
        destination.withString("phone", phone);
        destination.withBoolean("add_account", addAccount);
        if (context == null) {
            destination.navigation();
        } else {
            destination.navigation(context, new NeedFinishBeforePageCallback(context, true));
        }
    }

    /**
     * payment is cast to Serializable before withSerializable. A non-null value of another type
     * throws ClassCastException here, outside any try.
     */
    public static <T> void openPayOrder(int type, int payBizType, int payId, String from, String couponId, T payment) {

        newPostcard("/pay/ori")
                .withInt("pay_biz_type", payBizType)
                .withInt("pay_id", payId)
                .withString("from", from)
                .withString("couponId", couponId)
                .withInt("type", type)
                .withSerializable("content", (Serializable) payment)
                .navigation();
    }

    /**
     * reportUserId is concatenated into the query without encoding, so it must not contain
     * characters that alter the query. openUriByPath then prefixes APP_URI_PREFIX and routes with
     * needFinish false; e.g. id 42 gives APP_URI_PREFIX + "/dialog/report?uid=42".
     */
    public static void openReportDialog(Context context, String reportUserId) {
        try {
            openUriByPath(context, "/dialog/report?uid=" + reportUserId, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * param is cast to Parcelable. A value of another type throws ClassCastException, and nothing
     * here catches it.
     */
    public static <T> void openWhiteNoise(T param) {
        newPostcard("/tool/whitenoice")
                .withParcelable("content", (Parcelable) param)
                .navigation();
    }

    /**
     * valueof is the rich-text body, sent under content.
     */
    public static void openRichText(String title, String valueof) {
        try {
            newPostcard("/web/rich_text").withString("title", title)
                    .withString("content", valueof).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * type goes into the Bundle for /message/list. The Intent only carries the jump info until
     * someone launches it.
     */
    public static Intent getMessageListIntent(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/message/list", bundle));
    }

    /**
     * Replays a Bundle as a navigation. path must be non-empty and start with a slash, or nothing
     * happens. Every key, path and requestCode included, is copied onto the postcard with the
     * typed with* call that matches its runtime class. The checks run in the order shown, so a
     * String is never handled as Serializable. Example: {path=/a/b, requestCode=5, name=x} with an
     * Activity and no callback copies three extras and calls navigation(activity, 5).
     */
    public static void openByBundle(Context context, Bundle param, NavigationCallback callback) {
        // A null bundle, or one without keys, is ignored silently.
        if (param == null || param.keySet() == null || param.keySet().isEmpty()) {
            return;
        }
        String path = param.getString("path");
        if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
            // getInt returns 0 when requestCode is absent, and the > ZERO test below treats 0 as
            // "no result wanted".
            int requestCode = param.getInt("requestCode");

            Postcard item = newPostcard(path);

            for (String key : param.keySet()) {
                Object value = param.get(key);
                if (value instanceof String) {
                    item.withString(key, (String) value);
                } else if (value instanceof Integer) {
                    item.withInt(key, (Integer) value);
                } else if (value instanceof Boolean) {
                    item.withBoolean(key, (Boolean) value);
                } else if (value instanceof Long) {
                    item.withLong(key, (Long) value);
                } else if (value instanceof Float) {
                    item.withFloat(key, (Float) value);
                } else if (value instanceof Double) {
                    item.withDouble(key, (Double) value);
                } else if (value instanceof Parcelable) {
                    item.withParcelable(key, (Parcelable) value);
                } else if (value instanceof Serializable) {
                    item.withSerializable(key, (Serializable) value);
                } else if (value instanceof List<?>) {
                    List<?> collectionValue = (List<?>) value;
                    if (!collectionValue.isEmpty()) {
                        if (collectionValue.get(0) instanceof String) {
                            item.withStringArrayList(key, (ArrayList<String>) value);
                        } else if (collectionValue.get(0) instanceof Integer) {
                            item.withIntegerArrayList(key, (ArrayList<Integer>) value);
                        } else if (collectionValue.get(0) instanceof Parcelable) {
                            item.withParcelableArrayList(key, (ArrayList<? extends Parcelable>) value);
                        }
                    }
                } else {
                    // Any other value goes through withObject, which converts it to JSON through
                    // ARouter's SerializationService.
                    item.withObject(key, value);
                }

            }

            // Dispatch order: a positive requestCode with an Activity asks for a result, with the
            // callback when one is given. Otherwise the context overload runs, with or without the
            // callback. A null context falls back to plain navigation().
            if (context != null) {
                if (requestCode > ZERO && context instanceof Activity) {
                    if (callback != null) {
                        item.navigation((Activity) context, requestCode, callback);
                    } else {
                        item.navigation((Activity) context, requestCode);
                    }
                } else if (callback != null) {
                    item.navigation(context, callback);
                } else {
                    item.navigation(context);
                }
            } else {
                item.navigation();
            }
        }
    }

    public static void openQaDetail(int id, String content) {
        newPostcard("/qachat/detail").withInt("id", id)
                .withString("content", content)
                .navigation();
    }

    /**
     * Both payloads are Serializable extras, under chapterinfo and findcourseres. With a context,
     * isNeedFinish goes to NeedFinishBeforePageCallback; without one, plain navigation runs, which
     * openCourseChapterDetailDefault relies on.
     */
    public static void openCourseChapterDetail(Context context, Serializable chapterInfo, Serializable courseDetail, boolean isNeedFinish) {
        try {
            Postcard destination = newPostcard("/course/chapter_detail").withSerializable("chapterinfo", chapterInfo)
                    .withSerializable("findcourseres", courseDetail);
            if (context == null) {
                destination.navigation();
            } else {
                destination.navigation(context, new NeedFinishBeforePageCallback(context, isNeedFinish));

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Parameters map to keys by position, not by name: content goes to type, type to id, from to
     * uid, mpPath to contenttype, and needFinish to show_gift_give_success. The page is started
     * for a result with code on the given Activity. This catch takes Exception only, so an Error
     * propagates.
     */
    public static void openGiftGive(Activity context, int code, int content, String type, String title, String desc, String img, String from, String mpPath,
                                    boolean needFinish) {
        try {
            LogUtil.i(TAG, "openGiftGive activity[" + context + "]");

            newPostcard("/gift/give").withInt("type", content)
                    .withString("id", type)
                    .withString("title", title)
                    .withString("desc", desc)
                    .withString("img", img)
                    .withString("uid", from)
                    .withString("contenttype", mpPath)
                    .withBoolean("show_gift_give_success", needFinish)
                    .navigation(context, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Login detail with a phone code and phone, no jump info, and add_account false.
     */
    public static void openLoginDetailWithPhone(Context context, String phoneCode, String phone) {
        openLoginDetailWithInfo(context, null, phoneCode, phone, false);
    }

    /**
     * param goes through withObject and is stored as JSON. When the page arrives, the anonymous
     * callback calls Util.finish on the supplied context; the other three callbacks do nothing.
     */
    public static <T> void openPayOrderWithCallback(Context context, T param, boolean isBind) {
        newPostcard("/pay/ori").withObject("content", param)
                .withBoolean("bind", isBind)
                .navigation(context, new NavigationCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        Util.finish(context);
                    }

                    @Override
                    public void onFound(Postcard postcard) {
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                    }

                });
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException outside any try. from is
     * used as the request code.
     */
    public static void openDateCalculator(Context context, int from) {
        newPostcard("/reslogin/date_calculator").navigation((Activity) context, from);
    }

    /**
     * recordId is sent under the count key.
     */
    public static void openSlotMachine(long recordId, String refer) {
        newPostcard("/slotmachine/main").withLong("count", recordId)
                .withString("refer", refer)
                .navigation();
    }

    /**
     * buildWebBundle maps the arguments to keys: param to id, order to order (only when
     * non-empty), from to newpayapi, payId to pay_biz_type, type to with_bottom_btn, and index to
     * from. It also adds fixed back-button, close and title-style flags.
     */
    public static void openPayWeb(int param, String title, String url, String order, boolean from, int payId, boolean type, String index) {
        newPostcard("/pay/web")
                .with(buildWebBundle(param, title, url, order, from, payId, type, index))
                .navigation();
    }

    /**
     * param goes under index for /ymall/bean_detail.
     */
    public static Intent getBeanDetailIntent(Context context, int param) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", param);
        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/ymall/bean_detail", bundle));
    }

    /**
     * photoList and currentIndex travel as content and index, and the result comes back to
     * activity with requestCode.
     */
    public static <T extends Parcelable> void openPhotoNote(Activity activity, int requestCode, ArrayList<T> photoList, int currentIndex) {
        newPostcard("/photo/add_note").withParcelableArrayList("content", photoList)
                .withInt("index", currentIndex)
                .navigation(activity, requestCode);
    }

    public static void openQaSendMsg(String msg) {
        newPostcard("/qachat/sendmsg").withString("content", msg).navigation();
    }

    /**
     * A null context makes openCourseChapterDetail use plain navigation, so the false finish flag
     * is never read.
     */
    public static void openCourseChapterDetailDefault(Serializable chapterInfo, Serializable courseDetail) {
        openCourseChapterDetail(null, chapterInfo, courseDetail, false);
    }

    public static void openGiftList(String logo) {
        try {
            newPostcard("/gift/list").withString("uid", logo).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Login detail without a context, so navigation is plain and no finish callback is attached.
     */
    public static void openLoginDetailNoContext(String phoneCode, String phone) {
        openLoginDetailWithInfo(null, null, phoneCode, phone, false);
    }

    /**
     * Same /pay/ori payload as openPayOrderWithCallback, but with no context and no callback that
     * finishes the caller.
     */
    public static <T> void openPayOrderNoContext(T param, boolean thirdParty) {
        newPostcard("/pay/ori").withObject("content", param)
                .withBoolean("bind", thirdParty)
                .navigation();
    }

    /**
     * Chain: openLoginWithInfo(null), openLoginPageSimple, openLoginWithCallback, then
     * openReloginDetailWithCallback. It ends on /reslogin/reslogin_detail with islogin true,
     * add_account true, no context and plain navigation.
     */
    public static void openLoginDefault() {
        openLoginWithInfo(null);

    }

    /**
     * thirdPartyType is sent as the kid extra.
     */
    public static void openSpecialDetail(int thirdPartyType) {
        try {
            newPostcard("/discovery/special_detail").withInt("kid", thirdPartyType).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openWeex(String url) {
        try {
            newPostcard("/weex/open").withString("url", url).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike openPayOrder, this Intent has no type or content extras; only these four values go
     * into the Bundle behind /pay/ori.
     */
    public static Intent getPayOrderIntent(Context context, int payBizType, int payId, String from, String couponId) {
        Bundle bundle = new Bundle();

        bundle.putInt("pay_biz_type", payBizType);
        bundle.putInt("pay_id", payId);
        bundle.putString("from", from);
        bundle.putString("couponId", couponId);

        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/pay/ori", bundle));
    }

    /**
     * isAdd is sent as the type boolean. The Activity cast and the navigation share the try, so a
     * non-Activity context is printed and ignored.
     */
    public static void openAddMedicine(Context context, boolean isAdd, int code) {
        try {
            newPostcard("/record/addmedicine").withBoolean("type", isAdd)
                    .navigation((Activity) context, code);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared music opener with the children's-song path: style becomes play_mode, type1 becomes
     * resource_id, and flag becomes id.
     */
    public static void openChildrenSongPlayer(int type, int style, String type1, String flag) {
        openMusicPage("/music/player_childrensong", type, style, type1, flag);

    }

    /**
     * Forwards with refRouterTask false, so task_for_redo is false.
     */
    public static void openChapterTaskResultDefault(boolean isPass, String result, Serializable taskQuestionList, Serializable chapterInfo, Serializable findCourseRes,
                                                    Serializable tseTtask) {
        openChapterTaskResult(isPass, result, taskQuestionList, chapterInfo, findCourseRes, false, tseTtask);

    }

    /**
     * buildGoodsBundle supplies title, url, goodsId, an optional order and fixed display flags,
     * and with(bundle) hands them all to the postcard in one step.
     */
    public static void openGoodsDetail(int id, String title, String url, String province) {
        newPostcard("/ymall/goods_detail").with(buildGoodsBundle(id, title, url, province)).navigation();

    }

    /**
     * add_account is fixed to true. openVideoLoginNoFlag opens the same route without that extra.
     */
    public static void openVideoLogin(Context context, boolean isNeedFinish) {
        newPostcard("/reslogin/video").withBoolean("add_account", true).navigation(context,
                new NeedFinishBeforePageCallback(context, isNeedFinish));
    }

    public static void openPermissionSetting() {
        newPostcard("/setting/permission").navigation();

    }

    /**
     * Adds isAuthorized false and forwards to openLoginWithFlags.
     */
    public static void openLoginPageWithJump(Context context, String path, RouterJumpInfo jumpInfo, boolean forceRelogin, boolean showLoginSuccess, int type, String callback, boolean addAccount) {
        openLoginWithFlags(context, path, jumpInfo, forceRelogin, showLoginSuccess, type, callback, addAccount, false);

    }

    public static void openSpecialList() {
        try {
            newPostcard("/discovery/special_list").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * context is cast to Activity and the page is started for a result with code. province travels
     * as goodsOrder.
     */
    public static void openYouzanLoad(Context context, String title, String url, String province, int code) {
        newPostcard("/youzan/load").withString("title", title)
                .withString("url", url)
                .withString("goodsOrder", province)
                .navigation((Activity) context, code);
    }

    /**
     * Explicit Intent for PayActivity that bypasses the router, with config under content.
     */
    public static Intent getPayActivityIntent(Context context, String config) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("content", config);
        return intent;
    }

    /**
     * Traces to openAddRecord(from, 0, false, 0): type 0, not from the record tab, request code 0.
     * from must be an Activity.
     */
    public static void openAddRecordDefault(Context from) {
        openAddRecord(from, ZERO, false, DEFAULT_ZERO);

    }

    /**
     * A user id of 0 from BaseRequestData counts as not logged in. In that case the login page
     * opens through openLoginPageWithFlag(null, true) and the editor does not. content and title
     * go through withObject; title lands under topicSnapInfo and addition under statistickey.
     */
    public static <T, E> void openCommentEdit(Activity activity, int code, String modelCode, String id,
                                              T content, E title, String addition) {
        if (BaseRequestData.getInstance().getUserId() == 0) {
            openLoginPageWithFlag(null, true);
            return;
        }

        newPostcard("/comment/edit").withString("id", id)
                .withString("modelcode", modelCode)
                .withObject("content", content)
                .withObject("topicSnapInfo", title)
                .withString("statistickey", addition)
                .navigation(activity, code);
    }

    /**
     * refRouterTask is sent as task_for_redo and testAnswer as testanswer. The other Serializable
     * payloads keep the chapter keys used by openCourseChapterDetail.
     */
    public static void openChapterTaskResult(boolean isPass, String result, Serializable taskQuestionList, Serializable chapterInfo, Serializable findCourseRes,
                                             boolean refRouterTask, Serializable testAnswer) {
        try {
            newPostcard("/course/chapter/task/result").withBoolean("ispass", isPass)
                    .withString("task_result", result)
                    .withSerializable("task_question_list", taskQuestionList)
                    .withSerializable("chapterinfo", chapterInfo)
                    .withSerializable("findcourseres", findCourseRes)
                    .withSerializable("testanswer", testAnswer)
                    .withBoolean("task_for_redo", refRouterTask)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openConsultHealth(int thirdPartyType) {
        newPostcard("/consult/healthconsultation").withInt("type", thirdPartyType).navigation();
    }

    /**
     * Home at index 0 and subindex 0, with no vip-zone tag.
     */
    public static void openHomeMain(Context context) {
        openHomeMainWithIndex(context, ZERO, ZERO);
    }

    /**
     * type1 is sent as resource_id. Navigation uses the given context with no callback.
     */
    public static void openMusicPlaylist(Context context, int type, String type1, String id, Serializable content) {
        newPostcard("/music/playlist").withInt("type", type)
                .withString("resource_id", type1)
                .withString("id", id)
                .withSerializable("content", content).navigation(context);

    }

    /**
     * Supplies RegisterLoginEvent.TYPE_NONE as the skip_source value for openReloginDetail.
     */
    public static void openLoginWithFlags(Context context, String path, RouterJumpInfo jumpInfo, boolean forceRelogin, boolean showLoginSuccess, int type, String callback, boolean addAccount, boolean isAuthorized) {
        openReloginDetail(context, path, jumpInfo, forceRelogin, showLoginSuccess, type, callback, addAccount, isAuthorized, RegisterLoginEvent.TYPE_NONE);

    }

    public static void openSplashDefault() {
        openSplashScreen(false);

    }

    /**
     * Walks list in order. For each entry it reads the skipmodel query parameter from APP_SCHEME +
     * APP_HOST + entry. If TokenUtil.parseTokenSkipModel accepts it, the method returns true at
     * once and later entries are not opened; otherwise the entry is opened with openUriString.
     * Example: [/a, /b?skipmodel=X] opens /a, then returns true when X is accepted, leaving /b
     * unopened. A list with count zero returns false.
     */
    public static boolean handleSkipUrls(List<String> list) {
        if (Util.getCount(list) > ZERO) {
            for (String skip : list) {
                String modelJsonStr = Util.getUrlParameter(APP_SCHEME + APP_HOST + skip, "skipmodel");
                if ((TokenUtil.parseTokenSkipModel(modelJsonStr))) {
                    return true;
                }
                openUriString(skip);
            }
        }
        return false;

    }

    /**
     * Shared builder for the photo preview route. selected_photo is set only when the list has
     * items, cur_path only when non-empty, and type=true only when info is false. Callers add
     * their own extras and navigate.
     */
    private static Postcard buildPhotoPreview(ArrayList<PosPhotoBean> list, String curPath, boolean info) {
        Postcard destination = newPostcard("/photo/preview");
        if (Util.getCount(list) > ZERO) {
            destination.withParcelableArrayList("selected_photo", list);
        }
        if (!TextUtils.isEmpty(curPath)) {
            destination.withString("cur_path", curPath);
        }
        if (!info) {
            destination.withBoolean("type", true);
        }

        return destination;
    }

    /**
     * requestCode is the Activity request code; type stays 0 and the record-tab flag false.
     */
    public static void openAddRecordWithCode(Context context, int requestCode) {
        openAddRecord(context, ZERO, false, requestCode);

    }

    /**
     * Same edit flow with a null topic snapshot.
     */
    public static <T> void openCommentEditWithoutExtra(Activity activity, int code, String modelCode, String uid, T content, String addition) {
        openCommentEdit(activity, code, modelCode, uid, content, null, addition);
    }


    /**
     * courseDetail goes under findcourseres and chapterInfo under chapterinfo, matching the keys
     * of the other chapter pages.
     */
    public static void openRetestTask(int id, Serializable taskQuestionList, Serializable courseDetail, Serializable chapterInfo) {
        try {
            newPostcard("/course/chapter/task/retest")
                    .withInt("id", id)
                    .withSerializable("task_question_list", taskQuestionList)
                    .withSerializable("chapterinfo", chapterInfo)
                    .withSerializable("findcourseres", courseDetail)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openGrowDetail(String title, String url, String content, String image) {
        newPostcard("/mine/grow_detail").withString("title", title)
                .withString("url", url)
                .withString("content", content)
                .withString("image", image)
                .navigation();
    }

    /**
     * Delegates to openHomeMainTab with a null vip-zone tag.
     */
    public static void openHomeMainWithIndex(Context context, int index, int subIndex) {
        openHomeMainTab(context, index, subIndex, null);

    }

    public static void openPrePackage() {
        try {
            newPostcard("/predeliverypackage/main").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * path and jumpinfo are attached only when present; the rest are always set. forceRelogin goes
     * to islogin, showLoginSuccess to istokenexpired, callback to msg, isAuthorized to
     * skipfastlogin, and eventPosition to skip_source. A non-null context navigates with a
     * NeedFinishBeforePageCallback built with true.
     */
    public static void openReloginDetail(Context context, String path, RouterJumpInfo jumpInfo, boolean forceRelogin, boolean showLoginSuccess, int type, String callback, boolean addAccount, boolean isAuthorized, int eventPosition) {
        Postcard destination = newPostcard("/reslogin/reslogin_detail");
        if (!TextUtils.isEmpty(path)) {
            destination.withString("path", path);
        }
        if (jumpInfo != null) {
            destination.withParcelable("jumpinfo", jumpInfo);
        }
        destination.withBoolean("islogin", forceRelogin);
        destination.withBoolean("istokenexpired", showLoginSuccess);
        destination.withInt("type", type);
        destination.withString("msg", callback);
        destination.withBoolean("add_account", addAccount);
        destination.withBoolean("skipfastlogin", isAuthorized);
        destination.withInt("skip_source", eventPosition);
        if (context == null) {
            destination.navigation();
        } else {
            destination.navigation(context, new NeedFinishBeforePageCallback(context, true));
        }
    }

    /**
     * fromJPush is sent as is_from_background.
     */
    public static void openSplashScreen(boolean fromJPush) {
        try {
            newPostcard("/splash/splash").withBoolean("is_from_background", fromJPush).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills an existing postcard without navigating: phone goes to mobile, phoneCode to code, and
     * phone1 to verification_code.
     */
    public static void fillVerifyParams(Postcard item, String phone, String phoneCode, String phone1) {
        item.withString("mobile", phone);
        item.withString("code", phoneCode);
        item.withString("verification_code", phone1);

    }

    /**
     * Reads the raw route string from a fixed intent extra key. Concatenating with "" turns a
     * missing extra into the text "null", not an empty string. "" is returned only when something
     * throws, such as a null activity.
     */
    public static String getRouteParam(Activity activity) {
        try {
            return "" + activity.getIntent().getStringExtra("NTeRQWvye18AkPd6G");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * requestCode is forwarded as the type argument, and sorect as is_from_record_tab. The actual
     * request code used is ZERO.
     */
    public static void openAddRecordTab(Context addingReord, int requestCode, boolean sorect) {
        openAddRecord(addingReord, requestCode, sorect, ZERO);

    }

    /**
     * content wins over addition, and when both are empty no content extra is set. context must be
     * an Activity, and from is the request code.
     */
    public static void openCommonSymptom(Context context, String content, String addition, int from) {
        try {
            Postcard destination = newPostcard("/record/commonsymptom");
            if (!TextUtils.isEmpty(content)) {
                destination.withString("content", content);
            } else if (!TextUtils.isEmpty(addition)) {
                destination.withString("content", addition);
            }
            destination.navigation((Activity) context, from);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openCourseDetail(int id, String tag) {
        try {
            newPostcard("/course/detail").withInt("id", id)
                    .withString("refer", tag)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openHistory() {
        newPostcard("/history/main").navigation();
    }

    /**
     * The finish flag for NeedFinishBeforePageCallback is the negation of
     * HomeUtil.isHomeExist(context), evaluated before navigating.
     */
    public static void openHomeMainTab(Context context, int index, int subIndex, String tag) {
        try {
            newPostcard("/home/main")
                    .withInt("index", index)
                    .withInt("subindex", subIndex)
                    .withString("select_vip_zone_tag", tag)
                    .navigation(context, new NeedFinishBeforePageCallback(context, !HomeUtil.isHomeExist(context)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openPregnantBabyChange() {
        try {
            newPostcard("/pregnantbabychange/main").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Argument slots shift on the way down: isAuthorized fills openReloginDetailWithCallback's
     * isTouristLogin slot (is_tourist_login), and that method's own isAuthorized slot receives
     * false, so skipfastlogin is false.
     */
    public static void openLoginWithCallback(Context context, String path, RouterJumpInfo jumpInfo, boolean forceRelogin, boolean showLoginSuccess, int type, String callback, boolean addAccount, boolean isAuthorized,
                                             NavigationCallback cb) {
        openReloginDetailWithCallback(context, path, jumpInfo, forceRelogin, showLoginSuccess, type, callback, addAccount, isAuthorized, false, cb);

    }

    public static void openSplashAdTest() {
        newPostcard("/splash_ad/test").navigation();

    }

    /**
     * Fills an existing postcard without navigating. jumpinfo is set only when non-null. mLogoUrl
     * is written under nickname and mNickname under nickimage; the rest use their matching
     * third_party keys and add_account.
     */
    public static void fillThirdPartyParams(Postcard item, boolean isThirdParty, String thirdPartyUid, int thirdPartyType, String thirdPartyToken, String mLogoUrl, String mNickname,
                                            String mUnionId, boolean addAccount, RouterJumpInfo jumpInfo) {
        if (jumpInfo != null) {
            item.withParcelable("jumpinfo", jumpInfo);
        }
        item.withBoolean("is_third_party", isThirdParty);
        item.withString("third_party_uid", thirdPartyUid);
        item.withInt("third_party_type", thirdPartyType);
        item.withString("third_party_token", thirdPartyToken);
        item.withString("nickname", mLogoUrl);
        item.withString("nickimage", mNickname);
        item.withString("third_party_unionid", mUnionId);
        item.withBoolean("add_account", addAccount);

    }

    /**
     * Parses the stored route string as a Uri and splits its query with ARouter's TextUtils helper
     * into a name-to-value map. Returns null when the extra is missing or empty, or when reading
     * it throws.
     */
    public static Map<String, String> getRouteQueryMap(Activity activity) {

        try {
            String query = activity.getIntent().getStringExtra("NTeRQWvye18AkPd6G");
            if (!TextUtils.isEmpty(query)) {
                return com.alibaba.android.arouter.utils.TextUtils.splitQueryParameters(Uri.parse(query));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Shared by the add-record shortcuts. context must be an Activity and code is the request
     * code. Any failure, including a bad cast, is printed and swallowed.
     */
    public static void openAddRecord(Context context, int type, boolean isQuickRecord, int code) {
        try {
            newPostcard("/record/addrecord").withInt("type", type)
                    .withBoolean("is_from_record_tab", isQuickRecord)
                    .navigation((Activity) context, code);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openHomeCommunication() {
        newPostcard("/home/communication")
                .navigation();

    }

    public static void openCourseNoteList(int courseId) {
        try {
            newPostcard("/course/note/completelist")
                    .withInt("id", courseId)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openHistoryByType(int index) {
        // index is sent as the type extra of the history page.
        newPostcard("/history/main").withInt("type", index).navigation();
    }

    /**
     * Home with the addrecord flag. Finishing follows the same !HomeUtil.isHomeExist(context) rule
     * as openHomeMainTab.
     */
    public static void openHomeMainRecord(Context context, boolean record) {
        try {
            newPostcard("/home/main").withBoolean("addrecord", record)
                    .navigation(context, new NeedFinishBeforePageCallback(context, !HomeUtil.isHomeExist(context)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openPregnantMotherChange(boolean isclicktag) {
        try {
            newPostcard("/pregnantmotherchange/main").withBoolean("isclicktag", isclicktag).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike openReloginDetail, jumpinfo is always written, null included, and no skip_source is
     * set. The callback overload runs only when both context and navCallback are non-null;
     * otherwise plain navigation() runs and navCallback is never invoked.
     */
    public static void openReloginDetailWithCallback(Context context, String path, RouterJumpInfo jumpInfo, boolean forceRelogin, boolean showLoginSuccess, int type, String callback, boolean addAccount, boolean isTouristLogin,
                                                     boolean isAuthorized, NavigationCallback navCallback) {
        Postcard destination = newPostcard("/reslogin/reslogin_detail");
        if (!TextUtils.isEmpty(path)) {
            destination.withString("path", path);
        }
        destination.withParcelable("jumpinfo", jumpInfo);
        destination.withBoolean("islogin", forceRelogin);
        destination.withBoolean("istokenexpired", showLoginSuccess);
        destination.withBoolean("skipfastlogin", isAuthorized);
        destination.withInt("type", type);
        destination.withString("msg", callback);
        destination.withBoolean("is_tourist_login", isTouristLogin);
        destination.withBoolean("add_account", addAccount);
        if (context == null || navCallback == null) {
            destination.navigation();
        } else {
            destination.navigation(context, navCallback);
        }
    }

    public static void openAntenatalStoryDetail(int id) {
        newPostcard("/antenatal_story/detail").withInt("id", id).navigation();
    }

    public static Intent resolveRouteIntent(Context context, Intent intent) {
        if (intent != null) {
            ComponentName cmp = intent.getComponent();
            if (cmp != null && !TextUtils.isEmpty(cmp.getClassName())) {

                String className = cmp.getClassName();
                try {
                    Class<?> clazz = Class.forName(className);
                    Route route = clazz.getAnnotation(Route.class);
                    if (route != null && !TextUtils.isEmpty(route.path()) && !"/skip_model/skip".equals(route.path())) {
                        // setClass changes the incoming intent, but the value returned below is a
                        // new intent from createUriIntent.
                        intent.setClass(context, SchemeFilterActivity.class);
                        Uri.Builder builder = new Uri.Builder();
                        builder.encodedPath(APP_URI_PREFIX + route.path());

                        Bundle bundle = intent.getExtras();
                        if (bundle != null) {
                            Set<String> keys = bundle.keySet();
                            if (keys != null && keys.size() > 0) {
                                for (String key : keys) {
                                    Object value = bundle.get(key);
                                    builder.appendQueryParameter(key, null == value ? "" : value.toString());
                                }
                            }
                        }

                        intent = SchemeFilterActivity.createUriIntent(context, builder.toString());

                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return intent;

    }

    /**
     * The path carries no scheme or host prefix; e.g. recipeId 12 gives the URI string
     * /recipe/detail?id=12 for createUriIntent.
     */
    public static Intent getRecipeDetailIntent(Context context, int recipeId) {
        LogUtil.i(TAG, "getRecipesPagerLaunchIntent id[" + recipeId + "]");
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("/recipe/detail");
        builder.appendQueryParameter("id", recipeId + "");
        return SchemeFilterActivity.createUriIntent(context, builder.toString());

    }

    /**
     * Uses request code DEFAULT_ZERO, so context must be an Activity; a bad cast is caught and
     * printed.
     */
    public static void openAddRecordWithTime(Context context, long timestamp) {
        try {
            newPostcard("/record/addrecord")
                    .withLong("add_record_time", timestamp)
                    .withBoolean("is_from_record_tab", false)
                    .navigation((Activity) context, DEFAULT_ZERO);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * param is turned into JSON with Util.getJson and sent under buyinfo.
     */
    public static void openPayPrepare(Object param) {
        newPostcard("/pay/prepare")
                .withString("buyinfo", Util.getJson(param)).navigation();
    }

    public static void openCourseQuit(int courseId, int chapterId) {
        try {
            newPostcard("/course/quit").withInt("id", courseId)
                    .withInt("lastfinishchapterid", chapterId)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The list goes through withObject as JSON, not as a Parcelable list. The list flag lands
     * under is_selected_date.
     */
    public static <T extends Parcelable> void openOneSecondPlay(List<T> param, boolean list) {

        newPostcard("/onesecond/play_old").withObject("content", param).withBoolean("is_selected_date", list).navigation();
    }

    /**
     * Unlike openHomeMainTab, the caller's callback replaces the finish callback.
     * openHomeMainCallbackOnly and jumpToInfo use this overload.
     */
    public static void openHomeMainWithCallback(Context context, int index, int subIndex, String tag, NavigationCallback callback) {
        try {
            newPostcard("/home/main")
                    .withInt("index", index)
                    .withInt("subindex", subIndex)
                    .withString("select_vip_zone_tag", tag)
                    .navigation(context, callback);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openPregnantMotherChangeWithTags(boolean isclicktag, String tagWeek, String tagMonth, String prematuremonth, String tagKey) {
        try {
            newPostcard("/pregnantmotherchange/main")
                    .withBoolean("isclicktag", isclicktag)
                    .withString("week", tagWeek)
                    .withString("month", tagMonth)
                    .withString("prematuremonth", prematuremonth)
                    .withString("tagKey", tagKey)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Forced relogin (islogin true) without the token-expired flag: type 0, no message, no path
     * and no jump info.
     */
    public static void openLoginPageWithFlag(Context context, boolean addAccount) {
        openLoginPageWithJump(context, null, null, true, false, 0, null, addAccount);

    }

    /**
     * A null context makes openRecommendListPage use plain navigation, so the request code
     * argument is not used.
     */
    public static void openRecommendListDefault() {
        openRecommendListPage(null, false, null, DEFAULT_ZERO);

    }

    /**
     * Flattens a Bundle into a URI. The path value is prefixed with APP_URI_PREFIX, and every key,
     * path included, is appended as a query parameter through toString(). Example:
     * {path=/lecture/intro, id=7} gives APP_URI_PREFIX + "/lecture/intro" with the query
     * parameters path and id in bundle key order. A null bundle or empty path leaves the builder
     * empty, and an Intent for that empty URI string is still returned.
     */
    public static Intent getSchemeIntentFromBundle(Context context, Bundle bundle) {

        Uri.Builder builder = new Uri.Builder();
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("path"))) {
            builder.encodedPath(APP_URI_PREFIX + bundle.getString("path"));

            Set<String> keys = bundle.keySet();
            if (keys != null && keys.size() > 0) {
                for (String key : keys) {
                    Object value = bundle.get(key);
                    builder.appendQueryParameter(key, null == value ? "" : value.toString());
                }
            }
        }
        return SchemeFilterActivity.createUriIntent(context, builder.toString());

    }

    /**
     * Returns the refer value from the route query, or null when the map is null, empty or has no
     * refer entry.
     */
    public static String getReferFromIntent(Activity activity) {

        String refer = null;
        Map<String, String> map = getRouteQueryMap(activity);
        if (map != null && !map.isEmpty()) {
            LogUtil.debug("map : " + map);
            refer = map.get("refer");
        }
        return refer;

    }

    public static void openAddRecordContent(Serializable param, boolean from) {
        try {
            newPostcard("/record/addrecord")
                    .withBoolean("is_from_record_tab", from)
                    .withSerializable("content", param).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Rating page with empty evaluateid and data.
     */
    public static void openConsultRating(String member) {
        openConsultCommitRating(member, "", "");

    }

    public static void openCourseSearch(String type) {
        try {
            newPostcard("/search/course").withString("keyword", type).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Previews one photo built from id and path. info is true, so the type extra is not set; url
     * is attached as additional_info and id also as its own extra.
     */
    public static void openPhotoPreviewById(int id, String path, String url) {

        ArrayList<PosPhotoBean> selectPhotoList = new ArrayList<>();
        selectPhotoList.add(new PosPhotoBean(0, id, path, null));
        Postcard destination = buildPhotoPreview(selectPhotoList, path, true);
        destination.withString("additional_info", url).withInt("id", id)
                .navigation();
    }

    public static void openHomeMainCallbackOnly(Context context, NavigationCallback param) {
        openHomeMainWithCallback(context, DEFAULT_ZERO, DEFAULT_ZERO, null, param);

    }

    public static void openRecipePregnantList() {
        newPostcard("/recipe/pregnantlist").navigation();
    }

    /**
     * Forced relogin with refer passed as skip_source; path, jump info and message are null.
     */
    public static void openReloginDetailFlags(Context context, boolean addAccount, boolean isAuthorized, int refer) {
        openReloginDetail(context, null, null, true, false, 0, null, addAccount, isAuthorized, refer);

    }

    public static void openRecommendListWithContent(Context context, Serializable param, int tabType) {
        openRecommendListPage(context, true, param, tabType);

    }

    public static void openBindPhone() {
        newPostcard("/mine/bind_phone").withBoolean("is_bind", false).navigation();
    }

    /**
     * Uri counterpart of newPostcard, used by openUriInternal and getFragmentFromUri.
     */
    private static Postcard buildPostcard(Uri uri) {
        return ARouter.getInstance().build(uri);
    }

    public static void openAddRecordTip() {
        try {
            newPostcard("/record/addrecord")
                    .withBoolean("is_from_record_tip", true)
                    .withBoolean("is_from_record_tab", true).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * param goes under id, path under evaluateid, and group under data.
     */
    public static void openConsultCommitRating(String param, String path, String group) {
        try {
            newPostcard("/consult/commit_rating").withString("id", param)
                    .withString("evaluateid", path)
                    .withString("data", group).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openTopicCreate() {
        try {
            newPostcard("/topic/create").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps curPath in a one-item list. openPhotoPreviewWithList turns it into a PosPhotoBean and
     * opens the preview for a result.
     */
    public static void openSinglePhotoSelect(Activity activity, int requestCode, String curPath, boolean info) {
        ArrayList<String> selectPhotoList = new ArrayList<>();
        selectPhotoList.add(curPath);
        openPhotoPreviewWithList(activity, requestCode, selectPhotoList, curPath, info);

    }

    public static void openYouzanUrl(String url) {
        newPostcard("/youzan/load").withString("url", url).withBoolean("type", true).navigation();
    }

    public static void openPrenatalExamDetail(int id, CommentListResponseData.CommentInfo response) {
        newPostcard("/antenatal/prenatal_exam_ination").withInt("id", id).withSerializable("data", response).navigation();
    }

    /**
     * Forced relogin with add_account true and jumpInfo forwarded; no context, so navigation is
     * plain.
     */
    public static void openLoginWithInfo(RouterJumpInfo jumpInfo) {
        openLoginPageSimple(null, jumpInfo, true, false, 0, null, true);
    }

    /**
     * When BaseApplication.isAuditSwitchOn() returns true, nothing is opened. A non-null context
     * is cast to Activity and the page is started for a result with code; the cast sits inside the
     * try, so a non-Activity context is printed and swallowed.
     */
    public static void openRecommendListPage(Context context, boolean param, Serializable content, int code) {
        try {
            if (BaseApplication.isAuditSwitchOn()) {
                return;
            }

            Postcard destination = newPostcard("/follow/recommend_list").
                    withBoolean("isguide", param)
                    .withSerializable("content", content);
            if (context == null) {
                destination.navigation();
            } else {
                destination.navigation((Activity) context, code);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openAddRecordAt(int index, long timestamp, boolean f) {
        try {
            newPostcard("/record/addrecord").withInt("type", index)
                    .withBoolean("is_from_record_tab", f)
                    .withLong("add_record_time", timestamp).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openConsultActivate() {
        try {
            newPostcard("/consult/activate").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openDailyList(String param) {
        try {
            newPostcard("/daily/list").withString("title", param).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * type is passed as curPath and isLocalImage as info. The page is started for a result on
     * from.
     */
    public static void openPhotoPreview(Activity from, int requestCode, String type, boolean isLocalImage, ArrayList<PosPhotoBean> selectPhotoList) {
        buildPhotoPreview(selectPhotoList, type, isLocalImage).navigation(from, requestCode);

    }

    /**
     * Same media picker with isPublish false.
     */
    public static void openMediaSelect(Activity activity, int param, int preview, boolean multiFlag) {
        openMediaSelectWithPublish(activity, param, preview, multiFlag, false);

    }

    public static void openPrenatalExamByTime(long param) {
        newPostcard("/antenatal/prenatal_exam_ination").withLong("timestamp", param).navigation();
    }

    /**
     * Forced relogin with add_account true, skipfastlogin false, and code as skip_source, with no
     * context.
     */
    public static void openReloginWithCode(RouterJumpInfo jumpInfo, int code) {
        openReloginDetail(null, null, jumpInfo, true, false, 0, null, true, false, code);

    }

    public static void openTalents() {
        try {
            newPostcard("/discovery/talents").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain navigation of a path. Returns what ARouter returns (for example a fragment or provider
     * instance), or null when it throws.
     */
    private static Object navigateForResult(String path) {

        try {
            return newPostcard(path).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * added_tag is set only when isTagged, and added goes under the Action key.
     */
    public static void openAddRecordTagged(int index, boolean isTagged, boolean added) {
        try {
            Postcard destination = newPostcard("/record/addrecord").withInt("type", index);
            if (isTagged) {
                destination.withBoolean("added_tag", true);
            }
            destination.withBoolean("Action", added).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openConsultAppraise(String id, boolean content) {
        try {
            newPostcard("/consult/appraise").withString("id", id)
                    .withBoolean("isappraised", content).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openDailyPush() {
        newPostcard("/home/dailypush").navigation();
    }

    /**
     * Each path becomes a PosPhotoBean. A list with count zero gives an empty list, which
     * buildPhotoPreview then leaves out of the extras.
     */
    public static void openPhotoPreviewWithList(Activity param1, int requestCode, List<String> selectedPhoto, String type, boolean photoType) {
        ArrayList<PosPhotoBean> bizlist = new ArrayList<>();
        if (Util.getCount(selectedPhoto) > ZERO) {
            for (String path : selectedPhoto) {
                PosPhotoBean bean = new PosPhotoBean(path);
                bizlist.add(bean);

            }
        }
        openPhotoPreview(param1, requestCode, type, photoType, bizlist);

    }

    /**
     * param is media_type and preview is the request code. multiFlag is sent as is_publish and
     * isPublish as type.
     */
    public static void openMediaSelectWithPublish(Activity activity, int param, int preview, boolean multiFlag, boolean isPublish) {
        newPostcard("/media/select")
                .withInt("media_type", param)
                .withBoolean("is_publish", multiFlag)
                .withBoolean("type", isPublish)
                .navigation(activity, preview);
    }

    public static void openPrenatalExamList() {
        newPostcard("/antenatal/prenatal_exam_list").navigation();

    }

    /**
     * No context or callback, forced relogin, not a tourist login. The showLoginSuccess argument
     * is what sets skipfastlogin.
     */
    public static void openReloginWithFlags(RouterJumpInfo jumpInfo, boolean addAccount, boolean showLoginSuccess) {
        openReloginDetailWithCallback(null, null, jumpInfo, true, false, 0, null, addAccount, false, showLoginSuccess, null);

    }

    public static void openAchievementDetailDefault() {
        openAchievementDetail("");
    }

    /**
     * e.g. id 5 gives the URI string /ymall/sign_detail?id=5.
     */
    public static Intent getSignDetailIntent(Context context, int id) {
        LogUtil.i(TAG, "getSignActivityUri id[" + id + "]");
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("/ymall/sign_detail");
        builder.appendQueryParameter("id", id + "");
        return SchemeFilterActivity.createUriIntent(context, builder.toString());

    }

    /**
     * is_from_record_tab always takes isTaggedRecord, while added_tag appears only when isAddedTag
     * is true.
     */
    public static void openAddRecordTagAndRecord(int type, boolean isTaggedRecord, boolean isAddedTag) {
        try {
            Postcard item = newPostcard("/record/addrecord");
            item.withInt("type", type).withBoolean("is_from_record_tab", isTaggedRecord);
            if (isAddedTag) {
                item.withBoolean("added_tag", true);
            }
            item.navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openRatingDetail(String id) {
        try {
            newPostcard("/consult/rating_detail").withString("id", id).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openSignList(String param) {
        try {
            newPostcard("/ymall/signlist").withString("refer", param).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Previews one path with info false, so type=true is set.
     */
    public static void openPhotoPreviewSingle(String curPath) {
        openPhotoPreviewForString(curPath, false);

    }

    /**
     * index is used as the request code, and requestCode is sent as the index extra.
     */
    public static void openMediaPreview(Activity activity, int mediaType, int index, String url, int requestCode) {
        newPostcard("/media/preview")
                .withInt("media_type", mediaType)
                .withString("content", url)
                .withInt("index", requestCode)
                .navigation(activity, index);
    }

    public static void openAddPrenatalExamRecord(String from) {
        newPostcard("/antenatal/add_prenatal_exam_record").withString("path", from).navigation();
    }

    /**
     * The caller's bundle is applied first, so the flags set after it override same-named keys.
     * isAuthorized lands in add_account and addAccount in skipfastlogin. A null bundle falls back
     * to openReloginWithFlags, which maps the two arguments the same way.
     */
    public static void openReloginWithBundle(RouterJumpInfo jumpInfo, boolean isAuthorized, boolean addAccount, Bundle bundle) {
        if (bundle != null) {
            Postcard item = newPostcard("/reslogin/reslogin_detail").with(bundle).withParcelable("jumpinfo", jumpInfo)
                    .withBoolean("skipfastlogin", addAccount)
                    .withBoolean("add_account", isAuthorized);

            if (jumpInfo != null) {
                item.withParcelable("jumpinfo", jumpInfo);
            }

            item.navigation();
        } else {
            openReloginWithFlags(jumpInfo, isAuthorized, addAccount);

        }
    }

    public static void openAchievementDetail(String title) {
        newPostcard("/task/achievement_detail").withString("date", title).navigation();
    }

    /**
     * Serializes the model with Gson and wraps it as the skipmodel extra of a /skip_model/skip
     * jump.
     */
    public static Intent getSkipIntent(Context context, SkipModel param) {
        return getSkipModelIntent(context, new Gson().toJson(param));
    }

    public static void openVipAllCourses() {
        try {
            newPostcard("/vip/allcourses").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * A null activity uses plain navigation and ignores code; openBabyInfo relies on this.
     */
    public static void openConsultBabyInfo(Activity param1, int code, String id) {
        try {
            Postcard destination = newPostcard("/consult/babyinfo").withString("id", id);
            if (param1 == null) {
                destination.navigation();
            } else {
                destination.navigation(param1, code);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * code is sent as shape_id, content as color_id, and param is the request code. context must
     * be an Activity.
     */
    public static void openDefecateShapeColor(Context context, int code, int content, int param) {
        try {
            newPostcard("/record/defecateshapecolor")
                    .withInt("shape_id", code)
                    .withInt("color_id", content)
                    .navigation((Activity) context, param);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openPhotoPreviewForString(String curPath, boolean type) {
        ArrayList<String> selectPhotoList = new ArrayList<>();
        selectPhotoList.add(curPath);
        // Same single-path preview without a result, with type forwarded as the info flag.
        openPhotoPreviewWithFlag(selectPhotoList, curPath, type);
    }

    public static void openMemberDetail() {
        newPostcard("/mine/member_detail").navigation();
    }

    public static void openProjectionDetailByTypeA(String url, boolean isLocalFile) {
        // Projection detail with the fixed type value 101. The ByTypeB and ByTypeC variants pass
        // 103 and 102.
        openProjectionDetail(url, 101, isLocalFile);
    }

    /**
     * Passes a null context and null callback, so navigation is plain, and isAuthorized false.
     */
    public static void openLoginPageSimple(String from, RouterJumpInfo jumpInfo, boolean forceRelogin, boolean showLoginSuccess, int type, String callback, boolean addAccount) {
        openLoginWithCallback(null, from, jumpInfo, forceRelogin, showLoginSuccess, type, callback, addAccount, false, null);
    }

    public static void openTaskDetailById(int id, String taskDate) {
        openTaskDetailWithOptions(id, taskDate, ZERO, ZERO);

    }

    /**
     * param is stored under skipmodel as given; getSkipIntent passes Gson JSON here.
     */
    public static Intent getSkipModelIntent(Context context, String param) {
        Bundle param1 = new Bundle();
        param1.putString("skipmodel", param);
        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/skip_model/skip", param1));
    }

    public static void openToolList() {
        newPostcard("/tool/tool_list").navigation();
    }

    public static void openBabyInfo(String id) {
        openConsultBabyInfo(null, 0, id);
    }

    /**
     * index goes to shape_index and requestCodeOne to color_index. requestCodeFive is the request
     * code.
     */
    public static void openDefecateShapeColorIndex(Context context, int index, int requestCodeOne, int requestCodeFive) {
        try {
            newPostcard("/record/defecateshapecolor")
                    .withInt("shape_index", index)
                    .withInt("color_index", requestCodeOne)
                    .navigation((Activity) context, requestCodeFive);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * additional_info is added only when url is non-empty.
     */
    public static void openPhotoPreviewWithInfo(ArrayList<PosPhotoBean> selectPhotoList, String curPath, String url, boolean type) {
        Postcard item = buildPhotoPreview(selectPhotoList, curPath, type);
        if (!TextUtils.isEmpty(url)) {
            item.withString("additional_info", url);
        }
        item.navigation();
    }

    /**
     * Both objects go through withObject; parseForMonth lands under all.
     */
    public static <T, E> void openMenstrualRecord(long param, T param1, E parseForMonth) {
        newPostcard("/menstrual/record").withLong("timestamp", param).withObject("content", param1).withObject("all", parseForMonth).navigation();
    }

    public static void openProjectionDetail(String param, int isLocalFile, boolean type) {
        newPostcard("/projection/detail").withString("url", param).withInt("type", isLocalFile).withBoolean("isLocalFile", type).navigation();
    }

    public static void openLoginWithFlag(boolean isLogin) {
        openLoginPageSimple(null, null, isLogin, false, 0, null, true);
    }

    public static void openTaskDetailWithIndex(int index, String date, int subIndex) {
        openTaskDetailWithOptions(index, date, subIndex, ZERO);
    }

    public static Intent getSpecialDetailIntent(Context context, int kid) {
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("/discovery/special_detail");
        builder.appendQueryParameter("kid", kid + "");
        return SchemeFilterActivity.createUriIntent(context, builder.toString());
    }

    public static void openChart(int flags) {
        openChartWithOptions(flags, false, false);
    }

    public static void openCallRecord(String type) {
        newPostcard("/consult/callrecord").withString("id", type).navigation();
    }

    public static void openDiscussDetail(int id) {
        openDiscussDetailWithData(id, null);
    }

    public static void openPhotoPreviewList(List<String> curPath, String type) {
        openPhotoPreviewWithFlag(curPath, type, false);

    }

    /**
     * Same record page with type true and the caller's callback in place of a finish callback.
     */
    public static <T, E> void openMenstrualRecordWithCallback(Context param, long content, T param2, E parseForMonth, NavigationCallback menstrualRecordTips) {
        newPostcard("/menstrual/record").withLong("timestamp", content).withObject("content", param2).withObject("all", parseForMonth).withBoolean("type", true).navigation(param, menstrualRecordTips);
    }

    public static void openProjectionDetailByTypeB(String url, boolean param1) {
        openProjectionDetail(url, 103, param1);
    }

    public static void openGetPassword(String phone, String param1) {
        newPostcard("/reslogin/get_password").withString("phone_number", phone).withString("code", param1).navigation();
    }

    public static void openTaskDetailWithOptions(int id, String date, int subIndex, int index) {
        openTaskDetailFull(id, date, subIndex, index, null);
    }

    public static Intent getSpecialListIntent(Context context) {

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("/discovery/special_list");
        return SchemeFilterActivity.createUriIntent(context, builder.toString());

    }

    /**
     * s is sent as landscape and category as shownormalagedata.
     */
    public static void openChartWithOptions(int type, boolean s, boolean category) {
        try {
            newPostcard("/analysis/chart")
                    .withInt("type", type)
                    .withBoolean("landscape", s)
                    .withBoolean("shownormalagedata", category)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void openConsultCard() {
        try {
            newPostcard("/consult/card").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openDiscussDetailWithData(int id, CommentListResponseData.CommentInfo data) {
        newPostcard("/discuss/discuss_detail").withInt("id", id).withSerializable("data", data).navigation();
    }

    /**
     * Same path-to-PosPhotoBean conversion as openPhotoPreviewWithList, but it navigates without a
     * result.
     */
    public static void openPhotoPreviewWithFlag(List<String> selectedPhoto, String type, boolean result) {

        ArrayList<PosPhotoBean> bizlist = new ArrayList<>();
        if (Util.getCount(selectedPhoto) > ZERO) {
            for (String path : selectedPhoto) {
                PosPhotoBean bean = new PosPhotoBean(path);
                bizlist.add(bean);
            }
        }

        buildPhotoPreview(bizlist, type, result).navigation();
    }

    public static <T> void openMenstrualTips(T param1) {
        newPostcard("/menstrual/record_tips").withObject("content", param1).navigation();
    }

    public static void openProjectionDetailByTypeC(String url, boolean type) {

        openProjectionDetail(url, 102, type);
    }

    public static void openPhoneCode(Context from, int preview) {
        newPostcard("/reslogin/phone_code").navigation((Activity) from, preview);
    }

    /**
     * id is attached only when index is non-zero, and date only when time is non-empty. type goes
     * under index, subIndex under type, and content under from.
     */
    public static void openTaskDetailFull(int index, String time, int type, int subIndex, String content) {
        try {
            Postcard item = newPostcard("/task/detail");
            if (index != ZERO) {
                item.withInt("id", index);
            }

            if (!TextUtils.isEmpty(time)) {
                item.withString("date", time);

            }

            item.withInt("index", type);
            item.withInt("type", subIndex);
            item.withString("from", content);
            item.navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Intent getTalentsIntent(Context context) {

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("/discovery/talents");
        return SchemeFilterActivity.createUriIntent(context, builder.toString());

    }

    public static void openChartWithList(int flags) {
        try {
            newPostcard("/analysis/chart_with_list").withInt("type", flags).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void openCaseDetail(int id) {
        try {
            newPostcard("/consult/case_detail").withInt("id", id).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openDiscussList() {
        newPostcard("/discuss/list").navigation();
    }

    /**
     * info false, so type=true is set, plus show_watermark and author_name.
     */
    public static void openWatermarkPhoto(ArrayList<PosPhotoBean> selectPhotoList, String cursor, String watermark) {

        buildPhotoPreview(selectPhotoList, cursor, false).withBoolean("show_watermark", true).withString("author_name", watermark)
                .navigation();
    }

    public static <T extends Serializable> void openMessageListDefault(T param1, boolean member) {
        openMessageListWithType(param1, member, "");
    }

    public static void openProtocolPreview(boolean isUsageTermsType) {
        try {
            newPostcard("/reslogin/protocol_preview").withBoolean("is_usage_terms_type", isUsageTermsType).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * mobile is sent as code and the countdown as lefttime.
     */
    public static void openResetPassword(String phone, String mobile, long code) {
        newPostcard("/reslogin/reset_password").withString("phone_number", phone).withString("code", mobile).withLong("lefttime", code).navigation();
    }

    /**
     * A parentType other than NO_VALUE is applied as Intent flags through withFlags.
     */
    public static void openTaskList(int parentType) {
        Postcard destination = newPostcard("/task/list");
        if (parentType != NO_VALUE) {
            destination.withFlags(parentType);
        }
        destination.navigation();
    }

    /**
     * id and date are each appended only when non-empty; e.g. id 9 with no date gives
     * /task/detail?id=9.
     */
    public static Intent getTaskDetailIntent(Context context, String id, String date) {
        LogUtil.i(TAG, "getTaskDetailLaunchIntent id[" + id + "]  date [" + date + "]");
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("/task/detail");
        if (!TextUtils.isEmpty(id)) {
            builder.appendQueryParameter("id", id);
        }

        if (!TextUtils.isEmpty(date)) {
            builder.appendQueryParameter("date", date);
        }
        return SchemeFilterActivity.createUriIntent(context, builder.toString());

    }

    public static void openDayRecord(int index, String date) {
        openDayRecordWithContent(index, date, false);
    }

    /**
     * A null result or a true needFinish goes to openInsert; otherwise the call goes straight to
     * openConsultChat. smallImageList is forwarded as the last needFinish argument to either one.
     */
    public static void openChatOrConsult(Context context, String id, Serializable result, String chapterName, String pinInfo, ArrayList<PosPhotoBean> bigImageList, String tag,
                                         boolean needFinish, boolean smallImageList) {
        if (result == null || needFinish) {
            openInsert(context, id, result, chapterName, pinInfo, bigImageList, tag, smallImageList);
        } else {
            openConsultChat(context, id, result, chapterName, pinInfo, bigImageList, tag, smallImageList);
        }

    }

    /**
     * 1 opens the entry through openDiscussType with refer "discuss". 2 and 3 parse discuss as an
     * int id, so a non-numeric string throws NumberFormatException here. Other values do nothing.
     */
    public static void openDiscussByType(int param1, String discuss, boolean type) {
        switch (param1) {
            case 1:
                openDiscussType(null, discuss, "discuss");
                break;

            case ROUTE_TYPE_TWO:
            case 3:
                openDiscussDetail(Integer.parseInt(discuss));
                break;

            default:
                break;
        }
    }

    /**
     * bundle is nested whole under the bundle key, and type is fixed to true.
     */
    public static void openPhotoSelectWithBundle(int param1, int preview, Bundle bundle) {
        newPostcard("/photo/photo_select").withInt("title_style", param1)
                .withBoolean("type", true)
                .withInt("content", preview)
                .withBundle("bundle", bundle)
                .navigation();
    }

    public static <T extends Serializable> void openMessageListWithType(T param1, boolean isFContent, String content) {
        newPostcard("/message/list").withSerializable("content", param1)
                .withBoolean("f_content", isFContent)
                .withString("type", content)
                .navigation();
    }

    /**
     * price is the ShareContent.ContentType, sent under type; file goes to shareurl.
     */
    public static void openShareAction(int id, String title, String content, String shareImage, String file, ShareContent.ContentType price, String subtitle) {
        newPostcard("/publish/share").withInt("id", id)
                .withString("title", title)
                .withString("content", content)
                .withString("share_image", shareImage)
                .withString("shareurl", file)
                .withSerializable("type", price)
                .withString("chapter_name", subtitle)
                .navigation();
    }

    /**
     * Arguments map by position: type to nickName, thirdParty to IsGestation, id to birthday,
     * fragment to isAddAccount, and isShowSex to isThreeType. jumpinfo is set only when non-null.
     */
    public static void openUpdateName(String type, int thirdParty, String id, boolean fragment, boolean isShowSex, RouterJumpInfo jumpInfo) {
        Postcard destination = newPostcard("/reslogin/update_name");
        if (jumpInfo != null) {
            destination.withParcelable("jumpinfo", jumpInfo);
        }
        destination.withString("nickName", type);
        destination.withInt("IsGestation", thirdParty);
        destination.withString("birthday", id);
        destination.withBoolean("isAddAccount", fragment);
        destination.withBoolean("isThreeType", isShowSex);
        destination.navigation();
    }

    public static void openDebugSwitch() {
        newPostcard("/debug/testswitch").navigation();
    }

    public static Intent getRecipeListIntent(Context context) {

        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/recipe/list", null));
    }

    public static void openDayRecordWithContent(int type, String date, boolean isAddCyc) {
        try {
            newPostcard("/analysis/dayrecord").withInt("type", type)
                    .withString("date", date)
                    .withBoolean("content", isAddCyc)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openChat(Context context, String id, Serializable expertInfo, boolean isToConsult) {
        openChatOrConsult(context, id, expertInfo, null, null, null, null, isToConsult, false);
    }

    /**
     * The four script lists go under create, destory, resume and pause. url goes under api and
     * code under iscache.
     */
    public static void openDynamicPage(String content, String url, String type, boolean code, ArrayList<String> params, ArrayList<String> scriptsList, ArrayList<String> pageData,
                                       ArrayList<String> pSrc) {

        newPostcard("/dyn/open").withString("title", content)
                .withString("api", url)
                .withString("content", type)
                .withBoolean("iscache", code)
                .withStringArrayList("create", params)
                .withStringArrayList("destory", scriptsList)
                .withStringArrayList("resume", pageData)
                .withStringArrayList("pause", pSrc)
                .navigation();
    }

    /**
     * Only jumpInfo's path is passed, under path; its bundle is not.
     */
    public static void openInitialize(Context context, RouterJumpInfo jumpInfo) {
        Postcard destination = newPostcard("/reslogin/initialize");
        if (jumpInfo != null) {
            destination.withString("path", jumpInfo.getPath());
        }
        if (context == null) {
            destination.navigation();
        } else {
            destination.navigation(context, new NeedFinishBeforePageCallback(context, true));
        }

    }

    public static <T extends Serializable> void openDailyPushWithContent(T param, boolean title) {
        newPostcard("/home/dailypush").withSerializable("content", param).withBoolean("f_content", title).navigation();

    }

    public static void openRecipeShare(Serializable content) {
        newPostcard("/publish/share").withSerializable("recipe_detail", content)
                .withSerializable("type", ShareContent.ContentType.Recipe)
                .navigation();

    }

    public static void openVideoLoginNoFlag(Context context, boolean needFinish) {
        newPostcard("/reslogin/video").navigation(context, new NeedFinishBeforePageCallback(context, needFinish));
    }

    public static void openTopicCreateRetry() {
        try {
            newPostcard("/topic/create").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Intent getVaccineDetailIntent(Context context, String id) {

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("/vaccine/vaccine_detail");
        builder.appendQueryParameter("id", id);
        return SchemeFilterActivity.createUriIntent(context, builder.toString());

    }

    public static void openAnalysisDetail(int flags) {
        try {
            newPostcard("/analysis/detail").withInt("type", flags)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void openConsultChatMenu(Activity valueof1, int preview, int code) {
        try {
            newPostcard("/consult/chat_menu").withInt("chat_message_type", code).navigation(valueof1, preview);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * id is converted to String and used as the personal-dynamic id, with title as title and flags
     * as tab_type.
     */
    public static void openCommentDetailById(int id, String title, int flags) {
        openPersonalDynamicWithTab(String.valueOf(id), title, flags);
    }

    /**
     * unionId is sent as millis and unionKey as add_account.
     */
    public static void openInputVerifyCode(String param, String param1, long unionId, boolean unionKey) {
        Postcard item = newPostcard("/reslogin/input_verify_code");
        item.withString("mobile", param);
        item.withString("code", param1);
        item.withLong("millis", unionId);
        item.withBoolean("add_account", unionKey);
        item.navigation();
    }

    public static void openMineDetail(Context context) {
        newPostcard("/mine/mine_detail").navigation(context);
    }

    public static void openQrScan(Activity param, int preview) {
        newPostcard("/qrcode/scan").navigation(param, preview);
    }

    public static void openVideoLoginSimple(Context from) {
        openVideoLogin(from, false);
    }

    public static void openTopicDetail(String id, String refer) {
        try {
            newPostcard("/topic/detail").withString("id", id)
                    .withString("refer", refer).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Intent getVipActivateIntent(Context context) {

        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/vip/activatecode", null));
    }

    public static void openAnalysisHelp(Context context, int flags) {
        try {
            newPostcard("/analysis/help").withInt("type", flags).navigation(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openDoctorDetail(String detail, String from) {
        newPostcard("/consult/doctordetail").withString("id", detail)
                .withString("from", from)
                .navigation();
    }

    public static void openPersonalDynamic(String currLoginId) {
        openPersonalDynamicWithTab(currLoginId, "", DEFAULT_ZERO);

    }

    /**
     * The caller supplies the postcard, and a null one does nothing. isNeedFinish fills is_video
     * and isOverseas fills direct_finish. With a context, the finish callback is built with true
     * regardless of those flags.
     */
    public static void openIntroduceDetail(Context context, Postcard param, boolean isNeedFinish, boolean isOverseas, StartImgResponseData faceType, int from) {
        if (param == null) {
            return;
        }
        param.withBoolean("is_video", isNeedFinish)
                .withBoolean("direct_finish", isOverseas)
                .withSerializable("content", faceType)
                .withInt("from", from);
        if (context == null) {
            param.navigation();
        } else {
            param.navigation(context, new NeedFinishBeforePageCallback(context, true));
        }

    }

    public static void openMyInvitationCode() {
        try {
            newPostcard("/mine/my_invitation_code").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openQrScanResult(String tip) {
        newPostcard("/qrcode/scan").withString("resultproc", tip).navigation();
    }

    public static void openSkipUri(String url) {
        try {
            newPostcard("/skip_model/skip").withString("uri", url).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openTopicKnowledge(String param) {
        try {
            newPostcard("/topic/knowledge").withString("id", param).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the fragment ARouter creates for the route, or null when navigation throws,
     * including a ClassCastException if the route is not a BaseFragment.
     */
    public static BaseFragment getVipAudioFragment() {
        try {
            return (BaseFragment) newPostcard("/knowledge/vip_audio").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void openAnalysisMain() {
        openAnalysisMainExpand(false);
    }

    public static void openMechanismList() {
        newPostcard("/consult/mechanismlist").navigation();

    }

    /**
     * tabType becomes the id and tabId the title in openPersonalDynamicChecked, with an empty
     * refer.
     */
    public static void openPersonalDynamicWithTab(@Nullable String tabType, @Nullable String tabId, int scrollIndex) {
        openPersonalDynamicChecked(tabType, tabId, scrollIndex, "");
    }

    public static void openIntroduceDefault(Context param1, boolean contactDetail) {
        openIntroduceVideo(param1, contactDetail, false, null);
    }

    public static void openEditName(Activity param2, int id, String type) {
        try {
            newPostcard("/mine/edit_name").withString("content", type)
                    .withInt("type", id)
                    .navigation(param2);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openToolRankDefault() {
        openToolRank(ROUTE_TYPE_ONE);
    }

    public static void openSearchDetailDefault(int flags, String keyword) {
        openSearchDetail(flags, keyword, "");
    }

    public static void openTopicSquare() {
        try {
            newPostcard("/topic/square").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Intent getVipBuyIntent(Context context, String url) {

        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/vip/buy", WebViewFragment.createArguments("成为会员", url + "&isnative=1")));
    }

    public static void openAnalysisMainExpand(boolean type) {
        try {
            newPostcard("/analysis/main").withInt("expand", type ? 1 : 0)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openConsultKeyword() {
        newPostcard("/consult/keyword").withBoolean("unit", false).navigation();
    }

    /**
     * A guest with id "0" or empty is sent to login instead. Logged-in users reach the page with
     * any id.
     */
    public static void openPersonalDynamicChecked(String id, String uid, int scrollIndex, String addition) {
        //游客不需要登录可以进入该界面，但是获取参数如果是登录用户id，会未登录，需要判断参数是否正确
        if (UserInforUtil.isGuest()) {
            if ("0".equals(id) || TextUtils.isEmpty(id)) {
                //跳转登录
                openLoginDefault();
                return;
            }
        }

        newPostcard("/mine/personaldynamic").withString("id", id).withString("title", uid).withInt("tab_type", scrollIndex)
                .withString("refer", addition).navigation();
    }

    /**
     * BaseAbTestUtil.isIntroduceVideo() chooses /introduce/detail or /introduce/detailold, and
     * from is ZERO.
     */
    public static void openIntroduceVideo(Context context, boolean action, boolean isVideo, StartImgResponseData response) {
        openIntroduceDetail(context, BaseAbTestUtil.isIntroduceVideo() ? newPostcard("/introduce/detail") : newPostcard("/introduce/detailold"), action, isVideo, response, ZERO);
    }

    public static void openEditNameWithChild(Activity valueof1, int type, String content, String result) {
        try {
            newPostcard("/mine/edit_name").withString("content", content)
                    .withString("mine_child_id", result)
                    .withInt("type", type)
                    .navigation(valueof1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openToolRank(int type) {
        try {
            newPostcard("/tool/rank")
                    .withInt("type", type)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openSearchDetail(int type, String keyword, String hint) {
        try {
            newPostcard("/search/detail").withInt("type", type)
                    .withString("keyword", keyword)
                    .withString("hint", hint)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Null path and jump info, forced relogin, add_account false, and isAuthorized true, which
     * openLoginWithCallback turns into is_tourist_login true.
     */
    public static void openRegisterWithCallback(Context context, NavigationCallback registCallback) {
        openLoginWithCallback(context, null, null, true, false, 0, null, false, true, registCallback);
    }

    public static Intent getVipCenterIntent(Context context, String target, String method) {
        Bundle param = new Bundle();
        param.putString("title", target);
        param.putString("url", method);
        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/vip/center", param));
    }

    public static void openPregnancyAnalysis() {
        try {
            newPostcard("/analysis/pregnancymain").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openMyConsult() {
        newPostcard("/consult/myconsult").navigation();
    }

    public static void openEveryoneCoup() {
        try {
            newPostcard("/tool/everyone_coup").navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No context, so navigation is plain; is_video and direct_finish are true and from is 1.
     */
    public static void openIntroduceMain() {
        openIntroduceDetail(null, newPostcard("/introduce/detail"), true, true, null, 1);
    }

    public static void openUserInfoDetail(Context context, int type) {
        newPostcard("/mine/userinfo_detail").withInt("id", type).navigation(context);

    }

    public static void openReAuthorization(String addition) {
        newPostcard("/reslogin/re_authorization").withString("msg", addition).navigation();

    }

    public static void openSearchStatus(boolean isSearching, int searchType) {
        try {
            newPostcard("/search/detail").withBoolean("is_add", isSearching)
                    .withInt("status", searchType).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openRecipeList() {
        newPostcard("/recipe/list").navigation();
    }

    public static void clearWebCache(Context from) {
        try {
            newPostcard("/web/clear_cache").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Intent getVipZoneIntent(Context context, int type) {
        return getVipZoneIntentWithTag(context, type, null);

    }

    public static void openAntenatalDetail(int id) {
        newPostcard("/antenatal/antenatal_detail").withInt("id", id).navigation();
    }

    public static void openConsultHealthDefault() {
        newPostcard("/consult/healthconsultation").navigation();

    }

    public static void openEveryoneRecipe() {
        newPostcard("/recipe/everyonerecipe").navigation();

    }

    public static void openKnowledgeCategory(int type, boolean isAccount) {
        try {
            newPostcard("/knowledge/knowledge_category").withInt("type", type)
                    .withBoolean("isPregnant", isAccount)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * param2 must be an Activity and type is the request code. uid is the candelete flag and type1
     * the modelcode.
     */
    public static void openCommentDetail(Context param2, int type, String id, boolean uid, String type1) {

        newPostcard("/comment/detail").withString("id", id)
                .withBoolean("candelete", uid)
                .withString("modelcode", type1)
                .navigation((Activity) param2, type);
    }

    public static void openReactPage(String moduleName, String url) {
        try {
            newPostcard("/react/open").withString("modulename", moduleName)
                    .withString("url", url).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * true maps to search type 2 and false to -1, with an empty hint.
     */
    public static void openSearchDetailByType(boolean type, String content) {
        openSearchDetailDefault(type ? 2 : -1, content);
    }

    public static void openUpdateAuntName(Activity param, int type) {

        newPostcard("/mine/update_aunt_name").navigation(param, type);
    }

    /**
     * tag is added to the bundle only when non-empty.
     */
    public static Intent getVipZoneIntentWithTag(Context context, int index, String type) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        if (!TextUtils.isEmpty(type)) {
            bundle.putString("tag", type);
        }
        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/vip/vipzone", bundle));
    }

    public static void openAntenatalList() {
        newPostcard("/antenatal/antenatal_list").navigation();

    }

    public static void openConsultMy() {
        try {
            newPostcard("/consult/my").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * cursor goes to publish_time, groupId to continue, and isContinue to starttime.
     */
    public static void openEveryonesVideo(String id, long cursor, boolean groupId, int isContinue) {
        try {
            newPostcard("/coup/everyones_video").withString("id", id)
                    .withLong("publish_time", cursor)
                    .withBoolean("continue", groupId)
                    .withInt("starttime", isContinue)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openKnowledgeDay() {
        newPostcard("/knowledge/knowledge_day").navigation();

    }

    public static void openMpPage(Context context, String param, String path) {
        openMiniProgram(context, param, path, false, null, null, null);

    }

    public static void openRecipeDetail(int id) {
        openRecipeDetailFull(id, null, null, false);

    }

    public static void openSearchMoreUsers(String param1) {
        newPostcard("/search/more_users").withString("keyword", param1).navigation();
    }

    public static void openUpdateNickname(Activity context, String name, int code) {

        newPostcard("/mine/update_nickname").withString("user_name", name)
                .navigation(context, code);

    }

    /**
     * Same as getFragmentByPath, but built from a full Uri.
     */
    public static BaseFragment getFragmentFromUri(Uri uri) {

        try {
            return (BaseFragment) buildPostcard(uri).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;

    }

    public static Intent getWebIntent(Context context, String url, String title) {
        Bundle bundle = WebViewFragment.createArguments(url, title);
        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/web/open", bundle));
    }

    public static void openAppRule() {
        try {
            newPostcard("/setting/apprule").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openExpertChat(String expert) {
        newPostcard("/consult/expertchat").withString("id", expert).navigation();
    }

    public static void openSelectExpert(Context context, String expert) {
        try {
            newPostcard("/consult/select_expert").withString("id", expert).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openKnowledgeDetailWithRefer(Context context, String type, int action, String refer) {
        openKnowledgeDetail(context, type, action, refer, DEFAULT_ZERO);
    }

    /**
     * param goes to app, needLogin to force, content to url, account to version, and method to
     * router. Navigation uses the given context.
     */
    public static void openMiniProgram(Context context, String param, String path, boolean needLogin, String content, String account, String method) {
        newPostcard("/mp/open").withString("app", param)
                .withString("path", path)
                .withBoolean("force", needLogin)
                .withString("url", content)
                .withString("version", account)
                .withString("router", method)
                .navigation(context);
    }

    public static void openRecipeDetailWithComment(int id, Serializable param1) {

        openRecipeDetailFull(id, null, param1, false);
    }

    public static void openTopicSearch() {
        try {
            newPostcard("/topic/search").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openUpdatePhone(Activity context, String id, int type) {

        newPostcard("/mine/update_phone").withString("user_phone", id)
                .navigation(context, type);
    }

    public static BaseFragment getFragmentByPath(String path) {

        try {
            return (BaseFragment) newPostcard(path).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Intent getWebIntentFromBundle(Context context, Bundle content) {

        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/web/open", content));
    }

    public static void openFoodMenus(String param1) {

        newPostcard("/tool/food_menus").withString("type", param1).navigation();
    }

    public static <T extends Parcelable> void openExpertChatWithSession(String param, T param2, boolean referrer) {

        newPostcard("/consult/expertchat").withString("id", param)
                .withParcelable("session", param2)
                .withBoolean("permission", referrer)
                .navigation();
    }

    public static void openFamilyReadList() {

        newPostcard("/familyread/list").navigation();
    }

    /**
     * Fixed choices: no ids, type 1, add_coup true, and no Intent flags.
     */
    public static void openKnowledgeDetail(Context context, String type, int eventPosition, String refer, int requestCode) {
        openKnowledgeDetailFull(context, type, null, true, true, eventPosition, refer, requestCode, NO_VALUE);
    }

    /**
     * target goes to url, title to app, and from1 to path.
     */
    public static void openMiniProgramDownload(Context from, String target, String title, String from1) {
        newPostcard("/mp/download").withString("url", target)
                .withString("app", title)
                .withString("path", from1)
                .navigation(from);
    }

    public static void openRecipeDetailFull(int id, Serializable param1, Serializable param2, boolean cPath) {

        newPostcard("/recipe/detail").withInt("id", id)
                .withSerializable("comment_data", param1)
                .withSerializable("infor", param2)
                .withBoolean("showKeyboard", cPath)
                .navigation();
    }

    public static void openSelectedRecipes(int time, String title) {
        newPostcard("/home/selected_recipes").withInt("typeId", time).withString("title", title).navigation();
    }

    public static void openSearchCoup(String id) {
        newPostcard("/mine/search_coup").withString("id", id).navigation();
    }

    /**
     * Returns the vip-zone fragment, or null if navigation or the cast throws.
     */
    public static BaseFragment getVipZoneFragment(String param, int preview, boolean multiFlag) {

        try {
            return (BaseFragment) newPostcard("/vip/vipzonefragment").withString("title", param)
                    .withInt("select_vip_zone_id", preview)
                    .withBoolean("in_vipzoneactivity", multiFlag)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Adds fixed showbackbutton and canclose flags; type goes under from.
     */
    public static Intent getPayWebIntent(Context context, String title, String url, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("from", type);
        bundle.putBoolean("showbackbutton", true);
        bundle.putBoolean("canclose", true);
        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/pay/web", bundle));
    }

    public static void openAudioAlbum(int param, int category) {
        newPostcard("/audio/album")
                .withInt("id", param)
                .withInt("type", category)
                .navigation();
    }

    public static void openConsultSearch() {

        newPostcard("/consult/search").navigation();
    }

    public static void openFavorite() {
        newPostcard("/mine/favorite").navigation();
    }

    /**
     * ids are attached only when non-null, type 1 only when isContains, and Intent flags unless
     * flags is NO_VALUE. An Activity context starts the page for a result with mActionFlag as
     * request code; any other context, null included, uses plain navigation.
     */
    public static void openKnowledgeDetailFull(Context context, String id, ArrayList<Integer> contents, boolean isContains, boolean flag, int eventPosition, String channelCode,
                                               int mActionFlag, int flags) {
        try {
            Postcard item = newPostcard("/knowledge/detail");
            item.withString("id", id);
            item.withBoolean("add_coup", flag);
            if (null != contents) {
                item.withObject("ids", contents);
            }
            if (isContains) {
                item.withInt("type", 1);
            }
            item.withInt("EventPosition", eventPosition);
            item.withString("refer", channelCode);
            if (NO_VALUE != flags) {
                item.withFlags(flags);
            }

            if (context instanceof Activity) {
                item.navigation((Activity) context, mActionFlag);
            } else {
                item.navigation();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openMusicPlayer(int param, int loopFlag, String packageName, String param1) {
        openMusicPage("/music/play", param, loopFlag, packageName, param1);

    }

    public static void openRecipeDetailFlag(int id, boolean param1) {
        openRecipeDetailFull(id, null, null, param1);
    }

    public static void openSelfIntroduction(Activity param, String result) {
        try {
            newPostcard("/mine/self_introduction").withString("content", result).navigation(param);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openMyUserInfo() {
        newPostcard("/mine/my_user_info").navigation();
    }

    /**
     * needFinish is a long timestamp stored as add_record_time, and isNeedLogin goes under Action.
     */
    public static Intent getRecordAddIntent(Context param1, int defaultTopicId, long needFinish, boolean isExistArticle, boolean isNeedLogin) {
        Bundle param = new Bundle();
        param.putInt("type", defaultTopicId);
        param.putBoolean("is_from_record_tab", isExistArticle);
        param.putLong("add_record_time", needFinish);
        param.putBoolean("Action", isNeedLogin);
        return SchemeFilterActivity.createJumpInfoIntent(param1, new RouterJumpInfo("/record/addrecord", param));
    }

    /**
     * Fixed flags showbackbutton, canclose and title_style are always true; order is added only
     * when non-empty.
     */
    private static Bundle buildWebBundle(int content, String title, String url, String param, boolean flag, int content1, boolean content3, String title2) {

        Bundle param1 = new Bundle();
        param1.putString("title", title);
        param1.putString("url", url);
        param1.putInt("id", content);
        if (!TextUtils.isEmpty(param)) {
            param1.putString("order", param);
        }
        param1.putBoolean("newpayapi", flag);
        param1.putInt("pay_biz_type", content1);
        param1.putString("from", title2);
        param1.putBoolean("with_bottom_btn", content3);
        param1.putBoolean("showbackbutton", true);
        param1.putBoolean("canclose", true);
        param1.putBoolean("title_style", true);
        return param1;

    }

    public static void openAudioAlbumList(String tag, int code) {
        newPostcard("/audio/albumlist").withString("title", tag)
                .withInt("type", code)
                .navigation();
    }

    public static void openContraction() {
        try {
            newPostcard("/tool/contraction").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openFeedbackChat(Context from, String content) {

        newPostcard("/feedback/chat").withString("default_content", content)
                .navigation(from);
    }

    /**
     * idx goes to starttime, orderBy to continue, and direction to video_url. An Activity context
     * asks for a result with requestCode.
     */
    public static void openKnowledgeDetailTimed(Context param2, String targetUrl, int idx, boolean orderBy, String direction, String param, int requestCode) {
        try {
            Postcard destination = newPostcard("/knowledge/detail").withString("id", targetUrl)
                    .withInt("starttime", idx).withBoolean("continue", orderBy)
                    .withString("video_url", direction)
                    .withString("refer", param);
            if (param2 instanceof Activity) {
                destination.navigation((Activity) param2, requestCode);
            } else {
                destination.navigation();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the player and children's-song methods: index goes to type, loopFlag to play_mode,
     * packageName to resource_id, and param2 to id.
     */
    private static void openMusicPage(String path, int index, int loopFlag, String packageName, String param2) {
        newPostcard(path).withInt("type", index)
                .withInt("play_mode", loopFlag)
                .withString("resource_id", packageName)
                .withString("id", param2)
                .navigation();

    }

    public static void openRecipeDetailWithData(int id, Serializable param1) {
        openRecipeDetailFull(id, param1, null, false);
    }

    public static void openSettingMain() {
        openSettingMainWithRefer(null);
    }

    /**
     * theme goes to mine_login_type and fragment to mine_child_size.
     */
    public static void openMyUserInfoWithMember(Member param1, int theme, int fragment) {
        newPostcard("/mine/my_user_info").withSerializable("mine_member", param1)
                .withInt("mine_login_type", theme)
                .withInt("mine_child_size", fragment)
                .navigation();
    }

    public static Intent getAntenatalDetailIntent(Context context, int type) {
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("/antenatal/antenatal_detail");
        builder.appendQueryParameter("id", type + "");
        return SchemeFilterActivity.createUriIntent(context, builder.toString());

    }

    public static Intent getYouzanIntent(Context param3, String id, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", id);
        bundle.putString("url", url);
        return SchemeFilterActivity.createJumpInfoIntent(param3, new RouterJumpInfo("/youzan/load", bundle));
    }

    public static void openAudioFreeList() {
        newPostcard("/knowledge/audio_free_list").navigation();

    }

    public static void openCoupDetail(Context from, String uid, boolean type, int version, boolean url, boolean name, String param1) {
        newPostcard("/coup/detail").withString("id", uid)
                .withBoolean("continue", type)
                .withInt("starttime", version)
                .withBoolean("tabstick", url)
                .withBoolean("show_keyboard", name)
                .withString("refer", param1)
                .navigation(from);
    }

    public static void openFeedbackChatWithKeyboard(Context from, String content, boolean height) {
        newPostcard("/feedback/chat").withString("default_content", content)
                .withBoolean("show_keyboard", height)
                .navigation(from);
    }

    public static void openHotspot(boolean groupId) {
        try {
            newPostcard("/knowledge/hotspot").withInt("gestation", groupId ? 1 : 0)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openMyAccount() {
        try {
            newPostcard("/mine/myaccount").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * result must be Serializable or null, since it is cast. A theme above 0 is used as the
     * request code, with valueof cast to Activity.
     */
    public static <T> void openLectureRecord(Context valueof1, int theme, T result) {
        Postcard destination = newPostcard("/lecture/record")
                .withSerializable("content", (Serializable) result);
        if (theme > 0) {
            destination.navigation((Activity) valueof1, theme);
        } else {
            destination.navigation();
        }

    }

    public static void openSettingMainWithRefer(String tag) {
        try {
            newPostcard("/setting/main").withString("refer", tag).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openMenstrualPeriodSetting() {
        newPostcard("/mine/menstrual_period_setting").navigation();

    }

    public static Intent getAudioDetailIntent(Context context, int evaluationId, CommentListResponseData.CommentInfo data, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", evaluationId);
        if (data != null) {
            bundle.putSerializable("data", data);
        }
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("from", title);
        }
        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/audio/detail", bundle));
    }

    /**
     * chattype is always 2. Each optional value is added only when present: valueof as
     * consultinfo, pinInfo as title, content as content, the image list as imagelist, and a
     * non-empty tag as message.
     */
    public static void openConsultChat(Context context, String prefixId, Serializable valueof, String pinInfo, String content, ArrayList<PosPhotoBean> bigImageList, String tag,
                                       boolean needFinish) {

        try {
            Postcard postcard = newPostcard("/consult/chat").withInt("chattype", 2).withString("id", prefixId);

            if (valueof != null) {
                postcard.withSerializable("consultinfo", valueof);
            }

            if (pinInfo != null) {
                postcard.withString("title", pinInfo);
            }

            if (content != null) {
                postcard.withString("content", content);
            }

            if (bigImageList != null) {
                postcard.withSerializable("imagelist", bigImageList);
            }

            if (!TextUtils.isEmpty(tag)) {
                postcard.withString("message", tag);
            }

            postcard.navigation(context, new NeedFinishBeforePageCallback(context, needFinish));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Runs after the try whether or not navigation threw, so the loading dialog on context is
        // dismissed in both cases.
        DialogUtil.dismissLoadingDialog(context);
    }

    public static void openAudioDetailById(int id) {
        openAudioDetailFull(id, null, null);
    }

    /**
     * Forwards with create_coup false and null content and video JSON; the page finishes context
     * once it arrives.
     */
    public static void openCoupDetailSimple(Context context, String entity, boolean isServivce, String resourceId) {
        openCoupDetailWithInfo(context, entity, isServivce, false, resourceId, null, null);
    }

    public static void openFeedbackChatDefault() {
        try {
            newPostcard("/feedback/chat").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openKnowledgeLib() {
        try {
            newPostcard("/knowledge/lib").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void openMineComment(String url, String ctx) {
        newPostcard("/mine/comment").withString("uicon", url)
                .withString("nickname", ctx)
                .navigation();
    }

    public static void openRecordIntroduce() {
        try {
            newPostcard("/record/record_introduce").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openAbout() {
        try {
            newPostcard("/setting/about").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openVcourse(String url, String target) {
        newPostcard("/vip/vcourse").withString("id", url)
                .withString("tab", target)
                .navigation();
    }

    public static Intent getAudioKnowledgeIntent(Context context, String type) {
        LogUtil.i(TAG, "getAudioKnowledgeLaunchIntent id[" + type + "]");
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("/audio/detail");
        builder.appendQueryParameter("id", type);
        return SchemeFilterActivity.createUriIntent(context, builder.toString());
    }

    /**
     * Call once with the Application before any other method here builds a postcard. Failures are
     * printed, not rethrown.
     */
    public static void initRouter(Application valueof) {
        try {
            // Logging and debug mode are switched on before init, because ARouter reads them
            // during initialization.
            if (isRouterDebug()) {
                ARouter.openLog();
                ARouter.openDebug();
            }

            ARouter.init(valueof);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openAudioDetailWithTopic(int id, int topic, CommentListResponseData.CommentInfo data, String from, String eventPosition, int address) {
        newPostcard("/audio/detail").withInt("id", id)
                .withInt("audio_topic", topic)
                .withSerializable("data", data)
                .withString("from", from)
                .withString("content", eventPosition)
                .withInt("index", address)
                .navigation();
    }

    /**
     * When the page arrives, Util.finish is called on context. entity goes to id, isServivce to
     * is_from_create_or_edit, isExistId to create_coup, param2 to content via withObject, and
     * result to coup_video_json.
     */
    public static void openCoupDetailWithInfo(Context context, String entity, boolean isServivce, boolean isExistId, String param1, AlertBoxInfo param2, String result) {

        newPostcard("/coup/detail").withString("id", entity)
                .withBoolean("is_from_create_or_edit", isServivce)
                .withBoolean("create_coup", isExistId)
                .withString("refer", param1)
                .withObject("content", param2)
                .withString("coup_video_json", result)
                .navigation(context, new NavigationCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        Util.finish(context);
                    }

                    @Override
                    public void onFound(Postcard postcard) {
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                    }
                });

    }

    public static void openFeedbackEdit(Context param2, int preview) {

        newPostcard("/feedback/edit").navigation((Activity) param2, preview);
    }

    public static void openKnowledgeCategoryPath(String tabType, String type) {
        try {
            newPostcard("/knowledge/category").withString("title", tabType)
                    .withString("path", type)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openVipCourses() {
        try {
            newPostcard("/vip/mycourses").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openRecordHome(int index) {
        openRecordHomeFull(null, index, false, 0L, null);
    }

    public static void openHeaderBgSelect(String url, int length) {

        newPostcard("/tool/header_bg_select").withString("url", url)
                .withInt("type", length)
                .navigation();
    }

    public static void openVaccineDetail(int index) {
        newPostcard("/vaccine/vaccine_detail").withInt("id", index).navigation();

    }

    public static Intent getExpertChatIntent(Context context, String type) {
        Bundle bundle = new Bundle();
        bundle.putInt("chattype", 2);
        bundle.putString("id", type);
        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/consult/expertchat", bundle));
    }

    /**
     * Fills the ARouter-annotated fields of valueof from its launch extras; any error is printed
     * and swallowed.
     */
    public static void injectRouter(Object valueof) {
        try {
            ARouter.getInstance().inject(valueof);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openAudioDetailWithInfo(int id, CommentListResponseData.CommentInfo param1) {
        openAudioDetailFull(id, param1, null);
    }

    public static <T extends Serializable> void openCoupEdit(Activity valueof) {

        newPostcard("/coup/edit").navigation();
    }

    public static void openFeedbackEditWithContent(Context from, int height, String content) {

        newPostcard("/feedback/edit").withString("default_content", content)
                .navigation((Activity) from, height);
    }

    public static void openKnowledgeByPath(String tabType, String type) {
        try {
            newPostcard("/knowledge/listbypah").withString("title", tabType)
                    .withString("path", type)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openDrafts() {
        newPostcard("/mine/drafts").navigation();

    }

    public static void openRecordHomeWithRefer(int id, String type) {
        openRecordHomeFull(null, id, false, 0L, type);
    }

    public static void openSettingMessage() {

        try {
            newPostcard("/setting/message").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openVaccineList() {
        newPostcard("/vaccine/vaccine_list").navigation();

    }

    public static Intent getCoupDetailIntent(Context context, String id, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("refer", url);
        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/coup/detail", bundle));
    }

    /**
     * A missing property yields null, and equalsIgnoreCase(null) is false, so debug stays off
     * unless the value is "true" in any case.
     */
    private static boolean isRouterDebug() {
        String value = Util.getPropertyValue("router_debug");
        return "true".equalsIgnoreCase(value);
    }

    public static void openAudioDetailFull(int id, CommentListResponseData.CommentInfo param1, String from) {
        newPostcard("/audio/detail").withInt("id", id)
                .withSerializable("data", param1)
                .withString("from", from)
                .navigation();
    }

    /**
     * A length above ZERO is used as the request code on param; otherwise the page opens plainly.
     */
    public static <T extends Serializable> void openCoupEditWithContent(Activity param, T content, int length) {
        Postcard item = newPostcard("/coup/edit").withSerializable("content", content);

        if (length > ZERO) {
            item.navigation(param, length);
        } else {
            item.navigation();
        }
    }

    public static void openAntenatalTrainingDefault() {
        openAntenatalTrainingList(null);

    }

    public static void openPrematureKnowledge() {
        try {
            newPostcard("/knowledge/premature").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * When Util.needLogin reports true for a /ymall/bean jump info, nothing is opened here.
     */
    public static void openYmallBean(boolean result) {
        RouterJumpInfo jumpInfo = new RouterJumpInfo("/ymall/bean", null);
        if (Util.needLogin(null, jumpInfo)) {
            return;
        }

        newPostcard("/ymall/bean").withBoolean("isFromSign", result).navigation();
    }

    public static void openRecordHomeFlag(int index, boolean timeInMillis) {
        openRecordHomeFull(null, index, timeInMillis, 0L, null);
    }

    public static void openSettingSkin() {
        try {
            newPostcard("/setting/skin").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openVerifyPhone() {

        newPostcard("/mine/verify_phone").navigation();
    }

    /**
     * Puts /coupon/list as path and hands the bundle to getSchemeIntentFromBundle, so couponId
     * (only when non-empty), type, pkgid and path all become query parameters.
     */
    public static Intent getCouponListIntent(Context context, String from, int type, int period) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(from)) {
            bundle.putString("couponId", from);
        }
        bundle.putInt("type", type);
        bundle.putInt("pkgid", period);
        bundle.putString("path", "/coupon/list");
        return getSchemeIntentFromBundle(context, bundle);
    }

    /**
     * Prefix match: /home/main and /home/main?index=2 both return true, and a null info or path
     * returns false.
     */
    public static boolean isHomeMainJump(RouterJumpInfo param1) {
        return (param1 != null && param1.getPath() != null && param1.getPath().startsWith("/home/main"));
    }

    public static void openBabyList() {

        newPostcard("/mine/baby_list").navigation();
    }

    /**
     * type goes to KnowledgeId and param2 to KnowledgeType; preview is the request code.
     */
    public static void openCoupEditWithKnowledge(Context param, int type, String param1, int param2, int preview) {

        newPostcard("/coup/edit").withInt("KnowledgeId", type)
                .withString("title", param1)
                .withInt("KnowledgeType", param2)
                .navigation((Activity) param, preview);
    }

    public static void openAntenatalTrainingList(String tab) {
        newPostcard("/antenatal_training/list").withString("tab", tab).navigation();
    }

    /**
     * content is set only when page is above ZERO. startTimestamp goes to status and finishCount
     * to type.
     */
    public static void openKnowledgeMonth(int id, int articleId, String month, int page, int startTimestamp, boolean finishCount) {
        try {
            Postcard destination = newPostcard("/knowledge/knowledge_month").withInt("id", id)
                    .withInt("child_id", articleId)
                    .withString("title", month)
                    .withBoolean("type", finishCount)
                    .withInt("status", startTimestamp);
            if (page > ZERO) {
                destination.withInt("content", page);
            }

            destination.navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openYmallBeanDetail(int index) {
        newPostcard("/ymall/bean_detail").withInt("index", index).navigation();
    }

    /**
     * Tab 0 is the bean mall, tab 1 the exchange page.
     */
    public static void openYmallTab(int tab) {
        // tab is sent unchanged as the index extra.
        openYmallBeanDetail(tab);
    }

    /**
     * Home page at index 2, with the given sub-index.
     */
    public static void openSubindexPage(int subindex) {
        // Passes a null context and a null vip-zone tag to openHomeMainTab.
        openHomeMainWithIndex(null, 2, subindex);
    }

    /**
     * Opens the app page named by the model's target URI directly, not through the skip-model route.
     */
    public static void openAppPage(SkipModel skipModel) {
        // getToUrl must already be a full URI, since no APP_URI_PREFIX is added. Navigation has no
        // context.
        openUriNoContext(Uri.parse(skipModel.getToUrl()));
    }

    public static void openRecordHomeWithTime(Context from, int code, boolean user, long version) {
        openRecordHomeFull(from, code, user, version, null);
    }

    public static void openShareDefault(ShareContent param, String addition) {
        openShareWithContent(null, param, null, addition, null);

    }

    /**
     * entity is the route path itself, with uri as id and title as modelcode.
     */
    public static void openModelCommentPage(String entity, String uri, String title) {
        newPostcard(entity).withString("id", uri)
                .withString("modelcode", title)
                .navigation();
    }

    /**
     * The path is APP_SCHEME plus a fixed host segment instead of APP_URI_PREFIX. refer is always
     * appended, as an empty value when instanceKey is empty.
     */
    public static Intent getCourseDetailIntent(Context context, String prefixId, String instanceKey) {
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(APP_SCHEME + "babyhealth/course/detail");
        builder.appendQueryParameter("id", prefixId);
        if (!TextUtils.isEmpty(instanceKey)) {
            builder.appendQueryParameter("refer", instanceKey);
        } else {
            builder.appendQueryParameter("refer", "");
        }
        return SchemeFilterActivity.createUriIntent(context, builder.toString());

    }

    /**
     * Reads a RouterJumpInfo from the jumpinfo extra and replays it. A null intent, or a wrong
     * extra type, is logged and returns false.
     */
    public static boolean jumpToIntent(Context context, Intent intent, boolean needFinish) {
        try {
            RouterJumpInfo jumpInfo = (RouterJumpInfo) intent.getParcelableExtra("jumpinfo");
            return jumpToInfo(context, jumpInfo, needFinish);
        } catch (Throwable e) {
            LogUtil.i(TAG, "jumpto jumpInfo Throwable [" + e.toString() + "]");
            e.printStackTrace();
        }
        return false;
    }

    public static void openBabyListFrom(int from) {

        newPostcard("/mine/baby_list").withInt("from", from).navigation();
    }

    /**
     * selected_photo is added only when the list has items; both values go through withObject.
     * param1 must be an Activity.
     */
    public static <T, E> void openCoupEditWithPhotos(Context param1, T content, ArrayList<PosPhotoBean> selectPhotoList, int preview) {
        Postcard post = newPostcard("/coup/edit").withObject("content", content);

        if (Util.getCount(selectPhotoList) > ZERO) {
            post.withObject("selected_photo", selectPhotoList);
        }

        post.navigation((Activity) param1, preview);
    }

    public static void openFollowFans(String mAccusationId, int groupId) {

        newPostcard("/mine/follow_fans").withInt("type", groupId)
                .withString("id", mAccusationId).navigation();
    }

    public static void openLectureIntro(int content, CommentListResponseData.CommentInfo type, String addition) {
        newPostcard("/lecture/intro").withInt("id", content)
                .withBoolean("type", false)
                .withString("from", addition)
                .withSerializable("comment_data", type)
                .navigation();
    }

    public static void openCommitConsult(String detail, Serializable result) {
        try {
            Postcard path = newPostcard("/consult/commit_consult").withString("id", detail);
            if (result != null) {
                path.withSerializable("data", result);
            }
            path.navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * content goes to subindex, description to timestamp, needFinish to type, and lowestRefer to
     * refer. With a context, the page arrival triggers Util.finish on it; without one, navigation
     * is plain.
     */
    public static void openRecordHomeFull(Context valueof, int content, boolean needFinish, long description, String lowestRefer) {
        Postcard item = newPostcard("/record/home")
                .withInt("subindex", content)
                .withLong("timestamp", description)
                .withBoolean("type", needFinish)
                .withString("refer", lowestRefer);

        if (valueof != null) {
            item.navigation(valueof, new NavigationCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    Util.finish(valueof);
                }

                @Override
                public void onFound(Postcard postcard) {
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                }
            });
        } else {
            item.navigation();
        }

    }

    /**
     * shareisfinishaftershare is always true, and position goes under id.
     */
    public static void openShareWithPlatforms(ShareUtil.ShareSnapshootInfo shareSnapshootInfo, int position, ArrayList<SharePlatform> data, String tag, String addition) {
        try {
            newPostcard("/share/share").withSerializable("content", shareSnapshootInfo)
                    .withSerializable("shareplatforms", data)
                    .withInt("id", position)
                    .withString("statistickey", tag)
                    .withString("statisticlabel", addition)
                    .withBoolean("shareisfinishaftershare", true)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openVipActivateCode() {
        try {
            newPostcard("/vip/activatecode").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Intent getDiscussDetailIntent(Context context, int type) {
        LogUtil.i(TAG, "getDiscussDetailLaunchIntent id[" + type + "]");

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("/discuss/discuss_detail");
        builder.appendQueryParameter("id", type + "");
        return SchemeFilterActivity.createUriIntent(context, builder.toString());

    }

    /**
     * Replays a stored jump. If info asks to check for home, its path is not under /home/main, and
     * no main activity exists, home opens first and the real jump runs once home arrives.
     * Otherwise the path runs at once, as a URI when the bundle is null or as a postcard carrying
     * the bundle.
     */
    public static boolean jumpToInfo(Context context, RouterJumpInfo info, boolean needFinish) {
        try {
            LogUtil.i(TAG, "jumpto jumpInfo[" + info + "] isNeedFinish[" + needFinish + "]");
            if (info != null) {
                LogUtil.i(TAG, "jumpto jumpInfo.getPath()[" + info.getPath() + "] checkMain[" + info.isCheckHaveMain() + "]");
                // A null path skips the home-first branch, even when the check flag is set.
                if (info.isCheckHaveMain() && (info.getPath() != null && !info.getPath().startsWith("/home/main")) && !BaseApplication.isHasMainActivity()) {
                    openHomeMainCallbackOnly(context, new NavigationCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            // Clearing the flag before recursing keeps the nested call from taking
                            // the home-first branch again.
                            info.setCheckHaveMain(0);
                            // The nested call has no context and needFinish false. The original
                            // context is then finished through Util.finish.
                            RouterUtil.jumpToInfo(null, info, false);
                            Util.finish(context);
                        }

                        @Override
                        public void onFound(Postcard postcard) {

                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {

                        }
                    });
                } else if (info.getBundle() == null) {
                    // With no bundle, the path goes through openUriByPath with APP_URI_PREFIX
                    // prepended, so a query string in the path reaches the page as parameters.
                    openUriByPath(context, info.getPath(), needFinish);
                } else {
                    Postcard post = newPostcard(info.getPath());
                    post.with(info.getBundle());
                    post.navigation(context, new NeedFinishBeforePageCallback(context, needFinish));
                }
                // true means a navigation was started, not that it arrived; the home-first case
                // finishes later in the callback.
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;


    }

    public static void openAlbumRank() {
        try {
            newPostcard("/baby_listen/albumrank").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static <T> void openCoupDraftEdit(T param1) {
        newPostcard("/coup/edit").withObject("content_draft", param1).navigation();
    }

    public static void openFollowList() {
        newPostcard("/follow/list")
                .navigation();
    }

    public static void openCoupLinkCategory(Activity valueof, String content, int preview) {

        newPostcard("/coup/link_category").withString("content", content)
                .navigation(valueof, preview);
    }

    public static void openNewRecordTip(Context context, int requestCode) {
        try {
            newPostcard("/record/new_record_tip").navigation((Activity) context, requestCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openRecordTag(Context valueof1, String content, int preview) {
        try {
            Postcard match = newPostcard("/record/tag");

            if (!TextUtils.isEmpty(content)) {
                match.withString("content", content);
            }

            match.navigation((Activity) valueof1, preview);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared share opener with shareisfinishaftershare true. The wrappers below differ only in
     * which ShareUtil platform list they pass.
     */
    public static void openShareWithContent(ShareUtil.ShareSnapshootInfo param, ShareContent result, ArrayList<SharePlatform> data, String tag, String content) {
        try {
            newPostcard("/share/share").withSerializable("content", param)
                    .withParcelable("sharecontent", result)
                    .withSerializable("shareplatforms", data)
                    .withString("statistickey", tag)
                    .withString("statisticlabel", content)
                    .withBoolean("shareisfinishaftershare", true)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds isnative=1 to the target URL and copies the model's create and destroy script lists.
     * from and childCode are read from the URL's query, and childCode goes under channelcode. A
     * failure, including the ArrayList casts, is printed and swallowed.
     */
    public static void openVipBuyFromSkip(SkipModel param) {
        try {
            String target = param.getToUrl();
            Uri targetUri = Uri.parse(param.getToUrl());
            Set<String> params = targetUri.getQueryParameterNames();
            // Picks the joiner from whether a query exists: buy?from=a becomes
            // buy?from=a&isnative=1, and buy becomes buy?isnative=1.
            String url = params != null && params.size() > ZERO ? target + "&isnative=1" : target + "?isnative=1";
            String from = Util.getQueryParameter(target, "from");
            String pathPattern = Util.getQueryParameter(target, "childCode");

            newPostcard("/vip/buy").withString("url", url)
                    .withStringArrayList("create", (ArrayList<String>) param.getCreate())
                    .withStringArrayList("destory", (ArrayList<String>) param.getDestroy())
                    .withString("from", from)
                    .withString("channelcode", pathPattern)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Intent getDiscussListIntent(Context context) {
        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/discuss/list", null));
    }

    /**
     * When the mall is enabled and url contains the mall front-end marker, the page goes to the
     * generic /cmall/jump_link route instead, and true is returned. Encoding failures return
     * false, and openWebPage then opens its normal page.
     */
    public static boolean handleMallLink(String url) {
        if (MallUtil.INSTANCE.isMallEnabled() && null != url && url.contains("mall-front.example")) {
            try {
                //需要拼接通用跳转
                openUriString("/cmall/jump_link?jumplink=" + URLEncoder.encode(url, "UTF-8"));
                return true;
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    public static void openBindPhoneTrue() {
        Postcard item = newPostcard("/mine/bind_phone");
        item.withBoolean("is_bind", true);
        item.navigation();
    }

    public static void openCoupDetailFrom(Context from, String uid, int param2, int version, String url) {
        // param2 goes to api_type and version to EventPosition, with zero timestamps and no
        // comment data.
        openCoupDetailFull(from, uid, null, param2, 0L, 0L, version, url, false);
    }

    public static void openFollowerDynamic() {

        newPostcard("/mine/followerdynamic").navigation();
    }

    public static void openAnchorVerify() {
        try {
            newPostcard("/live/anchorverify").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openNoteDetail(int yValue) {

        newPostcard("/note/detail").withInt("id", yValue).navigation();
    }

    public static void openNewRecordTipDefault() {
        newPostcard("/record/new_record_tip").navigation();

    }

    public static void openShareSnapshot(ShareUtil.ShareSnapshootInfo param, String addition, String evaluationId) {
        openShareWithContent(param, null, ShareUtil.getPlatformsForSnapshoot(), addition, evaluationId);
    }

    /**
     * Reads from and childCode from url and opens /vip/buy with them, without the url itself.
     */
    public static void openVipBuyByQuery(String url) {

        try {
            String from = Util.getQueryParameter(url, "from");
            String pathPattern = Util.getQueryParameter(url, "childCode");
            openVipBuyWithFrom(from, pathPattern);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Intent getFeedbackIntent(Context param3) {
        Uri.Builder param = new Uri.Builder();
        param.encodedPath(APP_SCHEME + "babyhealth/feedback/chat");
        return SchemeFilterActivity.createUriIntent(param3, param.toString());
    }

    /**
     * requestCode is passed as action, so a value other than -1 starts the route for a result.
     */
    public static Object openUriForResult(Context context, Uri uri, int action) {
        return openUriInternal(context, uri, action, false);
    }

    public static void openBindPhoneWithPublish(String param) {
        newPostcard("/mine/bind_phone").withBoolean("is_bind", true)
                .withBoolean("is_publish", true).withString("content", param)
                .navigation();
    }

    public static void openCoupDetailNoIndex(Context param3, String uid, int height, String tag) {
        openCoupDetailFull(param3, uid, null, height, 0L, 0L, 0, tag, false);
    }

    public static void openRecipeCategory(int preview) {

        newPostcard("/recipe/category").withInt("index", preview)
                .navigation();
    }

    public static void openLiveMain(int action) {
        openLiveMainWithId(NO_VALUE, "", action);
    }

    public static <T extends Parcelable> void openOneSecondExo(List<T> param2, boolean result) {
        newPostcard("/onesecond/play_exo").withObject("content", param2).withBoolean("is_selected_date", result).navigation();

    }

    /**
     * Forwards with eventPost -1 and type as the final from argument.
     */
    public static <T> void openRegisterWithFlags(Context param, String path, RouterJumpInfo param3, boolean addAccount, T param5, boolean needLogin, int type) {
        openRegisterBase(param, path, param3, addAccount, param5, needLogin, -1, type);
    }

    public static void openShareWithPlatformsModel(ShareContent param, ArrayList<SharePlatform> result, String tag, String addition, SkipModel skipModel) {
        try {
            // id is the R.layout.share resource id, and skipModel goes under skipmodel.
            newPostcard("/share/share").withInt("id", R.layout.share)
                    .withParcelable("sharecontent", param)
                    .withSerializable("shareplatforms", result)
                    .withString("statistickey", tag)
                    .withString("statisticlabel", addition)
                    .withSerializable("skipmodel", skipModel)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openVipBuyWithFrom(String param2, String name) {

        newPostcard("/vip/buy").withString("from", param2)
                .withString("channelcode", name)
                .navigation();
    }

    public static Intent getRecipeCategoryIntent(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", type);
        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/recipe/category", bundle));
    }

    /**
     * Shared URI router. A null context uses plain navigation. An action other than -1 asks
     * ARouter for a result with that request code. Otherwise the context overload runs with a
     * NeedFinishBeforePageCallback. The returned object is whatever ARouter produced.
     */
    public static Object openUriInternal(Context valueof, Uri uri, int action, boolean needFinish) {

        Postcard post = buildPostcard(uri);

        LogUtil.i(TAG, "open context[" + valueof + "] uri[" + uri + "] isNeedFinish[" + needFinish + "]");
        Object content;
        if (valueof == null) {
            content = post.navigation();
        } else if (action != -1) {
            content = ARouter.getInstance().navigation(valueof, post, action, new NeedFinishBeforePageCallback(valueof, needFinish));
        } else {
            content = post.navigation(valueof, new NeedFinishBeforePageCallback(valueof, needFinish));
        }

        // Routes that resolve to a BaseRouterService are run straight away with the context and
        // the full URI string.
        if (content instanceof BaseRouterService) {
            ((BaseRouterService) content).handle(valueof, uri.toString());
        }
        return content;

    }

    public static void openBindPhoneWithUrl(String param) {
        newPostcard("/mine/bind_phone").withBoolean("is_bind", true)
                .withString("url", param).navigation();
    }

    public static void openCoupDetailWithFlag(Context param3, String uid, int code, String mBookmarked, boolean version) {
        openCoupDetailFull(param3, uid, null, 0, 0L, 0L, code, mBookmarked, version);
    }

    public static void openFoodDetail(String id) {
        newPostcard("/recipe/fooddetail").withString("name", id).navigation();
    }

    /**
     * parcelableList is applied as Intent flags unless it is NO_VALUE; id goes to liveid and resId
     * to type.
     */
    public static void openLiveMainWithId(int parcelableList, String id, int resId) {
        try {
            Postcard mz = newPostcard("/live/main");
            if (parcelableList != NO_VALUE) {
                mz.withFlags(parcelableList);
            }

            mz.withString("liveid", id);
            mz.withInt("type", resId);
            mz.navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openOneSecondSelect(Activity valueof1, String result, int preview) {
        try {
            newPostcard("/photo/onesecondselect").withString("record_date", result)
                    .navigation(valueof1, preview);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards with isAuthorized false, so skipfastlogin is false.
     */
    public static <T> void openRegisterBase(Context context, String path, RouterJumpInfo jumpInfo, boolean addAccount, T mBaseShareContent, boolean mIsFromEvaluation, int eventPost, int from) {
        openRegisterDetail(context, path, jumpInfo, addAccount, mBaseShareContent, mIsFromEvaluation, eventPost, from, false);
    }

    /**
     * sharecontent is explicitly null. theme is the request code and needFinish goes to
     * shareisfinishaftershare.
     */
    public static void openShareSnapshotPage(Activity valueof, int theme, boolean needFinish, ShareUtil.ShareSnapshootInfo param, String addition, String evaluationId) {
        try {
            newPostcard("/share/share").withSerializable("content", param)
                    .withParcelable("sharecontent", null)
                    .withSerializable("shareplatforms", ShareUtil.getPlatformsForSnapshoot())
                    .withString("statistickey", addition)
                    .withString("statisticlabel", evaluationId)
                    .withBoolean("shareisfinishaftershare", needFinish)
                    .navigation(valueof, theme);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openVipCenterDefault() {
        openVipCenter("会员中心", APIConfig.VIP_CENTER);
    }

    /**
     * order is set only when type is non-empty; the three display flags are always true.
     */
    private static Bundle buildGoodsBundle(int id, String title, String url, String type) {
        Bundle bundle = new Bundle();

        bundle.putString("title", title);

        bundle.putString("url", url);

        bundle.putInt("goodsId", id);

        if (!TextUtils.isEmpty(type)) {
            bundle.putString("order", type);
        }

        bundle.putBoolean("showbackbutton", true);
        bundle.putBoolean("canclose", true);
        bundle.putBoolean("title_style", true);

        return bundle;
    }

    /**
     * Uses action -1, so openUriInternal never asks for a result.
     */
    public static Object openUriWithoutIndex(Context param, Uri path, boolean needFinish) {
        return openUriInternal(param, path, -1, needFinish);
    }

    public static void openBoardIndex(boolean fres) {
        newPostcard("/board/index").withBoolean("type", fres).navigation();
    }

    /**
     * Coup detail with refer "msgcoup" and the comment info as comment_data.
     */
    public static void openMsgCoup(Context context, String uid, CommentListResponseData.CommentInfo mBaseShareContent) {
        openCoupDetailFull(context, uid, mBaseShareContent, 0, 0L, 0L, 0, "msgcoup", false);
    }

    /**
     * The food list where the acceptance of foods is marked (same page and arguments as
     * openMaterialList: category id, -1 for all; the mark type as "from"; a food name; the title).
     */
    public static void startFoodMark(int foodId, int type, String foodName, String title) {
        openMaterialList(foodId, type, foodName, title);
    }

    public static void openMaterialList(int id, int from, String usage, String tab) {

        newPostcard("/recipe/material_list").withInt("id", id).withInt("from", from)
                .withString("keyword", usage)
                .withString("name", tab)
                .navigation();
    }

    public static void openLiveById(String id, int resId) {
        openLiveMainWithId(-1, id, resId);
    }

    public static void openOneSecondSoundSelect() {
        try {
            newPostcard("/onesecond/onesecond_sound_time_select").navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * content is cast to Serializable, and a non-null value of another type throws
     * ClassCastException here. eventPosition goes to skip_source, from to type, and isThirdTpLogin
     * to isBindMobile. Navigation always passes context, which may be null, with a finish callback
     * built with true.
     */
    public static <T> void openRegisterDetail(Context context, String path, RouterJumpInfo jumpInfo, boolean addAccount, T content, boolean isThirdTpLogin, int eventPosition, int from, boolean isAuthorized) {
        Postcard item = newPostcard("/reslogin/register_detail")
                .withString("path", path)
                .withParcelable("jumpinfo", jumpInfo)
                .withBoolean("add_account", addAccount)
                .withBoolean("isBindMobile", isThirdTpLogin)
                .withBoolean("skipfastlogin", isAuthorized)
                .withInt("type", from)
                .withInt("skip_source", eventPosition)
                .withSerializable("content", (Serializable) content);
        item.navigation(context, new NeedFinishBeforePageCallback(context, true));
    }

    public static void openRecordTipShare(ShareContent param, String addition) {
        openShareWithContent(null, param, ShareUtil.getPlatformsForRecordTips(), addition, null);
    }

    public static void openVipCenterUrl(String url) {
        openVipCenter("会员中心", url);
    }

    public static Intent getGoodsDetailIntent(Context context, int id, String title, String url) {
        Bundle mellthBox = buildGoodsBundle(id, title, url, null);
        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/ymall/goods_detail", mellthBox));
    }

    /**
     * e.g. path /mine/favorite becomes APP_URI_PREFIX + "/mine/favorite", routed with needFinish
     * false.
     */
    public static Object openUriPath(Context context, String path) {
        return openUriWithoutIndex(context, Uri.parse(APP_URI_PREFIX + path), false);
    }

    public static void openCalendar(boolean calendarDayIndex) {
        newPostcard("/calendar/main").withBoolean("type", calendarDayIndex).navigation();
    }

    /**
     * service goes to api_type, param3 to day_ts, page to start_ts, theme to EventPosition,
     * mBookmarked to refer, and version to show_keyboard.
     */
    public static void openCoupDetailFull(Context from, String uid, CommentListResponseData.CommentInfo mBaseShareContent, int service, long param3, long page, int theme, String mBookmarked, boolean version) {
        newPostcard("/coup/detail").withString("id", uid)
                .withSerializable("comment_data", mBaseShareContent)
                .withInt("api_type", service)
                .withLong("day_ts", param3)
                .withLong("start_ts", page)
                .withInt("EventPosition", theme)
                .withString("refer", mBookmarked)
                .withBoolean("show_keyboard", version)
                .navigation(from);
    }

    /**
     * Trace into openVideoDetailFinal: path becomes video_id and content becomes the orientation
     * extra; the title is empty and autoplay is true.
     */
    public static void openVideoDefault(String path, int content) {
        openVideoDetail(path, "", null, null, null, 0, 0, 0, content, 0, null);
    }

    public static void openLiveQuestionDefault(String id) {
        openLiveQuestion(id, false);
    }

    public static void openVipPackageSwitch(String title, String url, String cytss, String pathPattern) {
        try {
            newPostcard("/vip/package_switch").withString("title", title)
                    .withString("url", url)
                    .withString("cytss", cytss)
                    .withString("from", pathPattern)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openRegisterPlain(Context from, boolean addAccount) {
        openRegisterBase(from, null, null, addAccount, null, false, NO_VALUE, 0);
    }

    public static void openShareSaveByPlatform(ShareContent param, String addition) {
        openShareWithContent(null, param, ShareUtil.getPlatformsNoAccusation(), addition, null);
    }

    public static void openVipCenter(String title, String url) {
        try {
            newPostcard("/vip/center").withString("title", title)
                    .withString("url", url)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps curPath in a one-item list for getPhotoPreviewIntentList.
     */
    public static Intent getPhotoPreviewIntent(Context context, String curPath, boolean type) {
        ArrayList<String> selectPhotoList = new ArrayList<>();
        selectPhotoList.add(curPath);
        return getPhotoPreviewIntentList(context, selectPhotoList, curPath, type);
    }

    /**
     * Prefixes APP_URI_PREFIX and asks for a result with requestCode.
     */
    public static Object openUriWithIndex(Context param, String path, int requestCode) {
        return openUriForResult(param, Uri.parse(APP_URI_PREFIX + path), requestCode);
    }

    public static void openMenstrualAddRecord(Context from, boolean from1) {
        newPostcard("/menstrual/add_record").withBoolean("from", from1)
                .navigation(from);
    }

    public static void openDiscussType(Context from, String uid, String url) {
        openCoupDetailFull(from, uid, null, 0, 0L, 0L, 0, url, false);
    }

    /**
     * Slots land as follows: videoUrl becomes coverurl, t becomes url, s becomes time, ls becomes
     * width, and videoPath becomes height. The title is empty and autoplay is true.
     */
    public static void openVideoDetailDefault(String videoUrl, String t, int s, int ls, int videoPath) {
        openVideoDetail(null, null, videoUrl, "", t, s, ls, videoPath, 0, 0, null);
    }

    public static void openLiveQuestion(String type, boolean videoId) {

        newPostcard("/live/question")
                .withString("liveid", type).withBoolean("isanchor", videoId)
                .navigation();
    }

    public static void openKnowledgePadding(Serializable content) {
        newPostcard("/knowledge/padding").withSerializable("content", content).navigation();
    }

    public static void openRegisterWithInfo(RouterJumpInfo mRouterJumpInfo, boolean isAddAccount) {
        openRegisterBase(null, null, mRouterJumpInfo, isAddAccount, null, false, NO_VALUE, 0);
    }

    public static void openShareBrowser(ShareContent param, String addition) {
        openShareWithContent(null, param, ShareUtil.getPlatformsNoAccusationBrowser(), addition, null);
    }

    public static void openVipTabHome(int param) {
        try {
            newPostcard("/vip/tabhome").withInt("index", param).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike buildPhotoPreview, the list is always stored (even empty) and cur_path always set;
     * type=true appears only when type is false.
     */
    public static Intent getPhotoPreviewIntentList(Context context, List<String> selectedPhoto, String curPath, boolean type) {
        ArrayList<PosPhotoBean> selectPhotoList = new ArrayList<>();
        if (Util.getCount(selectedPhoto) > ZERO) {
            for (String path : selectedPhoto) {
                PosPhotoBean bean = new PosPhotoBean(path);
                selectPhotoList.add(bean);
            }
        }

        Bundle param1 = new Bundle();
        param1.putParcelableArrayList("selected_photo", selectPhotoList);
        param1.putString("cur_path", curPath);
        if (!type) {
            param1.putBoolean("type", true);
        }
        return SchemeFilterActivity.createJumpInfoIntent(context, new RouterJumpInfo("/photo/preview", param1));

    }

    /**
     * Prefixes APP_URI_PREFIX and routes with the given finish flag and no request code.
     */
    public static Object openUriByPath(Context param, String path, boolean needFinish) {
        return openUriWithoutIndex(param, Uri.parse(APP_URI_PREFIX + path), needFinish);
    }

    public static <T extends Parcelable> void openPhotoSelectWithList(Activity valueof1, int preview, int base, int description, ArrayList<T> param2) {

        newPostcard("/photo/photo_select").withParcelableArrayList("selected_photo", param2)
                .withInt("title_style", base)
                .withBoolean("type", true)
                .withInt("content", description)
                .navigation(valueof1, preview);
    }

    /**
     * dataList is sent as JSON from Util.getJson under selectBeans.
     */
    public static void openCoupEditTag(Activity param, ArrayList dataList, int index) {

        newPostcard("/coup/edit_tag").withString("selectBeans", Util.getJson(dataList))
                .navigation(param, index);
    }

    /**
     * is3D becomes the autoplay extra, url the cover, and pageCount the orientation value.
     */
    public static void openVideoDetailWithSerial(@Nullable String url, @Nullable String versionName, int orientationMode, int pageCount, @Nullable Serializable mFeed, boolean is3D) {
        openVideoDetailFinal(null, null, url, "", versionName, orientationMode, 0, 0, pageCount, 0, mFeed, is3D);
    }

    public static void openLiveDetailDefault(String s) {
        openLiveDetail(s, 1, false);
    }

    public static void openLoginPasswordDefault(boolean isLoginPage, String isAddAccount) {
        openPasswordLogin(isLoginPage, isAddAccount, null, null);

    }

    public static void openRegisterWithSkip(RouterJumpInfo param, boolean needLogin, boolean loginSuccess, int tag) {
        openRegisterDetail(null, null, param, needLogin, null, false, tag, 0, loginSuccess);
    }

    /**
     * Only non-empty values enter the bundle, plus showclose in every case. The bundle is nested
     * under the bundle key instead of being spread into extras.
     */
    public static void openSharePop(String id, String subtitle, String content, ShareContent param, String addition, boolean showClose) {

        Bundle params = new Bundle();
        if (!TextUtils.isEmpty(id)) {
            params.putString("title", id);
        }

        if (!TextUtils.isEmpty(subtitle)) {
            params.putString("subtitle", subtitle);
        }

        if (!TextUtils.isEmpty(content)) {
            params.putString("titlecontent", content);
        }

        if (null != param) {
            params.putParcelable("sharecontent", param);
        }

        if (!TextUtils.isEmpty(addition)) {
            params.putString("statistickey", addition);
        }

        params.putBoolean("showclose", showClose);

        newPostcard("/share/sharepop").withBundle("bundle", params)
                .navigation();
    }

    public static void openVipZoneByIndex(int index) {
        openVipZone(index, "");
    }

    /**
     * Same keys as openKnowledgeDetailFull, as query parameters on a /knowledge/detail URI. type=1
     * appears only when isContains is true, and booleans and ints become text. Returns null if
     * building throws.
     */
    public static Intent getKnowledgeDetailIntent(Context context, String id, boolean isContains, boolean flag, int eventPosition, String channelCode) {
        try {
            Uri.Builder builder = new Uri.Builder();
            builder.encodedPath("/knowledge/detail");
            builder.appendQueryParameter("id", id);
            builder.appendQueryParameter("add_coup", "" + flag);
            if (isContains) {
                builder.appendQueryParameter("type", "1");
            }
            builder.appendQueryParameter("EventPosition", "" + eventPosition);
            builder.appendQueryParameter("refer", channelCode);
            return SchemeFilterActivity.createUriIntent(context, builder.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * No context and no finish flag; openUriString and openAppPage use this.
     */
    public static Object openUriNoContext(Uri uri) {
        return openUriWithoutIndex(null, uri, false);
    }

    public static void openPhotoSelectType(Activity activity, int content, int titleId, int base, boolean description) {
        newPostcard("/photo/photo_select").withInt("content", base)
                .withInt("title_style", titleId)
                .withBoolean("type", description)
                .navigation(activity, content);
    }

    /**
     * A ToUrlInfo type of 1 maps to list type 4, and any other value to 0; packageId is parsed
     * with Util.parseInt.
     */
    public static void openCouponFromUrl(Context context, int content, SkipModel.ToUrlInfo toUrlInfo) {
        openCouponListPage(context, content, toUrlInfo.getCouponId(), toUrlInfo.getType() == 1 ? 4 : 0, Util.parseInt(toUrlInfo.getPackageId()), toUrlInfo.getBizArgs());

    }

    public static void openVideoDetailFull(String url, String id, String content, int unit, int limit, int result, long score) {
        openVideoDetail(null, "", url, id, content, unit, limit, result, 0, score, null);
    }

    public static void openLiveDetailType(String uid, int type) {
        openLiveDetail(uid, type, false);
    }

    public static void openLoginPasswordWithInfo(boolean isLoginPage, String isAddAccount, RouterJumpInfo mRouterJumpInfo) {
        openPasswordLogin(isLoginPage, isAddAccount, null, mRouterJumpInfo);
    }

    /**
     * The bundle is applied first, so add_account and skipfastlogin override same-named keys in
     * it. Navigation passes a null context with a finish callback. A null bundle falls back to
     * openRegisterWithSkip with skip_source -1.
     */
    public static void openRegisterWithBundle(RouterJumpInfo param, boolean isAddAccount, boolean loginSuccess, Bundle windowBundle) {
        if (windowBundle != null) {
            Postcard item = newPostcard("/reslogin/register_detail")
                    .with(windowBundle)
                    .withBoolean("add_account", isAddAccount)
                    .withBoolean("skipfastlogin", loginSuccess);
            if (param != null) {
                item.withParcelable("jumpinfo", param);
            }
            item.navigation(null, new NeedFinishBeforePageCallback(null, true));
        } else {
            openRegisterWithSkip(param, isAddAccount, loginSuccess, -1);
        }
    }

    public static void openShareWithCopy(ShareContent param, String addition, String evaluationId) {
        openShareWithPlatformsModel(param, ShareUtil.getPlatformsWithCopy(), addition, evaluationId, null);
    }

    public static void openVipZone(int config, String mGroupKey) {
        try {
            newPostcard("/vip/vipzone").withInt("index", config)
                    .withString("tag", mGroupKey).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefixes APP_URI_PREFIX to uri and builds a SchemeFilterActivity URI Intent.
     */
    public static Intent getSchemeIntent(Context param, String uri) {
        return SchemeFilterActivity.createUriIntent(param, APP_URI_PREFIX + uri);
    }

    /**
     * e.g. /mine/favorite is parsed as APP_URI_PREFIX + "/mine/favorite" and routed without a
     * context.
     */
    public static Object openUriString(String path) {
        return openUriNoContext(Uri.parse(APP_URI_PREFIX + path));
    }

    public static void openPhotoSelectRecord() {
        newPostcard("/photo/photo_select").withInt("content", 1)
                .withBoolean("type", false)
                .withBoolean("prenatal_exam_record", true)
                .navigation();
    }

    public static void openCouponListDefault(Context param, int code, String from, int index, int pkgId) {
        openCouponListPage(param, code, from, index, pkgId, null);

    }

    public static void openVideoDetailBig(String matId, String resourceId, String videoUrl, String uid, String fileName, int width, int height, int type, int index, long timestamp) {
        openVideoDetail(matId, resourceId, videoUrl, uid, fileName, width, height, type, index, timestamp, null);
    }

    public static void openLiveDetail(String id, int type, boolean autoStartLive) {
        try {
            newPostcard("/live/detail").withString("liveid", id)
                    .withInt("type", type)
                    .withBoolean("isanchor", autoStartLive)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openLoginPasswordWithFlags(boolean isLoginPage, String from, RouterJumpInfo param3, boolean isAddAccount) {
        newPostcard("/reslogin/login_password").withBoolean("add_account", isLoginPage)
                .withString("phone", from)
                .withBoolean("istokenexpired", isAddAccount)
                .withParcelable("jumpinfo", param3).navigation();
    }

    public static void openRegisterWithUri(String path, boolean addAccount) {
        openRegisterBase(null, path, null, addAccount, null, false, NO_VALUE, 0);
    }

    public static void openShareWithSnapshot(ShareContent param, String addition) {
        openShareWithContent(null, param, ShareUtil.getPlatformsWithSnapshoot(), addition, null);
    }

    public static void openVipSearchDefault() {
        openVipSearch(0, "");
    }

    /**
     * comment_data is stored as Gson JSON because getSchemeIntentFromBundle turns every value into
     * query text.
     */
    public static Intent getLectureIntroIntent(Context context, int content, CommentListResponseData.CommentInfo type, String from) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", content);
        bundle.putBoolean("type", false);
        bundle.putString("from", from);

        if (type != null) {
            bundle.putString("comment_data", new Gson().toJson(type));
        }

        bundle.putString("path", "/lecture/intro");

        return getSchemeIntentFromBundle(context, bundle);
    }

    public static void openGameDetail(String url, int content) {

        newPostcard("/evaluation/game_detail").withString("title", url)
                .withInt("id", content)
                .navigation();
    }

    /**
     * headerCrop, title_style 1 and content 1 are fixed; identification goes to width, cropHeight
     * to height, and base is the request code.
     */
    public static void openPhotoSelectSize(Activity activity, int identification, int cropHeight, int base, boolean description) {
        newPostcard("/photo/photo_select").withBoolean("headerCrop", true)
                .withInt("title_style", 1)
                .withInt("width", identification)
                .withInt("height", cropHeight)
                .withInt("content", 1)
                .withBoolean("type", description)
                .navigation(activity, base);
    }

    /**
     * An Activity with action >= 0 starts the page for a result. Any other case, including a
     * non-Activity context or a negative action, uses the context overload, with param possibly
     * null.
     */
    private static void openCouponListPage(Context param, int action, String from, int index, int pkgId, String param2) {
        Postcard item = newPostcard("/coupon/list")
                .withString("couponId", from)
                .withInt("type", index)
                .withInt("pkgid", pkgId)
                .withString("content", param2);

        if (param instanceof Activity && action >= 0) {
            item.navigation((Activity) param, action);
        } else {
            item.navigation(param);
        }
    }

    /**
     * Same video page with autoplay fixed to true.
     */
    public static void openVideoDetail(String mOpsItemId, String resourceId, String originalImg, String videoUrl, String orientation, int stocks, int standbyQuantityUpperLimit,
                                       int standbyQuantityLowerLimit, int upperLimitOfMissingImeis, long lowerLimitOfMissingImeis, @Nullable Serializable missingImeis) {
        openVideoDetailFinal(mOpsItemId, resourceId, originalImg, videoUrl, orientation, stocks, standbyQuantityUpperLimit, standbyQuantityLowerLimit, upperLimitOfMissingImeis, lowerLimitOfMissingImeis, missingImeis, true);
    }

    public static void openLocationDetail(Context from) {
        newPostcard("/mine/location_detail").navigation((Activity) from);
    }

    public static void openLoginPasswordFlags(boolean isLoginPage, String isAddAccount, RouterJumpInfo mRouterJumpInfo, boolean from, int tag) {
        newPostcard("/reslogin/login_password").withBoolean("add_account", isLoginPage)
                .withString("phone", isAddAccount)
                .withBoolean("istokenexpired", from)
                .withParcelable("jumpinfo", mRouterJumpInfo)
                .withInt("skip_source", tag)
                .navigation();
    }

    public static void openRegisterDefault(boolean addAccount) {
        openRegisterBase(null, null, null, addAccount, null, false, -1, 0);
    }

    public static void openSkipDialog() {
        newPostcard("/skip_model/skip").withBoolean("showdialog", true).navigation();
    }

    public static void openVipSearch(int type, String keyword) {
        try {
            newPostcard("/vip/search")
                    .withInt("searchtype", type)
                    .withString("keyword", keyword)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Intent getLectureIntentById(Context context, int index) {
        Bundle bundle = new Bundle();
        bundle.putString("path", "/lecture/intro");
        bundle.putInt("id", index);

        return getSchemeIntentFromBundle(context, bundle);
    }

    public static void openMyAccountPage() {
        newPostcard("/mine/my_account").navigation();

    }

    public static void openQaChatDefault() {
        openQaChatMain(DEFAULT_ZERO);

    }

    public static void openCouponFromUrlDefault(Context context, SkipModel.ToUrlInfo url) {
        openCouponFromUrl(context, DEFAULT_ZERO, url);

    }

    /**
     * Each argument lands by position, not name: originalImg to coverurl, videoUrl to title,
     * orientation to url, stocks to time, the two limits to width and height, mOpsItemId to
     * video_id, upperLimitOfMissingImeis to orientation, lowerLimitOfMissingImeis to publish_time,
     * missingImeis to feed, and isBigView to autoplay.
     */
    public static void openVideoDetailFinal(String mOpsItemId, String resourceId, String originalImg, String videoUrl, String orientation, int stocks, int standbyQuantityUpperLimit,
                                            int standbyQuantityLowerLimit, int upperLimitOfMissingImeis, long lowerLimitOfMissingImeis, @Nullable Serializable missingImeis, boolean isBigView) {
        newPostcard("/video/video_detail").withString("coverurl", originalImg)
                .withString("title", videoUrl)
                .withString("url", orientation)
                .withInt("time", stocks)
                .withInt("width", standbyQuantityUpperLimit)
                .withInt("height", standbyQuantityLowerLimit)
                .withString("video_id", mOpsItemId)
                .withString("resource_id", resourceId)
                .withInt("orientation", upperLimitOfMissingImeis)
                .withLong("publish_time", lowerLimitOfMissingImeis)
                .withSerializable("feed", missingImeis)
                .withBoolean("autoplay", isBigView)
                .navigation();
    }

    public static void openLoginDetailEmpty() {
        openLoginDetailWithInfo(null, null, null, null, false);

    }

    public static void openLoginPasswordWithPhone(boolean from, String phone, String type) {
        openPasswordLogin(from, phone, type, null);
    }

    public static void openRegisterWithType(boolean addAccount, int type) {
        openRegisterBase(null, null, null, addAccount, null, false, type, 0);

    }

    public static void openSignDetailFrom(String value) {
        try {
            newPostcard("/ymall/sign_detail")
                    .withString("fromtype", value).navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void openWebPageSimple(String title, String url) {
        try {
            newPostcard("/web/open")
                    .withString("title", title)
                    .withString("url", url)
                    .navigation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Bit test on int flags: source 6 (binary 110) with flag 2 gives true, with flag 1 gives
     * false. A flag of 0 always gives false.
     */
    public static boolean hasFlag(int source, int flag) {
        return (source & flag) != 0;
    }

    /**
     * Passes every argument unchanged to InsertUtil.routeAfterLogin.
     */
    public static void openInsert(Context context, String param1, Serializable callback, String tag, String mImiscount, ArrayList<PosPhotoBean> content, String idx, boolean needFinish) {
        InsertUtil.routeAfterLogin(context, param1, callback, tag, mImiscount, content, idx, needFinish);
    }
}
