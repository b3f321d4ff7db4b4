/*
 * Hosts four pager tabs of coup lists, one BaseCoupFragment per tab, opening on the tab given by
 * the type argument. The type constants double as tab positions, so the pages, titles and
 * page-view labels must stay in the same order. Each page shown is recorded as a page-view event,
 * both the first one and each one selected later. The action bar and both left buttons are hidden.
 */
package com.garritro.babyhealth.biz.tool.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.fragment.BasePagerTabFragment;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class EveryoneCoupFragment extends BasePagerTabFragment {

    /**
     * Starts at the same-age tab and is replaced from the arguments in onViewCreated.
     */
    private int type = TYPE_SAME_AGE;

    /**
     * Each value is a tab position: 0 to 3 in the order the titles are added.
     */
    public static final int TYPE_SAME_AGE = 0, TYPE_SAME_CITY = 1, TYPE_SELECTED = 2, TYPE_EXPERT = 3;

    public static EveryoneCoupFragment newInstance(int type) {
        EveryoneCoupFragment fragment = new EveryoneCoupFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Maps a tab position to its event label; any position outside 0 to 3 sends an empty label.
     */
    private void trackPageView(int position) {
        String pageView = "";
        switch (position) {
            case TYPE_SAME_AGE:
                pageView = "同龄PV";
                break;
            case TYPE_SAME_CITY:
                pageView = "同城PV";
                break;
            case TYPE_SELECTED:
                pageView = "精选PV";
                break;
            case TYPE_EXPERT:
                pageView = "达人PV";
                break;
        }
        StatisticsUtil.onEvent(activity, "coup_list", pageView);
    }

    @Override
    public Object getTitleString() {
        return "";
    }

    @Override
    protected void initFragments(List<BaseFragment> fragments) {
        if (fragments != null) {
            // Runs from 0 through TYPE_EXPERT, so four pages are added, each told its own
            // position.
            for (int i = 0; i <= TYPE_EXPERT; i++) {
                fragments.add(BaseCoupFragment.newInstance(i));
            }
        }
    }

    /**
     * No tab icons are given, so the tabs show text only.
     */
    @Override
    protected void initIconSelectedIds(List<Integer> iconSelectedIds) {
    }

    @Override
    protected void initIconUnselectedIds(List<Integer> iconUnselectedIds) {
    }

    @Override
    protected void initTitles(List<String> titles) {
        // Order matches the type constants, so tab 1 reads as same city and its page is built with
        // type 1.
        titles.add("同龄");
        titles.add("同城");
        titles.add("精选");
        titles.add("达人");
    }

    @Override
    public void onPageSelected(int arg0) {
        // Each tab the user moves to is recorded after the base class handles the switch.
        super.onPageSelected(arg0);
        trackPageView(arg0);
    }

    @Override
    public int getIndicatorColorResId() {
        return R.color.c8;
    }

    @Override
    public int getTabBackgroundResId() {
        return R.color.c2;
    }

    @Override
    public int getTabTextNormalColorId() {
        return R.color.c21;
    }

    @Override
    public int getTabTextSelectedColorId() {
        return R.color.c6_4a;
    }

    @Override
    public int getIndicatorHeight() {
        return ScreenUtil.dip2px(activity, 3);
    }

    @Override
    public int getTabTextSize() {
        return activity.getResources().getDimensionPixelSize(R.dimen.actionbar_title_button_text_size);
    }

    @Override
    protected int getOffscreenPageLimit() {
        // A limit of four keeps all four pages alive while switching tabs.
        return 4;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read after the base view is built; with no arguments the same-age tab opens.
        type = getArguments() != null ? getArguments().getInt("type", TYPE_SAME_AGE) : TYPE_SAME_AGE;
        if (tabStrip != null) {
            tabStrip.setTipViewSize(activity.getResources().getDimensionPixelSize(R.dimen.about_right));
            tabStrip.setIsWithTipIndicator(true);
            tabStrip.setUnderlinePadding(activity.getResources().getDimensionPixelSize(R.dimen.about_right));
            tabStrip.setTabPaddingLeftRight(activity.getResources().getDimensionPixelSize(R.dimen.tab_record_week_view_indicator_size));
        }
        if (getActionBar() != null) {
            View actionBar = getActionBar();
            actionBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(actionBar, View.GONE);
        }
        // The page view is recorded for the tab the type opens.
        trackPageView(type);
        // The first page view is recorded here because the starting tab is chosen directly rather
        // than by a swipe.
        setCurrentTab(type);
    }

    @Override
    public void initLeftButton(Button leftButton) {
        super.initLeftButton(leftButton);
        leftButton.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(leftButton, View.GONE);
    }

    @Override
    public void initLeftButton2(Button leftButton2) {
        super.initLeftButton2(leftButton2);
        leftButton2.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(leftButton2, View.GONE);
    }
}
