/*
 * Renders the baby-record quiz card in one of three states chosen from the bound quiz result: an
 * intro prompt when there is no history URL, a reminder when the last quiz was long ago, or a
 * result panel with ability rows and a sales banner. updateViewContent picks the state and stores
 * it in the noHistory and longTimeWithoutQuiz flags. applySkin, onItemClick and the click
 * listeners set in initChildView read those flags later. The views found in initChildView must
 * exist before content is bound, and content must be bound before skin or click handling can pick
 * the right branch. Each click opens a URL and logs a tracking event named after the state shown.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.lib.model.YxySourceModelUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.skin.SkinCompatManager;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 宝宝档案测评视图
 *
 */

public class RecordItemQuizView extends RecordItemBaseView<GetRecordHome.AppChildPageQuizResult> {

    /**
     * Background images for the intro, result and long-ago panels, reloaded in day or night
     * variants on each bind and each skin change.
     */
    private ImageView noHistoryQuizBg, quizViewBg, quizPastBg;

    private View noHistoryQuizView, resultRoot, quizToView, quizPastView, quizLineView;

    private View quizDynamicView;

    private BaseTextView quizOnView, quizPastStart;

    private BaseTextView quizViewTitle;

    private BaseTextView quizPastText;

    private LinearLayout quizAbilityView;

    /**
     * State flags written by updateViewContent; at most one is true, and when both are false the
     * result panel is the one shown.
     */
    private boolean noHistory, longTimeWithoutQuiz;

    public RecordItemQuizView(Context context) {
        this(context, null);
    }

