/*
 * Renders the development-quiz card from an AppChildPageQuizResult. initChildView caches the child
 * views and wires two click handlers that read the inherited `data` field, so they always act on
 * the result that was bound last. updateViewContent picks a visual state from bannerStyle,
 * rebuilds one AbilityItemView per ability result, sets the divider's right margin from the screen
 * width, and fills the conclusion and banner text. Each setVisibility call is paired with a
 * VdsAgent.onSetViewVisibility call carrying the same value, so keep the two in step when editing.
 * onMoreInfoViewClick opens the history page.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 发育体征板块，评测内容
 */
public class RecordItemDevelopQuizView extends RecordItemBaseView<GetRecordHome.AppChildPageQuizResult> {

    /**
     * 结果内容根布局
     */
    private View resultRoot;

    /**
     * 评测结论TV
     */
    private TextView quizOnView;

    /**
     * 能力值LL
     */
    private LinearLayout quizAbilityView;

    /**
     * 分割线
     */
    private View quizLineView;

    /**
     * 分析背景框
     */
    private View analyseLayout;

    /**
     * 分析文字
     */
    private TextView bannerTextView;

    /**
     * 无数据时的状态布局
     */
    private View noDataView;

    /**
     * 查看完整报告布局
     */
    private View gotoReportView;
    /**
     * Its text is set per bannerStyle in updateViewContent, and the report click handler also
     * sends it as the event label.
     */
    private TextView gotoReportTextView;

    public RecordItemDevelopQuizView(Context context) {
        this(context, null);
    }

