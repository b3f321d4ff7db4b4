/*
 * Requests a list of consult card entries from a fixed path under APIConfig.IM_BASE. The response
 * type is bound through the APIBaseRequest type parameter, so a reply is read into
 * MyAuthResponseData, whose list holds ConsultCardInfo items. Emptiness is decided from that list
 * alone.
 */
package com.garritro.babyhealth.api.nbauth;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class MyAuth extends APIBaseRequest<MyAuth.MyAuthResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/myAuth";
    }

    public static class MyAuthResponseData extends BaseResponseData {

        private List<ConsultCardInfo> list;

        public List<ConsultCardInfo> getList() {
            return list;
        }

        @Override
        public boolean isEmpty() {
            // Only the entry count from Util.getCount decides emptiness. No other response field
            // is consulted, so a reply with zero cards reports empty.
            return 0 == Util.getCount(list);
        }
    }

    public static class ConsultCardInfo {

        /**
         * begintime and endtime are kept as raw long values. No unit conversion or formatting is
         * applied to them here.
         */
        private long begintime;
        private long endtime;
        private String title;
        private String birthday;
        private String babyinfo;
        private String numsinfo;

        public String getBabyinfo() {
            return babyinfo;
        }

        public long getBegintime() {
            return begintime;
        }

        public String getBirthday() {
            return birthday;
        }

        public long getEndtime() {
            return endtime;
        }

        public String getNumsinfo() {
            return numsinfo;
        }

        public String getTitle() {
            return title;
        }
    }
}
