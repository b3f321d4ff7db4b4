/*
 * Builds the request for the baby-change entries of a given pregnancy week and defines the
 * response. The response wraps a list of BabyChangeInfo items, each holding display text, a day
 * label and title, a long day time, a link URL and a status code. Both item and list fields are
 * read-only here.
 */
package com.garritro.babyhealth.api.babychange;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * 获取宝宝变化
 */
public class GetBabyChange extends APIBaseRequest<GetBabyChange.GetBabyChangeResponseData> {

    private int week;

    public GetBabyChange(int week) {
        // Stored without validation, so any int, including 0 or a negative number, is sent as
        // given.
        this.week = week;
    }

    @Override
    public String getUrl() {
        return APIConfig.PREGNANCY_BASE + "/gestation/getbabychange";
    }

    public static class GetBabyChangeResponseData extends BaseResponseData {

        /**
         * The getter below has a different name from this field, so code that maps responses by
         * field name depends on the name list and not on the getter.
         */
        private List<BabyChangeInfo> list;

        public List<BabyChangeInfo> getBabyChangeList() {
            return list;
        }
    }

    /**
     * Serializable, so items can be handed on as a whole; nothing in this class sets its fields.
     */
    public static class BabyChangeInfo implements Serializable {

        private String content;

        private String dayShow;

        private String dayTile;

        private long dayTime;

        private String url;

        private int status;

        public String getContent() {
            return content;
        }

        public String getDayShow() {
            return dayShow;
        }

        public String getDayTile() {
            return dayTile;
        }

        public long getDayTime() {
            return dayTime;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}
