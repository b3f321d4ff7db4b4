/*
 * Shows a tabbed coupon list reached at the /coupon/list route, with tabs chosen by the injected
 * mType. Type 0 gives a vip equity page plus three coupon status pages, TYPE_PRODUCT gives two
 * pages, and any other value gives none. onCreate sets up the pager and starts a count request.
 * onSuccess and the update methods then rewrite tab titles as base title plus count, and finish
 * hands the chosen coupon id back to the caller.
 */
package com.garritro.babyhealth.biz.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coupon.GetCouponCount;
import com.garritro.babyhealth.biz.coupon.widget.CouponFragment;
import com.garritro.babyhealth.biz.coupon.widget.CouponPagerAdapter;
import com.garritro.babyhealth.biz.coupon.widget.VipEquityFragment;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/coupon/list")
public class CouponActivity extends BaseActivity implements CouponFragment.OnCouponSelectListener, ViewPager.OnPageChangeListener, APIBase.ResponseListener<GetCouponCount.GetCouponCountRsp> {
    private static final String TAG = "CouponActivity";

    public static final int STATUS_NONE = 0;
    /**
     * Equal to TYPE_PACKAGE, so a type of 4 takes the two-tab branch in onCreate; 4 is also the
     * status passed to the first of those fragments.
     */
    public static final int TYPE_PRODUCT = 4;
    public static final int TYPE_PACKAGE = 4;
    /**
     * Matches the status 5 passed to the second fragment in the TYPE_PRODUCT branch.
     */
    public static final int TYPE_UNAVAILABLE = 5;
    private ViewPager pager;
    private PagerSlidingTabStrip tabStrip;

    private List<BaseRefreshFragment> fragments;
    private List<String> tabTitles;
    /**
     * Base titles copied once in onCreate; every title update builds from these, so counts are
     * replaced rather than appended again on each update.
     */
    private List<String> originalTabTitles;
    private CouponPagerAdapter pagerAdapter;
    private CouponFragment.OnCouponSelectListener couponSelectListener;
    private GetCouponCount.GetCouponCountRsp couponCountRsp;
    private GetCouponCount couponCountRequest;
    /**
     * Last id reported through onCouponSelected; while null, finish sets no result.
     */
    private String selectedCouponId;
    @Autowired(name = "couponId")
    String mCouponId;
    @Autowired(name = "pkgid")
    int mPkgId;
    @Autowired(name = "type")
    int mType;

    @Autowired(name = "content")
    String bizArgs;

