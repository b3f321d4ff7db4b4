/*
 * Shows the current child's profile and a health summary built from one records request: growth
 * measurements, ability-quiz results and this month's log totals, with links into related screens.
 * onViewCreated binds views, applies the "show" argument, wires click handlers, fills the profile
 * from UserInforUtil.getCurChild and fires requestRecords. The success callback of requestRecords
 * rebuilds the growth, quiz and monthly sections and stores the quiz URLs and month SkipModel that
 * later clicks read. EventBus handlers for child, login, premature-delivery and day-log events
 * redraw the profile where needed and set needsReload, which onResume turns into one new request.
 */
package com.garritro.babyhealth.biz.analysis.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.api.statis.BabyHealthRecordsReq;
import com.garritro.babyhealth.biz.events.DayLogOperateEvent;
import com.garritro.babyhealth.biz.events.PrematureDeliveryChangeEvent;
import com.garritro.babyhealth.biz.mine.UpdateBabyInfoActivity;
import com.garritro.babyhealth.biz.record.fragment.AbilityItemView;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 宝宝信息
 */

public class StatisticBabyHealthFragment extends RxFragment {

    /**
     * View references filled by bindViews; they stay null until onViewCreated runs, so nothing may
     * touch them earlier in the lifecycle.
     */
    private CircleImageView babyHeaderIcon;
    private TextView babyName;
    private TextView babySex;
    private TextView babyAge;
    private TextView babyAgeReality;
    private TextView babyUpdate;
    private TextView babyBirthdayHint;
    private TextView babyBirthday;
    private TextView babyKgHint;
    private TextView babyKg;
    private TextView babyParturitionHint;
    private TextView babyParturition;
    private TextView babyGestationalHint;
    private TextView babyGestational;
    private TextView growCaseTitle;
    private TextView growCase;
    private LinearLayout growNoDataHint;
    private TextView height;
    private TextView growKg;
    private TextView growHeader;
    private LinearLayout growCaseLayout;
    private TextView growthAppraisalTitle;
    private TextView growthAppraisal;
    private LinearLayout growthNoDataHint;
    private TextView noTestHint;
    private LinearLayout growthAppraisalContent;
    private View abilityViewLine;
    private TextView currentMonthTitle;
    private TextView feedRule;
    private TextView monthFeedHint;
    private LinearLayout monthFeedContent;
    private TextView moreTitle;
    private LinearLayout infoDetails;
    private ImageView openBabyInfo;
    private LinearLayout moreItemVaccine;
    private LinearLayout moreItemMonth;
    private LinearLayout moreItemTask;

    /**
     * Quiz page links taken from the last applied response: growthAppraisalContent opens
     * quizDetailUrl, growthAppraisal opens historyQuizUrl and growthNoDataHint opens quizUrl. Each
     * stays null until a response with quiz data arrives, and while null or empty the matching tap
     * does nothing.
     */
    private String quizDetailUrl;
    private String historyQuizUrl;
    private String quizUrl;

    /**
     * Target of the monthly item click, replaced on every applied response, possibly with null.
     */
    private SkipModel monthSkipModel;

    /**
     * Set by the event handlers and by the quiz-start click, then consumed and cleared in
     * onResume; it starts false because onViewCreated already loads once.
     */
    private boolean needsReload;
    /**
     * Guide overlays for the growth and quiz cards, always shown or hidden together by the child's
     * age in updateBabyInfo.
     */
    private RelativeLayout growNoDataGuide;
    private RelativeLayout growthNoDataGuide;

