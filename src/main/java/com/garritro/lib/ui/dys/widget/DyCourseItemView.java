/*
 * Renders one course entry in a dynamic list: a cover image, a title with an optional leading
 * icon, extra text, tag chips, original and VIP prices, a listener count and a bottom divider.
 * initChildView caches the bound child views and installs the click handler. setData(boolean,
 * DyBaseData) fills those views and stores the data that the click handler later reads. The
 * four-argument setStatisticsData supplies the index and point data a click reports. Most other
 * interface methods hand this view to DyItemViewDispatch, and each visibility change is mirrored
 * to VdsAgent.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.utils.TextUtils;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.databinding.DyCourseItemViewBinding;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyCourseItemData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class DyCourseItemView extends BaseLazyLinearlayout<DyCourseItemViewBinding> implements DyItemViewBase {
    private View mSmallBottomLine;
    private DyRoundCornerImageView mSmallImageView;
    private DyTextEndEndTagView mSmallTitleView;
    private DyTextView mSmallExtView;
    private LinearLayout mTagsLayoutView;
    private DyTextView mOriginPriceView;
    private DyTextView mVipPriceView;
    private DyTextView mListenerView;

    /**
     * Point data from the four-argument setStatisticsData; it stays null until that call, and a
     * click still passes it to DyHelper.
     */
    private DyBaseData.PointData mDyStatisticsData;

    /**
     * The last data passed to setData(boolean, DyBaseData); while it or its skip model is null,
     * clicks do nothing.
     */
    private DyBaseData mDyBaseData;

    /**
     * Module position rather than the item's position in the list, and 0 until setStatisticsData
     * runs.
     */
    private int mIndex;
    private int mImageWidth;
    private int mImageHeight;

    public DyCourseItemView(Context context) {
        super(context);
    }

    public DyCourseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCourseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_course_item_view;
    }

    @Override
    public void initChildView(View view) {
        // The image is sized as an 80dp square, converted to pixels once here and passed to the
        // image view on every bind.
        mImageWidth = Util.dpToPixel(mContext, 80);
        mImageHeight = Util.dpToPixel(mContext, 80);
        mSmallBottomLine = dataBinding.smallBottomLine;
        mSmallImageView = dataBinding.smallImageView;
        mSmallTitleView = dataBinding.smallTitleView;
        mSmallExtView = dataBinding.smallExtView;
        mTagsLayoutView = dataBinding.tagsView;
        mOriginPriceView = dataBinding.originPriceView;
        mVipPriceView = dataBinding.vipPriceView;
        mListenerView = dataBinding.listenerView;
        setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            // Runs in a fixed order: report the click with the title, ext and image views, open
            // the skip target, then send position statistics.
            if (mDyBaseData != null && mDyBaseData.getSkipModel() != null) {
                DyItemClickUtil.reportClick(mContext, mDyBaseData.getId(), mSmallTitleView, mSmallExtView, mSmallImageView);
                ComponentModelUtil.openSkip(getContext(), mDyBaseData.getSkipModel());
                DyHelper.sendPositionStatistics(mContext, mIndex, mDyStatisticsData, mDyBaseData);
            }
        }));
    }

    @Override
    public void setData(boolean isLast, DyBaseData baseData) {
        mDyBaseData = baseData;
        // Null data hides the whole view, but the divider below is still updated.
        if (baseData == null) {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        } else if (baseData instanceof DyCourseItemData) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            DyCourseItemData dyCourseItemData = (DyCourseItemData)baseData;
            mSmallImageView.setData(mImageWidth, mImageHeight, dyCourseItemData.getImg());
            // The icon variant is used only when the icon type exists and has non-empty text; a
            // null icon or empty text falls back to the plain title.
            if (dyCourseItemData.getIconType() != null && !TextUtils.isEmpty(dyCourseItemData.getIconType().getText())) {
                mSmallTitleView.setLeftImageIconData(dyCourseItemData.getTitle(), dyCourseItemData.getIconType());
            } else {
                mSmallTitleView.setData(dyCourseItemData.getTitle());
            }
            mSmallExtView.setData(dyCourseItemData.getContent());
            // Tags are cleared before each bind because they are added as new child views and
            // would otherwise pile up across repeated setData calls.
            mTagsLayoutView.removeAllViews();
            if (Util.getCount(dyCourseItemData.getTagList()) > 0) {
                addCourseTags(dyCourseItemData.getTagList());
                mTagsLayoutView.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mTagsLayoutView, VISIBLE);
            } else {
                mTagsLayoutView.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mTagsLayoutView, GONE);
            }
            mOriginPriceView.setData(dyCourseItemData.getOriginPrice());
            mVipPriceView.setData(dyCourseItemData.getVipPrice());
            mListenerView.setData(dyCourseItemData.getListener());
        }
        // The last item's divider becomes INVISIBLE rather than GONE, so it keeps its layout
        // space.
        if (isLast) {
            mSmallBottomLine.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(mSmallBottomLine, INVISIBLE);
        } else {
            mSmallBottomLine.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mSmallBottomLine, VISIBLE);
        }
    }

    @Override
    public void setAboveDyData(DyBaseData aboveData) {
        DyItemViewDispatch.dispatchAboveData(this, aboveData);
    }

    @Override
    public void setData(int index, int count, DyBaseData data) {
        DyItemViewDispatch.dispatchIndexedData(this, index, count, data);
    }

    /**
     * Intentionally empty; binding goes through the overload that also takes the isLast flag.
     */
    @Override
    public void setData(DyBaseData baseData) {
    }

    @Override
    public void setListView(ViewGroup listView) {
        DyItemViewDispatch.dispatchListView(this, listView);
    }

    @Override
    public void setDyLifeCycleKey(String key) {
        DyItemViewDispatch.dispatchLifeCycleKey(this, key);
    }

    @Override
    public void setAttachedFragment(Fragment fragment) {
        DyItemViewDispatch.dispatchAttachedFragment(this, fragment);
    }

    @Override
    public void setStatisticsData(int dyModulePos, int pos, DyBaseData.PointData pointData, DyBaseData dyModuleBaseData) {
        // Only the module position and point data are kept; pos and dyModuleBaseData are ignored.
        mIndex = dyModulePos;
        mDyStatisticsData = pointData;
    }

    @Override
    public void setStatisticsData(int index, int count, String extra, DyBaseData.PointData pointData, DyBaseData dyModuleBaseData) {
        DyItemViewDispatch.dispatchStatisticsKeyData(this, index, count, extra, pointData, dyModuleBaseData);
    }

    @Override
    public void getViewTag(int progressIndex) {
        DyItemViewDispatch.dispatchViewTag(this, progressIndex);
    }

    @Override
    public boolean isUseDataBinding() {
        // Returning true matches initChildView, which reads every child view from the dataBinding
        // field.
        return true;
    }

    /**
     * Builds one DyCourseItemTagView per tag in list order and appends it, relying on setData
     * having cleared the layout first.
     */
    private void addCourseTags(List<DyCourseItemData.TagData> tagList) {
        if (mTagsLayoutView != null && Util.getCount(tagList) > 0) {
            for (DyCourseItemData.TagData tagData : tagList) {
                DyCourseItemTagView dyCourseItemTagView = new DyCourseItemTagView(mContext);
                dyCourseItemTagView.setData(tagData);
                mTagsLayoutView.addView(dyCourseItemTagView);
            }
        }
    }

}
