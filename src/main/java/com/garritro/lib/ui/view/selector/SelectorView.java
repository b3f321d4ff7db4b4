/*
 * A wheel picker built on ListView that keeps one selected label in its middle row. The adapter
 * pads the labels with wheelSize/2 blank rows at each end, so the first and last labels can reach
 * the middle. When scrolling stops, a scroll listener snaps the rows into place. On every scroll
 * it also recomputes the middle row, notifies the listener and fades the neighbouring rows.
 * refresh measures the row height, sizes the view to wheelSize rows and installs a background that
 * paints the selected band and its lines. In cycle mode the adapter reports Integer.MAX_VALUE rows
 * and positions are shifted near the middle of that range.
 */
package com.garritro.lib.ui.view.selector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器
 */
public class SelectorView extends ListView {
    public static final String TAG = "SelectorView";

    /** 过度滚动模式 */
    private static final int OVER_SCROLL_MODE = android.view.View.OVER_SCROLL_NEVER;

    /*          Default Params            */
    private static final int DEFAULT_WHEEL_SIZE = 3;
    private static final int LINE_COLOR = Color.parseColor("#747474");
    private static final int BACKGROUND_COLOR = Color.parseColor("#3e4043");
    private static final int SELECTED_BACKGROUND_COLOR = Color.parseColor("#323335");


    /*          Configurable Params            */
    private List<String> labels;
    /**
     * Stays 0 until refresh measures it; the snapping and selection thresholds compare against
     * half of it.
     */
    private int itemHeight;
    private int itemLayoutId;
    private int labelViewId;
    private int labelColor = Color.GRAY;
    private int labelSelectColor = Color.WHITE;
    private boolean cycleEnabled;
    /**
     * A non-selected row's alpha is alphaGradual raised to its distance from the middle: with 0.7,
     * one row away gives 0.7 and two rows away give 0.49.
     */
    private float alphaGradual = 0.7f;
    private int lineColor = LINE_COLOR;
    private int strokeWidth = 2;
    private int selectedBackgroundColor = SELECTED_BACKGROUND_COLOR;
    private int backgroundColor = BACKGROUND_COLOR;
    /**
     * Kept odd and at least 3 by setWheelSize, so wheelSize/2 rows sit on each side of the middle
     * row.
     */
    private int wheelSize = DEFAULT_WHEEL_SIZE;


    private LabelAdapter adapter;
    /**
     * Created on the constructing thread; setSelection posts its work through it.
     */
    private Handler handler;
    /**
     * Adapter position of the middle row, padding included; 0 means not yet computed, which
     * getSelection treats as wheelSize/2.
     */
    private int selectedPosition;

    private OnWheelItemSelectedListener onWheelItemSelectedListener;

    public SelectorView(Context context) {
        super(context);
        init();
    }

    public SelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //Default Values
        handler = new Handler();
        itemLayoutId = R.layout.item_selectorview;
        labelViewId = R.id.tv_label_item_wheel;
        adapter = new LabelAdapter();

        //Disable Scroll Bar
        setVerticalScrollBarEnabled(false);
        setScrollingCacheEnabled(false);
        setCacheColorHint(Color.TRANSPARENT);
        setFadingEdgeLength(0);
        //Over Scroll Mode
        setOverScrollMode(OVER_SCROLL_MODE);

        //Set the Item Divider Height
        setDividerHeight(0);

        //Set the Adapter
        setAdapter(adapter);

