/*
 * Switches the vaccination reminder for one vaccine and reads back a vaccine list. The request
 * holds isAdd and vaccineId and targets vaccine/updateRemind. The reply holds a list of
 * FreesVaccine entries plus a linkids string. FreesVaccine is a Serializable holder with getters
 * and setters, and most of its integer flags become booleans when read.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 疫苗接种提醒
 */
public class UpdateRemind extends APIBaseRequest<UpdateRemind.UpdateRemindResponseData> {

    /**
     * isAdd is an int rather than a boolean, and this class puts no limit on its value.
     */
    private int isAdd;

    private int vaccineId;

    public UpdateRemind(int isAdd, int vaccineId) {
        this.isAdd = isAdd;
        this.vaccineId = vaccineId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/vaccine/updateRemind";
    }

    public static class UpdateRemindResponseData extends BaseResponseData {
        /**
         * Nothing here initialises frees, so it is null unless the reply fills it, and callers
         * should check it before iterating.
         */
        private ArrayList<FreesVaccine> frees;
        /**
         * linkids is kept as one raw string, and no splitting is done here.
         */
        private String linkids;

        public ArrayList<FreesVaccine> getFrees() {
            return frees;
        }

        public String getLinkids() {
            return linkids;
        }
    }

    /**
     * Every field is a primitive or a String, so with Serializable the whole entry works with
     * standard Java serialization.
     */
    public static class FreesVaccine implements Serializable {
        private int end_age;
        private int id;
        private String info;
        private int is_free;
        private int is_inoculation;
        private int is_must;
        private String month_info;
        private String name;
        private String pandemic;
        private int start_age;
        private String stime;
        private String timesinfo;
        private String typeinfo;

        public int getEnd_age() {
            return end_age;
        }

        public int getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        /**
         * Returns true only when the stored is_free is 0, so a stored 1 or any other value gives
         * false.
         */
        public boolean getIs_free() {
            return is_free == 0;
        }

        /**
         * This flag is true only for exactly 1, so a stored 2 or -1 gives false, and getIs_must
         * below works the same way.
         */
        public boolean getIs_inoculation() {
            return is_inoculation == 1;
        }

        public boolean getIs_must() {
            return is_must == 1;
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

        public String getTypeinfo() {
            return typeinfo;
        }

        public void setEnd_age(int end_age) {
            this.end_age = end_age;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        /**
         * The setters take the raw integer, and the boolean getters above convert it on each read.
         * For example, setIs_inoculation(1) makes getIs_inoculation return true.
         */
        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public void setIs_inoculation(int is_inoculation) {
            this.is_inoculation = is_inoculation;
        }

        public void setIs_must(int is_must) {
            this.is_must = is_must;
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

        public void setTypeinfo(String typeinfo) {
            this.typeinfo = typeinfo;
        }
    }
}
