/*
 * Shows a personal-center panel: a member-perks strip with two images, an optional ad banner, four
 * icon sections, and a fixed row of five local shortcut icons. onFinishInflate binds the child
 * views, builds the shortcut row and sizes the two perk images from the screen width. fillMineData
 * then binds a server response to those views, and keeps it for the "more" click handler.
 * updateMessageCount forwards unread counts to the first shortcut icon. When the app's audit
 * switch is on, several sections are hidden on inflation and again on every fill.
 */
package com.garritro.babyhealth.biz.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.api.mine.MineIndexData;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementClickHelper;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.home.widget.MineItemIconView;
import com.garritro.babyhealth.biz.home.widget.MineTitleModeView;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.sysmsg.GetNewMessageCount;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MineItemView extends BaseLinearLayout implements View.OnClickListener {

    private TextView mVipTitleView;

    private TextView mVipMoreView;

    private View mVipLayout;

    private RoundCornerImageView mVipLeftImg;

    private RoundCornerImageView mVipRightImg;

    private AdvertisementView mAdLayout;

    private LinearLayout mLocationListLayout;

    private MineItemIconView mMessageView;

    private MineTitleModeView mCommonToolLayout;

    private MineTitleModeView mShoppingLayout;

    private MineTitleModeView mClinicLayout;

    private MineTitleModeView mEducationLayout;

    /**
     * Five local shortcut icons. Each position pairs with the same index in the mine_local_title
     * string array, so that array needs at least five entries. Entry 0 becomes mMessageView.
     */
    private int[] mLocalIds = {R.drawable.mine_message_view, R.drawable.mine_coup_view,
            R.drawable.mine_comment_bg, R.drawable.mine_praise_bg, R.drawable.mine_draft_bg};

    private ImageView mVipTagView;

    /**
     * The last response passed to fillMineData; onClick reads its vip card skip model, and clicks
     * do nothing until it is set.
     */
    private MineIndexData.MineIndexDataResponse mMineIndexData;

    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // In audit mode the vip, tool, shopping and clinic sections are hidden
    private void checkAudit() {
        // The education section and the local shortcut row are not toggled here; the row's
        // visibility is set once in onFinishInflate.
        if (BaseApplication.isAuditSwitchOn()) {
            mVipLayout.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mVipLayout, GONE);
            mCommonToolLayout.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mCommonToolLayout, GONE);
            mShoppingLayout.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mShoppingLayout, GONE);
            mClinicLayout.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mClinicLayout, GONE);
        } else {
            mVipLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mVipLayout, VISIBLE);
            mCommonToolLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mCommonToolLayout, VISIBLE);
            mShoppingLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mShoppingLayout, VISIBLE);
            mClinicLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mClinicLayout, VISIBLE);
        }
    }

    /**
     * Loads the icon into the given image and replaces its click listener. The listener opens the
     * item's skip model and reports the slot as 1 when the target is mVipLeftImg and 2 otherwise.
     */
    private void showVipContentView(final HomeIndexData.HomeToolListData item, final RoundCornerImageView contentImg) {
        if (item == null || contentImg == null) {
            return;
        }
        ImageUtil.displayImage(item.getIconUrl(), contentImg, R.color.c1);
        contentImg.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            ComponentModelUtil.openSkipFromJson(getContext(), item.getSkipModel());
            StatisticsUtil.onGioMineVipClickEvent("my_HonorableVIP", contentImg == mVipLeftImg ? 1 : 2, item.getName());
            StatisticsUtil.onEvent(getContext(), "user_home",
                    contentImg == mVipLeftImg ? "会员中心权益1点击数" : "会员中心权益2点击数");
        });
    }

    /**
     * A null response returns early and leaves the views and mMineIndexData as they were.
     */
    public void fillMineData(MineIndexData.MineIndexDataResponse homeIndexDataResponse, MineFragment mineFragment) {
        if (homeIndexDataResponse == null) {
            return;
        }
        mMineIndexData = homeIndexDataResponse;
        MineIndexData.VipCard vipCard = homeIndexDataResponse.getVipCard();
        if (vipCard != null && !TextUtils.isEmpty(vipCard.getSmallVipUrl())) {
            ImageUtil.displayImage(vipCard.getSmallVipUrl(), mVipTagView);
            mVipTagView.setVisibility(View.VISIBLE);
        } else {
            mVipTagView.setVisibility(View.GONE);
        }
        // Walks the perk list by index, filling slot 0 into the left image and slot 1 into the
        // right image, and stops once index reaches 2. A null entry is skipped but still uses up
        // its index. For [null, A, B], the left image is left untouched, A goes to the right
        // image, and B is ignored. An empty list leaves both images unchanged.
        if (Util.getCount(homeIndexDataResponse.getVipRightsIcons()) > 0) {
            int index = 0;
            while (true) {
                if (index >= homeIndexDataResponse.getVipRightsIcons().size()) {
                    break;
                }
                HomeIndexData.HomeToolListData bannerInfo = Util.getItem(homeIndexDataResponse.getVipRightsIcons(), index);
                if (bannerInfo == null) {
                    index++;
                    continue;
                }
                if (index < 2) {
                    showVipContentView(bannerInfo, index == 0 ? mVipLeftImg : mVipRightImg);
                } else {
                    break;
                }
                index++;
            }
        }
        // The ad is tagged with the "mine" source before initADdata, so the tag is in place when
        // the view is initialised. With no ad info, the ad layout's visibility is left as it was.
        if (homeIndexDataResponse.getAdInfo() != null) {
            homeIndexDataResponse.getAdInfo().addSourceDataParams("mine");
            mAdLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mAdLayout, View.VISIBLE);
            mAdLayout.initADdata(homeIndexDataResponse.getAdInfo(), "个人中心商务广告条点击");
            StatisticsUtil.onGioBannerExposeEvent("myPageBanner_show", homeIndexDataResponse.getAdInfo().getTitle(),
                    homeIndexDataResponse.getAdInfo().getSn());
            mAdLayout.setAdClickListener(new AdvertisementView.AdvertimentClickListener() {
                @Override
                public void onAdClick(String buryTitle, String title, String sn, int index) {
                    StatisticsUtil.onGioBannerClickEvent("myPageBanner_click", title,
                            sn);
                }

                @Override
                public void onAdInfoClick(GetAdList.AdInfo adInfo) {
                    // Passes the listener itself along with the clicked ad to the shared click
                    // helper.
                    AdvertisementClickHelper.onAdClick(this, adInfo);
                }
            });
        }
        // The first argument (0 to 3) is a fixed index per section, passed to setScrollItemData
        // together with that section's icon list.
        mCommonToolLayout.setScrollItemData(0, homeIndexDataResponse.getToolsIcons());
        mShoppingLayout.setScrollItemData(1, homeIndexDataResponse.getZhenxuanIcons());
        mClinicLayout.setScrollItemData(2, homeIndexDataResponse.getClincIcons());
        mEducationLayout.setScrollItemData(3, homeIndexDataResponse.getEduIcons());
        // Runs after the sections are filled, so the audit visibility is applied again on every
        // data refresh.
        checkAudit();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Analytics calls come before the double-click guard, so even rapid repeat taps are
        // recorded.
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.more:
                StatisticsUtil.onEvent(getContext(), "user_home", "会员中心点击");
                // The member-center jump needs loaded data with a vip card; without them, only the
                // statistics event fires.
                if (mMineIndexData != null && mMineIndexData.getVipCard() != null && getContext() != null) {
                    ComponentModelUtil.openSkipFromJson(getContext(), mMineIndexData.getVipCard().getSkipModel());
                }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation, so every lookup and all sizing happen here
        // rather than in the constructor.
        mVipTagView = findViewById(R.id.tag);
        mVipLayout = findViewById(R.id.vip_layout);
        mVipTitleView = findViewById(R.id.item_title);
        mVipTitleView.setText("会员尊享");
        mVipTitleView.setTextSize(15);
        mVipMoreView = findViewById(R.id.more);
        mVipMoreView.setText("去会员中心");
        mVipMoreView.setOnClickListener(this);
        mVipMoreView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mVipMoreView, View.VISIBLE);
        mVipLeftImg = findViewById(R.id.vip_img1);
        mVipRightImg = findViewById(R.id.vip_img2);
        mAdLayout = findViewById(R.id.ad_layout);
        mLocationListLayout = findViewById(R.id.location_list_layout);
        mCommonToolLayout = findViewById(R.id.common_tool_layout);
        mShoppingLayout = findViewById(R.id.yxy_shopping_layout);
        mClinicLayout = findViewById(R.id.yxy_clinic_layout);
        mEducationLayout = findViewById(R.id.yxy_education_layout);
        String[] mineLocalTitle = getContext().getResources().getStringArray(R.array.mine_local_title);
        if (BaseApplication.isAuditSwitchOn()) {
            mLocationListLayout.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mLocationListLayout, GONE);
        } else {
            mLocationListLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mLocationListLayout, VISIBLE);
        }
        // Builds the shortcut row in mLocalIds order. Each icon receives its index, drawable,
        // title and the total count of icons.
        for (int i = 0; i < mLocalIds.length; i++) {
            MineItemIconView iconView = new MineItemIconView(getContext(), false, mLocalIds.length);
            iconView.setLocalData(i, mLocalIds[i], mineLocalTitle[i]);
            mLocationListLayout.addView(iconView);
            if (i == 0) {
                mMessageView = iconView;
            }
        }
        // Width left for the two perk images: screen width minus both side margins and the gap
        // between the images.
        int headimgWidth = ScreenUtil.getScreenWidth(getContext())
                - Util.getPixelFromDimen(getContext(), R.dimen.common_margin) * 2
                - Util.getPixelFromDimen(getContext(), R.dimen.mine_vip_indicator_internal_padding);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mVipLeftImg.getLayoutParams();
        // The row is split in a 240:100 ratio, so the left image takes 240/340 of the width at a
        // 240:100 aspect and the right image is a 100/340 square. For a width of 680 px: left is
        // 480×200, right is 200×200. Both images are 200 px tall and their widths add up to 680.
        lp.width = headimgWidth * 240 / 340;
        lp.height = lp.width * 100 / 240;
        mVipLeftImg.setLayoutParams(lp);
        lp = (LinearLayout.LayoutParams) mVipRightImg.getLayoutParams();
        lp.width = lp.height = headimgWidth * 100 / 340;
        mVipRightImg.setLayoutParams(lp);
    }

    /**
     * mMessageView is only assigned in onFinishInflate, so a call made before inflation finishes
     * is ignored.
     */
    public void updateMessageCount(GetNewMessageCount.GetNewMessageCountResponse newMessageCountResponse,
            int orderType, boolean messageViewShow) {
        if (mMessageView != null) {
            mMessageView.updateMessageCount(newMessageCountResponse, orderType, messageViewShow);
        }
    }
}
