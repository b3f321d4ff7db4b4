/*
 * Fetches one vaccine's details and this user's record of it from vaccine/userVaccineInfo, by
 * vaccineId. The reply holds a UserVaccine record, the Vaccine's general data, a list of KInfo id
 * and title pairs and an isable flag. The getters turn the integer flags into booleans that are
 * true only when the raw value is 1.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * 获取用户疫苗接种信息
 */
public class UserVaccineInfo extends APIBaseRequest<UserVaccineInfo.UserVaccineInfoResponseData> {

    private int vaccineId;

    public UserVaccineInfo(int vaccineId) {
        this.vaccineId = vaccineId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/vaccine/userVaccineInfo";
    }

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

    public static class UserVaccineInfoResponseData extends BaseResponseData {
        private UserVaccine userVaccine;

        private Vaccine vaccine;

        private List<KInfo> kInfo;

        /**
         * Unlike in the update replies, isable here is read through isEnable as a boolean, so 1
         * gives true and 0 or any other value gives false.
         */
        private int isable;

        public UserVaccine getUserVaccine() {
            return userVaccine;
        }

        public Vaccine getVaccine() {
            return vaccine;
        }

        public List<KInfo> getkInfo() {
            return kInfo;
        }

        public boolean isEnable() {
            return isable == 1;
        }
    }

    /**
     * Only this part of the reply implements Serializable, so UserVaccine and KInfo do not
     * serialize with standard Java serialization.
     */
    public static class Vaccine implements Serializable {
        private String desc;

        private int endAge;

        private int isFree;

        private int isMust;

        private String monthInfo;

        private String name;

        private String pandemic;

        private String recomKids;

        private int startAge;

        private String timesinfo;

        private String typeinfo;

        public String getDesc() {
            return desc;
        }

        public int getEndAge() {
            return endAge;
        }

        /**
         * A stored 1 gives true here, whereas UpdateRemind.FreesVaccine.getIs_free returns true
         * for 0, so the two free flags read their raw values differently.
         */
        public boolean getIsFree() {
            return isFree == 1;
        }

        public boolean getIsMust() {
            return isMust == 1;
        }

        public String getMonthInfo() {
            return monthInfo;
        }

        public String getName() {
            return name;
        }

        public String getPandemic() {
            return pandemic;
        }

        public String getRecomKids() {
            return recomKids;
        }

        public int getStartAge() {
            return startAge;
        }

        public String getTimesinfo() {
            return timesinfo;
        }

        public String getTypeinfo() {
            return typeinfo;
        }
    }

    /**
     * uid and vid are raw integer ids, and inoculationTime is kept as a string with no parsing
     * here.
     */
    public static class UserVaccine {
        private String inoculationTime;

        private int isInoculation;

        private int uid;

        private int vid;

        public String getInoculationTime() {
            return inoculationTime;
        }

        public boolean getIsInoculation() {
            return isInoculation == 1;
        }

        public int getUid() {
            return uid;
        }

        public int getVid() {
            return vid;
        }
    }
}
