/*
 * Event carrying one chapter index, fixed at construction and read through getChapterIndex.
 */
package com.garritro.babyhealth.biz.events;

public class CourseChapterCloseEvent {

    private int chapterIndex;

    public CourseChapterCloseEvent(int chapterIndex){
        this.chapterIndex = chapterIndex;
    }

    public int getChapterIndex(){
        return chapterIndex;
    }
}
