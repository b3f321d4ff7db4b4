/*
 * Shows a closable tool card whose body is a four-column grid of items, each opening its own jump
 * target when tapped. The parent card view supplies the title, tip and close controls, and
 * initChildView lets it build them before appending the grid. setData fills the parent's parts and
 * hands the item list to the grid. The click listener reads that same list, the content text and
 * the card data, all kept in fields that setData assigns.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyListData;
import com.garritro.lib.ui.dys.model.base.DyTextData;
import com.garritro.lib.ui.dys.model.group.DyCardCloseToolData;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DyCardRecordToolView extends DyCardCloseToolView {

    /** 列表数据对象 */
    private DyListData mItemList;
    private DyCompleteGridView mGridView;
    private DyTextData mContentData;
    private DyCardCloseToolData mDyCardCloseToolData;

    public DyCardRecordToolView(Context context) {
        super(context);
    }

    /**
     * Creates the grid, stores it in mGridView and returns it, with 20dp side margins, 15dp top
     * and bottom margins and rows 8dp apart.
     */
    private DyCompleteGridView getContentView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(Util.dpToPixel(mContext, 20), Util.dpToPixel(mContext, 15), Util.dpToPixel(mContext, 20), Util.dpToPixel(mContext, 15));
        mGridView = new DyCompleteGridView(mContext);
        mGridView.setLayoutParams(layoutParams);
        mGridView.setSelector(R.color.transparent);
        mGridView.setVerticalSpacing(Util.dpToPixel(mContext, 8));
        mGridView.setNumColumns(4);
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            VdsAgent.lambdaOnItemClick(parent, view, position, id);
            // Fast repeat taps, a missing list and an empty list are all ignored before the data
            // is indexed by position.
            if (!ButtonClickUtil.isFastDoubleClick(view) && mItemList != null && Util.getCount(mItemList.getData()) > 0) {
                DyBaseData dyItemData = mItemList.getData().get(position);
                SkipModel skipModel = (dyItemData == null) ? null : dyItemData.getSkipModel();
                if (skipModel != null) {
                    ComponentModelUtil.openSkip(mContext, skipModel);
                    // The content text is written into the item as its extra before the statistics
                    // call below, so the sent record carries it; the jump opened above runs before
                    // this and does not see it.
                    if (mContentData != null && !TextUtils.isEmpty(mContentData.getText())) {
                        dyItemData.setExtra(mContentData.getText());
                    }
                    if (mDyCardCloseToolData != null) {
                        DyHelper.sendPositionStatistics(mContext, 0, mDyCardCloseToolData.getTrace(), dyItemData);
                    }
                }
            }
        });
        return mGridView;
    }

    @Override
    public void initChildView(View view) {
        super.initChildView(view);
        // Runs after super so the parent's views exist, then adds the grid as the card's content
        // area.
        addContentView(getContentView());
    }

    @Override
    public void setData(DyBaseData dyBaseData) {
        // Null hides the card; data of any other type leaves the view as it was.
        if (dyBaseData == null) {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        } else if (dyBaseData instanceof DyCardCloseToolData) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            mDyCardCloseToolData = (DyCardCloseToolData) dyBaseData;
            setTitleView(mDyCardCloseToolData.getTitle());
            mContentData = mDyCardCloseToolData.getContent();
            setTipView(mContentData);
            setCloseType(mDyCardCloseToolData.isCloseAble(), mDyCardCloseToolData.getType());
            // mGridView exists only after initChildView has run; before that the item list is not
            // stored either, so clicks find no list.
            if (mGridView != null) {
                mItemList = mDyCardCloseToolData.getList();
                mGridView.setRecordToolData(mItemList);
            }
        }
    }

    public DyCardRecordToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCardRecordToolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
