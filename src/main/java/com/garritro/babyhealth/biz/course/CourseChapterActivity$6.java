package com.garritro.babyhealth.biz.course;

import android.view.ViewTreeObserver;

/**
 * Forwards every global layout pass to CourseChapterActivity.handleGlobalLayout until the listener
 * is removed.
 */
class CourseChapterActivity$6 implements ViewTreeObserver.OnGlobalLayoutListener {
    final CourseChapterActivity activity;

    CourseChapterActivity$6(CourseChapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        CourseChapterActivity.handleGlobalLayout(this.activity);
    }
}
