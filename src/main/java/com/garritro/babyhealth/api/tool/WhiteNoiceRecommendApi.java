/*
 * Describes the "/tools/albumGetWhiteNoiceRecommend" request and its reply, which holds a list of
 * AlbumBean entries, a category id and a moreRecommendSkip string. The response is a static nested
 * class, so it can be built without a request instance. It reports itself empty when the album
 * list count is zero.
 */
package com.garritro.babyhealth.api.tool;

import com.garritro.babyhealth.api.babylisten.AlbumBean;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class WhiteNoiceRecommendApi extends APIBaseRequest<WhiteNoiceRecommendApi.WhiteNoiceRecommendResponse> {

    private String categoryId;

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/tools/albumGetWhiteNoiceRecommend";
    }

    public static class WhiteNoiceRecommendResponse extends BaseResponseData {

        private List<AlbumBean> albumList;

        private String categoryId;

        private String moreRecommendSkip;

        public List<AlbumBean> getAlbumList() {
            return albumList;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getMoreRecommendSkip() {
            return moreRecommendSkip;
        }

        /**
         * Only albumList decides emptiness: a reply that has a category id and a skip string but
         * zero albums counts as empty.
         */
        @Override
        public boolean isEmpty() {
            return Util.getCount(albumList) == 0;
        }

        public void setAlbumList(List<AlbumBean> albumList) {
            this.albumList = albumList;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setMoreRecommendSkip(String moreRecommendSkip) {
            this.moreRecommendSkip = moreRecommendSkip;
        }
    }
}
