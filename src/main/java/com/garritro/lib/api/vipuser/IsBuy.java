/*
 * Request describing a user's purchase state for a source, built either for the current user or
 * with explicit coupon, user and package values. The response extends IsBeginAsk's response data,
 * so it carries those inherited fields as well as purchase, binding, VIP, coupon and package
 * details. Its integer flags are exposed through boolean helpers.
 */
package com.garritro.lib.api.vipuser;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.collectioncase.IsBeginAsk;
import com.garritro.lib.util.UserInforUtil;

import java.io.Serializable;

public class IsBuy extends APIBaseRequest<IsBuy.IsBuyResponseData> {
    private String from;
    private int userID;
    private String couponId;
    private int packageId;

    /**
     * Reads the user id from UserInforUtil when the object is created, so a later change of user
     * does not update it; couponId stays null and packageId stays 0.
     */
    public IsBuy(String from) {
        this.from = from;
        this.userID = UserInforUtil.getUserId();
    }

    /**
     * The argument order is coupon, user, package, then source, which differs from the field
     * order.
     */
    public IsBuy(String couponId, int userID, int packageId, String from) {
        this.couponId = couponId;
        this.packageId = packageId;
        this.from = from;
        this.userID = userID;
    }

    @Override
    public String getUrl() {
        return null;
    }

    public static class IsBuyResponseData extends IsBeginAsk.IsBeginAskResponseData implements Serializable {
        private int isbdsj;         //0=未绑定手机|1=绑定手机
        private int isbuy;          //0=未购买|1=已购买
        private String buttonCase;
        private String proName;     //产品名称
        private int isvip;
        private String couponTitle;  //优惠券标题
        private String couponId;    //当前用户优惠券ID
        /**
         * A plain boolean, unlike the integer flags beside it.
         */
        private boolean useHwPay; //是否华为支付
        private String couponCase;
        private String oldMoneyAndTimeCase;
        private String noRefundAndReplaceCase;
        private int yuandou;
        private int packageId;      //套餐包id
        private int payType;        //套餐包类型
        private String newMoneyAndTimeCase;
        private String promotionOfIdentity;

        public int getYuanDou() {
            return yuandou;
        }

        /**
         * True only for isbuy 1; getIsbuy returns the raw code.
         */
        public boolean canBuy() {
            return 1 == isbuy;
        }

        public String getButtonCase() {
            return buttonCase;
        }

        public String getCouponCase() {
            return couponCase;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public int getIsbdsj() {
            return isbdsj;
        }

        public int getIsbuy() {
            return isbuy;
        }

        public int getIsvip() {
            return isvip;
        }

        public String getNewMoneyAndTimeCase() {
            return newMoneyAndTimeCase;
        }

        public String getNoRefundAndReplaceCase() {
            return noRefundAndReplaceCase;
        }

        public String getOldMoneyAndTimeCase() {
            return oldMoneyAndTimeCase;
        }

        public int getPackageId() {
            return packageId;
        }

        public int getPayType() {
            return payType;
        }

        public String getProName() {
            return proName;
        }

        public String getPromotionOfIdentity() {
            return promotionOfIdentity;
        }

        /**
         * True only when isbdsj is 1; getIsbdsj returns the raw code.
         */
        public boolean isBindMobile() {
            return 1 == isbdsj;
        }

        public boolean isUseHwPay() {
            return useHwPay;
        }

        /**
         * Any non-zero isvip counts as VIP.
         */
        public boolean isVip() {
            return isvip != 0;
        }
    }
}
