/*
 * Serializable holder for a purchase prompt with two priced options, a compose VIP offer and a
 * single purchase, each a ComposeBuyInfoDetail. It also holds integer codes for VIP and purchase
 * state and two statistics labels. The codes are read through boolean helpers, setHasBuy marks the
 * purchase done, and setStatisticRelative attaches the statistics labels as a pair.
 */
package com.garritro.lib.api.vipuser;

import java.io.Serializable;

public class ComposeBuyInfo implements Serializable {
    /**
     * Static nested and serializable, so it travels with the outer object; its prices are floats
     * and it has getters only.
     */
    public static class ComposeBuyInfoDetail implements Serializable {
        private String title;       //标题文字
        private String btnText;     //按钮文字
        private String bizArgs;
        private String discountInfo;//优惠信息文字
        private int orderType;      //订单支付类型
        private float price;        //原价
        private float shouldPrice;  //实付价格
        private String afterPay;
        private float vipPrice;     //会员原价
        private float discount;     //折扣

        public String getAfterPay() {
            return afterPay;
        }

        public String getBizArgs() {
            return bizArgs;
        }

        public String getBtnText() {
            return btnText;
        }

        public float getDiscount() {
            return discount;
        }

        public String getDiscountInfo() {
            return discountInfo;
        }

        public int getOrderType() {
            return orderType;
        }

        public float getPrice() {
            return price;
        }

        public float getShouldPrice() {
            return shouldPrice;
        }

        public String getTitle() {
            return title;
        }

        public float getVipPrice() {
            return vipPrice;
        }
    }

    private ComposeBuyInfoDetail composeVipBuyInfo;//会员信息
    private ComposeBuyInfoDetail singleBuyInfo;
    private String statisticEventContentId;
    private int isVip;  //是否是VIP
    private int buyFlag;//是否购买
    private String statisticEventNamePrefix;

    public int getBuyFlag() {
        return buyFlag;
    }

    public ComposeBuyInfoDetail getComposeVipBuyInfo() {
        return composeVipBuyInfo;
    }

    public ComposeBuyInfoDetail getSingleBuyInfo() {
        return singleBuyInfo;
    }

    public String getStatisticEventContentId() {
        return statisticEventContentId;
    }

    public String getStatisticEventNamePrefix() {
        return statisticEventNamePrefix;
    }

    public boolean isBindPhone() {
        return isVip == 1;
    }

    /**
     * True only when buyFlag is exactly 1; setHasBuy sets exactly that value.
     */
    public boolean isBuy() {
        return buyFlag == 1;
    }

    /**
     * Counts both codes 1 and 2 as VIP; 0 or any other value gives false.
     */
    public boolean isVip() {
        return isVip == 1 || (isVip == 2);
    }

    public void setHasBuy() {
        this.buyFlag = 1;
    }

    /**
     * Sets the event name prefix and content id together, so the pair is replaced at once.
     */
    public void setStatisticRelative(String statisticEventNamePrefix, String statisticEventContentId) {
        this.statisticEventNamePrefix = statisticEventNamePrefix;
        this.statisticEventContentId = statisticEventContentId;
    }

    /**
     * Stores the raw code, so passing 2 still makes isVip return true.
     */
    public void setVip(int isVip) {
        this.isVip = isVip;
    }

}
