/*
 * Detects a deep code in the clipboard, resolves it with the server and acts on the result. check
 * reads the clipboard, requires the #@ and @# markers with at least MIN_CODE_LEN characters
 * between them, skips text equal to the last handled content in the static sClipboardContent,
 * extracts the code with a regex and calls accessDeepCode. On a successful response,
 * clipboard-sourced codes clear both the clipboard and that record. parseResponse then dispatches
 * on the response type to open a page, post a sticky homepage event or queue an alert box.
 */
package com.garritro.lib.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.BaseSplashActivity;
import com.garritro.biz.registerlogin.BaseResLoginActivity;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.deepcode.GetDeepCodeInfo;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.db.table.AlertBoxInfo;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.DeepCodeKnowledgeEvent;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.dialog.DialogManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 深度码相关
 */
public class DeepCodeUtil {

    private static final String TAG = "DeepCodeUtil";
    private static final String SUFFIX = "@#";
    private static final String PREFIX = "#@";

    // 深度码内容（#@与@#之间）的最短长度
    private static final int MIN_CODE_LEN = 12;

    /**
     * Response type values dispatched in parseResponse; any other value is ignored.
     */
    private static final int TYPE_OPEN = 1; //直接打开 跳转（打开指定页）
    private static final int TYPE_TODAY_HOMEPAGE_KNOWLEDGE = 2; //首页今日推荐知识
    private static final int TYPE_TODAY_HOMEPAGE_AD = 3; //首页今日推荐广告
    private static final int  TYPE_ALERT_BOX = 9;//弹框入库
    /**
     * Last clipboard text handed to accessDeepCode; check compares against it to avoid handling
     * the same text twice, and it is reset to empty when a clipboard-sourced code succeeds.
     */
    private static String sClipboardContent;

    /**
     * 访问深度码
     *
     * @param context
     * @param activity 用于打开页面
     * @param code 到服务器访问的深度码
     * @param directly true 无需处理系统剪贴板
     */
    public static void accessDeepCode(final Context context, final Activity activity, final String code, final boolean directly) {
        new GetDeepCodeInfo(code).requestWithoutLoading(new APIBase.ResponseListener<GetDeepCodeInfo.DeepCodeRsp>() {
            @Override
            public void onSuccess(GetDeepCodeInfo.DeepCodeRsp data, String url, String cacheKey, String msg, boolean success) {
                // A response with success false is dropped, leaving the clipboard and
                // sClipboardContent as they are, so the same clipboard text is not requested
                // again.
                if (!success) {
                    return;
                }
                // Only codes read from the clipboard clear it; direct calls leave the clipboard
                // untouched.
                if (!directly) {
                    Util.setClipboardContent(context, "");
                    // 剪贴板已清空，重置记录的剪贴板内容
                    setLastClipboardContent("");
                }
                // Direct calls navigate with the given context, clipboard calls with the activity
                // that came to the foreground.
                parseDeepCodeInfo(directly ? context : activity, data.getCodeInfoBean());
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                ResponseErrorNotifier.notifyError(this, url, e);
            }
        });
    }

    /**
     * 在应用进入前后台时检查是否有未处理的深度码
     *
     * @param activity 用于打开页面
     */
    public static void check(Activity activity) {
        // The application context is used for the clipboard and the request; the activity is only
        // used to open pages.
        Context context = BaseApplication.getContext();
        if (context == null) {
            return;
        }
        String activityName = activity.toString();
        Log.i(TAG, "activity[" + activityName + "] go foreground");
        String clipboardContent = Util.getClipboardContent(context);
        if (clipboardContent != null) {
            // Only the first occurrence of each marker counts, and the end marker is searched from
            // the start of the text.
            int beginIndex = clipboardContent.indexOf(PREFIX);
            if (beginIndex < 0) {
                Log.i(TAG, "clipboard does not contain deep code start flag");
                return;
            }
            int endIndex = clipboardContent.indexOf(SUFFIX);
            // 至少要有MIN_CODE_LEN个深度码内容字符
            if (endIndex < 0 || (endIndex - beginIndex < MIN_CODE_LEN + 2)) {
                Log.i(TAG, "clipboard does not contain deep code end flag or length less than " + MIN_CODE_LEN);
                return;
            }
            // 保证两次不会处理同样的深度码
            if (TextUtils.equals(sClipboardContent, clipboardContent)) {
                Log.i(TAG, "clipboard same content");
                return;
            }
            String deepCode = getDeepCodeFromClipboard(clipboardContent);
            if (deepCode == null) {
                Log.i(TAG, "clipboard does not contain matched deep code");
                return;
            }
            // 记录待处理的剪贴板内容，防止反复处理
            sClipboardContent = clipboardContent;
            LogUtil.i(TAG, "new clipboard content [" + clipboardContent + "]");
            accessDeepCode(context, activity, deepCode, false);
        }
    }

