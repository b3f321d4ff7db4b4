/*
 * Fetches the banner list from a fixed endpoint. The response wraps a list of Banner entries, each
 * with an id, image, sort order, time, title, type and content.
 */
package com.garritro.babyhealth.api.bbanner;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * @ClassName GetBannerRequest.java
 * @Description 获取banner图
 *
 */
public class GetBannerRequest extends APIBaseRequest<GetBannerRequest.BannerResponse> {

    @Override
    public String getUrl() {
        return APIConfig.GET_BANNER;
    }

    public static class BannerResponse extends BaseResponseData{

        /**
         * Stored under the short field name bs and exposed through getBannerList, which returns
         * this same list object.
         */
        private List<Banner> bs;

        public List<Banner> getBannerList() {
            return bs;
        }

        @Override
        public boolean isEmpty() {
            // Counts the list through Util.getCount, so a list with zero banners marks the whole
            // response as empty.
            return Util.getCount(bs) == 0;
        }
    }

    /**
     * Plain holder whose getters rename the snake_case fields, for example bn_img through
     * getBannerImg; getBn_title is the exception and keeps the field name.
     */
    public static class Banner {
        private int bn_id;

        private String bn_img;

        private int bn_sort;

        private String bn_time;

        private String bn_title;

        private int bn_type;
        
        private String bn_content;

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

        public String getBn_title() {
            return bn_title;
        }

        public int getBannerType() {
            return bn_type;
        }

        public String getBannerContent() {
            return bn_content;
        }
    }
}
