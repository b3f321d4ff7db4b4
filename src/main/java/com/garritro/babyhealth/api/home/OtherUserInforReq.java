/*
 * Requests another user's profile by uid from the fixed APIConfig.OTHER_USER_INFOR URL. The reply
 * wraps one OtherUserInfor and reports itself empty whenever that object is absent. Both nested
 * classes are non-static inner classes, so each instance belongs to an enclosing request instance.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 *  获取他人用户信息
 */

public class OtherUserInforReq extends APIBaseRequest<OtherUserInforReq.OtherUserInforRsp> {

    private int uid;

    public OtherUserInforReq(int uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return APIConfig.OTHER_USER_INFOR;
    }

    public class OtherUserInforRsp extends BaseResponseData {
        /**
         * 他人用户信息
         */
        private OtherUserInfor userinfo;

        public OtherUserInfor getUserInfor() {
            return userinfo;
        }

        /**
         * Overrides the base emptiness test, so a reply counts as empty exactly when userinfo is
         * null.
         */
        @Override
        public boolean isEmpty() {
            return userinfo == null;
        }
    }

    public class OtherUserInfor {
        /**
         * 他人用户头像
         */
        private String uicon;
        /**
         * 他人用户昵称
         */
        private String unickname;
        /**
         * 所在省份
         */
        private String us_province;
        /**
         * 所在城市
         */
        private String us_city;
        /**
         * These count fields are read through getters with different names: frcount through
         * getRecipeCount, ncount through getNoteCount and cpcount through getCoupCount.
         */
        private int frcount;
        private int ncount;
        private int cpcount;
        private boolean issign;
        /**
         * 年龄信息
         */
        private String ageinfo;
        /**
         * 用户等级
         */
        private String level;
        private int uid;
        /**
         * 所获得积分
         */
        private int score;

        public String getAgeInfo() {
            return ageinfo;
        }

        /**
         * The location getters also differ from their field names: getCity reads us_city and
         * getProvince reads us_province.
         */
        public String getCity() {
            return us_city;
        }

        public int getCoupCount() {
            return cpcount;
        }

        public String getLevel() {
            return level;
        }

        public String getNickName() {
            return unickname;
        }

        public int getNoteCount() {
            return ncount;
        }

        public String getProvince() {
            return us_province;
        }

        public int getRecipeCount() {
            return frcount;
        }

        public int getScore() {
            return score;
        }

        public String getUicon() {
            return uicon;
        }

        public int getUid() {
            return uid;
        }

        /**
         * issign is the only field with a setter, so it is the one value that can be changed on an
         * existing object.
         */
        public boolean issign() {
            return issign;
        }

        public void setIssign(boolean b) {
            issign = b;
        }
    }
}
