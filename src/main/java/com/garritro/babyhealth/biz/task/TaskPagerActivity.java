/*
 * Shows a swipeable pager with one TaskFragment per id from the starting intent, opening on the
 * page whose id matches select_id. A signed-out user (user id 0) is logged out and sent to the
 * registration guide, which is given this class and intent to come back to. Page selection and
 * scrolling events, forwarded by FragmentViewPagerAdapter, drive TaskPageAnimator on the current
 * and neighbouring page views. Fragments report done tasks through onTaskStatusChanged, and
 * isAllCompleted uses those ids to tell a fragment whether its submission finishes the set.
 */
package com.garritro.babyhealth.biz.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.regisiterlogin.RegistrationGuide;
import com.garritro.babyhealth.biz.task.widget.FragmentViewPagerAdapter;
import com.garritro.babyhealth.biz.task.widget.TaskFragment;
import com.garritro.babyhealth.biz.task.widget.TaskPageAnimator;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务页面
 */
public class TaskPagerActivity extends BaseActivity implements TaskFragment.OnTaskStatusListener {
    private ViewPager viewPager;
    private RelativeLayout pagerLayout;
    private FragmentViewPagerAdapter pagerAdapter;
    private List<TaskFragment> fragments;
    private boolean pageScrollStarted;
    /**
     * Holds the ids of tasks reported done, each stored as both key and value; it stays null if
     * onCreate returned early.
     */
    private SparseIntArray completedIds;
    private List<Integer> taskIds;
    private int selectId;
    /**
     * Read from the "daylog" extra; a value of 1 makes isAllCompleted return true whatever the
     * progress.
     */
    private int dayLog = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        selectId = getIntent().getIntExtra("select_id", 0);
        taskIds = getIntent().getIntegerArrayListExtra("ids");
        super.onCreate(savedInstanceState);

        dayLog = getIntent().getIntExtra("daylog", 0);

        if (UserInforUtil.getUserId() == 0) {
            Util.logout(activity);
            RegistrationGuide.launchWithReturn(activity, TaskPagerActivity.class , getIntent());
            // Stops before the views and lists exist, which is why onTaskStatusChanged and
            // isAllCompleted check for null.
            return;
        }

        completedIds = new SparseIntArray();

        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerLayout = (RelativeLayout) findViewById(R.id.pager_layout);
        // Forwards touches on the surrounding layout to the pager, so swipes outside the pager's
        // own bounds still turn pages.
        pagerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });

        fragments = new ArrayList<TaskFragment>();
        int defaultPos = 0;
        int i = 0;
        for (int id : taskIds) {
            TaskFragment fragment = new TaskFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("select_id", id);
            fragment.setArguments(bundle);
            fragment.setOnTaskStatusListener(this);
            // When several ids match, the last one wins; when none match, the pager opens on page
            // 0.
            if (selectId == id) {
                defaultPos = i;
            }
            i++;
            fragments.add(fragment);
        }

        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), viewPager, fragments, defaultPos);
        pagerAdapter.setPageListener(new FragmentViewPagerAdapter.PageChangeListener() {
            @Override
            public void onPageSelected2(int i) {
                setSwipeBackEnable(i == 0);
                TaskPageAnimator.animateSelected(fragments.get(i).getView());
                if (i == 0) {
                    TaskPageAnimator.animateNeighbor(fragments.get(i + 1).getView(), 1, fragments.size());
                } else {
                    if (i != fragments.size() - 1) {
                        TaskPageAnimator.animateNeighbor(fragments.get(i + 1).getView(), 1, fragments.size());
                    }
                    TaskPageAnimator.animateNeighbor(fragments.get(i - 1).getView(), 1, fragments.size());
                }
            }

            @Override
            public void onPageScrolled2(int position, float offset, int offsetPixels) {
                super.onPageScrolled2(position, offset, offsetPixels);
                if (pagerLayout != null) {
                    pagerLayout.invalidate();
                }
                // The first scroll from position 0 animates the second page once, and
                // pageScrollStarted stops it from repeating.
                if (position == 0 && !pageScrollStarted && fragments.size() > 1) {
                    TaskPageAnimator.animateNeighbor(fragments.get(position + 1).getView(), 1, fragments.size());
                    pageScrollStarted = true;
                }
                View incoming = null;
                // The last page has nothing after it, so animateScroll gets a null incoming view
                // there.
                if (position != fragments.size() - 1) {
                    incoming = fragments.get(position + 1).getView();
                }
                TaskPageAnimator.animateScroll(incoming, offset, position);
            }
        });

        Button back = (Button) findViewById(R.id.back_left);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });


        // Swipe-back starts disabled, and onPageSelected2 turns it on only while page 0 is
        // selected.
        setSwipeBackEnable(false);
    }

    /**
     * Because super is not called, view state saved in the bundle is not reapplied to the layout.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // 不恢复保存的状态
    }

    @Override
    public int getContentView() {
        return R.layout.tast_pager_activity;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onTaskStatusChanged(int id, boolean isDo) {
        if (isDo && completedIds != null) {
            // indexOfValue keeps each id once, so a task that a later reload reports as done again
            // still counts once; a false status never removes an id.
            if (completedIds.indexOfValue(id) == -1) {
                completedIds.append(id, id);
            }
        }
    }

    public boolean isAllCompleted() {
        if (dayLog == 1) {
            return true;
        } else if (completedIds != null && taskIds != null) {
            // The count is one short because TaskFragment asks before its own completion is
            // recorded: with 3 tasks and 2 done, submitting the third gives 2 == 3 - 1, so the
            // result is true.
            return completedIds.size() == taskIds.size() - 1;
        } else {
            return false;
        }
    }

    public static Intent createIntent(Context context, int selectId, ArrayList<Integer> ids, int dayLogType) {
        Intent intent = new Intent(context, TaskPagerActivity.class);
        intent.putExtra("select_id", selectId);
        intent.putIntegerArrayListExtra("ids", ids);
        intent.putExtra("daylog", dayLogType);
        return intent;
    }

    public static void start(Context context, int selectId, ArrayList<Integer> ids, int dayLogType) {
        context.startActivity(createIntent(context, selectId, ids, dayLogType));
    }
}
