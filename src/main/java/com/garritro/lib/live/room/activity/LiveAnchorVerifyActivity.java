/*
 * Lets a user enter a start password for a live session and then start it. onCreate hides the
 * content, wires the views and calls loadLiveInfo; a successful response reveals the content and
 * stores liveType and liveData, which later steps read. Tapping start runs a chain of steps:
 * debounce, a non-empty password check, a request for three permissions, then CheckLivePwdReq. A
 * passed check shows a confirm dialog whose confirm button sends SetLiveStatusReq, then opens the
 * live detail page and finishes. onResume sends guests to login once and closes the activity if
 * they come back still as guests.
 */
package com.garritro.lib.live.room.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.api.CheckLivePwdReq;
import com.garritro.lib.live.room.api.EnterLiveReq;
import com.garritro.lib.live.room.api.SetLiveStatusReq;
import com.garritro.lib.live.room.api.SimpleLiveInfo;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Route(path = "/live/anchorverify")
public class LiveAnchorVerifyActivity extends BaseActivity {
    private TextView nameView;

    private TextView teacherView;

    private TextView timeView;

    private TextView startView;

    private EditText pwdView;

    /**
     * Taken from the info response and passed to RouterUtil.openLiveDetail when the live starts.
     */
    private int liveType;

    /**
     * Null until loadLiveInfo succeeds; granted() checks it before using it, and the confirm
     * dialog can only appear after that check.
     */
    private EnterLiveReq.LiveData liveData;

    private LinearLayout contentLayout;

    /**
     * Makes sure the login page opens at most once; a later resume as a guest finishes the
     * activity instead.
     */
    private boolean hasRedirected;

    @Override
    public int getContentView() {
        return R.layout.activity_live_anthor;
    }

