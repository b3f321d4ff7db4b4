/*
 * Shows the overview page for an evaluation period the user missed. start passes the period's
 * start month, end month and outline text as intent extras, and onCreate reads them back. onCreate
 * then shows the outline, chooses a stage or month-range heading based on whether the start month
 * is an ability stage, and builds the title from the month range.
 */
package com.garritro.babyhealth.biz.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.evaluation.widget.AbilityTypes;
import com.garritro.babyhealth.ui.BaseActivity;

/**
 * 错过测评时跳转的页面
 */
public class EvaluationMissActivity extends BaseActivity {

    private TextView titleView;

    private TextView contentView;

    private static final String START_MONTH_KEY = "startMonth";

    private static final String END_MONTH_KEY = "endMonth";

    private static final String MISS_CONTENT_KEY = "missContent";

    public static void start(Context context, int startMonth, int endMonth, String content) {
        Intent intent = new Intent(context, EvaluationMissActivity.class);
        intent.putExtra(START_MONTH_KEY, startMonth);
        intent.putExtra(END_MONTH_KEY, endMonth);
        intent.putExtra(MISS_CONTENT_KEY, content);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra falls back to 0 for both months.
        int startMonth = getIntent().getIntExtra(START_MONTH_KEY, 0);
        int endMonth = getIntent().getIntExtra(END_MONTH_KEY, 0);
        String content = getIntent().getStringExtra(MISS_CONTENT_KEY);

        titleView = findViewById(R.id.title_view);
        contentView = findViewById(R.id.content_view);

        // An empty or null outline leaves the layout's own content text in place.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }

        if (AbilityTypes.isAbilityStage(startMonth)) {
            titleView.setText("本阶段能力概述");
        } else {
            titleView.setText("本月龄段能力概述");
        }

        setTitle(AbilityTypes.getMonthRangeTitle(startMonth, endMonth) + "测评");

    }

    @Override
    public int getContentView() {
        return R.layout.activity_evaluation_miss;
    }

    @Override
    public Object getTitleString() {
        // Empty here; onCreate sets the visible title from the month range instead.
        return "";
    }

}
