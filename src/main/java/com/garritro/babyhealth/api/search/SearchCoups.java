/*
 * Paged search across coups and people. The request carries the keyword, page number, user type
 * and a fixed page size of 20. The response holds both matching coups and recommended users. Each
 * SearchCoupInfor item exposes author, content and identity fields, and it works out its publish
 * time and baby age when they are read. Each item also inherits getOpsRequestMisc from
 * SearchStatistics.
 */
package com.garritro.babyhealth.api.search;

import com.garritro.babyhealth.api.socialgraph.GraphRecommendUsers;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;
import com.garritro.lib.model.user.Tag;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.Util;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 搜索专辑和人
 */
public class SearchCoups extends APIBaseRequest<SearchCoups.SearchCoupResponse> {

    private String keyword;
    private int pageNumber;
    private int userType;
    private int pageSize = 20;

    public SearchCoups(int pageNumber, String keyword, int userType) {
        this.pageNumber = pageNumber;
        this.keyword = keyword;
        this.userType = userType;
    }

    @Override
    public String getUrl() {
        return APIConfig.SEARCH_COUP;
    }

    public class SearchCoupResponse extends NewCommonPageData {
        /**
         * Gson maps JSON keys to field names, so renaming list or grapshRecommendUsers would
         * change which keys fill them.
         */
        private List<SearchCoupInfor> list;
        private List<GraphRecommendUsers> grapshRecommendUsers;

        public List<SearchCoupInfor> getCoupList() {
            return list;
        }

        public List<GraphRecommendUsers> getGrapshRecommendUsers() {
            return grapshRecommendUsers;
        }

        @Override
        public boolean isEmpty() {
            // Empty only when both lists have no items. A page with zero coups but one recommended
            // user still counts as non-empty.
            return Util.getCount(list) == 0 && Util.getCount(grapshRecommendUsers) == 0;
        }
    }

    public static class SearchCoupInfor extends SearchStatistics {
        private String bcpId;
        private String bcpMemberId;
        private int identityLevel;
        private String usIco;
        private int identityType;
        private String identityIco;
        private String bcpTitle;
        private String bcpContent;
        private String usNickname;
        private long publishTime;
        private long usBabyBirthday;
        private String weekShow;
        private List<String> picUrls;
        /**
         * Gson fills tags from either the tags key or the usTags key.
         */
        @SerializedName(value = "tags", alternate = "usTags")
        private List<Tag> tags;


        public String getAuthorNickname() {
            return usNickname;
        }

        public String getAuthorUsIco() {
            return usIco;
        }

        public String getBcpContent() {
            return bcpContent;
        }

        public String getBcpId() {
            return bcpId;
        }

        public String getBcpMemberId() {
            return bcpMemberId;
        }


        public String getCoupTitle() {
            return bcpTitle;
        }

        public String getIdentityIco() {
            return identityIco;
        }

        public int getIdentityLevel() {
            return identityLevel;
        }

        public int getIdentityType() {
            return identityType;
        }

        public List<String> getPicUrls() {
            return picUrls;
        }

        public String getPublishTime() {
            // Formats the raw publishTime number through Util.getPublishTime on every call instead
            // of storing a string.
            return Util.getPublishTime(publishTime);
        }

        public List<Tag> getTagList() {
            return tags;
        }

        public String getUsBirthday() {
            // Passes the current timestamp, so the same birthday gives a different result as time
            // passes.
            return BabyDateUtil.getCenterBabyBirthday(usBabyBirthday, DateTimeUtil.getCurrentTimestamp());
        }

        public String getWeekShow() {
            return weekShow;
        }

        public boolean isHigherLevel() {
            // Levels 0 and 1 are not higher; level 2 and above are.
            return identityLevel > 1;
        }

    }
}
