/*
 * Shows a row of entrance tiles, each with an icon and a name, that open the item's skip target
 * when tapped. The layout is inflated in the constructor, the inner container is looked up in
 * onFinishInflate, and initChildView then rebuilds the tiles, sizing them from the screen width.
 * removeAllViews is overridden to clear only the tiles and hide the whole view.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sxiaoyuanzirc.GetHotSpot;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 发现-固定入口
 * 
 */
public class StationaryEntryView extends BaseLinearLayout {
    private static final String TAG = StationaryEntryView.class.getSimpleName();

    private LinearLayout mContainer;
    private Context mContext;
    /**
     * Set by initChildView just before initItem reads it for every tile.
     */
    private int mItemHeight;
    private int mItemWidth;
    /**
     * Read once at construction, so later rotation or resizing is not reflected.
     */
    private int mScreenWidth;
    private int mHorizontalMargin;

    /**
     * Only the XML constructor exists, so this view is meant to be inflated from a layout.
     */
    public StationaryEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        mContext = context;

        mItemHeight = ScreenUtil.dip2px(mContext, 120);
        mScreenWidth = ScreenUtil.getScreenWidth(mContext);
        mHorizontalMargin = ScreenUtil.dip2px(mContext, 15);

        // Children go straight into this view; mContainer stays null until onFinishInflate runs.
        LayoutInflater.from(mContext).inflate(R.layout.stationary_entry_view, this);
    }

    /**
     * count comes from Util.getCount, and items are fetched by position through Util.getItem; a
     * null item adds no tile, so the row can be shorter than its computed width.
     */
    private void initItem(final List<GetHotSpot.EntranceItem> entrances, int count) {
        for (int i = 0; i < count; i++) {
            final GetHotSpot.EntranceItem item = Util.getItem(entrances, i);
            if (item != null) {
                final View itemView = LayoutInflater.from(mContext).inflate(R.layout.discovery_category_item, null);
                LogUtil.d(TAG, "mItemWidth[" + mItemWidth + "] mItemHeight[" + mItemHeight + "]");
                // Every tile gets the same fixed size: the computed width and 120 dp height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mItemWidth, mItemHeight);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                itemView.setLayoutParams(layoutParams);

                TextView name = (TextView) itemView.findViewById(R.id.name);
                name.setText(item.getName());
                ImageView image = (ImageView) itemView.findViewById(R.id.image);
                ImageUtil.displayImage(item.getIconUrl(), image);

                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        // Filters fast repeated taps on the same tile.
                        if (!ButtonClickUtil.isFastDoubleClick(itemView)) {
                            ComponentModelUtil.openSkip(mContext, item.getSkipModel());
                        }
                    }
                });

                mContainer.addView(itemView);
            }
        }
    }

    /**
     * Does nothing until onFinishInflate has found the container. Up to four items share the width
     * evenly. More than four are sized for 4.5 visible. Example: width 1080 and margin 45 give
     * 990/3 = 330 for three items, or 990/4.5 = 220 each and a 1410-wide row (padding included)
     * for six.
     */
    public void initChildView(final List<GetHotSpot.EntranceItem> entrances) {
    	try {
    		if(mContainer != null) {
                if (mContainer.getChildCount() > 0) {
                    // Clears the old tiles without requesting a layout; the new layout params set
                    // below trigger it.
                    mContainer.removeAllViewsInLayout();
                }

                int count = Util.getCount(entrances);
                if (count > 0) {
                    // The container height matches the 120 dp tile height.
                    FrameLayout.LayoutParams containerLayout = new FrameLayout.LayoutParams(mScreenWidth, mItemHeight);
                    if (count <= 4) {
                        mItemWidth = (mScreenWidth - mHorizontalMargin * 2) / count;
                        containerLayout.width = mScreenWidth;
                        containerLayout.gravity = Gravity.CENTER_HORIZONTAL;
                    } else {
                        mItemWidth = (int) ((float) (mScreenWidth - mHorizontalMargin * 2) / 4.5);
                        containerLayout.width = mItemWidth * count + mHorizontalMargin * 2;
                    }
                    LogUtil.d(TAG, "count[" + count + "] mItemWidth[" + mItemWidth + "] mItemHeight[" + containerLayout.height + "]");
                    mContainer.setLayoutParams(containerLayout);
                    // Padding equals the margin taken out of the width in the sizing step, so the
                    // tiles fill the inner width exactly.
                    mContainer.setPadding(mHorizontalMargin, 0, mHorizontalMargin, 0);

                    initItem(entrances, count);
                }
            }
    	} catch (Throwable e) {
    		// Any failure is printed and the row may be left partly built.
    		e.printStackTrace();
    	}
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mContainer = (LinearLayout) findViewById(R.id.stationary_entry_container);
    }

    @Override
    public void removeAllViews() {
        if (mContainer != null && mContainer.getChildCount() > 0) {
            mContainer.removeAllViews();
        }

        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
    }
}
