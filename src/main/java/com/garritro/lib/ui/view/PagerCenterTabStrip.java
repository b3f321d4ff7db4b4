/*
 * Shows the page titles of a PagerAdapter as a horizontally scrolling row of fixed-size tabs, and
 * colors each tab's text by how far its center is from the strip's center. setPagerAdapter wraps
 * the pager adapter in a new inner RecyclerView adapter. setTabSize sets the tab size used both
 * for new item layouts and for the side padding. setTabTextColorId resolves the two text colors
 * through the skin resources, and the updateChild override blends them per child. Call setTabSize
 * before items are created, because each holder reads the size only once, when it is built.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.garritro.lib.R;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nineoldandroids.view.ViewHelper;

/**
 * 类说明：自定义滑动选项卡
 */

public class PagerCenterTabStrip extends HorizontalCenterRecyclerView {

    private static final String TAG = PagerCenterTabStrip.class.getSimpleName();

    private PagerCenterTabStripAdapter mStripAdapter = null;
    private PagerAdapter mPagerAdapter = null;

    private int mItemWidth = 0;
    private int mItemHeight = 0;

    /**
     * Resolved colors used by getColor; they stay 0 until applySkin runs with the ids set by
     * setTabTextColorId.
     */
    private int mCenterColor = 0;
    private int mNormalColor = 0;
    private int mCenterColorId = 0;
    private int mNormalColorId = 0;

    /**
     * Passed to TextView.setTextSize(float), so the value is read as sp.
     */
    private float mTextSize = 0;

    public PagerCenterTabStrip(Context context) {
        this(context, null);
    }

    public PagerCenterTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerCenterTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pads both sides by half the spare width so the first and last tab can reach the middle. For
     * example, width 1080 and tab 200 give (1080-200+1)/2 = 440 per side. The +1 rounds an odd
     * difference up. This is skipped until the view has been measured, since the width is 0 before
     * that.
     */
    private void resetPadding() {
        int screenWidth = getMeasuredWidth();
        if(screenWidth > 0) {
            int padding = (screenWidth - mItemWidth + 1) / 2;
            setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * Resolves both color ids through the current skin on every skin change, then refreshes the
     * children so the visible tabs pick up the new colors at once.
     */
    @Override
    public void applySkin(boolean firstLoad) {
        super.applySkin(firstLoad);
        mCenterColor = SkinCompatResources.getInstance().getColor(mCenterColorId);
        mNormalColor = SkinCompatResources.getInstance().getColor(mNormalColorId);
        // 更新字体颜色
        updateChildren();
    }


    class PagerCenterTabStripAdapter extends RecyclerView.Adapter<PagerCenterTabStripAdapter.ItemViewHolder> {

        @Override
        public PagerCenterTabStripAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the tab's size comes from the explicit params set in the
            // holder.
            View view = View.inflate(parent.getContext(), R.layout.pager_center_tab_strip_item, null);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PagerCenterTabStripAdapter.ItemViewHolder holder, final int position) {
            if(mPagerAdapter != null) {
                holder.itemText.setTextSize(mTextSize);
                holder.itemText.setText(mPagerAdapter.getPageTitle(position));
            }

            // The bound position is captured. A tap reports the click to both analytics hooks,
            // then smooth scrolls the strip to that tab.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);

                    StatisticsUtil.onClick(view);
                    smoothScrollToPosition(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is 0 while no pager adapter is set, so onBindViewHolder never runs without
            // one.
            return mPagerAdapter == null ? 0 :mPagerAdapter.getCount();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            View itemLayout;
            TextView itemText;

            ItemViewHolder(View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.pager_center_tab_strip_item_layout);
                itemText = itemView.findViewById(R.id.pager_center_tab_strip_item_text);
                // The size is fixed when the holder is created; a later setTabSize does not resize
                // holders that already exist.
                UIUtil.setLinearLayoutParams(itemLayout, mItemWidth, mItemHeight);
            }

        }

    }

    /**
     * Builds a fresh inner adapter on each call. Titles and count are read from the pager adapter
     * only when items bind, so changes to it need another call here or a rebind.
     */
    public void setPagerAdapter(PagerAdapter adapter) {
        mPagerAdapter = adapter;
        mStripAdapter = new PagerCenterTabStripAdapter();
        setAdapter(mStripAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width can change on any measure, so the padding is recomputed after every pass.
        resetPadding();
    }

    public void setTabSize(int itemWidth, int itemHeight) {
        mItemWidth = itemWidth;
        mItemHeight = itemHeight;
        resetPadding();
    }

    public void setTabTextColorId(int centerColorId, int normalColorId) {
        mCenterColorId = centerColorId;
        mNormalColorId = normalColorId;
        applySkin(false);
    }

    /**
     * Blends each channel linearly from the center color at ratio 0 to the normal color at ratio
     * 1, adding 0.5 to round, and alpha is always 255. For example, center red 255, normal red 0
     * and ratio 0.5 give 255 + (-127.5 + 0.5) = 128.
     */
    public int getColor(float ratio) {
        int centerRed = Color.red(mCenterColor);
        int centerBlue = Color.blue(mCenterColor);
        int centerGreen = Color.green(mCenterColor);
        int normalRed = Color.red(mNormalColor);
        int normalBlue = Color.blue(mNormalColor);
        int newRed = (int) (centerRed + ((normalRed - centerRed) * ratio + 0.5));
        int newGreen = (int) (centerGreen + ((Color.green(mNormalColor) - centerGreen) * ratio + 0.5));
        int newBlue = (int) (centerBlue + ((normalBlue - centerBlue) * ratio + 0.5));
        return Color.argb(255, newRed, newGreen, newBlue);
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
        if(mStripAdapter != null) {
            // Rebinds every item so the new size reaches tabs that already exist.
            mStripAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void updateChild(int position, View child) {
        if (child != null) {
            // The distance from the strip center is clamped to one tab width, so the ratio runs
            // from 0 to 1. With width 1080 (center 540) and tab width 200, a tab at x 440 has its
            // center at 540 and gets the center color. At x 540 its center is 640, so the ratio is
            // 0.5. At x 640 or beyond the ratio is 1 and it gets the normal color.
            float screenCenterX = getMeasuredWidth() / 2.0f;
            float child_center_x = ViewHelper.getX(child)
                    + child.getMeasuredWidth() / 2.0f;
            float max_distance = child.getMeasuredWidth();
            float distance = Math.abs(screenCenterX - child_center_x);
            distance = distance > max_distance ? max_distance : distance;
            float ratio = distance / max_distance;
            PagerCenterTabStripAdapter.ItemViewHolder holder = (PagerCenterTabStripAdapter.ItemViewHolder) findContainingViewHolder(child);
            // Only children whose holder findContainingViewHolder finds are recolored.
            if(holder != null) {
                int color = getColor(ratio);
                holder.itemText.setTextColor(color);
            }

        }
    }
}
