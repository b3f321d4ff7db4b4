/*
 * Sends a title, video url, cover picture and duration to APIConfig.EXPORT_ONESECOND_RECORD. It
 * reads back an export id and the share title, url and cover. Request fields are set only through
 * the constructor. Response fields get Lombok-generated getters and no setters.
 */
package com.garritro.babyhealth.api.onesecond;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import lombok.Getter;

/**
 * 导出视频记录
 */
public class ExportOneSecondReq extends NewAPIBaseRequest<ExportOneSecondReq.ExportOneSecondRsp> {

    /**
     * 标题
     */
    private String title;

    /**
     * 视频地址
     */
    private String url;

    /**
     * 视频封面
     */
    private String coverPic;

    /**
     * 时长
     */
    private long durationTime;

    /**
     * Values are stored as passed. There is no check for null strings or for a zero or negative
     * duration.
     */
    public ExportOneSecondReq(String title, String url, String coverPic, long durationTime) {
        this.title = title;
        this.url = url;
        this.coverPic = coverPic;
        this.durationTime = durationTime;
    }

    @Override
    public String getUrl() {
        return APIConfig.EXPORT_ONESECOND_RECORD;
    }

    public static class ExportOneSecondRsp extends BaseResponseData {

        @Getter
        private int exportId;

        @Getter
        private String shareCoverPic;

        @Getter
        private String shareUrl;

        @Getter
        private String shareTitle;
    }
}
