/*
 * Shows the home-page growth assessment card: a five-axis radar chart, a title, a tip text and a
 * test button. setData fills the card from a result record. A result id of 0 zeroes the chart and
 * makes the button start a first test; any other id maps the five ability scores onto the chart
 * and makes the button ask before overwriting. showNoRecordState hides the title, button and tip
 * behind a placeholder, and the next setData call undoes that. needStartTest and resultId, written
 * by setData, decide where button and card clicks lead, and each path clears
 * EvaluationConfig.enabled before opening a screen.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.api.home.HomeIndexCps;
import com.garritro.babyhealth.biz.evaluation.EvaluationResultActivity;
import com.garritro.babyhealth.biz.evaluation.QuestionPageActivity;
import com.garritro.babyhealth.biz.evaluation.widget.AbilityTypes;
import com.garritro.babyhealth.biz.evaluation.widget.EvaluationConfig;
import com.garritro.babyhealth.biz.home.HomeGrowthFragment;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.babyhealth.ui.view.RadarChartView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 首页成长测评的View
 */
public class HomeEvaluationItemView extends BaseLinearLayout {

    /**
     * Ability scores from -2 to 3; setRadarValue turns each one into an entry of scoreLevels.
     */
    private static final int SCORE_MINUS_TWO = -2;
    private static final int SCORE_MINUS_ONE = -1;
    private static final int SCORE_ZERO = 0;
    private static final int SCORE_ONE = 1;
    private static final int SCORE_TWO = 2;
    private static final int SCORE_THREE = 3;
    /**
     * Chart value for each score, indexed by score + 2: -2→0.6, -1→0.7, 0→0.8, 1→0.9, 2→1.0. Score
     * 3 uses index 5, which is 0.0. With the chart maximum set to 1.0 in initView, score 2 reaches
     * the rim.
     */
    private float[] scoreLevels = new float[]{0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 0.0f};

    private RadarChartView radarChart;
    private TextView timeTitleView, contentView, testButton, tagView;
    /**
     * One slot per axis, filled in setData in this order: gross motor, fine motor, language,
     * social, cognition. The same array is reused and handed to the chart again after each update.
     */
    private float[] radarValues = new float[5];
    private RelativeLayout noRecordLayout;
    /**
     * Id from the last non-null setData call; the card click passes it to the result screen.
     */
    private int resultId;
    private HomeGrowthFragment growthFragment;
    private boolean needStartTest;

    public HomeEvaluationItemView(Context context) {
        super(context);
        initView();
    }

