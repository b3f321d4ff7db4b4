/*
 * Shows a row of tabs that runs from early pregnancy weeks into baby age ranges, with a bottom bar
 * for writing comments and a count badge. The activity hosts a PregnantWeekTabFragment built from
 * the intent extras. That fragment picks the starting tab from the week or month arguments, names
 * each tab and records page views. It builds one PregnantMotherChangeDetailFragment per tab.
 * Clicks, EventBus events and the comment editor's result all go to the current detail fragment,
 * which pushes comment counts back to the activity's badge.
 */
package com.garritro.babyhealth.biz.pregnant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.pregnant.fragment.MomWeekTabFragment;
import com.garritro.babyhealth.biz.pregnant.fragment.PregnantMotherChangeDetailFragment;
import com.garritro.babyhealth.biz.pregnant.util.BabyChangeUtil;
import com.garritro.lib.comment.model.TopicSnapInfo;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.eventbus.event.BottomMenuDeleteEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/pregnantmotherchange/main")
public class PregnantMotherChangeActivity extends BaseActivity {

    private static final String TAG = "PregnantMotherChangeActivity";

    /**
     * These fields receive the ARouter injection from the intent. The tab fragment does not read
     * them; it reads the same keys from its own argument bundle.
     */
    @Autowired(name = "isclicktag")
    protected boolean mIsClickTag = false;

    @Autowired(name = "week")
    protected String mWeek;

    @Autowired(name = "month")
    protected String mMonth;

    @Autowired(name = "prematuremonth")
    protected String mPreMonth;

    @Autowired(name = "tagKey")
    protected String mTagKey;

    @Autowired(name = "is_premature_open")
    protected int mPrematureOpenStatus;

    @Autowired(name = "modelcode")
    protected String mModelCode;

    private LinearLayout rightIconView;

    private TextView countView;

    private TextView inputView;

    private View bottomLayout;

    PregnantWeekTabFragment weekTabFragment = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (BaseApplication.isAuditSwitchOn()) {
            LogUtil.i(TAG, "onCreate isAuditSwitchOn");
            finish();
        }
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        // Assigning the fragment inside the call stores it for the click, event and result
        // handlers, which reach the detail fragment through it.
        add(R.id.body, weekTabFragment = PregnantWeekTabFragment.newInstance(getIntent().getExtras()));

        bottomLayout = findViewById(R.id.bottom_layout);
        inputView = findViewById(R.id.input_view);
        rightIconView = findViewById(R.id.right_icon_view);
        countView = findViewById(R.id.count_view);

        inputView.setOnClickListener(this::onInputClicked);
        rightIconView.setOnClickListener(this::onRightIconClicked);

        if (BaseApplication.isCommunityOff()) {
            bottomLayout.setVisibility(View.GONE);
        }

