/*
 * Request for the member's invitation share picture, built with the user's nickname and answered
 * with the picture's URL through getSharePicUrl.
 */
package com.garritro.babyhealth.api.vipuser;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 我的会员邀请分享图片
 *
 */
public class MySharePic extends APIBaseRequest<MySharePic.MySharePicResponseData> {

    public MySharePic(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Set only by the constructor; nothing in this class reads it back.
     */
    private String nickname;

    @Override
    public String getUrl() {
        return APIConfig.VIP_BASE + "/v53/vipUser/mySharePic";
    }

    public class MySharePicResponseData extends BaseResponseData {

        private String sharePicUrl;

        public String getSharePicUrl() {

            return sharePicUrl;
        }
    }

}
