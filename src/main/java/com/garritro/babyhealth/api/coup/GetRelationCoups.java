/*
 * Builds a request to BASE + "/coup/getRelationCoups" for the Feed items related to one UGC id,
 * ten per page. The reply is a NewCommonPageData page that also holds its own relationType.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;

import java.util.List;

public class GetRelationCoups extends APIBaseRequest<GetRelationCoups.GetRelationCoupsRsp> {
    /**
     * Stays 1 when the two-argument constructor is used; only the three-argument constructor
     * replaces it.
     */
    private int relationType=1;
    private String ugcId;
    private int pageSize = 10;
    private int pageNumber;

    public GetRelationCoups(String ugcId, int pageNumber) {
        this.ugcId = ugcId;
        this.pageNumber = pageNumber;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/coup/getRelationCoups";
    }
    public GetRelationCoups(int relationType,String ugcId, int pageNumber){
        this.relationType = relationType;
        this.ugcId = ugcId;
        this.pageNumber = pageNumber;
    }
    public class GetRelationCoupsRsp extends NewCommonPageData {
        public List<Feed> getFeeds() {
            return feeds;
        }

        private List<Feed> feeds;

        /**
         * This is a separate field from the request's relationType and is read through
         * getRelationType.
         */
        private int relationType;
        public int getRelationType(){
            return relationType;
        }
    }
}