    /**
     * position is an index into the count list, so the offset moves it past the vip tab: with
     * mType 0, count entry 0 lands on tab 1. A count of 120 shows as "(99+)", while 7 shows as
     * "(7)". Any failure, such as an index past tabTitles, is caught and only printed.
     */
    private void updateTabTitle(GetCouponCount.CouponCountInfo info, int position) {
        try {
            // the first tab holds the vip equity list when mType is 0
            int offset = mType == 0 ? 1 : 0;
            // A null result leaves the tab title unchanged.
            String title = Util.getItem(originalTabTitles, position + offset);
            if (title != null) {
                if (info.getCount() > 99) {
                    tabTitles.set(position + offset, title + "(99+)");
                } else {
                    tabTitles.set(position + offset, title + "(" + info.getCount() + ")");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public String getBizArgs() {
        return bizArgs;
    }

    @Override
    public void finish() {
        // The caller receives the chosen coupon id under the key "id" with RESULT_OK; if nothing
        // was selected, no result is set.
        if (selectedCouponId != null) {
            Intent intent = new Intent();
            intent.putExtra("id", selectedCouponId);
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public int getContentView() {
        return R.layout.coupon_page;
    }

    @Override
    public Object getTitleString() {
        return "专享权益";
    }

    @Override
    public void onCouponSelected(String couponId) {
        selectedCouponId = couponId;
    }

    @Override
    public void onFailure(int resultCode, String resultMsg) {

    }

    @Override
    public void onFailureWithException(String api, Exception e) {
        ResponseErrorNotifier.notifyError(this, api, e);
    }

    public CouponFragment.OnCouponSelectListener getCouponSelectListener() {
        return couponSelectListener;
    }

    @Override
    public void onSuccess(GetCouponCount.GetCouponCountRsp data, String tag, String url, String actionName, boolean isSuccess) {
        if (!isSuccess) {
            return;
        }

        if (data != null && Util.getCount(data.getUserCouponCountList()) > 0) {
            int index = 0;
            couponCountRsp = data;
            for (GetCouponCount.CouponCountInfo info : data.getUserCouponCountList()) {
                updateTabTitle(info, index);
                index++;
            }
            if (tabStrip != null) {
                tabStrip.notifyDataSetChanged();
            }
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Changes the cached count by one and redraws only the strip. position is the count-list
     * index, not the tab index, because updateTabTitle adds the offset.
     */
    public void updateCouponCount(int position, boolean increase) {
        if (couponCountRsp == null) {
            return;
        }
        GetCouponCount.CouponCountInfo info = Util.getItem(couponCountRsp.getUserCouponCountList(), position);
        if (info != null) {
            info.setCount(increase ? info.getCount() + 1 : info.getCount() - 1);
            updateTabTitle(info, position);
            if (tabStrip != null) {
                tabStrip.notifyDataSetChanged();
            }
        }
    }

    /**
     * Acts only with mType 0, where tab 0 is the vip equity page; the count comes from the caller,
     * not from couponCountRsp.
     */
    public void updateVipEquityCount(int count) {
        try {
            LogUtil.i(TAG, "updateVipEquityCount count[" + count + "] mType[" + mType + "]");
            if (mType == 0) {
                int position = 0;
                String title = Util.getItem(originalTabTitles, position);
                if (title != null) {
                    if (count > 99) {
                        tabTitles.set(position, title + "(99+)");
                    } else {
                        tabTitles.set(position, title + "(" + count + ")");
                    }
                    if (tabStrip != null) {
                        tabStrip.notifyDataSetChanged();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatisticsUtil.onGioEvent(new GIOInfo("coupon_list"));

        pager = (ViewPager) findViewById(R.id.pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.strip);
        pager.addOnPageChangeListener(this);
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        originalTabTitles = new ArrayList<>();
        if (mType == 0) {
            fragments.add(VipEquityFragment.Companion.newInstance());
            fragments.add(CouponFragment.newInstance(mPkgId, mCouponId, 0));
            fragments.add(CouponFragment.newInstance(mPkgId, mCouponId, 1));
            fragments.add(CouponFragment.newInstance(mPkgId, mCouponId, 2));
            tabTitles.add("待领取");
            tabTitles.add("未使用");
            tabTitles.add("已使用");
            tabTitles.add("已过期");
        } else if (mType == TYPE_PRODUCT) {

            // A negative pkgid is set to 0 before it reaches the fragments and the count request.
            if (mPkgId < 0) {
                mPkgId = 0;
            }
            fragments.add(CouponFragment.newInstance(mPkgId, mCouponId, 4));
            fragments.add(CouponFragment.newInstance(mPkgId, mCouponId, 5));
            tabTitles.add("可使用");
            tabTitles.add("不可用");
        }
        couponSelectListener = this;
        // The copy must come after the titles are built and before any count arrives, or updates
        // would lack base titles.
        if (Util.getCount(tabTitles) > 0) {
            originalTabTitles.addAll(tabTitles);
        }
        pagerAdapter = new CouponPagerAdapter(mFragmentManager, fragments, tabTitles);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(this);
        // Keeping size minus one pages offscreen holds every page alive, all four with mType 0, so
        // fragments are not rebuilt on tab switches.
        if (fragments.size() > 1) {
            pager.setOffscreenPageLimit(fragments.size() - 1);
        }
        if (tabStrip != null) {
            tabStrip.setViewPager(pager);
        }
        couponCountRequest = new GetCouponCount(mPkgId, bizArgs);
        // Runs without a loading indicator; the result comes back through onSuccess or the failure
        // callbacks.
        couponCountRequest.requestWithoutLoading(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swipe-back is enabled only on the first page.
        setSwipeBackEnable(position == 0);
    }

    /**
     * These values match the statuses 0, 1 and 2 passed to the three coupon fragments when mType
     * is 0.
     */
    public static final int STATUS_UNRECEIVED = 0;
    public static final int STATUS_USED = 1;
    public static final int STATUS_EXPIRED = 2;
}
