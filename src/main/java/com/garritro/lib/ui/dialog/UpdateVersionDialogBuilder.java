/*
 * Builds a confirm/cancel dialog body from an inflated layout with a title, a content text and two
 * buttons. Callers set the texts and listeners through chained setters, and the base builder then
 * calls createContentView with the dialog. Each of the four views is shown only when its text is
 * non-empty and is hidden (GONE) otherwise, so any part the caller leaves unset simply does not
 * appear.
 */
package com.garritro.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.lib.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 取消/确定弹出框
 */
public class UpdateVersionDialogBuilder extends FreeDialogBuilder {

    /**
     * All four texts default to null, which TextUtils.isEmpty treats as empty, so an unset text
     * hides its view.
     */
    private CharSequence title = null, content = null, okText = null, cancelText = null;

    private View.OnClickListener okListener = null, cancelListener = null;

	public UpdateVersionDialogBuilder(Context context) {
		super(context);

        setPriority(80000);
    }

    public UpdateVersionDialogBuilder setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;

        return this;
    }

    public UpdateVersionDialogBuilder setTitle(CharSequence str) {
        title = str;

        return this;
    }

    @Override
	protected View createContentView(Dialog dialog) {
    	// Inflating with a null parent means the root's layout_ attributes from the XML are not
    	// applied until the view is attached by the dialog.
    	View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null);

        TextView alertTitle = (TextView) contentView.findViewById(R.id.dialog_update_version_title);
        TextView alertContent = (TextView) contentView.findViewById(R.id.dialog_update_version_content);
        TextView okTv = (TextView)contentView.findViewById(R.id.dialog_update_version_ok);
        TextView cancelTv = (TextView)contentView.findViewById(R.id.dialog_update_version_cancel);

        // Each visibility change is also reported through VdsAgent so the analytics SDK sees the
        // same state as the view.
        if (!TextUtils.isEmpty(title)) {
            alertTitle.setText(title);
            alertTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(alertTitle, View.VISIBLE);
        } else {
            alertTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(alertTitle, View.GONE);
        }

        if (!TextUtils.isEmpty(content)) {
            alertContent.setText(content);
            alertContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(alertContent, View.VISIBLE);
        } else {
            alertContent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(alertContent, View.GONE);
        }

        if (!TextUtils.isEmpty(okText)) {
            okTv.setText(okText);
            okTv.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(okTv, View.VISIBLE);
            // The dialog is stored as the button's tag so a click listener can get it back with
            // getTag(), for example to dismiss it.
            okTv.setTag(dialog);

            // With no listener set, no click handler is attached to the button here.
            if(null != okListener) {
                okTv.setOnClickListener(okListener);
            }
        } else {
            okTv.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(okTv, View.GONE);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelTv.setText(cancelText);
            cancelTv.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(cancelTv, View.VISIBLE);
            // Same tagging as the OK button, so the cancel listener can also reach the dialog.
            cancelTv.setTag(dialog);

            if(null != cancelListener) {
                cancelTv.setOnClickListener(cancelListener);
            }
        } else {
            cancelTv.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(cancelTv, View.GONE);
        }

    	return contentView;
    }

    public UpdateVersionDialogBuilder setCancelText(CharSequence str) {
        cancelText = str;

        return this;
    }

    public UpdateVersionDialogBuilder setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;

        return this;
    }

    public UpdateVersionDialogBuilder setContent(CharSequence str) {
        content = str;

        return this;
    }

    public UpdateVersionDialogBuilder setOkText(CharSequence str) {
        okText = str;

        return this;
    }
}
