/*
 * Renders a tag card in one of two layouts, picked from the data's position type: "index" shows a
 * header image, and "social" shows a title and a grid of tags. initChildView sizes the header
 * image to the screen width at a fixed 375:68 ratio and wires the grid's click handling. setData
 * first hides the header, title and grid, then reveals or fills the parts for the chosen type. The
 * grid and its click listener share mItemList, which only the "social" branch assigns.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyListData;
import com.garritro.lib.ui.dys.model.group.DyIntroLargeData;
import com.garritro.lib.ui.dys.model.group.DyTagCardData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class DyCardTagView extends BaseLazyLinearlayout implements DyItemViewBase {

    /**
     * Reference size of the header artwork; only the ratio between width and height is used.
     */
    private static final int IMAGE_WIDTH = 375;
    private static final int IMAGE_HEIGHT = 68;
    private DyTextView mTagTitleView;
    private DyCompleteGridView mTagGridView;
    private LinearLayout mHeaderLayout;
    private DyImageView mCoupHeaderImg;
    private DyListData mItemList;
    private DyTagCardData mDyTagCardData;
    /**
     * Header image height in pixels, derived from the screen width in initChildView.
     */
    private int mImgHeight;

    public DyCardTagView(Context context) {
        super(context);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_tag_card_view;
    }

    @Override
    public void initChildView(View view) {
        // Multiplying before dividing means integer division drops only the final fraction; for
        // example, a 1080 px wide screen gives 1080 * 68 / 375 = 195.
        mImgHeight = ScreenUtil.getScreenWidth(mContext) * IMAGE_HEIGHT / IMAGE_WIDTH;
        mTagTitleView = (DyTextView) view.findViewById(R.id.tag_title_view);
        mTagGridView = (DyCompleteGridView) view.findViewById(R.id.tag_grid_view);
        mHeaderLayout = (LinearLayout) view.findViewById(R.id.coup_header_layout);
        mCoupHeaderImg = (DyImageView) view.findViewById(R.id.coup_header_img);
        // The header image spans the full screen width at the computed height, so the artwork
        // keeps its proportions.
        UIUtil.setLinearLayoutParams(mCoupHeaderImg, ScreenUtil.getScreenWidth(mContext), mImgHeight);
        mTagGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                StatisticsUtil.onItemClick(parent, view, position, id);
                // Position 0 never opens anything; fast repeat taps and a missing or empty list
                // are also ignored.
                if (position != 0 && !ButtonClickUtil.isFastDoubleClick(view) && mItemList != null && Util.getCount(mItemList.getData()) > 0) {
                    // Each list item is cast to DyIntroLargeData, so the list given to the grid
                    // must hold that type.
                    DyIntroLargeData dataModel = (DyIntroLargeData) mItemList.getData().get(position);
                    SkipModel skipModel = dataModel == null ? null : dataModel.getSkipModel();
                    if (skipModel != null) {
                        ComponentModelUtil.openSkip(mContext, skipModel);
                        // The title event is sent only when the item has non-empty title text,
                        // while the category entry event below is sent for every jump that opens.
                        if (dataModel.getTitle() != null && Util.isNotEmpty(dataModel.getTitle().getText())) {
                            StatisticsUtil.onGioEvent("home_feed_meau", "meautitle", dataModel.getTitle().getText());
                        }
                        StatisticsUtil.onEvent(mContext, "selection", "妙招分类入口");
                    }
                }
            }
        });
    }

    @Override
    public void setData(DyBaseData dyBaseData) {
        if (dyBaseData == null) {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        } else if (dyBaseData instanceof DyTagCardData) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            mDyTagCardData = (DyTagCardData) dyBaseData;
            // All three parts are hidden on each call, so a view reused for a different type does
            // not keep showing the previous layout's parts.
            mTagGridView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mTagGridView, GONE);
            mTagTitleView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mTagTitleView, GONE);
            mHeaderLayout.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mHeaderLayout, GONE);
            // With no position type, empty text, or any value other than "index" and "social", the
            // card stays visible with all three parts hidden.
            if (mDyTagCardData.getPositionType() != null && Util.isNotEmpty(mDyTagCardData.getPositionType().getText())) {
                String type = mDyTagCardData.getPositionType().getText();
                if (TextUtils.equals(type, "index")) {
                    setBackgroundResource(R.color.c2);
                    mHeaderLayout.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(mHeaderLayout, VISIBLE);
                    mCoupHeaderImg.setData(mDyTagCardData.getImg());
                } else if (TextUtils.equals(type, "social")) {
                    setBackgroundResource(R.color.c3);
                    mTagTitleView.setData(mDyTagCardData.getTitle());
                    mItemList = mDyTagCardData.getList();
                    mTagGridView.setCoupTagData(mItemList);
                }
            }
        }
    }

    public DyCardTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCardTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
