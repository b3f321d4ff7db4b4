/*
 * Binds a DyIntroData item into a list row: a title with an optional leading icon, a content line,
 * a 64dp image, an optional tag under the image and an optional small header row.
 * setStatisticsData supplies the row index and statistics data. setData binds the content and
 * reports an exposure. A click reports itself, opens the item's skip model and sends position
 * statistics. updateTitleTextSize changes only what later setData calls apply.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.utils.TextUtils;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyIntroData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

/**
 * 小图样式条目
 */

public class DySmallPicItemView extends BaseLazyLinearlayout implements DyItemViewBase {
    private DyTextEndEndTagView mSmallTitleView;
    private DyRoundCornerImageView mSmallImageView;
    private DyTextView mImageBottomTagView;
    private DyCircleImageView mSmallHeaderImage;
    private DyTextView mSmallHeaderRightContent;
    private DyTextView mSmallExtView;
    protected View mSmallBottomLine;
    private LinearLayout mSmallBottomLayout;

    private int mImageWidth;
    private int mImageHeight;
    private int mTitleMaxWidth;
    /**
     * Title size in sp, applied on each setData; 17 unless updateTitleTextSize changed it.
     */
    private int mTitleSize = 17;

    /**
     * The index and statistics data come from setStatisticsData and are used only when the row is
     * clicked.
     */
    private int mIndex;

    private DyBaseData.PointData mDyStatisticsData;

    private DyBaseData mDyBaseData;

    public void updateTitleTextSize(int titleSize) {
        mTitleSize = titleSize;
    }

    public DySmallPicItemView(Context context) {
        super(context);
    }

    public DySmallPicItemView(Context context, AttributeSet set) {
        super(context, set);
    }

    public DySmallPicItemView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }


    @Override
    public int getRootViewIds() {
        return R.layout.dy_small_pic_item;
    }

    @Override
    public void initChildView(View view) {
        // Both sizes go to the image view in setData, so images are requested at a 64dp square.
        mImageWidth = Util.dpToPixel(mContext, 64);
        mImageHeight = Util.dpToPixel(mContext, 64);
        mSmallTitleView = (DyTextEndEndTagView) view.findViewById(R.id.small_title_view);
        mSmallImageView = (DyRoundCornerImageView) view.findViewById(R.id.small_image_view);
        mImageBottomTagView = (DyTextView) view.findViewById(R.id.image_bottom_tag_view);
        mSmallExtView = (DyTextView) view.findViewById(R.id.small_ext_view);
        mSmallBottomLayout = (LinearLayout) view.findViewById(R.id.small_bottom_layout);
        mSmallHeaderImage = (DyCircleImageView) view.findViewById(R.id.small_header_image);
        mSmallHeaderRightContent = (DyTextView) view.findViewById(R.id.small_header_right_content);
        mSmallBottomLine = view.findViewById(R.id.small_bottom_line);

        // Clicks pass through WithoutDoubleClickCheckListener; with no bound data or no skip
        // model, a click does nothing.
        setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (mDyBaseData != null && mDyBaseData.getSkipModel() != null) {
                DyItemClickUtil.reportClick(mContext, mDyBaseData.getId(), mSmallTitleView, mSmallExtView, mSmallImageView);
                ComponentModelUtil.openSkip(getContext(), mDyBaseData.getSkipModel());
                // The item's own trace is preferred; the statistics data from setStatisticsData is
                // the fallback.
                if (mDyBaseData.getTrace() != null) {
                    DyHelper.sendPositionStatistics(mContext, mIndex, mDyBaseData.getTrace(), mDyBaseData);
                } else {
                    DyHelper.sendPositionStatistics(mContext, mIndex, mDyStatisticsData, mDyBaseData);
                }
            }
        }));
    }

    @Override
    public void setData(DyBaseData data) {

    }

    @Override
    public void setData(boolean isLast, DyBaseData data) {
        // Stored even when null, so a cleared row ignores clicks.
        mDyBaseData = data;
        if (null == data) {
            setVisibility(GONE);
        } else {
            if (data instanceof DyIntroData) {
                setVisibility(VISIBLE);
                DyIntroData introData = (DyIntroData) data;
                mSmallTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleSize);
                // The icon path is taken only when the icon type exists and has non-empty text;
                // otherwise the title is set as plain text.
                if (introData.getIconType() != null && !TextUtils.isEmpty(introData.getIconType().getText())) {
                    mSmallTitleView.setLeftImageIconData(introData.getTitle(), introData.getIconType());
                } else {
                    mSmallTitleView.setData(introData.getTitle());
                }
                mSmallTitleView.setTag(R.style.text_color_c5);
                mSmallExtView.setData(introData.getContent());
                mSmallExtView.setTag(R.style.text_color_c4_9B);
                mSmallImageView.setData(mImageWidth, mImageHeight, introData.getImg());
                // findViewById returns null when the inflated layout lacks an id, so these
                // optional views are checked before use.
                if (null != mImageBottomTagView) {
                    mImageBottomTagView.setData(introData.getOther());
                }
                DyItemClickUtil.reportExposure(mContext, introData.getId(), mSmallTitleView, mSmallExtView, mSmallImageView);
                if (null != mSmallHeaderImage) {
                    mSmallHeaderImage.setData(introData.getSmallHeadImg(), R.drawable.consult_doctor_def_header_icon);
                }
                if (null != mSmallHeaderRightContent) {
                    mSmallHeaderRightContent.setData(introData.getSmallContent());
                }
                if (null != mSmallBottomLayout) {
                    // The bottom row shows if the head image has a source or the small content has
                    // text; when both are empty it is GONE.
                    if ((null != introData.getSmallHeadImg() && Util.isNotEmpty(introData.getSmallHeadImg().getSrc()))
                            || (null != introData.getSmallContent() && Util.isNotEmpty(introData.getSmallContent().getText()))) {
                        mSmallBottomLayout.setVisibility(VISIBLE);
                    } else {
                        mSmallBottomLayout.setVisibility(GONE);
                    }
                }
            }

        }
        // The divider is updated even when data is null or of another type; INVISIBLE keeps its
        // space in the layout.
        if (isLast) {
            mSmallBottomLine.setVisibility(INVISIBLE);
        } else {
            mSmallBottomLine.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setStatisticsData(int index, int size, DyBaseData.PointData statisticsData, DyBaseData data) {
        // Only index and statistics data are kept; size and data are not used here.
        mIndex = index;
        mDyStatisticsData = statisticsData;
    }

}
