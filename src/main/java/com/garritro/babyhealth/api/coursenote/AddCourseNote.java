/*
 * Builds the request that publishes a course note. The constructor fixes chapter, course, text and
 * type. Title and picList stay null until their setters run, which lets the picture list be
 * attached after the request object exists.
 */
package com.garritro.babyhealth.api.coursenote;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

import java.util.List;

/**
 * Publishes a course note (text, title and the keys of the uploaded pictures). Sent through
 * UploadManager, which uploads the pictures first.
 */
public class AddCourseNote extends APIBaseRequest<APIEmptyResponseData> {

    private int chapterId;
    private int courseId;
    private String content;
    /**
     * Passed through unchanged; this class gives the number no meaning of its own.
     */
    private int type;
    private String title;
    private List<String> picList;

    public AddCourseNote(int chapterId, int courseId, String content, int type) {
        this.chapterId = chapterId;
        this.courseId = courseId;
        this.content = content;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/courseNote/addCourseNote";
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getPicList() {
        return picList;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up in this request.
     */
    public void setPicList(List<String> picList) {
        this.picList = picList;
    }
}