    /**
     * Must run before any other method that touches the view fields; every lookup is against the
     * layout inflated in onCreateView.
     */
    private void bindViews(View view) {
        babyHeaderIcon = view.findViewById(R.id.baby_header_icon_iv);
        babyName = view.findViewById(R.id.baby_name_tv);
        babySex = view.findViewById(R.id.baby_sex_tv);
        babyAge = view.findViewById(R.id.baby_age_tv);
        babyAgeReality = view.findViewById(R.id.baby_age_reality_tv);
        babyUpdate = view.findViewById(R.id.baby_update_tv);
        babyBirthdayHint = view.findViewById(R.id.baby_birthday_hint_tv);
        babyBirthday = view.findViewById(R.id.baby_birthday_tv);
        babyKgHint = view.findViewById(R.id.baby_kg_hint_tv);
        babyKg = view.findViewById(R.id.baby_kg_tv);
        babyParturitionHint = view.findViewById(R.id.baby_parturition_hint_tv);
        babyParturition = view.findViewById(R.id.baby_parturition_tv);
        babyGestationalHint = view.findViewById(R.id.baby_gestational_hint_tv);
        babyGestational = view.findViewById(R.id.baby_gestational_tv);
        growCaseTitle = view.findViewById(R.id.grow_case_title_tv);
        growCase = view.findViewById(R.id.grow_case_tv);
        growNoDataHint = view.findViewById(R.id.grow_no_data_hint_ll);
        height = view.findViewById(R.id.height_tv);
        growKg = view.findViewById(R.id.grow_kg_tv);
        growHeader = view.findViewById(R.id.grow_header_tv);
        growCaseLayout = view.findViewById(R.id.grow_case_ll);
        growthAppraisalTitle = view.findViewById(R.id.growth_appraisal_title_tv);
        growthAppraisal = view.findViewById(R.id.growth_appraisal_tv);
        growthNoDataHint = view.findViewById(R.id.growth_no_data_hint_ll);
        noTestHint = view.findViewById(R.id.no_test_hint_tv);
        growthAppraisalContent = view.findViewById(R.id.growth_appraisal_content_ll);
        abilityViewLine = view.findViewById(R.id.ability_view_line);
        currentMonthTitle = view.findViewById(R.id.current_month_title_tv);
        feedRule = view.findViewById(R.id.feed_rule_tv);
        monthFeedHint = view.findViewById(R.id.month_feed_hint_tv);
        monthFeedContent = view.findViewById(R.id.month_feed_content_ll);
        moreTitle = view.findViewById(R.id.more_title_tv);
        infoDetails = view.findViewById(R.id.info_details_ll);
        openBabyInfo = view.findViewById(R.id.open_baby_info_iv);
        moreItemVaccine = view.findViewById(R.id.more_item_vaccine_ll);
        moreItemMonth = view.findViewById(R.id.more_item_month_ll);
        moreItemTask = view.findViewById(R.id.more_item_task_ll);
        growNoDataGuide = view.findViewById(R.id.grow_no_data_guide_rl);
        growthNoDataGuide = view.findViewById(R.id.growth_no_data_guide_rl);
    }

