/*
 * Fetches order confirmation data from APIConfig.GET_CONFIRM_ORDER, sending a coupon id, business
 * arguments and optionally an order code. ConfirmOrderRsp wraps one ConfirmOrder with the goods,
 * price, need-pay flag, offered PayMethod list, current coupon, links, a yuandou label and extra
 * rows in bizExt. PayMethod and the item-info types are Serializable and have setters, so the
 * selection, icon and row text can be changed in code.
 */
package com.garritro.lib.api.pay;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.api.v66.SkipModel;

import java.io.Serializable;
import java.util.List;

/**
 * 订单确认
 */
public class ConfirmOrderReq extends NewAPIBaseRequest<ConfirmOrderReq.ConfirmOrderRsp> {

    private String couponId;
    private String bizArgs;

    private String orderCode;

    /**
     * orderCode stays null with this constructor and with the one-argument form.
     */
    public ConfirmOrderReq(String couponId, String bizArgs) {
        this.couponId = couponId;
        this.bizArgs = bizArgs;
    }

    /**
     * Delegates with a null couponId, so only bizArgs is set.
     */
    public ConfirmOrderReq(String bizArgs) {
        this(null, bizArgs);
    }

    /**
     * Sets all three fields directly rather than chaining to the two-argument constructor.
     */
    public ConfirmOrderReq(String couponId, String bizArgs, String orderCode) {
        this.couponId = couponId;
        this.bizArgs = bizArgs;
        this.orderCode = orderCode;
    }


    @Override
    public String getUrl() {
        return APIConfig.GET_CONFIRM_ORDER;
    }

    public static class ConfirmOrderRsp extends BaseResponseData {

        private ConfirmOrder confirmOrder;

        public ConfirmOrder getConfirmOrder() {
            return confirmOrder;
        }

    }

    public static class ConfirmOrder {

        //商品名称
        private String goodsName;

        //商品图片
        private String goodsIcon;

        //支付价格
        private String orderPrice;

        private String orderPriceExt;

        //是否需要支付
        private int needPay;

        //支付方式列表
        private List<PayMethod> payMethods;

        private CouponLabel currentCoupon;

        //使用优惠券的跳转路由
        private ComponentModel couponLink;

        //协议跳转路由
        private ComponentModel protocolLink;

        private String title;

        private List<PayItemInfo> bizExt;

        private YuanDouLabel useYuandou;

        //支付过程中取消、支付失败提示
        private String cancelPayMessage;

        //支付按钮上文案
        private String payButtonText;

        /**
         * Named getBizText, but it returns the bizExt list of PayItemInfo rows.
         */
        public List<PayItemInfo> getBizText() {
            return bizExt;
        }

        public String getCancelPayMessage() {
            return cancelPayMessage;
        }

        public ComponentModel getCouponLink() {
            return couponLink;
        }

        public CouponLabel getCurrentCoupon() {
            return currentCoupon;
        }

        public String getGoodsIcon() {
            return goodsIcon;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getNeedPay() {
            return needPay;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getOrderPriceExt() {
            return orderPriceExt;
        }

        public String getPayButtonText() {
            return payButtonText;
        }

        public List<PayMethod> getPayMethods() {
            return payMethods;
        }

        public ComponentModel getProtocolLink() {
            return protocolLink;
        }

        public String getTitle() {
            return title;
        }

        public YuanDouLabel getUseYuandou() {
            return useYuandou;
        }

        /**
         * getNeedPay returns the raw int, and this maps it to a boolean: only 1 is true, so 0 or 2
         * both read as not needing payment.
         */
        public boolean isNeedPay() {
            return needPay == 1;
        }
    }


    public static class PayMethod implements Serializable {
        private String name;
        private String icon;

        private int payType;
        private int defaultStatus;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public int getPayType() {
            return payType;
        }

        /**
         * Only a defaultStatus of 1 counts as selected. setSelected writes back 1 or 0, so
         * isSelected returns what was last set, and a received value such as 2 reads false until
         * it is overwritten.
         */
        public boolean isSelected() {
            return defaultStatus == 1;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setSelected(boolean isSelected) {
            defaultStatus = isSelected ? 1 : 0;
        }
    }

    public static class CouponLabel implements Serializable {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class YuanDouLabel implements Serializable {
        private String text;
        private int yuandou;

        public String getText() {
            return text;
        }

        /**
         * Returns the int yuandou; the label's display string is held separately in text.
         */
        public int getYuanDou() {
            return yuandou;
        }
    }

    /**
     * Adds an id and a SkipModel to the key/value row. Its only constructor passes the name and
     * content to BasePayItemInfo's two-argument constructor.
     */
    public static class PayItemInfo extends BasePayItemInfo {

        private String id;
        private SkipModel skipModel;

        public PayItemInfo(String name, String content) {
            super(name, content);
        }

        public String getId() {
            return id;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSkipModel(SkipModel skipModel) {
            this.skipModel = skipModel;
        }
    }

    /**
     * Holds a row as key and value but exposes them as name and content: getName and setName touch
     * key, and getContent and setContent touch value. indicator and color stay false and 0 until
     * set.
     */
    public static class BasePayItemInfo implements Serializable {

        private String key;
        private String value;
        private boolean indicator;
        private int color;

        /**
         * Leaves every field at its default, with key and value null.
         */
        public BasePayItemInfo() {

        }

        public BasePayItemInfo(String name, String content) {
            this.key = name;
            this.value = content;
        }

        public int getColor() {
            return color;
        }

        public String getContent() {
            return value;
        }

        public String getName() {
            return key;
        }

        public boolean isIndicator() {
            return indicator;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setContent(String content) {
            this.value = content;
        }

        public void setIndicator(boolean indicator) {
            this.indicator = indicator;
        }

        public void setName(String nameId) {
            this.key = nameId;
        }

    }

}
