/*
 * Fetches home-page popup alerts from the server, caches the response per user, and queues at most
 * one matching alert as a dialog per call. getAlertList posts a ListMessageBox request; a
 * successful response is cached and then processed, while a failure falls back to the cached
 * response. processAlert picks the first alert for the requested page that passes the database
 * check, and addAlert builds a rounded image dialog whose show, confirm and close handlers send
 * tracking events. The finished builder goes to the shared DialogManager instead of being shown
 * here.
 */
package com.garritro.lib.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIAbUserInfoUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.messagebox.ListMessageBox;
import com.garritro.lib.api.messagebox.ListMessageBox.ListMessageBoxResponseData;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.db.table.AlertBoxInfo;
import com.garritro.lib.ui.dialog.BaseDialogBuilder;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.dialog.RoundCornerWithImageDialogBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Iterator;

/**
 * 首页弹框类
 */

public class AlertBoxUtil {

    private static final String TAG = "AlertBoxUtil";
    /**
     * Overload for callers without A/B user info; it passes null, so the A/B values sent with the
     * tracking events come from a null source.
     */
    public static void addAlert(final Context context, AlertBoxInfo alertBoxInfo, DialogInterface.OnDismissListener onDismissListener, final boolean fromServer) {
        addAlert(context, alertBoxInfo, onDismissListener, fromServer, null);
    }


    private static ListMessageBoxResponseData getAlertCache(Context context){
        // The key adds the current user id, so each user reads only their own cached list;
        // saveAlertCacheFile writes under the same key.
        return Util.getCache(context, "home_alert_cache"+UserInforUtil.getUserId(), ListMessageBoxResponseData.class);
    }

    public static void addAlert(final Context context, AlertBoxInfo alertBoxInfo, DialogInterface.OnDismissListener onDismissListener, final boolean fromServer, BaseResponseData.AbUserInfo abUserInfo) {
        final AlertBoxInfo info = alertBoxInfo;

        BaseDialogBuilder builder = new RoundCornerWithImageDialogBuilder(context)
              .setImageUrl(info.getShowPic())
              .setTitle(info.getTitle())
              .setContent(info.getContent())
              .setType(info.getDisplayStyle())
              .setButtonText(info.getButtonText())
              .setOkListener(v -> {
                  VdsAgent.lambdaOnClick(v);
                  // The dialog is cancelled first, so the tracking and the navigation below run
                  // after it closes.
                  DialogUtil.cancelDialog(v);
                  // Only alerts from the server report the click to both tracking channels,
                  // including scene code and A/B type.
                  if (fromServer) {
                      StatisticsUtil.onOurEvent(context, 10, "home_dialog", "点击", "", info.getId(), info.getTitle(), info.getSn());
                      StatisticsUtil.onGioHomeDialogue("home_dialogueEnter", info.getId(), info.getTitle(), info.getContent(), false, info.getDisplayStyle(), APIAbUserInfoUtil.getAbInfoValue("SceneCode", abUserInfo), APIAbUserInfoUtil.getAbInfoValue(
                            "AbTestType", abUserInfo));
                  }
                  if (!TextUtils.isEmpty(info.getOpenEvent())) {
                      StatisticsUtil.onGioEvent(info.getOpenEvent(), "from", info.getFrom());
                  }
                  StatisticsUtil.onEvent(context, "notice", info.getTitle() + "-点击");
                  SkipModel skipModel = info.getSkipModel();
                  LogUtil.i(TAG, "ok onClick skipModel[" + skipModel + "]");
                  if (skipModel != null) {
                      // The source is marked as "operator_pop" before the jump, so the opened
                      // target sees where it came from.
                      skipModel.setFrom("operator_pop");
                      ComponentModelUtil.openSkip(context, skipModel);
                  }
              })
              .setCloseListener(v -> {
                  VdsAgent.lambdaOnClick(v);
                  // Closing only cancels the dialog and sends the optional close event; no
                  // home_dialog event is recorded.
                  DialogUtil.cancelDialog(v);
                  if (!TextUtils.isEmpty(info.getCloseEvent())) {
                      StatisticsUtil.onGioEvent(info.getCloseEvent(), "from", info.getFrom());
                  }
              })
              .setOnShowListener(d -> {
                  // The exposure event is sent when the dialog actually appears, not when it is
                  // queued, and only for server alerts.
                  if (fromServer) {
                      StatisticsUtil.onOurEvent(context, 10, "home_dialog", "曝光", "", info.getId(), info.getTitle(), info.getSn());
                      StatisticsUtil.onGioHomeDialogue("home_dialogue", info.getId(), info.getTitle(), info.getContent(), false, info.getDisplayStyle(), APIAbUserInfoUtil.getAbInfoValue("SceneCode", abUserInfo), APIAbUserInfoUtil.getAbInfoValue(
                            "AbTestType", abUserInfo));
                  }
                  if (!TextUtils.isEmpty(info.getShowEvent())) {
                      StatisticsUtil.onGioEvent(info.getShowEvent(), "from", info.getFrom());
                  }
              })
              .setPriority(info.getPriority());

        // A dismiss listener is optional; without one, nothing else runs when the dialog closes.
        if (onDismissListener != null) {
            builder.addOnDismissListener(onDismissListener);
        }

        DialogManager.getInstance().add(builder);
    }

