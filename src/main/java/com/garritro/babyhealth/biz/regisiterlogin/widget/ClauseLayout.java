/*
 * Builds a horizontal agreement row in code: a checkbox, a hint text, and two underlined links to
 * the usage terms and the privacy text. Tapping the hint toggles the checkbox, and every checkbox
 * change is forwarded to the OnReadClauseListener set by the caller. isCheckReadClause lets a form
 * read the current state before submitting. The links open the protocol preview, with true for
 * terms and false for privacy.
 */
package com.garritro.babyhealth.biz.regisiterlogin.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ClauseLayout extends LinearLayout {

    private CheckBox mCheckBox;

    private TextView mReadHintTv;

    /**
     * Null until setReadClauseListener is called; checkbox changes before that are not reported.
     */
    private OnReadClauseListener mOnReadClauseListener;

    public ClauseLayout(Context context) {
        this(context, null);
    }

    public ClauseLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClauseLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(LinearLayout.HORIZONTAL);
        // Children are created after the orientation is set, and are added in the order checkbox,
        // hint, terms, privacy.
        initView();
    }

    private void initTextSize(TextView textView) {
        if (textView != null) {
            // The int overload of setTextSize uses scaled pixels, so 14 follows the user's font
            // scale.
            textView.setTextSize(14);
        }
    }

    private void initTextColor(TextView textView) {
        if (textView != null) {
            textView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void initView() {
        mCheckBox = new CheckBox(getContext());
        TextView userProtocol = new TextView(getContext());
        TextView userPrivacy = new TextView(getContext());
        mReadHintTv = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        initTextSize(mReadHintTv);
        initTextSize(userProtocol);
        initTextSize(userPrivacy);
        initTextColor(mReadHintTv);
        initTextColor(userProtocol);
        initTextColor(userPrivacy);
        // These margins apply only to the hint, spacing it 4 dp from the checkbox and 2 dp from
        // the terms link. The links use default params.
        layoutParams.leftMargin = Util.dpToPixel(getContext(), 4);
        layoutParams.rightMargin = Util.dpToPixel(getContext(), 2);
        mReadHintTv.setLayoutParams(layoutParams);
        mReadHintTv.setText(getContext().getString(R.string.reglogin_protocol));
        userProtocol.setText(Html.fromHtml("<u>" + getContext().getString(R.string.setting_usage_terms) + "</u>"));
        // The privacy label's leading conjunction stays outside the underline, so only the title
        // reads as a link.
        userPrivacy.setText(Html.fromHtml("和<u>" + getContext().getString(R.string.setting_private) + "</u>"));
        mCheckBox.setButtonDrawable(getContext().getResources().getDrawable(R.drawable.read_clause_check));
        // 添加到view中
        this.addView(mCheckBox);
        this.addView(mReadHintTv);
        this.addView(userProtocol);
        this.addView(userPrivacy);
        // 添加点击事件
        userProtocol.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Fast repeat taps are dropped, so one tap opens only one preview.
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            RouterUtil.openProtocolPreview(true);
        });

        userPrivacy.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            RouterUtil.openProtocolPreview(false);
        });

        mReadHintTv.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // Toggling through setChecked fires the checkbox listener below, so a tap on the hint
            // also reaches OnReadClauseListener.
            mCheckBox.setChecked(!mCheckBox.isChecked());
        });

        mCheckBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
            if (mOnReadClauseListener != null) {
                mOnReadClauseListener.onClauseCheckedChanged(isChecked);
            }
        });
        // 初始时未勾选
        mCheckBox.setChecked(false);
    }

    /**
     * 是否同意用户协议
     */
    public boolean isCheckReadClause() {
        // Returns false if called before the checkbox is built.
        return (mCheckBox != null && mCheckBox.isChecked());
    }

    public void setReadClauseListener(OnReadClauseListener onReadClauseListener) {
        this.mOnReadClauseListener = onReadClauseListener;
    }

    /**
     * Only the hint changes size; the two links stay at 14 sp.
     */
    public void setTextSize(int textSize) {
        // 只设置提示文字的大小
        if (mReadHintTv != null) {
            mReadHintTv.setTextSize(textSize);
        }
    }

    public interface OnReadClauseListener {
        /**
         * 勾选协议状态的改变
         * @param checkState
         */
        void onClauseCheckedChanged(boolean checkState);
    }

}
