/*
 * Hosts the VIP center: a tab strip over a ViewPager of five child fragments (theme categories,
 * expert courses, audio, lectures, all courses). The start tab comes from the arguments, a
 * deferred pending request, or a VipTabEvent posted on the event bus. typeToIndex and typeForPage
 * convert between type strings and pager positions. currentType is kept in step on every page
 * change and decides whether the bottom floating ad, the tribe entry and the new-tab tip badges
 * are shown. The floating ad is loaded only for the choiceness type and only while the user has
 * not closed it, and it is requested again on resume or when the fragment becomes visible.
 */
package com.garritro.babyhealth.biz.vip.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil;
import com.garritro.babyhealth.biz.course.fragment.AllCoursesFragment;
import com.garritro.babyhealth.biz.vip.VipTabHomeActivity;
import com.garritro.babyhealth.biz.vip.adapter.CommonFragmentAdapter;
import com.garritro.babyhealth.biz.vip.model.VipTabEvent;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CustomSpecialView;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.AdClickListener;
import com.garritro.lib.util.AlertBoxUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VIP会员中心-主页
 */
public class VipTabFragment extends BaseFragment {

    /**
     * Type keys compared against currentType; only themesort, expert, audio, lecture and course
     * have their own pager positions in typeToIndex, and the others fall to position 0.
     */
    public static final String TYPE_TRIBE = "tribe";
    public static final String TYPE_CHOICENESS = "choiceness";
    public static final String TYPE_WELFARE = "welfare";
    public static final String TYPE_THEMESORT = "themesort";
    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_LECTURE = "lecture";
    public static final String TYPE_COURSE = "course";
    public static final String TYPE_EXPERT = "expert";
    private static final String DEFAULT_TYPE = TYPE_THEMESORT;

    private static final String TAG = VipTabFragment.class.getSimpleName();
    /**
     * Set when onPendingRequest arrives before the pager can take the index; onViewCreated then
     * replays it and clears the flag.
     */
    private boolean pendingTabSelect = false;

    /**
     * Type of the tab in view; set from the arguments, selectType or onPageSelected, and never
     * null, which typeToIndex's switch depends on.
     */
    private String currentType = TYPE_THEMESORT;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    private RelativeLayout popAdLayout;
    private BaseTextView tribeTextView;

    /**
     * Ads currently bound to popAdView; trackAdEvent looks an ad up here by page index.
     */
    private List<GetAdList.AdInfo> adInfos;

    private ArrayList<BaseFragment> fragments;

    private CustomSpecialView<GetAdList.AdInfo> popAdView;

    /**
     * True once floating ads were bound; onPageSelected only shows the ad layout again when this
     * is set, and closing the ad clears it.
     */
    private boolean popAdShown = false;

    /**
     * Tribe entry data; stored only once the view exists, see setToolData.
     */
    private HomeIndexData.HomeToolListData toolData;

    /**
     * Always true here, so the category page is added and categoryIndex becomes 0.
     */
    private boolean showCategoryTab = true;

    /**
     * Pager position of the category page, or -1 when it is not added; onPageSelected sends a
     * statistics event when this position is chosen.
     */
    private int categoryIndex = -1;

    public static VipTabFragment newThemesortInstance() {
        VipTabFragment fragment = newInstance(VipTabFragment.TYPE_THEMESORT, -1);
        return fragment;
    }

    /**
     * onViewCreated reads these back, and a non-negative index takes precedence over the type.
     */
    public static VipTabFragment newInstance(String type, int index) {
        VipTabFragment fragment = new VipTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_tab_vip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showOperationAlert();
    }

    /**
     * Maps a pager position to a type: 1 expert, 2 audio, 3 lecture, 4 course, and 0 or any other
     * position themesort. It never yields choiceness, welfare or tribe, so paging alone never
     * switches to those types.
     */
    public String typeForPage(int position) {
        String type = TYPE_THEMESORT;
        switch (position) {
            case 1:
                type = TYPE_EXPERT;
                break;
            case 2:
                type = TYPE_AUDIO;
                break;
            case 3:
                type = TYPE_LECTURE;
                break;
            case 4:
                type = TYPE_COURSE;
                break;
        }
        return type;
    }

