/*
 * Shows one measurement ruler in a panel that slides up from below, fills it from a tapped row,
 * and reports scrolled values to a single listener. Each on*Click method shows one of three ruler
 * layouts and hides the other two. It seeds that ruler and the shared result, unit and label views
 * from the tapped view's Float tag, then slides the panel in. The scroll listeners set up in
 * onFinishInflate reformat each scrolled value into the result view and forward it with a TYPE_
 * constant and a unit. Tapping the panel itself slides it out, and mHiding settles a show that
 * arrives during that slide.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.HorizontalRuler;
import com.garritro.lib.ui.view.VerticalRuler;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.math.RoundingMode;

/** 添加记录-记录身高，体重 **/
public class GrowRulerView extends BaseRelativeLayout {

	public static final int TYPE_HEIGHT = 1;

	public static final int TYPE_WEIGHT = 2;

	public static final int TYPE_HEAD = 3;

	public static final String HEIGHT_UNIT = "厘米";

	public static final String WEIGHT_UNIT = "公斤";

	public static final String HEAD_UNIT = "厘米";

	private static final String VALUE_FORMAT = "0.0";

	/**
	 * Result, unit and label views are shared by all rulers, so the most recent on*Click call
	 * decides which unit and label sit beside the scrolled value.
	 */
	private TextView mRulerResult;

	private TextView mRulerUnit;

	private TextView mRulerUnitName;

    /**
     * Only one of the three ruler layouts is visible at a time. The head ruler also serves the
     * abdomen entry.
     */
    private VerticalRuler mHeightRuler;

	private HorizontalRuler mWeightRuler;

    private HorizontalRuler mHeadRuler;

	private RelativeLayout mHeightRulerLayout;

	private RelativeLayout mWeightRulerLayout;

    private RelativeLayout mHeadRulerLayout;

    private RulerValueChangeListener mListener;

    /**
     * True only while the slide-out animation is running. A show request clears it so that the
     * pending end callback does not set the panel to GONE.
     */
    private boolean mHiding;


