/*
 * Course hub screen reached through the "/vip/allcourses" route. It binds the search box, the back
 * button and the my-courses button, then fills a ViewPager with four course fragments and their
 * tab titles. The "tab" extra, which ARouter injection copies into mTab, picks the page shown
 * first. Each click and page change is reported through StatisticsUtil, and some are also reported
 * to VdsAgent.
 */
package com.garritro.babyhealth.biz.vcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.course.fragment.AllCoursesFragment;
import com.garritro.babyhealth.biz.vcourse.adapter.AllChoicenessCoursesPagerAdapter;
import com.garritro.babyhealth.biz.vip.fragment.VipLectureFragment;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.BaseViewPager;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选课程合集
 */
@Route(path = "/vip/allcourses")
public class AllChoicenessCoursesActivity extends BaseActivity {

    /**
     * Index of the page shown first. It stays 0 unless the intent carries a "tab" int; pages 0 to
     * 3 exist, as built in initTabs.
     */
    @Autowired(name = "tab")
    protected int mTab = 0;

    private ImageView courseBackView;
    private ImageView searchCourseView;
    private RelativeLayout courseSearchLayout;
    private TextView skipMyCourseView;
    private PagerSlidingTabStrip tabIndicator;
    private BaseViewPager tabPager;

    /**
     * Parallel lists: index i holds the page fragment and its tab title. The same index picks the
     * analytics names in onPageSelected, so all three must change together.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private AllChoicenessCoursesPagerAdapter pagerAdapter;

    /**
     * Binds the views, attaches the click handlers, then builds the tabs and logs one visit of the
     * default tab.
     */
    @Override
    public void onViewCreated() {
        courseBackView = findViewById(R.id.course_back_iv);
        searchCourseView = findViewById(R.id.search_course_iv);
        courseSearchLayout = findViewById(R.id.course_search_rl);
        skipMyCourseView = findViewById(R.id.skip_my_course_tv);
        tabIndicator = findViewById(R.id.all_course_indicator);
        tabPager = findViewById(R.id.all_course_tab_pager);

        courseSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                StatisticsUtil.onClick(view);
                // The click is always reported to the analytics agents first; clicks that
                // ButtonClickUtil judges too fast then do nothing else.
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    // Opens course search with an empty keyword.
                    RouterUtil.openCourseSearch("");
                    StatisticsUtil.onEvent(mContext, "all_course", "课程搜索框点击");
                }
            }
        });

        courseBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    finish();
                }
            }
        });

        skipMyCourseView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                StatisticsUtil.onClick(view);
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    // Routes through RouterUtil.openVipCourses and logs the click under two
                    // analytics names.
                    RouterUtil.openVipCourses();
                    StatisticsUtil.onGioEvent("allcourse_mycourse_click");
                    StatisticsUtil.onEvent(mContext, "all_course", "我的课程按钮点击");
                }
            }
        });

        // Runs after the view lookups, since initTabs uses tabPager and tabIndicator.
        initTabs();
        StatisticsUtil.onGioEvent("allcourse_recommend");
        StatisticsUtil.onEvent(mContext, "all_course", "全部课程页面访问次数");
    }

    private void initTabs(){
        fragments.add(ChoicenessCoursesFragment.newInstance());
        fragments.add(new VipLectureFragment());
        fragments.add(AllCoursesFragment.newInstance());
        fragments.add(EarlyCoursesFragment.newInstance());

        titles.add("精选");
        // The leading spaces in these titles are part of the text that is shown and reported.
        titles.add(" 王牌讲堂");
        titles.add(" 孕育学院");
        titles.add("启蒙早教");
        // The adapter receives both lists together with the fragment manager from the base class.
        pagerAdapter = new AllChoicenessCoursesPagerAdapter(mFragmentManager, fragments, titles);
        tabPager.setAdapter(pagerAdapter);

        tabIndicator.setViewPager(tabPager);

        tabPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                String onGioEvent = "";
                String onEvent = "";
                // Maps the selected page to its analytics event names. An index outside 0 to 3
                // matches no case and leaves both names empty.
                switch (i){
                    case 0:
                        onGioEvent = "allcourse_recommend_click";
                        onEvent = "精选tab点击";
                        break;
                    case 1:
                        onGioEvent = "allcourse_lecture_click";
                        onEvent = "王牌讲堂tab点击";
                        break;
                    case 2:
                        onGioEvent = "allcourse_course_click";
                        onEvent = "孕育学院tab点击";
                        break;
                    case 3:
                        onGioEvent = "allcourse_education_click";
                        onEvent = "早教tab点击";
                        break;
                }
                // Also reports the tab title at the same index in titles.
                StatisticsUtil.onGioClickEventAllCourse(onGioEvent, 0, Util.getItem(titles,i));
                StatisticsUtil.onEvent(mContext, "all_course", onEvent);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Runs after the listener is added. When mTab is not 0, the ViewPager's change of item
        // reaches onPageSelected and is logged like a tab switch. With mTab 0 no new item is
        // selected, so nothing is logged.
        tabPager.setCurrentItem(mTab);
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_all_choiceness_courses;
    }
}
