package com.garritro.babyhealth.biz.events;

import com.garritro.babyhealth.api.bcourse.GetAllCourses;

/**
 * Course change posted to the record home: operate 1 = joined (with the course), 2 = a chapter
 * day completed, 3 = course finished, 4 = quit.
 */
public class CourseEvent {

    public static final int OPERATE_JOIN = 1;
    public static final int OPERATE_DAY_COMPLETED = 2;
    public static final int OPERATE_FINISHED = 3;
    public static final int OPERATE_QUIT = 4;

    private int courseId;
    private int operate;
    private GetAllCourses.CourseInfo courseInfo;
    private int completionDay;

    public CourseEvent(GetAllCourses.CourseInfo courseInfo, int operate) {
        this.courseInfo = courseInfo;
        this.operate = operate;
        if (courseInfo != null) {
            this.courseId = courseInfo.getId();
        }
    }

    public CourseEvent(int courseId, int operate) {
        this.courseId = courseId;
        this.operate = operate;
    }

    /** The member quit the course. */
    public CourseEvent(int courseId) {
        this(courseId, OPERATE_QUIT);
    }

    public int getCourseId() {
        return courseId;
    }

    public int getOperate() {
        return operate;
    }

    public GetAllCourses.CourseInfo getCourseInfo() {
        return courseInfo;
    }

    /** The day of the course just completed. */
    public int getCompletionDay() {
        return completionDay;
    }

    public void setDayIndex(int dayIndex) {
        this.completionDay = dayIndex;
    }

    /** Same as {@link #setDayIndex(int)}. */
    public void e(int dayIndex) {
        setDayIndex(dayIndex);
    }
}
