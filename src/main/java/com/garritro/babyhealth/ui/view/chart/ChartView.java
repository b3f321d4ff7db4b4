/*
 * Shows a scrolling chart. A ChartAdapter supplies the data and layout sizes, ChartItemAdapter
 * turns each data item into one chart item view in the list, and ChartViewBackground draws the
 * horizontal axis lines behind the list. Change notifications reach AdapterChangeListener, which
 * rebuilds the legend, y-axis labels and reference labels. It then posts work that aligns the list
 * once after each setAdapter and only refreshes it on later changes. Scrolling, measuring and that
 * posted work all run the same refresh of the first-visible-item text and the reference labels.
 * When the adapter is selectable, a snap helper that settles on an unselected item makes it the
 * selection and reports it to ChartViewListener.
 */
package com.garritro.babyhealth.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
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

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.analysis.model.AnalysisChartData;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.babyhealth.ui.view.BaseView;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChartView extends BaseRelativeLayout {
    private static final String TAG = "ChartView";

    /**
     * Reference labels use this size, set after their style so it overrides any size the style
     * gives; TextView.setTextSize(float) takes scaled pixels.
     */
    private static final int REFERENCE_TEXT_SIZE = 10;

    private Context mContext = null;

    /**
     * The data source, distinct from mItemAdapter, which only adapts it to the RecyclerView; null
     * until setAdapter is called.
     */
    private ChartAdapter mAdapter = null;
    /**
     * One instance is kept so the same object can be unregistered from the old adapter when
     * setAdapter replaces it.
     */
    private AdapterChangeListener mAdapterListener = null;
    private TextView mTitleView = null;
    private TextView mValueView = null;
    private TextView mYAxisTitleView = null;
    private TextView mYAxisRightTitleView = null;
    private RecyclerView mRecyclerView = null;
    private TextView mFirstVisibileItemInfoView = null;
    private LinearLayout mLegendLayout = null;
    private LinearLayout mYAxisLayout = null;
    private LinearLayout mYAxisRightLayout = null;
    private ChartItemAdapter mItemAdapter = null;
    private LinearLayoutManager mLayoutManager = null;
    /**
     * Reference-line labels, where index i belongs to reference line i; onChange fills the list
     * and clearViews empties it and removes the labels from this layout.
     */
    private List<TextView> mReferenceViews = new ArrayList<TextView>();
    /**
     * Background view from the inflated layout; it gets the same adapter and the same axis Paint
     * object as the items, so its lines match theirs.
     */
    private ChartViewBackground mBackground = null;

    /**
     * These Paint objects are created once and handed to every item view from createItemView;
     * onChange and setAdapter set colors and text settings on them here instead of on each item.
     */
    protected Paint mAxisPaint = null;
    protected TextPaint mTextPaint = null;
    protected Paint mBarPaint = null;
    protected Paint mHighlightPaint = null;
    protected Paint mLabelPaint = null;

    private ChartViewListener mListener = null;

    /**
     * True from setAdapter until the first posted run in onChange has aligned the list, so only
     * the first change after a new adapter moves the list and later changes only refresh it.
     */
    private boolean mIsInitialAlignPending = true;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mAdapterListener = new AdapterChangeListener();
        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Axis text size comes from a dimension resource, so it scales with the screen density.
        mTextPaint.setTextSize(context.getResources().getDimension(R.dimen.chart_view_asix_text_size));
        mAxisPaint.setStrokeWidth(1);

        // Inflating with this view as root attaches the layout's children directly, and every
        // lookup below depends on their ids being in that layout.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_chartview, this);
        mTitleView = (TextView) findViewById(R.id.chartview_title);
        mYAxisTitleView = (TextView) findViewById(R.id.chartview_y_axis_title);
        mYAxisRightTitleView = (TextView) findViewById(R.id.chartview_y_axis_right_title);
        mValueView = (TextView) findViewById(R.id.chartview_value);
        mLegendLayout = (LinearLayout) findViewById(R.id.chartview_legend_layout);
        mYAxisLayout = (LinearLayout) findViewById(R.id.chartview_y_axis_layout);
        mYAxisRightLayout = (LinearLayout) findViewById(R.id.chartview_y_axis_right_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.charview_list);
        mFirstVisibileItemInfoView = (TextView) findViewById(R.id.chartview_first_visible_item_info);
        mBackground = (ChartViewBackground) findViewById(R.id.charview_background);
        // The background keeps this same Paint object, so the color set in setAdapter reaches both
        // the background and the items.
        mBackground.setAxisLinePaint(mAxisPaint);

        // CenterLayoutManager brings smooth-scroll targets to the center when the adapter is
        // selectable.
        mLayoutManager = new CenterLayoutManager(mContext);
        mLayoutManager.b(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mItemAdapter = new ChartItemAdapter();
        mRecyclerView.setAdapter(mItemAdapter);
        // Each scroll step refreshes the first-visible text and the reference labels, the same
        // work that mRefreshRunnable does.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateFirstVisibleItemInfo();
                updateReferenceVisibility();
            }

        });
    }

    /**
     * Shows the selected item's value text. This is skipped while the value view is hidden, and a
     * null item keeps the previous text; the adapter's items must be AnalysisChartData or the cast
     * throws ClassCastException.
     */
    private void updateValueView() {
        if (mAdapter != null && mValueView.getVisibility() == View.VISIBLE) {
            AnalysisChartData item = (AnalysisChartData) mAdapter.getItem(mAdapter.getSelectedPosition());
            LogUtil.i(TAG, "updateValueView analysisChartData[" + item + "]");
            if (item != null) {
                mValueView.setText(item.getValueText());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mAdapter != null) {
            // Whenever the measured size differs from the adapter's view size, it is replaced by
            // that size, and the list is resized to the adapter's list height with equal side
            // margins and padding.
            if (getMeasuredWidth() != mAdapter.getViewWidth() || getMeasuredHeight() != mAdapter.getViewHeight()) {
                setMeasuredDimension((int) mAdapter.getViewWidth(), (int) mAdapter.getViewHeight());

                UIUtil.setRelativeLayoutParams(mRecyclerView, LayoutParams.MATCH_PARENT,
                        (int) mAdapter.getListHeight(), mAdapter.getListMargin(), 0, mAdapter.getListMargin(), 0);
                mRecyclerView.setPadding(mAdapter.getListPadding(), 0, mAdapter.getListPadding(), 0);
            }

            // The refresh is posted on every measure pass, which defers it past this pass, so the
            // labels follow the layout that results from it.
            mRecyclerView.post(mRefreshRunnable);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the adapter asks for it, this layout takes the whole touch stream from its
        // children, including the list, so they neither scroll nor receive clicks.
        if (mAdapter != null && mAdapter.shouldInterceptTouch()) {
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Places one label per reference line at the heights reported by the rightmost laid-out item.
     */
    private void updateReferenceVisibility() {
        if (mAdapter != null && mAdapter.hasReferenceLines()) {
            // The last child is the rightmost item. Its visible width is the part between its left
            // edge and the list's right edge: a list 1000 wide with the child at 940 passes 60.
            AbstractChartItemView itemView = (AbstractChartItemView) mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1);
            if (itemView != null) {
                float itemViewVisibleWidth = mRecyclerView.getWidth() - itemView.getLeft();
                float[] coords = itemView.getReferenceLineTops(itemViewVisibleWidth);
                if (coords != null) {
                    // Reads mReferenceViews by index, so it needs as many labels as
                    // getReferenceLineCount, which onChange creates; a top of zero or less hides
                    // that label.
                    for (int i = 0; i < mAdapter.getReferenceLineCount(); i++) {
                        View view = mReferenceViews.get(i);
                        if (coords[i] > 0) {
                            UIUtil.setRelativeLayoutMargin(view, 0, (int) coords[i], 0, 0);
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Without coordinates from the item, every reference label is hidden.
                    for (int i = 0; i < mAdapter.getReferenceLineCount(); i++) {
                        View view = mReferenceViews.get(i);
                        view.setVisibility(View.GONE);
                    }
                }
            } else {
                // With no child laid out there is nothing to measure against, so every reference
                // label is hidden.
                for (int i = 0; i < mAdapter.getReferenceLineCount(); i++) {
                    View view = mReferenceViews.get(i);
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Takes the adapter's text for the position returned by the layout manager; an empty string
     * keeps the previous text instead of blanking it.
     */
    private void updateFirstVisibleItemInfo() {
        if (mAdapter != null) {
            int position = mLayoutManager.t();
            String info = mAdapter.getItemInfo(position);
            if (!TextUtils.isEmpty(info)) {
                mFirstVisibileItemInfoView.setText(info);
            }
        }
    }

    /**
     * Removes everything onChange adds, so a rebuild never duplicates legend entries, axis labels
     * or reference labels.
     */
    private void clearViews() {
        mLegendLayout.removeAllViews();
        mYAxisLayout.removeAllViews();
        mYAxisRightLayout.removeAllViews();

        if (mReferenceViews != null && mReferenceViews.size() > 0) {
            for (View view : mReferenceViews) {
                removeView(view);
            }

            mReferenceViews.clear();
        }
    }

    public void setAdapter(final ChartAdapter adapter) {
        // Passing the adapter that is already set does nothing, so the view is rebuilt only when
        // the adapter really changes.
        if (mAdapter != adapter) {
            if (mAdapter != null) {
                // Stops the old adapter from triggering rebuilds of this view after it is
                // replaced.
                mAdapter.unregisterObserver(mAdapterListener);
            }
            // A new adapter gets one fresh initial alignment in its next onChange run.
            mIsInitialAlignPending = true;
            mAdapter = adapter;
            mBackground.setAdapter(mAdapter);
            if (mAdapter != null) {
                // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so
                // the helper is attached only while none is. It stays attached for later adapters
                // that are not selectable, which is why findSnapView checks isSelectable again.
                if (mAdapter.isSelectable() && mRecyclerView.getOnFlingListener() == null) {
                    (new LinearSnapHelper() {
                        @Override
                        public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                            View view = super.findSnapView(layoutManager);
                            if (view != null && mAdapter != null && mAdapter.isSelectable()) {
                                int position = layoutManager.e(view);
                                // The selection changes only when the snapped item is not already
                                // selected and scrolling is idle, so a fling selects once, where
                                // it settles, and not on every frame.
                                if (!mAdapter.isSelected(position) && mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                    LogUtil.i(TAG, "findSnapView newPosition[" + position + "]");
                                    mAdapter.setSelectedPosition(position);
                                    updateValueView();
                                    if (mListener != null) {
                                        mListener.onPositionSelected(position);
                                    }
                                    // Rebinds all items so that each one redraws with the new
                                    // selection.
                                    mItemAdapter.notifyDataSetChanged();
                                }
                            }
                            return view;
                        }
                    }).attachToRecyclerView(mRecyclerView);
                }
                // The axis color reaches both the background and the items through the shared
                // mAxisPaint.
                mAxisPaint.setColor(mAdapter.getAxisLineColor());
                mAdapter.registerObserver(mAdapterListener);
                // Registering first lets the listener handle this notification, which builds the
                // legend, the axes and the list for the new adapter.
                mAdapter.notifyChanged();
            }
        }
    }

    /**
     * Picks the item view class from the adapter's chart type; all three classes receive the same
     * shared paints.
     */
    private AbstractChartItemView createItemView(Context context) {
        AbstractChartItemView itemView = null;
        if (ChartType.histogram == mAdapter.getChartType()) {
            itemView = new HistogramChartItemView(mContext, mAxisPaint, mTextPaint, mBarPaint, mHighlightPaint, mLabelPaint);
        } else if (ChartType.linear == mAdapter.getChartType()) {
            itemView = new LinearChartItemView(mContext, mAxisPaint, mTextPaint, mBarPaint, mHighlightPaint, mLabelPaint);
        } else if (ChartType.law == mAdapter.getChartType()) {
            itemView = new LawChartItemView(mContext, mAxisPaint, mTextPaint, mBarPaint, mHighlightPaint, mLabelPaint);
        }

        // mContext must be a BaseActivity, or the cast in the next step throws. That step adds a
        // weak reference to the item to the activity's skin list, so skin changes reach the item
        // without keeping it alive.
        itemView.setAdapter(mAdapter);
        ((BaseActivity) mContext).getSkinDelegate().getSkinViews().add(new WeakReference(itemView));
        return itemView;
    }

    public void setChartViewListener(ChartViewListener listener) {
        mListener = listener;
    }

    @Override
    public void applySkin(boolean isNight) {
        super.applySkin(isNight);
        // The rebuild and the background redraw are posted so they run after this skin pass; the
        // rebuild re-reads colors from the adapter into the labels and paints.
        post(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null) {
                    mAdapter.notifyChanged();
                }
                mBackground.invalidate();
            }
        });
    }

    /**
     * Receives the newly selected position after a snap settles on an item that was not selected.
     */
    public interface ChartViewListener {
        void onPositionSelected(int position);
    }

    /**
     * On every change notification this rebuilds each adapter-dependent part of the view: legend,
     * reference labels, label paint, titles, y-axis labels and the info line, and then the list.
     */
    private class AdapterChangeListener implements ChartAdapter.ChartObserver {

        @Override
        public void onChange() {
            LogUtil.i(TAG, "onChange mAdapter[" + mAdapter + "]");
            if (mAdapter != null) {
                // Clearing first stops repeated notifications from stacking copies of the views.
                clearViews();
                ArrayList<ChartLegendItem> items = mAdapter.getLegendItems();
                int count = Util.getCount(items);
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        ChartLegendItem legendItem = items.get(i);
                        // The legend item is inflated with the legend layout as parent but not
                        // attached, so its layout params suit that LinearLayout before addView.
                        View legendView = LayoutInflater.from(mContext).inflate(R.layout.widget_chartview_legend_item, mLegendLayout, false);
                        ImageView iconView = (ImageView) legendView.findViewById(R.id.chartview_legend_item_icon);
                        TextView textView = (TextView) legendView.findViewById(R.id.chartview_legend_item_text);
                        iconView.setBackgroundResource(legendItem.getIconResId());
                        textView.setText(legendItem.getText());
                        mLegendLayout.addView(legendView);
                    }
                }

                // Reference labels start hidden and aligned to the right edge;
                // updateReferenceVisibility later sets each top margin and shows the label.
                if (mAdapter.hasReferenceLines()) {
                    for (int i = 0; i < mAdapter.getReferenceLineCount(); i++) {
                        BaseTextView view = new BaseTextView(mContext);
                        view.setText(mAdapter.getReferenceLineText(i));
                        view.setTextAppearance(R.style.chart_view_reference);
                        view.setTextSize(REFERENCE_TEXT_SIZE);
                        view.setVisibility(View.GONE);
                        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                        addView(view, lp);
                        mReferenceViews.add(view);
                        ((BaseActivity) mContext).getSkinDelegate().getSkinViews().add(new WeakReference(view));
                    }
                }

                // Every item draws labels with this one paint, so these settings cover the whole
                // list; the adapter decides between centered and right-aligned text.
                mLabelPaint.setTextSize(mAdapter.getLabelTextSize());
                mLabelPaint.setColor(mAdapter.getLabelTextColor());
                if (mAdapter.isLabelCentered()) {
                    mLabelPaint.setTextAlign(Paint.Align.CENTER);
                } else {
                    mLabelPaint.setTextAlign(Paint.Align.RIGHT);
                }

                // The title is shown only in preview mode.
                if (mAdapter.isPreview()) {
                    mTitleView.setVisibility(View.VISIBLE);
                    mTitleView.setText(mAdapter.getTitle());
                } else {
                    mTitleView.setVisibility(View.GONE);
                }

                if (mAdapter.isAxisEnabled()) {
                    ViewGroup yAxisLayout = null;
                    // The adapter decides whether the axis labels go in the right or the left
                    // column; the y-axis title below follows the same side.
                    if (mAdapter.isYAxisOnRight()) {
                        yAxisLayout = mYAxisRightLayout;
                    } else {
                        yAxisLayout = mYAxisLayout;
                    }
                    if (mAdapter.isValueVisible()) {
                        mValueView.setVisibility(View.VISIBLE);
                        mValueView.setTextColor(mAdapter.getValueTextColor());
                    } else {
                        mValueView.setVisibility(View.GONE);
                    }

                    if (mAdapter.isYAxisTitleVisible()) {
                        if (mAdapter.isYAxisOnRight()) {
                            mYAxisTitleView.setVisibility(View.GONE);
                            mYAxisRightTitleView.setVisibility(View.VISIBLE);
                            mYAxisRightTitleView.setTextColor(mAdapter.getValueTextColor());
                            mYAxisRightTitleView.setText(mAdapter.getYAxisTitle());
                        } else {
                            mYAxisTitleView.setVisibility(View.VISIBLE);
                            mYAxisRightTitleView.setVisibility(View.GONE);
                            mYAxisTitleView.setText(mAdapter.getYAxisTitle());
                        }
                    } else {
                        mYAxisTitleView.setVisibility(View.GONE);
                        mYAxisRightTitleView.setVisibility(View.GONE);
                    }

                    if (!mAdapter.isYAxisVisible()) {
                        yAxisLayout.setVisibility(View.GONE);
                    } else {
                        yAxisLayout.setVisibility(View.VISIBLE);
                        final int count2 = mAdapter.getYAxisLineCount();
                        // The step between labels spreads min..max over count2 labels: min 0, max
                        // 20 and 5 labels give a step of 5 and the labels 0, 5, 10, 15, 20.
                        final float diff = (mAdapter.getYAxisMax() - mAdapter.getYAxisMin()) / (count2 - 1);
                        LogUtil.i(TAG, "ChartObserver onChange count[" + count2 + "] diff[" + diff + "] min[" + mAdapter.getYAxisMin() + "] max[" + mAdapter.getYAxisMax() + "]");
                        // The label column is count2 rows tall and starts at the chart top, so
                        // each label row is centered on one line drawn by the background.
                        UIUtil.setRelativeLayoutParams(yAxisLayout,
                                (int) mAdapter.getYAxisWidth(),
                                (int) (count2 * mAdapter.getYAxisItemHeight()),
                                0, (int) mAdapter.getChartTop(), 0, 0);

                        final int textColor = mAdapter.getYAxisTextColor();
                        // Law charts list labels from min at the top down to max; other chart
                        // types list them from max at the top down to min.
                        if (ChartType.law == mAdapter.getChartType()) {
                            for (int i = 0; i < count2; i++) {
                                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.widget_chartview_y_item, yAxisLayout, false);
                                textView.setText(Util.getFloatValueExceptZero(Util.formatFloatStripTailingZeros(mAdapter.getYAxisMin() + i * diff, 1)));
                                textView.setTextColor(textColor);
                                if (mAdapter.isSelectable()) {
                                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                                    // A top padding of half a row, minus the text size, minus 5
                                    // pixels sets where the centered label sits in its row: a row
                                    // of 80 with text size 24 gives 11.
                                    textView.setPadding(0, (int) (mAdapter.getYAxisItemHeight() / 2 - textView.getTextSize() - 5), 0, 0);
                                }
                                yAxisLayout.addView(textView);
                            }
                        } else {
                            for (int i = count2 - 1; i >= 0; i--) {
                                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.widget_chartview_y_item, yAxisLayout, false);
                                textView.setText(Util.getFloatValueExceptZero(Util.formatFloatStripTailingZeros(mAdapter.getYAxisMin() + i * diff, 1)));
                                textView.setTextColor(textColor);
                                yAxisLayout.addView(textView);
                            }
                        }
                    }
                }

                    // These steps run whether or not the axis is enabled. The info line appears
                    // only in charts that are neither preview nor selectable, starting with item
                    // 0's text.
                    if (mAdapter.isPreview() || mAdapter.isSelectable()) {
                        mFirstVisibileItemInfoView.setVisibility(View.GONE);
                    } else {
                        mFirstVisibileItemInfoView.setVisibility(View.VISIBLE);
                        UIUtil.setRelativeLayoutParams(mFirstVisibileItemInfoView, LayoutParams.WRAP_CONTENT, (int) mAdapter.getItemInfoHeight());
                        mFirstVisibileItemInfoView.setText(mAdapter.getItemInfo(0));
                    }

                    // Rebinds all items for the new data before the posted alignment below runs.
                    mItemAdapter.notifyDataSetChanged();

                    // Posted so that it runs after the list has laid out the new items.
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The adapter may have been cleared before this runs.
                            if (mAdapter == null) {
                                return;
                            }
                            if (mIsInitialAlignPending) {
                                //移到最后一个有数据的位置
                                int targetPos = mAdapter.getItemCount() - 1;
                                // Example: the last index is 9 and data reaches only index 6, so
                                // the target is 6 when isScrollToLastData is true and 7 otherwise.
                                // If no item has data the target stays 9. A list of zero or one
                                // item skips scrolling but still ends the pending alignment.
                                if (targetPos > 0) {
                                    if (!mAdapter.getItem(targetPos).hasData()) {
                                        for (int i = mAdapter.getItemCount() - 2; i >= 0; i--) {
                                            if (mAdapter.getItem(i).hasData()) {
                                                if (mAdapter.isScrollToLastData()) {
                                                    targetPos = i;
                                                } else {
                                                    targetPos = i + 1;
                                                }
                                                break;
                                            }
                                        }
                                    }

                                    mRecyclerView.c(targetPos);
                                    // The refresh is posted after the move so the labels use the
                                    // new item positions.
                                    mRecyclerView.post(mRefreshRunnable);

                                    // Copied into a final local so that the inner Runnable can
                                    // capture it.
                                    final int position = targetPos;
                                    mRecyclerView.post(new Runnable() {

                                        @Override
                                        public void run() {
                                            // A further post redraws the background after the
                                            // steps queued before it.
                                            mBackground.invalidate();
                                            mRecyclerView.e(position);
                                        }
                                    });
                                }
                                // Cleared even when no scroll happened, so every later change
                                // takes the refresh path.
                                mIsInitialAlignPending = false;
                            } else {
                                // Later changes keep the current scroll and only refresh the
                                // selection text, the background and the labels.
                                updateValueView();
                                mBackground.invalidate();
                                mRecyclerView.post(mRefreshRunnable);
                            }

                        }
                    });
            }
        }
    }

    /**
     * Bridges the data adapter to the RecyclerView, with one list item per adapter item; each view
     * is created for the chart type that is current at creation.
     */
    public class ChartItemAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((ChartItemHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // With no adapter the list is empty, so no item view is created without one.
            return mAdapter != null ? mAdapter.getItemCount() : 0;
        }

        public ChartItemHolder createItemHolder(ViewGroup parent, int viewType) {
            AbstractChartItemView itemView = createItemView(mContext);
            return new ChartItemHolder(itemView);
        }

        public void bindItemHolder(ChartItemHolder holder, final int position) {
            // Only selectable charts get a click listener; it captures this bind's position and
            // replaces any listener from an earlier bind.
            if (mAdapter != null && mAdapter.isSelectable()) {
                holder.chartItemView.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        LogUtil.i(TAG, "onBindViewHolder onClick mRecyclerView[" + mRecyclerView + "] position[" + position + "]");
                        if (mRecyclerView != null) {
                            mRecyclerView.e(position);
                        }
                    }
                });
            }
            // A recycled view keeps its old position until it is set here, and invalidate makes it
            // redraw for the new one.
            holder.chartItemView.setPosition(position);
            holder.chartItemView.invalidate();
        }

        public class ChartItemHolder extends RecyclerView.ViewHolder {

            public AbstractChartItemView chartItemView;

            public ChartItemHolder(View itemView) {
                super(itemView);
                // The cast requires an AbstractChartItemView, which createItemHolder passes in
                // from createItemView.
                chartItemView = (AbstractChartItemView) itemView;
            }
        }

    }

    /**
     * Shared refresh posted from onMeasure and from the posted run in onChange; it does the same
     * work as the scroll listener.
     */
    Runnable mRefreshRunnable = new Runnable() {

        @Override
        public void run() {
            updateFirstVisibleItemInfo();
            updateReferenceVisibility();
        }
    };

    /**
     * Layout manager of the list; it lets selectable charts smooth-scroll the target item to the
     * center.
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
        public void smoothScrollToPosition(final RecyclerView recyclerView, RecyclerView.State state, final int position) {

            // Charts that are not selectable keep the default smooth scroll.
            if (mAdapter != null && mAdapter.isSelectable()) {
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
                // Returns the box center minus the view center. A box of 0..1000 and a view at
                // 800..886 give 500 - 843 = -343, the shift that centers the view; snapPreference
                // is not used.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        }
    }

    /**
     * Static so the layout inflater can create it by class name; ChartView hands it the adapter
     * and the axis paint.
     */
    public static class ChartViewBackground extends BaseView {

        private ChartAdapter mAdapter = null;
        private Paint mAxisLinePaint = null;

        public ChartViewBackground(Context context) {
            super(context);
        }

        public ChartViewBackground(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ChartViewBackground(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        public void setAdapter(ChartAdapter adpter) {
            mAdapter = adpter;
        }

        public void setAxisLinePaint(Paint paint) {
            mAxisLinePaint = paint;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (mAdapter != null && mAdapter.isAxisLineVisible()) {
                // Lines are drawn only when the adapter shows axis lines and the chart is either
                // selectable or asks for them on the background.
                if ((mAdapter.isSelectable() || mAdapter.isDrawAxisOnBackground() && !mAdapter.isSelectable())) {
                    drawAxisLines(canvas);
                }
            }
        }

        protected void drawAxisLines(Canvas canvas) {
            int count = mAdapter.getYAxisLineCount();
            float diff = mAdapter.getYAxisItemHeight() / 2;
            int halfWidth = (int) (mAdapter.getItemWidth() / 2);
            // The color is reset on every draw because the loop switches the shared paint to the
            // base-line color for the last line.
            mAxisLinePaint.setColor(mAdapter.getAxisLineColor());
            //画水平线
            int left = 0;
            int right = getWidth();
            // Clipped lines run from the center of the first column to 2 pixels short of the
            // center of the last one: item width 86 and 7 columns give 43 to 557.
            if (mAdapter.isAxisLineClipped()) {
                left = halfWidth;
                right = (int) (halfWidth + (mAdapter.getColumnCount() - 1) * mAdapter.getItemWidth() - 2);
            }
            for (int i = 0; i < count; i++) {
                // Line i lies in the middle of row i below the chart top, matching the rows of the
                // y-axis labels.
                float top = mAdapter.getChartTop() + diff + i * mAdapter.getYAxisItemHeight();
                if (i == count - 1) {
                    mAxisLinePaint.setColor(mAdapter.getBaseLineColor());
                }

                canvas.drawLine(left, top, right, top, mAxisLinePaint);
                // Selectable charts add a full-width line half a row lower between main lines, so
                // no extra line follows the last one; it uses the paint's current color.
                if (mAdapter.isSelectable() && i < count - 1) {
                    top = top + diff;
                    canvas.drawLine(0, top, getWidth(), top, mAxisLinePaint);
                }
            }
        }
    }
}
