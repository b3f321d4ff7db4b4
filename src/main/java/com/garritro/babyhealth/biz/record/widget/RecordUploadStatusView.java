/*
 * Shows the upload state of one day-log entry: a spinner with the "uploading" text for status 4,
 * an indicator with a notice for status 5, and the whole view hidden for every other status and
 * for entries of type 9. A tap retries the upload through UploadManager, using the log last passed
 * to updateUploadStatus. Before the first updateUploadStatus call, mLog is null.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.biz.uploadmanager.UploadManager;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 上传中，如果不成功则可点击加载重新上传
 *
 */

public class RecordUploadStatusView extends BaseRelativeLayout {

    /**
     * These three child views are switched between the uploading look and the failed look.
     */
    private ProgressBar mProgressBar;
    private ImageView mIndicator;
    private TextView mStatusText;
    private GetDayLog.DayLog mLog;

    public RecordUploadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot set returns this layout itself, so the tap listener covers
        // the whole status view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.record_upload_status,  this, true);
        if(view != null) {

            mProgressBar = findViewById(R.id.upload_progress);
            mIndicator = findViewById(R.id.upload_ind);
            mStatusText = findViewById(R.id.upload_status);
            view.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    StatisticsUtil.onClick(view);
                    // Rapid repeat taps are dropped so one gesture starts only one retry.
                    if (!ButtonClickUtil.isFastDoubleClick(view)) {
                        // Without a network only a toast is shown and the failed look stays as it
                        // is.
                        if (!Util.hasNetwork(getContext())) {
                            ToastUtil.show(getContext(), R.string.no_network);
                        } else {
                            // The view switches to the uploading look before the upload call,
                            // without waiting for a status update.
                            mIndicator.setVisibility(View.GONE);
                            mProgressBar.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(mProgressBar, View.VISIBLE);
                            mStatusText.setText(R.string.uploading);
                            UploadManager.getInstance().uploadLog(getContext(),mLog);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Stores the log before any branch, so even a hidden view keeps the entry that a later retry
     * will upload.
     */
    public void updateUploadStatus(GetDayLog.DayLog status){
        mLog = status;
        if(status.getType() == 9) {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
            return;
        }

        int uploadStatus = status.getStatus();
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        if ( uploadStatus== 4) {// 上传中
            mIndicator.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mProgressBar, View.VISIBLE);
            mStatusText.setText(R.string.uploading);
        } else if ( uploadStatus == 5) {// 上传失败
            mIndicator.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mProgressBar, View.GONE);
            mStatusText.setText(R.string.upload_notice);
        } else {
            // Every status other than 4 and 5 hides the view.
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        }
    }

}
