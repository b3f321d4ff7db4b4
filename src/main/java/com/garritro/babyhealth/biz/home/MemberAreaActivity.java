/*
 * Member area screen that links to the audio list, the lecture list and the full course list.
 * onCreate finds the three entry rows in the layout from getContentView, then setupClickListeners
 * wires each to log an event under the discover tab and open its screen, ignoring rapid repeat
 * taps.
 */
package com.garritro.babyhealth.biz.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.analytics.EventLabels;
import com.garritro.babyhealth.biz.course.AllCoursesActivity;
import com.garritro.babyhealth.biz.knowledge.AudioCytListActivity;
import com.garritro.babyhealth.biz.lecture.LectureListActivity;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MemberAreaActivity extends BaseActivity {

    /**
     * Takes no extras, since the screen needs no input to build its rows.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MemberAreaActivity.class);
        context.startActivity(intent);
    }

    private RelativeLayout cytAudioLayout;
    private RelativeLayout lectureLayout;
    private RelativeLayout coursesLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must follow super.onCreate, because the lookups need the layout to be in place.
        cytAudioLayout = (RelativeLayout) findViewById(R.id.cyt_audio_layout);
        lectureLayout = (RelativeLayout) findViewById(R.id.lecture_layout);
        coursesLayout = (RelativeLayout) findViewById(R.id.courses_layout);

        setupClickListeners();
    }

    @Override
    public Object getTitleString() {
        return "会员专区";
    }

    @Override
    public int getContentView() {
        return R.layout.member_area_activity;
    }

    private void setupClickListeners() {
        cytAudioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The double-click guard drops a quick second tap so the screen is not started
                // twice; each row uses the same guard.
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    StatisticsUtil.onEvent(context, "discover_tab", EventLabels.getCytAudioLabel());
                    AudioCytListActivity.start(context);
                }
            }
        });

        lectureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    StatisticsUtil.onEvent(context, "discover_tab", EventLabels.getLectureLabel());
                    LectureListActivity.start(context);
                }
            }
        });

        coursesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    StatisticsUtil.onEvent(context, "discover_tab", EventLabels.getCoursesLabel());
                    // Unlike the other two rows, courses open through the router rather than a
                    // static start method.
                    RouterUtil.openCourseAll();
                }
            }
        });
    }
}
