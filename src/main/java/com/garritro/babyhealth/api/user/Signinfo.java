/*
 * Fetches check-in data from BASE plus "/v42/home/signinfo"; the reply wraps one SigninfoUs object
 * holding an added score, a sign flag, a level, a score and a signday count.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;

/**
 * 签到数据
 */
public class Signinfo extends APIBaseRequest<Signinfo.SigninfoResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/v42/home/signinfo";
    }

    public static class SigninfoResponseData extends BaseResponseData {

        private SigninfoUs us;

        public SigninfoUs getUs() {
            return us;
        }

        public void setUs(SigninfoUs us) {
            this.us = us;
        }
    }

    /**
     * Read-only from outside: all five fields have getters and none has a setter.
     */
    public static class SigninfoUs implements Serializable {

        private int addscore;

        private int issign;

        private int level;

        private int score;

        private int signday;

        public int getAddscore() {
            return addscore;
        }

        /**
         * True only when issign is exactly 1; 0 or any other value reads as false.
         */
        public boolean getIssign() {
            return issign == 1;
        }

        public int getLevel() {
            return level;
        }

        public int getScore() {
            return score;
        }

        public int getSignday() {
            return signday;
        }
    }
}
