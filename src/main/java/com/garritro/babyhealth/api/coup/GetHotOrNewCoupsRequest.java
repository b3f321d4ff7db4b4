/*
 * Asks for hot or new coups much like GetHotOrNewCoups, with three differences: the caller picks
 * the page size, the request goes to APIConfig.COUP_TOPIC, and the reply extends plain
 * BaseResponseData. That reply carries its own feeds list, a total and a hasNext flag.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetHotOrNewCoupsRequest extends APIBaseRequest<GetHotOrNewCoupsRequest.GetRecipeListRsp> {

    private int pageSize;

    private int pageNumber;

    private String resourceId;

    private int searchType;
    private int refType;

    /**
     * The argument order is page size, page number, resource id, search type, then ref type.
     * GetHotOrNewCoups puts the resource id first, so swapped int arguments would compile without
     * error.
     */
    public GetHotOrNewCoupsRequest(int pageSize, int pageNumber,String resourceId,int searchType,int refType) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.resourceId = resourceId;
        this.searchType = searchType;
        this.refType = refType;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_TOPIC;
    }

    public class GetRecipeListRsp extends BaseResponseData {

        public List<Feed> getFeeds() {
            return feeds;
        }

        public int getTotal() {
            return total;
        }

        private List<Feed> feeds;

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        private boolean hasNext;

        /**
         * Takes an Integer and unboxes it into the int field, so passing null throws a
         * NullPointerException.
         */
        public void setTotal(Integer total) {
            this.total = total;
        }

        private int total;

    }
}
