/*
 * Handles the "/onesecond/play" route. It reads start and end dates from the URL, returns without
 * doing anything if either is empty, then releases the current record task, shows a loading dialog
 * and fetches records. When the fetch finishes, it dismisses the dialog and opens the records
 * between the two dates in one of two players, chosen by the "exo" parameter. If there are no
 * records in that range, it opens the record home instead.
 */
package com.garritro.babyhealth.biz.video.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.record.uitl.MinutesRecordUtil;
import com.garritro.babyhealth.biz.record.uitl.OneRecordApiTask;
import com.garritro.babyhealth.biz.record.uitl.OneRecordApiTaskHelper;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.router.service.BaseRouterService;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 一秒日播放路由
 */
@Route(path = "/onesecond/play")
public class RouterServiceOneSecondPlay implements BaseRouterService {
    @Override
    public void handle(final Context context, String url) {
        Log.i("xdebug", "RouterServiceOneSecondPlay path : " + url);
        String startDate = Util.getQueryParameter(url, "start");
        String endDate = Util.getQueryParameter(url, "end");
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return;
        }
        final String exoStr = Util.getQueryParameter(url, "exo");
        // Both dates are converted with DateTimeUtil.strToDateFormat, and those values are what
        // MinutesRecordUtil.queryRecordsBetween is given.
        final String start = DateTimeUtil.strToDateFormat(startDate);
        final String end = DateTimeUtil.strToDateFormat(endDate);
        // release is called on the current instance before getInstance is asked again, and the
        // listener and fetch go to that second instance.
        final OneRecordApiTask task = OneRecordApiTask.getInstance();
        task.release();
        OneRecordApiTask apiTask = OneRecordApiTask.getInstance();
        if (context != null) {
            DialogUtil.showLoadingDialog(context);
        }
        if (apiTask != null) {
            apiTask.addListener(new OneRecordApiTask.OneRecordApiTaskListener() {
                @Override
                public void onRecordsUpdated(List list) {
                    OneRecordApiTaskHelper.notifyTaskFinished(this, list);
                }

                @Override
                public void onFinish() {
                    // The dialog is dismissed before the query, so it closes whichever page ends
                    // up opening.
                    if (context != null) {
                        DialogUtil.dismissLoadingDialog(context);
                    }
                    List multimediaDatas = MinutesRecordUtil.queryRecordsBetween(start, end);
                    if (Util.getCount(multimediaDatas) > 0) {
                        // Only the exact string "1" picks the exo player; a missing or other value
                        // opens the standard play page.
                        if ("1".equals(exoStr)) {
                            RouterUtil.openOneSecondExo(multimediaDatas, true);
                        } else {
                            RouterUtil.openOneSecondPlay(multimediaDatas, true);
                        }
                    } else {
                        // With no records in the range, the record home page opens instead.
                        RouterUtil.openRecordHomeFlag(1, false);
                    }
                }
            });
            apiTask.fetchRecords(context);
        }
    }

    @Override
    public void init(Context context) {

    }
}
