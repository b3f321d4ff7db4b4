/*
 * Builds a dialog with an optional title, optional content text and up to three buttons. The
 * setters store texts and click listeners, then createContentView inflates dialog_cheerful and
 * shows each text view or button only when its text is non-empty, hiding it otherwise. Each shown
 * button carries the Dialog as its view tag, so a click listener can reach the Dialog from the
 * clicked view. The constructor sets the priority to PRIORITY_HIGHER.
 */
package com.garritro.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.garritro.lib.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 带title和content的对话框，最多三个按钮
 */
public class CheerfulDialogBuilder extends FreeDialogBuilder {

    public CheerfulDialogBuilder(Context context) {
        super(context);
        // PRIORITY_HIGHER is 81000, above PRIORITY_DEFAULT at 50000.
        setPriority(BaseDialogPriority.PRIORITY_HIGHER);
    }

    public CheerfulDialogBuilder setNextTimeListener(OnClickListener nextTimeListener) {
        this.nextTimeListener = nextTimeListener;
        return this;
    }

    public CheerfulDialogBuilder setGotoText(CharSequence gotoText) {
        this.gotoText = gotoText;
        return this;
    }

    public CheerfulDialogBuilder setGotoListener(OnClickListener gotoListener) {
        this.gotoListener = gotoListener;
        return this;
    }

    public CheerfulDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    protected View createContentView(final Dialog dialog) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cheerful, null);
        TextView msgtitle = (TextView) view.findViewById(R.id.dialog_cheerful_title);
        TextView msg = (TextView) view.findViewById(R.id.dialog_cheerful_content);
        // The variable cancel holds the goto button and ok holds the next-time button; the texts
        // and listeners below follow those ids, not the variable names.
        Button cancel = (Button) view.findViewById(R.id.dialog_cheerful_goto);
        Button ok = (Button) view.findViewById(R.id.dialog_cheerful_nexttime);
        Button feedBack = (Button) view.findViewById(R.id.dialog_cheerful_feedback);
        // TextUtils.isEmpty treats null and zero-length text alike, so an unset title hides the
        // title view.
        if (!TextUtils.isEmpty(title)) {
            msgtitle.setText(title);
            msgtitle.setVisibility(View.VISIBLE);
            // Each visibility change is mirrored to VdsAgent right after setVisibility.
            VdsAgent.onSetViewVisibility(msgtitle, View.VISIBLE);
        } else {
            msgtitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(msgtitle, View.GONE);
        }

        if (!TextUtils.isEmpty(content)) {
            msg.setText(content);
            msg.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(msg, View.VISIBLE);
        } else {
            msg.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(msg, View.GONE);
        }

        /**
         *  三个按钮可以为空
         */
            if (!TextUtils.isEmpty(gotoText)) {
                // A button that has text but no listener is still shown, and this code gives it no
                // click handler.
                cancel.setText(gotoText);
                cancel.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(cancel, View.VISIBLE);
                // Tagging the button with the Dialog lets its listener call v.getTag() to reach
                // the Dialog and close it.
                cancel.setTag(dialog);
                if(null != gotoListener) {
                    cancel.setOnClickListener(gotoListener);
                }
            } else {
                cancel.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(cancel, View.GONE);
            }


            if (!TextUtils.isEmpty(nextTimeText)) {
                ok.setText(nextTimeText);
                ok.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ok, View.VISIBLE);
                ok.setTag(dialog);
                if(null != nextTimeListener) {
                    ok.setOnClickListener(nextTimeListener);
                }
            } else {
                ok.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ok, View.GONE);
            }

        // The feedback button follows the same rule: it is hidden when feedbackText is null or
        // empty and shown with its tag and listener otherwise.
        if (!TextUtils.isEmpty(feedbackText)) {
            feedBack.setText(feedbackText);
            feedBack.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(feedBack, View.VISIBLE);
            feedBack.setTag(dialog);
            if (null != feedbackListener) {
                feedBack.setOnClickListener(feedbackListener);
            }
        } else {
            feedBack.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(feedBack, View.GONE);
        }

        return view;
    }

    public CheerfulDialogBuilder setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public CheerfulDialogBuilder setFeedbackText(CharSequence feedbackText) {
        this.feedbackText = feedbackText;
        return this;
    }

    public CheerfulDialogBuilder setFeedbackListener(OnClickListener feedbackListener) {
        this.feedbackListener = feedbackListener;
        return this;
    }

    public CheerfulDialogBuilder setNextTimeText(CharSequence nextTimeText) {
        this.nextTimeText = nextTimeText;
        return this;
    }

    /**
     * All texts and listeners start out null, so the content view hides every text view and button
     * until a setter supplies text.
     */
    private CharSequence title = null;

    private CharSequence content = null;

    private CharSequence gotoText = null;

    private OnClickListener gotoListener = null;

    private CharSequence feedbackText = null;

    private OnClickListener feedbackListener = null;

    private CharSequence nextTimeText = null;

    private OnClickListener nextTimeListener = null;
}
