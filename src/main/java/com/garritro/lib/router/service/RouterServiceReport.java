/*
 * Shows a report bottom menu for the user id in the uid query parameter. When a reason is picked,
 * it sends a Report request for that user. handle expects an Activity context because of a cast,
 * and that cast failure and any other error in handle are caught and printed. A successful
 * empty-result response shows a toast.
 */
package com.garritro.lib.router.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.biz.bottommenu.BottomMenuUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.report.Report;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;

@Route(path = "/dialog/report")
public class RouterServiceReport implements BaseRouterService {

    public static final String TAG = "RouterServiceReport";

    private void sendReport(final Context context, String uid, String reason, int reasonId) {
        // uid is passed as both the first and the last Report argument, with the fixed string
        // "USER" just before the last one.
        Report req = new Report(uid, reasonId, reason, "USER", uid);
        req.request(context, new APIBase.ResponseListener<APIEmptyResponseData>() {
            @Override
            public void onSuccess(APIEmptyResponseData data, String errorCode, String errorMsg, String exceptionMessage, boolean emptyResult) {
                // Only an emptyResult response shows a toast. A non-empty exceptionMessage
                // replaces the default success text.
                if (emptyResult) {
                    ToastUtil.show(TextUtils.isEmpty(exceptionMessage) ? context.getString(R.string.success_report) : exceptionMessage);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFailureWithException(String msg, Exception exp) {
                ResponseErrorNotifier.notifyError(this, msg, exp);
            }
        });
    }

    @Override
    public void handle(Context context, String url) {
        try {
            String uid = Util.getQueryParameter(url, "uid");
            LogUtil.d(TAG, "process uid[" + uid + "]");

            // An empty or absent uid shows no menu.
            if (!TextUtils.isEmpty(uid)) {
                // A context that is not an Activity throws ClassCastException here; the catch
                // below absorbs it, so no menu appears.
                BottomMenuUtil.showReportDialog((Activity) context, uid, new BottomMenuUtil.OnBottomMenuClickListener() {
                    @Override
                    public void onAccusation(String uid) {

                    }

                    @Override
                    public void onDelete(String uid) {

                    }

                    @Override
                    public void onReport(String uid, String reason, int reasonId) {
                        // The reporting call uses the same context that handle received, so the
                        // toast later relies on that context.
                        sendReport(context, uid, reason, reasonId);
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Context context) {
        LogUtil.d(TAG, "init context[" + context + "]");
    }
}
