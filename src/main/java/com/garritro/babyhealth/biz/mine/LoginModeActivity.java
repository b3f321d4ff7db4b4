/*
 * Shows which account type the user signed in with and whether a phone number is bound, with
 * controls to bind or change it. onCreate reads the login type, wires the click handlers, sets the
 * display name and requests the binding state. A "longTypeFinish" broadcast only raises a flag.
 * The next onResume reloads the binding state and clears the flag, so the screen refreshes once on
 * the first resume after such a broadcast.
 */
package com.garritro.babyhealth.biz.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.user.GetBindingMobile;
import android.text.style.StyleSpan;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class LoginModeActivity extends BaseActivity {
    private static final String EXTRA_LOGIN_TYPE = "loginType";

    /**
     * Login type from the start intent, 1 when absent; setModeName maps 1 to 5 onto display names.
     */
    private int loginType;

    private String modeName;

    private TextView titleView;

    private RelativeLayout bindLayout;

    private TextView phoneView;

    private Button msgButton;

    private TextView updatePhoneView;

    /**
     * Set from each binding response; while true, taps on bindLayout do nothing.
     */
    private boolean bound;

    private String dialCode;

    /**
     * Raised by finishReceiver and consumed in onResume.
     */
    private boolean loginTypeFinished;

    /**
     * 启动Intent
     */
    public static Intent createIntent(Context ctx, int loginType) {
        Intent i = new Intent(ctx, LoginModeActivity.class);
        i.putExtra(EXTRA_LOGIN_TYPE, loginType);
        return i;
    }

    public static void start(Context ctx, int loginType) {
        ctx.startActivity(createIntent(ctx, loginType));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loginType = getIntent().getIntExtra(EXTRA_LOGIN_TYPE, 1);

        titleView = (TextView) findViewById(R.id.title);
        bindLayout = (RelativeLayout) findViewById(R.id.bind_layout);
        phoneView = (TextView) findViewById(R.id.phone_view);
        msgButton = (Button) findViewById(R.id.msg);
        updatePhoneView = (TextView) findViewById(R.id.update_phone);

        msgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Fast repeated taps are ignored; a counted tap logs an analytics event and opens
                // the phone-binding route.
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    StatisticsUtil.onEvent(context, "user_home", "登录方式页绑定手机号点击");
                    RouterUtil.openBindPhoneTrue();
                }

            }
        });
        bindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Same action as msgButton, but only while no phone is bound.
                if (!ButtonClickUtil.isFastDoubleClick(view) && !bound) {
                    StatisticsUtil.onEvent(context, "user_home", "登录方式页绑定手机号点击");
                    RouterUtil.openBindPhoneTrue();
                }
            }
        });
        updatePhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    StatisticsUtil.onEvent(context, "user_home", "登录方式页修改手机号码点击");
                    RouterUtil.openVerifyPhone();
                }
            }
        });
        setModeName(loginType);
        loadBindingState();

        IntentFilter filter = new IntentFilter();
        filter.addAction("longTypeFinish");
        // Unregistered in onDestroy, so it stays registered while other screens are on top and the
        // flag can be set before onResume.
        BroadcastUtil.registerBroadcastReceiver(context, finishReceiver, filter);

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (loginTypeFinished) {
            loadBindingState();
            loginTypeFinished = false;
        }

    }

    /**
     * Names are padded with a space on each side, which buildStyledText relies on when it picks
     * span offsets; values outside 1 to 5 leave modeName unchanged.
     */
    private void setModeName(int loginType) {
        switch (loginType) {
            case 1:
                modeName = " 手机号 ";
                break;
            case 2:
                modeName = " QQ ";
                break;
            case 3:
                modeName = " 微信 ";
                break;
            case 4:
                modeName = " 微博 ";
                break;
            case 5:
                modeName = " 华为 ";
        }
    }

    private SpannableStringBuilder buildStyledText(int loginType, String text) {
        SpannableStringBuilder spannableStringBuilder = null;
        try {
            spannableStringBuilder = new SpannableStringBuilder(text);
            // Offsets assume the title starts with the three-character "已使用" followed by modeName.
            // For " QQ " (type 2) the span 3..6 bolds " QQ", and for " 手机号 " (type 1) the end
            // moves to 7 to cover " 手机号".
            int start = 3;
            int end = 6;
            if (loginType == 1) {
                end = 7;
            }
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableStringBuilder.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return spannableStringBuilder;
    }

    private void loadBindingState() {
        new GetBindingMobile().request(context, new APIBase.ResponseListener<GetBindingMobile.GetBindingMobileResponseData>() {

            @Override
            public void onSuccess(GetBindingMobile.GetBindingMobileResponseData data, String msg, String url, String desc,
                                  boolean cache) {
                // The views are updated only when the listener reports cache as true and data is
                // present; other responses leave the screen as it was.
                if (cache && data != null) {
                    bound = data.isbd();
                    if (bound) {
                        // The dial code is shown with a leading plus and a space before the
                        // number, e.g. code 86 and mobile m become "+86 m".
                        dialCode = "+" + data.getDialCode();
                        String title = "已使用" + modeName + "登录示例应用";
                        SpannableStringBuilder ssb = buildStyledText(loginType, title);
                        titleView.setText(ssb != null ? ssb : title);
                        updatePhoneView.setVisibility(View.VISIBLE);
                        phoneView.setText(dialCode + " " + data.getMobile());
                        phoneView.setVisibility(View.VISIBLE);
                        msgButton.setVisibility(View.GONE);
                    } else {
                        titleView.setText("已使用" + modeName + "登录示例应用" + "，绑定手机号可用该手机号登录本帐号。");
                        msgButton.setVisibility(View.VISIBLE);
                        updatePhoneView.setVisibility(View.GONE);
                        phoneView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int e, String errorMsg) {

            }

        });

    }

    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("longTypeFinish")) {
                loginTypeFinished = true;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        BroadcastUtil.unregisterBroadcastReceiver(context, finishReceiver);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_login_mode;
    }

    @Override
    public Object getTitleString() {
        return "登录方式";
    }
}
