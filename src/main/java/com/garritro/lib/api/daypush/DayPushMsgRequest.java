/*
 * Request for a page of daily push messages that sends a last-pull time and a page size, both as
 * strings, and resolves its URL to APIConfig.DAY_PUSH_MESSAGE_URL. Its response holds the message
 * list plus a marker telling whether that list came from the network or from the local database.
 */
package com.garritro.lib.api.daypush;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;

import java.util.List;

public class DayPushMsgRequest extends APIBaseRequest<DayPushMsgRequest.DayPushMsgResponseData> {

    private String lastPullTime;                // 最后一次下拉时间
    private String pageSize;                // 记录大小

    public DayPushMsgRequest(String lastPullTime, String pageSize) {
        this.lastPullTime = lastPullTime;
        this.pageSize = pageSize;
    }

    public String getLastPullTime() {
        return lastPullTime;
    }

    public void setLastPullTime(String lastPullTime) {
        this.lastPullTime = lastPullTime;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.DAY_PUSH_MESSAGE_URL;
    }

    public static class DayPushMsgResponseData extends BaseResponseData{

        @OmittedAnnotation
        public static final String DATA_FROM_DB = "data_from_db";

        @OmittedAnnotation
        public static final String DATA_FROM_NET = "data_from_net";

        /**
         * Defaults to DATA_FROM_NET, so only code that fills a response from the database needs to
         * call setFrom with DATA_FROM_DB.
         */
        @OmittedAnnotation
        private String mFrom = DATA_FROM_NET;

        private List<DayPushMessage> pushDataList; // 每日一推信息

        public String getFrom() {
            return mFrom;
        }

        public void setFrom(String from) {
            mFrom = from;
        }

        /**
         * The accessor names differ from the field name pushDataList, but both accessors read and
         * write that same list, which stays null until it is set.
         */
        public List<DayPushMessage> getPushmsg() {
            return pushDataList;
        }

        public void setPushmsg(List<DayPushMessage> pushmsg) {
            this.pushDataList = pushmsg;
        }

    }
}
