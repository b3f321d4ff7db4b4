package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * Locally cached per-user, per-pregnancy-week flags of the home nutrition cards (which card was
 * closed or chosen in which week). Stored with Util.putCache / Util.getCache.
 */
public class WeekCache {

    private WeekCache() {
    }

    public static class WeekCacheResponseData extends BaseResponseData {
        private List<UserWeek> userWeeks;

        public List<UserWeek> getUserWeeks() {
            return userWeeks;
        }

        public void setUserWeeks(List<UserWeek> userWeeks) {
            this.userWeeks = userWeeks;
        }
    }

    public static class UserWeek implements Serializable {
        /** User id. */
        private int id;
        /** Pregnancy week. */
        private int week;
        /** Which card the record is for. */
        private int type;
        /** The value stored for the card (-1 when none). */
        private int kid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getKid() {
            return kid;
        }

        public void setKid(int kid) {
            this.kid = kid;
        }
    }
}