    /**
     * Ignores index and always yields themesort, so any non-negative index from the arguments,
     * selectType or an event lands on page 0.
     */
    public String typeForTabIndex(int index) {
        String type = TYPE_THEMESORT;
        return type;
    }

    /**
     * Inverse of typeForPage for the five page types; any other type, such as choiceness or
     * welfare, gives 0.
     */
    public int typeToIndex(String type) {
        int index = 0;
        switch (type) {
            case TYPE_EXPERT:
                index = 1;
                break;
            case TYPE_AUDIO:
                index = 2;
                break;
            case TYPE_LECTURE:
                index = 3;
                break;
            case TYPE_COURSE:
                index = 4;
                break;
        }
        return index;
    }

    @Override
    public void onDestroy() {
        // Unregisters from events before the base teardown runs.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i(TAG, "onHiddenChanged hidden[" + hidden + "] mType[" + currentType + "]");
        // The alert and floating ad are refreshed only when the fragment becomes visible again
        // while the choiceness type is current.
        if (!hidden) {
            if (TYPE_CHOICENESS.equals(currentType)) {
                showOperationAlert();
                loadPopAd();
            }
        }
    }

    public void loadPopAd() {
        LogUtil.d(TAG, "loadPopAdData mType[" + currentType + "]");
        // Skips the request once the user has closed the ad, since ProfileUtil persists that
        // choice.
        if (TYPE_CHOICENESS.equals(currentType) && !ProfileUtil.isVipChoicenessBottomPopAdClosed()) {
            AdDataUtil.loadAds("vip_choice_foot_suspension", new AdDataUtil.OnResponseListener() {
                @Override
                public void onSuccess2(GetAdList.GetAdListResponseData rspDate) {
                    // The response may arrive after the screen is finishing or before the view
                    // exists; it is dropped in those cases.
                    if (getActivity() == null || getActivity().isFinishing() || popAdLayout == null) {
                        return;
                    }
                    if (rspDate != null && Util.getCount(rspDate.getAdInfoList()) > 0) {
                        for (GetAdList.AdInfo info : rspDate.getAdInfoList()) {
                            // Tags each ad with the floating-slot source name before it is bound.
                            info.addSourceDataParams("vip_zone_float");
                        }
                        showPopAds(rspDate.getAdInfoList());
                        popAdLayout.setVisibility(View.VISIBLE);
                    } else {
                        // A null or empty response hides the ad layout; a failed request leaves
                        // the layout as it was.
                        popAdLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                }
            });
        }
    }

    public void selectType(String type, int index) {
        // A non-negative index takes precedence and always resolves to themesort; an empty type
        // with a negative index keeps the current type. Without a view only currentType changes.
        if (index >= 0) {
            currentType = typeForTabIndex(index);
        } else if (!TextUtils.isEmpty(type)) {
            currentType = type;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(typeToIndex(currentType));
        }
    }

    public void setPopAdAlpha(int position) {
        if (popAdLayout != null && popAdLayout.getVisibility() == View.VISIBLE) {
            // Full opacity on page 0 and 30% on any other page; nothing changes while the layout
            // is hidden.
            float alpha = position == 0 ? 1.0f : 0.3f;
            popAdLayout.setAlpha(alpha);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume mType[" + currentType + "] isHidden()[" + isHidden() + "]");
        // Does the same refresh as onHiddenChanged, here on resume while the fragment is not
        // hidden.
        if (!isHidden()) {
            if (TYPE_CHOICENESS.equals(currentType)) {
                showOperationAlert();
                loadPopAd();
            }
        }
    }

    public void updateTipIndicator(String type) {
        // Works only for welfare and expert, and only when that type's page maps back to the same
        // type. For expert, typeToIndex gives 1 and typeForPage(1) is expert, so it goes on. For
        // welfare, typeToIndex gives 0 and typeForPage(0) is themesort, so nothing happens.
        if (tabStrip != null && (TYPE_WELFARE.equals(type) || TYPE_EXPERT.equals(type)) && type.equals(typeForPage(typeToIndex(type)))) {
            String id = TYPE_WELFARE.equals(type) ? "VipBenefitTipv7.20" : "VipExpertTipv7.20";
            // The badge is shown only to users who updated from a lower version and whose flag for
            // that tab is not yet saved; onPageSelected saves it on the first visit.
            boolean initPublish = !ProfileUtil.isKeyFlagSavedWithUserId(id) && ProfileUtil.isUpdateFromLowVersion(activity);
            View tipTextView = tabStrip.getTipIndicatorTextView(typeToIndex(type));
            if (tipTextView != null) {
                if (initPublish) {
                    tipTextView.setVisibility(View.VISIBLE);
                    UIUtil.setRelativeLayoutMargin(tipTextView, 0, 0, 0, 0);
                } else {
                    tipTextView.setVisibility(View.GONE);
                }
            }
        }
    }


    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    private static void refreshFragment(BaseFragment fragment) {
        fragment.refresh();
    }

    private void setCurrentPage(int page) {
        viewPager.setCurrentItem(page, false);
    }

    public void setToolData(HomeIndexData.HomeToolListData toolData, boolean jump) {
        // Before the view exists nothing happens, and toolData is not stored either. A null
        // toolData keeps the old text and listener but hides the entry.
        if(tribeTextView!=null) {
            this.toolData = toolData;
            if (toolData != null) {
                tribeTextView.setText(toolData.getName());
                tribeTextView.setOnClickListener(new WithoutDoubleClickCheckListener(this::onTribeClick));
                if (jump) {
                    // With jump set, the target is opened at once, in addition to wiring the
                    // click.
                    ComponentModelUtil.openSkipFromJson(activity, this.toolData.getSkipModel());
                }
            }
            // The entry is visible only on the tribe type with data present.
            if (TYPE_TRIBE.equals(currentType) && this.toolData != null) {
                tribeTextView.setVisibility(View.VISIBLE);
            } else {
                tribeTextView.setVisibility(View.GONE);
            }
        }
    }

    private void onTribeClick(View view) {
        if (null != activity) {
            StatisticsUtil.onGioEvent(new GIOInfo("tribe_association"));
            // Stops here when Util.needLogin reports that login is required.
            if (Util.needLogin(activity)) {
                return;
            }
            ComponentModelUtil.openSkipFromJson(activity, toolData.getSkipModel());
        }
    }

    private void onPopAdCloseClick(View view) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            // Persists the close so loadPopAd stops requesting, and clears popAdShown so a later
            // page change does not bring the layout back.
            ProfileUtil.setVipChoicenessBottomPopAdClosed();
            popAdShown = false;
            if (popAdLayout != null) {
                popAdLayout.setVisibility(View.GONE);
            }
        }
    }

