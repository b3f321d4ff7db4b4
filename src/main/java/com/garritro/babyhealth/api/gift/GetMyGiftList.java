/*
 * Requests one page of a given user's gifts from gift/getMyGiftList under APIConfig.BASE. Gift
 * holds one entry's sender, gift name, images and send time, with read-only getters.
 * GetMyGiftListRsp wraps the page's list of Gift entries, and GetCoupGiftList builds its response
 * from the same Gift type.
 */
package com.garritro.babyhealth.api.gift;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 获取我的礼物列表
 *
 */
public class GetMyGiftList extends APIBaseRequest<GetMyGiftList.GetMyGiftListRsp> {

    private int pageNum;

    private String userId;

    /**
     * Page size is fixed at 10; only pageNum and userId are set per request.
     */
    private int pageSize = 10;

    public GetMyGiftList(int pageNum, String userId) {
        this.pageNum = pageNum;
        this.userId = userId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/gift/getMyGiftList";
    }

    public class Gift {
        private String ico;
        private String nickName;
        private String giftName;
        private String giftCoverImage;
        private String giftGifImage;
        private String memberId;
        private long sendTime;

        public String getGiftCoverImage() {
            return giftCoverImage;
        }

        public String getGiftGifImage() {
            return giftGifImage;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getIco() {
            return ico;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public long getSendTime() {
            return sendTime;
        }
    }

    public class GetMyGiftListRsp extends NewCommonPageData {
        private List<Gift> gifts;

        public List<Gift> getGifts() {
            return gifts;
        }

        /**
         * Emptiness depends only on the gift list: a page whose gifts count from Util.getCount is
         * zero reports empty, replacing the inherited check.
         */
        @Override
        public boolean isEmpty() {
            return Util.getCount(gifts) == 0;
        }
    }
}