    public RecordItemDevelopQuizView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemDevelopQuizView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_develop_quiz;
    }

    @Override
    public void initChildView(View childView) {
        resultRoot = childView.findViewById(R.id.quiz_result_root);
        quizOnView = (TextView) childView.findViewById(R.id.quiz_on);
        quizAbilityView = (LinearLayout) childView.findViewById(R.id.quiz_ability_view);
        quizLineView = childView.findViewById(R.id.ability_view_line);
        analyseLayout = childView.findViewById(R.id.record_item_quiz_analyse_layout);
        bannerTextView = (TextView)childView.findViewById(R.id.record_item_quiz_banner_text);

        noDataView = childView.findViewById(R.id.record_item_quiz_no_data);
        gotoReportView = childView.findViewById(R.id.record_item_quiz_goto_report);
        gotoReportTextView = (TextView) childView.findViewById(R.id.record_item_quiz_goto_report_text);

        // Acts only once data is bound and quizUrl is non-empty; otherwise the tap does nothing.
        noDataView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (data != null && !TextUtils.isEmpty(data.getQuizUrl())) {
                RecordUtil.openUrlOrLogin("", data.getQuizUrl());
                StatisticsUtil.onGioEvent("develop_click", "knowledgeTitle_var", "立即评估");
            }
        }));
        // The event label is the button's current text, so it tells bannerStyle 1 ("解决方案") apart
        // from bannerStyle 2 or 3 ("提升方案").
        gotoReportView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (data != null && !TextUtils.isEmpty(data.getQuizDetailUrl())) {
                RecordUtil.openUrlOrLogin("", data.getQuizDetailUrl());
                if (gotoReportTextView != null) {
                    StatisticsUtil.onGioEvent("develop_click", "knowledgeTitle_var", gotoReportTextView.getText());
                }
            }
        }));
    }

    /**
     * The history page opens through RouterUtil.openWebPageSimple, not RecordUtil.openUrlOrLogin
     * as the other two links do.
     */
    @Override
    public void onMoreInfoViewClick() {
        if (data != null && !TextUtils.isEmpty(data.getHistoryQuizUrl())) {
            RouterUtil.openWebPageSimple("", data.getHistoryQuizUrl());
            StatisticsUtil.onGioEvent("develop_click", "knowledgeTitle_var", "查看历史报告");
        }
    }

    @Override
    public void onItemClick() {

    }

    @Override
    public void updateViewContent(GetRecordHome.AppChildPageQuizResult data) {
        // A null resultRoot means initChildView has not bound the views yet, so nothing is
        // updated.
        if (data != null && resultRoot != null) {
            // bg3 stays for every bannerStyle that is not 1, 2 or 3, including 4, 5 and unknown
            // values.
            int analysisBgId = R.drawable.record_item_quiz_analysis_bg3;

            // Styles 4 and 5 show the no-data prompt and hide the report link. Styles 2/3 and 1
            // hide the prompt and show the link with their own background and text. Any other
            // value changes no visibility and keeps the previous state.
            switch (data.getBannerStyle()) {
                case 4:
                case 5:
                    noDataView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(noDataView, View.VISIBLE);
                    setMoreText(null,getResources().getString(R.string.category_record_history_more));
                    gotoReportView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(gotoReportView, View.GONE);
                    break;
                case 2:
                case 3:
                    analysisBgId = R.drawable.record_item_quiz_analysis_bg2;
                    noDataView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(noDataView, View.GONE);
                    setMoreText(null,getResources().getString(R.string.category_record_history_more));
                    gotoReportView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(gotoReportView, View.VISIBLE);
                    gotoReportView.setBackgroundResource(R.drawable.c8_round27);
                    gotoReportTextView.setText("查看完整报告，获取提升方案");
                    break;
                case 1:
                    analysisBgId = R.drawable.record_item_quiz_analysis_bg1;
                    noDataView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(noDataView, View.GONE);
                    setMoreText(null,getResources().getString(R.string.category_record_history_more));
                    gotoReportView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(gotoReportView, View.VISIBLE);
                    gotoReportView.setBackgroundResource(R.drawable.shape_corner24_with_f76260_solid);
                    gotoReportTextView.setText("查看完整报告，获取解决方案");
                    break;
            }

            // Cleared on every update so rows do not pile up on rebind; with an empty list the
            // rows stay empty and the divider margin is left as it was.
            quizAbilityView.removeAllViews();
            if (Util.getCount(data.getQuizAbilityItemResultList()) > 0) {
                // The small style holds only when every grade name is null or at most 2
                // characters. One name of length 3 or more switches all rows to the large style.
                boolean small = true;
                //所有等级名称都不超过两个字时，使用小样式
                for (GetRecordHome.QuizAbilityItemResult itemResult: data.getQuizAbilityItemResultList()) {
                    if (itemResult.getGradeNmae() != null && itemResult.getGradeNmae().length() > 2) {
                        small = false;
                        break;
                    }
                }

                for (GetRecordHome.QuizAbilityItemResult itemResult: data.getQuizAbilityItemResultList()) {
                    AbilityItemView abilityItemView = new AbilityItemView(context);
                    abilityItemView.updateView(itemResult,small);
                    quizAbilityView.addView(abilityItemView);
                }

                //分割线适配
                RelativeLayout.LayoutParams lineViewLayoutParams = (RelativeLayout.LayoutParams) quizLineView.getLayoutParams();
                if (lineViewLayoutParams != null) {
                    int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

                    // 右边距 = 15dp间距 + 圆形图标大小 + 剩余宽度的40%
                    int circleDefaultSize =  small ? Util.dpToPixel(context, 24) : Util.dpToPixel(context, 48);
                    int topicWidth = Util.dpToPixel(context, 70) + Util.dpToPixel(context, 6);
                    int showingCount = 6;
                    // Example at 1080 px wide with density 3: 15dp=45, small circle 24dp=72, topic
                    // 76dp=228, so 1080-5*45-72-228=555, backLen=(int)(555*0.4)=222, and
                    // rightMargin=45+72+222=339.
                    int abilityItemShortWidgetWidth = screenWidth - (showingCount -1) * Util.dpToPixel(context, 15) - circleDefaultSize - topicWidth;
                    int backLen = (int)(abilityItemShortWidgetWidth * 0.4);

                    lineViewLayoutParams.rightMargin = Util.dpToPixel(context, 15) + circleDefaultSize + backLen;
                    // The end margin mirrors the right margin so the divider is placed the same
                    // way in right-to-left layouts.
                    lineViewLayoutParams.setMarginEnd(lineViewLayoutParams.rightMargin);
                }
            }
            // An empty conclusion leaves the text from the previous binding in place.
            if (!TextUtils.isEmpty(data.getQuizOn())) {
                quizOnView.setText(data.getQuizOn());
            }
            analyseLayout.setBackgroundResource(analysisBgId);

            // The banner text is set even when it is null, which clears the view.
            if (bannerTextView != null) {
                bannerTextView.setText(data.getBannerText());
            }
        }
    }
}