    public HomeEvaluationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both constructors call this. Because inflate attaches to this view, the returned itemView is
     * this view itself, so the listener set on itemView below covers the whole card.
     */
    public void initView() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_grow_evaluation_item, this, true);
        if (null != itemView) {
            radarChart = (RadarChartView) itemView.findViewById(R.id.test_radar_chart);
            // 1.0 matches the largest value in scoreLevels, so every mapped score fits inside the
            // chart.
            radarChart.setMaxValue(1.0f);
            radarChart.setSelectable(false);
            timeTitleView = (TextView) itemView.findViewById(R.id.time_title);
            contentView = (TextView) itemView.findViewById(R.id.test_content_view);

            testButton = (TextView) itemView.findViewById(R.id.test_btn);
            testButton.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        StatisticsUtil.onEvent(getContext(), AppConstants.parentingEventId(), "育儿-成长测评开始测评按钮");

                        // needStartTest is true only after setData with a result id of 0.
                        // Otherwise an earlier result exists and the user must first confirm
                        // overwriting it.
                        if (needStartTest) {
                            EvaluationConfig.enabled = false;

                            QuestionPageActivity.start(getContext());

                        } else {
                            confirmRestartEvaluation();
                        }
                    }
                }
            });

            // A card tap opens the questions before any test and the saved result after one. It
            // does nothing while the no-record placeholder is visible.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        // 无测评记录状态时不做成长测评的跳转
                        if (noRecordLayout.getVisibility() == GONE) {
                            if (needStartTest) { // 未测评的去测评
                                EvaluationConfig.enabled = false;
                                QuestionPageActivity.start(getContext());
                            } else { // 已测评的查看结果
                                EvaluationConfig.enabled = false;
                                EvaluationResultActivity.launchWithId(getContext(), HomeEvaluationItemView.this.resultId, true);
                            }
                        }
                    }
                }
            });

            // This is looked up after the listeners are created, which works because the card
            // listener reads it only when a click happens.
            noRecordLayout = (RelativeLayout) itemView.findViewById(R.id.home_nutrition_weight_view_no_record_layout);
            tagView = (TextView) itemView.findViewById(R.id.tag_view);
        }
    }

    /*
     * 已有测评结果时重新测评，先弹框二次确认
     * */
    private void confirmRestartEvaluation() {
        // 重新测评
        DialogUtil.simpleMsgCancelConfirmDialog((Activity) getContext(), "本次测评将覆盖上次测评结果，确定要开始吗？", new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The dialog's confirm button carries its Dialog in the tag, so the dialog is
                // cancelled before the question screen opens.
                if (v.getTag() != null && v.getTag() instanceof Dialog) {
                    ((Dialog) v.getTag()).cancel();
                }

                EvaluationConfig.enabled = false;

                ProfileUtil.setUnKnownDialog(false);
                QuestionPageActivity.start(getContext());
            }
        });
    }

    /**
     * All five axes end at 0.7, the value for score -1, so the chart shows a uniform shape rather
     * than an empty one.
     */
    public void showNoRecordState() {
        for (int i = 0; i < radarValues.length; i++) {
            radarValues[i] = 0;
        }

        setRadarValue(0, SCORE_MINUS_ONE);
        setRadarValue(1, SCORE_MINUS_ONE);
        setRadarValue(2, SCORE_MINUS_ONE);
        setRadarValue(3, SCORE_MINUS_ONE);
        setRadarValue(4, SCORE_MINUS_ONE);

        if (null != radarChart) {
            radarChart.setValues(radarValues);
        }

        // With this placeholder visible, card taps do nothing, and the test button is hidden as
        // well.
        noRecordLayout.setVisibility(VISIBLE);
        timeTitleView.setVisibility(GONE);
        testButton.setVisibility(GONE);
        contentView.setVisibility(GONE);
        tagView.setText("宝宝现在还不需要测评，\n不用着急，等到矫正月龄\n0-1个月再来吧~");

    }

    /**
     * If data is null, resultId, needStartTest and the chart keep their earlier values, but the
     * visibility reset at the end still runs.
     */
    public void setData(HomeGrowthFragment growthFragment, HomeIndexCps.UserQuestionResultData data, String ageTip) {
        this.growthFragment = growthFragment;
        if (null != data) {
            // The alternate layout is only switched on here and is never switched back off.
            if (AbilityTypes.isInMonthRange(data.getStartMonth())) {
                radarChart.setAlternateLayout(true, AbilityTypes.abilityIds);
            }
            resultId = data.getId();
            // Id 0 means no result exists yet, so all axes are zeroed and the button becomes a
            // first-time start.
            if (resultId == 0) {
                for (int i = 0; i < radarValues.length; i++) {
                    radarValues[i] = 0;
                }
                if (null != radarChart) {
                    radarChart.setValues(radarValues);
                }
                needStartTest = true;
                testButton.setText("开始测评");
                contentView.setVisibility(GONE);
                // Before any test, the title shows the age range in months instead of a test time.
                timeTitleView.setText(AbilityTypes.formatMonthRange(data.getStartMonth(), data.getEndMonth()));
            } else {
                needStartTest = false;
                testButton.setText("重新测评");
                contentView.setVisibility(VISIBLE);
                // A score outside -2..3 leaves that axis at its value from an earlier call.
                setRadarValue(0, data.getGrossMotorReturnMonth());
                setRadarValue(1, data.getFineMotorReturnMonth());
                setRadarValue(2, data.getLanguageReturnMonth());
                setRadarValue(3, data.getSocialReturnMonth());
                setRadarValue(4, data.getCognitionReturnMonth());

                if (null != radarChart) {
                    radarChart.setValues(radarValues);
                }
                // An empty test time or age tip keeps whatever text the view already had.
                if (!TextUtils.isEmpty(data.getTestTime())) {
                    timeTitleView.setText(data.getTestTime());
                }
                if (!TextUtils.isEmpty(ageTip)) {
                    contentView.setText(ageTip);
                }
            }
        }
        // This also undoes showNoRecordState's visibility changes. contentView is shown again
        // above only for a real result.
        noRecordLayout.setVisibility(GONE);
        timeTitleView.setVisibility(VISIBLE);
        testButton.setVisibility(VISIBLE);
    }

    /**
     * setRadarValue
     *
     * @param index            发育能力对应雷达图顺序值
     * @param growingAbilityId 能力发育的等级对应值
     */
    private void setRadarValue(int index, int growingAbilityId) {
        // Only -2..3 match a case; any other value leaves radarValues[index] unchanged. For
        // example, score 1 gives scoreLevels[3], which is 0.9.
        switch (growingAbilityId) {
            case SCORE_THREE:
                radarValues[index] = scoreLevels[5];
                break;
            case SCORE_TWO:
                radarValues[index] = scoreLevels[4];
                break;
            case SCORE_ONE:
                radarValues[index] = scoreLevels[3];
                break;
            case SCORE_ZERO:
                radarValues[index] = scoreLevels[2];
                break;
            case SCORE_MINUS_ONE:
                radarValues[index] = scoreLevels[1];
                break;
            case SCORE_MINUS_TWO:
                radarValues[index] = scoreLevels[0];
                break;
        }
    }
}
