/*
 * Renders the growth-assessment card of the record home page from a GrowthQuizBean.
 * updateViewContent switches on the banner style to decide which sections are visible: the
 * measurement rows, the analysis block, the report button or the overage hint. It then fills the
 * quiz text, background and banner text. showGrowData parses the JSON report held in the bean into
 * height, weight and head-circumference rows, and falls back to a disabled placeholder state with
 * a no-data prompt. Click handlers read the bean's URLs at tap time to open the quiz, the full
 * report or the report history, and each open is followed by a GrowingIO event.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.lib.json.JsonUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class RecordItemGrowQuizView extends RecordItemBaseView<GetRecordHome.GrowthQuizBean> {

    private static final String TAG = "RecordItemGrowQuizView";

    /**
     * Parent of the three measurement rows; updateViewContent does nothing unless this is
     * non-null, so it serves as the check that initChildView has run before any other view field
     * is touched.
     */
    private View growLayout;

    /**
     * Each measurement has an outer layout, an image layout and a text; showGrowData enables all
     * three sets together on success and disables all of them on failure, so the sets stay in the
     * same state.
     */
    private View headLayout;
    private View headImageLayout;
    private TextView headText;
    private View heightLayout;
    private View heightImageLayout;
    private TextView heightText;
    private View weightLayout;
    private View weightImageLayout;
    private TextView weightText;

    private TextView bannerTextView;

    /**
     * Shown by showGrowData when no usable report exists; tapping it opens the quiz URL.
     */
    private View noDataView;

    private TextView quizOnView;

    private View analyseLayout;

    private View gotoReportView;
    private TextView gotoReportTextView;

    private View overageLayout;
    private TextView overageHint;

    public RecordItemGrowQuizView(Context context) {
        this(context, null);
    }

    public RecordItemGrowQuizView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemGrowQuizView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_grow_quiz;
    }

    /**
     * Listeners read the inherited data field when clicked, not when registered, so they always
     * act on the bean bound most recently.
     */
    @Override public void initChildView(View view) {
        if (view != null) {
            growLayout = view.findViewById(R.id.record_item_quiz_grow_layout);

            heightLayout = view.findViewById(R.id.record_item_quiz_height_layout);
            heightImageLayout = view.findViewById(R.id.record_item_quiz_height_image_layout);
            heightText = (TextView) view.findViewById(R.id.record_item_quiz_height_text);

            weightLayout = view.findViewById(R.id.record_item_quiz_weight_layout);
            weightImageLayout = view.findViewById(R.id.record_item_quiz_weight_image_layout);
            weightText = (TextView) view.findViewById(R.id.record_item_quiz_weight_text);

            headLayout = view.findViewById(R.id.record_item_quiz_head_layout);
            headImageLayout = view.findViewById(R.id.record_item_quiz_head_image_layout);
            headText = (TextView) view.findViewById(R.id.record_item_quiz_head_text);

            noDataView = view.findViewById(R.id.record_item_quiz_no_data);

            quizOnView = view.findViewById(R.id.quiz_on);

            analyseLayout = view.findViewById(R.id.record_item_quiz_analyse_layout);

            bannerTextView = view.findViewById(R.id.record_item_quiz_banner_text);

            gotoReportView = view.findViewById(R.id.record_item_quiz_goto_report);
            gotoReportTextView = view.findViewById(R.id.record_item_quiz_goto_report_text);

            overageLayout = view.findViewById(R.id.record_item_quiz_overage_layout);
            overageHint = view.findViewById(R.id.record_item_quiz_overage_hint);

            // Nothing happens when the quiz URL is empty; the event is logged only after the page
            // is opened.
            noDataView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                if (data != null && !TextUtils.isEmpty(data.getQuizUrl())) {
                    RecordUtil.openUrlOrLogin("", data.getQuizUrl());
                    StatisticsUtil.onGioEvent("grow_click", "knowledgeTitle_var", "立即评估");
                }
            }));

            gotoReportView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                if (data != null && !TextUtils.isEmpty(data.getQuizDetailUrl())) {
                    RecordUtil.openUrlOrLogin("", data.getQuizDetailUrl());
                    if (gotoReportTextView != null) {
                        // The logged label is whatever updateViewContent last wrote to the button
                        // text, so it differs between banner styles 1 and 2.
                        StatisticsUtil.onGioEvent("grow_click", "knowledgeTitle_var", gotoReportTextView.getText());
                    }
                }
            }));
        }
    }

    /**
     * Example: bannerStyle 2 shows the rows via showGrowData, uses background bg2 and a c8_round27
     * report button, and hides the overage layout. Every setVisibility call is paired with
     * VdsAgent.onSetViewVisibility with the same value; keep them paired when editing.
     */
    @Override public void updateViewContent(GetRecordHome.GrowthQuizBean data) {
        if (data != null && growLayout != null) {
            // Kept for styles 3, 4, 5 and unknown values; only styles 1 and 2 replace it.
            int analyseResId = R.drawable.record_item_quiz_analysis_bg3;
            switch (data.getBannerStyle()) {
                case 1:
                    growLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(growLayout, View.VISIBLE);
                    showGrowData(data.getReportResult());
                    analyseResId = R.drawable.record_item_quiz_analysis_bg1;
                    setMoreText(null, getResources().getString(R.string.category_record_history_more));

                    analyseLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(analyseLayout, View.VISIBLE);
                    gotoReportView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(gotoReportView, View.VISIBLE);
                    gotoReportView.setBackgroundResource(R.drawable.shape_corner24_with_f76260_solid);
                    gotoReportTextView.setText("查看完整报告，获取解决方案");
                    overageLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(overageLayout, View.GONE);
                    break;
                case 2:
                    growLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(growLayout, View.VISIBLE);
                    showGrowData(data.getReportResult());
                    analyseResId = R.drawable.record_item_quiz_analysis_bg2;
                    setMoreText(null, getResources().getString(R.string.category_record_history_more));

                    analyseLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(analyseLayout, View.VISIBLE);
                    gotoReportView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(gotoReportView, View.VISIBLE);
                    gotoReportView.setBackgroundResource(R.drawable.c8_round27);
                    gotoReportTextView.setText("查看完整报告，了解宝宝生长情况");
                    overageLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(overageLayout, View.GONE);
                    break;
                // Styles 3 and 4 share one branch: rows and analysis are shown, but there is no
                // report button.
                case 3:
                case 4:
                    growLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(growLayout, View.VISIBLE);
                    showGrowData(data.getReportResult());
                    setMoreText(null, getResources().getString(R.string.category_record_history_more));

                    analyseLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(analyseLayout, View.VISIBLE);
                    gotoReportView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(gotoReportView, View.GONE);
                    overageLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(overageLayout, View.GONE);
                    break;
                // noDataView is hidden explicitly here because showGrowData, which otherwise
                // decides its visibility, is not called for this style.
                case 5:
                    growLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(growLayout, View.GONE);
                    noDataView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(noDataView, View.GONE);
                    setMoreText(null, getResources().getString(R.string.category_record_history_more));

                    analyseLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(analyseLayout, View.GONE);
                    gotoReportView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(gotoReportView, View.GONE);
                    overageLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(overageLayout, View.VISIBLE);
                    // An empty banner text leaves the hint from an earlier bind in place.
                    if (!TextUtils.isEmpty(data.getBannerText())) {
                        overageHint.setText(data.getBannerText());
                    }
                    break;
                // Unknown styles change no visibility; only the quiz text, bg3 background and
                // banner text below are applied.
                default:
                    break;
            }

            // An empty value keeps the previous quiz text instead of clearing it.
            if (!TextUtils.isEmpty(data.getQuizOn())) {
                quizOnView.setText(data.getQuizOn());
            }

            // Runs after the switch for every style, including 5 where the analysis layout is
            // hidden.
            analyseLayout.setBackgroundResource(analyseResId);

            // Unlike the overage hint, this is set even when the banner text is empty, so it
            // clears the old text.
            if (bannerTextView != null) {
                bannerTextView.setText(data.getBannerText());
            }
        }

    }

    /**
     * Success returns early from inside the try block. Every other path falls through to the
     * disabled state: null result, empty report string, a null parse result, a null current
     * situation, or any Throwable. Example: an empty getGrowthRecordReport() gives three "-" texts
     * in the faded colour and a visible noDataView.
     */
    private void showGrowData(GetRecordHome.GrowthQuizResultBean result) {
        LogUtil.i(TAG, "showGrowData result[" + result + "]");
        if (result != null && !TextUtils.isEmpty(result.getGrowthRecordReport())) {
            try {
                LogUtil.i(TAG, "showGrowData growthRecordReport[" + result.getGrowthRecordReport() + "]");
                // The report arrives as a JSON string inside the result bean and is parsed here
                // into GrowthRecordReport.
                GetRecordHome.GrowthRecordReport report = JsonUtil.fromJson(result.getGrowthRecordReport(), GetRecordHome.GrowthRecordReport.class);
                LogUtil.i(TAG, "showGrowData report[" + report + "]");

                if (report != null) {

                    // Only the presence of the current situation decides success; a single empty
                    // measurement just gets the "-" placeholder while its row stays enabled.
                    if (report.getCurrentQuizSituation() != null) {
                        heightLayout.setEnabled(true);
                        heightImageLayout.setEnabled(true);
                        if (TextUtils.isEmpty(report.getCurrentQuizSituation().getHeight())) {
                            heightText.setText("-   ");
                            heightText.setTextColor(getResources().getColor(R.color.c5_transparent70percent));
                        } else {
                            // The unit is appended after a space, e.g. "85.5" becomes "85.5 厘米".
                            heightText.setText(report.getCurrentQuizSituation().getHeight() + " 厘米");
                            heightText.setTextColor(getResources().getColor(R.color.c5));
                        }

                        weightLayout.setEnabled(true);
                        weightImageLayout.setEnabled(true);
                        if (TextUtils.isEmpty(report.getCurrentQuizSituation().getWeight())) {
                            weightText.setText("-   ");
                            weightText.setTextColor(getResources().getColor(R.color.c5_transparent70percent));
                        } else {
                            weightText.setText(report.getCurrentQuizSituation().getWeight() + " 公斤");
                            weightText.setTextColor(getResources().getColor(R.color.c5));
                        }

                        headLayout.setEnabled(true);
                        headImageLayout.setEnabled(true);
                        if (TextUtils.isEmpty(report.getCurrentQuizSituation().getHeadCircumference())) {
                            headText.setText("-   ");
                            headText.setTextColor(getResources().getColor(R.color.c5_transparent70percent));
                        } else {
                            headText.setText(report.getCurrentQuizSituation().getHeadCircumference() + " 厘米");
                            headText.setTextColor(getResources().getColor(R.color.c5));
                        }
                        noDataView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(noDataView, View.GONE);
                        // Returning here skips the disabled-state block below.
                        return;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        heightLayout.setEnabled(false);
        heightImageLayout.setEnabled(false);
        heightText.setText("-   ");
        heightText.setTextColor(getResources().getColor(R.color.c5_transparent70percent));

        weightLayout.setEnabled(false);
        weightImageLayout.setEnabled(false);
        weightText.setText("-   ");
        weightText.setTextColor(getResources().getColor(R.color.c5_transparent70percent));

        headLayout.setEnabled(false);
        headImageLayout.setEnabled(false);
        headText.setText("-   ");
        headText.setTextColor(getResources().getColor(R.color.c5_transparent70percent));
        noDataView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(noDataView, View.VISIBLE);
    }

    /**
     * Tapping the card itself does nothing; only the no-data view, report button and more view act
     * on taps.
     */
    @Override public void onItemClick() {

    }

    /**
     * Opens the history page through RouterUtil.openWebPageSimple directly, while the other two
     * click handlers go through RecordUtil.openUrlOrLogin.
     */
    @Override public void onMoreInfoViewClick() {
        if (data != null && !TextUtils.isEmpty(data.getHistoryQuizUrl())) {
            RouterUtil.openWebPageSimple("", data.getHistoryQuizUrl());
            StatisticsUtil.onGioEvent("grow_click", "knowledgeTitle_var", "查看历史报告");
        }
    }
}