    public static void getAlertList(Context context, int showPage, String from) {
        getAlertList(context, showPage, from, null);
    }

    public static void getAlertList(final Context context, final int showPage, final String from, final DialogInterface.OnDismissListener onDismissListener) {
        // The start event is logged before the request, so it pairs with the success event below.
        StatisticsUtil.onGioHomeApiEvent("start_joggle", "首页弹框接口");
        new ListMessageBox().post(new APIBase.ResponseListener<ListMessageBoxResponseData>() {
            @Override
            public void onSuccess(ListMessageBoxResponseData data, String url, String cacheKey,
                                  String jsonString, boolean success) {
                // Only a successful, non-null response is cached. The data is processed in any
                // case, so a null response yields no dialog and does not fall back to the cache.
                if(success&&data!=null){
                    StatisticsUtil.onGioHomeApiEvent("joggle_succeed", "首页弹框接口");
                    AlertBoxUtil.saveAlertCache(context, data);
                }
                AlertBoxUtil.processAlert(context, showPage, from, data, onDismissListener);
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                // On failure the last cached response for this user is used, so alerts can still
                // appear offline.
                AlertBoxUtil.processAlert(context, showPage, from, onDismissListener);
            }

            @Override
            public void onFailureWithException(String msg, Exception exception) {
                // The exception path reports the error only and shows no alert.
                ResponseErrorNotifier.notifyError(this, msg, exception);
            }
        });
    }

    public static boolean processAlert(Context context, int showPage) {
        return processAlert(context, showPage, null, null);
    }

    public static boolean processAlert(Context context, int showPage, String from) {
        return processAlert(context, showPage, from, null);
    }

    private static void saveAlertCacheFile(Context context, Object object){
        Util.saveCache(context, "home_alert_cache"+UserInforUtil.getUserId(), object);
    }

    public static boolean processAlert(Context context, int showPage, String from,
                                       DialogInterface.OnDismissListener onDismissListener) {
        return processAlert(context, showPage, from, getAlertCache(context), onDismissListener);
    }

    public static boolean processAlert(Context context, int showPage, String from,
                                       ListMessageBoxResponseData bean,
                                       DialogInterface.OnDismissListener onDismissListener) {
        LogUtil.i(TAG, "processAlert data[" + bean + "]");
        // Nothing is queued while a dialog is already showing, or when there is no data or an
        // empty list.
        if (!DialogManager.getInstance().isCurShowing() && bean != null && Util.getCount(bean.getMessageBoxList()) > 0) {
            boolean isShow = false;
            for (AlertBoxInfo info : bean.getMessageBoxList()) {
                if (info.isShowPage(showPage)) {
                    // Only an alert for which the database check returns false is added. The loop
                    // stops at the first one, so one call queues at most one dialog. Example: with
                    // showPage 1 and alerts A(page 2), B(page 1, check true) and C(page 1, check
                    // false), C is queued and the result is true.
                    if(!UserDatabaseUtil.checkAndSaveHomeAlertBoxBean(context, info)) {
                        AlertBoxUtil.addAlert(context, info, onDismissListener, true, bean.getAbUserInfo());
                        isShow = true;
                        break;
                    }
                }
            }
            return isShow;
        }
        return false;
    }

    /**
     * Package-private entry for the cache write, used by the success path of getAlertList.
     */
    static void saveAlertCache(Context context, Object data){
        saveAlertCacheFile(context, data);
    }
}