        EventBusUtil.register(this);
    }

    private void onInputClicked(View view) {
        if (weekTabFragment != null && weekTabFragment.getDetailFragment() != null) {
            String commendId = weekTabFragment.getDetailFragment().getChangeId();

            // Premature mode comes from the model code and from whether the open status equals 1.
            // The tab fragment runs the same test on its arguments.
            boolean isPremature = BabyChangeUtil.resolvePrematureFlag(mModelCode, mPrematureOpenStatus == 1);

            TopicSnapInfo topicSnapInfo = weekTabFragment.getDetailFragment().buildTopicSnapInfo(isPremature);

            LogUtil.i(TAG, "commendId [" + commendId +"]");

            boolean isBaby = weekTabFragment.isBabyPhase();

            // The snap source follows the phase of the selected tab: positions from 38 onward are
            // baby tabs, and earlier positions are pregnancy tabs.
            String snapsource = isBaby ? "BABYCG" : "MOTHERCG";

            // onActivityResult checks request code 101 to hand the new comment back to the detail
            // fragment.
            RouterUtil.openCommentEdit(mContext, 101, snapsource, commendId,
                    null, topicSnapInfo, "");
        }
    }

    private void onRightIconClicked(View view) {
        if (weekTabFragment != null && weekTabFragment.getDetailFragment() != null) {
            weekTabFragment.getDetailFragment().scrollToCommentList();
        }
    }

    /**
     * 更新讨论数标注红点
     */
    private void setCount(int count) {
        // A count of 0 or less hides the badge but keeps its space (INVISIBLE). The text is still
        // written, so changeCount can parse it later.
        if (countView != null) {
            countView.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
            countView.setText(String.valueOf(count));
        }
    }

    /**
     * 根据此前评论数量变动更新讨论数标注红点
     */
    private void changeCount(int count, boolean add) {
        if (countView != null) {
            // The badge text holds the running total: it is parsed, adjusted and written back. For
            // example, text "3" with count 1 and add false gives 2, and text "1" in the same case
            // gives 0, which hides the badge.
            int temp = Util.parseInt(countView.getText().toString());
            if (!add) {
                count = -count;
            }
            temp += count;
            countView.setVisibility(temp > 0 ? View.VISIBLE : View.INVISIBLE);
            countView.setText(String.valueOf(temp));
        }
    }

    /**
     * Events that arrive while no detail fragment is primary are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePraiseStatus(AddDeleteEvent event) {
        if (event != null) {
            if (weekTabFragment != null && weekTabFragment.getDetailFragment() != null) {
                weekTabFragment.getDetailFragment().updatePraiseStatus(event);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteComment(BottomMenuDeleteEvent event) {
        if (event != null) {
            if (weekTabFragment != null && weekTabFragment.getDetailFragment() != null) {
                weekTabFragment.getDetailFragment().removeComment(event.getId());
            }
        }
    }

    /**
     * Unregistering here stops delivery as soon as the screen starts closing, including the
     * finish() in onCreate. onDestroy unregisters again for a teardown that does not go through
     * finish().
     */
    @Override
    public void finish() {
        super.finish();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is forwarded only when it has data, is OK and answers request 101. It goes to
        // whichever detail fragment is primary at that moment.
        if (data != null && resultCode == RESULT_OK && requestCode == 101) {
            if (weekTabFragment != null && weekTabFragment.getDetailFragment() != null) {
                weekTabFragment.getDetailFragment().onCommentReplied(data);
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.pregnant_mother_baby_change_view;
    }

    @Override
    public Object getTitleString() {
        return null;
    }


    /**
     * Positions 0 to 37 are pregnancy tabs and positions from 38 onward are baby tabs. There are
     * 57 tabs, or 58 in premature mode.
     */
    public static class PregnantWeekTabFragment extends MomWeekTabFragment {

        private String weekLabel;

        private int currentWeek = 0;

        /**
         * One page-view flag per phase. Each flag is cleared when the other phase is selected, so
         * a page view is sent once every time the user crosses into a phase.
         */
        private boolean isMotherPvSent = false;
        private boolean isBabyPvSent = false;

        private boolean isClickTagPending = false;

        private String modelCode;

        private int prematureOpenStatus;

        private String week;
        private String month;
        private String preMonth;
        private String tagKey;

        /**
         * Arguments are tried in order: week (skipped in premature mode), then a premature month
         * below 12, then month. Otherwise the index stays 0; for example, premature mode with only
         * week set returns 0.
         */
        private int getWeekIndex() {
            int index = 0;
            if (!TextUtils.isEmpty(week) && !isPrematureMode()) {
                int weekTo = Util.parseInt(week);
                index = BabyChangeUtil.getMomSizeIndex(weekTo);
            } else if (!TextUtils.isEmpty(preMonth) && Util.parseInt(preMonth) < 12) {
                int preMonthTo = Util.parseInt(preMonth);
                index = BabyChangeUtil.getMonthRangeCode(isPrematureMode(), preMonthTo);
            } else if (!TextUtils.isEmpty(month)) {
                int monthTo = Util.parseInt(month);
                index = BabyChangeUtil.getMonthRangeCode(isPrematureMode(), monthTo);
            }
            return index;
        }

        /**
         * 获取目标页卡
         */
        @Override
        protected int getInitialTabIndex() {
            // When week, premature month and month are all empty, the base class's default tab is
            // used instead of the 0 fallback.
            if (TextUtils.isEmpty(week) && TextUtils.isEmpty(preMonth) && TextUtils.isEmpty(month)) {
                return super.getInitialTabIndex();
            }
            return getWeekIndex();
        }

        private boolean isPrematureMode() {
            return BabyChangeUtil.resolvePrematureFlag(modelCode, prematureOpenStatus == 1);
        }

        public static PregnantWeekTabFragment newInstance(final Bundle bundle) {
            PregnantWeekTabFragment fragment = new PregnantWeekTabFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        protected int getTabCount() {
            // Premature mode adds one baby tab. Both layouts still end on range label 19: 56 - 37
            // without premature mode, and 57 - 38 with it.
            if (isPrematureMode()) {
                return 58;
            }
            return 57;
        }

        @Override
        protected Fragment createTabFragment(int position) {
            boolean isClickTag = false;

            // Only the first creation of the initial tab gets the click-tag flag. The pending flag
            // is then cleared, so any later or recreated tab gets false.
            if (isClickTagPending && position == getInitialTabIndex()) {
                isClickTag = true;
                isClickTagPending = false;
            }
            // The arguments are: baby flag from position 38, pregnancy week as position + 3
            // (position 10 gives week 13), the baby's month and month start from BabyChangeUtil,
            // then the click-tag flag and the tag key.
            return PregnantMotherChangeDetailFragment.newInstance(position >= 38, position + 3, BabyChangeUtil.getBabyRealMonth(isPrematureMode(),position) , BabyChangeUtil.getMonthStart(position),
                    isClickTag, tagKey);
        }

        @Override
        protected CharSequence getTabTitle(int position) {
            CharSequence title;
            // Tab 0 covers under 4 weeks and tab 37 covers over 40 weeks. Tabs 1 to 36 are week
            // spans: position 1 gives weeks 4-5 and position 36 gives weeks 39-40.
            if (position == 0) {
                title = "孕4周以下";
            } else if (position > 36 && position < 38) {
                title = "孕40周以上";
            } else if (position > 37) {
                // 早产模式下的宝宝页卡多一个起始标签，前段标题加"矫正"前缀
                if (isPrematureMode()) {
                    // In premature mode, position 38 reads label 0, and positions 38 to 50 (labels
                    // 0 to 12) take the prefix. Without premature mode, position 38 reads label 1.
                    if (position < 51) {
                        title = "矫正" + BabyChangeUtil.RANGE_LABELS[position - 38];
                    } else {
                        title = BabyChangeUtil.RANGE_LABELS[position - 38];
                    }
                } else {
                    title = BabyChangeUtil.RANGE_LABELS[position - 37];
                }
            } else {
                title = "孕" + (position + 3) + "-" + (position + 4) + "周";
            }
            return title;
        }

        @Override
        protected void onTabSelected(int position) {
            super.onTabSelected(position);
            // The position and title are stored before the phase check, so getWeekLabel and
            // isBabyPhase reflect the newly selected tab.
            currentWeek = position;
            CharSequence title = getTabTitle(position);
            weekLabel = title.toString();
            if (position < 38) {

                setTitle3("准妈妈提醒");
                if (!isMotherPvSent) {
                    isMotherPvSent = true;
                    StatisticsUtil.onEvent(activity, "growth", "准妈妈变化pv");

                    StatisticsUtil.onGioGrowthDetail("准妈妈变化 : " + weekLabel);
                }
                isBabyPvSent = false;
            } else {
                isMotherPvSent = false;
                setTitle3("养育提醒");
                if (!isBabyPvSent) {
                    isBabyPvSent = true;
                    StatisticsUtil.onEvent(activity, "growth", "宝宝变化pv");
                    StatisticsUtil.onGioGrowthDetail("宝宝变化 : " + weekLabel);
                }
            }
        }

        public PregnantMotherChangeDetailFragment getDetailFragment() {
            // primaryItem is cast without a check. createTabFragment only ever creates
            // PregnantMotherChangeDetailFragment instances.
            return primaryItem == null ? null : (PregnantMotherChangeDetailFragment) primaryItem;
        }

        public String getWeekLabel() {
            return weekLabel;
        }

        @Override
        public Object getTitleString() {
            return "准妈妈提醒";
        }

        @Override
        public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
            // Arguments are copied into fields before super.onViewCreated. Tab count, titles and
            // the initial index read these fields, so they see the launch values if the base call
            // builds tabs.
            isClickTagPending = getArguments() != null && getArguments().getBoolean("isclicktag", false);

            if (getArguments() != null) {
                week = getArguments().getString("week");
                month = getArguments().getString("month");
                preMonth = getArguments().getString("prematuremonth");
                tagKey = getArguments().getString("tagKey");


                modelCode = getArguments().getString("modelcode");
                prematureOpenStatus = getArguments().getInt("is_premature_open", 0);
            }

            super.onViewCreated(root, savedInstanceState);
        }

        public boolean isBabyPhase() {
            return currentWeek >= 38;
        }

        /**
         * The host activity is cast to PregnantMotherChangeActivity, so this works only under that
         * activity.
         */
        public void setCount(int count) {
            if (getActivity() != null) {
                ((PregnantMotherChangeActivity) getActivity()).setCount(count);
            }
        }

        public void changeCount(int count, boolean add) {
            if (getActivity() != null) {
                ((PregnantMotherChangeActivity) getActivity()).changeCount(count, add);
            }
        }
    }

}
