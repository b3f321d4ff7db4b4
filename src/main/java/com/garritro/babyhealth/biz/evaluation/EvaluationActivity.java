/*
 * Shows the baby's growth-evaluation home screen: a list header with the user's avatar, the baby's
 * name and sex, and its age or corrected age, above a list of evaluation periods loaded from the
 * server. onResume either shows the pregnancy layout or starts loadHistory, guarded by the
 * requesting flag. loadHistory either installs a premature-mode adapter without a request, or
 * fetches the history, sorts it and sets the header tip and tag image from the baby's age and test
 * state. A row tap opens the question page, a report, or the missed-evaluation page, depending on
 * the row's flags.
 */
package com.garritro.babyhealth.biz.evaluation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.babyhealth.api.evaluation.FindUserQuestion;
import com.garritro.babyhealth.biz.evaluation.adapter.EvaluationHistoryAdapter;
import com.garritro.babyhealth.biz.evaluation.adapter.EvaluationPrematureAdapter;
import com.garritro.babyhealth.biz.evaluation.widget.AbilityImages;
import com.garritro.babyhealth.biz.evaluation.widget.AbilityTypes;
import com.garritro.babyhealth.biz.evaluation.widget.EvaluationConfig;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.babyhealth.util.BabyDateUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 测评页
 */
public class EvaluationActivity extends BaseActivity {
    private ListView evaluationList;
    private TextView babyNameView, birthdayView, aboutTipView;
    private CircleImageView headImage;
    private ImageView homeWeekTag; // 早产儿模式开启时显示
    private LinearLayout pregnantLayout;

    /**
     * Filled only by a successful response and sorted by start month, newest first. List position
     * p maps to index p - 1 because the header takes position 0.
     */
    private List<FindUserQuestion.historyData> historyList;

    /**
     * Set to true when onResume starts a load, and reset to false only by the update broadcasts.
     * Success and failure leave it set, so returning to the screen does not reload until a
     * broadcast arrives.
     */
    private boolean requesting = false;
    private String babyDisplayName;
    private EvaluationHistoryAdapter historyAdapter;
    private View triangleView;
    private TextView moreSixTag;

    /**
     * Months. Below 72 (six years) the header shows evaluation tips; at 72 or more it shows
     * moreSixTag instead.
     */
    private static final int MAX_EVALUATION_MONTH = 72;
    /**
     * Start month (three years) from which a history row counts as a 3–6 evaluation in three-year
     * mode.
     */
    private static final int THREE_YEAR_MONTH = 36;
    /**
     * Read once in onCreate, so a month boundary passed while the activity is alive is not seen
     * until it is recreated.
     */
    private int babyMonth = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only clears requesting, so the next onResume reloads; it does not refresh the list itself.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "premature_open_update":
                    case "EvaluationUpdate":
                        requesting = false;
                        break;
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        babyMonth = BabyDateUtil.getBabyMonth();

