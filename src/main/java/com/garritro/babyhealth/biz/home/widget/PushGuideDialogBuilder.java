/*
 * Builds the content of a dialog that prompts the user to turn on push notifications, with three
 * tappable views: open, never remind and close. Each tap reports a "push_reminder_click" event
 * whose From value marks the choice (open 1, close 2, never remind 3), saves one of two profile
 * flags and dismisses the dialog. Open also jumps to the notification settings before saving its
 * flag.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.dialog.BaseDialogBuilder;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public class PushGuideDialogBuilder extends BaseDialogBuilder {

    public static final int dialogStyle = 1;

    /**
     * Saved only by the never-remind choice; open and close save pushGuideCloseKey instead, so the
     * two outcomes stay distinguishable in the profile.
     */
    public static final String pushReminderCloseKey = "key_push_reminder_close";

    public static final String pushGuideCloseKey = "key_push_guide_close";

    public PushGuideDialogBuilder(Context context) {
        super(context);
    }

    @Override
    protected View createContentView(Dialog dialog) {
        // Inflated without a parent, so root attributes that need a parent are not applied here;
        // the bare view is returned to the base builder.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_push_guide, null, false);
        TextView openView = view.findViewById(R.id.push_guide_open);
        TextView neverRemindView = view.findViewById(R.id.push_guide_never_remind);
        Button closeView = (Button) view.findViewById(R.id.push_guide_close);
        // Each handler is wrapped in WithoutDoubleClickCheckListener and passed as a method
        // reference taking the clicked view.
        openView.setOnClickListener(new WithoutDoubleClickCheckListener(this::onOpenClick));
        neverRemindView.setOnClickListener(new WithoutDoubleClickCheckListener(this::onNeverRemindClick));
        closeView.setOnClickListener(new WithoutDoubleClickCheckListener(this::onCloseClick));
        return view;
    }

    private void onNeverRemindClick(View view) {
        StatisticsUtil.onGioEvent("push_reminder_click", "From", "3");
        ProfileUtil.setKeyFlagSaved(pushReminderCloseKey);
        dismiss();
    }

    private void onCloseClick(View view) {
        StatisticsUtil.onGioEvent("push_reminder_click", "From", "2");
        dismiss();
        ProfileUtil.setKeyFlagSaved(pushGuideCloseKey);
    }

    private void onOpenClick(View v) {
        StatisticsUtil.onGioEvent("push_reminder_click", "From", "1");
        // Uses the builder's context and tags the jump with the source "push_guide" before the
        // flag is saved and the dialog closes.
        Util.gotoNotificationSetting(context, "push_guide");
        ProfileUtil.setKeyFlagSaved(pushGuideCloseKey);
        dismiss();
    }

}
