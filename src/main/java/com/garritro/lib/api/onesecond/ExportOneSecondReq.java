/*
 * Request to EXPORT_ONESECOND_RECORD that exports a one-second compilation from its title, video
 * url, cover picture and duration. The response carries an export id plus the url, title and cover
 * picture used to share the result.
 */
package com.garritro.lib.api.onesecond;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

public class ExportOneSecondReq extends NewAPIBaseRequest<ExportOneSecondReq.ExportOneSecondRsp> {

    private String title;

    private String url;

    private String coverPic;

    private long durationTime;

    public ExportOneSecondReq(String title, String url, String coverPic, long durationTime) {
        this.title = title;
        this.url = url;
        this.coverPic = coverPic;
        this.durationTime = durationTime;
    }

    /**
     * Response fields have getters only; their values come from the response received for this
     * request.
     */
    public static class ExportOneSecondRsp extends BaseResponseData {
        private int exportId;
        private String shareUrl;
        private String shareTitle;
        private String shareCoverPic;

        public int getExportId() {
            return exportId;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareCoverPic() {
            return shareCoverPic;
        }
    }

    @Override
    public String getUrl() {
        return APIConfig.EXPORT_ONESECOND_RECORD;
    }
}
