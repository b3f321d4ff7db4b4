/*
 * Builds an ok/cancel dialog from a caller-supplied layout resource and fills in whichever of the
 * ok, cancel and message views that layout contains. Its priority is fixed at 50000, below the
 * 99999 threshold DialogManager uses for top builders.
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

public class NoLayoutOkCancelDialogBuilder extends FreeDialogBuilder {

    /**
     * Layout resource to inflate. It may hold views with the ok, cancel and msg ids; any view it
     * lacks is skipped.
     */
    private int layoutId;


    private View.OnClickListener okListener = null;

    private View.OnClickListener cancelListener = null;
    private String message = null;

    public NoLayoutOkCancelDialogBuilder(Context context, int layoutId) {
        super(context);
        setPriority(50000);
        this.layoutId=layoutId;
    }

    /**
     * Each view is looked up by id and left alone if the layout lacks it, so a layout may omit any
     * of the three.
     */
    @Override
    protected View createContentView(final Dialog dialog) {
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        TextView okText = (TextView) contentView.findViewById(R.id.ok);
        TextView cancelText = (TextView) contentView.findViewById(R.id.cancel);
        TextView msg = (TextView) contentView.findViewById(R.id.msg);
        if (null != okText) {
            okText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(okText, View.VISIBLE);
            // The dialog goes in the view's tag, so the click listener, which gets only the view,
            // can reach the dialog.
            okText.setTag(dialog);
            // Without a listener the button is still made visible but gets no click handler here.
            if (null != okListener) {
                okText.setOnClickListener(okListener);
            }
        }

        if (null != cancelText) {
            cancelText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(cancelText, View.VISIBLE);
            cancelText.setTag(dialog);
            if (null != cancelListener) {
                cancelText.setOnClickListener(cancelListener);
            }
        }

        if (null != msg) {
            // A null or empty message leaves the layout's own text in place.
            if (!TextUtils.isEmpty(message)) {
                msg.setText(message);
            }
        }
        return contentView;
    }

    /**
     * 取消按钮事件
     */
    public NoLayoutOkCancelDialogBuilder setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    /**
     * 设置提示文字内容
     */
    public NoLayoutOkCancelDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * 确定按钮事件
     */
    public NoLayoutOkCancelDialogBuilder setOkListener(View.OnClickListener listener) {
        this.okListener = listener;
        return this;
    }
}
