/*
 * Routed screen at /mine/follow_fans that shows, for the user given by the id parameter, a
 * two-page pager: the follow list first, then the fans list. The type parameter picks the starting
 * page by index, so 0 opens follows and 1 opens fans. The swipe-back gesture is enabled only while
 * the first page is showing. The back button closes the screen.
 */
package com.garritro.babyhealth.biz.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.widget.FansFragment;
import com.garritro.babyhealth.biz.mine.widget.FollowFansAdapter;
import com.garritro.babyhealth.biz.mine.widget.FollowFragment;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/follow_fans")
public class FollowFansActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getContentView() {
        return R.layout.activity_follow_fans;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    /**
     * Passed to each fragment's newInstance as its tab kind. These are not pager indexes, which
     * run 0 and 1.
     */
    private static final int TAB_FOLLOW = 1;
    private static final int TAB_FANS = 2;
    /**
     * Route parameters. mId is handed to both fragments and mType is used directly as the starting
     * page index.
     */
    @Autowired(name = "id")
    protected String mId;
    @Autowired(name = "type")
    protected int mType;

    private Button backButton = null;

    private PagerSlidingTabStrip tabStrip;

    private ViewPager viewPager;

    private List<BaseFragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        backButton = (Button) findViewById(R.id.follow_fans_back);

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.follow_fans_viewPage_strip);

        viewPager = (ViewPager) findViewById(R.id.follow_fans_viewPage);

        fragments = new ArrayList<>();

        FollowFragment followFragment = FollowFragment.newInstance(mId,
                TAB_FOLLOW);
        // The order added sets the page index: follow is 0 and fans is 1.
        fragments.add(followFragment);

        FansFragment fansFragment = FansFragment
                .newInstance(mId, TAB_FANS);
        fragments.add(fansFragment);

        FollowFansAdapter adapter = new FollowFansAdapter(
                getSupportFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipe-back is on only for page 0.
                setSwipeBackEnable(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(
                    int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        viewPager.setCurrentItem(mType);
        backButton.setOnClickListener(this);

        // Applies the same rule to the starting page in case no page-selected callback runs, as
        // when mType is 0 and the page does not change.
        setSwipeBackEnable(mType == 0);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; any other view id is ignored.
        switch (v.getId()) {
            case R.id.follow_fans_back:
                finish();
                break;
            default:
                break;
        }
    }
}
