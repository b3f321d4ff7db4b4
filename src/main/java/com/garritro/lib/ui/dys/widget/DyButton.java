/*
 * Binds a DyButtonData to a button: null hides it, and otherwise it shows the footer text and,
 * when colouring is on, a text colour and a left-to-right two-colour gradient background with
 * rounded corners. The two-argument setData stores the colouring flag and then delegates to the
 * one-argument form.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyButtonData;
import com.garritro.lib.ui.dys.model.base.DyTextData;
import com.garritro.lib.ui.view.BaseButton;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 文本按钮
 */
public class DyButton extends BaseButton implements DyItemViewBase {

    /**
     * 圆角半径
     */
    private int roundRadius = 60;

    /**
     * Defaults to true and keeps the last value passed to setData(data, flag), so later
     * one-argument calls follow that choice.
     */
    private boolean isSetColor = true;

    public DyButton(Context context) {
        super(context);
    }

    public DyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(DyBaseData data) {
        // Objects that are not DyButtonData are ignored, leaving the button as it was.
        if (data == null) {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        } else if (data instanceof DyButtonData) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            DyButtonData dyData = (DyButtonData) data;
            if (dyData.getFootButtonText() != null) {
                DyTextData dyTestData = dyData.getFootButtonText();
                // An empty text leaves the previous text and colour in place; the colour is only
                // set together with new text.
                if (!TextUtils.isEmpty(dyTestData.getText())) {
                    setText(dyTestData.getText());
                    if(isSetColor) {
                        String colorText = DyHelper.getBgColorText(dyTestData.getBg());
                        if (!TextUtils.isEmpty(colorText)) {
                            // The string must be in a form Color.parseColor accepts, or that call
                            // throws IllegalArgumentException.
                            setTextColor(Color.parseColor(colorText));
                        }
                    }
                }
            }
            if(isSetColor) {
                int[] colors = DyHelper.parseBgColors(dyData.getBg());
                // Only exactly two colours build a gradient; one or three colours leave the
                // current background unchanged.
                if (colors != null && colors.length == 2) {
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                    // GradientDrawable takes this radius in pixels, not dp.
                    gradientDrawable.setCornerRadius(roundRadius);
                    setBackgroundDrawable(gradientDrawable);
                }
            }
        }
    }
    public void setData(DyBaseData data, boolean isSetColor) {
        this.isSetColor = isSetColor;
        setData(data);
    }
}
