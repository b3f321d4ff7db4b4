/*
 * Requests local push content from PUSH_BASE plus /push/localpush for a given day and month. The
 * reply carries a long adtime and an ArrayList of LocalPushInfo items, each with its own day,
 * image, title, target and type.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.ArrayList;

/**
 * 获取本地推送
 */
public class LocalPush extends APIBaseRequest<LocalPush.LocalPushResponseData>{

    private int day;

    private int month;

    /**
     * Parameters come day first, then month. Both are ints, so swapping them still compiles; for
     * example, new LocalPush(3, 5) stores day 3 and month 5.
     */
    public LocalPush(int day,int month){
        this.day = day;
        this.month = month;
    }
    @Override
    public String getUrl() {
        return APIConfig.PUSH_BASE + "/push/localpush";
    }

    public static class LocalPushResponseData extends BaseResponseData {

        private long adtime;

        private ArrayList<LocalPushInfo> ls;

        public long getAdtime() {
            return adtime;
        }

        public ArrayList<LocalPushInfo> getLs() {
            return ls;
        }
    }

    public static class LocalPushInfo {

        private int day;

        private String img;

        private String title;

        private String tourl;

        private int type;

        public int getDay() {
            return day;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getTourl() {
            return tourl;
        }

        public int getType() {
            return type;
        }
    }
}
