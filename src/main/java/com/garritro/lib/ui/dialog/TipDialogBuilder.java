/*
 * Builds a tip dialog with a title, content and one button, and hides each of them when its text
 * is empty. The text fields are CharSequence, so styled text can be passed. The button's click
 * listener reaches the dialog through the view tag.
 */
package com.garritro.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garritro.lib.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class TipDialogBuilder extends BaseDialogBuilder {

    private CharSequence title = null;
    private CharSequence content = null;
    private CharSequence buttonText = null;

    /**
     * Attached to the button only when the button text is non-empty.
     */
    private View.OnClickListener okListener = null;

    public TipDialogBuilder(Context context) {
        super(context);

    }

    @Override
    protected View createContentView(Dialog dialog) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        TextView titleText = (TextView) contentView.findViewById(R.id.dialog_tip_title);
        TextView contentText = (TextView) contentView.findViewById(R.id.dialog_tip_content);
        Button button = (Button) contentView.findViewById(R.id.dialog_tip_ok);

        // Both branches set visibility, so the view's state depends only on title and not on the
        // layout's default.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(titleText, View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titleText, View.GONE);
        }

        // Null and empty content are treated alike and both hide the view.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
            contentText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(contentText, View.VISIBLE);
        } else {
            contentText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(contentText, View.GONE);
        }

        // Example: setButtonText("OK") with no listener shows a button with no click handler set
        // here. Empty button text hides the button even when a listener is set.
        if (!TextUtils.isEmpty(buttonText)) {
            button.setText(buttonText);
            button.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(button, View.VISIBLE);
            // The dialog is stored as the button's tag so the listener, which gets only the view,
            // can reach it.
            button.setTag(dialog);

            if (null != okListener) {
                button.setOnClickListener(okListener);
            }

        } else {
            button.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(button, View.GONE);
        }

        return contentView;
    }

    public TipDialogBuilder setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public TipDialogBuilder setButtonText(CharSequence buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public TipDialogBuilder setOkListener(View.OnClickListener listener) {
        okListener = listener;
        return this;
    }

    public TipDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }
}
