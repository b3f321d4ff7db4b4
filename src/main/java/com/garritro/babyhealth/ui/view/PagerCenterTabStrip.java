/*
 * Shows a ViewPager's page titles as a horizontal row of fixed-size tabs in a RecyclerView, padded
 * on both sides so the first and last tab can reach the middle of the strip. The inner adapter
 * takes its item count and titles from the PagerAdapter passed to setPagerAdapter, and sizes each
 * row from setItemSize. On each child layout the title colour is blended between two skin colours
 * by how far the child's centre lies from the strip's centre. Those colours come from resource ids
 * given to setColorIds and are resolved again whenever the skin is applied.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import android.graphics.Color;
import androidx.viewpager.widget.PagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.skin.SkinManager2;
import com.garritro.lib.util.UIUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nineoldandroids.view.ViewHelper;

/**
 *  关联ViewPager分页标签
 *  数据源需要设置PagerAdapter,调用方式如下:
 *  tabstrip.setPagerAdapter(view_pager.getAdapter());
 */
public class PagerCenterTabStrip extends HorizontalCenterRecyclerView {

    private static final String TAG = "PagerCenterTabStrip";

    /**
     * Rows mirror the PagerAdapter's pages; the adapter reads the outer fields pagerAdapter,
     * textSize, itemWidth and itemHeight at the moment it creates or binds a row.
     */
    class ItemAdapter extends RecyclerView.Adapter {

        class ItemHolder extends RecyclerView.ViewHolder {
            View itemLayout;
            TextView titleView;

            ItemHolder(View view) {
                super(view);

                itemLayout = view.findViewById(R.id.pager_center_tab_strip_item_layout);
                titleView = (TextView) view.findViewById(R.id.pager_center_tab_strip_item_text);

                // Size is copied from the outer fields when the holder is built, so holders
                // created before setItemSize keep the earlier width and height.
                UIUtil.setLinearLayoutParams(itemLayout, itemWidth, itemHeight);
            }
        }

        public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so layout params from the item's root are dropped and
            // the holder sets width and height itself.
            View view = View.inflate(parent.getContext(), R.layout.pager_center_tab_strip_item, null);
            ItemHolder holder = new ItemHolder(view);
            return holder;
        }

        public void bindItem(ItemHolder holder, final int position) {
            // With no PagerAdapter the title is left unset; getItemCount returns zero in that case
            // anyway.
            if (pagerAdapter != null) {
                // TextView.setTextSize(float) treats the value as scaled pixels; textSize stays 0
                // until setTextSize is called.
                holder.titleView.setTextSize(textSize);
                holder.titleView.setText(pagerAdapter.getPageTitle(position));
            }

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The position captured at bind time is scrolled into view in the strip; the
                    // ViewPager itself is not changed here.
                    smoothScrollToPosition(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return pagerAdapter==null ? 0 : pagerAdapter.getCount();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            bindItem((ItemHolder) holder, pos);
        }
    }

    private ItemAdapter itemAdapter = null;

    private PagerAdapter pagerAdapter = null;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private int normalColor = 0;
    private int selectedColor = 0;
    private int normalColorRes = 0;
    private int selectedColorRes = 0;
    private float textSize = 0;

    public PagerCenterTabStrip(Context context) {
        this(context, null);
    }

    public PagerCenterTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerCenterTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sizes are in pixels; padding is recomputed at once so a single item fits exactly in the
     * centre.
     */
    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
        updatePadding();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding depends on the measured width, which is only known after super.onMeasure.
        updatePadding();
    }

    /**
     * 更新左右padding
     */
    private void updatePadding() {
        int measuredWidth = getMeasuredWidth();
        // Before the first measure the width is 0 and the padding is left unchanged.
        if (measuredWidth > 0) {
            // Half the free space per side, rounded up: width 1080 and item 200 give (880+1)/2 =
            // 440, so an end item spans 440..640 with its centre at 540. An item wider than the
            // strip makes the padding negative.
            int padding = (measuredWidth - itemWidth + 1) / 2;
            setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * 设置文字大小
     */
    public void setTextSize(int size) {
        textSize = size;
        if (itemAdapter != null) {
            // Rebinding every row reapplies the new size to titles already on screen.
            itemAdapter.notifyDataSetChanged();
        }
    }

    public void setColorIds(int normalColorRes, int selectedColorRes) {
        this.normalColorRes = normalColorRes;
        this.selectedColorRes = selectedColorRes;
        // Resolves the two ids into colours right away instead of waiting for the next skin
        // change.
        applySkin(false);
    }

    @Override
    public void applySkin(boolean isNight) {
        super.applySkin(isNight);

        // Both ids are looked up through the skin manager on every skin change, so the colours
        // follow the current skin.
        normalColor = SkinManager2.getInstance().getColor(normalColorRes);
        selectedColor = SkinManager2.getInstance().getColor(selectedColorRes);

        forEachChild();
    }

    /**
     * 根据offset计算变换的颜色值
     */
    public int interpolateColor (float offset) {
        int rf = Color.red(normalColor);
        int bf = Color.blue(normalColor);
        int gf = Color.green(normalColor);
        int rt = Color.red(selectedColor);
        int bt = Color.blue(selectedColor);
        int gt = Color.green(selectedColor);

        // Linear blend per channel with rounding and alpha forced to 255: offset 0 gives
        // normalColor, offset 1 gives selectedColor; with red going from 0 to 200 at offset 0.25,
        // red is (int)(0 + 50 + 0.5) = 50.
        return Color.argb(255, (int) (rf + ((rt - rf) * offset + 0.5)), (int) (gf + ((gt - gf) * offset + 0.5)), (int) (bf + ((bt - bf) * offset + 0.5)));
    }

    @Override
    protected void onChildLayout (int pos, View child) {
        if (child != null) {
            float center = getMeasuredWidth() / 2f;
            float x = ViewHelper.getX(child);
            float child_width = child.getMeasuredWidth();

            float delta = Math.abs(center - (x + child_width / 2f));
            // Clamped to one item width so the offset stays within 0..1.
            delta = delta > child_width ? child_width  : delta;

            // Example: strip 1080 wide (centre 540), a child 200 wide at x 440 has centre 540,
            // delta 0, offset 0 and gets normalColor; at x 640 its centre is 740, delta 200,
            // offset 1 and it gets selectedColor.
            float offset = delta / child_width;

            // The cast assumes the attached adapter is ItemAdapter.
            ItemAdapter.ItemHolder holder = (ItemAdapter.ItemHolder) getChildViewHolder(child);
            if (holder != null) {
                int color = interpolateColor(offset);
                holder.titleView.setTextColor(color);
            }
        }
    }

    /**
     * 设置PagerAdapter
     */
    public void setPagerAdapter(PagerAdapter view_pager_adapter) {
        pagerAdapter = view_pager_adapter;
        // A fresh ItemAdapter is attached on each call, so rows are rebuilt from the new
        // PagerAdapter; passing null yields an empty strip.
        itemAdapter = new ItemAdapter();
        setAdapter(itemAdapter);
    }
}
