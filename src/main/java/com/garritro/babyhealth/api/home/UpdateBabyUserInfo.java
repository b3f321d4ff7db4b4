/*
 * Describes one profile-save call: the constructor captures the six profile values, and getUrl
 * joins APIConfig.BASE with the update path. The answer is typed as ShareinfoRsp, whose nested
 * Shareinfo holds the share page's title, link, text and image. Shareinfo implements Serializable,
 * so it can be put into an Android Intent or Bundle extra as it stands.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;

/**
 * Saves the baby's profile (name, birth date, birth status, sex, push flag). The response may carry
 * a share page about the baby, which PerfectBabyInfor opens.
 */
public class UpdateBabyUserInfo extends APIBaseRequest<UpdateBabyUserInfo.ShareinfoRsp> {

    private String babyName;
    private String birthDate;
    private int birthStatus;
    private String dateText;
    private int sex;
    private int pushFlag;

    /**
     * Stores the arguments unchanged with no checks, so a null name or birth date is kept as
     * given.
     */
    public UpdateBabyUserInfo(String babyName, String birthDate, int birthStatus, String dateText, int sex, int pushFlag) {
        this.babyName = babyName;
        this.birthDate = birthDate;
        this.birthStatus = birthStatus;
        this.dateText = dateText;
        this.sex = sex;
        this.pushFlag = pushFlag;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/home/updateBabyUserInfo";
    }

    public static class ShareinfoRsp extends BaseResponseData {
        private Shareinfo shareinfo;

        /**
         * Returns null unless the parsed response set shareinfo, so callers check it before
         * opening a share page.
         */
        public Shareinfo getShareinfo() {
            return shareinfo;
        }
    }

    public static class Shareinfo implements Serializable {
        private String title;
        private String share_url;
        private String content;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }
    }
}
