/*
 * Lazily inflated row that shows recommended users in a single grid and hides itself when there
 * are none. Setters store the column count, keyword and display flags. showUsers reads them when
 * it builds a fresh AttentionAdapter, so setters called later take effect only on the next
 * showUsers. The click listener set in initChildView opens the more-users search for the cell at
 * index mNumColumns - 1 and a user's profile page for every other cell, skipping fast repeat taps
 * and taps while Util.needLogin reports true.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.GraphRecommendUsers;
import com.garritro.babyhealth.biz.mine.widget.AttentionAdapter;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class SearchTopRecommendView extends BaseLazyLinearlayout {

    private GridView mGridView;

    private List<GraphRecommendUsers> mRelatedList;

    /**
     * Used for the grid's column count, the adapter's more index and the click position that opens
     * the more-users search.
     */
    private int mNumColumns = 5;

    private boolean mShowLastCover = false;

    private AttentionAdapter mRelatedAdapter;

    private boolean mShowFullName;

    private String mKeyword;

    private boolean mShowHtmlText = false;

    public SearchTopRecommendView(Context context) {
        super(context);
    }

    public SearchTopRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchTopRecommendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.layout_search_coup_top_user;
    }

    @Override
    public void initChildView(View rootView) {
        mGridView = (GridView) rootView.findViewById(R.id.grid);
        // This default listener is replaced if setOnItemClickListener is called after the grid
        // exists.
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            VdsAgent.lambdaOnItemClick(parent, view, position, id);
            if (!ButtonClickUtil.isFastDoubleClick(view) && !Util.needLogin(mContext)) {
                // mRelatedAdapter is assigned only in showUsers. That is the same call that gives
                // the grid its adapter, so a clicked cell has an adapter behind it.
                GraphRecommendUsers item = mRelatedAdapter.getItem(position);
                if (item != null) {
                    // 最后一格进入更多用户搜索
                    if (position == mNumColumns - 1) {
                        RouterUtil.openSearchMoreUsers(mKeyword);
                    } else {
                        RouterUtil.openPersonalDynamicWithTab(item.getMemberId(), item.getNickName(), 3000);
                    }
                }
            }
        });
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    /**
     * The new value reaches the grid and the adapter only on the next showUsers call.
     */
    public void setNumComumns(int columns) {
        mNumColumns = columns;
    }

    /**
     * Has no effect if initChildView has not yet created the grid.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        if (mGridView != null) {
            mGridView.setOnItemClickListener(onItemClickListener);
        }
    }

    public void setShowFullName(boolean showFullName) {
        mShowFullName = showFullName;
    }

    public void setShowHtmlText(boolean showHtmlText) {
        mShowHtmlText = showHtmlText;
    }

    public void setShowLastCover(boolean showLastCover) {
        mShowLastCover = showLastCover;

    }

    public void showUsers(List<GraphRecommendUsers> list) {
        // If the grid is not created yet, the list is not stored and the visibility is not
        // changed.
        if (mGridView != null) {
            mRelatedList = list;
            // A positive count makes the row visible and rebuilds the adapter. Otherwise the row
            // is set to GONE and the previous adapter stays on the grid.
            if (Util.getCount(mRelatedList) > 0) {
                setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(this, VISIBLE);
                mGridView.setNumColumns(mNumColumns);
                // A new adapter is built on every call, capturing the current values of
                // mShowLastCover, mShowHtmlText, mNumColumns and mShowFullName.
                mRelatedAdapter = new AttentionAdapter(mContext, mRelatedList);
                mRelatedAdapter.setMoreState(mShowLastCover, mShowHtmlText);
                mRelatedAdapter.setMoreIndex(mNumColumns);
                mRelatedAdapter.setDisableEllipsis(mShowFullName);
                mGridView.setAdapter(mRelatedAdapter);
            } else {
                setVisibility(GONE);
                VdsAgent.onSetViewVisibility(this, GONE);
            }
        }
    }
}
