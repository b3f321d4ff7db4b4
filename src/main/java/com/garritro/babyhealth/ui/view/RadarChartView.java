/*
 * Draws a five-axis radar chart and places five checkbox items around its corners. The outer
 * layout inflates widget_radar_chart, reads colours, item drawables and flags from styled
 * attributes, hands them to the inner RadarChartValueView, and wires each checkbox to shared click
 * and checked-change listeners. On layout the outer view computes corner positions from the value
 * view's height and repositions the checkboxes using one of several offset schemes, chosen by
 * alternateLayout and layoutType. The inner view computes its own centre, radius and corners on
 * layout, draws rings, dashed spokes and the value polygon, and animates the polygon outward from
 * the centre when values are set. Selection lives in the inner view's selectIndex, which the outer
 * click listener reads, updates and reports to the OnItemCheckedListener.
 */
package com.garritro.babyhealth.ui.view;

import com.garritro.lib.ui.view.BaseRelativeLayout;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.skin.SkinManager2;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class RadarChartView extends BaseRelativeLayout {
    private static final String TAG = "RadarChartView";
    private static final int baseLineColorRes = R.color.radar_chart_view_base_line;
    /**
     * The constructor looks up exactly five checkbox ids and itemWidthResIds lists five
     * dimensions, so this count has to stay in step with them; it also sizes cornerPoints,
     * valuePoints and the angle step.
     */
    private static final int ITEM_COUNT = 5;

    public static final int LAYOUT_DEFAULT = 0;
    public static final int LAYOUT_ALTERNATE = 1;

    /**
     * Angle between adjacent axes: 2π/5 ≈ 1.2566 rad, or 72 degrees.
     */
    private static float ANGLE_STEP = (float) (2 * Math.PI / ITEM_COUNT);
    /**
     * Pixel radii of the value dots drawn by onDraw; the dot at selectIndex uses the larger one.
     */
    private static float POINT_RADIUS = 11;
    private static float SELECTED_POINT_RADIUS = 16;

    /**
     * Fallback colours, used when the styled attribute is absent; all are white with different
     * alpha, e.g. 178 of 255 for lines.
     */
    private static final int defaultLineColor = Color.argb(178, 255, 255, 255);
    private static final int defaultFillColor = Color.argb(102, 255, 255, 255);
    private static final int defaultPointColor = Color.argb(255, 255, 255, 255);
    private static final int defaultDimColor = Color.argb(47, 255, 255, 255);
    private static final int defaultSelectedDimColor = Color.argb(111, 255, 255, 255);

    private float centerX;
    private float centerY;

    /**
     * When true, onLayout uses the first offset scheme and ignores layoutType entirely.
     */
    private boolean alternateLayout;

    /**
     * One width dimension per checkbox, in checkBoxes order; only setLayoutType applies them.
     */
    private int[] itemWidthResIds = new int[] { R.dimen.evaluation_item_1_w,
            R.dimen.evaluation_item_2_w, R.dimen.evaluation_item_3_w,
            R.dimen.evaluation_item_4_w, R.dimen.evaluation_item_5_w };

    private Context context = null;

    private RadarChartValueView valueView = null;
    private CheckBox[] checkBoxes = null;

    /**
     * -1 means no type has been set; onLayout then takes its final else branch for items 1 and 4.
     */
    private int layoutType = -1;

    public static interface OnItemCheckedListener {
        void onItemChecked(int index, boolean checked);
    }

    private OnItemCheckedListener checkedListener = null;

    /**
     * Handles a tap on any item checkbox. CompoundButton has already toggled the box before
     * onClick runs, so each branch sets the checked state explicitly instead of trusting the
     * toggle.
     */
    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Offline the tap is ignored; itemCheckedChangeListener has already reacted to the
            // toggle, and the toast appears only when the box ends up unchecked.
            if (!Util.hasNetwork(context)) {
                if (!((CheckBox) v).isChecked()) {
                    ToastUtil.show(context, R.string.no_network);
                }
                return;
            }
            int index = -1;

            // Read before the loop so the comparison below uses the selection as it was before
            // this tap.
            int selectIndex = valueView.getSelectIndex();
            // Non-selectable mode makes each item act like a plain button: the tapped box is
            // unchecked again and the listener always receives checked=true. Example: tapping item
            // 2 calls onItemChecked(2, true) and leaves every box unchecked.
            if (!valueView.getSelectable()) {
                for (int i = 0; i < ITEM_COUNT; i++) {
                    if (checkBoxes[i] == v) {
                        index = i;
                        checkBoxes[i].setChecked(false);
                        if (checkedListener != null) {
                            checkedListener.onItemChecked(index, true);
                        }
                        break;
                    }
                }
                return;
            }
            // Selectable mode keeps exactly one box checked. Example: selectIndex 1, tap item 3:
            // boxes 0, 1, 2 and 4 are unchecked, 3 is checked, the listener gets (3, true), and
            // selectIndex becomes 3. Tapping item 3 again re-checks it without a callback.
            for (int i = 0; i < ITEM_COUNT; i++) {
                if (checkBoxes[i] == v) {
                    index = i;
                    checkBoxes[i].setChecked(true);
                    if (selectIndex != index && checkedListener != null) {
                        checkedListener.onItemChecked(index, true);
                    }
                    valueView.setSelectIndex(index);
                } else {
                    checkBoxes[i].setChecked(false);
                }
            }
        }
    };

    /**
     * Records the last accepted state of each box in its tag, "1" for checked and "0" for
     * unchecked. Offline, a change to checked is set back to unchecked, and a change to unchecked
     * is set back to checked only when the tag says "1". Online, the tag just mirrors the new
     * state.
     */
    private CompoundButton.OnCheckedChangeListener itemCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        @Instrumented
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            VdsAgent.onCheckedChanged(this, buttonView, isChecked);
            if (!Util.hasNetwork(context)) {
                if (isChecked) {
                    buttonView.setChecked(false);
                    buttonView.setTag("0");
                } else {
                    if ("1".equals(buttonView.getTag())) {
                        buttonView.setChecked(true);
                        buttonView.setTag("1");
                    }
                }
            } else {
                // This tag is what the offline branch later consults to decide whether to restore
                // a checked state.
                buttonView.setTag(isChecked ? "1" : "0");
            }
        }
    };

    public RadarChartView(Context context) {
        this(context, null, 0);
    }

    public RadarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private PointF[] cornerPoints = null;

    /**
     * Order matters here: attributes are read and recycled first, and the layout must be inflated
     * before valueView exists. setColors must run before setSelectable, because setColors creates
     * the paints that setSelectable recolours.
     */
    public RadarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // defStyleAttr is passed through, and no default style resource is used.
        TypedArray arr = context.obtainStyledAttributes(attrs,
                R.styleable.RadarChartView, defStyleAttr, 0);
        // The numeric arguments are positions in the RadarChartView styleable; each read falls
        // back to the class defaults when the attribute is unset.
        int lineColor = arr.getColor(7,
                defaultLineColor);
        int fillColor = arr.getColor(8,
                defaultFillColor);
        int pointColor = arr.getColor(9,
                defaultPointColor);
        int dimColor = arr.getColor(11,
                defaultDimColor);
        int selectedDimColor = arr.getColor(
                12,
                defaultSelectedDimColor);
        // This local resource id, not the static field of the same name, is what reaches the value
        // view through setColors.
        int baseLineColorRes = arr.getResourceId(
                0,
                R.color.radar_chart_view_base_line);

        // One drawable per item in checkbox order; these defaults apply when the matching
        // attributes are unset.
        int[] itemDrawables = new int[] {
                arr.getResourceId(1,
                        R.drawable.radar_chart_gross_motor),
                arr.getResourceId(2,
                        R.drawable.radar_chart_fine_motor),
                arr.getResourceId(3,
                        R.drawable.radar_chart_language),
                arr.getResourceId(4,
                        R.drawable.radar_chart_social),
                arr.getResourceId(5,
                        R.drawable.radar_chart_congnition) };
        boolean selectable = arr.getBoolean(
                6, false);

        boolean isValueGradualChange = arr.getBoolean(
                10, true);
        arr.recycle();

        // Inflates into this layout. The casts and calls below assume the layout holds a
        // RadarChartValueView with id radar_chart_value_view and CheckBoxes radar_chart_item0 to
        // radar_chart_item4.
        LayoutInflater.from(this.context).inflate(R.layout.widget_radar_chart,
                this);
        this.valueView = (RadarChartValueView) findViewById(R.id.radar_chart_value_view);
        this.valueView.setColors(lineColor, baseLineColorRes, fillColor, pointColor, dimColor, selectedDimColor);
        this.valueView.setSelectable(selectable);
        valueView.setIsValueGradualChange(isValueGradualChange);

        checkBoxes = new CheckBox[ITEM_COUNT];
        checkBoxes[0] = (CheckBox) findViewById(R.id.radar_chart_item0);
        checkBoxes[1] = (CheckBox) findViewById(R.id.radar_chart_item1);
        checkBoxes[2] = (CheckBox) findViewById(R.id.radar_chart_item2);
        checkBoxes[3] = (CheckBox) findViewById(R.id.radar_chart_item3);
        checkBoxes[4] = (CheckBox) findViewById(R.id.radar_chart_item4);
        // Must follow the array fill, since setRadarChartItem returns early while checkBoxes is
        // null.
        setRadarChartItem(itemDrawables);

        // The corner points stay at (0,0) until the first onLayout with a non-zero size fills
        // them.
        cornerPoints = new PointF[ITEM_COUNT];
        for (int i = 0; i < ITEM_COUNT; i++) {
            checkBoxes[i].setOnClickListener(itemClickListener);
            checkBoxes[i].setOnCheckedChangeListener(itemCheckedChangeListener);
            cornerPoints[i] = new PointF();
        }
    }

    /**
     * Only stores the flag and swaps drawables; onLayout reads the flag the next time it runs.
     */
    public void setAlternateLayout(boolean alternate, int[] itemDrawables) {
        alternateLayout = alternate;
        setRadarChartItem(itemDrawables);
    }

    /**
     * Sizes each checkbox from itemWidthResIds and the shared item height. For LAYOUT_DEFAULT it
     * also sets margins on items 1 and 4 from cornerPoints and the boxes' current sizes, which are
     * zero until a layout pass has run.
     */
    public void setLayoutType(int type, int[] itemDrawables) {
        layoutType = type;
        setRadarChartItem(itemDrawables);

        for (int i = 0; i < ITEM_COUNT; i++) {
            UIUtil.setRelativeLayoutParams(
                    checkBoxes[i],
                    (int) getContext().getResources().getDimension(
                            itemWidthResIds[i]), (int) getContext()
                            .getResources().getDimension(
                                    R.dimen.evaluation_item_h));
        }

        if (type == LAYOUT_DEFAULT) {
            // Example: corner 1 at (490, 188) with a box of 90×60 gives left = 490 − 30 + 14 = 474
            // and top = 188 − 30 − 20 = 138; the integer divisions truncate before the float
            // offsets are added.
            UIUtil.setRelativeLayoutMargin(
                    checkBoxes[1],
                    (int) (cornerPoints[1].x
                            - checkBoxes[1].getWidth()/3
                            + 14.0F),
                    (int) (cornerPoints[1].y
                            - checkBoxes[1].getHeight()/2
                            - 20.0F), 0, 0);
            // Item 4 is pinned 2 px from the left edge, with its bottom edge placed at corner 4's
            // y.
            UIUtil.setRelativeLayoutMargin(checkBoxes[4], 2, (int) (cornerPoints[4].y
                    - checkBoxes[4].getHeight()), 0, 0);
        }
    }

    /**
     * Needs at least five drawable ids. A failure for one item, such as a short array or a bad
     * resource, is printed, and the loop goes on with the rest.
     */
    public void setRadarChartItem(int[] itemDrawables) {
        if (checkBoxes == null || checkBoxes.length != ITEM_COUNT) {
            return;
        }
        for (int i = 0; i < ITEM_COUNT; i++) {
            try {
                checkBoxes[i].setButtonDrawable(itemDrawables[i]);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets the superclass lay out the children first, then overrides the checkbox positions. Runs
     * on every layout pass, whether or not the size changed.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        LogUtil.i(TAG, "onLayout changed[" + changed
                + "] layout[" + left + "," + top + "," + right + "," + bottom
                + "]");

        LogUtil.i(TAG, "onLayout " + checkBoxes[0].getLeft());

        float width = getWidth();
        float height = getHeight();

        // Until the view has a size, the corner points keep their previous values and the
        // checkboxes keep the superclass's placement.
        if (width > 0 && height > 0) {
            this.centerX = width / 2;
            this.centerY = height / 2;

            // The radius comes from the value view's height, but the centre is this view's centre,
            // so the corners match the drawn chart only while the value view is centred here. The
            // integer division truncates first; for example, height 301 gives 150.
            float radius = valueView.getHeight() / 2;
            // Example: a 600×500 view with a value view 400 high gives centre (300,250) and radius
            // 200. Item 0 (angle −90°) lands at (300,50), and item 1 (angle −18°) at about
            // (490.2,188.2).
            for (int i = 0; i < ITEM_COUNT; i++) {
                float x = (float) (centerX + radius
                        * Math.cos(RadarChartValueView.getAngle(i)));
                float y = (float) (centerY + radius
                        * Math.sin(RadarChartValueView.getAngle(i)));
                cornerPoints[i].set(x, y);
            }
            LogUtil.i(TAG, "onLayout mCornerPoints[0][" + cornerPoints[0].x
                    + "," + cornerPoints[0].y + "] width["
                    + checkBoxes[0].getWidth() + "] height["
                    + checkBoxes[0].getHeight() + "]");

            // Each box is moved by fixed pixel offsets from its own corner; box 0's top is half
            // its own height rather than a value derived from a corner.
            if (alternateLayout) {
                int l1 = (int) (cornerPoints[0].x - checkBoxes[0].getWidth()
                        / 4);

                l1 = l1 - 10;

                int t1 = checkBoxes[0].getHeight() / 2;
                checkBoxes[0].layout(l1, t1, l1 + checkBoxes[0].getWidth(), t1
                        + checkBoxes[0].getHeight());

                int l2 = (int) (cornerPoints[1].x - 4.0F);
                int t2 = (int) (cornerPoints[1].y - checkBoxes[1].getHeight()
                        / 2 - 10.0F);
                checkBoxes[1].layout(l2, t2, l2 + checkBoxes[1].getWidth(), t2
                        + checkBoxes[1].getHeight());

                int l3 = (int) cornerPoints[2].x;
                int t3 = (int) (cornerPoints[2].y - 15.0F);
                checkBoxes[2].layout(l3, t3, l3 + checkBoxes[2].getWidth(), t3
                        + checkBoxes[2].getHeight());

                int l4 = (int) (cornerPoints[3].x
                        - checkBoxes[3].getWidth() * 2 / 5 - 8.0F);
                int t4 = (int) (cornerPoints[3].y - 25.0F);
                checkBoxes[3].layout(l4, t4, l4 + checkBoxes[3].getWidth(), t4
                        + checkBoxes[3].getHeight());

                int l5 = (int) (cornerPoints[4].x
                        - checkBoxes[4].getWidth() * 3 / 4 - 80.0F);
                int t5 = (int) (cornerPoints[4].y
                        - checkBoxes[4].getHeight() + 30.0F);
                checkBoxes[4].layout(l5, t5, l5 + checkBoxes[4].getWidth(), t5
                        + checkBoxes[4].getHeight());
            } else {
                // Item 0 is centred horizontally on the top corner, 2 px below the view's top.
                // Items 2 and 3 sit 16 px below their corners, and items 1 and 4 depend on
                // layoutType.
                int l1 = (int) (cornerPoints[0].x - checkBoxes[0].getWidth()
                        / 2);
                checkBoxes[0].layout(l1, 2, l1 + checkBoxes[0].getWidth(),
                        checkBoxes[0].getHeight() + 2);

                int l2 = (int) (cornerPoints[2].x
                        - checkBoxes[2].getWidth() / 3 + 14.0F);
                int t2 = (int) (cornerPoints[2].y + 16.0F);
                checkBoxes[2].layout(l2, t2, l2 + checkBoxes[2].getWidth(), t2
                        + checkBoxes[2].getHeight());

                int l3 = (int) (cornerPoints[3].x
                        - checkBoxes[3].getWidth() * 4 / 5 - 8.0F);
                int t3 = (int) (cornerPoints[3].y + 16.0F);
                checkBoxes[3].layout(l3, t3, l3 + checkBoxes[3].getWidth(), t3
                        + checkBoxes[3].getHeight());

                // Matches the margins that setLayoutType sets for LAYOUT_DEFAULT: item 1 right of
                // its corner, and item 4 at x = 2 with its bottom 6 px above corner 4.
                if (layoutType == LAYOUT_DEFAULT) {
                    int l4 = (int) (cornerPoints[1].x
                            - checkBoxes[1].getWidth() / 3 + 14.0F);
                    int t4 = (int) (cornerPoints[1].y
                            - checkBoxes[1].getHeight() - 6.0F);
                    checkBoxes[1].layout(l4, t4, l4 + checkBoxes[1].getWidth(),
                            t4 + checkBoxes[1].getHeight());

                    int t5 = (int) (cornerPoints[4].y
                            - checkBoxes[4].getHeight() - 6.0F);
                    checkBoxes[4].layout(2, t5, 2 + checkBoxes[4].getWidth(), t5
                            + checkBoxes[4].getHeight());
                } else if (layoutType == LAYOUT_ALTERNATE) {
                    int l4 = (int) (cornerPoints[1].x
                            - checkBoxes[1].getWidth() / 3 + 14.0F);
                    int t4 = (int) (cornerPoints[1].y
                            - checkBoxes[1].getHeight() - 18.0F);
                    checkBoxes[1].layout(l4, t4, l4 + checkBoxes[1].getWidth(),
                            t4 + checkBoxes[1].getHeight());

                    int l5 = (int) (cornerPoints[4].x
                            - checkBoxes[4].getWidth() / 2 - 70.0F);
                    int t5 = (int) (cornerPoints[4].y
                            - checkBoxes[4].getHeight() - 18.0F);
                    checkBoxes[4].layout(l5, t5, l5 + checkBoxes[4].getWidth(), t5
                            + checkBoxes[4].getHeight());
                } else {
                    int l4 = (int) (cornerPoints[1].x
                            - checkBoxes[1].getWidth() / 3 + 14.0F);
                    int t4 = (int) (cornerPoints[1].y
                            - checkBoxes[1].getHeight() - 6.0F);
                    checkBoxes[1].layout(l4, t4, l4 + checkBoxes[1].getWidth(),
                            t4 + checkBoxes[1].getHeight());

                    int l5 = (int) (cornerPoints[4].x
                            - checkBoxes[4].getWidth() * 3 / 4 - 8.0F);
                    int t5 = (int) (cornerPoints[4].y
                            - checkBoxes[4].getHeight() - 6.0F);
                    checkBoxes[4].layout(l5, t5, l5 + checkBoxes[4].getWidth(), t5
                            + checkBoxes[4].getHeight());
                }
            }
        }
    }

    /**
     * Only the scale changes: points already computed keep their place until values are recomputed
     * by setValues or by a layout with a changed size.
     */
    public void setMaxValue(float maxValue) {
        valueView.setMaxValue(maxValue);
    }

    /**
     * Arrays that are null or shorter than five entries are ignored, and the previous polygon
     * stays.
     */
    public void setValues(float[] values) {
        valueView.setValues(values);
    }

     /**
     * 设置选择的item
     *
     * @param index 选择的item的索引
     * @param isTryNotify 期望的选中状态，与当前状态不同时模拟一次点击
     */
    public void selectItem(int index, boolean isTryNotify) {
        // Simulates a tap only when the requested state differs from the current one. Calling
        // onClick directly does not toggle the box first, so in selectable mode an unchecked item
        // gets checked and selected, with the usual listener call.
        if (checkBoxes != null && index >= 0 && index < checkBoxes.length
                && itemClickListener != null
                && isTryNotify != checkBoxes[index].isChecked()) {
            itemClickListener.onClick(checkBoxes[index]);
        }
    }

    /**
     * Holds one listener, replacing any earlier one; null stops callbacks, since every call site
     * checks for it.
     */
    public void setOnCheckedChangeListener(OnItemCheckedListener l) {
        checkedListener = l;

    }

    /**
     * Recolours rings and spokes at once; the fill shader follows the new mode only after the next
     * layout with a changed size.
     */
    public void setSelectable(boolean selectable) {
        valueView.setSelectable(selectable);
    }

    /**
     * 雷达图
     */
    public static class RadarChartValueView extends BaseView {
        private Paint gridPaint = null;
        private Paint baseLinePaint = null;
        private Paint spokePaint = null;
        private Paint pointPaint = null;
        private Paint fillPaint = null;
        private Paint outlinePaint = null;
        /**
         * Values above this are clamped when scaled, so they reach the outer ring.
         */
        private float maxValue = 10;
        /**
         * Stored as passed, not copied; animation frames read this array on every update.
         */
        private float[] values;
        /**
         * Screen positions of the polygon vertices, where the value dots are drawn.
         */
        private PointF[] valuePoints;
        private float centerX;
        private float centerY;
        private Path valuePath;
        private Path spokePath;
        /**
         * Full-radius axis ends, filled in onLayout and used as spoke endpoints.
         */
        private PointF[] cornerPoints;
        private float radius;
        /**
         * -1 means no item is selected, so no dot uses the selected radius.
         */
        private int selectIndex = -1;
        private boolean selectable = false;
        private boolean gradualChange = true;

        private float animationPercent = 0;

        private int lineColor = defaultLineColor;
        private int baseLineColorRes = RadarChartView.baseLineColorRes;
        /**
         * Used for the rings, the spokes and a flat fill while selectable.
         */
        private int selectedColor = defaultFillColor;
        private int pointColor = defaultPointColor;
        private int gradientStartColor = defaultDimColor;
        /**
         * Colour of the non-selected dots in selectable mode.
         */
        private int gradientEndColor = defaultSelectedDimColor;

        public RadarChartValueView(Context context) {
            this(context, null, 0);
        }

        public RadarChartValueView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public RadarChartValueView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * Must be called before setSelectable or any draw, because it creates every paint, both
         * paths and both point arrays. Calling it again replaces them all.
         */
        public void setColors(int lineColor, int baseLineColorRes, int fillColor,
                              int pointColor, int gradientStartColor, int gradientEndColor) {
            this.lineColor = lineColor;
            this.baseLineColorRes = baseLineColorRes;
            this.selectedColor = fillColor;
            this.pointColor = pointColor;
            this.gradientStartColor = gradientStartColor;
            this.gradientEndColor = gradientEndColor;

            // 创建画笔
            gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            gridPaint.setColor(this.lineColor);
            gridPaint.setStyle(Paint.Style.STROKE);
            gridPaint.setStrokeWidth(1);

            baseLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            baseLinePaint.setDither(true);
            // The base line colour is resolved through the skin manager from a resource id, not
            // taken as a raw colour.
            baseLinePaint.setColor(SkinManager2.getInstance().getColor(this.baseLineColorRes));
            baseLinePaint.setStyle(Paint.Style.STROKE);
            baseLinePaint.setStrokeWidth(2.0F);
            // 4 px dashes with 4 px gaps, starting at phase 0; the spokes use the same pattern.
            PathEffect effects1 = new DashPathEffect(new float[] {
                    4.0F, 4.0F }, 0);
            baseLinePaint.setPathEffect(effects1);

            spokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            spokePaint.setColor(this.lineColor);
            spokePaint.setStrokeWidth(2.0F);
            spokePaint.setDither(true);
            spokePaint.setStyle(Paint.Style.STROKE);
            PathEffect effects2 = new DashPathEffect(new float[] {
                    4.0F, 4.0F }, 0);
            spokePaint.setPathEffect(effects2);

            pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            pointPaint.setColor(this.pointColor);
            pointPaint.setStyle(Paint.Style.FILL);
            pointPaint.setStrokeWidth(2);

            outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            outlinePaint.setColor(this.pointColor);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeWidth(3);

            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setColor(this.pointColor);
            fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            fillPaint.setStrokeWidth(1);

            valuePath = new Path();

            spokePath = new Path();

            cornerPoints = new PointF[ITEM_COUNT];
            for (int i = 0; i < ITEM_COUNT; i++) {
                cornerPoints[i] = new PointF();
            }

            valuePoints = new PointF[ITEM_COUNT];
            for (int i = 0; i < ITEM_COUNT; i++) {
                valuePoints[i] = new PointF();
            }
        }

        @Override
        public void applySkin(boolean force) {
            // The base line colour is re-read from the skin for the configured base-line resource
            // on every skin change.
            if (baseLinePaint != null) {
                baseLinePaint.setColor(SkinManager2.getInstance().getColor(
                        baseLineColorRes));
            }
            super.applySkin(force);
        }

        /**
         * Returns the live array, which the next changed layout overwrites.
         */
        public PointF[] getCornerPoints() {
            return cornerPoints;
        }

        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
            if (this.selectable) {
                gridPaint.setColor(selectedColor);
                spokePaint.setColor(selectedColor);
            } else {
                gridPaint.setColor(lineColor);
                spokePaint.setColor(lineColor);
            }
            invalidate();
        }

        public boolean getSelectable() {
            return this.selectable;
        }

        public void setMaxValue(float maxValue) {
            this.maxValue = maxValue;
        }

        public void setValues(float[] values) {
            updateValues(values, true);
        }

        /**
         * Ignores null or short arrays and keeps the previous values. With animation it defers to
         * startAnimation; otherwise it rebuilds the polygon at once from the current centre and
         * radius, which are still zero before the first layout.
         */
        private void updateValues(float[] values, boolean isAnimation) {

            if (values == null || values.length < ITEM_COUNT) {
                return;
            }

            this.values = values;

            if (isAnimation) {
                startAnimation();
            }
            else {
                valuePath.reset();
                // Example: centre (200,200), radius 198, maxValue 10 and value 5 give a distance
                // of 99 at −90°, so the vertex sits at (200,101).
                float x = (float) (centerX + scaleToRadius(this.values[0])
                        * Math.cos(getAngle(0)));
                float y = (float) (centerY + scaleToRadius(this.values[0])
                        * Math.sin(getAngle(0)));
                valuePoints[0].set(x, y);

                valuePath.moveTo(x, y);
                for (int i = 1; i < ITEM_COUNT; i++) {
                    x = (float) (centerX + scaleToRadius(this.values[i])
                            * Math.cos(getAngle(i)));
                    y = (float) (centerY + scaleToRadius(this.values[i])
                            * Math.sin(getAngle(i)));
                    valuePoints[i].set(x, y);
                    valuePath.lineTo(x, y);
                }

                valuePath.close();
            }
        }

        /**
         * Collapses the polygon to the origin, then runs a 1500 ms animation from 0 to 1. Each
         * update scales every value by that fraction, rebuilds the path and invalidates the view.
         */
        private void startAnimation() {
            valuePath.reset();
            valuePoints[0].set(0, 0);

            valuePath.moveTo(0, 0);
            for (int i = 1; i < ITEM_COUNT; i++) {
                valuePath.lineTo(0, 0);
            }

            valuePath.close();

            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "mAnimationPercent", new float[] { 0.0F, 1.0F }).setDuration(1500L);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Example: value 8 at fraction 0.5 is placed as if it were 4.
                    float percent = (Float) animation.getAnimatedValue();

                    valuePath.reset();

                    float x = (float) (centerX + scaleToRadius(values[0] * percent)
                            * Math.cos(getAngle(0)));
                    float y = (float) (centerY + scaleToRadius(values[0]
                            * percent)
                            * Math.sin(getAngle(0)));
                    valuePoints[0].set(x, y);

                    valuePath.moveTo(x, y);
                    for (int i = 1; i < ITEM_COUNT; i++) {
                        x = (float) (centerX + scaleToRadius(values[i]
                                * percent) * Math.cos(getAngle(i)));
                        y = (float) (centerY + scaleToRadius(values[i]
                                * percent) * Math.sin(getAngle(i)));
                        valuePoints[i].set(x, y);
                        valuePath.lineTo(x, y);
                    }

                    valuePath.close();

                    invalidate();
                }

            });

            animator.start();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right,
                                int bottom) {
            // Geometry is recomputed only when the size or position changed, so a plain relayout
            // keeps the old shader and points.
            super.onLayout(changed, left, top, right, bottom);

            LogUtil.i(TAG, "RadarChartValueView onLayout changed["
                    + changed + "] layout[" + left + "," + top + "," + right
                    + "," + bottom + "]");

            if (changed) {
                float width = getWidth();
                float height = getHeight();

                LogUtil.i(TAG,
                        "RadarChartValueView onLayout width[" + width + ","
                                + height + "]");

                if (width > 0 && height > 0) {
                    this.centerX = width / 2;
                    this.centerY = height / 2;

                    // The radius is half the shorter side minus 2 px. Example: 400×300 gives
                    // centre (200,150) and radius 148.
                    if (width >= height) {
                        this.radius = centerY - 2;
                    } else {
                        this.radius = centerX - 2;
                    }

                    for (int i = 0; i < ITEM_COUNT; i++) {
                        float x = (float) (centerX + radius
                                * Math.cos(getAngle(i)));
                        float y = (float) (centerY + radius
                                * Math.sin(getAngle(i)));
                        cornerPoints[i].set(x, y);
                    }

                    // Re-projects the current values onto the new geometry without animation; if
                    // no values have been set, this returns early.
                    updateValues(values, false);

                    // Selectable uses a flat selectedColor fill. Otherwise it uses either a
                    // gradient from gradientStartColor at the centre to lineColor at the radius,
                    // or a flat gradientStartColor. Two equal stops give a uniform fill, and the
                    // shader takes the place of fillPaint's own colour.
                    if (getSelectable()) {
                        fillPaint.setShader(new RadialGradient(this.centerX,
                                this.centerY, radius, new int[] { selectedColor,
                                selectedColor }, null, Shader.TileMode.CLAMP));
                    } else {
                        if (isGradualChange()) {
                            fillPaint
                                    .setShader(new RadialGradient(this.centerX,
                                            this.centerY, radius, new int[] {
                                            gradientStartColor, lineColor }, null,
                                            Shader.TileMode.CLAMP));
                        } else {
                            fillPaint
                                    .setShader(new RadialGradient(this.centerX,
                                            this.centerY, radius, new int[] {
                                            gradientStartColor,
                                            gradientStartColor }, null,
                                            Shader.TileMode.CLAMP));
                        }
                    }
                }
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // Nothing is drawn until a layout has set a positive centre and radius.
            if (centerX > 0 && centerY > 0 && radius > 0) {
                // Five equal rings; for example, a radius of 150 gives rings at 30, 60, 90, 120
                // and 150, with the fourth (120) drawn dashed with baseLinePaint.
                float radiusPart = radius / 5; // 分成5份
                for (int i = 1; i <= 5; i++) {
                    if (4 == i) {
                        canvas.drawCircle(centerX, centerY, radiusPart * i,
                                baseLinePaint);
                    } else {
                        canvas.drawCircle(centerX, centerY, radiusPart * i,
                                gridPaint);
                    }
                }

                // One path is reused; it is reset before each spoke so spokes do not accumulate.
                for (int i = 0; i < ITEM_COUNT; i++) {
                    spokePath.reset();
                    spokePath.moveTo(centerX, centerY);
                    spokePath.lineTo(cornerPoints[i].x, cornerPoints[i].y);
                    canvas.drawPath(spokePath, spokePaint);
                }

                // The polygon is drawn only with a positive maxValue and five or more values. The
                // fill is drawn before the outline so the outline stays visible, and the dots go
                // on top.
                if (maxValue > 0 && values != null
                        && values.length >= ITEM_COUNT) {

                    canvas.drawPath(valuePath, fillPaint);
                    canvas.drawPath(valuePath, outlinePaint);
                    for (int i = 0; i < ITEM_COUNT; i++) {
                        // In selectable mode the selected dot gets pointColor and the others
                        // gradientEndColor; otherwise every dot uses pointColor.
                        if (selectable) {
                            if (i == selectIndex) {
                                pointPaint.setColor(pointColor);
                            } else {
                                pointPaint.setColor(gradientEndColor);
                            }
                        } else {
                            pointPaint.setColor(pointColor);
                        }

                        // The selected radius applies whenever i equals selectIndex, even when the
                        // view is not selectable.
                        canvas.drawCircle(valuePoints[i].x, valuePoints[i].y, i == selectIndex ? SELECTED_POINT_RADIUS : POINT_RADIUS, pointPaint);
                    }
                }
            }
        }

        /**
         * Only the upper bound is clamped. Example: maxValue 10 and radius 148 map 12 to 148 and
         * 2.5 to 37.
         */
        private float scaleToRadius(float value) {
            if (value > maxValue) {
                value = maxValue;
            }
            return radius * value / maxValue;
        }

        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int index) {
            selectIndex = index;
            // postInvalidate queues the redraw through the view's message queue rather than
            // invalidating immediately.
            postInvalidate();
        }

        /**
         * Index 0 points straight up; because screen y grows downward, later indices step 72°
         * clockwise. Example: index 2 is at 144° − 90° = 54°, to the lower right of the centre.
         */
        private static float getAngle(int index) {
            return (float) (ANGLE_STEP * index - Math.PI / 2);
        }

        public boolean isGradualChange() {
            // Read only in onLayout after a size change, so changing it later does not alter the
            // fill until the next such layout.
            return gradualChange;
        }

        public void setIsValueGradualChange(boolean gradual) {
            gradualChange = gradual;
        }

    }

}
