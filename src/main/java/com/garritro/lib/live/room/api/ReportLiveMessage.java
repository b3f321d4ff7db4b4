/*
 * Sends one message's text to the reportLiveMessage path under APIConfig.BASE, and the typed
 * response carries a single reportTime value read through getReportTime.
 */
package com.garritro.lib.live.room.api;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 检测消息是否存在敏感词
 */
public class ReportLiveMessage extends APIBaseRequest<ReportLiveMessage.ReportLiveMessageResponse> {

    private String msgContent;// 消息内容

    public ReportLiveMessage(String msgContent) {
        this.msgContent = msgContent;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/live/reportLiveMessage";
    }

    public static class ReportLiveMessageResponse extends BaseResponseData {

        /**
         * A long copied through unchanged; nothing here sets a unit for it, and an unset value
         * reads as 0.
         */
        private long reportTime;

        public long getReportTime() {
            return reportTime;
        }

        public void setReportTime(long reportTime) {
            this.reportTime = reportTime;
        }
    }

}
