/*
 * Hosts CourseTimeTableFragment. createIntent packs the course id and course data with the
 * fragment's own newArguments. onCreate hands the intent extras back to the fragment's
 * newInstance, so both sides use the same keys.
 */
package com.garritro.babyhealth.biz.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.babyhealth.biz.course.fragment.CourseTimeTableFragment;
import com.garritro.lib.ui.BaseActivity;

/**
 * The Activity of course Time table.
 *
 */
public class CourseTimeTableActivity extends BaseActivity {

    public static Intent createIntent(Context context, int courseId, FindCourse.FindCourseResponseData findCourseData) {
        Intent intent = new Intent(context, CourseTimeTableActivity.class);
        intent.putExtras(CourseTimeTableFragment.newArguments(courseId, findCourseData));
        return intent;
    }


    public static void start(Context context, int courseId, FindCourse.FindCourseResponseData findCourseData) {
        context.startActivity(createIntent(context, courseId, findCourseData));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent extras go to the fragment as they are, and the fragment is placed in
        // R.id.body.
        replace(R.id.body, CourseTimeTableFragment.newInstance(getIntent().getExtras()));
    }


    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return 0;
    }

}
