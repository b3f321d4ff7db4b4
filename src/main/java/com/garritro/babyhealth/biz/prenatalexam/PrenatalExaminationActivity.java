/*
 * Shows prenatal ultrasound reference pages in a ViewPager with a tab strip, plus a bottom comment
 * bar keyed to the selected page's week. onCreate builds the pager, picks the starting page from
 * the "id" extra or from the pregnancy day count, and clamps it to the week range. Page changes
 * hide the week label and tip and re-key the comment bar. Activity results and EventBus events are
 * forwarded to the fragment for the current page. EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.garritro.babyhealth.biz.prenatalexam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.prenatalexam.widget.PrenatalExaminationFragment;
import com.garritro.babyhealth.biz.prenatalexam.widget.PrenatalExaminationPagerAdapter;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.comment.widget.CommentBottomView;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.eventbus.event.BottomMenuDeleteEvent;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产检B超数据
 */
@Route(path = "/antenatal/prenatal_exam_ination")
public class PrenatalExaminationActivity extends BaseActivity implements PrenatalExaminationFragment.PrenatalExamListener {

    /**
     * Lowest week shown; a page index is week minus MIN_WEEK, so index 0 is the title formatted
     * with 4 and 5.
     */
    public static final int MIN_WEEK = 4;

    private static final int MAX_WEEK = 40;

    /**
     * Preference flag that, once saved, stops the first-row tip from being shown again.
     */
    private static final String TIP_SHOW_FLAG_KEY = "prenatal_tip_show";

    /**
     * 1-based week from the "id" extra; onCreate decrements it, so the default 0 (no extra)
     * becomes -1 and is ignored.
     */
    @Autowired(name = "id")
    int mWeek;

    /**
     * Zero or negative means no extra was given; onCreate then calls
     * BabyDateUtil.getPregnantDays() without an argument.
     */
    @Autowired(name = "timestamp")
    long timestamp;

    @Autowired(name = "data")
    CommentListResponseData.CommentInfo mCommentInfo = null;

    private CommentBottomView commentBottomView;

    private PagerSlidingTabStrip tabStrip;
    private PrenatalExaminationPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private ViewPager viewPager;
    private View centerView;
    private TextView curWeekText;

    private View tipView;

    /**
     * Builds MAX_WEEK - MIN_WEEK = 36 titles, each formatted with a week and the next one: index 0
     * gets 4 and 5, and index 35 gets 39 and 40.
     */
    private String[] getWeekTitles() {
        String[] result = new String[MAX_WEEK - MIN_WEEK];
        String format = mContext.getResources().getString(R.string.prenatal_week_title_format);
        for (int i = MIN_WEEK; i < MAX_WEEK; i++) {
            String title = Util.getFormatString(format, i, i + 1);
            result[i - MIN_WEEK] = title;
        }
        return result;
    }

    @Override
    public Object getTitleString() {
        return "产检B超数据解读";
    }

    @Override
    public int getContentView() {
        return R.layout.prenatal_exam_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.strip);
        viewPager = (ViewPager) findViewById(R.id.pager);
        centerView=findViewById(R.id.center_view);
        curWeekText=(TextView)findViewById(R.id.cur_week_text);
        // init ui
        pagerAdapter = new PrenatalExaminationPagerAdapter(mFragmentManager, getWeekTitles());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipe-back is enabled only while page 0 is selected.
                setSwipeBackEnable(position == 0);
                // The center view and the starting week label are hidden on the first page change,
                // and nothing here shows them again.
                centerView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(centerView, View.GONE);
                curWeekText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(curWeekText, View.GONE);
                setTipVisible(false);
                // Re-keys the comment bar to the new page's week string; this needs
                // commentBottomView to be assigned already (see setCurrentItem below).
                commentBottomView.setData(getCurrentWeekString(), null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabStrip.disableEqualWeight();
        tabStrip.setViewPager(viewPager);

        int days;
        if(timestamp<=0){
            days=BabyDateUtil.getPregnantDays();
        }else{
            days=BabyDateUtil.getPregnantDays(timestamp);
        }
        // Converts days to a 0-based week where an exact multiple of 7 still counts as the
        // previous week: 29 days gives 4, while 28 days gives 4 - 1 = 3, which the clamp below
        // raises to MIN_WEEK.
        int week = (days / 7) + ((days % 7) == 0 ? -1 : 0);

        // An "id" extra of 10 becomes 9 and overrides the computed week, giving page index 9 - 4 =
        // 5.
        mWeek--;
        if (mWeek >= 0)
            week = mWeek;
        if (week < MIN_WEEK) {
            week = MIN_WEEK;
        } else if (week > MAX_WEEK){
            week = MAX_WEEK;
        }
        commentBottomView = (CommentBottomView) findViewById(R.id.bottom_comment_layout);
        if (commentBottomView != null) {
            commentBottomView.setModuleCode("ANTL");
            commentBottomView.hideImageIndicatorView();
            commentBottomView.updateHint(R.string.lib_comment_edit_hint);
            // The pager is still on item 0 here, so the key is "5"; if setCurrentItem below moves
            // to another page, onPageSelected replaces it.
            commentBottomView.setData(getCurrentWeekString(),null);
            commentBottomView.setStatisticEvent("preg_data");

            // Any touch on the bar hides the tip; the listener returns false so the touch still
            // reaches the bar.
            commentBottomView.setOnTouchListener(this::hideTipOnTouch);
            if (BaseApplication.isCommunityOff()) {
                commentBottomView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(commentBottomView, View.GONE);
            }
        }
        // Must come after commentBottomView is assigned, because changing the item fires
        // onPageSelected, which calls commentBottomView.setData.
        viewPager.setCurrentItem(week - MIN_WEEK);

        curWeekText.setText(pagerAdapter.getPageTitle(viewPager.getCurrentItem()));
        // Disabled even when starting on page 0; only a later selection of page 0 enables it.
        setSwipeBackEnable(false);
        StatisticsUtil.onEvent(mContext, "preg_data", "产检数据参考页pv");
        EventBusUtil.register(this);
    }