    /**
     * The details panel and the expand icon are kept in opposite states, so the icon is visible
     * only while the details are hidden.
     */
    private void setInfoDetailsVisible(boolean visible) {
        if (visible) {
            infoDetails.setVisibility(View.VISIBLE);
            openBabyInfo.setVisibility(View.GONE);
        } else {
            infoDetails.setVisibility(View.GONE);
            openBabyInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The supported way to create this fragment: onViewCreated reads the "show" boolean from
     * getArguments without a null check, so an instance built without this bundle would fail
     * there.
     */
    public static StatisticBabyHealthFragment newInstance(boolean show) {
        StatisticBabyHealthFragment statisticBabyHealthFragment = new StatisticBabyHealthFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("show", show);
        statisticBabyHealthFragment.setArguments(bundle);
        return statisticBabyHealthFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.statistic_baby_info_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated, so the subscriber methods keep receiving
        // events while the fragment exists, even when it is not resumed; they only redraw the
        // profile or set needsReload.
        EventBusUtil.unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: views must be bound before the argument, listeners and profile steps use
        // them, and requestRecords comes last so its callback finds every field in place.
        EventBusUtil.register(this);
        bindViews(view);
        setInfoDetailsVisible(getArguments().getBoolean("show"));
        bindClickListeners();
        updateBabyInfo(UserInforUtil.getCurChild());
        // First load happens here unconditionally; later loads go through needsReload and
        // onResume.
        requestRecords();
    }

    private void bindClickListeners() {
        // Every handler below first reports the click through StatisticsUtil and then does nothing
        // further when ButtonClickUtil flags a rapid repeat on the same view.
        moreItemMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    // monthSkipModel stays null until a successful response stores one, so taps
                    // before that, or after a response without one, do nothing.
                    if (monthSkipModel != null) {
                        ComponentModelUtil.openSkip(getActivity(), monthSkipModel);
                    }
                }
            }
        });
        growthAppraisal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    // The URL comes from the latest applied quiz result; null or empty disables
                    // the tap.
                    if (!TextUtils.isEmpty(historyQuizUrl)) {
                        RouterUtil.openWebPageSimple("", historyQuizUrl);
                    }
                }
            }
        });
        growthNoDataHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    if (!TextUtils.isEmpty(quizUrl)) {
                        RouterUtil.openWebPageSimple("", quizUrl);
                        // The flag is set only when a quiz page actually opened, so coming back
                        // fires onResume and refetches results the quiz may have changed.
                        needsReload = true;
                    }
                }
            }
        });
        growthAppraisalContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    if (!TextUtils.isEmpty(quizDetailUrl)) {
                        RouterUtil.openWebPageSimple("", quizDetailUrl);
                    }
                }
            }
        });
        moreItemTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    RouterUtil.openAchievementDetailDefault();
                }
            }
        });
        moreItemVaccine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    RouterUtil.openVaccineList();
                }
            }
        });
        babyUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    // When Util.needLogin returns true the handler stops here and the edit screen
                    // is not launched.
                    if (Util.needLogin(getActivity(), false)) {
                        return;
                    }
                    // Passes the current child as read at click time, not necessarily the one last
                    // drawn.
                    UpdateBabyInfoActivity.launch(getActivity(), UserInforUtil.getCurChild());
                }
            }
        });
        growCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    // growCase and growNoDataHint open the day record with the same arguments, so
                    // the filled and the empty growth card lead to the same place; feedRule passes
                    // 100 instead.
                    RouterUtil.openDayRecord(5, null);
                }
            }
        });
        feedRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    RouterUtil.openDayRecord(100, null);
                }
            }
        });
        openBabyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    // Same effect as setInfoDetailsVisible(true); no handler here collapses the
                    // panel again.
                    infoDetails.setVisibility(View.VISIBLE);
                    openBabyInfo.setVisibility(View.GONE);
                }
            }
        });
        growNoDataHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    RouterUtil.openDayRecord(5, null);
                }
            }
        });
    }

    /**
     * Fills the profile header from a Child; a null child leaves every view as it was. Called on
     * view creation and again from the child-change, login and premature-delivery handlers, all on
     * the main thread.
     */
    private void updateBabyInfo(Child child) {
        if (child != null) {
            // Age in whole years against the current time decides the guide overlays: at 6 or more
            // both are hidden, below 6 both are shown, so a child aged 5 sees them.
            int babyYear = BabyDateUtil.getBabyYear(child.getBirthday(), System.currentTimeMillis());
            if (babyYear >= 6) {
                growNoDataGuide.setVisibility(View.GONE);
                growthNoDataGuide.setVisibility(View.GONE);
            } else {
                growNoDataGuide.setVisibility(View.VISIBLE);
                growthNoDataGuide.setVisibility(View.VISIBLE);
            }

            // A null or empty name falls back to the fixed "宝宝" label.
            String babyName = TextUtils.isEmpty(child.getBabyName()) ? "宝宝" : child.getBabyName();
            this.babyName.setText(babyName);
            this.babySex.setText(UserInforUtil.getGenderByType(child.getSex()));
            String babyBirthday = BabyDateUtil.getCenterBabyBirthday(child.getBirthday(), System.currentTimeMillis());
            this.babyAge.setText(babyBirthday);
            // The corrected-age row needs both a preterm infant and the user's premature setting
            // on; the label wording is chosen by isCorrectionMonth and the value comes from
            // getCorrectionMonths. These BabyDateUtil calls take no child argument, so they do not
            // read the Child passed in. Otherwise the row is GONE.
            if (BabyDateUtil.isPretermInfant()&&UserInforUtil.getPrematureOpen()) {
                String prematureStr=BabyDateUtil.isCorrectionMonth() ? "矫正月龄 " : "矫正胎龄 ";
                String labelValue=BabyDateUtil.getCorrectionMonths();
                this.babyAgeReality.setText(prematureStr + labelValue);
                this.babyAgeReality.setVisibility(View.VISIBLE);
            } else {
                this.babyAgeReality.setVisibility(View.GONE);
            }

            String babyParturition;
            // deliveryType 1 shows "剖宫产", 2 shows "顺产", and any other value, including 0, shows
            // "未知".
            if (child.getDeliveryType() == 1) {
                babyParturition = "剖宫产";
            } else if (child.getDeliveryType() == 2) {
                babyParturition = "顺产";
            } else {
                babyParturition = "未知";
            }
            this.babyParturition.setText(babyParturition);

            // The icon loads from getBabyIco with baby_infant_header_bg passed as the default
            // drawable.
            ImageUtil.displayImage(child.getBabyIco(), babyHeaderIcon, R.drawable.baby_infant_header_bg);

            String babyGestational;
            // Gestation text is shown exactly as stored; null or empty falls back to "未知".
            if (!TextUtils.isEmpty(child.getGestationWeek2())) {
                babyGestational = child.getGestationWeek2();
            } else {
                babyGestational = "未知";
            }
            this.babyGestational.setText(babyGestational);

            String birthdayStr = DateTimeUtil.format(child.getBirthday());
            this.babyBirthday.setText(birthdayStr);
        }
    }

    /**
     * The profile is redrawn at once, while the records are refetched only at the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void childChangeEvent(Child child) {
        updateBabyInfo(child);
        needsReload = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dayLogOperation(DayLogOperateEvent dayLogOperateEvent) {
        // Only operation codes 1, 2 and 3 mark the data stale; any other code is ignored, and
        // nothing reloads until onResume.
        if (dayLogOperateEvent.getOperation() == 1
                || dayLogOperateEvent.getOperation() == 2
                || dayLogOperateEvent.getOperation() == 3
        ) {
            this.needsReload = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads at most once per resume however many events arrived. The flag is cleared as soon
        // as the request starts, not on success, so a failed request is not retried until another
        // event sets it.
        if (needsReload) {
            requestRecords();
            needsReload = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterLoginEvent(RegisterLoginEvent event) {
        // A null event is ignored entirely, leaving the profile and the flag untouched.
        if (event == null) {
            return;
        }
        updateBabyInfo(UserInforUtil.getCurChild());
        needsReload = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void prematureDeliveryChangeEvent(PrematureDeliveryChangeEvent event) {
        // The premature setting changes the corrected-age row, so the profile is redrawn
        // immediately rather than waiting for the reload.
        updateBabyInfo(UserInforUtil.getCurChild());
        needsReload = true;
    }

    /**
     * Fetches the health summary and applies it to the growth card, quiz card and monthly section.
     * Each applied response removes the dynamic rows it added before, so repeated calls replace
     * content instead of appending.
     */
    private void requestRecords() {
        new BabyHealthRecordsReq().request(getActivity(), new APIBase.ResponseListener<BabyHealthRecordsReq.BabyHealthRecordsResponse>() {
            @Override
            public void onSuccess(BabyHealthRecordsReq.BabyHealthRecordsResponse data, String url, String message, String cacheKey, boolean isCache) {
                // Nothing is applied when the activity is gone or finishing, when data is null, or
                // when the response is not flagged isCache; only responses with isCache true reach
                // the views.
                if (getActivity() == null || getActivity().isFinishing() || !isCache || data == null) {
                    return;
                }
                // Stored before the health-records check, so the month link updates even when the
                // records are absent.
                monthSkipModel = data.getMonthSkipModel();
                // Everything below, including the quiz card, depends on non-null health records;
                // otherwise those sections keep their previous content.
                if (data.getHealthRecords() != null) {
                    BabyHealthRecordsReq.BabyHealthRecordsResponse.HealthRecordsBean healthRecordsBean = data.getHealthRecords();
                    BabyHealthRecordsReq.BabyHealthRecordsResponse.HealthRecordsBean.BirthdayGrowInfoBean birthdayGrowInfoBean = healthRecordsBean.getBirthdayGrowInfo();
                    // Zero weight counts as not recorded and babyKg keeps its previous text; a
                    // weight of 3.2 shows "3.2公斤".
                    if (birthdayGrowInfoBean != null && birthdayGrowInfoBean.getWeight() != 0f) {
                        babyKg.setText(birthdayGrowInfoBean.getWeight() + "公斤");
                    }
                    BabyHealthRecordsReq.BabyHealthRecordsResponse.HealthRecordsBean.LastGrowInfoBean lastGrowInfoBean = healthRecordsBean.getLastGrowInfo();
                    // The card counts as filled when any one of head, weight or height is
                    // non-zero, yet all three are printed, so a height of 0 shows "0.0 厘米".
                    if (lastGrowInfoBean != null && (lastGrowInfoBean.getHead() != 0f || lastGrowInfoBean.getWeight() != 0f || lastGrowInfoBean.getHeight() != 0f)) {
                        growNoDataHint.setVisibility(View.GONE);
                        growCaseLayout.setVisibility(View.VISIBLE);
                        float babyHeight = lastGrowInfoBean.getHeight();
                        float babyWeight = lastGrowInfoBean.getWeight();
                        float babyHeader = lastGrowInfoBean.getHead();
                        height.setText(babyHeight + " 厘米");
                        growKg.setText(babyWeight + " 公斤");
                        growHeader.setText(babyHeader + " 厘米");
                    } else {
                        growNoDataHint.setVisibility(View.VISIBLE);
                        growCaseLayout.setVisibility(View.GONE);
                    }
                    BabyHealthRecordsReq.BabyHealthRecordsResponse.AppRecordStatisticsPageQuizResultBean appRecordStatisticsPageQuizResultBean = data.getAppRecordStatisticsPageQuizResult();
                    if (appRecordStatisticsPageQuizResultBean != null) {
                        // All three URLs are overwritten on each applied quiz result, possibly
                        // with null, which disables the matching click.
                        quizDetailUrl = appRecordStatisticsPageQuizResultBean.getQuizDetailUrl();
                        historyQuizUrl = appRecordStatisticsPageQuizResultBean.getHistoryQuizUrl();
                        quizUrl = appRecordStatisticsPageQuizResultBean.getQuizUrl();
                        List<GetRecordHome.QuizAbilityItemResult> quizAbilityItemResults = appRecordStatisticsPageQuizResultBean.getQuizAbilityItemResultList();
                        // A non-empty item list shows the ability rows and divider; otherwise the
                        // response's no-quiz text is shown with the hint.
                        if (Util.getCount(quizAbilityItemResults) > 0) {
                            growthNoDataHint.setVisibility(View.GONE);
                            growthAppraisalContent.setVisibility(View.VISIBLE);
                            abilityViewLine.setVisibility(View.VISIBLE);
                            // less2 stays true only when every grade name is null or at most two
                            // characters; the first longer one ends the scan. One value is used
                            // for all rows and for the divider position.
                            boolean less2 = true;
                            for (GetRecordHome.QuizAbilityItemResult quizAbilityItemResult : quizAbilityItemResults) {
                                if (quizAbilityItemResult.getGradeNmae() != null && quizAbilityItemResult.getGradeNmae().length() > 2) {
                                    less2 = false;
                                    break;
                                }
                            }
                            // Iterates backwards so removing index i never shifts a child not yet
                            // visited; only AbilityItemView children go, so the other children of
                            // the container stay.
                            for (int i = growthAppraisalContent.getChildCount() - 1; i >= 0; i--) {
                                if (growthAppraisalContent.getChildAt(i) instanceof AbilityItemView) {
                                    growthAppraisalContent.removeViewAt(i);
                                }
                            }
                            for (GetRecordHome.QuizAbilityItemResult quizAbilityItemResult : quizAbilityItemResults) {
                                AbilityItemView abilityItemView = new AbilityItemView(getActivity());
                                abilityItemView.updateView(quizAbilityItemResult, less2);
                                growthAppraisalContent.addView(abilityItemView);
                            }

                            // The divider's end margin is derived from the full screen width, not
                            // the parent's width: fixed widths are subtracted and the line sits
                            // one 15dp margin plus the standard width plus 40% of the leftover
                            // from the edge.
                            if (getContext() != null) {
                                Context context = getContext();
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) abilityViewLine.getLayoutParams();
                                if (params != null) {
                                    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                                    int contentWidth = metrics.widthPixels;
                                    int standardViewWidth = Util.dpToPixel(context, less2 ? 24 : 48);
                                    int labelName = Util.dpToPixel(context, 6);
                                    int labelViewWidth = Util.dpToPixel(context, 70);
                                    int labelViewMargin = Util.dpToPixel(context, 15);
                                    int duplicateWidth = labelName + labelViewWidth;
                                    int viewMargin = labelViewMargin * 5;
                                    // If dpToPixel yields 72, 18, 210 and 45 px on a 1080 px
                                    // screen with less2 true: viewMargin 225, duplicateWidth 228,
                                    // errorPadding 1080-225-72-228=555, rightMargin 45+72+222=339.
                                    int errorPadding = contentWidth - viewMargin - standardViewWidth - duplicateWidth;
                                    int rightMargin = labelViewMargin + standardViewWidth + (int) (errorPadding * 0.4);
                                    // Setting both the relative end margin and the absolute right
                                    // margin keeps the same value whichever one the layout
                                    // resolves.
                                    params.setMarginEnd(rightMargin);
                                    params.rightMargin = rightMargin;
                                }
                            }
                        } else {
                            noTestHint.setText(appRecordStatisticsPageQuizResultBean.getNoneQuiztext());
                            growthNoDataHint.setVisibility(View.VISIBLE);
                            growthAppraisalContent.setVisibility(View.GONE);
                            abilityViewLine.setVisibility(View.GONE);
                        }
                    }

                    BabyHealthRecordsReq.BabyHealthRecordsResponse.HealthRecordsBean.ReportMonthInfoForRecordBean reportMonthInfoForRecordBean = healthRecordsBean.getReportMonthInfoForRecord();
                    // The monthly section shows when any of these eight counters is non-zero; when
                    // all are zero or the bean is null, the hint replaces the content.
                    if (reportMonthInfoForRecordBean != null && (reportMonthInfoForRecordBean.getTimesAvgForEat() != 0
                            || reportMonthInfoForRecordBean.getFoodtimes() != 0
                            || reportMonthInfoForRecordBean.getTimesForSleep() != 0
                            || reportMonthInfoForRecordBean.getBDefecate() != 0
                            || reportMonthInfoForRecordBean.getTimesForPill() != 0
                            || reportMonthInfoForRecordBean.getTimesForTemperature() != 0
                            || reportMonthInfoForRecordBean.getTimesForuncomfortable() != 0
                            || reportMonthInfoForRecordBean.getTimesforPhotograph() != 0)) {

                        monthFeedHint.setVisibility(View.GONE);
                        monthFeedContent.setVisibility(View.VISIBLE);
                        // Old rows are recognised by holding month_record_item_icon; other
                        // children stay, and the backwards loop keeps indices valid while
                        // removing.
                        for (int i = monthFeedContent.getChildCount() - 1; i >= 0; i--) {
                            if (monthFeedContent.getChildAt(i).findViewById(R.id.month_record_item_icon) != null) {
                                monthFeedContent.removeViewAt(i);
                            }
                        }

                        // The feeding row needs a positive daily average; bottle millilitres and
                        // nursing minutes are appended only when positive, so 6, 90 and 0 give
                        // "每日平均喂奶6次，瓶喂90ml。".
                        int timesAvgForEat = reportMonthInfoForRecordBean.getTimesAvgForEat();
                        if (timesAvgForEat > 0) {
                            int milliAvgForEat = reportMonthInfoForRecordBean.getBottleAvgForEat();
                            int minuteAvgForEat = reportMonthInfoForRecordBean.getStraightAvgForEat();

                            // Each row is inflated fresh with no parent, so addView supplies its
                            // layout params.
                            View view = View.inflate(getActivity(), R.layout.statistic_babyinfo_month_item, null);
                            ImageView monthRecordIcon = view.findViewById(R.id.month_record_item_icon);
                            monthRecordIcon.setImageResource(R.drawable.statistic_baby_nurse_icon);

                            TextView monthRecordText = view.findViewById(R.id.baby_text_hint_tv);
                            String content = "每日平均喂奶" + timesAvgForEat + "次";
                            if (milliAvgForEat > 0) {
                                content += "，瓶喂" + milliAvgForEat + "ml";
                            }
                            if (minuteAvgForEat > 0) {
                                content += "+哺乳" + minuteAvgForEat + "分钟";
                            }
                            content += "。";
                            monthRecordText.setText(content);

                            monthFeedContent.addView(view, createItemLayoutParams());
                        }

                        // The solid-food row appears only for a positive count and has no optional
                        // parts.
                        int foodTimes = reportMonthInfoForRecordBean.getFoodtimes();
                        if (foodTimes > 0) {
                            View view = View.inflate(getActivity(), R.layout.statistic_babyinfo_month_item, null);
                            ImageView monthRecordIcon = view.findViewById(R.id.month_record_item_icon);
                            monthRecordIcon.setImageResource(R.drawable.statistic_baby_feed_icon);

                            TextView monthRecordText = view.findViewById(R.id.baby_text_hint_tv);
                            String content = "每日平均辅食" + foodTimes + "次。";
                            monthRecordText.setText(content);
                            monthFeedContent.addView(view, createItemLayoutParams());
                        }

                        // The sleep row is gated by getSleepAvg and prints getSleepAvgDes; the
                        // segment count is appended only when timesForSleep is positive.
                        if (reportMonthInfoForRecordBean.getSleepAvg() > 0) {
                            View view = View.inflate(getActivity(), R.layout.statistic_babyinfo_month_item, null);
                            ImageView monthRecordIcon = view.findViewById(R.id.month_record_item_icon);
                            monthRecordIcon.setImageResource(R.drawable.statistic_baby_sleep_icon);

                            TextView monthRecordText = view.findViewById(R.id.baby_text_hint_tv);
                            String content = "每日平均睡眠" + reportMonthInfoForRecordBean.getSleepAvgDes();
                            if (reportMonthInfoForRecordBean.getTimesForSleep() > 0) {
                                content += "，分为" + reportMonthInfoForRecordBean.getTimesForSleep() + "段";
                            }
                            content += "。";
                            monthRecordText.setText(content);
                            monthFeedContent.addView(view, createItemLayoutParams());
                        }

                        int bDefecate = reportMonthInfoForRecordBean.getBDefecate();
                        int timesForPill = reportMonthInfoForRecordBean.getTimesForPill();
                        int timesForTemperature = reportMonthInfoForRecordBean.getTimesForTemperature();
                        int timesForuncomfortable = reportMonthInfoForRecordBean.getTimesForuncomfortable();
                        int timesforPhotograph = reportMonthInfoForRecordBean.getTimesforPhotograph();
                        // The remaining five counters share one row, listing only the positive
                        // ones in a fixed order.
                        if (bDefecate > 0 || timesForPill > 0 || timesForTemperature > 0 || timesForuncomfortable > 0 || timesforPhotograph > 0) {
                            View view = View.inflate(getActivity(), R.layout.statistic_babyinfo_month_item, null);
                            ImageView monthRecordIcon = view.findViewById(R.id.month_record_item_icon);
                            monthRecordIcon.setImageResource(R.drawable.statistic_baby_more_icon);

                            TextView monthRecordText = view.findViewById(R.id.baby_text_hint_tv);

                            List<String> moreItems = new ArrayList<>();
                            if (bDefecate > 0) {
                                moreItems.add("臭臭" + bDefecate + "次");
                            }

                            if (timesForPill > 0) {
                                moreItems.add("用药" + timesForPill + "次");
                            }
                            if (timesForTemperature > 0) {
                                moreItems.add("体温" + timesForTemperature + "次");
                            }

                            if (timesForuncomfortable > 0) {
                                moreItems.add("不舒服" + timesForuncomfortable + "条");
                            }

                            if (timesforPhotograph > 0) {
                                moreItems.add("随意记" + timesforPhotograph + "条");
                            }
                            // This branch guarantees at least one entry, so content is never empty
                            // when trimmed: 2 and 1 for the first two counters give "臭臭2次，用药1次，",
                            // shown as "共记录臭臭2次，用药1次。".
                            String content = "";
                            for (String more : moreItems) {
                                content += more + "，";
                            }

                            // drop the trailing separator
                            monthRecordText.setText("共记录" + content.substring(0, content.length() - 1) + "。");
                            monthFeedContent.addView(view, createItemLayoutParams());
                        }
                    } else {
                        monthFeedContent.setVisibility(View.GONE);
                        monthFeedHint.setVisibility(View.VISIBLE);
                    }
                }

            }

            // Failures are ignored: views, URLs and the month model keep the values from the last
            // applied response.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Full width, wrap height and a 15dp top margin; a new instance per row, since each added view
     * takes its own params. Called only after onSuccess has checked getActivity.
     */
    private LinearLayout.LayoutParams createItemLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = Util.dpToPixel(getActivity(), 15);
        return layoutParams;
    }

}