    private void onAdPageChanged(int index) {
        trackAdEvent("vipchosen_dialogue", index);
    }

    /**
     * Looks up the ad by page index and reports its position 1-based, so page 0 is sent as 1; no
     * ad at that index sends nothing. The click event also sends a plain statistics event.
     */
    private void trackAdEvent(String event, int index) {
        GetAdList.AdInfo adInfo = Util.getItem(adInfos, index);
        if (adInfo != null) {
            StatisticsUtil.onGioVipChoicenessAdEvent(event, adInfo.getTitle(), adInfo.getEntityId(), String.valueOf(index + 1));
            if ("vipchosen_dialogueEnter".equals(event)) {
                StatisticsUtil.onEvent(activity, "vipchoice", "精选页-小弹窗点击");
            }
        }
    }

    private void showOperationAlert() {
        // Before the fragment has an activity, the alert is skipped.
        if (activity != null) {
            AlertBoxUtil.processAlert(activity, 2, "运营弹窗");
        }
    }

    /**
     * 展示精选页底部悬浮广告
     */
    private void showPopAds(List<GetAdList.AdInfo> popAdList) {
        // Without the pager view nothing is bound and popAdShown keeps its value.
        if (popAdView != null) {
            popAdShown = true;
            adInfos = popAdList;
            // Binds one page per ad.
            popAdView.initSpecialPagerView(Util.getCount(adInfos), adInfos);
            popAdView.setAttachedFragment(this);
            popAdView.setOnPageChangeListener(this::onAdPageChanged);
            popAdView.setAdClickListener(new AdClickListener() {
                @Override
                public void onAdClick(String title, String adkey, String url, int curPage) {
                    trackAdEvent("vipchosen_dialogueEnter", curPage);
                }

                // The view reports the same click with its page in the form above.
                @Override
                public void onAdClick(String url) {
                }
            });
            // Records exposure of the first page at once; later pages are reported through
            // onAdPageChanged.
            trackAdEvent("vipchosen_dialogue", 0);
        }
    }

