/*
 * Wraps three labelled numeric editors for head circumference, height and weight, and keeps a
 * caller-supplied set of related views enabled only while at least one measurement is present.
 * Each editor gets a ValueTextWatcher whose empty-state callback rechecks all three fields and
 * then calls RecordUtil.setViewsEnabled on mRelativeView, so setRelativeView should be called
 * before the user types. Values are read back as floats through the getters or pushed in by type
 * index. Hiding the block re-applies the labels through init.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.babyhealth.biz.record.uitl.ValueTextWatcher;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.math.RoundingMode;

/**
 * 记录页-生长View
 *
 */
public class RecordGrowView extends BaseLinearLayout {
    private TextItemView mWeightView;
    private TextItemView mHeadView;
    private TextItemView mHeightView;
    /**
     * Views that the watchers enable or disable together; null until setRelativeView is called.
     */
    private View[] mRelativeView;

    public RecordGrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requests the pattern "0.0" with half-up rounding from Util.formatDecimal.
     */
    public static String getValueFormat(float value) {
        return Util.formatDecimal("0.0", value, RoundingMode.HALF_UP);
    }

    /**
     * Parses the raw editor text with Util.parseFloat and does no validation, so what empty or
     * non-numeric text yields depends on that helper.
     */
    public float getHeadValue() {
        return Util.parseFloat(mHeadView.getEditorValueString());
    }

    public float getHeightValue() {
        return Util.parseFloat(mHeightView.getEditorValueString());
    }

    public float getWeightValue() {
        return Util.parseFloat(mWeightView.getEditorValueString());
    }

    /**
     * Only sets the name and unit pairs, skipping any editor the layout lacks; it also runs when
     * the block is hidden.
     */
    public void init() {
        if (mHeadView != null) {
            mHeadView.setNameValue("头围", "厘米");
        }
        if (mHeightView != null) {
            mHeightView.setNameValue("身高", "厘米");
        }
        if (mWeightView != null) {
            mWeightView.setNameValue("体重", "公斤");
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeadView = findViewById(R.id.head);
        if (mHeadView != null) {
            // All three watchers read the other two editors at callback time, so they rely on
            // onFinishInflate having assigned every field before any text changes; the sibling
            // editors are not null-checked here.
            mHeadView.setWatcher(new ValueTextWatcher(new ValueTextWatcher.OnValueChangedListener() {

                @Override
                public void onEmptyChanged(boolean empty) {
                    // The views are disabled only when this field just became empty, the height
                    // text is empty and the weight is not a positive number; any other
                    // combination, including non-empty head text, enables them.
                    if (empty && TextUtils.isEmpty((mHeightView).getEditorValueString())) {
                        if (!isValidWeight(mWeightView.getEditorValueString())) {
                            RecordUtil.setViewsEnabled(mRelativeView, false);
                            return;
                        }
                    }
                    RecordUtil.setViewsEnabled(mRelativeView, true);
                }
            }));
            mHeadView.getEditor().setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    // The analytics click is recorded on every tap, but the named event is sent
                    // only when the tap is not a rapid repeat.
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        StatisticsUtil.onEvent(getContext(), "record_det", "记录“头围”点击");
                    }
                }
            });
        }
        mHeightView = findViewById(R.id.height);
        if (mHeightView != null) {
            mHeightView.setWatcher(new ValueTextWatcher(new ValueTextWatcher.OnValueChangedListener() {

                @Override
                public void onEmptyChanged(boolean empty) {
                    // Same rule as the head watcher with head and height swapped: clearing height
                    // with head empty and weight "0" disables the views, while weight "3.5" keeps
                    // them enabled.
                    if (empty && TextUtils.isEmpty((mHeadView).getEditorValueString())) {
                        if (!isValidWeight(mWeightView.getEditorValueString())) {
                            RecordUtil.setViewsEnabled(mRelativeView, false);
                            return;
                        }
                    }
                    RecordUtil.setViewsEnabled(mRelativeView, true);
                }
            }));
            mHeightView.getEditor().setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        StatisticsUtil.onEvent(getContext(), "record_det", "记录“身高”点击");
                    }
                }
            });
        }
        mWeightView = findViewById(R.id.weight);
        if (mWeightView != null) {
            // The weight check differs from the others: when head and height are both empty, the
            // views are disabled if weight is empty or parses to zero or less, so typing "0" alone
            // still leaves them disabled.
            mWeightView.setWatcher(new ValueTextWatcher(true, 2, new ValueTextWatcher.OnValueChangedListener() {
                @Override
                public void onEmptyChanged(boolean empty) {
                    if (TextUtils.isEmpty((mHeightView).getEditorValueString()) && TextUtils.isEmpty(mHeadView.getEditorValueString())) {
                        if (empty || !isValidWeight(mWeightView.getEditorValueString())) {
                            RecordUtil.setViewsEnabled(mRelativeView, false);
                            return;
                        }
                    }
                    RecordUtil.setViewsEnabled(mRelativeView, true);
                }
            }));
            mWeightView.getEditor().setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        StatisticsUtil.onEvent(getContext(), "record_det", "记录“体重”点击");
                    }
                }
            });
        }
    }

    /**
     * Stores the varargs array as given; every watcher callback uses it.
     */
    public void setRelativeView(View... views) {
        mRelativeView = views;
    }

    /**
     * Text containing a dot is parsed as a float and other text as an int, and it counts only when
     * above zero: "0.5" and "3" pass, "0" and "0.0" fail, and empty text fails before parsing.
     */
    private boolean isValidWeight(String weightStr) {
        if (TextUtils.isEmpty(weightStr)) {
            return false;
        }

        if (weightStr.contains(".")) {
            return Util.parseFloat(weightStr) > 0;
        } else {
            return Util.parseInt(weightStr) > 0;
        }
    }

    /**
     * Type 0 writes height, 1 writes weight and 2 writes head; other values are ignored. The float
     * goes through String.valueOf, so 50f arrives as "50.0".
     */
    public void updateEditorValueByType(int type, float val) {
        switch (type) {
            case 0:
                mHeightView.updateEditorValue(String.valueOf(val));
                break;
            case 1:
                mWeightView.updateEditorValue(String.valueOf(val));
                break;
            case 2:
                mHeadView.updateEditorValue(String.valueOf(val));
                break;
            default:
                break;
        }
    }

    /**
     * Hiding sets GONE, reports the change to the GrowingIO agent, then re-runs init; showing only
     * makes the block visible.
     */
    public void updateGrowVisibility(boolean hide) {
        int visibility = hide ? View.GONE : View.VISIBLE;
        setVisibility(visibility);
        VdsAgent.onSetViewVisibility(this, visibility);
        if (hide) {
            init();
        }
    }

    public void setAttachRulerView(GrowRulerView view) {
    }
}
