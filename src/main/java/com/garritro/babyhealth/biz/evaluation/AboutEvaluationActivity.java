/*
 * Static screen that explains what an evaluation is, with a fixed layout and a fixed title; start
 * needs no extras.
 */
package com.garritro.babyhealth.biz.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.BaseActivity;

/**
 * 测评介绍
 *
 */
public class AboutEvaluationActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutEvaluationActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the same layout that getContentView returns.
        setContentView(R.layout.activity_about_evalution);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_about_evalution;
    }

    @Override
    public Object getTitleString() {
        return "什么是测评";
    }

}
