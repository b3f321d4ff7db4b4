/*
 * Holds one course's response data and two hint flags as an Observable model. The setters only
 * store values, so observers hear of changes only when a caller invokes notifyObservers
 * afterwards.
 */
package com.garritro.babyhealth.biz.course.model;

import com.garritro.babyhealth.api.bcourse.FindCourse;

import java.util.Observable;

public class CourseChapterInfo extends Observable {

    private FindCourse.FindCourseResponseData mFindCourseResponseData = null;

    private boolean mShowAllFinishHint = false;

    private boolean mShowGetGraduationHint = false;

    @Override
    public void notifyObservers() {
        // Observable.notifyObservers does nothing unless the changed flag is set, so marking it
        // here makes every call reach the registered observers.
        setChanged();
        super.notifyObservers();
    }

    public FindCourse.FindCourseResponseData getFindCourseResponseData() {
        return mFindCourseResponseData;
    }

    public void setFindCourseResponseData(FindCourse.FindCourseResponseData responseData) {
        this.mFindCourseResponseData = responseData;
    }

    public boolean isShowAllFinishHint() {
        return mShowAllFinishHint;
    }

    public void setShowAllFinishHint(boolean showAllFinishHint) {
        this.mShowAllFinishHint = showAllFinishHint;
    }

    public boolean isShowGetGraduationHint() {
        return mShowGetGraduationHint;
    }

    public void setShowGetGraduationHint(boolean showGetGraduationHint) {
        this.mShowGetGraduationHint = showGetGraduationHint;
    }
}
