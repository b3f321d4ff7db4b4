/*
 * Decides whether to show a home-page announcement dialog and queues it. fetchAndShowAlert
 * requests the alert list from the server. A response flagged as cached is stored under a per-user
 * key, and a failed request falls back to that stored copy, so both paths end in processAlertData.
 * That method refuses when another dialog is already showing, sorts the alerts by ascending
 * businessType, and passes the first alert that targets the page and is not yet recorded to
 * showAlertDialog. showAlertDialog builds the dialog, wires up statistics and skip handling, and
 * adds the dialog to the DialogManager singleton.
 */
package com.garritro.babyhealth.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.garritro.lib.api.messagebox.ListMessageBox;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.db.table.AlertBoxInfo;
import com.garritro.lib.ui.dialog.BaseDialogBuilder;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.dialog.RoundCornerWithImageDialogBuilder;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * <p/>
 * 首页弹框工具类
 */
public class AlertBoxUtil {
    private static final String TAG = "AlertBoxUtil";

    /**
     * Same as fetchAndShowAlert, but with no dismiss listener.
     */
    public static void showAlert(final Context context, final int page, final String pageName) {
        fetchAndShowAlert(context, page, pageName, null);
    }

    public static void fetchAndShowAlert(final Context context, final int page,
                                         final String pageName, final DialogInterface.OnDismissListener onDismissListener) {

        StatisticsUtil.onGioHomeApiEvent("start_joggle", "首页弹框接口");

        new ListMessageBox()
                .post(new APIBase.ResponseListener<ListMessageBox.ListMessageBoxResponseData>() {
                    @Override
                    public void onSuccess(ListMessageBox.ListMessageBoxResponseData data, String url, String cacheKey, String path, boolean isCache) {

                        // Only a non-null response marked isCache is logged as a success and
                        // written to the per-user cache; processAlertData still runs for every
                        // success and returns false on null data.
                        if (isCache && data != null) {
                            StatisticsUtil.onGioHomeApiEvent("joggle_succeed", "首页弹框接口");
                            AlertBoxUtil.saveAlertCache(context, data);
                        }

                        AlertBoxUtil.processAlertData(context, page, pageName, data, onDismissListener);

                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // On a request failure the last saved response for this user is used
                        // instead, so an alert can still appear.
                        tryShowCachedAlertWithListener(context, page, pageName, onDismissListener);
                    }
                });
    }

    /**
     * Both overloads return whether an alert from the stored response was handed to DialogManager,
     * and neither attaches a dismiss listener.
     */
    public static boolean tryShowCachedAlert(Context context, int page) {
        return tryShowCachedAlertWithListener(context, page, null, null);
    }

    public static boolean tryShowCachedAlert(Context context, int page,
                                             final String pageName) {
        return tryShowCachedAlertWithListener(context, page, pageName, null);
    }

    /**
     * Reads the per-user cache and applies the same decision as for a live response; returns false
     * when nothing is cached.
     */
    public static boolean tryShowCachedAlertWithListener(Context context, int page,
                                                         final String pageName, final DialogInterface.OnDismissListener onDismissListener) {

        ListMessageBox.ListMessageBoxResponseData data = loadAlertCache(context);
        return processAlertData(context, page, pageName, data, onDismissListener);
    }

    /**
     * 首页弹框决策,符合条件才显示
     */
    public static boolean processAlertData(Context context, int page, String pageName,
                                           ListMessageBox.ListMessageBoxResponseData data, final DialogInterface.OnDismissListener onDismissListener) {
        LogUtil.i(TAG, "processAlert data[" + data + "]");

        boolean isShown = DialogManager.getInstance().isCurShowing();

        // 如果当前有其他弹框,则不做预处理
        if (isShown) {
            return false;
        }

        if (data == null || Util.getCount(data.getMessageBoxList()) <= 0) {
            return false;
        }

        // 对数据做预处理
        ArrayList<AlertBoxInfo> alertList = data.getMessageBoxList();

        // 根据businessType从小到大排序
        Collections.sort(alertList, new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {
                return compareBusinessType((AlertBoxInfo) o1, (AlertBoxInfo) o2);
            }

            // The order is the plain difference of businessType, so types 3, 1, 2 become 1, 2, 3
            // and the lowest type is offered first; a null on either side compares as equal, and
            // the sort rearranges the response's own list in place.
            public int compareBusinessType(AlertBoxInfo alert1, AlertBoxInfo alert2) {
                if (alert1 == null || alert2 == null) {
                    return 0;
                } else {
                    return alert1.getBusinessType() - alert2.getBusinessType();
                }

            }
        });