    private static String getDeepCodeFromClipboard(String clipboardContent) {
        String code = null;
        try {
            // The lazy match runs from the first # to the next #, and group(0) keeps both: for
            // x#@ABC@#y it returns #@ABC@#, markers included; the result is null when nothing
            // matches or matching throws.
            Matcher m = Pattern.compile("\\#(.*?)\\#").matcher(clipboardContent);
            if(m.find()) {
                code = m.group(0);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        LogUtil.i(TAG, "deep code [" + code + "]");
        return code;
    }

    /**
     * activity 是否可以处理深度码
     *
     * @param activity
     * @return true 不做处理
     */
    public static boolean isFiltered(Activity activity) {
        // Splash and login activities are always filtered; other BaseActivity subclasses decide
        // through their own isFiltered.
        return activity instanceof BaseSplashActivity ||
               activity instanceof BaseResLoginActivity ||
              (activity instanceof BaseActivity && ((BaseActivity) activity).isFiltered());
    }

    /**
     * 解析返回的深度码内容处理
     *
     * @param context
     * @param deepCodeInfo
     */
    private static void parseResponse(final Context context, GetDeepCodeInfo.DeepCodeInfo deepCodeInfo) {
        if (deepCodeInfo != null) {
            // TYPE_OPEN hands the raw skip model JSON to ComponentModelUtil; the homepage types
            // post sticky events, so a subscriber registered later still receives them, and a
            // missing payload posts nothing.
            switch (deepCodeInfo.getType()) {
                case TYPE_ALERT_BOX:
                    processAlertBox(context, deepCodeInfo);
                    break;
                case TYPE_TODAY_HOMEPAGE_KNOWLEDGE:
                    if (deepCodeInfo.getKnowLedgeBean() != null) {
                        EventBusUtil.postSticky(new DeepCodeKnowledgeEvent(deepCodeInfo.getKnowLedgeBean()));
                    }
                    break;
                case TYPE_TODAY_HOMEPAGE_AD:
                    if (deepCodeInfo.getCodeAdInfoBean() != null) {
                        EventBusUtil.postSticky(new DeepCodeKnowledgeEvent(deepCodeInfo.getCodeAdInfoBean()));
                    }
                    break;
                case TYPE_OPEN:
                    ComponentModelUtil.openSkipFromJson(context, deepCodeInfo.getSkipmodel());
                    break;
                default:
                    break;
            }
        }
    }

    private static void processAlertBox(Context context, GetDeepCodeInfo.DeepCodeInfo deepCodeInfo) {
        // The alert is queued only when DialogManager.getInstance returns an instance; otherwise
        // the alert box response is dropped.
        if (DialogManager.getInstance() != null) {
            AlertBoxInfo info = new AlertBoxInfo();
            info.setDisplayStyle(1);
            info.setShowPic(deepCodeInfo.getImg());
            info.setFrom("deep_code");
            info.setBusinessType(-1);
            // The skip model arrives as a JSON string and is parsed into a SkipModel for the
            // alert.
            info.setSkipModel(Util.parseJson(deepCodeInfo.getSkipmodel(), SkipModel.class));
            AlertBoxUtil.addAlert(context, info, null,false);
        }

    }

    /**
     * Package-private, so code in this package can set or reset the dedupe record that check
     * compares against.
     */
    static void setLastClipboardContent(String clipboardContent) {
        sClipboardContent = clipboardContent;
    }

    static void parseDeepCodeInfo(final Context context, final GetDeepCodeInfo.DeepCodeInfo deepCodeInfo) {
        parseResponse(context, deepCodeInfo);
    }
}
