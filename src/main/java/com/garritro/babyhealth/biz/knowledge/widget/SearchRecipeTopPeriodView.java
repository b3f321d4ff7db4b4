/*
 * Row of up to ten period tabs that highlights the tapped tab and reports its index to a listener.
 * initChildView finds each tab by id, tags it with its index and wires a click that recolors every
 * tab through resetState before calling the listener. Ids not found in the layout are skipped.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class SearchRecipeTopPeriodView extends BaseLazyLinearlayout {

    private List<TextView> mPeriodViews;
    private OnItemClickListener mOnItemClickListener;

    public SearchRecipeTopPeriodView(Context context) {
        super(context);
    }

    @Override
    public void initChildView(View rootView) {
        mPeriodViews = new ArrayList<>();
        // The order of these ids sets each tab's position from 0 to 9.
        int mPeriodIds[] = {R.id.search_recipe_top_period1,R.id.search_recipe_top_period2,R.id.search_recipe_top_period3,
        R.id.search_recipe_top_period4,R.id.search_recipe_top_period5,R.id.search_recipe_top_period6,
        R.id.search_recipe_top_period7,R.id.search_recipe_top_period8,R.id.search_recipe_top_period9,
        R.id.search_recipe_top_period10
        };
        for (int i = 0; i < 10; i++) {
            TextView periodView = rootView.findViewById(mPeriodIds[i]);
            if (periodView != null) {
                periodView.setTag(i);
                periodView.setOnClickListener(v -> {
                    // A fast second tap is ignored, so the listener fires once.
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        int position = (int) periodView.getTag();
                        resetState(position);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position, periodView);
                        }
                    }
                });
                mPeriodViews.add(periodView);
            }
        }
    }

    /**
     * Colors the tab at this list index with c8 and all others with c4_9B; a position outside the
     * list leaves every tab unselected, and nothing happens without a context.
     */
    public void resetState(int position) {
        if (mContext != null) {
            for (int i = 0; i < Util.getCount(mPeriodViews); i++) {
                TextView textView = Util.getItem(mPeriodViews, i);
                if (textView != null) {
                    textView.setTextColor(mContext.getResources().getColor(position == i ? R.color.c8 : R.color.c4_9B));
                }
            }
        }
    }

    @Override
    public int getRootViewIds() {
        // The layout the base class inflates, which must hold the ten period ids.
        return R.layout.layout_search_recipe_top_period;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public SearchRecipeTopPeriodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchRecipeTopPeriodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
