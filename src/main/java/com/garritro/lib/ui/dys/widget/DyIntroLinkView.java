/*
 * Text-link feed item: a title with a hot marker, width-limited to the screen, above a divider
 * line. Binding goes through setData(boolean, DyBaseData) and reports an exposure. A click reports
 * the click, opens the skip model with a fixed source label, and sends position statistics. The
 * position sent is the parsed page size plus the position that setStatisticsData stored.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyIntroLinkData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DyIntroLinkView extends BaseLazyLinearlayout implements DyItemViewBase {
    private DyIntroLinkData mDyIntroLinkData;
    private View mLinkBottomLine;
    private DyImageView mDyLinkIcon;
    private DyTextEndEndTagView mDyLinkTitleView;
    private int mIndex;
    private int mPageSize;
    private DyBaseData.PointData mDyStatisticsData;
    /**
     * Recomputed on every bind from the current screen width.
     */
    private int mTitleMaxWidth ;

    @Override
    public int getRootViewIds() {
        return R.layout.dy_link_view;
    }

    @Override
    public void initChildView(View view) {
        mDyLinkIcon = (DyImageView)view.findViewById(R.id.dy_link_icon);
        mDyLinkTitleView = (DyTextEndEndTagView)view.findViewById(R.id.dy_link_title_view);
        mLinkBottomLine = view.findViewById(R.id.link_bottom_line);

        setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            // Clicks do nothing until setData has stored DyIntroLinkData with a skip model.
            if (null != mDyIntroLinkData && null != mDyIntroLinkData.getSkipModel()) {
                DyItemClickUtil.reportClick(mContext, mDyIntroLinkData.getId(), mDyLinkTitleView);
                ComponentModelUtil.openSkipWithFrom(getContext(), mDyIntroLinkData.getSkipModel(), "首页feed");
                // The position sent is offset by page size. For example, page size "20" and
                // position 3 send 23. Both stay 0 if setStatisticsData was never called.
                DyHelper.sendPositionStatistics(mContext, mPageSize + mIndex, mDyStatisticsData, mDyIntroLinkData);
            }
        }));
    }

    @Override
    public void setData(boolean hideBottomLine, DyBaseData data) {
        if (null == data) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else if (data instanceof DyIntroLinkData) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);

            mDyIntroLinkData = (DyIntroLinkData) data;
            // Screen width minus 129dp. For example, a 1080px screen at density 3 loses 387px,
            // leaving 693px for the title.
            mTitleMaxWidth = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 129);
            // Passes the hot value, the width limit and the dy_hot_bg drawable along with the
            // title text.
            mDyLinkTitleView.setData(mDyIntroLinkData.getHot(), true, 2, mTitleMaxWidth, R.drawable.dy_hot_bg, mDyIntroLinkData.getTitle(), null);
            mDyLinkTitleView.setTag(R.style.text_color_c5);
            // Unlike the large-image item, the divider is only updated when the data is
            // DyIntroLinkData.
            mLinkBottomLine.setVisibility(hideBottomLine ? View.INVISIBLE : View.VISIBLE);
            DyItemClickUtil.reportExposure(mContext, mDyIntroLinkData.getId(), mDyLinkTitleView);
        }
    }

    // data is bound through setData(boolean, DyBaseData)
    @Override
    public void setData(DyBaseData data) {}

    @Override
    public void setStatisticsData(int position, int index, String pageSize, DyBaseData.PointData pointData, DyBaseData data) {
        this.mIndex = position;
        // The page size arrives as a string and is parsed here, once per call, rather than at
        // click time.
        this.mPageSize = Util.parseInt(pageSize);
        this.mDyStatisticsData = pointData;
    }

    public DyIntroLinkView(Context context) {
        super(context);
    }

    public DyIntroLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyIntroLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
