/*
 * Renders a horizontally scrolling chart from an AbstractChartAdapter. The adapter supplies data,
 * styling and geometry, and a RecyclerView shows one AbstractChartItemView per data point, with
 * the item class chosen by chart style. setAdapter registers a single observer and asks the
 * adapter to notify it; each notification rebuilds the legend, the reference labels, the Y-axis
 * labels and the title, value and unit views, then refreshes the list. Scroll callbacks, measure
 * passes and posted refreshes keep the first-visible-item label and the right-aligned reference
 * labels in step with the items on screen. ChartViewBackground draws the horizontal axis lines
 * behind the list, and in center-selected mode a snap helper and a centering smooth scroller
 * decide the selected item.
 */
package com.garritro.lib.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.lib.R;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.BaseView;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChartView extends BaseRelativeLayout {
    private static final String TAG = ChartView.class.getSimpleName();

    /**
     * Text size given to every reference label created in onChange.
     */
    private static final int REFERENCE_INFO_TEXT_SIZE = 13;

    private Context mContext = null;

    private AbstractChartAdapter mAdapter = null;

    /**
     * The one observer registered with whichever adapter is current; setAdapter detaches it from
     * the old adapter before attaching it to the new one.
     */
    private ChartObserver mObserver = null;

    private TextView mTitleView = null;

    private TextView mValueView = null;

    private TextView mYAxisTitle = null;

    private TextView mYAxisRightTitle = null;

    private RecyclerView mRecyclerView = null;

    /**
     * Fixed label showing the info text of the first visible item; onChange hides it in preview
     * and center-selected modes.
     */
    private TextView mFirstVisibleItemInfoView = null;

    private LinearLayout mLegendLayout = null;

    /**
     * Left and right Y-axis label columns; onChange fills the right one in center mode and the
     * left one otherwise.
     */
    private LinearLayout mYAxisLayout = null;

    private LinearLayout mYAxisLayoutRight = null;

    private RecylerViewAdapter mRecylerViewAdapter = null;

    private LinearLayoutManager mLayoutManager = null;

    /**
     * Right-aligned labels added straight to this layout, one per index below the adapter's
     * getPaddingTop(); clear() removes them before each rebuild and setReferenceInfo positions
     * them.
     */
    private List<TextView> mReferenceInfoList = new ArrayList<>();

    /**
     * Axis-line layer behind the list; it is invalidated after scrolls and data refreshes so its
     * lines are redrawn.
     */
    private ChartViewBackground mBackground = null;

    /**
     * The paints are created once and handed to every chart item view, so a color or size set on
     * them, such as the value text settings in onChange, reaches all items at their next draw.
     */
    protected Paint mAxisLinePaint = null;

    protected TextPaint mAxisTextPaint = null;

    protected Paint mChartValuePaint = null;

    protected Paint mChartRegionPaint = null;

    protected Paint mValueTextPaint = null;

    private ChartViewListener mChartViewListener = null;

    /**
     * True until the first data refresh after an adapter is set; that refresh scrolls toward the
     * end and then clears it, so later refreshes keep the scroll position.
     */
    private boolean mScrollToEnd = true;

    /**
     * Receives the position that becomes selected when the snap helper settles on a new item in
     * center-selected mode.
     */
    public interface ChartViewListener {
        void onItemSelected(int position);
    }

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The paints are built before the layout is inflated because the background view found in it
     * gets the axis line paint right away; the list uses a horizontal CenterLayoutManager and one
     * RecylerViewAdapter for the life of the view.
     */
    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mObserver = new ChartObserver();
        mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mChartValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mChartRegionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValueTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The axis text size comes from a dimension resource, so it is already in pixels for this
        // density.
        mAxisTextPaint.setTextSize(context.getResources().getDimension(R.dimen.chart_view_asix_text_size));
        mAxisLinePaint.setStrokeWidth(1f);

        LayoutInflater.from(getContext()).inflate(R.layout.widget_chartview, this);

        mTitleView = (TextView) findViewById(R.id.chartview_title);
        mYAxisTitle = (TextView) findViewById(R.id.chartview_y_axis_title);
        mYAxisRightTitle = (TextView) findViewById(R.id.chartview_y_axis_right_title);
        mValueView = (TextView) findViewById(R.id.chartview_value);
        mLegendLayout = (LinearLayout) findViewById(R.id.chartview_legend_layout);
        mYAxisLayout = (LinearLayout) findViewById(R.id.chartview_y_axis_layout);
        mYAxisLayoutRight = (LinearLayout) findViewById(R.id.chartview_y_axis_right_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.charview_list);
        mFirstVisibleItemInfoView = (TextView) findViewById(R.id.chartview_first_visible_item_info);

        mBackground = (ChartViewBackground) findViewById(R.id.charview_background);
        mBackground.setAxisLinePaint(mAxisLinePaint);
        mLayoutManager = new CenterLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecylerViewAdapter = new RecylerViewAdapter());
        // Every scroll step refreshes the first-visible-item label and the reference label
        // positions, since both depend on which items are on screen.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setFirstVisibleItemInfo();
                setReferenceInfo();
            }
        });
    }

    /**
     * Runs on each adapter notification. Legend and reference labels are rebuilt every time; axis
     * labels, titles, the value view and the list refresh run only when the adapter reports
     * isUpdated().
     */
    private class ChartObserver implements AbstractChartAdapter.BaseChartObserver {
        @Override
        public void onChange() {
            LogUtil.i(TAG, "onChange mAdapter[" + mAdapter + "]");
            if (mAdapter != null) {
                // Removes views added by the previous call so repeated notifications don't stack
                // duplicate legend, axis or reference views.
                clear();

                ArrayList<ChartLegend> chartLegends = mAdapter.getLegends();
                final int size = Util.getCount(chartLegends);
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        ChartLegend chartLegend = chartLegends.get(i);
                        // Inflated against the legend layout with attachToRoot false, so the item
                        // gets that layout's params and is then added explicitly.
                        View parent = LayoutInflater.from(mContext).inflate(R.layout.widget_chartview_legend_item, mLegendLayout, false);
                        ImageView icon = (ImageView) parent.findViewById(R.id.chartview_legend_item_icon);
                        TextView text = (TextView) parent.findViewById(R.id.chartview_legend_item_text);
                        icon.setBackgroundResource(chartLegend.getColorId());
                        text.setText(chartLegend.getLabel());
                        mLegendLayout.addView(parent);
                    }
                }

                // Creates one hidden label for each index from 0 to getPaddingTop()-1;
                // setReferenceInfo later shows them and sets their top margin. Each label also
                // joins the activity's skin view list through a WeakReference, which does not keep
                // it alive once it is removed.
                if (mAdapter.isShowReferenceInfo()) {
                    for (int i = 0; i < mAdapter.getPaddingTop(); i++) {
                        BaseTextView textView = new BaseTextView(mContext);
                        textView.setText(mAdapter.getLegendLabel(i));
                        textView.setTextAppearance(mAdapter.getStyleResId());
                        textView.setTextSize(REFERENCE_INFO_TEXT_SIZE);
                        textView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(textView, View.GONE);
                        RelativeLayout.LayoutParams rlp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The -1 subject equals RelativeLayout.TRUE, which turns the
                        // right-alignment rule on.
                        rlp.addRule(ALIGN_PARENT_RIGHT, -1);
                        addView(textView, rlp);
                        mReferenceInfoList.add(textView);

                        ((BaseActivity)mContext).getSkinDelegate().getSkinViews().add(new WeakReference<>(textView));
                    }
                }

                // Value text is centered when the adapter shows a background and right-aligned
                // otherwise; because the paint is shared, every item view picks this up.
                mValueTextPaint.setTextSize(mAdapter.getValueTextSize());
                mValueTextPaint.setColor(mAdapter.getValueTextColor());
                if (mAdapter.isBackgroundVisible()) {
                    mValueTextPaint.setTextAlign(Paint.Align.CENTER);
                } else {
                    mValueTextPaint.setTextAlign(Paint.Align.RIGHT);
                }

                if (mAdapter.isPreview()) {
                    mTitleView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mTitleView, View.VISIBLE);
                    mTitleView.setText(mAdapter.getChartTitle());
                } else {
                    mTitleView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mTitleView, View.GONE);
                }

                if (mAdapter.isUpdated()) {
                    // Center mode puts the Y-axis labels in the right-hand column, otherwise in
                    // the left one.
                    LinearLayout yAxisLayout;
                    if (mAdapter.isCenterMode()) {
                        yAxisLayout = mYAxisLayoutRight;
                    } else {
                        yAxisLayout = mYAxisLayout;
                    }

                    if (mAdapter.isCenterValueMode()) {
                        mValueView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(mValueView, View.VISIBLE);
                        mValueView.setTextColor(mAdapter.getDefaultColor());
                    } else {
                        mValueView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mValueView, View.GONE);
                    }

                    if (mAdapter.shouldShowAxis()) {
                        if (mAdapter.isCenterMode()) {
                            mYAxisTitle.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(mYAxisTitle, View.GONE);
                            mYAxisRightTitle.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(mYAxisRightTitle, View.VISIBLE);
                            mYAxisRightTitle.setTextColor(mAdapter.getDefaultColor());
                            mYAxisRightTitle.setText(mAdapter.getUnitText());
                        } else {
                            mYAxisTitle.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(mYAxisTitle, View.VISIBLE);
                            mYAxisRightTitle.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(mYAxisRightTitle, View.GONE);
                            mYAxisTitle.setText(mAdapter.getUnitText());
                        }
                    } else {
                        mYAxisTitle.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mYAxisTitle, View.GONE);
                        mYAxisRightTitle.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mYAxisRightTitle, View.GONE);
                    }

                    // When this is false the chosen column is hidden, and it stays empty because
                    // clear() already removed its labels.
                    if (mAdapter.isNotPreview()) {
                        yAxisLayout.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(yAxisLayout, View.VISIBLE);
                        final int count = mAdapter.getAxisItemCount();
                        // Step between neighbouring labels: the min-to-max range split into
                        // count-1 gaps, so the first label shows the minimum and the last the
                        // maximum. For example min 0, max 100 and count 5 give 25 and the labels
                        // 0, 25, 50, 75, 100.
                        final float diff = (mAdapter.getMaxIndex() - mAdapter.getMinIndex()) / (count - 1);
                        LogUtil.i(TAG, "ChartObserver onChange count[" + count + "] diff[" + diff + "] min[" + mAdapter.getMinIndex() + "] max[" + mAdapter.getMaxIndex() + "]");

                        // Sizes the column to count rows of item height and pushes it down by the
                        // Y-axis title height, the same row grid ChartViewBackground uses for its
                        // lines.
                        UIUtil.setRelativeLayoutParams(yAxisLayout, (int) mAdapter.getYAxisItemWidth(), (int) (count * mAdapter.getItemHeight()), 0, (int) mAdapter.getYAxisTitleHeight(), 0, 0);
                        int textColor = mAdapter.getYAxisTextColor();
                        // The law style adds values from minimum at the top to maximum at the
                        // bottom; other styles add them in reverse so the maximum is on top. With
                        // min 0, step 25 and count 3, law gives 0, 25, 50 from the top and the
                        // others give 50, 25, 0.
                        if (ChartStyle.law == mAdapter.getStyle()) {
                            for (int i = 0; i < count; i++) {
                                TextView itemView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.widget_chartview_y_item, yAxisLayout, false);
                                itemView.setText(Util.getFloatValueExceptZero(Util.formatFloatStripTailingZeros(mAdapter.getMinIndex() + i * diff, 1)));
                                itemView.setTextColor(textColor);
                                if (mAdapter.isCenterSelected()) {
                                    itemView.setGravity(Gravity.CENTER_HORIZONTAL);
                                    // Top padding is half a row minus the label's text size minus
                                    // 5 pixels; with row height 60 and text size 20 that is 30 -
                                    // 20 - 5 = 5 pixels.
                                    itemView.setPadding(0, (int) (mAdapter.getItemHeight() / 2 - itemView.getTextSize() - 5), 0, 0);
                                }
                                yAxisLayout.addView(itemView);
                            }
                        } else {
                            for (int i = count - 1; i >= 0; i--) {
                                TextView itemView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.widget_chartview_y_item, yAxisLayout, false);
                                itemView.setText(Util.getFloatValueExceptZero(Util.formatFloatStripTailingZeros(mAdapter.getMinIndex() + i * diff, 1)));
                                itemView.setTextColor(textColor);
                                yAxisLayout.addView(itemView);
                            }
                        }
                    } else {
                        yAxisLayout.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(yAxisLayout, View.GONE);
                    }

                    // The first-visible-item label is hidden in preview and center-selected modes;
                    // otherwise it starts with the info text of position 0 and takes the X-axis
                    // item height.
                    if (mAdapter.isPreview() || mAdapter.isCenterSelected()) {
                        mFirstVisibleItemInfoView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mFirstVisibleItemInfoView, View.GONE);
                    } else {
                        mFirstVisibleItemInfoView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(mFirstVisibleItemInfoView, View.VISIBLE);
                        UIUtil.setRelativeLayoutParams(mFirstVisibleItemInfoView, ViewGroup.LayoutParams.WRAP_CONTENT, (int) mAdapter.getXAxisItemHeight());
                        mFirstVisibleItemInfoView.setText(mAdapter.getItemInfoText2(0));
                    }

                    // The version is bumped before notifyDataSetChanged so each item gets a view
                    // freshly built by getChartItemView for the current style and adapter.
                    mRecylerViewAdapter.bumpViewTypeVersion();
                    mRecylerViewAdapter.notifyDataSetChanged();
                    // Posted so the scroll work runs on a later turn of the UI thread, after the
                    // data change above has been dispatched to the list.
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mScrollToEnd) {
                                int position = mAdapter.getItemCount() - 1;
                                // A list of zero or one item is not scrolled, but mScrollToEnd is
                                // still cleared below.
                                if (position > 0) {
                                    // When the last item is not drawn, the loop walks back from
                                    // the second-to-last item to the nearest drawn one; animated
                                    // charts target that item, others the item right after it.
                                    // With 10 items where 7 to 9 are not drawn, the target is 6 if
                                    // animated and 7 otherwise. If none is drawn, the target stays
                                    // the last item.
                                    if (!mAdapter.getChartData(position).isDraw()) {
                                        int count = mAdapter.getItemCount() - 2;
                                        for (int i = count; i >= 0; i--) {
                                            if (mAdapter.getChartData(i).isDraw()) {
                                                if (mAdapter.isAnimated()) {
                                                    position = i;
                                                } else {
                                                    position = i + 1;
                                                }
                                                break;
                                            }
                                        }
                                    }

                                    // An immediate jump, then two posted tasks: the label refresh,
                                    // and a background redraw followed by a smooth scroll to the
                                    // same position, both running after the jump.
                                    mRecyclerView.scrollToPosition(position);
                                    mRecyclerView.post(mViewPostRefresh);
                                    final int targetPosition = position;
                                    mRecyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mBackground.invalidate();
                                            mRecyclerView.smoothScrollToPosition(targetPosition);
                                        }
                                    });
                                }

                                mScrollToEnd = false;
                            } else {
                                // Later refreshes leave the scroll position alone, update the
                                // centered value text and redraw the background and labels.
                                updateValueView();
                                mBackground.invalidate();
                                mRecyclerView.post(mViewPostRefresh);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Picks the item view class from the adapter's chart style and gives it the shared paints and
     * the current adapter. The item also joins the activity's skin view list through a
     * WeakReference, so that list does not keep discarded item views alive.
     */
    private AbstractChartItemView getChartItemView(Context context) {
        AbstractChartItemView chartItemView = null;
        if (ChartStyle.histogram == mAdapter.getStyle()) {
            chartItemView = new HistogramChartItemView(mContext, mAxisLinePaint, mAxisTextPaint, mChartValuePaint, mChartRegionPaint, mValueTextPaint);
        } else if (ChartStyle.linear == mAdapter.getStyle()) {
            chartItemView = new LinearChartItemView(mContext, mAxisLinePaint, mAxisTextPaint, mChartValuePaint, mChartRegionPaint, mValueTextPaint);
        } else if (ChartStyle.law == mAdapter.getStyle()) {
            chartItemView = new LawChartItemView(mContext, mAxisLinePaint, mAxisTextPaint, mChartValuePaint, mChartRegionPaint, mValueTextPaint);
        }

        chartItemView.setAdapter(mAdapter);

        ((BaseActivity)mContext).getSkinDelegate().getSkinViews().add(new WeakReference<>(chartItemView));

        return chartItemView;
    }

    /**
     * Shared label refresh posted after data refreshes, measure passes and the first scroll; it
     * does the same work as the scroll listener.
     */
    Runnable mViewPostRefresh = new Runnable() {
        @Override
        public void run() {
            setFirstVisibleItemInfo();
            setReferenceInfo();
        }
    };

    /**
     * Shows the info text of the first visible item in the fixed label; an empty text leaves the
     * previous text in place.
     */
    private void setFirstVisibleItemInfo() {
        if (mAdapter != null) {
            int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
            String itemInfoText2 = mAdapter.getItemInfoText2(firstVisibleItemPosition);
            if (!TextUtils.isEmpty(itemInfoText2)) {
                mFirstVisibleItemInfoView.setText(itemInfoText2);
            }
        }
    }

    /**
     * Positions the reference labels beside the last visible item view. The distance from that
     * item's left edge to the list's right edge goes to getReferenceInfoOffsetY, which gives one
     * top offset per label; a positive offset shows the label 4 dp below it, and zero or less
     * hides it. With no child or a null array, every label is hidden.
     */
    private void setReferenceInfo() {
        if (mAdapter != null) {
            // Returns while fewer labels exist than getPaddingTop(), for example before onChange
            // has built them, so the indexing below stays inside the list.
            if (Util.getCount(mReferenceInfoList) < mAdapter.getPaddingTop()) {
                return;
            }
            if (mAdapter.isShowReferenceInfo()) {
                int count = mRecyclerView.getChildCount();
                AbstractChartItemView childAt = (AbstractChartItemView) mRecyclerView.getChildAt(count - 1);
                if (childAt != null) {
                    // The width passed below is the list width minus this left edge, for example
                    // 1080 - 1000 = 80 pixels from the item's left edge to the list's right edge.
                    int right = childAt.getLeft();
                    float[] tops = childAt.getReferenceInfoOffsetY(mRecyclerView.getWidth() - right);
                    if (tops != null) {
                        for (int i = 0; i < mAdapter.getPaddingTop(); i++) {
                            View view = mReferenceInfoList.get(i);
                            float top = tops[i];
                            if (top > 0) {
                                UIUtil.setRelativeLayoutMargin(view, 0, (int) top + Util.dpToPixel(mContext, 4), 0, 0);
                                view.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
                            } else {
                                view.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(view, View.GONE);
                            }
                        }
                    } else {
                        for (int i = 0; i < mAdapter.getPaddingTop(); i++) {
                            View view = mReferenceInfoList.get(i);
                            view.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(view, View.GONE);
                        }
                    }
                } else {
                    for (int i = 0; i < mAdapter.getPaddingTop(); i++) {
                        View view = mReferenceInfoList.get(i);
                        view.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(view, View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Shows the selected item's value string in the centered value view; nothing changes while
     * that view is hidden, which onChange decides from isCenterValueMode.
     */
    private void updateValueView() {
        if (mAdapter != null) {
            if (mValueView.getVisibility() == View.VISIBLE) {
                ChartData analysisChartData = mAdapter.getChartData(mAdapter.getSelectedIndex());
                LogUtil.i(TAG, "updateValueView analysisChartData[" + analysisChartData + "]");
                if (analysisChartData != null) {
                    mValueView.setText(analysisChartData.getValueString());
                }
            }
        }
    }

    /**
     * Removes legend items, both Y-axis label columns and the reference labels. Reference labels
     * are children of this layout itself, so each is removed one by one before the list is
     * emptied.
     */
    private void clear() {
        mLegendLayout.removeAllViews();
        mYAxisLayout.removeAllViews();
        mYAxisLayoutRight.removeAllViews();

        if (mReferenceInfoList != null && mReferenceInfoList.size() > 0) {
            for (View view : mReferenceInfoList) {
                removeView(view);
            }

            mReferenceInfoList.clear();
        }
    }

    /**
     * In preview state every touch is intercepted, so the list and its items get no touch events
     * and can be neither scrolled nor tapped.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mAdapter != null && mAdapter.isPreviewState()) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * After the base skin pass, a posted task asks the adapter to notify its observers, so
     * onChange can rebuild the adapter-driven subviews, and redraws the background.
     */
    @Override
    public void applySkin(boolean applySkin) {
        super.applySkin(applySkin);
        post(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null) {
                    mAdapter.notifyObserver();
                }
                mBackground.invalidate();
            }
        });
    }

    /**
     * The adapter's view width and height replace the measured size whenever they differ, and the
     * list then gets the adapter's item view height, side margins and padding. A label refresh is
     * posted on every measure pass while an adapter is set.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mAdapter != null) {
            if (getMeasuredWidth() != mAdapter.getViewWidth() || getMeasuredHeight() != mAdapter.getViewHeight()) {
                setMeasuredDimension((int) mAdapter.getViewWidth(), (int) mAdapter.getViewHeight());

                UIUtil.setRelativeLayoutParams(mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, (int) mAdapter.getItemViewHeight(), mAdapter.getOffsetStart(), 0, mAdapter.getOffsetStart(), 0);
                mRecyclerView.setPadding(mAdapter.getLegendPadding(), 0, mAdapter.getLegendPadding(), 0);
            }
            mRecyclerView.post(mViewPostRefresh);
        }
    }

    public AbstractChartAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Setting the same adapter again does nothing. A new adapter detaches the observer from the
     * old one, resets scroll-to-end and reaches the background; null clears the adapter with no
     * rebuild. A non-null adapter gets the observer and is asked to notify it at once, so the view
     * is built without waiting for a data change.
     */
    public void setAdapter(AbstractChartAdapter adapter) {
        if (mAdapter != adapter) {
            if (mAdapter != null) {
                mAdapter.clearObserver(mObserver);
            }

            mScrollToEnd = true;
            mAdapter = adapter;
            mBackground.setAdapter(adapter);
            if (mAdapter != null) {
                if (mAdapter.isCenterSelected()) {
                    // The fling listener is set by attachToRecyclerView, so this check attaches
                    // the snap helper only once; later center-selected adapters reuse it because
                    // it reads the current mAdapter.
                    if (mRecyclerView.getOnFlingListener() == null) {
                        LinearSnapHelper snapHelper = new LinearSnapHelper() {
                            @Override
                            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                                View view = super.findSnapView(layoutManager);
                                if (view != null && mAdapter != null && mAdapter.isCenterSelected()) {
                                    int newPosition = layoutManager.getPosition(view);
                                    if (!mAdapter.isSelected(newPosition) && mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                        LogUtil.i(TAG, "findSnapView newPosition[" + newPosition + "]");
                                        mAdapter.setSelectedIndex(newPosition);
                                        updateValueView();
                                        if (mChartViewListener != null) {
                                            mChartViewListener.onItemSelected(newPosition);
                                        }
                                        mRecylerViewAdapter.notifyDataSetChanged();
                                    }
                                }
                                return view;
                            }
                        };
                        snapHelper.attachToRecyclerView(mRecyclerView);
                    }
                }

                // ChartViewBackground sets this color again on each draw, switching to the normal
                // color for its last line.
                mAxisLinePaint.setColor(mAdapter.getAxisLineColorSelected());
                mAdapter.setObserver(mObserver);
                mAdapter.notifyObserver();
            }
        }
    }

    /**
     * Jumps to the position at once, then on a later UI turn redraws the background and
     * smooth-scrolls to it; in center-selected mode CenterLayoutManager makes that scroll center
     * the item.
     */
    public void scrollToPosition(final int position) {
        mRecyclerView.scrollToPosition(position);
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mBackground.invalidate();
                mRecyclerView.smoothScrollToPosition(position);
            }
        });
    }

    public void setChartViewListener(ChartViewListener listener) {
        mChartViewListener = listener;
    }

    /**
     * Smooth scrolls center the target item while the current adapter is center-selected and use
     * the default scroller otherwise.
     */
    public class CenterLayoutManager extends LinearLayoutManager {
        public CenterLayoutManager(Context context) {
            super(context);
        }

        public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            if (mAdapter != null && mAdapter.isCenterSelected()) {
                CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
                centerSmoothScroller.setTargetPosition(position);
                startSmoothScroll(centerSmoothScroller);
            } else {
                super.smoothScrollToPosition(recyclerView, state, position);
            }
        }

        private class CenterSmoothScroller extends LinearSmoothScroller {
            CenterSmoothScroller(Context context) {
                super(context);
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Offset that moves the view's center onto the box center, ignoring
                // snapPreference. A box from 0 to 1080 (center 540) and a view from 900 to 1000
                // (center 950) give -410.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        }
    }

    /**
     * Draws the horizontal axis lines under the chart list with the adapter and paint that
     * ChartView hands it.
     */
    public static class ChartViewBackground extends BaseView {
        private AbstractChartAdapter mAdapter = null;

        private Paint mAxisLinePaint = null;

        public ChartViewBackground(Context context) {
            super(context);
        }

        public ChartViewBackground(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ChartViewBackground(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (mAdapter != null) {
                // Lines are drawn only while values are visible, and then always in
                // center-selected mode, otherwise only once the data is ready.
                if (mAdapter.isValueVisible() && (mAdapter.isCenterSelected() || (mAdapter.isDataReady() && !mAdapter.isCenterSelected()))) {
                    drawYAxisLine(canvas);
                }
            }
        }

        /**
         * Draws one line per axis row at the middle of that row below the title: y = title height
         * + row height * i + half a row, so title 40 and rows of 60 give 70, 130, 190. Every line
         * but the last uses the selected color and the last uses the normal color.
         */
        protected void drawYAxisLine(Canvas canvas) {
            final int count = mAdapter.getAxisItemCount();
            float yAxisMiddleHeight = mAdapter.getItemHeight() / 2;
            int itemMiddleWidth = (int)(mAdapter.getItemWidth() / 2);

            mAxisLinePaint.setColor(mAdapter.getAxisLineColorSelected());
            int x1 = 0;
            // Preview-only charts start at half an item width, the center of the first item;
            // otherwise lines start at the left edge.
            if (mAdapter.isPreviewOnly()) {
                x1 = itemMiddleWidth;
            }

            int x2;
            if (mAdapter.isPreviewOnly()) {
                // Ends at the center of the last visible item minus 2 pixels; item width 100 with
                // 5 visible items gives 50 + 400 - 2 = 448.
                x2 = (int) (itemMiddleWidth + (mAdapter.getItemWidth() * (mAdapter.getVisibleItemCount() - 1)) - 2);
            } else {
                x2 = getWidth();
            }
            for (int i = 0; i < count; i++) {
                float y = mAdapter.getYAxisTitleHeight() + mAdapter.getItemHeight() * i + yAxisMiddleHeight;

                if (i == count - 1) {
                    mAxisLinePaint.setColor(mAdapter.getAxisLineColorNormal());
                }

                canvas.drawLine(x1, y, x2, y, mAxisLinePaint);

                // In center-selected mode a full-width line also marks each boundary between rows,
                // half a row below that row's line, except after the last row.
                if (mAdapter.isCenterSelected() && i < count - 1) {
                    y += yAxisMiddleHeight;
                    canvas.drawLine(0, y, getWidth(), y, mAxisLinePaint);
                }
            }
        }

        public void setAdapter(AbstractChartAdapter adapter) {
            mAdapter = adapter;
        }

        public void setAxisLinePaint(Paint paint) {
            mAxisLinePaint = paint;
        }
    }

    /**
     * Links the chart adapter to the RecyclerView: the item count comes from mAdapter, and each
     * holder wraps a chart item view that draws the data at its bound position.
     */
    public class RecylerViewAdapter extends RecyclerView.Adapter<RecylerViewAdapter.ViewHolder> {
        /**
         * Raised by bumpViewTypeVersion on each updated data refresh and reported as the view type
         * of every item.
         */
        private int viewTypeVersion = 0;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(getChartItemView(mContext));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Only in center-selected mode does a tap smooth-scroll the tapped item to the center,
            // where the snap helper can then make it the selected item.
            if (mAdapter != null && mAdapter.isCenterSelected()) {
                holder.chartItemView.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        LogUtil.i(TAG, "onBindViewHolder onClick mRecyclerView[" + mRecyclerView + "] position[" + position + "]");

                        if (mRecyclerView != null) {
                            mRecyclerView.smoothScrollToPosition(position);
                        }
                    }
                });
            }
            // The item view draws from the adapter by position, so the position is set and the
            // view redrawn on every bind, recycled holders included.
            holder.chartItemView.setPosition(position);
            holder.chartItemView.invalidate();
        }

        public void bumpViewTypeVersion() {
            ++viewTypeVersion;
        }

        // A new view type after each data change keeps old item views from being reused.
        @Override
        public int getItemViewType(int position) {
            return viewTypeVersion;
        }

        @Override
        public int getItemCount() {
            // Zero items while no adapter is set.
            return mAdapter != null ? mAdapter.getItemCount() : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public AbstractChartItemView chartItemView;
            public ViewHolder(View view) {
                super(view);
                // Every view handed to this holder comes from getChartItemView, so the cast holds.
                chartItemView = (AbstractChartItemView) view;
            }
        }
    }
}