    /**
     * The panel is built from XML, and its child fields stay null until onFinishInflate runs.
     */
    public GrowRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable makes the panel take touches itself, so a tap lands here rather than on
        // views behind it.
        setClickable(true);
        setOnClickListener(new OnClickListener() {

			@Override
            @Instrumented
			public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // Quick repeated taps are dropped so they cannot restart the slide-out.
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
				setRulerLayoutVisible(false);
            }
        });
    }

    /**
     * Gives the one-decimal text, rounded half up, that is shown in the result view and passed to
     * the listener with a unit added.
     */
    private String getValueFormat(float value) {
        return Util.formatDecimal(VALUE_FORMAT, value, RoundingMode.HALF_UP);
    }
    /**
     * The caller must attach a Float tag holding the current head value. A missing tag fails when
     * it is unboxed, and a tag of another type throws ClassCastException.
     */
    public void onHeadClick(View view) {
        setRulerLayoutVisible(true);
        mHeadRulerLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mHeadRulerLayout, View.VISIBLE);
        mHeightRulerLayout.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mHeightRulerLayout, View.INVISIBLE);
        mWeightRulerLayout.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mWeightRulerLayout, View.INVISIBLE);

		float value = (Float) view.getTag();
        mHeadRuler.setValue(value);
		mRulerResult.setText(getValueFormat(value));
        mRulerUnit.setText(HEAD_UNIT);
        mRulerUnitName.setText(R.string.head);
		StatisticsUtil.onEvent(getContext(),"record_det","记录“头围”点击");

    }
    /**
     * Uses the same head ruler and layout as onHeadClick but sets the abdomen label and no
     * statistics event. Scrolling it still reports TYPE_HEAD, because that is the type the shared
     * ruler's listener sends.
     */
    public void onAbdomenClick(View view) {
        setRulerLayoutVisible(true);
        mHeadRulerLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mHeadRulerLayout, View.VISIBLE);
        mHeightRulerLayout.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mHeightRulerLayout, View.INVISIBLE);
        mWeightRulerLayout.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mWeightRulerLayout, View.INVISIBLE);

        float value = (Float) view.getTag();
        mHeadRuler.setValue(value);
        mRulerResult.setText(getValueFormat(value));
        // The abdomen entry uses the centimetre constant HEIGHT_UNIT, which has the same text as
        // HEAD_UNIT.
        mRulerUnit.setText(HEIGHT_UNIT);
        mRulerUnitName.setText(R.string.abdomen);
    }

    /**
     * Same steps as onHeadClick, but for the vertical height ruler and its layout.
     */
    public void onHeightClick(View view) {
        setRulerLayoutVisible(true);
        mHeadRulerLayout.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mHeadRulerLayout, View.INVISIBLE);
        mHeightRulerLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mHeightRulerLayout, View.VISIBLE);
        mWeightRulerLayout.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mWeightRulerLayout, View.INVISIBLE);

		float value = (Float) view.getTag();
        mHeightRuler.setValue(value);
		mRulerResult.setText(getValueFormat(value));
        mRulerUnit.setText(HEIGHT_UNIT);
        mRulerUnitName.setText(R.string.height);
		StatisticsUtil.onEvent(getContext(),"record_det","记录“身高”点击");

    }

	/**
	 * Shows the weight ruler, seeds it from the Float tag and records the weight click event.
	 */
	public void onWeightClick(View view) {
        setRulerLayoutVisible(true);
        mHeadRulerLayout.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mHeadRulerLayout, View.INVISIBLE);
        mHeightRulerLayout.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mHeightRulerLayout, View.INVISIBLE);
        mWeightRulerLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mWeightRulerLayout, View.VISIBLE);

		float value = (Float) view.getTag();
		mWeightRuler.setValue(value);
		mRulerResult.setText(getValueFormat(value));
        mRulerUnit.setText(WEIGHT_UNIT);
        mRulerUnitName.setText(R.string.weight);
		StatisticsUtil.onEvent(getContext(),"record_det","记录“体重”点击");

	}

	/**
	 * Matches onWeightClick in every step but sends no statistics event, so scrolls report
	 * TYPE_WEIGHT here as well.
	 */
	public void onPregnancyWeightClick(View view)
	{

		setRulerLayoutVisible(true);
        mHeadRulerLayout.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mHeadRulerLayout, View.INVISIBLE);
        mHeightRulerLayout.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mHeightRulerLayout, View.INVISIBLE);
        mWeightRulerLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mWeightRulerLayout, View.VISIBLE);

		float value = (Float) view.getTag();
		mWeightRuler.setValue(value);
		mRulerResult.setText(getValueFormat(value));
        mRulerUnit.setText(WEIGHT_UNIT);
        mRulerUnitName.setText(R.string.weight);

	}


    /**
     * Binds every ruler, layout and text view by id and registers the scroll listeners once. The
     * on*Click methods dereference these fields, so they must run after inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeightRuler = findViewById(R.id.height_ruler);
		mWeightRuler = findViewById(R.id.weight_ruler);
        mHeadRuler = findViewById(R.id.head_ruler);

		mHeightRulerLayout = findViewById(R.id.record_grow_height_ruler_layout);
		mWeightRulerLayout = findViewById(R.id.record_grow_weight_ruler_layout);
        mHeadRulerLayout = findViewById(R.id.record_grow_head_ruler_layout);

        mRulerResult = findViewById(R.id.record_grow_ruler_result);
        mRulerUnit = findViewById(R.id.record_grow_ruler_unit);
        mRulerUnitName = findViewById(R.id.record_grow_ruler_unit_name);

        // height change
        mHeightRuler.setOnScrollListener(new HorizontalRuler.OnRulerScrollListener() {
            @Override
            public void onScrolled(int type, float value) {
                // Each scroll refreshes the result text before the listener is told. A null
                // listener only skips the callback.
                String formatValue = getValueFormat(value);
                mRulerResult.setText(formatValue);
                if (mListener != null) {
                    mListener.onValueChanged(TYPE_HEIGHT, value, formatValue + HEIGHT_UNIT);
                }
            }
        });

        // Serves both the head and the abdomen entries, so their values are indistinguishable to
        // the listener.
        mHeadRuler.setOnScrollListener(new HorizontalRuler.OnRulerScrollListener() {
            @Override
            public void onScrolled(int type, float value) {
                String formatValue = getValueFormat(value);
                mRulerResult.setText(formatValue);
                if (mListener != null) {
                    mListener.onValueChanged(TYPE_HEAD, value, formatValue + HEIGHT_UNIT);
                }
            }
        });

        // weight change
        mWeightRuler.setOnScrollListener(new HorizontalRuler.OnRulerScrollListener() {
            @Override
            public void onScrolled(int type, float value) {
                String formatValue = getValueFormat(value);
                mRulerResult.setText(formatValue);
                if (mListener != null) {
                    mListener.onValueChanged(TYPE_WEIGHT, value, formatValue + WEIGHT_UNIT);
                }
            }
        });

    }

    /**
     * Slides the whole panel vertically by its own current height over 500 ms. Showing starts one
     * height below and moves to its place; hiding moves the other way and then sets the panel to
     * GONE.
     */
    public void setRulerLayoutVisible(boolean visible) {
        if (visible) {
            // The visibility checks make repeated calls do nothing. Showing a visible panel that is
            // not sliding out does not replay the slide-in, and hiding a hidden one starts no animation.
            if (getVisibility() != View.VISIBLE || mHiding) {
                mHiding = false;
                setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(this, View.VISIBLE);
                // The start offset is getHeight(). While the panel is still GONE and has not been
                // laid out, this may be 0, and then the slide-in shows no movement.
                Animation animation = new TranslateAnimation(0, 0, getHeight(), 0);
                animation.setDuration(500);
                // Fill-after keeps the panel at the animation's end position until the animation
                // is cleared.
                animation.setFillAfter(true);
                startAnimation(animation);
            }
        } else {
            if (getVisibility() == View.VISIBLE) {
                // A second hide while the panel is sliding out finds it still VISIBLE, so it
                // starts a fresh slide-out from the top position.
                mHiding = true;
                Animation animation = new TranslateAnimation(0, 0, 0, getHeight());
                animation.setDuration(500);
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation anim) {

                    }

                    @Override
                    public void onAnimationEnd(Animation anim) {
                        // A show during the slide-out cleared mHiding and started its own
                        // animation. This callback from the replaced animation must then leave the
                        // panel visible.
                        if (!mHiding) {
                            return;
                        }
                        mHiding = false;
                        anim.cancel();
                        // The filled-after offset is cleared before the panel goes GONE, so the
                        // next show starts without the hidden offset.
                        clearAnimation();
                        setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(GrowRulerView.this, View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation anim) {

                    }
                });
                startAnimation(animation);
            }
        }
    }

	/**
	 * type is one of the TYPE_ constants, value is the raw ruler float, and valueFormat is the
	 * one-decimal text followed by the unit constant.
	 */
	public interface RulerValueChangeListener {
		void onValueChanged(int type, float value, String valueFormat);
	}

    /**
     * Only one listener is kept. A later call replaces it, and null stops callbacks.
     */
    public void setValueChangeListener(RulerValueChangeListener l) {
        mListener = l;
    }
}
