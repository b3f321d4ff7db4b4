/*
 * Request for VIP pay-button information from the new API base, keyed by a source string and an
 * optional channel code. The response describes either one purchase option, through its top-level
 * payMoney, paySkipModel and proPackage, or, when morePackageSwitch is 27, a list of
 * PayPackageInfo entries. getPayMoney, getPaySkipModel and getProPackage hide that choice: in list
 * mode they read the first entry flagged as selected. VipWarnInfo carries an optional warning with
 * its jump target.
 */
package com.garritro.lib.api.vipuser;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

public class GetPayBtn extends APIBaseRequest<GetPayBtn.GetPayBtnResponseData> {

    private String from;
    private String channelCode;

    /**
     * The one-argument form leaves channelCode null by delegating to the two-argument constructor.
     */
    public GetPayBtn(String from) {
        this(from, null);
    }

    public GetPayBtn(String from, String channelCode) {
        this.from = from;
        this.channelCode = channelCode;
    }

    @Override
    public String getUrl() {
        return APIConfig.NEW_API_BASE + "/vip/getPayButtonInfo";
    }

    /**
     * Serializable description of one listed package. Its selected and mostFavorable flags are
     * stored as 1/0 integers and exposed as booleans. payMoney has a setter but no public getter
     * and is read through getPayMoneyOf.
     */
    public static class PayPackageInfo implements Serializable {
        private String id;
        private String name;
        private String shortName;
        private String preferentialDesc;
        private String payMoneyDesc;
        private double payMoney;
        private double baseMoney;
        private String baseMoneyDesc;
        private double discountMoney;
        private String discountMoneyDesc;
        private int monthOrDay;
        private int days;
        /**
         * 1 marks the package as chosen; the response getters take the first entry with this flag.
         */
        private int selected;
        private int mostFavorable;
        private String goodsId;
        private String averageDailyCost;
        //支付跳转
        private String paySkipModel;
        private String description;

        public String getAverageDailyCost() {
            return averageDailyCost;
        }

        public double getBaseMoney() {
            return baseMoney;
        }

        public String getBaseMoneyDesc() {
            return baseMoneyDesc;
        }

        public int getDays() {
            return days;
        }

        public String getDescription() {
            return description;
        }

        public double getDiscountMoney() {
            return discountMoney;
        }

