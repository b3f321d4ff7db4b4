/*
 * Requests the discovery hot-point module and models its reply, which bundles three sections:
 * daily report items, an entrance list of icon entries, and a paged set of discussions. The
 * constructor reads the pregnancy flag from the profile once, so a request built before the
 * profile changes keeps the old value. DailyInfo is also the item type of GetDailyList pages.
 */
package com.garritro.babyhealth.api.sxiaoyuanzirc;

import android.content.Context;

import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.CommonPageData;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.util.ProfileUtil;

import java.util.List;

/**
 * 获取微报
 *
 */
public class GetHotSpot extends APIBaseRequest<GetHotSpot.GetHotSpotResponse> {

    private int isGestation;

    /**
     * The boolean from ProfileUtil.isPregnant is turned into an int here; for example, a pregnant
     * profile gives isGestation = 1 and any other profile gives 0.
     */
    public GetHotSpot(Context context) {
        isGestation = ProfileUtil.isPregnant(context) ? 1 : 0;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_BASE + "/v69/discoveryModule/getHotPoint";
    }

    public class GetHotSpotResponse extends BaseResponseData {
        private List<DailyInfo> rc;
        private String stateTitle;

        private Entrance entranceList;

        private CommonPageData<HomeIndexRequest.Discuss> talks;

        public CommonPageData<HomeIndexRequest.Discuss> getTalks() {
            return talks;
        }

        public Entrance getEntranceList() {
            return entranceList;
        }

        public List<DailyInfo> getRc() {
            return rc;
        }

        public String getStateTitle() {
            return stateTitle;
        }
    }

    /**
     * Entrance carries its own code and message beside the list, separate from the fields of the
     * enclosing response.
     */
    public class Entrance {

        private List<EntranceItem> list;

        private String message;

        private int code;

        public int getCode() {
            return code;
        }

        public List<EntranceItem> getList() {
            return list;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Unlike DailyInfo and Entrance, this class is static and its fields are public, so it can be
     * built and filled without a GetHotSpot instance.
     */
    public static class EntranceItem {
        public String iconUrl;
        public String name;
        public SkipModel skipModel;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getName() {
            return name;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }
    }

    public class DailyInfo {
        private List<HomeIndexRequest.DiscussComment> users;
        private String title;
        private String smallImg;
        private int knowledgeId;
        /**
         * sendTime is kept as the string from the reply, and no parsing happens in this class.
         */
        private String sendTime;

        public int getKnowledgeId() {
            return knowledgeId;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getSmallImg() {
            return smallImg;
        }

        public String getTitle() {
            return title;
        }

        public List<HomeIndexRequest.DiscussComment> getUsers() {
            return users;
        }
    }
}
