/*
 * Requests one page of discussion entries, using HomeIndexRequest's Discuss type for the items.
 * The page size is fixed at 30, and a type flag is taken from the user's profile when the request
 * is built. The response wraps the page in DiscussPageResponseData.
 */
package com.garritro.babyhealth.api.talk;

import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class GetDiscussList extends APIBaseRequest<GetDiscussList.DiscussPageResponse> {

    /**
     * The constructor does not set this and there is no setter, so every request asks for 30
     * items.
     */
    private int pageSize = 30;
    
    private int pageNumber;

    private int mtype;

    @Override
    public String getUrl() {
        return APIConfig.GET_DISCUSS_LIST;
    }

    public GetDiscussList(int pageNumber) {
        this.pageNumber = pageNumber;
        // Read once here: 1 when the profile reports pregnancy, otherwise 0. A later profile
        // change does not update a request that already exists.
        this.mtype = ProfileUtil.isPregnant(BaseApplication.getContext()) ? 1 : 0;
    }

    public class DiscussPageResponse extends BaseResponseData {

        private DiscussPageResponseData talks;

        public DiscussPageResponseData getPageData() {
            return talks;
        }

        @Override
        public boolean isEmpty() {
            // Empty when the page is missing or Util.getCount reports no items, so a page that is
            // present but has an empty content list also counts as empty.
            return talks == null || Util.getCount(talks.getContent()) == 0;
        }
    }

    public class DiscussPageResponseData {

        private List<HomeIndexRequest.Discuss> content;

        private int pageSize;
        private int pageNumber;
        private int total;
        private int totalPages;

        public List<HomeIndexRequest.Discuss> getContent() {
            return content;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
