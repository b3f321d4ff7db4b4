/*
 * Builds the task-reward hint dialog. Chained setters store the title, hint title, hint content
 * and two click listeners, and createContentView later inflates the layout and binds them. The
 * setters must run before the content view is created, because the values are read only then.
 * Three controls are wired: a confirm button, a close icon and an opt-out text. Each ignores rapid
 * repeat taps reported by ButtonClickUtil and dismisses the dialog. The opt-out writes a
 * per-member flag that UserTaskControl.scheduleCheckTask reads to stop future checks.
 */
package com.garritro.biz.task;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.ui.dialog.BaseDialogBuilder;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class UserDouHintDialog extends BaseDialogBuilder {

    private CharSequence hintContent;
    private CharSequence hintTitle;
    private CharSequence title;

    private View.OnClickListener confirmListener = null;
    private View.OnClickListener closeListener = null;

    /**
     * Outside touches are turned off, so the dialog closes only through its own controls or a
     * cancel.
     */
    public UserDouHintDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Each setter returns this so that calls can chain.
     */
    public UserDouHintDialog setHintContent(CharSequence hintContent) {
        this.hintContent = hintContent;
        return this;
    }

    public UserDouHintDialog setHintTitle(CharSequence hintTitle) {
        this.hintTitle = hintTitle;
        return this;
    }

    public UserDouHintDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    protected View createContentView(final Dialog dialog) {
        View view = LayoutInflater.from(context).inflate(R.layout.task_dou_hint_dialog, null);
        TextView hintTitleTV = view.findViewById(R.id.hint_title_tv);
        TextView hintContentTV = view.findViewById(R.id.hint_content_tv);
        TextView titleTV = view.findViewById(R.id.title_tv);
        TextView unHintBabyTV = view.findViewById(R.id.un_hint_tv);
        hintTitleTV.setText(hintTitle);
        hintContentTV.setText(hintContent);
        titleTV.setText(title);
        // The confirm button gets a handler only when a confirm listener was set before the view
        // was built; otherwise tapping it does nothing here.
        if (confirmListener != null) {
            view.findViewById(R.id.get_dou_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        // Confirm runs the caller's listener first and then dismisses, whereas the
                        // close icon below dismisses first and then notifies.
                        if (confirmListener != null) {
                            confirmListener.onClick(v);
                        }
                        dismiss();
                    }
                }
            });
        }
        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    dismiss();
                    if (closeListener != null) {
                        closeListener.onClick(v);
                    }
                }
            }
        });
        unHintBabyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    // scheduleCheckTask reads this per-member key with a default of true, so
                    // saving false here makes it return early for this member from then on.
                    ProfileUtil.setKeyFlagSaved("is_show_yuandou_hint_" + UserInforUtil.getMemberStrId(), false);
                    dismiss();
                }
            }
        });
        return view;
    }

    public UserDouHintDialog setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    public UserDouHintDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }
}