    public RecordItemQuizView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemQuizView(Context context, AttributeSet attrs, int defStyle) {
        // Registers a weak reference in the hosting BaseActivity's skin view list so skin switches
        // can reach this view without the list keeping it alive; outside a BaseActivity no
        // registration happens.
        super(context, attrs, defStyle);
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            if (activity.getSkinDelegate().getSkinViews() != null) {
                activity.getSkinDelegate().getSkinViews().add(new WeakReference(this));
            }
        }
    }

    @Override
    public void applySkin(boolean isNightSkin) {
        super.applySkin(isNightSkin);
        LogUtil.i("RecordItemQuizView", "applySkin noHistory : " + noHistory + ", longTimeWithoutQuiz : " + longTimeWithoutQuiz);
        if (noHistory) {
            updateBackgroundImage(R.drawable.record_quiz_intro_bg, R.drawable.record_quiz_intro_bg_night, noHistoryQuizBg, true);
        } else if (longTimeWithoutQuiz) {
            updateBackgroundImage(R.drawable.quiz_past_long_bg, R.drawable.quiz_past_long_bg_night, quizPastBg, true);
        } else {
            if (data.isNormalStyle()) {
                updateBackgroundImage(R.drawable.quiz_result_bottom_bg, R.drawable.quiz_result_bottom_bg_night, quizViewBg, true);
            } else {
                updateBackgroundImage(R.drawable.quiz_result_abnormal_bottom_bg, R.drawable.quiz_result_abnormal_bottom_bg_night, quizViewBg, true);
            }
        }
    }

    /**
     * Loads the night drawable when SkinCompatManager reports night mode and the day drawable
     * otherwise, displayed with corners rounded by 6 dp.
     */
    private void updateBackgroundImage(int bgRes, int bgResNight, ImageView imageView, boolean isApplySkin) {
        ImageUtil.displayRoundImage(ImageUtil.getDrawableResUri(SkinCompatManager.getInstance().isNightMode(context) ? bgResNight : bgRes), imageView,
                Util.dpToPixel(context, 6), 3, new ImageUtil.ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    }
                });
    }

    @Override
    public void initChildView(View convertView) {
        noHistoryQuizView = convertView.findViewById(R.id.no_history_quiz_view);
        noHistoryQuizBg = convertView.findViewById(R.id.no_history_quiz_bg);
        View noHistoryQuizStartView = convertView.findViewById(R.id.no_history_quiz_start);
        if (noHistoryQuizStartView != null) {
            // These listeners read the data field when tapped, so they act on whichever result was
            // bound last; this one opens the quiz URL, as onItemClick does in the intro state.
            noHistoryQuizStartView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                RecordUtil.openUrlOrLogin("", data.getQuizUrl());
                StatisticsUtil.onGioEvent("ceping_bb_edu_click", "position", "测评-新用户引导点击");
            }));
        }

        resultRoot = convertView.findViewById(R.id.quiz_result_root);
        quizOnView = convertView.findViewById(R.id.quiz_on);
        quizAbilityView = convertView.findViewById(R.id.quiz_ability_view);
        quizLineView = convertView.findViewById(R.id.ability_view_line);
        quizViewTitle = convertView.findViewById(R.id.quiz_result_view_title);
        quizDynamicView = convertView.findViewById(R.id.quiz_dynamic_view);
        quizViewBg = convertView.findViewById(R.id.quiz_ability_view_bg);
        quizToView = convertView.findViewById(R.id.quiz_result_view);
        if (quizToView != null) {
            // Tapping the result banner opens the banner URL and tags the source before logging,
            // matching the result branch of onItemClick.
            quizToView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                RecordUtil.openUrlOrLogin("", data.getBannerUrl());
                YxySourceModelUtil.setCustomContent("儿童成长游戏课", "宝宝_测评底部", null, null);
                StatisticsUtil.onGioEvent("ceping_bb_edu_click", "position", "测评-售卖引导点击");
            }));
        }

        quizPastView = convertView.findViewById(R.id.quiz_past_long_time);
        quizPastBg = convertView.findViewById(R.id.quiz_past_long_time_bg);
        quizPastText = convertView.findViewById(R.id.quiz_past_long_time_text);
        quizPastStart = convertView.findViewById(R.id.quiz_past_long_time_start);
        if (quizPastStart != null) {
            // The long-ago start button opens the quiz URL again, matching the long-ago branch of
            // onItemClick.
            quizPastStart.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                RecordUtil.openUrlOrLogin("", data.getQuizUrl());
                StatisticsUtil.onGioEvent("ceping_bb_edu_click", "position", "测评-新月龄段测评点击");
            }));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_quiz;
    }

    @Override
    public void updateViewContent(GetRecordHome.AppChildPageQuizResult data) {
        // A null result leaves the views and state flags from the previous bind unchanged.
        if (data == null) {
            return;
        }
        // An empty or null history URL is what selects the intro state.
        noHistory = TextUtils.isEmpty(data.getHistoryQuizUrl());
        if (noHistoryQuizView != null) {
            noHistoryQuizView.setVisibility(noHistory ? View.VISIBLE : View.GONE);
            if (noHistory) {
                updateBackgroundImage(R.drawable.record_quiz_intro_bg, R.drawable.record_quiz_intro_bg_night, noHistoryQuizBg, false);
            }
        }
        if (noHistory) {
            resultRoot.setVisibility(View.GONE);
            quizPastView.setVisibility(View.GONE);
        }
        // Reset on every bind so a view rebound from a long-ago result to a recent one does not
        // keep the old flag.
        longTimeWithoutQuiz = false;
        if (!noHistory) {
            if (data.isLongAgoQuiz()) {
                resultRoot.setVisibility(View.GONE);
                quizPastView.setVisibility(View.VISIBLE);
                longTimeWithoutQuiz = true;
                // The day count is wrapped in a font tag and rendered through Util.getHtml so it
                // shows in its own colour inside the sentence.
                String days = "<font color=#F76260>" + data.getQuizAgo() + "天</font>";
                String tip = "您已经" + days + "没给宝宝测评过了，这段时间宝宝长大了不少，现在测评了解宝宝最新发展近况";
                quizPastText.setText(Util.getHtml(tip));
                updateBackgroundImage(R.drawable.quiz_past_long_bg, R.drawable.quiz_past_long_bg_night, quizPastBg, false);
            } else {
                if (quizToView != null) {
                    // Normal and abnormal results differ in banner shape, title colour and bottom
                    // image.
                    quizToView.setBackgroundResource(data.isNormalStyle() ? R.drawable.shape_corner100_with_c8 : R.drawable.shape_corner100_with_f2767e);
                }
                if (quizViewTitle != null) {
                    quizViewTitle.setTextColor(getResources().getColor(data.isNormalStyle() ? R.color.c8 : R.color.cFD828A));
                }
                if (data.isNormalStyle()) {
                    updateBackgroundImage(R.drawable.quiz_result_bottom_bg, R.drawable.quiz_result_bottom_bg_night, quizViewBg, false);
                } else {
                    updateBackgroundImage(R.drawable.quiz_result_abnormal_bottom_bg, R.drawable.quiz_result_abnormal_bottom_bg_night, quizViewBg, false);
                }

                resultRoot.setVisibility(View.VISIBLE);
                quizPastView.setVisibility(View.GONE);

                if (quizOnView != null) {
                    quizOnView.setText(data.getQuizOn());
                }

                if (quizAbilityView != null) {
                    // Cleared first so rebinding replaces the ability rows instead of appending to
                    // them.
                    quizAbilityView.removeAllViews();
                    if (Util.getCount(data.getQuizAbilityItemResultList()) > 0) {
                        // The short layout is kept only if every grade name has at most two
                        // characters; null names are skipped, and a single three-character name
                        // switches every row to the long layout.
                        boolean isShortWord = true;
                        for (GetRecordHome.QuizAbilityItemResult result : data.getQuizAbilityItemResultList()) {
                            if (result.getGradeNmae() != null && result.getGradeNmae().length() > 2) {
                                isShortWord = false;
                                break;
                            }
                        }
                        for (GetRecordHome.QuizAbilityItemResult result : data.getQuizAbilityItemResultList()) {
                            AbilityItemView abilityItemView = new AbilityItemView(context);
                            abilityItemView.updateView(result, isShortWord);
                            quizAbilityView.addView(abilityItemView);
                        }

                        // 按屏幕宽度计算分割线的右边距
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) quizLineView.getLayoutParams();
                        if (params != null) {
                            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                            int abilityHeight = Util.dpToPixel(context, isShortWord ? 24 : 48);
                            int mLineRightMargin = Util.dpToPixel(context, 70) + Util.dpToPixel(context, 6);
                            int mBorderLeft = Util.dpToPixel(context, 15);
                            double expressionRate = 0.4;
                            // The divider's right margin is a left border plus the label width
                            // plus 40% of the width left after five 15 dp borders, the label and
                            // 76 dp. E.g. at 1080 px wide, 3 px per dp and short words: (1080 −
                            // 225 − 72 − 228) × 0.4 = 222, so the margin is 45 + 72 + 222 = 339
                            // px.
                            int lineWidth = (int) ((screenWidth - mBorderLeft * 5 - abilityHeight - mLineRightMargin) * expressionRate);
                            params.rightMargin = mBorderLeft + abilityHeight + lineWidth;
                            // Also set as the end margin so the same spacing applies when the
                            // layout runs right to left.
                            params.setMarginEnd(params.rightMargin);
                        }
                    }
                }

                if (quizViewTitle != null) {
                    quizViewTitle.setText(data.getBannerText());
                }

                if (quizDynamicView != null) {
                    // The banner area is hidden when there is no banner text.
                    quizDynamicView.setVisibility(TextUtils.isEmpty(data.getBannerText()) ? View.GONE : View.VISIBLE);
                }
            }
        }
        // The more link text follows the state, with a separate string for the intro, long-ago and
        // result states.
        setMoreText(
                null,
                getResources().getString(
                        noHistory ? R.string.category_record_quiz_more : (longTimeWithoutQuiz ? R.string.category_record_quiz_history_more
                                : R.string.category_record_quiz_start_more)));
        // The more link is hidden in the intro state.
        setMoreInfoViewVisible(!noHistory);
        // Exposure tracking is attached to the data item, with a position that names the state
        // shown; a second set of props for the more link is added only when that link is visible.
        data.setGioEvent("ceping_bb_edu_show");
        try {
            JSONObject json = StatisticsUtil.getGioEventCommonProps();
            json.put("position", noHistory ? "测评-新用户引导展示" :
                    (longTimeWithoutQuiz ? "测评-新月龄段测评展示" : "测评-售卖引导展示"));
            data.setGioJson(json);

            if (!noHistory) {
                JSONObject historyJson = StatisticsUtil.getGioEventCommonProps();
                historyJson.put("position", longTimeWithoutQuiz ? "测评-右上角历史测评展示" : "测评-右上角重新测评展示");
                data.setGioJson1(historyJson);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onItemClick() {
        // Same three-way choice as the click listeners in initChildView, driven by the flags from
        // the last bind.
        if (data != null) {
            if (noHistory) {
                RecordUtil.openUrlOrLogin("", data.getQuizUrl());
                StatisticsUtil.onGioEvent("ceping_bb_edu_click", "position", "测评-新用户引导点击");
            } else if (longTimeWithoutQuiz) {
                RecordUtil.openUrlOrLogin("", data.getQuizUrl());
                StatisticsUtil.onGioEvent("ceping_bb_edu_click", "position", "测评-新月龄段测评点击");
            } else {
                RecordUtil.openUrlOrLogin("", data.getBannerUrl());
                YxySourceModelUtil.setCustomContent("儿童成长游戏课", "宝宝_测评底部", null, null);
                StatisticsUtil.onGioEvent("ceping_bb_edu_click", "position", "测评-售卖引导点击");
            }
        }
    }

    @Override
    public void onMoreInfoViewClick() {
        if (data != null) {
            // With no history the user goes straight to a new quiz, and no event is logged here.
            if (TextUtils.isEmpty(data.getHistoryQuizUrl())) {
                RecordUtil.openUrlOrLogin("", data.getQuizUrl());
            } else {
                // Once the last quiz is at least 30 days old, the history page opens through
                // RouterUtil; otherwise the quiz is taken again. E.g. 45 days opens the history
                // page, and 12 days opens the quiz URL.
                long offsetDay = DateTimeUtil.getDiffDay(data.getQuizTime(), System.currentTimeMillis());
                if (offsetDay >= 30) {
                    RouterUtil.openWebPageSimple("", data.getHistoryQuizUrl());
                    StatisticsUtil.onGioEvent("ceping_bb_edu_click", "position", "测评-右上角历史测评点击");
                } else {
                    RecordUtil.openUrlOrLogin("", data.getQuizUrl());
                    StatisticsUtil.onGioEvent("ceping_bb_edu_click", "position", "测评-右上角重新测评点击");
                }
            }
        }
    }

}
