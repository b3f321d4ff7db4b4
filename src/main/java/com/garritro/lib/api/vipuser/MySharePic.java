/*
 * Request for a user's share picture URL from the old VIP base, built with a nickname; the
 * response exposes only that URL.
 */
package com.garritro.lib.api.vipuser;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class MySharePic extends APIBaseRequest<MySharePic.MySharePicResponseData> {
    private String nickname;

    public MySharePic(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String getUrl() {
        return APIConfig.VIP_OLD_BASE + "/mySharePic";
    }

    /**
     * As a non-static inner class, each instance belongs to an enclosing MySharePic.
     */
    public class MySharePicResponseData extends BaseResponseData {
        private String sharePicUrl;

        public String getSharePicUrl() {
            return sharePicUrl;
        }
    }
}
