/*
 * Shows a card with the latest height, weight, head and BMI values, and each of the four cells
 * opens its own chart when tapped. Construction inflates the layout and makes every cell half the
 * screen width less a gap, but never shorter than a minimum height; it then looks up the child
 * views and wires the click handlers. showView later fills the cells from a GrowData object. A
 * null or empty object sets the shared isNoData flag, which every click handler checks before it
 * navigates; a filled object switches each cell's placeholder or value block and writes the
 * formatted numbers.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexGv;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class HomeGrowLineItemView extends BaseLinearLayout {
    private static final int HEIGHT_TYPE = 0;
    private static final int WEIGHT_TYPE = 1;
    private static final int HEADER_TYPE = 2;
    private RelativeLayout mHeightLayout;
    private TextView mHeightNoDataView;
    private RelativeLayout mHeightValueLayout;
    private TextView mHeightValue;
    private RelativeLayout mWeightLayout;
    private TextView mWeightNoDataView;
    private RelativeLayout mWeightValueLayout;
    private TextView mWeightValue;
    private RelativeLayout mHeaderLayout;
    private TextView mHeaderNoDataView;
    private RelativeLayout mHeaderValueLayout;
    private TextView mHeaderValue;
    private RelativeLayout mBmiLayout;
    private TextView mBmiNoDataView;
    private RelativeLayout mBmiValueLayout;
    private TextView mBmiValue;

    private RelativeLayout mNoRecordLayout;

    /**
     * Cell width in pixels, set once in init as half the screen width minus the home_grow_line_grp
     * dimension.
     */
    private int mDsWidth;

    /**
     * Cell height in pixels: the larger of mDsWidth and the home_grow_item_h dimension, so cells
     * are square unless that would make them shorter than the minimum.
     */
    private int mDsHeight;

    /**
     * True after showView received null or empty data; while set, the click handlers stop before
     * logging the named event or opening a chart. It starts false, so taps before the first
     * showView are not blocked by it.
     */
    private boolean isNoData;

    /** Set by the growth card before it opens a record screen. */
    public static boolean needRefresh;

    /** Set once a growth line has been shown; the growth tab reads it before its guide dialog. */
    public static boolean hasShown;

    public HomeGrowLineItemView(Context context) {
        super(context);
        init();
    }

    public HomeGrowLineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The four handlers share one shape and differ only in the event label and the chart number
     * passed on (6 height, 7 weight, 8 head, 9 BMI).
     */
    private void initOnClickListeners() {
        mHeightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // The two analytics calls above run even for taps dropped here; only the named
                // event and the navigation are skipped.
                if (ButtonClickUtil.isFastDoubleClick(v) || isNoData) {
                    return;
                }
                StatisticsUtil.onEvent(getContext(), EventContants.getHomeEventId(), "育儿-生长曲线身高");
                RouterUtil.openChart(6);
            }
        });
        mWeightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v) || isNoData) {
                    return;
                }
                StatisticsUtil.onEvent(getContext(), EventContants.getHomeEventId(), "育儿-生长曲线体重");
                RouterUtil.openChart(7);
            }
        });
        mHeaderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v) || isNoData) {
                    return;
                }
                StatisticsUtil.onEvent(getContext(), EventContants.getHomeEventId(), "育儿-生长曲线头围");
                RouterUtil.openChart(8);
            }
        });
        mBmiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v) || isNoData) {
                    return;
                }
                StatisticsUtil.onEvent(getContext(), EventContants.getHomeEventId(), "育儿-生长曲线BMI");
                RouterUtil.openChart(9);
            }
        });
    }

    /**
     * True only when the split gives exactly two parts and the second is "0", e.g. 75.0 gives
     * ["75","0"] and true, 75.5 gives ["75","5"] and false, and 1.0E10 gives ["1","0E10"] and
     * false. A null array gives false.
     */
    private boolean isdotZero(String[] floatStr) {
        return null != floatStr && floatStr.length == 2 && floatStr[1].equals("0");
    }

    /**
     * The view must sit in a LinearLayout, because its params are cast to
     * LinearLayout.LayoutParams. The params are changed in place without setLayoutParams; this
     * takes effect because init runs in the constructor, before the first layout pass.
     */
    private void setSize(View view) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.width = mDsWidth;
        layoutParams.height = mDsHeight;
    }

    /**
     * For each measurement, a zero value (or an empty BMI string) shows the placeholder and makes
     * the value block INVISIBLE, so the block still holds its space. A nonzero value shows the
     * value block and removes the placeholder with GONE. Each change is also reported to VdsAgent.
     */
    private void updateView(float height, float weight, float header, String bmi) {
        if (height == 0) {
            mHeightNoDataView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mHeightNoDataView, View.VISIBLE);
            mHeightValueLayout.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mHeightValueLayout, View.INVISIBLE);
        } else {
            mHeightValueLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mHeightValueLayout, View.VISIBLE);
            mHeightNoDataView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mHeightNoDataView, View.GONE);
        }
        if (weight == 0) {
            mWeightNoDataView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mWeightNoDataView, View.VISIBLE);
            mWeightValueLayout.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mWeightValueLayout, View.INVISIBLE);
        } else {
            mWeightValueLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mWeightValueLayout, View.VISIBLE);
            mWeightNoDataView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mWeightNoDataView, View.GONE);
        }
        if (header == 0) {
            mHeaderNoDataView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mHeaderNoDataView, View.VISIBLE);
            mHeaderValueLayout.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mHeaderValueLayout, View.INVISIBLE);
        } else {
            mHeaderValueLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mHeaderValueLayout, View.VISIBLE);
            mHeaderNoDataView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mHeaderNoDataView, View.GONE);
        }
        if (TextUtils.isEmpty(bmi)) {
            mBmiNoDataView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBmiNoDataView, View.VISIBLE);
            mBmiValueLayout.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mBmiValueLayout, View.INVISIBLE);
        } else {
            mBmiValueLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBmiValueLayout, View.VISIBLE);
            mBmiNoDataView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBmiNoDataView, View.GONE);
        }
    }

    /**
     * Called from both constructors. It inflates home_grow_line_item into this view, works out the
     * shared cell size, finds every child view, then sizes the four cells and attaches their click
     * handlers, which use those cells.
     */
    public void init() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setClickable(true);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.home_grow_line_item, this, true);
        if (null != view) {
            // Example: on a 1080 px wide screen with a 20 px gap dimension, the width is 1080 / 2
            // - 20 = 520 px.
            mDsWidth = ScreenUtil.getScreenWidth(getContext()) / 2 - getContext().getResources().getDimensionPixelSize(R.dimen.home_grow_line_grp);
            int minHeight = getContext().getResources().getDimensionPixelSize(R.dimen.home_grow_item_h);
            // Continuing the example with a 600 px minimum, the height becomes 600 while the width
            // stays 520.
            mDsHeight = mDsWidth > minHeight ? mDsWidth : minHeight;
            mHeightLayout = view.findViewById(R.id.height_layout);
            mHeightNoDataView = view.findViewById(R.id.height_no_data_view);
            mHeightValueLayout = view.findViewById(R.id.height_value_layout);
            mHeightValue = view.findViewById(R.id.height_value);
            mWeightLayout = view.findViewById(R.id.weight_layout);
            mWeightNoDataView = view.findViewById(R.id.weight_no_data_view);
            mWeightValueLayout = view.findViewById(R.id.weight_value_layout);
            mWeightValue = view.findViewById(R.id.weight_value);
            mHeaderLayout = view.findViewById(R.id.header_layout);
            mHeaderNoDataView = view.findViewById(R.id.header_no_data_view);
            mHeaderValueLayout = view.findViewById(R.id.header_value_layout);
            mHeaderValue = view.findViewById(R.id.header_value);
            mBmiLayout = view.findViewById(R.id.bmi_layout);
            mBmiNoDataView = view.findViewById(R.id.bmi_no_data_view);
            mBmiValueLayout = view.findViewById(R.id.bmi_value_layout);
            mBmiValue = view.findViewById(R.id.bmi_value);
            mNoRecordLayout = view.findViewById(R.id.no_record_layout);
            setSize(mHeightLayout);
            setSize(mWeightLayout);
            setSize(mHeaderLayout);
            setSize(mBmiLayout);
            initOnClickListeners();
        }
    }

    /**
     * The empty branch only shows the four placeholders; the value blocks keep whatever visibility
     * and text an earlier call gave them.
     */
    public void showView(HomeIndexGv.GrowData growData) {
        // Set on every call, empty data included.
        hasShown = true;
        if (growData == null || growData.isEmpty()) {
            isNoData = true;
            mHeightNoDataView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mHeightNoDataView, View.VISIBLE);
            mWeightNoDataView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mWeightNoDataView, View.VISIBLE);
            mHeaderNoDataView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mHeaderNoDataView, View.VISIBLE);
            mBmiNoDataView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBmiNoDataView, View.VISIBLE);
        } else {
            isNoData = false;
            // Visibility is settled first, so the value texts written below only matter for cells
            // that updateView made visible.
            updateView(growData.getGw_height(), growData.getGw_weight(), growData.getGw_head(), growData.getBmi());
            // Float.toString is split on a literal dot (the regex needs the escape), so 50.0 is
            // displayed as "50" and 50.5 stays "50.5".
            String[] height = Float.toString(growData.getGw_height()).split("\\.");
            if (isdotZero(height)) {
                mHeightValue.setText(height[0]);
            } else {
                mHeightValue.setText("" + growData.getGw_height());
            }
            String[] weight = Float.toString(growData.getGw_weight()).split("\\.");
            if (isdotZero(weight)) {
                mWeightValue.setText(weight[0]);
            } else {
                mWeightValue.setText("" + growData.getGw_weight());
            }
            String[] header = Float.toString(growData.getGw_head()).split("\\.");
            if (isdotZero(header)) {
                mHeaderValue.setText(header[0]);
            } else {
                mHeaderValue.setText("" + growData.getGw_head());
            }
            // BMI arrives as a string and is shown as given; when it is empty the text is left
            // untouched and updateView has already hidden its block.
            if (!TextUtils.isEmpty(growData.getBmi())) {
                mBmiValue.setText(growData.getBmi());
            }
        }
    }
}
