/*
 * Keyword search request, where pageNumber and pageSize choose which page of results is asked for.
 */
package com.garritro.babyhealth.api.model.request;

public class SearchKnowledgeRequest extends BaseRequest {
    private String keyword;
    private int pageNumber;
    private int pageSize;

    public SearchKnowledgeRequest(String keyword, int pageNumber, int pageSize) {
        this.keyword = keyword;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
