/*
 * A two-option text toggle. It inflates a layout holding "on" and "off" text views, sizes both to
 * the same square from attributes, and colours them to show the current state. A click passes
 * through a double-click filter. If a listener is set, the click only reports the requested state,
 * and the display changes when the caller calls update. Without a listener the view flips its own
 * state. Only update repaints the items.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.lib.R;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

/**
 *  字符型开关组件.
 */

public class SwitchViewWithText extends BaseLinearLayout {

    /**
     * Receives the opposite of the current state; the view itself stays unchanged until update is
     * called.
     */
    public interface SwitchListener {
        void onSwitchChanged(boolean isSwitchOn);
    }

    private BaseTextView mOnTv;
    private BaseTextView mOffTv;
    /**
     * mOnColor is the text colour of whichever item is selected, and mOffColor is the colour of
     * the other item.
     */
    private int mOnColor, mOffColor;
    private Drawable mOnBackground,mOffBackground;
    private boolean mIsSwitchOn;
    private SwitchListener mListener;
    public SwitchViewWithText(Context context) {
        this(context,null);
    }

    public SwitchViewWithText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchViewWithText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);

        // init must run before initSwitchItems and update, because both use the text views it
        // looks up.
        init(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchViewWithText, defStyleAttr, 0);
        int switchSize = typedArray.getDimensionPixelSize(R.styleable.SwitchViewWithText_item_size, Util.getPixelFromDimen(context, R.dimen.default_switch_item_size));
        // The switch starts on when the attribute is absent.
        mIsSwitchOn = typedArray.getBoolean(R.styleable.SwitchViewWithText_default_on,true);
        // The size is a pixel value, so initSwitchItems applies it with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        float switchItemTextSize = typedArray.getDimensionPixelSize(R.styleable.SwitchViewWithText_item_text_size, context.getResources().getDimensionPixelSize(R.dimen.font_12));

        mOffBackground = typedArray.getDrawable(R.styleable.SwitchViewWithText_off_background);
        mOnBackground = typedArray.getDrawable(R.styleable.SwitchViewWithText_on_background);

        String mOffText = typedArray.getString(R.styleable.SwitchViewWithText_off_text);
        String mOnText = typedArray.getString(R.styleable.SwitchViewWithText_on_text);

        mOffColor = typedArray.getColor(R.styleable.SwitchViewWithText_off_text_color, context.getResources().getColor(R.color.c6));
        mOnColor = typedArray.getColor(R.styleable.SwitchViewWithText_on_text_color, context.getResources().getColor(R.color.white));

        typedArray.recycle();

        initSwitchItems(switchSize, switchItemTextSize, mOnText, mOffText);
        update(mIsSwitchOn);
    }

    private void init(Context context) {
        // The layout is inflated without attaching and then added explicitly. If inflation gives
        // null, the text views stay null and update does nothing.
        View rootView = LayoutInflater.from(context).inflate(R.layout.switch_view, this, false);
        if (null != rootView) {
            addView(rootView);
            mOnTv = rootView.findViewById(R.id.switch_on);
            mOffTv = rootView.findViewById(R.id.switch_off);
        }
        setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
            @Override
            public void onClickWithoutDoubleCheck(View v) {
                if(null != mListener){
                    mListener.onSwitchChanged(!mIsSwitchOn);
                }else {
                    // With no listener the view toggles itself; update stores the new state again.
                    mIsSwitchOn = !mIsSwitchOn;
                    update(mIsSwitchOn);
                }
            }
        }));
    }

    private void initSwitchItems(int itemSize, float textSize, String onText, String offText) {
        updateLayoutParams(mOnTv, itemSize);
        updateLayoutParams(mOffTv, itemSize);
        mOffTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mOnTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mOffTv.setText(offText);
        mOnTv.setText(onText);
    }

    /**
     * The cast requires the items' parent in the inflated layout to be a RelativeLayout. The
     * params are edited in place and take effect in the first layout pass, because this runs from
     * the constructor.
     */
    private void updateLayoutParams(TextView tv, int itemSize) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        if (null != params) {
            params.height = itemSize;
            params.width = itemSize;
        }
    }

    public boolean isSwitchOn(){
        return mIsSwitchOn;
    }

    public void setSwitchListener(SwitchListener listener){
        mListener = listener;
    }

    /**
     * This does nothing, and does not store the state, when either text view is missing. The
     * selected item gets its own background, and the other item's background is cleared.
     */
    public void update(boolean isSwitchOn){
        if(null != mOnTv && null != mOffTv){
            mIsSwitchOn = isSwitchOn;
            mOnTv.setTextColor(isSwitchOn?mOnColor:mOffColor);
            mOffTv.setTextColor(isSwitchOn?mOffColor:mOnColor);
            if (isSwitchOn) {
                mOnTv.setBackground(mOnBackground);
                mOffTv.setBackground(null);
            } else {
                mOffTv.setBackground(mOffBackground);
                mOnTv.setBackground(null);
            }
        }
    }
}
