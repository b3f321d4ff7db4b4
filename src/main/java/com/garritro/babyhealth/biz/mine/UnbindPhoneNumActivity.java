/*
 * Shows the account that a phone number is currently bound to, taken from an ExistsMember extra,
 * and offers two ways out. One is a customer-service chat prefilled with the phone; the other is
 * an unbind button that opens UnbindAccountActivity for the same member. bindPhoneInfo fills the
 * page and caches the dial code and both forms of the phone for the chat click. The activity
 * registers on the event bus in onCreate, finishes when a finished UnbindFinishEvent arrives, and
 * unregisters in onDestroy.
 */
package com.garritro.babyhealth.biz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.events.UnbindFinishEvent;
import com.garritro.babyhealth.databinding.ActivityUnbindPhoneNumberBinding;
import com.garritro.lib.api.usercenter.BindMobile;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 解绑手机号
 *
 */
public class UnbindPhoneNumActivity extends BaseActivity<ActivityUnbindPhoneNumberBinding> {

    private BindMobile.ExistsMember existsMember;
    private static final String EXISTS_MEMBER_KEY = "existsMember";
    /**
     * Copied from existsMember by bindPhoneInfo, and they stay null when no member was passed.
     */
    private String dialCode, encryptMobile, realPhone;

    /**
     * Does nothing without a member. The instruction title highlights the masked phone through
     * highlightText, and message is the plain fallback, used only when that method returns null.
     */
    private void bindPhoneInfo() {
        if(existsMember != null) {
            dialCode = existsMember.getDialCode();
            encryptMobile = existsMember.getEncryptMobile();
            realPhone = existsMember.getRealPhone();
            String message = "该手机号" + encryptMobile + "现在已与下面帐号绑定：";
            SpannableStringBuilder builder = highlightText(Util.getFormatString(mContext.getResources().getString(R.string.phone_unbind_title),
                    encryptMobile), encryptMobile.length());
            dataBinding.bindingInstructionsView.setText(builder == null ? message: builder);
            ImageUtil.displayImage(existsMember.getIco(), dataBinding.headImage, R.drawable.default_head);
            dataBinding.userNameView.setText(existsMember.getNickName());
            dataBinding.phoneNumberView.setText("绑定手机号: " + encryptMobile);
            dataBinding.registerTimeView.setText("注册时间：" + DateTimeUtil.format(existsMember.getCreateAt()));
            dataBinding.rulesTwoView.setText(Util.getFormatString(mContext.getResources().getString(R.string.phone_unbind_content,encryptMobile,existsMember.getNickName())));
        }
    }

    /**
     * Colours length characters from the fixed index 4, which assumes the phone begins there in
     * the phone_unbind_title text; an 11-character phone covers indices 4 to 14. An out-of-range
     * span is caught, and the uncoloured builder is returned.
     */
    private SpannableStringBuilder highlightText(String text, int length) {
        SpannableStringBuilder builder = null;
        try {
            builder = new SpannableStringBuilder(text);

            ForegroundColorSpan phoneBlack ;
            phoneBlack = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c8));
            builder.setSpan(phoneBlack, 4, 4 + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return builder;
    }


    /**
     * Passes the member as a Serializable extra, which onCreate reads back under
     * EXISTS_MEMBER_KEY.
     */
    public static void launch(Context context, BindMobile.ExistsMember ExistsMember) {
        Intent intent = new Intent(context, UnbindPhoneNumActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable(EXISTS_MEMBER_KEY, ExistsMember);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread so finish is called from the UI thread. Only an event reporting a
     * finished unbind closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnbindFinishEvent(UnbindFinishEvent unbindFinishEvent) {
        if(unbindFinishEvent != null && unbindFinishEvent.isFinished()) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                existsMember = (BindMobile.ExistsMember) bundle.getSerializable(EXISTS_MEMBER_KEY);
            }
        }
        dataBinding.staffServiceView.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // Double taps are ignored so the chat does not open twice. The real phone is
            // preferred, and the masked one is used when the real phone is empty.
            if (!ButtonClickUtil.isFastDoubleClick(view)) {
                RouterUtil.openFeedbackChatWithKeyboard(mContext, Util.getFormatString(mContext.getResources().getString(R.string.unbingd_feedback_content, dialCode, TextUtils.isEmpty(realPhone) ? encryptMobile : realPhone)),true);
            }
        });

        dataBinding.unbindBtnView.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            if (!ButtonClickUtil.isFastDoubleClick(view)) {
                // Without a member the button does nothing.
                if (existsMember != null) {
                    UnbindAccountActivity.launchWithMember(mContext, existsMember);
                }
            }
        });

        bindPhoneInfo();
        // Registered after the page is filled. It must stay paired with the unregister in
        // onDestroy so that a destroyed activity stops receiving events.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_unbind_phone_number;
    }

    @Override
    public Object getTitleString() {
        return "";
    }
}
