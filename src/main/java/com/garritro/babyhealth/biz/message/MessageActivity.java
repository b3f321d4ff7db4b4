/*
 * Message centre with four tabs (reply, like, push, system) in a ViewPager, whose tab strip shows
 * unread badges taken from the injected count response. Selecting a page hides its badge, posts an
 * AddDeleteEvent with that page's remaining count, and then zeroes that count. Swipe-back is
 * enabled only while page 0 is shown.
 */
package com.garritro.babyhealth.biz.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.message.adapter.MessagePagerAdapter;
import com.garritro.babyhealth.biz.message.fragment.MsgLikeMeFragment;
import com.garritro.babyhealth.biz.message.fragment.MsgSystemFragment;
import com.garritro.babyhealth.biz.message.fragment.PushFragment;
import com.garritro.babyhealth.biz.message.fragment.YxyMsgMeFragment;
import com.garritro.lib.api.sysmsg.GetNewMessageCount;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 *
 */
@Route(path = "/message/list")
public class MessageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Autowired(name = "content")
    GetNewMessageCount.GetNewMessageCountResponse mCountData;

    @Autowired(name = "f_content")
    boolean mHasFeedbackMsg;

    @Autowired(name = "type")
    String mType;

    private List<BaseFragment> fragments;

    private PagerSlidingTabStrip tabStrip;

    private ViewPager pager;

    /**
     * Five slots: indexes 0 to 3 follow the tab order, and index 4 holds the feedback flag as -1
     * or 0. The array stays null without count data, which makes clearUnreadCount a no-op.
     */
    private int[] unreadCounts;

    @Override
    public Object getTitleString() {
        return R.string.message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabStrip = findViewById(R.id.strip);
        pager = findViewById(R.id.pager);
        pager.addOnPageChangeListener(this);
        List<BaseFragment> fragments = new ArrayList<>();
        BaseFragment reply = new YxyMsgMeFragment();
        reply.setPageTitle("reply");
        fragments.add(reply);
        BaseFragment like = new MsgLikeMeFragment();
        like.setPageTitle("like");
        fragments.add(like);
        BaseFragment message = new PushFragment();
        message.setPageTitle("push");
        fragments.add(message);
        BaseFragment system = new MsgSystemFragment();
        system.setPageTitle("system");
        fragments.add(system);
        for (BaseFragment fragment : fragments) {
            fragment.setExtraData("小信封");
        }
        this.fragments = fragments;
        MessagePagerAdapter viewPagerAdapter = new MessagePagerAdapter(mFragmentManager, fragments);
        pager.setAdapter(viewPagerAdapter);
        // With four fragments the limit is 3, so every page stays loaded.
        pager.setOffscreenPageLimit(fragments.size() - 1);
        tabStrip.setViewPager(pager);
        setSwipeBackEnable(pager.getCurrentItem() == 0);
        setBackgroundColor(getResources().getColor(R.color.c2));
        updateFeedbackIndicator();
        if (mCountData != null) {
            unreadCounts = new int[fragments.size() + 1];
            unreadCounts[0] = mCountData.getReplyMsgCount();
            unreadCounts[1] = mCountData.getLikedMsgCount();
            // The push tab always starts with no count.
            unreadCounts[2] = 0;
            unreadCounts[3] = mCountData.getSysMsgCount();
            unreadCounts[4] = mHasFeedbackMsg ? -1 : 0;
            // Starting at 1 leaves tab 0's badge unset, and stopping below size leaves slot 4 off
            // the strip.
            for (int i = 1; i < fragments.size(); ++i) {
                setTipCount(tabStrip.getTipIndicatorTextView(i), unreadCounts[i]);
            }
        }
        // Page 0 is the current page at this point, so its count is cleared at once, posting an
        // event with id 100.
        clearUnreadCount(0);
        // When the index found is not 0, the ViewPager calls onPageSelected, which also clears
        // that tab.
        pager.setCurrentItem(findInitialTabIndex());
    }

    private int findInitialTabIndex() {
        // No fragments or no type means the first tab is used.
        if (Util.getCount(fragments) <= 0 || TextUtils.isEmpty(mType)) {
            return 0;
        }
        for (int i = 0; i < fragments.size(); ++i) {
            // Compares mType with getPageTitle2; when nothing matches, the method falls through to
            // 0.
            if (mType.equals(fragments.get(i).getPageTitle2())) {
                return i;
            }
        }
        return 0;
    }

    private void setTipCount(TextView tipIndicator, int count) {
        // Zero or negative counts leave the badge as it is, so the -1 feedback marker is never
        // shown here.
        if (tipIndicator == null || count <= 0) {
            return;
        }
        // Caps the display, e.g. 150 shows "99".
        if (count > 99) {
            count = 99;
        }
        tipIndicator.setVisibility(View.VISIBLE);
        // Reports the visibility change to the growingio VdsAgent.
        VdsAgent.onSetViewVisibility(tipIndicator, View.VISIBLE);
        tipIndicator.setText(count + "");
        tipIndicator.setTextColor(getResources().getColor(R.color.c2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pager != null) {
            // Detaches this activity from the pager it registered with in onCreate.
            pager.removeOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        if (pager != null) {
            setSwipeBackEnable(pager.getCurrentItem() == 0);
        }
        if (tabStrip != null) {
            // Hides the selected page's badge even when no count data arrived.
            TextView tipIndicator = tabStrip.getTipIndicatorTextView(arg0);
            if (tipIndicator != null) {
                tipIndicator.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tipIndicator, View.GONE);
            }
        }
        clearUnreadCount(arg0);
    }

    @Override
    public int getContentView() {
        return R.layout.message_pager;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    private void clearUnreadCount(int pos) {
        if (unreadCounts != null) {
            // The tab index is offset by 100, e.g. page 2 posts (false, 102, count). The event is
            // posted even when the count is already 0.
            EventBusUtil.post(new AddDeleteEvent(false, pos + 100, unreadCounts[pos]));
            unreadCounts[pos] = 0;
        }
    }

    private void updateFeedbackIndicator() {
        if (mActionBar != null) {
            // Passes false with the feedback flag read from the Intent.
            mActionBar.showUnreadIndicate(false, mHasFeedbackMsg);
        }
    }

}
