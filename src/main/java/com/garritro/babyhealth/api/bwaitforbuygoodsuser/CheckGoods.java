/*
 * Describes one call to the pregnancy service's checkGoods path and the shape of its reply. A
 * caller builds it with a goods id, a status and a type. No setters exist, so those values stay
 * fixed after construction. The APIBaseRequest base class is typed to CheckGoodsResponseData,
 * which carries a single CheckGoodsInfo record plus a separate storeNumber count.
 */
package com.garritro.babyhealth.api.bwaitforbuygoodsuser;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;

/**
 * 购买商品
 *
 */
public class CheckGoods extends APIBaseRequest<CheckGoods.CheckGoodsResponseData> {

    private int goodsId;

    private int status;

    private int type;

    /**
     * All three ints are stored as given. Nothing here checks their range, so zero or negative
     * values go out unchanged.
     */
    public CheckGoods(int goodsId,int status,int type) {
        this.goodsId = goodsId;
        this.status = status;
        this.type = type;
    }

    @Override
    public String getUrl() {
        // The path is appended to APIConfig.PREGNANCY_BASE, so the host part comes entirely from
        // that constant.
        return APIConfig.PREGNANCY_BASE + "/parturition/checkGoods";
    }

    /**
     * storeNumber sits beside data rather than inside it, so it can be read even when data is
     * null.
     */
    public static class CheckGoodsResponseData extends BaseResponseData {
        private CheckGoodsInfo data;
        private int storeNumber;

        public CheckGoodsInfo getData() {
            return data;
        }

        public int getStoreNumber() {
            return storeNumber;
        }

        public void setData(CheckGoodsInfo data) {
            this.data = data;
        }

        public void setStoreNumber(int storeNumber) {
            this.storeNumber = storeNumber;
        }
    }

    /**
     * Times are kept as raw strings and are not parsed here. The int fields read 0 when never set,
     * so 0 cannot be told apart from a missing value.
     */
    public static class CheckGoodsInfo implements Serializable {
            private String createTime;
            private int goodsId;
            private int goodsTypeId;
            private int id;
            private int status;
            private String updateTime;
            private int userId;

            public String getCreateTime() {
            return createTime;
            }

            public int getGoodsId() {
            return goodsId;
            }

            public int getGoodsTypeId() {
            return goodsTypeId;
            }

            public int getId() {
            return id;
            }

            public int getStatus() {
            return status;
            }

            public String getUpdateTime() {
            return updateTime;
            }

            public int getUserId() {
            return userId;
            }

            public void setCreateTime(String createTime) {
            this.createTime = createTime;
            }

            public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
            }

            public void setGoodsTypeId(int goodsTypeId) {
            this.goodsTypeId = goodsTypeId;
            }

            public void setId(int id) {
            this.id = id;
            }

            public void setStatus(int status) {
            this.status = status;
            }

            public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
            }

            public void setUserId(int userId) {
            this.userId = userId;
            }
    }
}
