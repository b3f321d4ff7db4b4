/*
 * Requests the gift list and the reader's balance in one reply. Each GiftInfo holds its cost as an
 * int while the balance is a long, so checking whether a gift fits compares an int with a long,
 * and Java widens the int with no cast. Every getter has a matching setter, so either value can be
 * changed in memory without another request.
 */
package com.garritro.babyhealth.api.gift;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * Loads the gifts a reader can give to a post's author and the reader's bean (yuandou) balance.
 * Sends no request fields.
 */
public class GetGiftConfig extends APIBaseRequest<GetGiftConfig.GetGiftConfigRsp> {

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/gift/getGiftConfig";
    }

    public static class GetGiftConfigRsp extends BaseResponseData {
        private List<GiftInfo> gifts;
        /** Held as a long, like GetMyYuandou's balance. */
        private long myYuandouCount;

        public List<GiftInfo> getGifts() {
            return gifts;
        }

        public void setGifts(List<GiftInfo> gifts) {
            this.gifts = gifts;
        }

        public long getMyYuandouCount() {
            return myYuandouCount;
        }

        /**
         * Changes only this in-memory object; the assignment sends nothing anywhere.
         */
        public void setMyYuandouCount(long myYuandouCount) {
            this.myYuandouCount = myYuandouCount;
        }
    }

    public static class GiftInfo implements Serializable {
        private String id;
        private String name;
        private String coverImage;
        /**
         * A second image kept beside coverImage; this class does not choose between them.
         */
        private String gifImage;
        /**
         * When compared with the long balance this int is widened to long. For example, a cost of
         * 30 against a balance of 25 gives 30 > 25, so the gift does not fit.
         */
        private int costYuandou;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getGifImage() {
            return gifImage;
        }

        public void setGifImage(String gifImage) {
            this.gifImage = gifImage;
        }

        public int getCostYuandou() {
            return costYuandou;
        }

        public void setCostYuandou(int costYuandou) {
            this.costYuandou = costYuandou;
        }
    }
}
