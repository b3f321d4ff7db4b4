/*
 * Builds a two-button alert on BaseDialogBuilder. The setters collect a title, a message, button
 * texts, color resource ids and click listeners, and createContentView binds them into the layout
 * from getLayoutResId. The title and message are placed across the two text views by four cases,
 * and a button is hidden when its text is empty, as is the divider between buttons when either
 * button is missing. With no button text at all, the button bar is removed and tapping the content
 * cancels the dialog. Each shown button carries the Dialog as its tag.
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
 * 自定义的AlertDialog
 */
public class CustomAlertDialogBuilder extends BaseDialogBuilder {

    public CustomAlertDialogBuilder(Context context) {
        super(context);
    }

    public CustomAlertDialogBuilder setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CustomAlertDialogBuilder setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public CustomAlertDialogBuilder setCancelListener(OnClickListener cancelListener) {
        // Kept apart from the base class's cancelListener, which is the Dialog's OnCancelListener;
        // this one handles clicks on the cancel button.
        this.cancelListener2 = cancelListener;
        return this;
    }

    public CustomAlertDialogBuilder setOkText(CharSequence okText) {
        this.okText = okText;
        return this;
    }

    public CustomAlertDialogBuilder setOkTextColor(int okTextColor) {
        this.okTextColor = okTextColor;
        return this;
    }

    public CustomAlertDialogBuilder setOkListener(OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public CustomAlertDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public CustomAlertDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    protected View createContentView(final Dialog dialog) {
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), null);
        TextView msgtitle = (TextView) view.findViewById(R.id.msgtitle);
        TextView msg = (TextView) view.findViewById(R.id.msg);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        Button ok = (Button) view.findViewById(R.id.ok);
        
        // Four cases: when both are empty, both views hide; a message alone goes into the title
        // view and may wrap; a title alone shows in the title view; when both are set, each takes
        // its own view and the message may wrap.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
			msgtitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(msgtitle, View.GONE);
            msg.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(msg, View.GONE);
        } else if (TextUtils.isEmpty(title)) {
            msgtitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(msgtitle, View.VISIBLE);
            msg.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(msg, View.GONE);
            msgtitle.setText(message);
            msgtitle.setSingleLine(false);
        } else if (TextUtils.isEmpty(message)) {
            msgtitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(msgtitle, View.VISIBLE);
            msg.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(msg, View.GONE);
			msgtitle.setText(title);
        } else {
            msgtitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(msgtitle, View.VISIBLE);
            msg.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(msg, View.VISIBLE);
            msgtitle.setText(title);
            msg.setText(message);
            msg.setSingleLine(false);
        }

        View button_divider = view.findViewById(R.id.button_divider);
        View dialog_layout_divider = view.findViewById(R.id.dialog_layout_divider);
        View dialog_button_layout = view.findViewById(R.id.dialog_button_layout);
        // With no button text, dialog_layout_divider becomes INVISIBLE and still takes up space,
        // while the button bar is GONE and takes none.
        if (TextUtils.isEmpty(cancelText) && TextUtils.isEmpty(okText)) {
            dialog_layout_divider.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(dialog_layout_divider, View.INVISIBLE);
            dialog_button_layout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dialog_button_layout, View.GONE);

            // 页面没有按钮的情况，点击页面，实现取消页面
            view.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                try {
                    // cancel() is used rather than dismiss(), so an OnCancelListener set through
                    // setOnCancelListener runs before the dismiss listeners.
                    dialog.cancel();
                } catch (Throwable ce) {
                    ce.printStackTrace();
                }
            });
        }

        if (!TextUtils.isEmpty(cancelText)) {
            // Colors are resource ids, not ARGB values: a positive id is resolved through
            // getResources().getColor, while 0, the default, keeps the layout's color.
            if (cancelTextColor > 0) {
                cancel.setTextColor(getContext().getResources().getColor(cancelTextColor));
            }
            cancel.setText(cancelText);
            cancel.setTag(dialog);
            if(null != cancelListener2) {
                cancel.setOnClickListener(cancelListener2);
            }
        } else {
            cancel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(cancel, View.GONE);
            // The shared divider is hidden when either button is missing, so a single button has
            // no separator; both branches may hide it.
            button_divider.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(button_divider, View.GONE);
        }

        if (!TextUtils.isEmpty(okText)) {
            if (okTextColor > 0) {
                ok.setTextColor(getContext().getResources().getColor(okTextColor));
            }
            ok.setText(okText);
            ok.setTag(dialog);
            if(null != okListener) {
                ok.setOnClickListener(okListener);
            }
        } else {
            ok.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ok, View.GONE);
            button_divider.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(button_divider, View.GONE);
        }
        return view;
    }

    /**
     * 返回对话框的布局id
     */
    protected int getLayoutResId() {
        // An overriding layout must contain msgtitle, msg, cancel, ok, button_divider,
        // dialog_layout_divider and dialog_button_layout, because createContentView uses each one
        // without a null check.
        return R.layout.dialog_timer_cancel;
    }

    private CharSequence title = null;

    private CharSequence message = null;

    private CharSequence cancelText = null;

    private int cancelTextColor = 0;

    private OnClickListener cancelListener2 = null;

    private CharSequence okText = null;

    private int okTextColor = 0;

    private OnClickListener okListener = null;

}
