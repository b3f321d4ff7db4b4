/*
 * Hosts the story detail screen registered under an ARouter path. On creation it puts a
 * StoryDetailFragment into the body container, handing it the launching intent's extras. It then
 * logs a page-view event and records the current time as the last story view.
 */
package com.garritro.babyhealth.biz.story;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.story.fragment.StoryDetailFragment;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;

@Route(path = "/antenatal_story/detail")
public class StoryDetailActivity extends BaseActivity {

    @Autowired(name = "id")
    protected int mStoryId;

    @Override
    public int getContentView() {
        // Returns 0 rather than a layout id, and the title is null; the visible content comes from
        // the fragment placed into R.id.body.
        return 0;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment reads "id" from these same extras itself, so mStoryId is not passed on
        // separately.
        replace(R.id.body, StoryDetailFragment.newInstance(getIntent().getExtras()));

        StatisticsUtil.onEvent(this.mContext, "prenatal_edu", "胎教故事详情pv");
        // Stored as epoch milliseconds.
        ProfileUtil.setKeyValue("storyLastView", System.currentTimeMillis());
    }
}
