/*
 * Fetches the details of one prenatal checkup by id from antenatal/userAntenatalInfo. The reply
 * bundles three parts: Antenatal with the checkup's general data and its start and end values,
 * UserAntenatal with this user's record of it, and a list of KInfo id and title pairs. Each part
 * is a read-only holder with getters only.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * 获取用户产检信息(孕期中)
 */
public class UserAntenatalInfo extends APIBaseRequest<UserAntenatalInfo.UserAntenatalInfoResponseData> {

    private int antenatalId;

    public UserAntenatalInfo(int antenatalId) {
        this.antenatalId = antenatalId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/antenatal/userAntenatalInfo";
    }

    /**
     * It has the same shape as UserVaccineInfo.KInfo but is a separate type, so lists of the two
     * cannot be mixed.
     */
    public static class KInfo {
        private int knId;

        private String knTitle;

        public int getKnId() {
            return knId;
        }

        public String getKnTitle() {
            return knTitle;
        }
    }

    public static class UserAntenatalInfoResponseData extends BaseResponseData {
        private Antenatal antenatal;

        private UserAntenatal userAntenatal;

        /**
         * The getter is spelled getkInfo, with a lower-case k, after the field name.
         */
        private List<KInfo> kInfo;

        public Antenatal getAntenatal() {
            return antenatal;
        }

        public UserAntenatal getUserAntenatal() {
            return userAntenatal;
        }

        public List<KInfo> getkInfo() {
            return kInfo;
        }
    }

    public static class Antenatal {
        private String checkProject;

        private String desc;

        /**
         * entTime and startTime are plain ints, and this class attaches no unit to them.
         */
        private int entTime;

        private int id;

        private String name;

        private String recomKids;

        private int startTime;

        public String getCheckProject() {
            return checkProject;
        }

        public String getDesc() {
            return desc;
        }

        public int getEntTime() {
            return entTime;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRecomKids() {
            return recomKids;
        }

        public int getStartTime() {
            return startTime;
        }
    }

    public static class UserAntenatal {
        private int aid;

        private String antenatalTime;

        private int isAntenatal;

        public int getAid() {
            return aid;
        }

        public String getAntenatalTime() {
            return antenatalTime;
        }

        /**
         * Returns true only for exactly 1, so 0 or any other value gives false.
         */
        public boolean getIsAntenatal() {
            return isAntenatal == 1;
        }
    }
}
