package com.garritro.babyhealth.biz.course.model;

/**
 * The test row at the end of a course's chapter list; only its title is shown.
 */
public class CourseTestModel {

    private final String title;

    public CourseTestModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
