/*
 * A clickable row that shows one recommended nickname and reports taps by position. The
 * constructor takes its NameOnClickListener from the Context, so the hosting context must
 * implement that interface. setData supplies the index, dialog and text for each row. onClick
 * filters fast repeats and offline taps before passing the index and dialog to the listener.
 * NicknameChoiceListener lets a host implement only onNicknameSelected, with taps routed there by
 * its default method.
 */
package com.garritro.babyhealth.biz.regisiterlogin.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 取名字推荐列表item
 */

public class NameItemView extends LinearLayout implements View.OnClickListener {
    private LinearLayout mNameLayout;
    private TextView mNameView;
    private NameOnClickListener listener;
    /**
     * Set by setData; a row never given data reports index 0 and a null dialog.
     */
    private int mIndex;
    private Dialog mDialog;

    public interface NameOnClickListener {
        void onNameItemClick(int index, Dialog dialog);
    }

    /** A page that picks the chosen nickname: a name item click is a nickname choice. */
    public interface NicknameChoiceListener extends NameOnClickListener {
        void onNicknameSelected(int position, Dialog dialog);

        @Override
        default void onNameItemClick(int index, Dialog dialog) {
            // The default routing turns every name item click into a nickname selection with the
            // same index and dialog.
            onNicknameSelected(index, dialog);
        }
    }

    public NameItemView(Context context) {
        super(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setClickable(true);
        this.setOnClickListener(this);
        // Throws ClassCastException if the Context does not implement NameOnClickListener.
        // setNameOnClickListener can replace the listener later.
        setNameOnClickListener((NameOnClickListener) context);
        initView();
    }

    public void initView() {
        // Inflated without a parent, so the root layout params from the XML are not applied.
        // addView then uses this layout's default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.name_item_view, null);
        mNameLayout = view.findViewById(R.id.name_layout);
        mNameView = view.findViewById(R.id.name_view);
        this.addView(view);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        // Without a network connection a toast is shown and the listener is not called.
        if (!Util.hasNetwork(getContext())) {
            ToastUtil.show(getContext(), R.string.no_network);
            return;
        }
        if (this.listener != null) {
            this.listener.onNameItemClick(mIndex, mDialog);
        }
    }

    public void setData(int index, Dialog dialog, String nickName) {
        this.mIndex = index;
        this.mDialog = dialog;
        // An empty or null nickname leaves the previous text in place, though the index and dialog
        // are still replaced.
        if (mNameView != null && !TextUtils.isEmpty(nickName)) {
            this.mNameView.setText(nickName);
        }
    }

    public void setNameOnClickListener(NameOnClickListener listener) {
        this.listener = listener;
    }
}
