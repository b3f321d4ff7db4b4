/*
 * Forwards each global layout pass of the view tree it is registered on to
 * CourseChapterActivity.handleGlobalLayout, passing the activity it was built with.
 */
package com.garritro.babyhealth.biz.course;

import android.view.ViewTreeObserver;

class CourseChapterGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CourseChapterActivity activity;

    CourseChapterGlobalLayoutListener(CourseChapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        CourseChapterActivity.handleGlobalLayout(this.activity);
    }
}
