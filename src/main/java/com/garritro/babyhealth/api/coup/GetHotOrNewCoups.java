/*
 * Builds a request to BASE + "/coup/getHotOrNewCoups" for one resource, with a reference type, a
 * search type and a page number; the page size is fixed at 30. The reply is a NewCommonPageData
 * page whose items are Feed objects.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;

import java.util.List;

public class GetHotOrNewCoups extends APIBaseRequest<GetHotOrNewCoups.GetHotOrNewCoupsRsp> {
    /**
     * The topic and knowledge values are meant for refType, and the hot and new values for
     * searchType; the constructor takes plain ints and does not check them against these
     * constants.
     */
    public final static int RESOURCE_TYPE_TOPIC = 2;
    public final static int RESOURCE_TYPE_KNOWLEDGE = 1;
    public final static int SELECT_TYPE_HOT = 1;
    public final static int SELECT_TYPE_NEW = 2;
    private String resourceId;
    private int refType;
    private int pageSize = 30;
    private int pageNumber;
    private int searchType;


    public GetHotOrNewCoups(String resourceId, int refType, int searchType, int pageNumber) {
        this.resourceId = resourceId;
        this.refType = refType;
        this.searchType = searchType;
        this.pageNumber = pageNumber;
    }
    public class GetHotOrNewCoupsRsp extends NewCommonPageData {
        public List<Feed> getList() {
            return feeds;
        }

        private List<Feed> feeds;

        public void setList(List<Feed> feeds) {
            this.feeds = feeds;
        }
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/coup/getHotOrNewCoups";
    }
}
