/*
 * Fetches the scheduled vaccine list from APIConfig.BASE plus "/vaccine/findTimeVacces". The reply
 * holds a list of Frees groups, and each group carries a minfo string, an optional
 * MonthVaccineWarn prompt and a list of FreesItem vaccines. Items store raw int flags that their
 * getters turn into booleans. The free flag here uses the opposite coding from the paid list's
 * items, so the same stored value means opposite things in the two item classes.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

public class FindVacces extends APIBaseRequest<FindVacces.FindVaccesResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/vaccine/findTimeVacces";
    }

    public static class FindVaccesResponseData extends BaseResponseData {

        private List<Frees> frees;

        public List<Frees> getFrees() {
            return frees;
        }

        /**
         * Empty is decided only by Util.getCount on frees, with no separate null check first.
         */
        @Override
        public boolean isEmpty() {
            return Util.getCount(frees) == 0;
        }
    }

    public static class Frees implements Serializable {
        private String minfo;

        /**
         * Held per month group alongside the items; unlike ls and minfo it has a setter, so it can
         * be attached or replaced after the group is built.
         */
        private MonthVaccineWarn monthVaccineWarn;

        private List<FreesItem> ls;

        /**
         * Exposes the ls field under a different name, and there is no setter for it.
         */
        public List<FreesItem> getFreesItem() {
            return ls;
        }

        public String getMinfo() {
            return minfo;
        }

        public MonthVaccineWarn getMonthVaccineWarn() {
            return monthVaccineWarn;
        }

        public void setMonthVaccineWarn(MonthVaccineWarn monthVaccineWarn) {
            this.monthVaccineWarn = monthVaccineWarn;
        }
    }

    public static class FreesItem implements Serializable {

        private int id;

        private String name;

        /**
         * 是否免费:0免费，1不免费
         */
        private int is_free;

        private String pandemic;

        private int is_must;

        private int end_age;

        private int start_age;

        private String timesinfo;

        private String month_info;

        /**
         * isable exists only in this item class; the paid list item has isadd in its place.
         */
        private int isable;

        private String stime;

        private int isapplies;

        private int is_inoculation;

        public int getEnd_age() {
            return end_age;
        }

        public int getId() {
            return id;
        }

        /**
         * Matches the field comment above, where 0 means free: is_free 0 returns true and 1
         * returns false. This is the reverse of FindPayVacces.NoFreesItem, where 1 returns true.
         */
        public boolean getIs_free() {
            return is_free == 0;
        }

        /**
         * is_inoculation, is_must and isable count as true only when exactly 1; any other value,
         * including 2 or -1, gives false.
         */
        public boolean getIs_inoculation() {
            return is_inoculation == 1;
        }

        public boolean getIs_must() {
            return is_must == 1;
        }

        public boolean getIsable() {
            return isable == 1;
        }

        /**
         * Reversed like the free flag: true only when isapplies is 0, so a stored 1 reads as
         * false.
         */
        public boolean getIsapplies() {
            return isapplies == 0;
        }

        public String getMonth_info() {
            return month_info;
        }

        public String getName() {
            return name;
        }

        public String getPandemic() {
            return pandemic;
        }

        public int getStart_age() {
            return start_age;
        }

        public String getStime() {
            return stime;
        }

        public String getTimesinfo() {
            return timesinfo;
        }

        public void setEnd_age(int end_age) {
            this.end_age = end_age;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public void setIs_inoculation(int is_inoculation) {
            this.is_inoculation = is_inoculation;
        }

        public void setIs_must(int is_must) {
            this.is_must = is_must;
        }

        public void setIsable(int isable) {
            this.isable = isable;
        }

        public void setIsapplies(int isapplies) {
            this.isapplies = isapplies;
        }

        public void setMonth_info(String month_info) {
            this.month_info = month_info;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPandemic(String pandemic) {
            this.pandemic = pandemic;
        }

        public void setStart_age(int start_age) {
            this.start_age = start_age;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public void setTimesinfo(String timesinfo) {
            this.timesinfo = timesinfo;
        }
    }

    /**
     * Prompt attached to a month group: a content text, a button label, a skipModel string and a
     * vaccineId, all plain strings with getters and setters and no checks.
     */
    public static class MonthVaccineWarn implements Serializable {
        private String content;
        private String buttonText;
        private String skipModel;
        private String vaccineId;

        public String getButtonText() {
            return buttonText;
        }

        public String getContent() {
            return content;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public String getVaccineId() {
            return vaccineId;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setSkipModel(String skipModel) {
            this.skipModel = skipModel;
        }

        public void setVaccineId(String vaccineId) {
            this.vaccineId = vaccineId;
        }
    }
}
