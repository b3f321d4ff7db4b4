/*
 * Holds the values for submitting a report: the content, a category id and name, and the sid,
 * stype and acuid values, all set once in the constructor with no getters.
 */
package com.garritro.babyhealth.api.model.request;

/**
 * 提交举报请求
 */
public class AddAccusationRequest extends BaseRequest {

    private int acuid;
    private String content;
    private String categoryName;
    private int sid;
    private int categoryId;
    private int stype;

    /**
     * The argument order differs from the field order, with acuid passed last.
     */
    public AddAccusationRequest(String content, String categoryName, int sid, int categoryId, int stype, int acuid) {
        this.content = content;
        this.categoryName = categoryName;
        this.sid = sid;
        this.categoryId = categoryId;
        this.stype = stype;
        this.acuid = acuid;
    }
}
