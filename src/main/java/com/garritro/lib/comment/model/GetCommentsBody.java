/*
 * Request body for a paged comment listing, mapping an integer sort type to the server's sort
 * keyword.
 */
package com.garritro.lib.comment.model;

import com.garritro.lib.api.base.APIBaseBody;

public class GetCommentsBody extends APIBaseBody {
    private String modelCode;
    private String topicId;
    private String sort;
    private int pageNumber;
    private int pageSize;
    private int showStyle = 1;
    private transient int sortType;
    /**
     * transient keeps this table and sortType out of serialization, so only the chosen sort string
     * is sent.
     */
    private transient String[] sorts = new String[]{"def", "desc", "asc", "mydesc", "defvip"};

    public GetCommentsBody(String modelCode, String topicId, int pageNumber, int pageSize) {
        this(modelCode, topicId, 0, pageNumber, pageSize);
    }

    public GetCommentsBody(String modelCode, String topicId, int sortType, int pageNumber, int pageSize) {
        this(modelCode, topicId, sortType, pageNumber, pageSize, 1);
    }

    public GetCommentsBody(String modelCode, String topicId, int sortType, int pageNumber, int pageSize, int showStyle) {
        this.modelCode = modelCode;
        this.topicId = topicId;
        // The field initializer for sorts runs before this body. Index 3 gives "mydesc", and
        // out-of-range values such as -1 or 7 fall back to "def".
        this.sort = sortType >= 0 && sortType < sorts.length ? sorts[sortType] : sorts[0];
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.showStyle = showStyle;
    }
}
