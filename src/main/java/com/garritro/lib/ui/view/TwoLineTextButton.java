/*
 * Two stacked text lines in one clickable layout, styled from XML attributes with resource
 * defaults; a line with empty text is hidden. setText puts a fixed default label on the first line
 * when the text is empty. It shows the second line only for a warning whose isshow is true and
 * whose text is non-empty. setEnabled keeps the view enabled and only toggles a custom drawable
 * state, so the background can look disabled while clicks still arrive.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.lib.R;
import com.garritro.lib.api.vipuser.GetPayBtn;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class TwoLineTextButton extends LinearLayout {
    private static final int[] STATE_DISABLE_CLICKABLE = {R.attr.state_disable_clicable};
    private TextView mTextView1;
    private TextView mTextView2;
    private boolean mDisableClickable = false;
    private int mStyle = 0;

    public TwoLineTextButton(Context context) {
        this(context, null);
    }

    public TwoLineTextButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // With the one-argument constructor attrs is null, so every value below falls back to its
        // resource default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TwoLineTextButton, 0, 0);
        String text1 = ta.getString(R.styleable.TwoLineTextButton_two_line_text_button_text1);
        String text2 = ta.getString(R.styleable.TwoLineTextButton_two_line_text_button_text2);

        int text1Color = ta.getColor(R.styleable.TwoLineTextButton_two_line_text_button_text1_color, getResources()
                .getColor(R.color.two_line_text_button_text1));
        int text2Color = ta.getColor(R.styleable.TwoLineTextButton_two_line_text_button_text2_color, getResources()
                .getColor(R.color.two_line_text_button_text2));

        // getDimension returns pixels, hence COMPLEX_UNIT_PX below; passing the size as sp would
        // scale it a second time.
        float text1Size = ta.getDimension(R.styleable.TwoLineTextButton_two_line_text_button_text1_size, getResources()
                .getDimension(R.dimen.two_line_text_button_text1_size));
        float text2Size = ta.getDimension(R.styleable.TwoLineTextButton_two_line_text_button_text2_size, getResources()
                .getDimension(R.dimen.two_line_text_button_text2_size));

        mStyle = ta.getInt(R.styleable.TwoLineTextButton_two_line_text_button_text2_style, 0);

        ta.recycle();

        LayoutInflater.from(getContext()).inflate(R.layout.widget_two_line_text_button, this);

        mTextView1 = (TextView) findViewById(R.id.two_line_text_button_text1);
        mTextView2 = (TextView) findViewById(R.id.two_line_text_button_text2);

        mTextView1.setTextColor(text1Color);
        mTextView2.setTextColor(text2Color);

        mTextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, text1Size);
        mTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, text2Size);

        // Only 0 (regular) and 1 (bold) are handled; any other value keeps the layout's typeface
        // for the second line.
        switch (mStyle) {
            case 0:
                mTextView2.setTypeface(Typeface.DEFAULT);
                break;
            case 1:
                mTextView2.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
        // Order matters: setText(text1) clears the second line, so text2 must be applied after it.
        setText(text1);
        setText2(text2);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so the custom state can be merged into the returned array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mDisableClickable) {
            mergeDrawableStates(drawableState, STATE_DISABLE_CLICKABLE);
        }

        return drawableState;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // The view stays enabled so it still receives clicks. The disabled look comes only from
        // the custom state, which refreshDrawableState makes the background read again.
        super.setEnabled(true);
        mDisableClickable = !isEnabled;
        this.refreshDrawableState();
    }

    public void setText(CharSequence text1) {
        setText(text1, null);
    }

    public void setText(CharSequence text1, GetPayBtn.GetPayBtnResponseData.VipWarnInfo vipWarnInfo) {
        // Null or empty text falls back to the fixed label, so this method never hides the first
        // line.
        if (TextUtils.isEmpty(text1)) {
            text1 = "成为会员";
        }
        setText(mTextView1, text1);

        if (vipWarnInfo != null && vipWarnInfo.isshow() && !TextUtils.isEmpty(vipWarnInfo.getShowWarn())) {
            setText2(vipWarnInfo.getShowWarn());
        } else {
            setText2(null);
        }
    }

    public void setText2(CharSequence text2) {
        setText(mTextView2, text2);
    }

    /**
     * Null views are skipped. Empty text hides the line with GONE so it takes no space, and the
     * old text stays set.
     */
    private void setText(TextView textView, CharSequence text) {
        if (textView != null) {
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(textView, View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
                textView.setText(text);
            }
        }
    }

    /**
     * Sets visibility without touching the text, so a later setText can override it.
     */
    public void setTextView1Visibility(int visibility) {
        if (this.mTextView1 != null) {
            this.mTextView1.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(this.mTextView1, visibility);
        }
    }

    public void setTextView2Visibility(int visibility) {
        if (this.mTextView2 != null) {
            this.mTextView2.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(this.mTextView2, visibility);
        }
    }
}
