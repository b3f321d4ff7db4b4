/*
 * Requests the banner list from the address in APIConfig.GET_BANNER. The reply is read into
 * BannerResponse, which holds the list of Banner items and counts as empty when that list has no
 * entries. Banner is a Serializable holder with getters only. It extends CytSourceStatistic, and
 * its fields are filled from the reply or by its image-only constructor.
 */
package com.garritro.lib.api.bbanner;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.model.CytSourceStatistic;
import com.garritro.lib.util.Util;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.List;

/**
 *  获取banner
 */
public class GetBannerRequest extends APIBaseRequest<GetBannerRequest.BannerResponse> {

    @Override
    public String getUrl() {
        return APIConfig.GET_BANNER;
    }

    public static class BannerResponse extends BaseResponseData {

        private List<Banner> bs;

        public List<Banner> getBannerList() {
            return bs;
        }

        @Override
        public boolean isEmpty() {
            // Emptiness depends only on the banner count, so a reply that has other data but no
            // banners still counts as empty.
            return Util.getCount(bs)==0;
        }
    }

    public static class Banner extends CytSourceStatistic implements Serializable {

        private int bn_id;

        private String bn_title;

        private String bn_img;

        private String bn_content;

        private int bn_type;

        private int bn_sort; // banner位置

        private String bn_time;

        /**
         * thumbUrl is the only field marked as an ORMLite column, and nothing in this class sets
         * it.
         */
        @DatabaseField
        protected String thumbUrl;

        public Banner() {
        }

        /**
         * Builds a banner from an image alone; every other field keeps its default of 0 or null.
         */
        public Banner(String img) {
            this.bn_img = img;
        }

        public String getBannerContent() {
            return bn_content;
        }

        public int getBannerId() {
            return bn_id;
        }

        public String getBannerImg() {
            return bn_img;
        }

        public int getBannerSort() {
            return bn_sort;
        }

        public String getBannerTime() {
            return bn_time;
        }

        public int getBannerType() {
            return bn_type;
        }

        public String getBn_title() {
            return bn_title;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }
    }
}
