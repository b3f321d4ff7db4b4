/*
 * Fetches the album home page, which sends no request fields of its own. The response bundles
 * three parts: category-grouped recommended albums, a ranking list of AlbumRankApi.AlbumRanksBean,
 * and a same-age recommendation holding an album and a track. isSameAgeDataEmpty reports whether
 * the same-age part has anything to show. CategoryInfo extends GetRecordHome.BaseRecordItemData,
 * so a category header can be placed among record items.
 */
package com.garritro.babyhealth.api.babylisten;

import com.garritro.babyhealth.api.AppAPIConfig;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * 专辑首页接口
 */
public class GetRecommend extends APIBaseRequest<GetRecommend.RecommendRspData> {

    /**
     * No fields or constructor are declared, so every call builds the same request.
     */
    @Override
    public String getUrl() {
        return AppAPIConfig.BABY_LISTEN_RECOMMEND;
    }

    public static class RecommendRspData extends BaseResponseData {

        private List<CategoryInfo> categoryRecommendAlbums;

        private List<AlbumRankApi.AlbumRanksBean> albumRankList;

        private RecommendSameAge ageRecommendInfo;

        public RecommendSameAge getAgeRecommendInfo() {
            return ageRecommendInfo;
        }

        public List<AlbumRankApi.AlbumRanksBean> getAlbumRankList() {
            return albumRankList;
        }

        public List<CategoryInfo> getCategoryRecommendAlbums() {
            return categoryRecommendAlbums;
        }

        /**
         * Returns true when the same-age block is missing or holds neither an album nor a track,
         * and false when either bean is present; for example, a track with a null album gives
         * false.
         */
        public boolean isSameAgeDataEmpty(){
            return ageRecommendInfo == null || (ageRecommendInfo.getAlbumBean() == null && ageRecommendInfo.getTrackBean() == null);
        }
    }

    /**
     * Either bean may be null on its own; isSameAgeDataEmpty treats the block as empty only when
     * both are null.
     */
    public static class RecommendSameAge implements Serializable {

        private GetRecordHome.BabyListenInfo albumBean;

        private GetRecordHome.BabyListenInfo trackBean;

        public GetRecordHome.BabyListenInfo getAlbumBean() {
            return albumBean;
        }

        public GetRecordHome.BabyListenInfo getTrackBean() {
            return trackBean;
        }
    }

    /**
     * Adds a category id, a name, a more-recommendations skip string and the category's albums to
     * BaseRecordItemData.
     */
    public static class CategoryInfo extends GetRecordHome.BaseRecordItemData implements Serializable {

        private String categoryId;

        private String categoryName;

        private String moreRecommendSkip;

        private List<GetRecordHome.BabyListenInfo> albumList;

        /**
         * Only the name is set here; categoryId, moreRecommendSkip and albumList stay null for an
         * instance built this way.
         */
        public CategoryInfo(String name){
            this.categoryName = name;
        }

        public List<GetRecordHome.BabyListenInfo> getAlbumList() {
            return albumList;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getMoreRecommendSkip() {
            return moreRecommendSkip;
        }
    }
}
