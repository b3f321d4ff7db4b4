/*
 * Hosts a DyCustomSpecialView banner sized from the screen width and binds DyBannerData to it.
 * initChildView sizes the banner and registers this view for page changes, and setData,
 * setRounderData and the statistics method rely on the fields it sets. setData hands the data and
 * its trace to the banner and tints the container background from the data's colour. Fragment,
 * list container and corner settings go to the banner, while the remaining DyItemViewBase methods
 * forward to DyItemViewDispatch.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyBannerData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class DyBannerView extends BaseLazyLinearlayout implements DyItemViewBase, DyCustomSpecialView.OnPageChangeListener {
    private static final String TAG = "DyBannerView";
    private View mLayout;
    private DyCustomSpecialView mBanner;
    /**
     * Banner width in pixels, computed once at init; the banner height is derived from it.
     */
    private int mImageWidth;

    public DyBannerView(Context context) {
        super(context);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_banner_view;
    }

    @Override
    public void initChildView(View view) {
        // 30dp of side space comes off the screen width. For example, a 1080px screen with 30dp
        // converted to 90px gives 990px, and the height below is then 990*100/345 = 286px after
        // integer division.
        this.mImageWidth = ScreenUtil.getScreenWidth(this.mContext) - ScreenUtil.dip2px(this.mContext, 30);
        this.mLayout = view.findViewById(R.id.layout);
        this.mBanner = (DyCustomSpecialView) view.findViewById(R.id.banner);
        // Banner keeps a 345:100 aspect ratio
        UIUtil.setRelativeLayoutParams(this.mBanner, this.mImageWidth, (this.mImageWidth * 100) / 345);
        this.mBanner.setOnPageChangeListener(this);
    }

    @Override
    public void setAttachedFragment(Fragment fragment) {
        // A null fragment, or a call before the banner exists, is ignored and leaves any earlier
        // fragment in place.
        if (this.mBanner != null && fragment != null) {
            this.mBanner.setAttachedFragment(fragment);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void setData(DyBaseData dyBaseData) {
        if (dyBaseData == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else if (!(dyBaseData instanceof DyBannerData)) {
        } else {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            DyBannerData dyBannerData = (DyBannerData) dyBaseData;
            this.mBanner.setStatisticsData(0, 0, dyBannerData.getTrace(), dyBannerData);
            // The container may be absent from the layout, and then only the banner is bound.
            if (this.mLayout != null) {
                String bgColorText = DyHelper.getBgColorText(dyBannerData.getBg());
                LogUtil.i(TAG, "setData bgColor[" + bgColorText + "]");
                // Only values starting with # are parsed, and Color.parseColor accepts #RRGGBB or
                // #AARRGGBB but throws IllegalArgumentException for other lengths. Anything else,
                // including an empty value, falls back to colour c2.
                if (!TextUtils.isEmpty(bgColorText) && bgColorText.startsWith("#")) {
                    // mutate() gives this view its own drawable state, so the tint does not spread
                    // to other views that share the same background resource.
                    DrawableCompat.setTint(this.mLayout.getBackground().mutate(), Color.parseColor(bgColorText));
                } else {
                    this.mLayout.setBackgroundResource(R.color.c2);
                }
            }
        }
    }

    @Override
    public void setListView(ViewGroup viewGroup) {
        if (this.mBanner != null) {
            this.mBanner.setParentView(null, viewGroup);
        }
    }

    /**
     * The corner flag is set before binding so it is in place when setData runs. If the banner
     * does not exist yet, neither the flag nor the data is applied.
     */
    public void setRounderData(boolean useRounderCorner, DyBaseData dyBaseData) {
        if (this.mBanner != null) {
            this.mBanner.setUseRounderCornerBanner(useRounderCorner);
            setData(dyBaseData);
        }
    }

    @Override
    public void setStatisticsData(int index, int count, DyBaseData.PointData pointData, DyBaseData dyBaseData) {
        // Only banner data in the eduGrowthPlan section reaches the banner; other sections are
        // dropped, and index and count are unused.
        if ((dyBaseData instanceof DyBannerData) && "eduGrowthPlan".equals(pointData.getSection())) {
            this.mBanner.setStatisticData(pointData);
        }
    }

    public DyBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DyBannerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void getViewTag(int progressIndex) {
        DyItemViewDispatch.dispatchViewTag(this, progressIndex);
    }

    @Override
    public void setAboveDyData(DyBaseData dyBaseData) {
        DyItemViewDispatch.dispatchAboveData(this, dyBaseData);
    }

    @Override
    public void setData(int index, int count, DyBaseData dyBaseData) {
        DyItemViewDispatch.dispatchIndexedData(this, index, count, dyBaseData);
    }

    @Override
    public void setData(boolean isLast, DyBaseData dyBaseData) {
        DyItemViewDispatch.dispatchFlaggedData(this, isLast, dyBaseData);
    }

    @Override
    public void setDyLifeCycleKey(String key) {
        DyItemViewDispatch.dispatchLifeCycleKey(this, key);
    }

    @Override
    public void setStatisticsData(int index, int count, String extra, DyBaseData.PointData pointData, DyBaseData dyBaseData) {
        DyItemViewDispatch.dispatchStatisticsKeyData(this, index, count, extra, pointData, dyBaseData);
    }
}