    @Override
    public Object getTitleString() {
        return " ";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout = findViewById(R.id.content_layout);
        // Each visibility change is paired with a VdsAgent.onSetViewVisibility call carrying the
        // same value.
        contentLayout.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(contentLayout, View.INVISIBLE);
        pwdView = findViewById(R.id.live_pwd_view);
        startView = findViewById(R.id.live_start_view);
        nameView = findViewById(R.id.live_name_view);
        teacherView = findViewById(R.id.live_teacher_view);
        timeView = findViewById(R.id.live_time_view);

        startView.setOnClickListener(this::onStartClick);

        pwdView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the start button's background changes here. The button stays clickable with
                // empty text, and verifyPwdAndPermissions rejects that case.
                if (Util.isNotEmpty(s.toString()) && s.toString().length() > 0) {
                    startView.setBackgroundResource(R.drawable.shape_corner50_with_c8_bg);
                } else {
                    startView.setBackgroundResource(R.drawable.shape_corner50_with_c22_bg);
                }
            }
        });

        loadLiveInfo();
    }

    private void loadLiveInfo() {
        // refresh() runs this same request again, and each success overwrites liveType and
        // liveData.
        new SimpleLiveInfo(true).request(mContext, new APIBase.ResponseListener<SimpleLiveInfo.SimpleLiveInfoResponse>() {
            @Override
            public void onSuccess(SimpleLiveInfo.SimpleLiveInfoResponse data, String url, String resultMessage, String cacheKey, boolean success) {
                // A failed response, missing data or missing bean shows the empty view and leaves
                // the content hidden.
                if (!success || data == null || data.getSimpleLiveBean() == null) {
                    showEmptyContentView();
                    return;
                }
                if (contentLayout != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(contentLayout, View.VISIBLE);
                }
                liveType = data.getType();
                liveData = data.getSimpleLiveBean();
                // Status 2 closes the activity before any field is filled in.
                if (liveData.getLiveStatus() == 2) {
                    ToastUtil.show("");
                    finish();
                    return;
                }
                // Text is set only for non-empty values, so otherwise the layout's own text stays.
                if (nameView != null && Util.isNotEmpty(liveData.getLiveName())) {
                    nameView.setText(liveData.getLiveName());
                }
                if (teacherView != null && Util.isNotEmpty(liveData.getLiveLecturer())) {
                    teacherView.setText(liveData.getLiveLecturer());
                }
                if (timeView != null) {
                    timeView.setText(DateTimeUtil.format("", liveData.getLiveStartTime()) + "  " + DateTimeUtil.format("", liveData.getLiveStartTime()));
                }
            }

            @Override
            public void onFailure(int id, String error) {
                showConnectExceptionView(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. A guest's first resume opens login; if they return still a guest,
        // the activity finishes. A user who logged in meanwhile stays on this page.
        if (UserInforUtil.isGuest()) {
            if (!hasRedirected) {
                hasRedirected = true;
                RouterUtil.openLoginPageWithFlag(null, true);
            } else {
                finish();
            }
        }
    }

    private void onStartClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // Fast repeated taps return early, so two password checks do not run in parallel.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        verifyPwdAndPermissions();
    }

    private void verifyPwdAndPermissions() {
        // An empty password shows a toast and never asks for permissions.
        if (pwdView != null && Util.isNotEmpty(pwdView.getText().toString())) {
            requestPermissions("\u8bf7\u5f00\u542f\u624b\u673a\u76f4\u64ad\u6743\u9650", new PermissionUtil.PermissionListener() {
                @Override
                public String[] getRequestPermissions() {
                    return new String[]{
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                }

                @Override
                public void granted() {
                    if (liveData == null) {
                        ToastUtil.show("");
                        return;
                    }

                    // The password is read again at grant time, so the text sent is whatever the
                    // field holds after the permission prompt closes.
                    new CheckLivePwdReq(liveData.getLiveId(), pwdView.getText().toString()).request(mContext, new APIBase.ResponseListener<CheckLivePwdReq.CheckLivePwdResponse>() {
                        @Override
                        public void onSuccess(CheckLivePwdReq.CheckLivePwdResponse data, String url, String resultMessage, String cacheKey, boolean success) {
                            if (!success || data == null) {
                                ToastUtil.show("");
                                return;
                            }
                            // The server's isPassVerify flag decides between the start
                            // confirmation and the error dialog.
                            if (data.isPassVerify()) {
                                showStartConfirmDialog();
                            } else {
                                showPwdErrorDialog();
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                        }
                    });
                }
            });
        } else {
            ToastUtil.show("");
        }
    }

    private void showPwdErrorDialog() {
        // Only dismisses itself; the user stays on the page to correct the password.
        DialogUtil.showMessageConfirmDialog(mContext, "\u5f00\u64ad\u5bc6\u7801\u9519\u8bef\uff0c\u8bf7\u4e0e\u5de5\u4f5c\u4eba\u5458\u518d\u6b21\u6838\u5bf9", "", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                DialogUtil.cancelDialog(v);
            }
        });
    }

    private void showStartConfirmDialog() {
        // The current time is formatted down to the minute and placed in the dialog message.
        String message = "" + DateTimeUtil.format("yyyy-MM-dd HH:mm", DateTimeUtil.getCurrentTimestamp()) + "";
        DialogUtil.showCustomAlertDialog(mContext, "", message, "", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // The first button only closes the dialog and starts nothing.
                DialogUtil.cancelDialog(v);
            }
        }, "", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // The second button asks the server to set this live's status, passing the liveId
                // and "/live/startLive".
                new SetLiveStatusReq(liveData.getLiveId(), "/live/startLive").request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
                    @Override
                    public void onSuccess(APIEmptyResponseData data, String url, String resultMessage, String cacheKey, boolean success) {
                        // The dialog is dismissed on every success callback, before success is
                        // checked, so an unsuccessful response closes it without navigating.
                        DialogUtil.cancelDialog(v);
                        if (!success) {
                            return;
                        }
                        RouterUtil.openLiveDetail(liveData.getLiveId(), liveType, true);
                        // Finishing after opening the detail page keeps this screen out of the
                        // back stack.
                        finish();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }
                });
            }
        });
    }

    /**
     * Reloads the live info by repeating loadLiveInfo.
     */
    @Override
    public void refresh() {
        loadLiveInfo();
    }

}
