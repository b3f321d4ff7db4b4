/*
 * Lays out recommended goods as a grid with one column when there are fewer than three goods, and
 * otherwise three columns 15dp apart. initGoodsView picks the column count and builds a new
 * RecommendGoodsAdapter. For three columns it also passes the adapter the usable width so cells
 * can size square icons. getGoods returns the adapter's list, or null before the first successful
 * init.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.api.goods.RecommendGoodsRequest;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class RecommendGoodsLayout extends CompleteGridView {

    private RecommendGoodsAdapter mGoodsAdapter;

    public RecommendGoodsLayout(Context context) {
        this(context, null);
    }

    public RecommendGoodsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendGoodsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public List<RecommendGoodsRequest.RecommendGoods> getGoods(){
        return mGoodsAdapter != null ? mGoodsAdapter.getGoodsList() : null;
    }

    public void initGoodsView(List<RecommendGoodsRequest.RecommendGoods> goodsList) {
        // A null list leaves the current adapter and columns unchanged.
        if (goodsList != null) {
            int column = Util.getCount(goodsList) >= 3 ? 3 : 1;
            setNumColumns(column);
            setAdapter(mGoodsAdapter = new RecommendGoodsAdapter(getContext(), goodsList, column));
            if (column == 3) {
                int horizontalSpacing = Util.dpToPixel(getContext(), 15);
                setHorizontalSpacing(horizontalSpacing);
                // The params must already be set, for example by a parent layout. Otherwise the
                // adapter keeps a width and spacing of 0.
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if (layoutParams != null) {
                    // Usable width is the screen width minus padding and, for Relative or Linear
                    // params, minus side margins. For example, a 1080 px screen with 30 px padding
                    // on each side and no margins gives 1020. Margins of other param types are not
                    // subtracted.
                    int width = ScreenUtil.getScreenWidth(getContext()) - getPaddingLeft() - getPaddingRight();
                    if(layoutParams instanceof RelativeLayout.LayoutParams){
                        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams)layoutParams;
                        width -= (relativeLayoutParams.leftMargin + relativeLayoutParams.rightMargin);
                    }else if(layoutParams instanceof LinearLayout.LayoutParams){
                        LinearLayout.LayoutParams leanerLayoutParams = (LinearLayout.LayoutParams)layoutParams;
                        width -= (leanerLayoutParams.leftMargin + leanerLayoutParams.rightMargin);
                    }
                    // The adapter reads these values when it inflates a cell, so only cells
                    // created after this call get the computed size.
                    mGoodsAdapter.setItemSize(width, horizontalSpacing);
                }
            }
        }
    }
}
