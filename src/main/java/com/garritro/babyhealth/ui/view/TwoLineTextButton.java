/*
 * Compound view that inflates a two-line layout into this LinearLayout and shows a main label
 * above an optional second line. Styled attributes supply both texts, colors and sizes, and fall
 * back to app color and dimension resources when an attribute is not set. The constructor applies
 * them only after inflation, because the TextViews exist only then. Any line given null or empty
 * text is hidden with GONE instead of being shown blank.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.vipuser.GetPayBtn;

public class TwoLineTextButton extends LinearLayout {
    private TextView text1View;
    private TextView text2View;

    public TwoLineTextButton(Context context) {
        this(context, null);
    }

    public TwoLineTextButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TwoLineTextButton,
                0, 0);

        // get attrs
        final String text1 = ta.getString(R.styleable.TwoLineTextButton_two_line_text_button_text1);
        final String text2 = ta.getString(R.styleable.TwoLineTextButton_two_line_text_button_text2);
        final int text1Color = ta.getColor(R.styleable.TwoLineTextButton_two_line_text_button_text1_color, getResources()
                .getColor(R.color.two_line_text_button_text1));
        final int text2Color = ta.getColor(R.styleable.TwoLineTextButton_two_line_text_button_text2_color, getResources()
                .getColor(R.color.two_line_text_button_text2));
        final float text1Size = ta.getDimension(R.styleable.TwoLineTextButton_two_line_text_button_text1_size, getResources().getDimension(
                R.dimen.two_line_text_button_text1_size));
        final float text2Size = ta.getDimension(R.styleable.TwoLineTextButton_two_line_text_button_text2_size, getResources().getDimension(
                R.dimen.two_line_text_button_text2_size));

        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this.
        ta.recycle();

        LayoutInflater.from(getContext()).inflate(R.layout.widget_two_line_text_button, this);
        this.text1View = (TextView) findViewById(R.id.two_line_text_button_text1);
        this.text2View = (TextView) findViewById(R.id.two_line_text_button_text2);

        // set attrs
        this.text1View.setTextColor(text1Color);
        this.text2View.setTextColor(text2Color);

        // getDimension already returns pixels, so the sizes are applied as PX; the default SP unit
        // would scale them a second time.
        this.text1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, text1Size);
        this.text2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, text2Size);

        setText(text1);
        // Must come after setText, which goes through setTextAndWarn with no warning and so hides
        // line two; the attribute's second text is applied after that.
        setText2(text2);
    }

    /**
     * Setting the main text this way always clears the second line, because it passes no warning
     * info; call setText2 afterwards to keep one.
     */
    public void setText(CharSequence text) {
        setTextAndWarn(text, null);
    }

    /**
     * The second line shows the warning text only when warnInfo is non-null, its isshow flag is
     * true and the warning string is non-empty; in every other case it is hidden.
     */
    public void setTextAndWarn(CharSequence text, GetPayBtn.GetPayBtnResponseData.VipWarnInfo warnInfo) {
        setTextOrHide(this.text1View, text);
        if (warnInfo != null && warnInfo.isshow() && !TextUtils.isEmpty(warnInfo.getShowWarn())) {
            setText2(warnInfo.getShowWarn());
        } else {
            setText2(null);
        }
    }

    public void setText2(CharSequence text) {
        setTextOrHide(this.text2View, text);
    }

    /**
     * Null or empty text hides the view with GONE, so it takes no space; the old text stays set on
     * the hidden view until it is shown again.
     */
    private void setTextOrHide(TextView textView, CharSequence text2) {
        if (textView != null) {
            if (TextUtils.isEmpty(text2)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text2);
            }
        }

    }
}
