/*
 * Runs first-time member-info setup as a pager that the user cannot swipe at first: a member-state
 * page at position 0 followed by a detail page at position 1, or a single combined detail page
 * when AbTestUtil.isCombineMemberInfo is on. setSelectedIndex records a choice and moves the pager
 * to the detail page, whose selection switches the indicator dots, the background and scrolling,
 * and refreshes the detail fragment. Back returns from the detail page to the state page. A
 * RegisterLoginEvent finishes the screen unless setPendingClick has raised a flag; while it is
 * raised, a new intent replays a click on the detail fragment's finish view. The selection and tab
 * are saved in the instance state.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.regisiterlogin.widget.ChooseMemberStateFragment;
import com.garritro.babyhealth.biz.regisiterlogin.widget.CombinePerfectMemberInfoFragment;
import com.garritro.babyhealth.biz.regisiterlogin.widget.PerfectMemberInfoFragment;
import com.garritro.babyhealth.util.AbTestUtil;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.BaseViewPager;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/reslogin/initialize")
public class InitialMemberInfoActivity extends BaseActivity {

    @Autowired(name = "path")
    protected String mPath;

    /**
     * Page positions in the two-page setup; REQUEST_PERFECT_INFO is the request code whose OK
     * results are forwarded to the detail fragment.
     */
    public static final int TAB_CHOOSE_STATE = 0;
    public static final int TAB_PERFECT_INFO = 1;
    public static final int REQUEST_PERFECT_INFO = 1;
    private PerfectMemberInfoFragment perfectInfoFragment;
    private List<BaseFragment> fragments;
    BaseViewPager viewPager;
    /**
     * Stays -1 until setSelectedIndex stores a choice; saved and restored under "index".
     */
    private int selectedIndex = -1;
    private int currentTab = TAB_CHOOSE_STATE;
    /**
     * Set only through setPendingClick; read by onNewIntent and onRegisterLoginEvent, and cleared
     * by every RegisterLoginEvent.
     */
    private boolean pendingClick = false;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;

        // The pager is null until onCreate has looked it up, so an earlier call only records the
        // index.
        if (viewPager != null) {
            viewPager.setCurrentItem(TAB_PERFECT_INFO);
        }
    }

    public void setPendingClick(boolean pendingClick) {
        this.pendingClick = pendingClick;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for REQUEST_PERFECT_INFO that carry data reach the detail fragment; all
        // others stop at super.
        if (requestCode == REQUEST_PERFECT_INFO && Activity.RESULT_OK == resultCode && data != null) {
            if (perfectInfoFragment != null) {
                perfectInfoFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back does not leave the activity; on the state page it does
        // nothing.
        if (TAB_PERFECT_INFO == currentTab) {
            if (viewPager != null) {
                viewPager.setCurrentItem(TAB_CHOOSE_STATE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-empty path is wrapped in a RouterJumpInfo with setCheckHaveMain(1) and stored on
        // this activity's own intent as "jumpinfo", so later readers of getIntent() find it.
        if (!TextUtils.isEmpty(mPath)) {
            RouterJumpInfo jumpInfo = new RouterJumpInfo(mPath, null);
            jumpInfo.setCheckHaveMain(1);
            getIntent().putExtra("jumpinfo", jumpInfo);
        }

        setSwipeBackEnable(false);
        final View background = findViewById(R.id.bg);
        final View point1View = findViewById(R.id.point1);
        final View point2View = findViewById(R.id.point2);
        viewPager = (BaseViewPager) findViewById(R.id.viewpager);
        fragments = new ArrayList<>();

        // After recreation the fragment manager already holds restored fragments, so those
        // instances are reused in its order and perfectInfoFragment points at the one on screen
        // instead of a new copy.
        if (savedInstanceState != null && Util.getCount(getSupportFragmentManager().getFragments()) > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ChooseMemberStateFragment) {
                    fragments.add((ChooseMemberStateFragment) fragment);
                } else if (fragment instanceof PerfectMemberInfoFragment) {
                    perfectInfoFragment = (PerfectMemberInfoFragment) fragment;
                    fragments.add(perfectInfoFragment);
                }
            }
        } else {
            // Combined mode holds a single page, so position 0 is the combined detail fragment and
            // no page exists at TAB_PERFECT_INFO.
            if(AbTestUtil.isCombineMemberInfo()){//合并的版本
                perfectInfoFragment = CombinePerfectMemberInfoFragment.newInstance();
                fragments.add(perfectInfoFragment);
            }else {
                fragments.add(new ChooseMemberStateFragment());
                perfectInfoFragment = PerfectMemberInfoFragment.newInstance();
                fragments.add(perfectInfoFragment);
            }

        }
        // Swiping stays off on the state page; the pager leaves it only through setSelectedIndex
        // or setCurrentItem.
        viewPager.setScrollable(false);
        viewPager.setAdapter(new InfoAdapter(mFragmentManager));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // currentTab follows every selection, which onBackPressed and onSaveInstanceState
                // rely on.
                currentTab = position;
                if (position == TAB_CHOOSE_STATE) {
                    viewPager.setScrollable(false);
                    point1View.setBackground(mContext.getResources().getDrawable(R.drawable.shape_circle_c2));
                    point2View.setBackground(mContext.getResources().getDrawable(R.drawable.green_circle));
                    background.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(background, View.VISIBLE);
                } else if (TAB_PERFECT_INFO == position) {
                    if (perfectInfoFragment != null) {
                        viewPager.setScrollable(true);
                        perfectInfoFragment.refresh();
                        // The background stays visible only when AbTestUtil.isShowInfoBackground
                        // is on.
                        if (!AbTestUtil.isShowInfoBackground()) {//去掉背景
                            background.setVisibility(View.INVISIBLE);
                            VdsAgent.onSetViewVisibility(background, View.INVISIBLE);
                        }
                        point1View.setBackground(mContext.getResources().getDrawable(R.drawable.green_circle));
                        point2View.setBackground(mContext.getResources().getDrawable(R.drawable.shape_circle_c2));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // onRestoreInstanceState runs after onStart, so here currentTab still holds its
        // TAB_CHOOSE_STATE initializer.
        viewPager.setCurrentItem(currentTab);

        // Registered here and unregistered in onDestroy, so events reach this activity for its
        // whole life.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // A pending flag turns this new intent into a click on the detail fragment's finish view,
        // if that view exists.
        if (pendingClick && perfectInfoFragment != null) {
            TextView finishView = perfectInfoFragment.getFinishView();
            if (finishView != null) {
                perfectInfoFragment.onClick(finishView);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterLoginEvent(RegisterLoginEvent event) {
        if(event != null) {
            if (event.isRegisterOrLogin()) {
                // A register or login event finishes the screen only when no click is pending; the
                // flag is cleared afterwards for every event, null included.
                if (!pendingClick) {
                    finish();
                }
            }
        }
        pendingClick = false;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Runs after onCreate has built the pager, so these values update the fields without
            // moving the pager.
            selectedIndex = savedInstanceState.getInt("index");
            currentTab = savedInstanceState.getInt("tab");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keys "index" and "tab" must match those read in onRestoreInstanceState.
        outState.putInt("index", selectedIndex);
        outState.putInt("tab", currentTab);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logged on every start, including returns to this screen from another one.
        StatisticsUtil.onGioEvent("info_baby_visit");
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    /**
     * Serves the fragments list, built in onCreate, as the pager's pages, fetching items and the
     * count through Util.
     */
    public class InfoAdapter extends FragmentStatePagerAdapter {

        public InfoAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            return Util.getItem(fragments, position);
        }

        @Override
        public int getCount() {
            return Util.getCount(fragments);
        }

    }

    @Override
    public int getContentView() {
        return R.layout.activity_informaiton_initialization;
    }

    @Override
    public boolean isFiltered() {
        return true;
    }

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }
}
