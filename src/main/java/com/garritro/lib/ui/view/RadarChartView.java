/*
 * Draws a five-axis radar chart and places five check boxes around its corners as axis labels. The
 * outer layout inflates a layout holding the inner drawing view and the boxes, reads colors,
 * drawables and flags from XML attributes, and passes them to the inner view's init. In onLayout
 * it positions the boxes from corner points it computes using the inner view's height. The inner
 * view keeps the ring, spoke and value-polygon geometry, rebuilds it on layout or when values are
 * set, and animates a new value set from zero to full over 1500 ms. Taps on the boxes pass a
 * network check, then either report the tapped index or move a single selection that both the
 * boxes and the inner view show.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.garritro.lib.R;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class RadarChartView extends BaseRelativeLayout {

	private static final String TAG = RadarChartView.class.getSimpleName();

	/**
	 * Number of axes. The arrays of boxes, corner points and value points are all sized by it, and
	 * the value setters need arrays at least this long.
	 */
	private static final int COUNT = 5;//坐标数

	private static final int LINE_COLOR = Color.argb(178, 255, 255, 255);

	private static final int BASE_CIRCLE_COLOR_ID = R.color.radar_chart_view_base_line;

	private static final int SELECTABLE_LINE_COLOR = Color.argb(102, 255, 255, 255);

	private static final int VALUE_COLOR = Color.argb(255, 255, 255, 255);

	private static final int VALUE_REGION_CENTER_COLOR = Color.argb(47, 255, 255, 255);

	private static final int VALUE_UNSELECTED_COLOR = Color.argb(111, 255, 255, 255);

	/**
	 * Angle between neighbouring axes in radians: 360 / 5 is integer division giving 72, so 72 /
	 * 180 * PI is about 1.2566.
	 */
	private static float ANGLE = 360 / COUNT / 180.0f * (float) Math.PI;

	/**
	 * Radii in canvas pixels for the value dots; the larger one below is used for the dot at the
	 * selected index.
	 */
	private static float VALUE_POINT_RADIUS_NORMAL = 11.0f;

	private static float VALUE_POINT_RADIUS_SELECTED = 16.0f;

	/**
	 * Chooses the alternate label placement in onLayout; set only through setHomeRadarChartItem.
	 */
	private boolean isMoreThree;

	private float mCenterX;

	private float mCenterY;

	/**
	 * Width dimension ids for the five boxes, indexed like mItems and applied in
	 * setEvaluationRadarChartItem together with a shared height.
	 */
	private int[] mItemWs = {
			R.dimen.evaluation_item_1_w,
			R.dimen.evaluation_item_2_w,
			R.dimen.evaluation_item_3_w,
			R.dimen.evaluation_item_4_w,
			R.dimen.evaluation_item_5_w};

	private Context mContext = null;

	private RadarChartValueView mValueView = null;

	private CheckBox[] mItems = null;

	/**
	 * Axis tips in this layout's coordinates, refilled on each layout pass and read when placing
	 * the boxes.
	 */
	private PointF[] mCornerPoints;

	/**
	 * Page-origin code compared with FROM_RESULT and FROM_RESULT_ITEM; the default -1 matches
	 * neither and selects the fallback placement.
	 */
	private int mFromType = -1;

	private OnCheckedChangeListener mOnCheckedChangeListener = null;

	public RadarChartView(Context context) {
		this(context, null);
	}

	public RadarChartView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Reads every styled attribute before recycling the TypedArray, falling back to the class
	 * constants and bundled drawables when an attribute is absent.
	 */
	public RadarChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.RadarChartView, defStyle, 0);
		int lineColor = ta.getColor(R.styleable.RadarChartView_line_color, LINE_COLOR);
		int selectableLineColor = ta.getColor(R.styleable.RadarChartView_selectable_line_color, SELECTABLE_LINE_COLOR);
		int valueColor = ta.getColor(R.styleable.RadarChartView_value_color, VALUE_COLOR);
		int valueCenterColor = ta.getColor(R.styleable.RadarChartView_value_region_center_color, VALUE_REGION_CENTER_COLOR);
		int valueUnselectedColor = ta.getColor(R.styleable.RadarChartView_value_unselected_color, VALUE_UNSELECTED_COLOR);
		int baseCircleColorId = ta.getResourceId(R.styleable.RadarChartView_base_circlr_color_id, BASE_CIRCLE_COLOR_ID);
		int[] itemDrawableId = new int[]{
				ta.getResourceId(R.styleable.RadarChartView_item0_id, R.drawable.radar_chart_gross_motor),
				ta.getResourceId(R.styleable.RadarChartView_item1_id, R.drawable.radar_chart_fine_motor),
				ta.getResourceId(R.styleable.RadarChartView_item2_id, R.drawable.radar_chart_language),
				ta.getResourceId(R.styleable.RadarChartView_item3_id, R.drawable.radar_chart_social),
				ta.getResourceId(R.styleable.RadarChartView_item4_id, R.drawable.radar_chart_congnition)
		};
		boolean itemSelectable = ta.getBoolean(R.styleable.RadarChartView_item_selectable, false);
		boolean valueGradualChange = ta.getBoolean(R.styleable.RadarChartView_value_gradual_change, true);
		ta.recycle();
		LayoutInflater.from(mContext).inflate(R.layout.widget_radar_chart, this);
		mValueView = (RadarChartValueView) findViewById(R.id.radar_chart_value_view);
		// init must come before setSelectable, because setSelectable recolors paints that init
		// creates.
		mValueView.init(lineColor, baseCircleColorId, selectableLineColor, valueColor, valueCenterColor, valueUnselectedColor);
		mValueView.setSelectable(itemSelectable);
		mValueView.setIsValueGradualChange(valueGradualChange);
		mItems = new CheckBox[COUNT];
		mItems[0] = (CheckBox) findViewById(R.id.radar_chart_item0);
		mItems[1] = (CheckBox) findViewById(R.id.radar_chart_item1);
		mItems[2] = (CheckBox) findViewById(R.id.radar_chart_item2);
		mItems[3] = (CheckBox) findViewById(R.id.radar_chart_item3);
		mItems[4] = (CheckBox) findViewById(R.id.radar_chart_item4);

		setRadarChartItem(itemDrawableId);
		mCornerPoints = new PointF[COUNT];
		// Both listeners go on every box: the click listener handles selection and the checked
		// listener records or reverts the checked state.
		for (int i = 0; i < COUNT; i++) {
			mItems[i].setOnClickListener(mItemChangeListener);
			mItems[i].setOnCheckedChangeListener(mListener);
			mCornerPoints[i] = new PointF();
		}
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.mOnCheckedChangeListener = listener;
	}

	/**
	 * Stores the placement flag and swaps the drawables; the new placement takes effect on the
	 * next layout pass.
	 */
	public void setHomeRadarChartItem(boolean isMoreThree, int[] itemDrawableIds) {
		this.isMoreThree = isMoreThree;
		setRadarChartItem(itemDrawableIds);
	}

	/**
	 * Stores the origin code, swaps the drawables and resizes each box from its width dimension
	 * and the shared height.
	 */
	public void setEvaluationRadarChartItem(int mFromType, int[] itemDrawableIds) {
		this.mFromType = mFromType;
		setRadarChartItem(itemDrawableIds);
		for (int i = 0; i < COUNT; i++) {
			UIUtil.setRelativeLayoutParams(mItems[i], (int) getContext().getResources().getDimension(mItemWs[i]),
					(int) getContext().getResources().getDimension(R.dimen.evaluation_item_h));
		}
		// These margins use corner points and box sizes from the previous layout pass; before any
		// layout they are all zero.
		if (this.mFromType == FROM_RESULT) {
			UIUtil.setRelativeLayoutMargin(mItems[1], (int)(mCornerPoints[1].x - mItems[1].getWidth() / 3 + 14.0f),
					(int) (mCornerPoints[1].y - mItems[1].getHeight() / 2 - 20.0f), 0, 0);
			UIUtil.setRelativeLayoutMargin(mItems[4], 2,
					(int) (mCornerPoints[4].y - mItems[4].getHeight()), 0, 0);
		}
	}

	/**
	 * Applies one drawable id per box, and only when all five boxes exist.
	 */
	public void setRadarChartItem(int[] itemDrawableIds) {
		if (mItems != null && mItems.length == RadarChartView.COUNT) {
			for (int i = 0; i < COUNT; i++) {
				// Each box is tried on its own, so a bad id or an array shorter than five only
				// skips the affected boxes and prints the error.
				try {
					mItems[i].setButtonDrawable(itemDrawableIds[i]);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Takes effect at the next path rebuild; the current polygon is not recomputed here.
	 */
	public void setMaxValue(float maxValue) {
		mValueView.setMaxValue(maxValue);
	}

	/**
	 * Acts as a programmatic tap: refresh is the wanted checked state, and the click handler runs
	 * only when the box differs from it. An index outside 0..4 is ignored.
	 */
	public void setSelect(int index, boolean refresh) {
		if (mItems != null && index >= 0 && index < mItems.length) {
			if (mItemChangeListener != null && refresh != mItems[index].isChecked()) {
				mItemChangeListener.onClick(mItems[index]);
			}
		}
	}

	public void setSelectable(boolean selectable) {
		mValueView.setSelectable(selectable);
	}

	public void setValues(float[] values) {
		mValueView.setValues(values);
	}

	/**
	 * Runs for taps and for setSelect; in both cases the rest only happens once the network check
	 * passes.
	 */
	private View.OnClickListener mItemChangeListener = new View.OnClickListener() {
		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			StatisticsUtil.onClick(v);
			// Offline the tap changes no selection here; the toast appears only if the box is
			// unchecked at this point.
			if (!Util.hasNetwork(mContext)) {
				if (!((CheckBox) v).isChecked()) {
					ToastUtil.show(mContext, R.string.no_network);
				}
				return;
			}
			// Read before setSelectIndex below, so the listener fires only when the selection
			// really moves to another index.
			int lastSelectIndex = mValueView.getSelectIndex();
			// In non-selectable mode a box never stays checked; the tap only reports its index,
			// with refresh set to true.
			if (!mValueView.getSelectable()) {
				for (int i = 0; i < COUNT; i++) {
					if (mItems[i] == v) {
						mItems[i].setChecked(false);
						if (mOnCheckedChangeListener != null) {
							mOnCheckedChangeListener.onSelectChanged(i, true);
						}
						break;
					}
				}
				return;
			}

			// Single-choice pass: the tapped box is checked and every other box unchecked, then
			// the inner view redraws with the new selected dot.
			for (int i = 0; i < COUNT; i++) {
				if (mItems[i] == v) {
					mItems[i].setChecked(true);
					if (lastSelectIndex != i && mOnCheckedChangeListener != null) {
						mOnCheckedChangeListener.onSelectChanged(i, true);
					}
					mValueView.setSelectIndex(i);
				} else {
					mItems[i].setChecked(false);
				}
			}
		}
	};

	/**
	 * The tag holds the last checked state accepted while online, "1" for checked and "0" for
	 * unchecked.
	 */
	private CompoundButton.OnCheckedChangeListener mListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		@Instrumented
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			VdsAgent.onCheckedChanged(this, buttonView, isChecked);
			StatisticsUtil.onCheckedChanged(buttonView, isChecked);
			// Offline, a check is undone and tagged "0", and an uncheck of a box tagged "1" is
			// undone so that box stays checked.
			if(!Util.hasNetwork(mContext)) {
				if(isChecked) {
					buttonView.setChecked(false);
					buttonView.setTag("0");
				} else {
					if("1".equals(buttonView.getTag())) {
						buttonView.setChecked(true);
						buttonView.setTag("1");
					}
				}
			} else {
				buttonView.setTag(isChecked?"1":"0");
			}
		}
	};

	/**
	 * Computes corner points after RelativeLayout has placed the children, then moves each box by
	 * hand, replacing that placement.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		LogUtil.i(TAG, "onLayout changed[" + changed + "] layout[" + l + "," + t + "," + r + "," + b + "]");
		LogUtil.i(TAG, "onLayout " + mItems[0].getLeft());

		float width = getWidth();
		float height = getHeight();
		if (width > 0 && height > 0) {
			mCenterX = width / 2;
			mCenterY = height / 2;
			// Radius is half the inner view's height. Example: a 600 by 600 layout with a 400
			// pixel inner view gives center (300, 300) and radius 200, so corner 0 at -90 degrees
			// is (300, 100) and corner 1 at -18 degrees is about (490.2, 238.2).
			float radius = mValueView.getHeight() / 2;
			for (int i = 0; i < COUNT; ++i) {
				float x = (float) (mCenterX + radius * Math.cos(RadarChartValueView.getAngle(i)));
				float y = (float) (mCenterY + radius * Math.sin(RadarChartValueView.getAngle(i)));
				mCornerPoints[i].set(x, y);
			}

			LogUtil.i(TAG, "onLayout mCornerPoints[0][" + mCornerPoints[0].x + "," + mCornerPoints[0].y + "] width["
			        + mItems[0].getWidth() + "] height[" + mItems[0].getHeight() + "]");
			// Corner 0 is top, 1 upper right, 2 lower right, 3 lower left, 4 upper left; each box
			// is offset from its corner by fixed pixel amounts and fractions of its own size.
			if (isMoreThree) {
				int itemLeft = (int) (mCornerPoints[0].x - mItems[0].getWidth()/4) - 10;//item0左顶点X坐标
				int itemTop = mItems[0].getHeight() / 2;//item0左顶点Y坐标
				mItems[0].layout(itemLeft, mItems[0].getHeight()/2, itemLeft + mItems[0].getWidth(), itemTop + mItems[0].getHeight());

				itemLeft = (int) (mCornerPoints[1].x - 4);//item1左顶点X坐标
				itemTop = (int) (mCornerPoints[1].y - mItems[1].getHeight() / 2 - 10);//item1左顶点Y坐标
				mItems[1].layout(itemLeft, itemTop, itemLeft + mItems[1].getWidth(), itemTop + mItems[1].getHeight());

				itemLeft = (int) mCornerPoints[2].x;//item2左顶点X坐标
				itemTop = (int) (mCornerPoints[2].y - 15);//item2左顶点Y坐标
				mItems[2].layout(itemLeft, itemTop, itemLeft + mItems[2].getWidth(), itemTop + mItems[2].getHeight());

				itemLeft = (int) (mCornerPoints[3].x - mItems[3].getWidth() * 2 / 5 - 8);//item3左顶点X坐标
				itemTop = (int) (mCornerPoints[3].y - 25);//item3左顶点Y坐标
				mItems[3].layout(itemLeft, itemTop, itemLeft + mItems[3].getWidth(), itemTop + mItems[3].getHeight());

				itemLeft = (int) (mCornerPoints[4].x - mItems[4].getWidth() * 3 / 4 - 80);//item4左顶点X坐标
				itemTop = (int) (mCornerPoints[4].y - mItems[4].getHeight() + 30);//item4左顶点Y坐标
				mItems[4].layout(itemLeft, itemTop, itemLeft + mItems[4].getWidth(), itemTop + mItems[4].getHeight());
			} else {
				// Default placement: box 0 sits two pixels from the top, centered on the top
				// corner's x, and boxes 2 and 3 sit 16 pixels below their lower corners.
				int itemLeft = (int) (mCornerPoints[0].x - mItems[0].getWidth() / 2);
				mItems[0].layout(itemLeft, 2, itemLeft + mItems[0].getWidth(), 2 + mItems[0].getHeight());

				itemLeft = (int) (mCornerPoints[2].x - mItems[2].getWidth() / 3 + 14);
				int itemTop = (int) (mCornerPoints[2].y + 16);
				mItems[2].layout(itemLeft, itemTop, itemLeft + mItems[2].getWidth(), itemTop + mItems[2].getHeight());

				itemLeft = (int) (mCornerPoints[3].x - mItems[3].getWidth() * 4 / 5 - 8);
				itemTop = (int) (mCornerPoints[3].y + 16);
				mItems[3].layout(itemLeft, itemTop, itemLeft + mItems[3].getWidth(), itemTop + mItems[3].getHeight());

				// Boxes 1 and 4 depend on the origin code; FROM_RESULT pins box 4 two pixels from
				// the left edge, while the other cases place it relative to its corner.
				if (this.mFromType == FROM_RESULT) {
					itemLeft = (int) (mCornerPoints[1].x - mItems[1].getWidth() / 3 + 14);
					itemTop = (int) (mCornerPoints[1].y - mItems[1].getHeight() - 6);
					mItems[1].layout(itemLeft, itemTop, itemLeft + mItems[1].getWidth(), itemTop + mItems[1].getHeight());

					itemTop = (int) (mCornerPoints[4].y - mItems[4].getHeight() - 6);
					mItems[4].layout(2, itemTop, 2 + mItems[4].getWidth(), itemTop + mItems[4].getHeight());
				} else if (this.mFromType == FROM_RESULT_ITEM) {
					itemLeft = (int) (mCornerPoints[1].x - mItems[1].getWidth()/3 + 14);
					itemTop = (int) (mCornerPoints[1].y - mItems[1].getHeight() - 18);
					mItems[1].layout(itemLeft, itemTop, itemLeft + mItems[1].getWidth(), itemTop + mItems[1].getHeight());

					itemLeft = (int) (mCornerPoints[4].x - mItems[4].getWidth() / 2 - 70);
					itemTop = (int) (mCornerPoints[4].y - mItems[4].getHeight() - 18);
					mItems[4].layout(itemLeft, itemTop, itemLeft + mItems[4].getWidth(), itemTop + mItems[4].getHeight());
				} else {
					itemLeft = (int) (mCornerPoints[1].x - mItems[1].getWidth()/3 + 14);
					itemTop = (int) (mCornerPoints[1].y - mItems[1].getHeight() - 6);
					mItems[1].layout(itemLeft, itemTop, itemLeft + mItems[1].getWidth(), itemTop + mItems[1].getHeight());

					itemLeft = (int) (mCornerPoints[4].x - mItems[4].getWidth() * 3 / 4 - 8);
					itemTop = (int) (mCornerPoints[4].y - mItems[4].getHeight() - 6);
					mItems[4].layout(itemLeft, itemTop, itemLeft + mItems[4].getWidth(), itemTop + mItems[4].getHeight());
				}
			}
		}
	}

	/**
	 * Paints the rings, spokes and value polygon. init must be called before setSelectable or a
	 * sized layout, since both use paints and point arrays it creates.
	 */
	public static class RadarChartValueView extends BaseView {

		/**
		 * Angle of axis i in radians, turned back a quarter circle so axis 0 points straight up on
		 * screen: i = 1 gives 72 - 90 = -18 degrees.
		 */
		private static float getAngle(int index) {
			return (float) (getAngleStep() * index - 0.5 * Math.PI);
		}

		private float mCenterX;

		private float mCenterY;

		private Paint mCirclePaint = null;

		private Paint mBasisCirclePaint = null;

		private Paint mLinePaint = null;

		private Paint mValuePointPaint = null;

		private Paint mValueRegionPaint = null;

		private Paint mValueRegionLinePaint = null;

		private Path mLinePath;

		private Path mValuePath;

		private float mRadius;

		private PointF[] mCornerPoints;

		private PointF[] mValuePoints;

		/**
		 * Values at or above this reach the outer ring; onDraw skips the value polygon unless this
		 * is positive.
		 */
		private float mMaxValue = 10.0f;

		private float[] mValues;

		/**
		 * -1 means no selection, so every dot uses the normal radius.
		 */
		private int mSelectIndex = -1;

		private boolean mSelectable = false;

		private boolean mIsValueGradualChange = true;

		private float mAnimationPercent = 0.0f;

		/**
		 * These defaults are replaced by init with the colors read from the XML attributes.
		 */
		private int mLineColor = getLineColor();

		private int mBaseCircleColorId = getBaseCircleColorId();

		private int mSelectableLineColor = getSelectableLineColor();

		private int mValueColor = getValueColor();

		private int mValueRegionCenterColor = getValueRegionCenterColor();

		private int mValueUnselectedColor = getValueUnselectedColor();

		public RadarChartValueView(Context context) {
			this(context, null);
		}

		public RadarChartValueView(Context context, AttributeSet attrs) {
			this(context, attrs, 0);
		}

		public RadarChartValueView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
		}

		/**
		 * Recolors the dashed ring from the current skin; the paint exists only after init, hence
		 * the null check.
		 */
		@Override
		public void applySkin(boolean needRefresh) {
			if (this.mBasisCirclePaint != null) {
				this.mBasisCirclePaint.setColor(SkinCompatResources.getInstance().getColor(mBaseCircleColorId));
			}

			super.applySkin(needRefresh);
		}

		public PointF[] getCornerPoints() {
			return mCornerPoints;
		}

		public int getSelectIndex() {
			return mSelectIndex;
		}

		public boolean getSelectable() {
			return mSelectable;
		}

		/**
		 * Creates all paints, paths and point arrays; the spokes and the fourth ring use a dash of
		 * 4 pixels on and 4 off.
		 */
		public void init(int lineColor, int baseCircleColorId, int selectableLineColor, int valueColor, int valueCenterColor,
				int valueUnselectedColor) {
			mLineColor = lineColor;
			mBaseCircleColorId = baseCircleColorId;
			mSelectableLineColor = selectableLineColor;
			mValueColor = valueColor;
			mValueRegionCenterColor = valueCenterColor;
			mValueUnselectedColor = valueUnselectedColor;

			mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mCirclePaint.setColor(mLineColor);
			mCirclePaint.setStyle(Paint.Style.STROKE);
			mCirclePaint.setStrokeWidth(1);

			mBasisCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mBasisCirclePaint.setDither(true);
			mBasisCirclePaint.setColor(SkinCompatResources.getInstance().getColor(mBaseCircleColorId));
			mBasisCirclePaint.setStyle(Paint.Style.STROKE);
			mBasisCirclePaint.setStrokeWidth(2);
			mBasisCirclePaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));

			mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mLinePaint.setColor(mLineColor);
			mLinePaint.setStrokeWidth(2);
			mLinePaint.setDither(true);
			mLinePaint.setStyle(Paint.Style.STROKE);
			mLinePaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));

			mValuePointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mValuePointPaint.setColor(mValueColor);
			mValuePointPaint.setStyle(Paint.Style.FILL);
			mValuePointPaint.setStrokeWidth(2.0f);

			mValueRegionLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mValueRegionLinePaint.setColor(mValueColor);
			mValueRegionLinePaint.setStyle(Paint.Style.STROKE);
			mValueRegionLinePaint.setStrokeWidth(3.0f);

			mValueRegionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mValueRegionPaint.setColor(mValueColor);
			mValueRegionPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			mValueRegionPaint.setStrokeWidth(1.0f);

			mValuePath = new Path();
			mLinePath = new Path();

			mCornerPoints = new PointF[COUNT];
			for (int i = 0; i < COUNT; i++) {
				mCornerPoints[i] = new PointF();
			}

			mValuePoints = new PointF[COUNT];
			for (int i = 0; i < COUNT; i++) {
				mValuePoints[i] = new PointF();
			}
		}

		public boolean isValueGradualChange() {
			return mIsValueGradualChange;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			// Nothing is drawn until a layout has set a positive center and radius.
			if (mCenterX > 0 && mCenterY > 0 && mRadius > 0) {
				// Five evenly spaced rings: with radius 200 they sit at 40, 80, 120, 160 and 200,
				// and the one at 160 uses the dashed skin-colored paint.
				float distance = mRadius / COUNT;
				for (int i = 1; i <= COUNT; ++i) {
					if( 4 == i) {
						canvas.drawCircle(mCenterX, mCenterY, i * distance, mBasisCirclePaint);
					} else {
						canvas.drawCircle(mCenterX, mCenterY, i * distance, mCirclePaint);
					}
				}

				for (int i = 0; i < COUNT; ++i) {
					mLinePath.reset();
					mLinePath.moveTo(mCenterX, mCenterY);
					mLinePath.lineTo(mCornerPoints[i].x, mCornerPoints[i].y);
					canvas.drawPath(mLinePath, mLinePaint);
				}

				// Fill and outline share mValuePath, built either by setValues or by the animation
				// frames.
				if (mMaxValue > 0 && mValues != null && mValues.length >= COUNT) {
					canvas.drawPath(mValuePath, mValueRegionPaint);
					canvas.drawPath(mValuePath, mValueRegionLinePaint);
					for (int i = 0; i < COUNT; ++i) {
						// In selectable mode only the selected dot keeps the full value color; in
						// other modes every dot uses it.
						if (mSelectable) {
							if (i == mSelectIndex) {
								mValuePointPaint.setColor(mValueColor);
							} else {
								mValuePointPaint.setColor(mValueUnselectedColor);
							}
						} else {
							mValuePointPaint.setColor(mValueColor);
						}

						canvas.drawCircle(mValuePoints[i].x, mValuePoints[i].y, i == mSelectIndex ? getValuePointRadiusSelected()
						        : getValuePointRadiusNormal(), mValuePointPaint);
					}
				}
			}
		}

		/**
		 * Recomputes geometry only when bounds changed. Radius is the smaller half-side minus 2:
		 * 400 by 300 gives center (200, 150) and radius 148.
		 */
		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			super.onLayout(changed, l, t, r, b);
			LogUtil.i(getLogTag(), "RadarChartValueView onLayout changed[" + changed + "] layout[" + l + "," + t + "," + r + "," + b
			        + "]");

			if (changed) {
				float width = getWidth();
				float height = getHeight();
				LogUtil.i(getLogTag(), "RadarChartValueView onLayout width[" + width + "," + height + "]");
				if (width > 0 && height > 0) {
					mCenterX = width / 2;
					mCenterY = height / 2;
					if (width >= height) {
						mRadius = mCenterY - 2;
					} else {
						mRadius = mCenterX - 2;
					}

					for (int i = 0; i < COUNT; ++i) {
						float x = (float) (mCenterX + mRadius * Math.cos(getAngle(i)));
						float y = (float) (mCenterY + mRadius * Math.sin(getAngle(i)));
						mCornerPoints[i].set(x, y);
					}

					// Rebuilds the value polygon for the new radius without replaying the
					// animation; it does nothing if no values were set.
					setValues(mValues, false);

					// Region fill: selectable mode uses a flat selectable color; otherwise a
					// radial gradient runs from the center color to the line color, or stays the
					// flat center color when gradual change is off.
					if (getSelectable()) {
						mValueRegionPaint.setShader(new RadialGradient(mCenterX, mCenterY, mRadius, new int[] {
								mSelectableLineColor, mSelectableLineColor }, null, Shader.TileMode.CLAMP));
					} else {
						if (isValueGradualChange()) {
							mValueRegionPaint.setShader(new RadialGradient(mCenterX, mCenterY, mRadius, new int[] {
									mValueRegionCenterColor, mLineColor }, null, Shader.TileMode.CLAMP));
						} else {
							mValueRegionPaint.setShader(new RadialGradient(mCenterX, mCenterY, mRadius, new int[] {
									mValueRegionCenterColor, mValueRegionCenterColor }, null, Shader.TileMode.CLAMP));
						}
					}
				}
			}
		}

		public void setIsValueGradualChange(boolean isValueGradualChange) {
			this.mIsValueGradualChange = isValueGradualChange;
		}

		public void setMaxValue(float maxValue) {
			mMaxValue = maxValue;
		}

		/**
		 * Uses postInvalidate, so the redraw request can be made from any thread.
		 */
		public void setSelectIndex(int selectIndex) {
			mSelectIndex = selectIndex;
			postInvalidate();
		}

		/**
		 * Rings and spokes switch to the selectable color or back to the line color; the paints
		 * must exist, so init comes first.
		 */
		public void setSelectable(boolean selectable) {
			mSelectable = selectable;
			if (mSelectable) {
				mCirclePaint.setColor(mSelectableLineColor);
				mLinePaint.setColor(mSelectableLineColor);
			} else {
				mCirclePaint.setColor(mLineColor);
				mLinePaint.setColor(mLineColor);
			}
			invalidate();
		}

		public void setValues(float[] values) {
			setValues(values, true);
		}

		/**
		 * A null array or one shorter than five is ignored. The array itself is stored, so later
		 * changes to it show at the next rebuild.
		 */
		private void setValues(float[] values, boolean playAnimation) {
			if (values != null && values.length >= COUNT) {
				mValues = values;
				if (playAnimation) {
					playAnimation();
				} else {
					// Immediate path: one point per axis at its scaled length, joined into a
					// closed polygon.
					mValuePath.reset();
					float x = (float) (mCenterX + getValueLens(mValues[0]) * Math.cos(getAngle(0)));
					float y = (float) (mCenterY + getValueLens(mValues[0]) * Math.sin(getAngle(0)));
					mValuePoints[0].set(x, y);
					mValuePath.moveTo(x, y);
					for (int i = 1; i < COUNT; ++i) {
						x = (float) (mCenterX + getValueLens(mValues[i]) * Math.cos(getAngle(i)));
						y = (float) (mCenterY + getValueLens(mValues[i]) * Math.sin(getAngle(i)));
						mValuePoints[i].set(x, y);
						mValuePath.lineTo(x, y);
					}
					mValuePath.close();
				}
			}
		}

		/**
		 * Maps a value to a distance from the center, capped at mMaxValue: with radius 200 and max
		 * 10, value 5 gives 100 and value 15 gives 200.
		 */
		private float getValueLens(float value) {
			if (value > mMaxValue) {
				value = mMaxValue;
			}
			return mRadius * value / mMaxValue;
		}

		/**
		 * Resets the path to the origin point, then grows it over 1500 ms; every frame scales each
		 * value by the animated fraction, rebuilds the path and dots, and invalidates.
		 */
		private void playAnimation() {
			mValuePath.reset();
			mValuePoints[0].set(0, 0);
			mValuePath.moveTo(0, 0);
			for (int i = 1; i < COUNT; ++i) {
				mValuePath.lineTo(0, 0);
			}
			mValuePath.close();
			ObjectAnimator animator = ObjectAnimator.ofFloat(this, "mAnimationPercent", 0.0f, 1.0f).setDuration(1500);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					// The fraction runs from 0 to 1, so a value of 8 is drawn as 4 at fraction
					// 0.5.
					float percent = ((Float) animation.getAnimatedValue()).floatValue();
					mValuePath.reset();
					float x = (float) (mCenterX + getValueLens(mValues[0] * percent) * Math.cos(getAngle(0)));
					float y = (float) (mCenterY + getValueLens(mValues[0] * percent) * Math.sin(getAngle(0)));
					mValuePoints[0].set(x, y);
					mValuePath.moveTo(x, y);
					for (int i = 1; i < COUNT; ++i) {
						x = (float) (mCenterX + getValueLens(mValues[i] * percent) * Math.cos(getAngle(i)));
						y = (float) (mCenterY + getValueLens(mValues[i] * percent) * Math.sin(getAngle(i)));
						mValuePoints[i].set(x, y);
						mValuePath.lineTo(x, y);
					}
					mValuePath.close();
					invalidate();
				}
			});
			animator.start();
		}

	}

	/**
	 * Receives the index of a tapped box; in this class refresh is passed as true every time.
	 */
	public interface OnCheckedChangeListener {
		void onSelectChanged(int index, boolean refresh);
	}

	private static float getAngleStep() {
		return ANGLE;
	}

	private static int getBaseCircleColorId() {
		return BASE_CIRCLE_COLOR_ID;
	}

	private static int getLineColor() {
		return LINE_COLOR;
	}

	private static String getLogTag() {
		return TAG;
	}

	private static int getSelectableLineColor() {
		return SELECTABLE_LINE_COLOR;
	}

	private static int getValueColor() {
		return VALUE_COLOR;
	}

	private static float getValuePointRadiusNormal() {
		return VALUE_POINT_RADIUS_NORMAL;
	}

	private static float getValuePointRadiusSelected() {
		return VALUE_POINT_RADIUS_SELECTED;
	}

	private static int getValueRegionCenterColor() {
		return VALUE_REGION_CENTER_COLOR;
	}

	private static int getValueUnselectedColor() {
		return VALUE_UNSELECTED_COLOR;
	}

	/**
	 * 从哪个页面进入雷达图评估
	 */
	public static final int FROM_RESULT = 0;
	/**
	 * Origin codes for setEvaluationRadarChartItem; they select how onLayout and the margin step
	 * place boxes 1 and 4.
	 */
	public static final int FROM_RESULT_ITEM = 1;

}
