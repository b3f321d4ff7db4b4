/*
 * Shows a live-stream appointment card. setData fills the content and time text and keeps an id
 * taken from the message data. The start button checks for a double tap, a guest user,
 * notification permission and a preview-dialog confirmation before it sends LiveAppointmentApi
 * with that id. A successful response changes the button's text and background. The close control
 * only hides the view. setData must supply a non-empty id before a tap can send a request.
 */
package com.garritro.lib.live.room.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.api.LiveAppointmentApi;
import com.garritro.lib.live.room.api.MessageBean;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 直播预约控件
 *
 */

public class LiveSubscribeView extends BaseLazyLinearlayout {

    private RelativeLayout mCloseView;
    private TextView mTimeView;
    private TextView mContentView;
    private TextView mStartBtn;

    /**
     * Sent to LiveAppointmentApi. setData fills it from data.getImg(), and subscribe returns early
     * while it is null or empty.
     */
    private String mSubscribeId;

    public LiveSubscribeView(Context context) {
        super(context);
    }

    public LiveSubscribeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveSubscribeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.live_subscribe_view;
    }

    @Override
    public void initChildView(View view) {
        mCloseView = view.findViewById(R.id.close_view);
        mTimeView = view.findViewById(R.id.time_view);
        mContentView = view.findViewById(R.id.content_view);
        mStartBtn = view.findViewById(R.id.start_btn);

        // Closing only hides the card: nothing is reset, so a later setVisibility(VISIBLE) shows
        // it again with the same data.
        mCloseView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        });

        mStartBtn.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Rapid repeat taps are dropped before any login, permission or dialog logic runs.
            if(!ButtonClickUtil.isFastDoubleClick(v)){
                if (UserInforUtil.isGuest()) {
                    // Guests go to login instead of subscribing, and nothing is queued, so they
                    // must tap start again afterwards.
                    RouterUtil.openLoginPageWithFlag(null, true);
                } else {
                    if (!Util.isNotificationEnabled(getContext())) {
                        // The cast needs this view's context to be an Activity. This dialog only
                        // leads to notification settings and never subscribes, so the user has to
                        // come back and tap start again.
                        DialogUtil.showMessageConfirmDialog((Activity) getContext(), "\u7cfb\u7edf\u68c0\u6d4b\u5230\u5f53\u524d\u6d88\u606f\u63a8\u9001\u672a\u5f00\u542f\uff0c\u53ef\u80fd\u4f1a\u9519\u8fc7\u5f00\u573a\u63d0\u9192\u54e6~", "\u53bb\u5f00\u542f", true, true, new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                StatisticsUtil.onClick(view);
                                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                                    // The dialog is dismissed before leaving for the settings
                                    // screen.
                                    DialogUtil.cancelDialog(view);

                                    Util.gotoNotificationSetting(getContext(), "live");
                                }
                            }
                        });
                    } else {
                        // Notifications are on, so the preview dialog acts as the last
                        // confirmation before the request.
                        livePreviewAffirm();
                    }
                }
            }


        });
    }

    /**
     * The dialog's button, guarded against double taps, sends the request first and then dismisses
     * the dialog.
     */
    private void livePreviewAffirm() {
        DialogUtil.showLivePreviewDialog(getContext(), v -> {
            VdsAgent.lambdaOnClick(v);
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                subscribe();
                DialogUtil.cancelDialog(v);
            }
        });
    }

    private void subscribe() {
        if(TextUtils.isEmpty(mSubscribeId)) {
            return;
        }

        new LiveAppointmentApi(mSubscribeId).request(mContext, new APIBase.ResponseListener<LiveAppointmentApi.LiveAppointmentRsp>() {
            @Override
            public void onSuccess(LiveAppointmentApi.LiveAppointmentRsp data, String url, String cacheKey, String apiName, boolean isCache) {
                // The null check guards a response that arrives when initChildView has not
                // assigned the button.
                if (mStartBtn != null) {
                    mStartBtn.setText("\u5df2\u9884\u7ea6");
                    mStartBtn.setBackgroundResource(R.drawable.live_un_subscribe_bg);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailureWithException(String requestCode, Exception exception) {
                // Exceptions are handed to ResponseErrorNotifier; plain error codes in onFailure
                // change nothing on screen.
                ResponseErrorNotifier.notifyError(this, requestCode, exception);
            }
        });

    }

    /**
     * Null data leaves everything as it was. The id is replaced on every non-null call, but an
     * empty getT or getDec leaves that view's earlier text in place.
     */
    public void setData(MessageBean.ContentData data) {
        if(data != null) {
            mSubscribeId = data.getImg();

            if(mContentView != null && !TextUtils.isEmpty(data.getT())) {
                mContentView.setText(data.getT());
            }

            if(mContentView != null && !TextUtils.isEmpty(data.getDec())) {
                // getDec is read as a long through Util.parseLong and formatted by
                // DateTimeUtil.formatLiveSubscribeDate.
                mTimeView.setText(DateTimeUtil.formatLiveSubscribeDate(Util.parseLong(data.getDec())));
            }
        }
    }

}