    /**
     * Delivered on the main thread, so it can move the pager directly; registered in onViewCreated
     * and unregistered in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipTabEvent(VipTabEvent event) {
        if (event != null) {
            selectType(event.getType(), event.getIndex());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A non-negative index argument resolves to themesort; otherwise the type argument is
        // used, and Bundle.getString falls back to themesort when it is absent or null.
        if (getArguments() != null) {
            int tabIndex = getArguments().getInt("index", -1);
            if (tabIndex >= 0) {
                currentType = typeForTabIndex(tabIndex);
            } else {
                currentType = getArguments().getString("type", TYPE_THEMESORT);
            }
        }

        fragments = new ArrayList<BaseFragment>();

        // The category page is added first, so its position is 0 and the four following pages sit
        // at positions 1 to 4, matching typeForPage.
        if(showCategoryTab){
            categoryIndex = fragments.size();
            fragments.add(VipCategoryFragment.newInstance(null, 1));
        }

        fragments.add(VipExpertCourseFragment.Companion.newInstance());
        fragments.add(VipAudioFragment.obtainInstance());
        fragments.add(VipLectureFragment.newInstance());
        fragments.add(AllCoursesFragment.newInstance());

        popAdLayout = (RelativeLayout) view.findViewById(R.id.ad_thumb_views);
        // The floating ad stays hidden until loadPopAd receives ads.
        popAdLayout.setVisibility(View.GONE);
        tribeTextView = view.findViewById(R.id.tribe_place_holder);
        popAdView = (CustomSpecialView<GetAdList.AdInfo>) view.findViewById(R.id.thumb_views);
        popAdView.setAttachedFragment(this);
        view.findViewById(R.id.close).setOnClickListener(this::onPopAdCloseClick);

        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.strip);
        viewPager = (ViewPager) view.findViewById(R.id.vip_viewpager);
        View backView = view.findViewById(R.id.vip_btn_left);
        List<String> tips = new ArrayList<>();
        tips.add(" 专家好课 ");
        tips.add("8分钟育儿精讲");
        tips.add("王牌讲堂");
        tips.add("孕育学院");

        // Inserts the category title at the same position as its fragment, so the five titles line
        // up with the five pages; with categoryIndex 0 it becomes the first title.
        if(showCategoryTab && categoryIndex >= 0 && categoryIndex < tips.size()){
            tips.add(categoryIndex, "VIP主题分类");
        }

        String tipTitles[] = tips.toArray(new String[0]);
        // The limit equals the page count, so all five pages stay alive off screen while switching
        // tabs.
        viewPager.setOffscreenPageLimit(Util.getCount(fragments));
        viewPager.setAdapter(new CommonFragmentAdapter(activity, getChildFragmentManager(), fragments, tipTitles));
        if (tabStrip != null) {
            tabStrip.setTipViewSize(8);
            tabStrip.disableEqualWeight();
            tabStrip.openWeightLeft();
            tabStrip.setIsWithTipIndicator(true);
            tabStrip.setViewPager(viewPager);
            // The back button is shown only when the host is VipTabHomeActivity.
            if(getActivity() instanceof VipTabHomeActivity) {
                backView.setVisibility(View.VISIBLE);
                backView.setOnClickListener(new WithoutDoubleClickCheckListener(this::onBackClick));
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Positions 0 to 4 yield themesort, expert, audio, lecture and course.
                currentType = typeForPage(position);
                LogUtil.d(TAG, "onPageSelected mType[" + currentType + "]");
                if (position == categoryIndex) {
                    StatisticsUtil.onGioEvent("subject_classification_click");
                }
                // The ad layout is shown only on the choiceness type, and only if ads were bound
                // and not closed.
                if (popAdLayout != null) {
                    if (TYPE_CHOICENESS.equals(currentType)) {
                        if (popAdShown) {
                            popAdLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        popAdLayout.setVisibility(View.GONE);
                    }
                }
                if (TYPE_TRIBE.equals(currentType)) {
                    if(tribeTextView!=null && toolData!=null) {
                        tribeTextView.setVisibility(View.VISIBLE);
                    }
                    // Saves the tribe tip flag per child on each visit to the tribe type.
                    ProfileUtil.setKeyFlagSavedWithChildId("VipTribeTip");
                } else {
                    if(tribeTextView!=null) {
                        tribeTextView.setVisibility(View.GONE);
                    }
                    // Visiting welfare or expert saves that tab's tip flag, so later
                    // updateTipIndicator calls no longer show its badge.
                    if (TYPE_WELFARE.equals(currentType)) {
                        ProfileUtil.setKeyFlagSavedWithUserId("VipBenefitTipv7.20");
                    } else if (TYPE_EXPERT.equals(currentType)) {
                        ProfileUtil.setKeyFlagSavedWithUserId("VipExpertTipv7.20");
                    }
                }
                updateTipIndicator(currentType);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // For example, a type argument of audio starts on page 2, and choiceness or welfare start
        // on page 0.
        int tabIndex = typeToIndex(currentType);
        // When an earlier request was deferred, the start page is passed through onPendingRequest
        // instead of being set at once, and it is moved to after a 500 ms delay.
        // pendingRequestCode holds the index only for the duration of that call.
        if (pendingTabSelect) {
            pendingRequestCode = tabIndex;
            pendingTabSelect = false;
            onPendingRequest(tabIndex);
            pendingRequestCode = -1;
        } else {
            viewPager.setCurrentItem(tabIndex, false);
        }
        // Registers for events only after the start tab is chosen.
        EventBusUtil.register(this);
        // The fragment list shares positions with the pager, so this is the start page's fragment;
        // its refresh runs 50 ms later on the current thread's looper.
        BaseFragment fragment = Util.getItem(fragments, tabIndex);
        if (fragment != null) {
            new Handler().postDelayed(() -> refreshFragment(fragment), 50);
        }

        // Updates the welfare and expert tip badges, except for the type currently selected.
        if (!TYPE_WELFARE.equals(currentType)) {
            updateTipIndicator(TYPE_WELFARE);
        }

        if (!TYPE_EXPERT.equals(currentType)) {
            updateTipIndicator(TYPE_EXPERT);
        }
    }

    @Override
    public boolean onPendingRequest(final int requestCode) {
        super.onPendingRequest(requestCode);
        boolean performed = false;
        try {
            if (viewPager != null && viewPager.getAdapter() != null && requestCode >= 0 && requestCode < viewPager.getAdapter().getCount()) {
                viewPager.postDelayed(() -> setCurrentPage(requestCode), 500);
                pendingRequestCode = -1;
                performed = true;
            } else {
                pendingTabSelect = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return performed;
    }
}
