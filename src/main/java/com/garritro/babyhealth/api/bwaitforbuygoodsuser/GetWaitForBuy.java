/*
 * Fetches the items of a pre-delivery package, filtered by a check-status code given to the
 * constructor. The reply groups items into named categories, each holding a list of
 * PredeliveryPackageItemInfo. It also carries one course id and an image string, which isEmpty
 * ignores. Each item keeps its own stock number and check status, which callers can change locally
 * through setters.
 */
package com.garritro.babyhealth.api.bwaitforbuygoodsuser;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

/**
 * 这个是待产包请求
 */
public class GetWaitForBuy extends APIBaseRequest<GetWaitForBuy.GetWaitForBuyResponseData> {

    /**
     * Check-status codes run from 0 (all) to 4 (unselected), with will-buy, not-needed and have in
     * between.
     */
    @OmittedAnnotation
    public static final int CHECK_STATUS_ALL = 0;

    @OmittedAnnotation
    public static final int CHECK_STATUS_WILL_BUY = 1;

    @OmittedAnnotation
    public static final int CHECK_STATUS_NOT_NEED = 2;

    @OmittedAnnotation
    public static final int CHECK_STATUS_HAVE = 3;

    @OmittedAnnotation
    public static final int CHECK_STATUS_UNSELECT = 4;
    /**
     * The constructor stores any int without checking it against the codes above.
     */
    private int checkStatus;

    public GetWaitForBuy(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    @Override
    public String getUrl() {
        // The path is appended to APIConfig.PREGNANCY_BASE instead of coming from a ready-made
        // config constant.
        return APIConfig.PREGNANCY_BASE + "/parturition/getWaitForBuy";
    }

    public static class GetWaitForBuyResponseData extends BaseResponseData {

        private List<PredeliveryPackageTypeInfo> bWaitForBuyGoodsVO;

        /**
         * courseIds is a single int and courseImgs a single String, despite the plural names.
         */
        private int courseIds;

        private String courseImgs;

        public int getCourseIds() {
            return courseIds;
        }

        public String getCourseImgs() {
            return courseImgs;
        }

        public List<PredeliveryPackageTypeInfo> getbWaitForBuyGoodsVO() {
            return bWaitForBuyGoodsVO;
        }

        /**
         * Emptiness depends only on the category list; a reply with course data but no categories
         * still counts as empty.
         */
        @Override
        public boolean isEmpty() {
            return Util.getCount(bWaitForBuyGoodsVO) == 0;
        }
    }

    public static class PredeliveryPackageTypeInfo implements Serializable {

        private String typeName;

        private List<PredeliveryPackageItemInfo> goodInfoList;

        public String getTypeName() {
            return typeName;
        }

        public List<PredeliveryPackageItemInfo> getGoodInfoList() {
            return goodInfoList;
        }
    }

    public static class PredeliveryPackageItemInfo implements Serializable {

        private int id;

        private String name;

        private int type;

        private int goodsIndex;

        private int importantStar;

        private int presureStar;

        private String createTime;

        private String updateTime;

        private int storeNumber;

        /**
         * Per-item status, separate from the request's filter value; setCheckStatus replaces it
         * with no range check.
         */
        private int checkStatus;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getGoodsIndex() {
            return goodsIndex;
        }

        public int getImportantStar() {
            return importantStar;
        }

        public int getPresureStar() {
            return presureStar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getStoreNumber() {
            return storeNumber;
        }

        /**
         * Negative values are ignored and the old value is kept: with a stock of 3,
         * setStoreNumber(-1) leaves 3, while setStoreNumber(0) sets 0.
         */
        public void setStoreNumber(int storeNumber) {
            if (storeNumber >= 0) {
                this.storeNumber = storeNumber;
            }
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        /**
         * Declared after the methods, which Java allows; isMustToHospital treats only the value 1
         * as true, so 0, 2 or an unset field all read false.
         */
        private int toHospital;

        public boolean isMustToHospital() {
            return 1 == toHospital;
        }
    }
}
