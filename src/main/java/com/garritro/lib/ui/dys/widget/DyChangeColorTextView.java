/*
 * Shows a DyTextData string and colors one run of it with the c8 color resource. setData hands the
 * text to getTextStr, which starts the span at offset 7 and makes it as long as the number of
 * ASCII digits that isNumeric counts anywhere in the text. Null data hides the view, and other
 * data types leave it unchanged.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyTextData;
import com.garritro.lib.ui.view.BaseTextView;

public class DyChangeColorTextView extends BaseTextView implements DyItemViewBase {

    public DyChangeColorTextView(Context context) {
        super(context);
    }

    public DyChangeColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyChangeColorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns null only if creating the builder throws. If the span range runs past the text,
     * setSpan throws, the error is printed, and the builder is still returned without color.
     * Example: "abcdefg12" has 2 digits, so chars 7 to 9 ("12") are colored. "12abc" gives 7 to 9
     * against a length of 5, so it gets no color.
     */
    private SpannableStringBuilder getTextStr(String text) {
        SpannableStringBuilder spannableStringBuilder = null;
        try {
            spannableStringBuilder = new SpannableStringBuilder(text);
            //设置颜色
            int startIndex = 7, length = isNumeric(text);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.c8));
            spannableStringBuilder.setSpan(foregroundColorSpan, startIndex, startIndex + length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return spannableStringBuilder;
    }

    /**
     * Counts the bytes, in the platform default encoding, that fall in ASCII '0' to '9'. It
     * returns that count rather than a boolean, and the count is 0 when the text has no digit.
     */
    public static int isNumeric(String str) {
        int result = 0;
        byte[] bytes = str.getBytes();  //将字符串转化为ascii码
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] >= 48 && bytes[i] <= 57) {
                ++result;
            }
        }
        return result;
    }

    @Override
    public void setData(DyBaseData dyData) {
        if (dyData == null) {
            setVisibility(View.GONE);
        } else if (dyData instanceof DyTextData) {
            setVisibility(View.VISIBLE);
            DyTextData dyTextData = (DyTextData) dyData;
            if (!TextUtils.isEmpty(dyTextData.getText())) {
                setText(dyTextData.getText());
                SpannableStringBuilder spannableStringBuilder = getTextStr(dyTextData.getText());
                // Falls back to the plain string when getTextStr returns null.
                setText(spannableStringBuilder == null ? dyTextData.getText() : spannableStringBuilder);
            } else {
                setText("");
            }
        }
    }
}
