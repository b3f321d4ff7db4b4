/*
 * Requests one page of coupons filtered by couponStatus, with 30 entries per page. As with the
 * count request, a pkgId of -1 picks GET_COUPON_LIST and any other value picks
 * GET_COUPON_LIST_FOR_PAY. The response pairs a page of CouponItemInfo with a hasNext flag.
 * setPageNumber lets a caller move the same object to another page.
 */
package com.garritro.babyhealth.api.coupon;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 优惠劵列表
 */

public class GetCouponList extends NewAPIBaseRequest<GetCouponList.GetCouponListRsp> {

    private String bizArgs;
    private int pageNumber;
    /**
     * Fixed at 30, because no setter or constructor changes it.
     */
    private int pageSize = 30;
    /**
     * -1 means no package and selects the general list endpoint.
     */
    private int pkgId = -1;
    private int couponStatus;

    @Override
    public String getUrl() {
        return pkgId != -1 ? APIConfig.GET_COUPON_LIST_FOR_PAY : APIConfig.GET_COUPON_LIST;
    }

    public void setBizArgs(String bizArgs) {
        this.bizArgs = bizArgs;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public GetCouponList(int couponStatus, int pageNumber) {
        this.couponStatus = couponStatus;
        this.pageNumber = pageNumber;
    }

    public GetCouponList(int couponStatus, int pageNumber, int pkgId) {
        // Delegating first keeps the status and page assignment in one place. pkgId is set
        // afterwards, so passing -1 behaves exactly like the two-argument form.
        this(couponStatus, pageNumber);
        this.pkgId = pkgId;
    }

    public static class GetCouponListRsp extends BaseResponseData{
        private boolean hasNext;
        private List<CouponItemInfo> userCouponDetailList;

        /**
         * Returns the list as held, which is null if it was never assigned. hasNext likewise
         * defaults to false.
         */
        public List<CouponItemInfo> getList() {
            return userCouponDetailList;
        }

        public boolean hasNext() {
            return hasNext;
        }
    }

    /**
     * Holds one coupon row. Besides the selected flag, only couponId and couponStatus can be
     * changed after creation; every other field is read through getters alone.
     */
    public static class CouponItemInfo implements Serializable{

        private String comment;
        private String couponGroupId;
        private String couponId;
        private int couponStatus;
        private int couponType;
        private String coverPic;
        private int defaultLockTime;
        private int entityType;
        private String expiredDateBegin;
        private String expiredDateEnd;
        private String lockedComment;
        private int leftTimeSeconds;
        private String productNo;
        private String title;
        private ComponentModel useButton;
        private boolean showTime;
        private boolean selected;

        public String getComment() {
            return comment;
        }

        public String getCouponGroupId() {
            return couponGroupId;
        }

        public String getCouponId() {
            return couponId;
        }

        public int getCouponStatus() {
            return couponStatus;
        }

        public int getCouponType() {
            return couponType;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public int getDefaultLockTime() {
            return defaultLockTime;
        }

        public int getEntityType() {
            return entityType;
        }

        public String getExpiredDateBegin() {
            return expiredDateBegin;
        }

        public String getExpiredDateEnd() {
            return expiredDateEnd;
        }

        public int getLeftTimeSeconds() {
            return leftTimeSeconds;
        }

        public String getLockedComment() {
            return lockedComment;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getTitle() {
            return title;
        }

        public ComponentModel getUseButton() {
            return useButton;
        }

        public boolean isShowTime() {
            return showTime;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * 实体券为去支付类型
         */
        public boolean isToPayType() {
            // Only entityType 1 qualifies; values such as 0 or 2 return false.
            return entityType == 1;
        }

        /**
         * 已使用或已过期
         */
        public boolean isUsedOrExpired() {
            // Exactly three status values count here: 1, 2 and 5. A status of 3 or 4 returns
            // false, so any change to status codes must be mirrored in this check.
            return couponStatus == 1 || couponStatus == 2 || couponStatus == 5;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponStatus(int couponStatus) {
            // Changing the status also changes isUsedOrExpired. For example, setting 2 makes it
            // return true.
            this.couponStatus = couponStatus;
        }

    }
}
