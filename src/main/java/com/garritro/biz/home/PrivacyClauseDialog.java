/*
 * Full-screen dialog that shows the privacy terms text with two tappable links, plus agree and
 * disagree buttons. The agree button runs the listener from setAgreeClickListener. The disagree
 * button opens a second alert that either exits or agrees through the same listener. Link
 * positions come from finding two fixed phrases in the hint string resource.
 */
package com.garritro.biz.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garritro.lib.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * <p>
 * 隐私条款弹出框
 */
public class PrivacyClauseDialog extends Dialog {

    /**
     * Read at two times: onCreate binds it to the agree button directly, while onAgreeClicked
     * reads it at click time. Setting it after onCreate therefore reaches only the second alert's
     * agree button.
     */
    private View.OnClickListener agreeClickListener;
    private TextView agreeTextView;
    /**
     * Kept separately because exiting and the second alert both need it; it is the context the
     * dialog was built with.
     */
    private Context context;

    public PrivacyClauseDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    /**
     * Exit button of the second alert. It passes the alert's view to DialogUtil.cancelDialog,
     * dismisses this privacy dialog, then hands the context to Util.finish.
     */
    private void onExitClicked(View view) {
        VdsAgent.lambdaOnClick(view);
        DialogUtil.cancelDialog(view);
        dismiss();
        Util.finish(this.context);
    }

    /**
     * Agree button of the second alert. It passes the alert's view to DialogUtil.cancelDialog,
     * then runs the agree listener only if one is set. This dialog itself is not dismissed here.
     */
    private void onAgreeClicked(View view) {
        VdsAgent.lambdaOnClick(view);
        DialogUtil.cancelDialog(view);
        if (agreeClickListener != null) {
            agreeClickListener.onClick(view);
        }
    }

    /**
     * Clicks that ButtonClickUtil reports as fast double clicks are ignored, so a quick double tap
     * opens only one confirmation alert.
     */
    private void onDisagreeClicked(View view) {
        VdsAgent.lambdaOnClick(view);
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            DialogUtil.showCustomAlertDialog(this.context, "如果您拒绝同意，就无法使用晨星App的功能和服务了...", null, "拒绝并退出", this::onExitClicked, "同意并进入", this::onAgreeClicked, true, true);
        }
    }

    public interface PrivacyAgreeListener {
        void agreed();
    }

    /**
     * Call before the dialog is first shown so that onCreate can attach the listener to the agree
     * button.
     */
    public void setAgreeClickListener(View.OnClickListener agreeClickListener) {
        this.agreeClickListener = agreeClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.privacy_clause_dialog);

        TextView privacyClauseTextView = findViewById(R.id.privacy_clause_tv);
        agreeTextView = findViewById(R.id.agree_into_tv);
        agreeTextView.setOnClickListener(agreeClickListener);
        TextView disagreeTextView = findViewById(R.id.disagree);
        disagreeTextView.setOnClickListener(this::onDisagreeClicked);

        String str = getContext().getString(R.string.privacy_clause_hint);
        // Both phrases must occur in the string; indexOf gives -1 otherwise, and setSpan then
        // throws for the negative start. For a hint whose first characters are three others, then
        // the terms phrase, one joining character and the policy phrase, the spans are 3 to 7 and
        // 8 to 12.
        int useClause = str.indexOf("使用条款");
        int useClauseEnd = useClause + "使用条款".length();

        int privacyPolicy = str.indexOf("隐私政策");
        int privacyPolicyEnd = privacyPolicy + "隐私政策".length();

        SpannableString spannableString = new SpannableString(str);

        // The terms link opens the protocol preview with true, and the policy link below opens it
        // with false.
        ClickableSpan useClauseCs = new ClickableSpan() {
            @Instrumented
            @Override
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                if (!ButtonClickUtil.isFastDoubleClick(widget)) {
                    RouterUtil.openProtocolPreview(true);
                }
            }

            // Not calling super drops the default link color and underline, so the text color
            // comes only from the ForegroundColorSpans added below.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyPolicyCs = new ClickableSpan() {
            @Instrumented
            @Override
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                if (!ButtonClickUtil.isFastDoubleClick(widget)) {
                    RouterUtil.openProtocolPreview(false);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // This second indexOf call returns the same value as useClause.
        spannableString.setSpan(useClauseCs, str.indexOf("使用条款"), useClauseEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyPolicyCs, privacyPolicy, privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#55CEAC")), useClause, useClauseEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#55CEAC")), privacyPolicy, privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyClauseTextView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
        // and the links would not respond.
        privacyClauseTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
        // The layout is changed after super.show() so that the window and its attributes exist.
        // Setting the size to match parent and clearing the decor view padding makes the dialog
        // cover the whole screen.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp;
        if (window != null && (lp = window.getAttributes()) != null) {
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            this.getWindow().setAttributes(lp);
        }
    }
}
