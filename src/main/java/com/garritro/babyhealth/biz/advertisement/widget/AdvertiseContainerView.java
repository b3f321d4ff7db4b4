/*
 * Lays out ad banners vertically from a list of AdInfo. Display settings are stored by setters and
 * copied into each AdvertisementView only when initADdata builds it, so they must be set before
 * that call to take effect. The first ad's style template decides whether the whole list goes into
 * one multi-ad view or each ad gets its own view with spacer views between them.
 */
package com.garritro.babyhealth.biz.advertisement.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.CustomSpecialView;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class AdvertiseContainerView extends BaseLinearLayout {

    private int mRadius = 0;
    private int mMargin = 0;
    private int mBannerHorizontalMargin = 0;
    private int mDefaultColorId = 0;
    private int mRoundCornerType = 0;
    private int mBottomMargin = 0;
    /**
     * Passed on to each child's setShowBannerTag.
     */
    private boolean mShowBannerIconTag = true;
    private boolean mShowBannerTag = true;
    private boolean mIsHideTopPadding = false;

    private Context mContext;
    /**
     * Holds the view built in multi-ad mode and is what getBannerView reads from; single-ad mode
     * does not reassign it.
     */
    private AdvertisementView mMultiTypeAdvertView;
    /**
     * Cleared and refilled on each initADdata, and filled only in single-ad mode.
     */
    private List<AdvertisementView> mSingleAdvertViewList = new ArrayList<AdvertisementView>();
    private List<GetAdList.AdInfo> mAdInfoList;
    private String mEvent;
    private Fragment mAttachedFragment;
    private boolean mShowBannerTitle;

    public AdvertisementView.AdvertimentClickListener mAdClickListener;
    public AdvertisementView.AdvertimentPageChangedListener mAdPageChangeListener;

    public AdvertiseContainerView(Context context) {
        this(context, null);
    }

    /**
     * Wraps one ad in a one-element list so single and multi views share the same construction
     * path.
     */
    private AdvertisementView createAdvertView(GetAdList.AdInfo adInfo, String event) {
        List<GetAdList.AdInfo> adInfos = new ArrayList<>();
        adInfos.add(adInfo);
        return createMultiAdvertView(adInfos, event);
    }

    private AdvertisementView createMultiAdvertView(List<GetAdList.AdInfo> adInfos, String event) {
        AdvertisementView advertisementView;
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        advertisementView = new AdvertisementView(mContext);
        advertisementView.setLayoutParams(layoutParams);
        advertisementView.setHideViewTopPadding(mIsHideTopPadding);
        advertisementView.setDefaultColorId(mDefaultColorId);
        advertisementView.setShowBannerTag(mShowBannerIconTag);
        advertisementView.setShowBannerTitle(mShowBannerTitle);
        // A radius of zero or below skips the call, leaving whatever radius the view already has.
        if (mRadius > 0) {
            advertisementView.setBannerRoundCornerRadius(mRadius);
        }
        advertisementView.setBannerRoundCornerType(mRoundCornerType);
        advertisementView.hideLeftTagView();
        advertisementView.setAdClickListener(mAdClickListener);
        advertisementView.setAdPageChangedListener(mAdPageChangeListener);
        advertisementView.setBannerHorizontalMargin(mBannerHorizontalMargin);
        advertisementView.initADdata(adInfos, event);
        return advertisementView;
    }


    /**
     * Returns null if no multi-ad view has been built yet.
     */
    public CustomSpecialView getBannerView() {
        return mMultiTypeAdvertView == null ? null : mMultiTypeAdvertView.getBannerView();
    }

    /**
     * mMargin is only stored and returned here; the container does not apply it itself.
     */
    public int getMargin() {
        return mMargin;
    }

    /**
     * Rebuilds every child from scratch on each call, so it can be called again with new data. A
     * list whose count is zero leaves the container with no children.
     */
    public void initADdata(List<GetAdList.AdInfo> adInfoList, String event) {
        if (getChildCount() > 0) {
            removeAllViews();
        }
        mSingleAdvertViewList.clear();
        mEvent = event;
        mAdInfoList = adInfoList;
        int number = Util.getCount(mAdInfoList);
        if (number > 0) {
            GetAdList.AdInfo adInfo = Util.getItem(mAdInfoList, 0);
            if (adInfo != null) {
                // Only the first ad's style template decides the mode for the whole list; a multi
                // style on ad 0 puts all ads, whatever their own styles, into one view.
                if (GetAdList.isMultiAdStyle(adInfo.getStyleTemplate())) {
                    mMultiTypeAdvertView = createMultiAdvertView(mAdInfoList, mEvent);
                    if (mMultiTypeAdvertView != null && mMultiTypeAdvertView.getBannerView() != null) {
                        // The banner is told this container is its parent and is given the
                        // attached fragment, which must therefore be set before initADdata to be
                        // passed on.
                        mMultiTypeAdvertView.getBannerView().setParentView(null, this);
                        mMultiTypeAdvertView.getBannerView().setAttachedFragment(mAttachedFragment);
                    }
                    addView(mMultiTypeAdvertView);
                } else {
                    for (int i = 0; i < number; i++) {
                        GetAdList.AdInfo advertimentInfo = Util.getItem(mAdInfoList, i);
                        if (advertimentInfo != null) {
                            // Each ad's ext content is cleared on the caller's own AdInfo object
                            // before its view is built.
                            advertimentInfo.setExtContent(null);
                            AdvertisementView advertisementView = createAdvertView(advertimentInfo, mEvent);
                            if (advertisementView != null && advertisementView.getBannerView() != null) {
                                advertisementView.getBannerView().setParentView(null, this);
                                advertisementView.getBannerView().setAttachedFragment(mAttachedFragment);
                            }
                            addView(advertisementView);
                            mSingleAdvertViewList.add(advertisementView);
                            // Spacers go only between views: with three ads the children run view,
                            // spacer, view, spacer, view. A null ad later in the list is skipped,
                            // but the spacer added before it remains.
                            if (i < number - 1) {
                                int newBottomMargin = mBottomMargin;
                                // A bottom margin of 0 means the default spacer height of 12 dp.
                                if (newBottomMargin == 0) {
                                    newBottomMargin = Util.dpToPixel(mContext, 12);
                                }
                                LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        newBottomMargin);
                                View view = new View(mContext);
                                view.setLayoutParams(layoutParams);
                                addView(view);
                            }
                        }
                    }
                }
            }
        }
    }

    public void setAdClickListener(AdvertisementView.AdvertimentClickListener listener) {
        mAdClickListener = listener;
    }

    public void setAdPageChangedListener(AdvertisementView.AdvertimentPageChangedListener listener) {
        mAdPageChangeListener = listener;
    }

    public void setAttachedFragment(Fragment fragment) {
        mAttachedFragment = fragment;
    }

    /**
     * The value is passed through unchanged to each child's setBannerHorizontalMargin.
     */
    public void setBannerHorizontalMargin(int marginDp) {
        mBannerHorizontalMargin = marginDp;
    }

    public void setBannerRoundCornerRadius(int radius) {
        this.mRadius = radius;
    }

    public void setBannerRoundCornerType(int type) {
        this.mRoundCornerType = type;
    }

    public void setDefaultColorId(int resId) {
        mDefaultColorId = resId;
    }

    public void setMargin(int margin) {
        mMargin = margin;
    }

    public void setShowBannerIconTag(boolean show) {
        this.mShowBannerIconTag = show;
    }

    public void setShowBannerTag(boolean show) {
        this.mShowBannerTag = show;
    }

    public void setShowBannerTitle(boolean show) {
        mShowBannerTitle = show;
    }

    public AdvertiseContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvertiseContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        mContext = context;
    }
}