        // The page check runs before the database check, so only alerts meant for this page reach
        // checkAndSaveHomeAlertBoxBean; for example, if types 1 and 2 both match the page and type
        // 1 is already recorded, type 2 is queued and true is returned.
        for (AlertBoxInfo alert : alertList) {

            // 过滤掉不属于本页面的数据
            if (!alert.isShowPage(page)) {
                continue;
            }

            // 如果已经显示过,则跳过
            if (UserDatabaseUtil.checkAndSaveHomeAlertBoxBean(context, alert)) {
                continue;
            }

            // 如果通过了条件过滤,显示本弹框
            showAlertDialog(context, alert, onDismissListener, true);

            // 目前是单个弹框,只要显示一个,就return
            return true;

        }

        // 如果所有可供显示的弹框都已经显示过则返回false,不显示任何弹框
        return false;
    }

    private static void saveAlertCache(Context context, Object data) {
        // The key ends with the current user id so each account keeps its own copy; loadAlertCache
        // must build the identical key to read it back.
        Util.saveCache(context, "home_alert_cache" + UserInforUtil.getUserId(),
                data);
    }

    private static ListMessageBox.ListMessageBoxResponseData loadAlertCache(Context context) {
        return Util.getCache(context, "home_alert_cache" + UserInforUtil.getUserId(),
                ListMessageBox.ListMessageBoxResponseData.class);
    }


    /**
     * 显示弹框,设置相关响应
     *
     * @param info
     */
    public static void showAlertDialog(final Context context, final AlertBoxInfo info,
                                       DialogInterface.OnDismissListener onDismissListener,
                                       final boolean isCloseLogin) {
        // isCloseLogin only gates the two home-dialog statistics events, and processAlertData
        // always passes true; every visible field and the priority come straight from the
        // AlertBoxInfo.
        BaseDialogBuilder builder = new RoundCornerWithImageDialogBuilder(context)
                .setImageUrl(info.getShowPic())
                .setTitle(info.getTitle())
                .setContent(info.getContent())
                .setType(info.getDisplayStyle())
                .setButtonText(info.getButtonText())
                .setOkListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The dialog is cancelled before tracking and navigation, and the "notice"
                        // event is sent on every click, whatever isCloseLogin is.
                        BabyhealthDialogUtil.cancelDialog(v);
                        if (isCloseLogin) {
                            StatisticsUtil.onGioHomeDialogue("home_dialogueEnter", info.getId(), info.getTitle(), info.getContent(), false, info.getDisplayStyle(), null, null);
                        }
                        StatisticsUtil.onEvent(context, "notice", info
                                .getTitle() + "-点击");

                        SkipModel skipModel = info.getSkipModel();
                        LogUtil.i(TAG, "ok onClick skipModel[" + skipModel + "]");

                        if (null != skipModel) {
                            // The skip is tagged with "operator_pop" as its origin before it
                            // opens; without a skip model the click only closes the dialog.
                            skipModel.setFrom("operator_pop");
                            ComponentModelUtil.openSkip(context, skipModel);
                        }
                    }
                }).setCloseListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        BabyhealthDialogUtil.cancelDialog(v);
                    }
                })
                .setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // The show event pairs with the click event and, like it, is sent only
                        // when isCloseLogin is true.
                        if (isCloseLogin) {
                            StatisticsUtil.onGioHomeDialogue("home_dialogue", info.getId(), info.getTitle(), info.getContent(), false, info.getDisplayStyle(), null, null);
                        }

                    }
                })
                .setPriority(info.getPriority());

        if (onDismissListener != null) {
            builder.addOnDismissListener(onDismissListener);
        }

        // The dialog is not shown here; DialogManager receives the builder, and its isCurShowing
        // state is what processAlertData checks before queuing another alert.
        DialogManager.getInstance().add(builder);
    }

}
