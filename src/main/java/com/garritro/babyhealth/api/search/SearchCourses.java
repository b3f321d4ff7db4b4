/*
 * Paged course search. The keyword and page number come from the constructor, and the page size
 * defaults to 10. The results reuse SearchKnows.SearchResult items, read through getCourseList.
 */
package com.garritro.babyhealth.api.search;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索大学
 */
public class SearchCourses extends APIBaseRequest<SearchCourses.SearchKnowsResponseData> {

    private String keyword;
    private int pageNumber;

    public SearchCourses(String keyword, int pageNumber) {
        this.keyword = keyword;
        this.pageNumber = pageNumber;
    }

    private int pageSize = 10;

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/search/searchCourse";
    }

    public static class SearchKnowsResponseData extends NewCommonPageData implements Serializable {


        private List<SearchKnows.SearchResult> list;

        public List<SearchKnows.SearchResult> getCourseList() {
            return list;
        }

        @Override
        public boolean isEmpty() {
            // Only the course list decides emptiness; the paging fields from NewCommonPageData are
            // not checked here.
            return Util.getCount(list) == 0;
        }
    }
}