        //Set On Scroll Listener
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //Detect Scroll State Idle
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    // The first child's Y is at or below 0 while it is partly scrolled off.
                    // Example with itemHeight 40: Y -10 is under half a row, so it scrolls by
                    // steps(-10) = -2, back toward that row. Y -30 scrolls by steps(40 - 30) =
                    // steps(10) = 2, toward the next row.
                    View firstChild = getChildAt(0);
                    if (firstChild != null) {
                        float firstChildY = ViewHelper.getY(firstChild);
                        if (firstChildY == 0) return;
                        if (Math.abs(firstChildY) < itemHeight / 2) {
                            smoothScrollBy(scrollDistanceToSteps(firstChildY), 50);
                        } else {
                            smoothScrollBy(scrollDistanceToSteps(itemHeight + firstChildY), 50);
                        }
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateSelection();
            }
        });
    }

    /**
     * Turns a snap gap into one step. Gaps up to 2 px are returned truncated (1.5 gives 1), gaps
     * under 12 px give ±2 (7 gives 2), and larger gaps give a sixth (30 gives 5). Each snap
     * therefore moves only part of the gap.
     */
    private int scrollDistanceToSteps(float scrollDistance) {
        int result;
        if (Math.abs(scrollDistance) <= 2) {
            result = (int) scrollDistance;
        } else if (Math.abs(scrollDistance) < 12) {
            result = scrollDistance > 0 ? 2 : -2;
        } else {
            result = (int) (scrollDistance / 6);
        }
        return result;
    }

    /**
     * The middle row is firstVisible + half, plus one more once the top row is over half scrolled
     * off. Example: wheelSize 5, itemHeight 40 and first visible 4 give 6 at Y -10 and 7 at Y -25.
     * The field is stored before the listener runs, so getSelection inside the callback already
     * sees the new row.
     */
    private void updateSelection() {
        int half = wheelSize / 2;
        int firstVisibleItem = getFirstVisiblePosition();
        if (getChildAt(0) == null) return;
        int selectedPosition;
        if (Math.abs(ViewHelper.getY(getChildAt(0))) <= itemHeight / 2) {
            selectedPosition = firstVisibleItem + half;
        } else {
            selectedPosition = firstVisibleItem + half + 1;
        }
        if (selectedPosition == this.selectedPosition) return;
        this.selectedPosition = selectedPosition;
        if (onWheelItemSelectedListener != null) {
            onWheelItemSelectedListener.onItemSelected(getSelection(),getSelectLabel());
        }
        updateItemStyles(firstVisibleItem, selectedPosition, half);
    }

    /**
     * Styles adapter positions from selected-half-1 up to selected+half, which is wheelSize+1
     * rows. Each position becomes a child index by subtracting firstVisibleItem, and positions
     * with no child are skipped.
     */
    private void updateItemStyles(int firstVisibleItem, int selectedPosition, int half) {
        for (int i = selectedPosition - half - 1; i < selectedPosition + half + 1; i++) {
            View view = getChildAt(i - firstVisibleItem);
            if (view == null) continue;
            TextView label = (TextView) view.findViewById(labelViewId);
            if (selectedPosition == i) {
                label.setTextColor(labelSelectColor);
                ViewHelper.setAlpha(view, 1f);
            } else {
                label.setTextColor(labelColor);
                int metricAlpha = Math.abs(i - selectedPosition);
                ViewHelper.setAlpha(view, (float) Math.pow(alphaGradual,metricAlpha));
            }
        }
    }

    /**
     * refresh writes to getLayoutParams(), so this requires the view to already have layout
     * params.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
        adapter.setItems(this.labels);
        adapter.notifyDataSetChanged();
        refresh();
    }

    /**
     * 设置WheelItemSelect事件监听
     * @param listener
     */
    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.onWheelItemSelectedListener = listener;
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * Enable Cycle Scroll
     * @param cycleEnabled
     */
    public void setCycleEnable(boolean cycleEnabled) {
        // Cycle mode changes both the row count and the position offset, so the current logical
        // selection is set again in the new position space.
        if (this.cycleEnabled != cycleEnabled) {
            this.cycleEnabled = cycleEnabled;
            adapter.notifyDataSetChanged();
            setSelection(getSelection());
        }
    }

    /**
     * {@inheritDoc}
     * @see #getSelection
     */
    @Override
    public void setSelection(final int position) {
        // The change is queued on the handler instead of being applied at once. The superclass
        // then gets the position shifted by toAdjustedPosition.
        handler.post(new Runnable() {
            @Override
            public void run() {
                SelectorView.super.setSelection(toAdjustedPosition(position));
            }
        });
    }

    /**
     * The added offset is a multiple of labels.size(), so the label index stays the same. Example:
     * 3 labels give (1073741823 / 3) * 3 = 1073741823, so position 1 becomes 1073741824. With that
     * row at the top, the middle row still maps to label 1.
     */
    private int toAdjustedPosition(int position) {
        if (labels == null || labels.size() == 0) {
            return 0;
        }
        if (cycleEnabled) {
            position += (Integer.MAX_VALUE / 2) / labels.size() * labels.size();
        }
        return position;
    }

    /**
     * Get the selected position from the wrapped list.<p>
     * For Example:<p>
     * There is 5 items(0,1,2,3,4) on the wheel, wheelSize = 3<p>
     * When scrolling to the first item, the selected position = 0;<p>
     * If there is a extra scroll distance that will cause the first item to
     * be the second item, the selected position = 1;<p>
     * @return selected position
     */
    public int getSelection() {
        //Initialize selectedPosition for compatibility
        if (selectedPosition == 0) selectedPosition = wheelSize / 2;
        // Removes the top padding, then wraps by the label count. With wheelSize 3, a middle row
        // of 1 gives 0. This requires labels to be non-null and non-empty.
        return (selectedPosition - (wheelSize / 2)) % labels.size();
    }

    /**
     * will be useful if you get a content data while the wheel position is selected by client<p>
     * @return selected label
     */
    public String getSelectLabel() {
        int i = getSelection();
        // A negative result, as with wheelSize 5 and a middle row of 1 (giving -1), is clamped to
        // 0. An index outside the list falls through to the empty string.
        if (i < 0) i = 0;
        try {
            return labels.get(i);
        } catch (Exception e) {}
        return "";
    }

    /**
     * Sets the wheel item view xml resource<p>
     * The label's text view id must be set correctly
     * @param resource layout resource
     * @param labelViewId The TextView id of the item
     */
    public void setItemLayout(int resource, int labelViewId) {
        this.itemLayoutId = resource;
        this.labelViewId = labelViewId;
        // A new adapter is built because rows are inflated from itemLayoutId, and setting a new
        // adapter discards rows recycled from the old layout. refresh then measures the new row
        // height.
        adapter = new LabelAdapter();
        adapter.setItems(labels);
        setAdapter(adapter);
        refresh();
    }

    /**
     * Sets label color
     * @param labelColor
     */
    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        // Restyles the rows on screen straight away, using the stored middle row.
        updateItemStyles(getFirstVisiblePosition(), selectedPosition, wheelSize / 2);
    }

    /**
     * Sets Label Selected Color
     * @param labelSelectColor
     */
    public void setLabelSelectColor(int labelSelectColor) {
        this.labelSelectColor = labelSelectColor;
        updateItemStyles(getFirstVisiblePosition(), selectedPosition, wheelSize / 2);
    }

    /**
     * Sets label alpha gradual<br>
     * selectedItem alpha:1
     * @param alphaGradual
     */
    public void setAlphaGradual(float alphaGradual) {
        this.alphaGradual = alphaGradual;
        updateItemStyles(getFirstVisiblePosition(), selectedPosition, wheelSize / 2);
    }

    /**
     * @param wheelSize must be 3,5,7,9...
     * @throws InvalidWheelSizeException if the size is smaller than 3 or even
     */
    public void setWheelSize(int wheelSize) throws InvalidWheelSizeException {
        // Example: 4 and 1 are rejected, while 5 is accepted.
        if (wheelSize < 3 || wheelSize % 2 != 1) {
            throw new InvalidWheelSizeException("Wheel Size Error , Must Be 3,5,7,9...");
        }
        this.wheelSize = wheelSize;
        refresh();
    }

    /**
     * @param backgroundColor
     * @param selectedBackgroundColor
     */
    public void setBackgroundColors(int backgroundColor,int selectedBackgroundColor) {
        this.backgroundColor = backgroundColor;
        this.selectedBackgroundColor = selectedBackgroundColor;
        refresh();
    }

    /**
     * Set the wheel line color and stroke width<p>
     * Note:The Line Is Invisible When The lineColor Alpha Is 0(like #00000000)
     * @param lineColor
     * @param strokeWidth
     */
    public void setLineColorAndStroke(int lineColor,int strokeWidth) {
        // Read only when the background drawable next draws.
        this.lineColor = lineColor;
        this.strokeWidth = strokeWidth;
    }

    private void refresh() {
        itemHeight = measureItemHeight();
        // Example: itemHeight 40 and wheelSize 3 give a height of 120 px.
        getLayoutParams().height = itemHeight * wheelSize;
        adapter.setItems(labels);
        adapter.notifyDataSetChanged();
        // Fields are read at draw time. With wheelSize 5 and itemHeight 40, the plain bands cover
        // 0–80 and 120–200, the selected band covers 80–120, and lines are drawn at 80 and 120.
        setBackgroundDrawable(new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                int width = getWidth();
                Paint paint = new Paint();
                paint.setColor(lineColor);
                paint.setStrokeWidth(strokeWidth);
                Paint selectedPaint = new Paint();
                selectedPaint.setColor(selectedBackgroundColor);
                Paint backGroudPaint = new Paint();
                backGroudPaint.setColor(backgroundColor);
                //draw the artboard
                canvas.drawRect(0, 0, width, itemHeight * (wheelSize / 2), backGroudPaint);
                canvas.drawRect(0, itemHeight * (wheelSize / 2 + 1), width, itemHeight * wheelSize, backGroudPaint);
                canvas.drawRect(0, itemHeight * (wheelSize / 2), width, itemHeight * (wheelSize / 2 + 1), selectedPaint);
                //draw the line
                canvas.drawLine(0, itemHeight * (wheelSize / 2), width, itemHeight * (wheelSize / 2), paint);
                canvas.drawLine(0, itemHeight * (wheelSize / 2 + 1), width, itemHeight * (wheelSize / 2 + 1), paint);
            }

            @Override
            public void setAlpha(int alpha) {}
            @Override
            public void setColorFilter(ColorFilter cf) {}
            @Override
            public int getOpacity() {
                return 0;
            }
        });
    }

    private int measureItemHeight() {
        View view = LayoutInflater.from(getContext()).inflate(itemLayoutId, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Unspecified measure specs give the row's natural wrap-content height, whatever the
        // view's width.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    public class InvalidWheelSizeException extends Exception {
        private static final long serialVersionUID = 1L;

        public InvalidWheelSizeException(String message) {
            super(message);
        }
    }

    public interface OnWheelItemSelectedListener {
        /**
         * Invoked when items selected
         * @param position
         * @param label
         */
        void onItemSelected(int position, String label);
    }

    public class LabelAdapter extends BaseAdapter {

        /**
         * The instance initializer creates the list before any setItems; the adapter keeps its own
         * copy of the labels.
         */
        private List<String> items;{
            items = new ArrayList<String>();
        }

        public void setItems(List<String> items) {
            this.items.clear();
            if (items != null) this.items.addAll(items);
        }

        @Override
        public boolean isEnabled(int position) {
            // Returning false for every position means no row can be clicked or selected.
            return false;
        }

        @Override
        public int getCount() {
            // Adds wheelSize-1 blank rows, half at each end. Example: 4 labels with wheelSize 5
            // give 8 rows: 0–1 blank, 2–5 labels, 6–7 blank.
            return cycleEnabled ? Integer.MAX_VALUE : items.size() + wheelSize - 1;
        }

        @Override
        public Object getItem(int position) {
            return "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) convertView = LayoutInflater.from(getContext()).inflate(itemLayoutId, null);
            TextView label = (TextView) convertView.findViewById(labelViewId);
            // INVISIBLE keeps the padding rows' space. In cycle mode only positions below
            // wheelSize/2 stay blank, and the modulo wraps every later position back onto the
            // labels.
            if (position >= wheelSize / 2 && !items.isEmpty() && (cycleEnabled || position < items.size() + wheelSize / 2)) {
                label.setText(items.get((position - wheelSize / 2) % items.size()));
                convertView.setVisibility(View.VISIBLE);
            } else {
                label.setText("");
                convertView.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }
    }
}
