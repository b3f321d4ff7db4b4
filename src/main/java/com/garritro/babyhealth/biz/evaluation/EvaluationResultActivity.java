/*
 * Shows a child-development evaluation report: five per-ability month levels become radar chart
 * values and a row of tappable ability labels, along with the outline text and test time. The
 * report comes either from a serialized response passed in the launch intent or from a network
 * request by test id, and in both cases bindResult fills the shared fields questionResponse,
 * scores, startMonth and monthRange. The chart and label click handlers read those fields, as does
 * the share button. They stay inert until a result with share data and a positive end month is
 * bound. The screen can also start a retest, shows a one-time tip, and closes itself when an
 * "EvaluationUpdate" broadcast arrives.
 */
package com.garritro.babyhealth.biz.evaluation;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.evaluation.AddUserQuestion;
import com.garritro.babyhealth.biz.evaluation.widget.AbilityImages;
import com.garritro.babyhealth.biz.evaluation.widget.AbilityTypes;
import com.garritro.babyhealth.biz.evaluation.widget.EvaluationConfig;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.babyhealth.biz.share.ShareActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.babyhealth.ui.view.RadarChartView;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.babyhealth.util.Util;

import java.lang.ref.WeakReference;

public class EvaluationResultActivity extends BaseActivity {
    /**
     * Intent keys written by the two launch helpers and read back in onCreate.
     */
    private static final String EXTRA_DATA = "data";
    private static final String EXTRA_HAS_TEST = "hasTest";
    private static final String EXTRA_ID = "id";

    /**
     * Month-level codes carried by the result for each ability; setScoreLevel turns each code into
     * a chart value through levelValues.
     */
    private static final int LEVEL_VERY_LOW = -2;
    private static final int LEVEL_LOW = -1;
    private static final int LEVEL_MID = 0;
    private static final int LEVEL_HIGH = 1;
    private static final int LEVEL_VERY_HIGH = 2;
    private static final int LEVEL_UNKNOWN = 3;

    private RelativeLayout resultLayout;
    private TextView restartButton;
    private RadarChartView radarChart;
    private KeywordView abilityLayout;
    private int itemMarginRight;
    private int itemMarginBottom;
    private TextView titleView;
    private TextView contentView;
    private int screenWidth = 0;
    private TextView testTimeView;

    private int startMonth;
    /**
     * One chart value per ability, filled by bindResult in the order gross motor, fine motor,
     * language, social, cognition (indexes 0 to 4). Slots stay 0 until a level is mapped.
     */
    private float[] scores = new float[5];
    /**
     * Chart value per level slot: very low maps to index 0 (0.6), rising to very high at index 4
     * (1.0), while unknown maps to index 5 (0.0). All values lie within the chart maximum of 1 set
     * in onCreate.
     */
    private float[] levelValues = new float[]{0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 0.0f};

    /**
     * Null until it comes from the intent or from requestResult; every handler checks it before
     * use.
     */
    private AddUserQuestion.AddUserQuestionResponse questionResponse;
    /**
     * Built in bindResult from the start and end months. It stays null if no result was bound, and
     * the share text embeds it as is.
     */
    private String monthRange;

    /**
     * 0 when the intent carries no id, which onCreate treats as no request to make.
     */
    private int testId;
    private boolean hasTest;

    /**
     * The passed response is rendered directly with no request. hasTest is absent here, so
     * onCreate's default of true keeps the retest button visible.
     */
    public static void launchWithResponse(Context context, AddUserQuestion.AddUserQuestionResponse data) {
        Intent intent = new Intent(context, EvaluationResultActivity.class);
        intent.putExtra(EXTRA_DATA, data);
        context.startActivity(intent);
    }

