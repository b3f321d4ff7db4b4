/*
 * Course search screen built on the VIP-zone search activity. It supplies its own request type and
 * cache file name, and a single SearchCourseFragment as the result page. It also logs hot-word
 * clicks together with the current search key.
 */
package com.garritro.babyhealth.biz.search;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.knowledge.widget.SearchResultFragment;
import com.garritro.babyhealth.biz.vip.VipZoneSearchActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.StatisticsUtil;

import java.util.List;

/**
 * 课堂搜索
 */
@Route(path = "/search/course")
public class SearchCourseActivity extends VipZoneSearchActivity {

    protected int requestCode;

    @Autowired(name = "keyword")
    protected String mSearchKey = "";

    @Override
    protected int getRequestType() {
        return 2;
    }

    @Override
    public void onKeywordClick(String query, int position, int index) {
        super.onKeywordClick(query, position, index);
        // The event records the stored mSearchKey rather than the clicked query, along with the
        // index passed in.
        StatisticsUtil.onGioEvent(new GIOInfo("click_hotSearchpot", "", mSearchKey).setIndex(index));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any use of cacheFileName inside the parent's onCreate
        // already sees the course-specific name.
        cacheFileName = "search_course_file";
        super.onCreate(savedInstanceState);
        requestCode = 1001;

    }

    @Override
    protected void initFragments(List<BaseFragment> fragments) {
        // This is the only fragment added, and it reports hot-search-word clicks back to this
        // activity.
        SearchResultFragment searchCourseFragment = SearchCourseFragment.newInstance();
        searchCourseFragment.setHotSearchWordListener(this);
        fragments.add(searchCourseFragment);
    }
}