        // Inflated with no parent and attached to the list later; the null check skips all header
        // setup if inflation yields nothing.
        View headerView = LayoutInflater.from(this).inflate(R.layout.evaluation_header, null, false);
        if (headerView != null) {
            headImage = headerView.findViewById(R.id.head_img);
            if (!TextUtils.isEmpty(UserInforUtil.getUserIcon())) {
                ImageUtil.displayImage(ImageUtil.getPath(UserInforUtil.getUserIcon()), headImage, ImageUtil.getDefaultDisplayImageOptions(R.drawable.default_head));
            }
            babyNameView = headerView.findViewById(R.id.baby_name);
            // Example: an empty name with neither sex flag set gives "未知（未知）"; the sex suffix is
            // always appended.
            if (!TextUtils.isEmpty(UserInforUtil.getBabyName())) {
                babyDisplayName = UserInforUtil.getBabyName();
            } else {
                babyDisplayName = "未知";
            }

            if (UserInforUtil.isBoy()) {
                babyDisplayName += "（男孩）";
            } else if (UserInforUtil.isGirl()) {
                babyDisplayName += "（女孩）";
            } else {
                babyDisplayName += "（未知）";
            }

            babyNameView.setText(babyDisplayName);
            birthdayView = headerView.findViewById(R.id.baby_birthday);
            aboutTipView = headerView.findViewById(R.id.about_view);
            triangleView = headerView.findViewById(R.id.triangle_view);
            moreSixTag = headerView.findViewById(R.id.more_six_tag);

            aboutTipView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    onAboutClicked(view);
                }
            });

            homeWeekTag = headerView.findViewById(R.id.home_week_tag);
            homeWeekTag.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Drops taps that come too fast on the same view, so the article is not opened
                    // twice.
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                    RouterUtil.openKnowledgeDetailFull(activity,
                            "2254", null, false, false, 0, "home", RouterUtil.DEFAULT_ZERO, RouterUtil.NO_VALUE);
                }
            });
        }
        pregnantLayout = findViewById(R.id.pregnant_layout);
        evaluationList = findViewById(R.id.evaluation_list);
        // Added as a non-selectable header, which shifts every data row's position up by one.
        evaluationList.addHeaderView(headerView, null, false);
        evaluationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);

                if (ButtonClickUtil.isFastDoubleClick(view)) {
                    return;
                }
                // Position 0 is the header. Position 1 maps to historyList index 0, the period
                // with the highest start month.
                if (position > 0 && Util.getCount(historyList) > 0) {
                    FindUserQuestion.historyData data = Util.getItem(historyList, position - 1);
                    if (data != null) {
                        // There are three cases: the current month not yet tested starts a new
                        // evaluation; any tested period opens its report, logged as current or
                        // historical; an untested past period opens the missed page with its month
                        // range and outline.
                        if (data.isCurrentMonth() && !data.isHasTest()) {
                            AbilityImages.recordClick(activity, "测评首页-开始测评点击");
                            ProfileUtil.setUnKnownDialog(false);
                            QuestionPageActivity.start(activity);
                        } else if (data.isHasTest()) {
                            if (data.isCurrentMonth()) {
                                AbilityImages.recordClick(activity, "测评首页-当月测评报告点击");
                            } else {
                                AbilityImages.recordClick(activity, "测评首页-历史测评报告点击");
                            }
                            EvaluationResultActivity.launchWithId(activity, data.getCpUserQuestionId(), data.isCurrentMonth());
                        } else {
                            AbilityImages.recordClick(activity, "测评首页-历史错过测评点击");
                            EvaluationMissActivity.start(activity, data.getStartMonth(), data.getEndMonth(), data.getOutLine());
                        }
                    }
                }
            }
        });

        EvaluationConfig.init(activity);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("EvaluationUpdate");
        intentFilter.addAction("premature_open_update");
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        BroadcastUtil.registerBroadcastReceiver(activity, updateReceiver, intentFilter);

        // Converts 150 dp to pixels; at density 2.0 this gives a top margin of 300 px.
        setRefreshViewTopMargin((int) (150 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In pregnancy mode the history is never requested and only the pregnancy layout is shown.
        if (ProfileUtil.isPregnant(activity)) {
            pregnantLayout.setVisibility(View.VISIBLE);
        } else {
            // Starts at most one load per broadcast cycle; see requesting.
            if (!requesting) {
                requesting = true;
                loadHistory();
            }
        }
        if (UserInforUtil.getPrematureOpen()) {
            homeWeekTag.setVisibility(View.VISIBLE);
            // Before corrected-month age begins, the label reads as corrected gestational age;
            // after that, as corrected months. The value comes from getCorrectionMonths in both
            // cases.
            birthdayView.setText((!BabyDateUtil.isCorrectionMonth() ? "矫正胎龄：" : "矫正月龄：")
                    + BabyDateUtil.getCorrectionMonths());
        } else {
            // Both the birthday and the current timestamp go through the same formatter before the
            // age text is computed between them.
            birthdayView.setText(BabyDateUtil.getCenterBabyBirthday(APIUtils.getTimeByFormat(UserInforUtil.getBabyBirthday()),
                    APIUtils.getTimeByFormat(DateTimeUtil.getSimpleTimestamp(DateTimeUtil.getCurrentTimestamp()))));
            homeWeekTag.setVisibility(View.GONE);
        }
    }

    private void loadHistory() {
        // Puts the white tag on the header and installs a fixed premature adapter, then returns
        // before any request. historyList keeps whatever it held before.
        if (UserInforUtil.getPrematureOpen() && !BabyDateUtil.isCorrectionMonth()) { // 早产儿未进入矫正月龄时不请求测评记录
            if (evaluationList != null) {
                updateTagView(true, R.drawable.evaluation_header_tag_white);
                evaluationList.setAdapter(new EvaluationPrematureAdapter(activity, 1));
            }
            return;
        }
        new FindUserQuestion(UserInforUtil.getUserId(), UserInforUtil.getBabyBirthday()).request(activity, this, new APIBase.ResponseListener() {
            @Override
            public void onSuccess(Object data, String url, String errorCode, String error, boolean isSuccess) {
                handleResponse((FindUserQuestion.FindUserQuestionResponse) data, url, errorCode, error, isSuccess);
            }

            public void handleResponse(FindUserQuestion.FindUserQuestionResponse response, String url, String errorCode, String error, boolean isSuccess) {
                // Needs a success flag, a non-null response and at least one row; otherwise the
                // tip is hidden and the network error view is shown.
                if (isSuccess && response != null && Util.getCount(response.getData()) > 0) {
                    // 按开始月龄倒序
                    Collections.sort(response.getData(), new Comparator<FindUserQuestion.historyData>() {
                        @Override
                        public int compare(FindUserQuestion.historyData o1, FindUserQuestion.historyData o2) {
                            return compareByStartMonth(o1, o2);
                        }

                        // Compares data2 to data1, which reverses the natural order. Start months
                        // 0, 36, 12 sort to 36, 12, 0.
                        public int compareByStartMonth(FindUserQuestion.historyData data1, FindUserQuestion.historyData data2) {
                            Integer month = data1.getStartMonth();
                            return Integer.valueOf(data2.getStartMonth()).compareTo(month);
                        }
                    });

                    // historyList and the adapter hold the same sorted list, which keeps row taps
                    // aligned with the displayed rows.
                    historyList = response.getData();
                    historyAdapter = new EvaluationHistoryAdapter(activity, response.getData());
                    if (evaluationList != null) {
                        evaluationList.setAdapter(historyAdapter);
                    }

                    if (babyMonth < MAX_EVALUATION_MONTH) {
                        // In three-year mode only tested rows starting at 36 months or later
                        // count. In the other mode, any tested row hides the tip.
                        boolean threeAbility = AbilityTypes.isThreeYearMode();
                        if (threeAbility) {
                            boolean hasThreeEvaluate = false;
                            for (int index = 0; index < Util.getCount(historyList); index++) {
                                // The loop stops at the first match; one such row is enough to
                                // hide the tip and the yellow tag.
                                if (historyList.get(index).getStartMonth() >= THREE_YEAR_MONTH && historyList.get(index).isHasTest()) {
                                    hasThreeEvaluate = true;
                                    break;
                                }
                            }

                            if (!hasThreeEvaluate) {
                                aboutTipView.setText("3-6岁孩子成长测评如何进行，先了解一下吧");
                                aboutTipView.setVisibility(View.VISIBLE);
                                updateTagView(true, R.drawable.evaluation_header_tag_yellow);
                            } else {
                                aboutTipView.setVisibility(View.GONE);
                                updateTagView(false, R.drawable.evaluation_header_tag_yellow);
                            }
                        } else {
                            boolean hasLittleEvaluate = false;
                            for (int index = 0; index < Util.getCount(historyList); index++) {
                                if (historyList.get(index).isHasTest()) {
                                    hasLittleEvaluate = true;
                                    break;
                                }
                            }

                            if (!hasLittleEvaluate) {
                                aboutTipView.setText("没有做过测评？先来了解一下吧>>");
                                aboutTipView.setVisibility(View.VISIBLE);
                                updateTagView(true, R.drawable.evaluation_header_tag_yellow);
                            } else {
                                aboutTipView.setVisibility(View.GONE);
                                updateTagView(false, R.drawable.evaluation_header_tag_yellow);
                            }
                        }
                    } else {
                        // Nothing in this class hides this tag again once a six-year-or-older load
                        // has shown it.
                        moreSixTag.setVisibility(View.VISIBLE);
                        updateTagView(true, R.drawable.evaluation_header_tag_white);
                    }
                } else {
                    aboutTipView.setVisibility(View.GONE);
                    showNetworkError(true);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                aboutTipView.setVisibility(View.GONE);
                showNetworkError(true);
            }
        });
    }

    /**
     * Does nothing until onCreate has found the tag view in the header. The image is set even when
     * the view is hidden.
     */
    private void updateTagView(boolean visible, int imageResouce) {
        if (triangleView != null) {
            triangleView.setVisibility(visible ? View.VISIBLE : View.GONE);
            triangleView.setBackgroundResource(imageResouce);
        }
    }

    /**
     * Shared by the header tip and the title's right button. Three-year mode picks a different
     * article id, passed both as the shown id and as a one-element list.
     */
    private void onAboutClicked(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        AbilityImages.recordClick(activity, "测评首页-关于测评点击");
        ArrayList<Integer> aboutList = new ArrayList<>();
        if (AbilityTypes.isThreeYearMode()) {
            aboutList.add(7351);
        } else {
            aboutList.add(4148);
        }

        // The empty-string concatenation turns the integer id into the String the router takes.
        RouterUtil.openKnowledgeDetailFull(activity,
                "" + aboutList.get(0), aboutList, false, false, 0, "evaluation", RouterUtil.DEFAULT_ZERO, RouterUtil.NO_VALUE);
    }

    @Override
    public void onRefresh() {
        // Calls loadHistory directly, so a pull-to-refresh reloads even while requesting is true.
        loadHistory();
    }

    @Override
    public void initRightButton(Button button) {
        // The cast requires the button's parent to be a FrameLayout; any other parent type throws
        // ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) button.getLayoutParams();
        lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.about_right);
        button.setBackgroundResource(R.drawable.about_bg);
        super.initRightButton(button);
        // Set after super.initRightButton, so this listener replaces any listener the base class
        // attached, because a view keeps only one.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onAboutClicked(view);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterBroadcastReceiver(activity, updateReceiver);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_evaluation;
    }

    @Override
    public Object getTitleString() {
        return "成长测评";
    }
}