    /**
     * The report is fetched by id. hasTest false hides the retest button.
     */
    public static void launchWithId(Context context, int id, boolean hasTest) {
        Intent intent = new Intent(context, EvaluationResultActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_HAS_TEST, hasTest);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        hideRefreshView();
        questionResponse = (AddUserQuestion.AddUserQuestionResponse) getIntent().getSerializableExtra(EXTRA_DATA);
        testId = getIntent().getIntExtra(EXTRA_ID, 0);
        // Defaults to true, so launchWithResponse callers always get the retest button.
        hasTest = getIntent().getBooleanExtra(EXTRA_HAS_TEST, true);

        resultLayout = (RelativeLayout) findViewById(R.id.result_layout);
        radarChart = (RadarChartView) findViewById(R.id.test_radar_chart);
        titleView = (TextView) findViewById(R.id.title_view);
        abilityLayout = (KeywordView) findViewById(R.id.ability_item_layout);
        // Makes the chart height the screen width minus a fixed dimension; for example, a 1080 px
        // wide screen with a 200 px dimension gives an 880 px chart.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) radarChart.getLayoutParams();
        params.height = screenWidth
                - getResources().getDimensionPixelSize(
                R.dimen.radarChartView_height);
        testTimeView = (TextView) findViewById(R.id.tag_two_view);
        restartButton = (TextView) findViewById(R.id.restart_bt);
        contentView = (TextView) findViewById(R.id.content_view);
        radarChart.setMaxValue(1f);
        radarChart.setSelectable(false);

        restartButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Fast double taps are ignored. When offline, a toast is shown and the
                // confirmation dialog never opens.
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    if (!Util.hasNetwork(activity)) {
                        ToastUtil.show(activity, R.string.no_network);
                        return;
                    }
                    StatisticsUtil.onEvent(activity, "assess", "测评报告1-重新测评按钮点击");
                    confirmRetest();
                }
            }
        });

        radarChart.setOnCheckedChangeListener(new RadarChartView.OnItemCheckedListener() {
            @Override
            public void onItemChecked(int index, boolean checked) {
                LogUtil.i("", "onCheckedChanged index["
                        + index + "] isChecked[" + checked + "]");
                if (checked) {
                    // Rapid repeated checks on the chart are dropped before any logging or
                    // navigation work.
                    if (ButtonClickUtil.isFastDoubleClick(radarChart)) {
                        return;
                    }
                    // startMonth chooses between the early-stage and regular item tables; before
                    // bindResult runs, startMonth is 0.
                    AbilityImages.onItemSelected(activity, AbilityTypes.isEarlyStage(startMonth)
                            ? AbilityImages.EARLY_CHART_ITEMS[index] : AbilityImages.CHART_ITEMS[index]);
                    try {
                        radarChart.selectItem(index, false);
                        // Navigation needs the bound result to carry share data and a positive end
                        // month, otherwise the tap does nothing. The whole scores array is handed
                        // over, not just the tapped value.
                        if (scores.length > 0 && questionResponse != null
                                && questionResponse.getmCpUserQuestionResult() != null
                                && questionResponse.getmCpUserQuestionResult().getShare() != null
                                && questionResponse.getmCpUserQuestionResult().getEndMonth() > 0) {
                            if(questionResponse.getmCpUserQuestionResult().getShare() != null) {
                                questionResponse.getmCpUserQuestionResult().getShare().setWeiboContent("《" + UserInforUtil.getBabyName() + "  "
                                        + monthRange + "月龄段五大能力项成长测评报告》出自@示例医生的健康小站。点击查看链接");
                            }
                            AbilityItemActivity.start(activity, index, scores, questionResponse.getmCpUserQuestionResult().getShare(),
                                    questionResponse.getmCpUserQuestionResult().getEndMonth(), questionResponse.getmCpUserQuestionResult().getStartMonth());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        if (!hasTest) {
            restartButton.setVisibility(View.GONE);
        }

        // An intent response takes precedence over an id. With neither present, nothing is bound
        // and the chart keeps its initial state.
        if (questionResponse != null) {
            bindResult();
        } else if (testId > 0) {
            requestResult();
        }
        // Evaluation configuration is initialized once per process, guarded by its own flag.
        if (!EvaluationConfig.initialized) {
            EvaluationConfig.init(activity);
        }

        /*
         * register broadcast receiver to finish on evaluation update
         */
        IntentFilter filter = new IntentFilter();
        // The action matches the string finishReceiver checks. The registration here is paired
        // with the unregistration in onDestroy.
        filter.addAction("EvaluationUpdate");
        BroadcastUtil.registerBroadcastReceiver(activity, finishReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each tip variant appears only once: the "evaluationMore_3" key is used when more stages
        // exist, and the evaluation flag otherwise. The flag is saved right after scheduling, so
        // the tip is not shown again even if the screen closes before the delay runs.
        if (AbilityTypes.hasMoreStages()) {
            if (!ProfileUtil.isKeyFlagSaved("evaluationMore_3")) {
                showTipDelayed();
                ProfileUtil.setKeyFlagSaved("evaluationMore_3");
            }
        } else {
            if (!ProfileUtil.getEvaluation()) {
                showTipDelayed();
                ProfileUtil.setEvaluation(true);
            }
        }
    }

    private void showTipDelayed() {
        // The popup is posted on the chart view 500 ms after onResume, not shown during it.
        radarChart.postDelayed(new Runnable() {

            @Override
            public void run() {
                setPopupIds(new int[]{R.layout.pop_tip_evaluation_result});
                showNextPopup();
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        BroadcastUtil.unregisterBroadcastReceiver(activity, finishReceiver);
    }


    /**
     * Rebuilds the label row from scratch; removeAllViews keeps labels from piling up when
     * bindResult runs again after onRefresh. The label count comes from ABILITY_NAMES even when
     * early-stage names are shown, so the early array must be at least as long.
     */
    public void bindAbilityItems(final int startMonth) {
        int length = AbilityTypes.ABILITY_NAMES.length;
        // convert dip margins to px values
        itemMarginRight = ScreenUtil.dip2px(activity, 10);
        itemMarginBottom = ScreenUtil.dip2px(activity, 15);
        abilityLayout.removeAllViews();
        // A single LayoutParams instance is shared by all labels, giving each the same margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, itemMarginRight, itemMarginBottom);
        for (int i = 0; i < length; i++) {
            BaseTextView textView = new BaseTextView(activity);
            if (AbilityTypes.isEarlyStage(startMonth)) {
                textView.setText(AbilityTypes.EARLY_ABILITY_NAMES[i]);
            } else {
                textView.setText(AbilityTypes.ABILITY_NAMES[i]);
            }
            // The loop index is stored on the view and read back in the click handler to pick the
            // ability.
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        int index = (int) textView.getTag();
                        // This reads the activity field startMonth, set by bindResult, rather than
                        // the method parameter of the same name.
                        AbilityImages.onItemSelected(activity, AbilityTypes.isEarlyStage(EvaluationResultActivity.this.startMonth)
                                ? AbilityImages.EARLY_LABEL_ITEMS[index] : AbilityImages.LABEL_ITEMS[index]);
                        // Same guard as the chart handler; without share data or a positive end
                        // month the label tap does nothing.
                        if (scores.length > 0 && questionResponse != null
                                && questionResponse.getmCpUserQuestionResult() != null
                                && questionResponse.getmCpUserQuestionResult().getShare() != null
                                && questionResponse.getmCpUserQuestionResult().getEndMonth() > 0) {
                            questionResponse.getmCpUserQuestionResult().getShare().setWeiboContent("《" + UserInforUtil.getBabyName() + "  "
                                    + monthRange + "月龄段五大能力项成长测评报告》出自@示例医生的健康小站。点击查看链接");
                            AbilityItemActivity.start(activity, index, scores, questionResponse.getmCpUserQuestionResult().getShare(),
                                    questionResponse.getmCpUserQuestionResult().getEndMonth(), questionResponse.getmCpUserQuestionResult().getStartMonth());
                        }
                    }
                }
            });

            // Each label is added to the skin view list through a weak reference, but only when
            // that list exists.
            if (((BaseActivity) activity).getSkinDelegate().getSkinViews() != null) {
                ((BaseActivity) activity).getSkinDelegate().getSkinViews().add(new WeakReference<>((View) textView));
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setBackgroundResource(R.drawable.shape_corner50_with_c8_stroke);
            textView.setTextAppearance(R.style.EvaluationItemStyle);
            textView.setGravity(Gravity.CENTER);
            abilityLayout.addView(textView, params);
            // The row becomes visible only once at least one label is added; with zero names it
            // keeps its current visibility.
            abilityLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the outline into the share content, sets the title, and fills the chart, labels and
     * texts from questionResponse, which must be non-null here. A null result still leaves the
     * outline text bound.
     */
    private void bindResult() {
        AddUserQuestion.cpUserQuestionResult result = questionResponse.getmCpUserQuestionResult();
        if (result != null && result.getShare() != null && !TextUtils.isEmpty(questionResponse.getOutLine())) {
            questionResponse.getmCpUserQuestionResult().getShare().setContent(questionResponse.getOutLine());
        }
        if (result != null) {
            startMonth = result.getStartMonth();
            // The result's start and end months become the range text used in the title, which
            // gets a fixed report suffix appended, and in share texts.
            monthRange = AbilityTypes.getMonthRangeText(result.getStartMonth(), result.getEndMonth());
            setTitle(monthRange + "测评报告");


            if (radarChart != null) {
                // Early-stage results switch the chart to layout type 0 with the early labels;
                // other results keep the chart's default labels.
                if (AbilityTypes.isEarlyStage(result.getStartMonth())) {
                    titleView.setText("本阶段能力概述：");
                    radarChart.setLayoutType(0, AbilityTypes.EARLY_CHART_LABELS);
                } else {
                    titleView.setText("本月龄段能力概述：");
                }
                radarChart.setVisibility(View.VISIBLE);
            }

            // Labels are built before the scores so their text matches the stage chosen by
            // startMonth.
            bindAbilityItems(result.getStartMonth());
            setScoreLevel(0, result.getGrossMotorReturnMonth());
            setScoreLevel(1, result.getFineMotorReturnMonth());
            setScoreLevel(2, result.getLanguageReturnMonth());
            setScoreLevel(3, result.getSocialReturnMonth());
            setScoreLevel(4, result.getCognitionReturnMonth());
            if (radarChart != null) {
                // Pushes all five values at once after every slot is mapped.
                radarChart.setValues(scores);
            }
            // An empty test time leaves the view's existing text unchanged.
            if (!TextUtils.isEmpty(result.getTestTime())) {
                testTimeView.setText(result.getTestTime());
            }
        }
        if (!TextUtils.isEmpty(questionResponse.getOutLine())) {
            contentView.setText(questionResponse.getOutLine());

        }
    }

    /**
     * Fetches the report by testId. A null response and a failure both show the error view; on
     * success the response replaces questionResponse and is bound.
     */
    private void requestResult() {
        new AddUserQuestion(true, testId).request(activity, this, new APIBase.ResponseListener<AddUserQuestion.AddUserQuestionResponse>() {

            @Override
            public void onSuccess(AddUserQuestion.AddUserQuestionResponse data, String cacheKey, String url,
                                  String jsonString, boolean cache) {
                if (data != null) {
                    questionResponse = data;
                    bindResult();
                } else {
                    showError(true);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showError(true);
            }
        });
    }

    /**
     * Closes this report when an evaluation update broadcast arrives. Intents without an action
     * are ignored.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                if (action.equals("EvaluationUpdate"))
                    finish();
            }
        }
    };

    /**
     * maps the month level of an ability to its radar chart value
     *
     * @param i     ability index
     * @param level month level of the ability
     */
    private void setScoreLevel(int i, int level) {
        // Example: level -1 (LEVEL_LOW) stores levelValues[1], that is 0.7, in slot i. A level
        // outside -2 to 3 falls to default and leaves the slot's previous value, 0 on first bind.
        switch (level) {
            case LEVEL_VERY_HIGH:
                scores[i] = levelValues[4];
                break;
            case LEVEL_HIGH:
                scores[i] = levelValues[3];
                break;
            case LEVEL_MID:
                scores[i] = levelValues[2];
                break;
            case LEVEL_LOW:
                scores[i] = levelValues[1];
                break;
            case LEVEL_VERY_LOW:
                scores[i] = levelValues[0];
                break;
            case LEVEL_UNKNOWN:
                scores[i] = levelValues[5];
                break;
            default:
                break;
        }
    }

    /**
     * Returns null unless the bound result has share data. The content is first set to the share
     * text, then replaced by the outline cut to its first 100 characters, or by a fixed fallback
     * text when the outline is empty. For example, a 150-character outline shares its first 100
     * characters. Title and URL are set only when non-empty, and the bundled share icon is used
     * when no icon URL is given.
     */
    private ShareContent buildShareContent() {
        ShareContent shareContent = null;
        if (questionResponse != null && questionResponse.getmCpUserQuestionResult() != null && questionResponse.getmCpUserQuestionResult().getShare() != null) {
            shareContent = new ShareContent(this);
            shareContent.setShareType(ShareContent.ShareType.Evaluation);
            shareContent.setWeiboContent("《" + UserInforUtil.getBabyName() + "  "
                    + monthRange + "月龄段五大能力项成长测评报告》出自@示例医生的健康小站。点击查看链接");
            shareContent.setContent(shareContent.getWeiboContent());
            if (!TextUtils.isEmpty(questionResponse.getmCpUserQuestionResult().getShare().getTitle())) {
                shareContent.setTitle(questionResponse.getmCpUserQuestionResult().getShare().getTitle());
            }
            if (!TextUtils.isEmpty(questionResponse.getmCpUserQuestionResult().getShare().getIcon())) {
                shareContent.setImageUrl(questionResponse.getmCpUserQuestionResult().getShare().getIcon());
            } else {
                shareContent.setImageId(R.drawable.icon_share);
            }
            if (!TextUtils.isEmpty(questionResponse.getmCpUserQuestionResult().getShare().getUrl())) {
                shareContent.setUrl(questionResponse.getmCpUserQuestionResult().getShare().getUrl());
            }
            if (!TextUtils.isEmpty(questionResponse.getOutLine())) {
                if (questionResponse.getOutLine().length() > 100) {
                    shareContent.setContent(questionResponse.getOutLine().substring(0, 100));
                } else {
                    shareContent.setContent(questionResponse.getOutLine());
                }
            } else {
                shareContent.setContent("测评报告");
            }
        }
        return shareContent;
    }


    private void confirmRetest() {
        //创建一个对话框
        DialogUtil.simpleMsgCancelConfirmDialog(this, "本次测评将覆盖上次测评结果，确定要开始吗？", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getTag() != null && v.getTag() instanceof Dialog) {
                    ((Dialog) v.getTag()).cancel();
                }
                ProfileUtil.setUnKnownDialog(false);
                QuestionPageActivity.start(activity);

            }
        });
    }

    /**
     * Re-requests the report by testId after the base refresh handling.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        requestResult();
    }

    @Override
    public void initShareButton(Button button) {
        button.setBackgroundResource(R.drawable.selector_share_shadow);
        super.initShareButton(button);
        // Replaces whatever click handling super.initShareButton set. buildShareContent is called
        // twice, once as the null check and once for the object actually shared.
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!ButtonClickUtil.isFastDoubleClick(arg0)) {
                    if (buildShareContent() != null) {
                        RouterUtil.openShareDefault(buildShareContent(), null);
                    }
                }
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_evaluation_result;
    }

    @Override
    public Object getTitleString() {
        return "测评报告";
    }
}
