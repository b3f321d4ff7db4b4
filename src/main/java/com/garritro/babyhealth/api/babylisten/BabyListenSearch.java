/*
 * Builds a paged keyword search over baby-listen content; paging goes to CommonPageRequest and the
 * keyword is kept here. The response holds the result page and a hasNext flag. Each result reuses
 * SearchKnows.SearchResult and adds how many items its album includes.
 */
package com.garritro.babyhealth.api.babylisten;

import com.garritro.babyhealth.api.AppAPIConfig;
import com.garritro.babyhealth.api.search.SearchKnows;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.CommonPageRequest;

import java.util.List;

public class BabyListenSearch extends CommonPageRequest<BabyListenSearch.BabyListenSearchRsp> {

    private String keyword;

    public BabyListenSearch(String keyword, int pageNumber, int pageSize){
        // Paging is handed to the superclass before the keyword is stored, so this class keeps
        // only the search term.
        super(pageNumber, pageSize);
        this.keyword = keyword;
    }

    @Override
    public String getUrl() {
        return AppAPIConfig.BABY_LISTEN_SEARCH;
    }

    public static class BabyListenSearchRsp extends BaseResponseData {

        private List<BabyListenSearchResult> list;

        private boolean hasNext;

        public List<BabyListenSearchResult> getList() {
            return list;
        }

        /**
         * Named hasNext rather than isHasNext, unlike the other paged responses in this package.
         */
        public boolean hasNext() {
            return hasNext;
        }
    }

    public static class BabyListenSearchResult extends SearchKnows.SearchResult {

        private int albumIncludeCount;

        public int getAlbumIncludeCount() {
            return albumIncludeCount;
        }
    }
}