        public String getDiscountMoneyDesc() {
            return discountMoneyDesc;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getId() {
            return id;
        }

        public int getMonthOrDay() {
            return monthOrDay;
        }

        public String getName() {
            return name;
        }

        public String getPayMoneyDesc() {
            return payMoneyDesc;
        }

        public String getPaySkipModel() {
            return paySkipModel;
        }

        public String getPreferentialDesc() {
            return preferentialDesc;
        }

        public String getShortName() {
            return shortName;
        }

        public boolean isMostFavorable() {
            return 1 == mostFavorable;
        }

        public boolean isSelected() {
            return 1 == selected;
        }

        public void setAverageDailyCost(String averageDailyCost) {
            this.averageDailyCost = averageDailyCost;
        }

        public void setBaseMoney(double baseMoney) {
            this.baseMoney = baseMoney;
        }

        public void setBaseMoneyDesc(String baseMoneyDesc) {
            this.baseMoneyDesc = baseMoneyDesc;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDiscountMoney(double discountMoney) {
            this.discountMoney = discountMoney;
        }

        public void setDiscountMoneyDesc(String discountMoneyDesc) {
            this.discountMoneyDesc = discountMoneyDesc;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMonthOrDay(int monthOrDay) {
            this.monthOrDay = monthOrDay;
        }

        /**
         * Stores the boolean as 1 or 0, so isMostFavorable, which tests for 1, reads it back
         * unchanged.
         */
        public void setMostFavorable(boolean mostFavorable) {
            this.mostFavorable = mostFavorable ? 1 : 0;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public void setPayMoneyDesc(String payMoneyDesc) {
            this.payMoneyDesc = payMoneyDesc;
        }

        public void setPaySkipModel(String paySkipModel) {
            this.paySkipModel = paySkipModel;
        }

        public void setPreferentialDesc(String preferentialDesc) {
            this.preferentialDesc = preferentialDesc;
        }

        /**
         * Uses the same 1/0 encoding as setMostFavorable; if several entries are selected, only
         * the first in list order counts for the response getters.
         */
        public void setSelected(boolean selected) {
            this.selected = selected ? 1 : 0;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        /**
         * Package-private static accessor that GetPayBtnResponseData.getPayMoney uses to read the
         * package price.
         */
        static double getPayMoneyOf(PayPackageInfo info) {
            return info.payMoney;
        }
    }

    /**
     * Response data; its fields have getters only, except packageSimpleList, which
     * setPackageSimpleList can replace.
     */
    public static class GetPayBtnResponseData extends BaseResponseData {

        private int isvip;
        private String buttonText;

        private String paySkipModel;

        private String payUrl; //购买地址

        private String priceImgUrl;

        private VipWarnInfo vipWarn;

        private int proPackage;//套餐包

        private String proName;//产品名称

        private int buyPageType;

        private String returnImgUrl;

        private String returnNewCase;

        private int morePackageSwitch; //1:有分包 2:套餐包自动续费 27:显示套餐包列表
        private int bdsj;
        private List<PayPackageInfo> packageSimpleList;

        private String payMoneyS;

        private String baseMoneyS;

        private double payMoney;

        private String morePackageSkipModel;

        private int vipPayExchangeSwitch;

        /**
         * Static nested and built from a show flag and warning text; its other fields have no
         * setters here.
         */
        public static class VipWarnInfo implements Serializable {
            private int isshow;
            private String showWarn;
            private String url;       //跳转URL
            private int type;         //跳转类型
            private int is_present;   //是否赠送
            private String buttonValue;//按钮文字
            private int pId;//id
            private int proPackage;//套餐包

            public VipWarnInfo(int isshow, String showWarn) {
                this.isshow = isshow;
                this.showWarn = showWarn;
            }

            public String getButtonValue() {
                return buttonValue;
            }

            public int getIsPresent() {
                return is_present;
            }

            public int getPId() {
                return pId;
            }

            public int getProPackage() {
                return proPackage;
            }

            public String getShowWarn() {
                return showWarn;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            /**
             * True only for isshow 1; any other value hides the warning.
             */
            public boolean isshow() {
                return 1 == isshow;
            }
        }

        public String getBaseMoneyS() {
            return baseMoneyS;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getMorePackageSkipModel() {
            return morePackageSkipModel;
        }

        public int getMorePackageSwitch() {
            return morePackageSwitch;
        }

        public List<PayPackageInfo> getPackageSimpleList() {
            return packageSimpleList;
        }

        /**
         * In list mode with a non-empty list, returns the payMoney of the first selected package.
         * For example, switch 27 with entries [unselected 30.0, selected 18.0] gives 18.0. With no
         * entry selected, or any other switch value, the top-level payMoney is returned.
         */
        public double getPayMoney() {
            // The count check keeps the loop from running when Util.getCount reports no entries.
            if (isShowPackageList() && Util.getCount(packageSimpleList) > 0) {
                for (PayPackageInfo info : packageSimpleList) {
                    if (info.isSelected()) {
                        return PayPackageInfo.getPayMoneyOf(info);
                    }
                }
            }

            return payMoney;
        }

        public String getPayMoneyS() {
            return payMoneyS;
        }

        /**
         * Parses a SkipModel from JSON text chosen by mode. Outside list mode it parses the
         * top-level paySkipModel string. In list mode it parses the selected package's
         * paySkipModel, and unlike getPayMoney it returns null instead of falling back when the
         * list is empty or nothing is selected.
         */
        public SkipModel getPaySkipModel() {
            if (isShowPackageList()) {
                if (Util.getCount(packageSimpleList) > 0) {
                    for (PayPackageInfo info : packageSimpleList) {
                        if (info.isSelected()) {
                            return Util.parseJson(info.getPaySkipModel(), SkipModel.class);
                        }
                    }
                }
            } else {
                return Util.parseJson(paySkipModel, SkipModel.class);
            }

            return null;
        }

        /**
         * Returns the raw top-level JSON string, unparsed and ignoring list mode.
         */
        public String getPaySkipModelString() {
            return paySkipModel;
        }

        /**
         * Exposes vipPayExchangeSwitch.
         */
        public int getPayTest() {
            return vipPayExchangeSwitch;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getPriceImgUrl() {
            return priceImgUrl;
        }

        public String getProName() {
            return proName;
        }

        /**
         * Uses the same selection rule as getPayMoney: in list mode the selected package's string
         * id is converted with Util.parseInt, otherwise the top-level proPackage is returned.
         */
        public int getProPackage() {
            if (isShowPackageList() && Util.getCount(packageSimpleList) > 0) {
                for (PayPackageInfo info : packageSimpleList) {
                    if (info.isSelected()) {
                        return Util.parseInt(info.getId());
                    }
                }
            }

            return proPackage;
        }

        public String getReturnImgUrl() {
            return returnImgUrl;
        }

        /**
         * Returns the returnNewCase field.
         */
        public String getReturnLetters() {
            return returnNewCase;
        }

        public VipWarnInfo getVipWarn() {
            return vipWarn;
        }

        public boolean isAutoPay() {
            return morePackageSwitch == 2;
        }

        public boolean isBindMobile() {
            return 1 == bdsj;
        }

        /**
         * True only when buyPageType is 1.
         */
        public boolean isNewPregnancePage() {
            return this.buyPageType == 1;
        }

        public boolean isPackageSwitch() {
            return morePackageSwitch == 1;
        }

        public boolean isShowPackageList() {
            return 27 == morePackageSwitch;
        }

        /**
         * Any non-zero isvip counts as VIP, not only 1.
         */
        public boolean isVip() {
            return isvip != 0;
        }

        /**
         * Replacing the list changes what the selection-based getters return on their next call.
         */
        public void setPackageSimpleList(List<PayPackageInfo> ps) {
            packageSimpleList = ps;
        }
    }
}
