/*
 * Shows at most one home ad from an ad list, either as a small image with a close button or
 * through a left-side ad view. setAdData hides everything first, then picks the first ad with
 * style template 8 and the first with template 13; which one survives decides the panel. mAdData
 * is shared with the click handler, which opens its skip target, and with setDyScrollDirection,
 * which forwards scrolls only when no image ad is held.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.HomeAdWindowViewBinding;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class HomeAdWindowView extends BaseLazyLinearlayout<HomeAdWindowViewBinding> {

    private ImageView mContentImgView;

    private ImageView mCloseView;

    /**
     * 固定小图广告
     */
    private GetAdList.AdInfo mAdData;

    public HomeAdWindowView(Context context) {
        super(context);
    }


    public HomeAdWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAdWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getRootViewIds() {
        return R.layout.home_ad_window_view;
    }

    @Override
    public void initChildView(View mRootView) {
        mContentImgView = dataBinding.oldAdImage;
        mCloseView = dataBinding.closeImage;
        // Closing hides the whole view but keeps mAdData.
        mCloseView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        });
        dataBinding.oldAdLayout.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }

            // The tap needs both an ad and a skip target; otherwise it does nothing.
            if (null != mAdData && null != mAdData.getAdSkipModel()) {
                ComponentModelUtil.openSkip(mContext, mAdData.getAdSkipModel());
                // gio
                StatisticsUtil.onGioEvent("home_float_window","adverttitle",mAdData.getTitle(),"advertID",mAdData.getId(),"material",mAdData.getEntityId(),"advertsource",mAdData.getAdTypeName(),"type","固定小图");

                StatisticsUtil.onOurEvent(mContext, 10, "index_floating_window", "点击","0",mAdData.getSn());

            }
        });
    }

    private GetAdList.AdInfo isCheckAdType(int template, List<GetAdList.AdInfo> listData) {
        // Returns the first non-null ad whose style template equals template, or null. Null
        // entries are skipped, but listData itself must not be null.
        return listData.stream().filter(adInfo -> null != adInfo && adInfo.getStyleTemplate() == template).findFirst().orElse(null);
    }

    public void setAdData(List<GetAdList.AdInfo> listData) {
        mAdData = isCheckAdType(8, listData);
        GetAdList.AdInfo extraAdData = isCheckAdType(13, listData);
        // Everything starts hidden so panels from an earlier call don't stay visible when the new
        // list lacks a matching ad.
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
        dataBinding.oldAdLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(dataBinding.oldAdLayout, GONE);
        dataBinding.homeLeftAdView.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(dataBinding.homeLeftAdView, GONE);

        // A template 13 ad with an empty text thumbnail URL replaces any template 8 ad and is
        // shown as the small image. For example, a list with A (template 8) and B (template 13,
        // empty thumbnail) shows B; if B's thumbnail URL is set, A is shown.
        if(null != extraAdData && TextUtils.isEmpty(extraAdData.getTextThumbUrl())){
            mAdData = extraAdData;
        }
        if (null != mAdData) {
            // An ad without a cover picture leaves the whole view hidden, and the left-side view
            // is not tried.
            if(Util.isNotEmpty(mAdData.getCoverPic())){
                setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(this, VISIBLE);
                dataBinding.oldAdLayout.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(dataBinding.oldAdLayout, VISIBLE);
                ImageUtil.displayImage(mAdData.getCoverPic(), mContentImgView, R.drawable.load_start);
                //曝光
                StatisticsUtil.onOurEvent(mContext, 10, "index_floating_window", "曝光", "0", mAdData.getSn());
            }
        } else if (null != extraAdData) {
            // Reached only when there is no template 8 ad and the template 13 ad's text thumbnail
            // URL is set.
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            dataBinding.homeLeftAdView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dataBinding.homeLeftAdView, View.VISIBLE);
            // The left view's close action hides this whole view.
            dataBinding.homeLeftAdView.setData(extraAdData, v -> {
                VdsAgent.lambdaOnClick(v);
                setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(this, View.GONE);
            });
        }
    }

    public void setDyScrollDirection(int direction) {
        // Scrolls are forwarded only while no image ad is held. This also happens when no ad
        // matched at all and the left-side view is hidden.
        if(null == mAdData) {
            dataBinding.homeLeftAdView.run(direction);
        }
    }

}