    /**
     * The comment key is index + MIN_WEEK + 1, the upper week of the title: index 5 gives "10",
     * which matches an "id" extra of 10.
     */
    private String getCurrentWeekString() {
        return String.valueOf(viewPager.getCurrentItem() + MIN_WEEK + 1);
    }

    private boolean hideTipOnTouch(View v, MotionEvent event){
        setTipVisible(false);
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommentUtil.getInstance().clearDrafts();
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        EventBusUtil.unregister(this);
    }

    /**
     * Request 101 refreshes the comment bar whatever the result, and on RESULT_OK it first hands
     * the result intent to the current fragment's onCommentPosted. Request 102 scrolls that
     * fragment to the top only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PrenatalExaminationFragment item;
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    if (pagerAdapter != null && viewPager != null) {
                        item = (PrenatalExaminationFragment)pagerAdapter.getItem(viewPager.getCurrentItem());
                        if (item != null)
                            item.onCommentPosted(data);
                        updateCommentContent();
                    }
                    break;
                case 102:
                    if (pagerAdapter != null && viewPager != null) {
                        item = (PrenatalExaminationFragment)pagerAdapter.getItem(viewPager.getCurrentItem());
                        if (item != null)
                            item.scrollToTop();
                    }
                    break;

                default:
                    break;
            }
        }else if (requestCode == 101){
            updateCommentContent();
        }
    }

    /**
     * Runs on the main thread and updates praise state only in the fragment for the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePraiseStatus(AddDeleteEvent event) {
        if (pagerAdapter != null && viewPager != null && event != null) {
            PrenatalExaminationFragment prenatalExaminationFragment = (PrenatalExaminationFragment)pagerAdapter.getItem(viewPager.getCurrentItem());
            if (prenatalExaminationFragment != null) {
                prenatalExaminationFragment.updatePraiseStatus(event);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteComment(BottomMenuDeleteEvent event) {
        if (pagerAdapter != null && viewPager != null && event != null) {
            PrenatalExaminationFragment prenatalExaminationFragment = (PrenatalExaminationFragment)pagerAdapter.getItem(viewPager.getCurrentItem());
            if (prenatalExaminationFragment != null) {
                prenatalExaminationFragment.removeComment(event.getId());
            }
        }
    }

    private void updateCommentContent() {
        if (commentBottomView != null) {
            commentBottomView.updateContent(getCurrentWeekString());
        }
    }

    private void setTipVisible(boolean visible){
        if(tipView != null) {
            int visibility = visible ? View.VISIBLE : View.GONE;
            tipView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(tipView, visibility);
        }
    }

    /**
     * The tip is shown only while the flag is unsaved and only if the reported position equals
     * current item + MIN_WEEK (item 5 needs position 9). The flag is saved only when the tip is
     * actually shown, so loads for other pages leave it pending.
     */
    @Override
    public void onDataLoaded(Fragment fragment, int position, View tipView) {
        if (!ProfileUtil.isKeyFlagSaved(TIP_SHOW_FLAG_KEY)) {
            if (position == viewPager.getCurrentItem() + MIN_WEEK) {
                this.tipView = tipView;
                setTipVisible(true);
                ProfileUtil.setKeyFlagSaved(TIP_SHOW_FLAG_KEY);
            }
        }
    }

    @Override
    public void onNetworkError(boolean showContent) {
        // With community off, the bar stays hidden whatever showContent is; otherwise showContent
        // alone sets its visibility.
        if (commentBottomView != null) {
            if (BaseApplication.isCommunityOff()) {
                commentBottomView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(commentBottomView, View.GONE);
            } else {
                int visibility = showContent ? View.VISIBLE : View.GONE;
                commentBottomView.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(commentBottomView, visibility);
            }
        }
    }
}
