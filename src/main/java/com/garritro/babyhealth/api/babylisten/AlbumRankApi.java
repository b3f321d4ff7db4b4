/*
 * Builds a paged request for the album ranking list and defines its response. Page number and size
 * come from the constructor. The response holds the ranked albums and a hasNext flag, and it
 * overrides isEmpty so emptiness depends only on the rank list. AlbumRanksBean adds album id, play
 * count and sort number to AlbumBean and is reused by GetRecommend.
 */
package com.garritro.babyhealth.api.babylisten;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class AlbumRankApi extends APIBaseRequest<AlbumRankApi.AlbumRankResponse> {

    private int pageNumber;

    private int pageSize;

    public AlbumRankApi(int pageNumber, int pageSize){
        // Both values are stored as given, with no check on range or on zero.
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/tools/albumGetAlbumRank";
    }

    public static class AlbumRankResponse extends BaseResponseData {

        private boolean hasNext;

        private List<AlbumRanksBean> albumRanks;

        public List<AlbumRanksBean> getAlbumRanks() {
            return albumRanks;
        }

        /**
         * Emptiness is judged only by the rank list: when Util.getCount reports zero items this
         * returns true, even if hasNext is true.
         */
        @Override
        public boolean isEmpty(){
            return Util.getCount(albumRanks) == 0;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setAlbumRanks(List<AlbumRanksBean> albumRanks) {
            this.albumRanks = albumRanks;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }
    }

    /**
     * Carries its own albumId in addition to the id inherited from AlbumBean; the two are separate
     * fields, and nothing here keeps them equal.
     */
    public static class AlbumRanksBean extends AlbumBean {
        /**
         * 专辑id
         */
        private String albumId;

        /**
         * 专辑播放数
         */
        private long playCount;

        /**
         * 专辑下排序号
         */
        private int sortNum;

        public String getAlbumId() {
            return albumId;
        }

        public long getPlayCount() {
            return playCount;
        }

        public int getSortNum() {
            return sortNum;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public void setPlayCount(long playCount) {
            this.playCount = playCount;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }
    }
}
