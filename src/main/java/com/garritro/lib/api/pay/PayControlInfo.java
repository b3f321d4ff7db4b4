/*
 * Holds the parameters of one payment flow: the order code, the pages to open after paying or
 * cancelling, and a free-form business-argument payload, bizArgs. Most getters reparse bizArgs
 * into a new JSONObject on every call and read one key from it, so results always reflect the
 * current bizArgs. The couponId and isNeedBind fields can override or combine with what bizArgs
 * holds. afterPay and cancelPay are parsed into SkipModel objects lazily and then cached.
 */
package com.garritro.lib.api.pay;

import android.text.TextUtils;

import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付控制参数
 */
public class PayControlInfo {

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 支付后拉起页面
     */
    private String afterPay;

    /**
     * 支付携带的业务参数
     */
    private Object bizArgs;

    /**
     * 取消支付后拉起页面
     */
    private String cancelPay;

    /**
     * 是否等待回调
     */
    private boolean waitingCallback;

    /**
     * 流程标记flutter
     */
    private String flutter;

    /**
     * 优惠券ID
     */
    private String couponId;

    /**
     * 是否需要绑定
     */
    private boolean isNeedBind;

    /**
     * afterPay的Json对象
     */
    private SkipModel afterPayModel;

    /**
     * cancelPay的Json对象
     */
    private SkipModel cancelPayModel;

    /**
     * bizArgs的Json对象
     */
    private JSONObject bizArgsJson;

    /**
     * Accepts bizArgs either as a JSON string or as any object, which Gson serializes first. Any
     * failure, such as "abc" or a list that serializes to "[1,2]", is swallowed and yields null.
     * Each call returns a new object, so edits to it do not touch bizArgs.
     */
    private JSONObject getBizArgsJson() {
        if (bizArgs != null) {
            try {
                String argsClassStr = bizArgs instanceof String ? (String) bizArgs : new Gson().toJson(bizArgs);
                return new JSONObject(argsClassStr);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Does nothing when bizArgs is null or not a JSON object; otherwise it adds or replaces the
     * debugInfo key.
     */
    public void addDebugInfo(String debugInfo) {

        JSONObject jsonObject = getBizArgsJson();
        try {
            if (jsonObject != null) {
                jsonObject.put("debugInfo", debugInfo);
                // Writing back is required because getBizArgsJson returns a fresh copy. This also
                // turns a non-string bizArgs into its JSON string form.
                bizArgs = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void setBizArgs(Object args) {
        bizArgs = args;
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * The bizArgsJson field is overwritten on every getter call and read only within that call. A
     * missing uid, or bizArgs that is null or unparseable, gives 0.
     */
    public int getUid() {
        bizArgsJson = getBizArgsJson();
        return bizArgsJson != null ? bizArgsJson.optInt("uid") : 0;
    }

    /**
     * 获取productNo
     */
    public String getProductNo() {
        // optString gives "" for a missing key, so null is returned only when bizArgs cannot be
        // parsed.
        bizArgsJson = getBizArgsJson();
        return bizArgsJson != null ? bizArgsJson.optString("productNo") : null;
    }

    /**
     * 获取SkuID
     */
    public String getSkuId() {
        bizArgsJson = getBizArgsJson();
        // Unlike getProductNo, this returns "" both when the key is missing and when bizArgs
        // cannot be parsed, never null.
        return bizArgsJson != null ? bizArgsJson.optString("skuId","") : "";
    }

    /**
     * 获取productNos
     */
    public String getProductNos() {
        bizArgsJson = getBizArgsJson();
        return bizArgsJson != null ? bizArgsJson.optString("productNos") : null;
    }

    public int getProPkgId() {
        bizArgsJson = getBizArgsJson();
        return bizArgsJson != null ? bizArgsJson.optInt("proPkgId") : 0;
    }

    public int getGoodsId() {
        bizArgsJson = getBizArgsJson();
        return bizArgsJson != null ? bizArgsJson.optInt("goodsId") : 0;
    }

    public int getOrderType() {
        bizArgsJson = getBizArgsJson();
        return bizArgsJson != null ? bizArgsJson.optInt("orderType") : 0;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Case-insensitive, so "edu" also matches; a null product number gives false.
     */
    public boolean isEduProduct() {
        return "EDU".equalsIgnoreCase(getProductNo());
    }

    public boolean isFlutter() {
        return "flutter".equalsIgnoreCase(getFlutter());
    }

    /**
     * Parses once and caches the result. While afterPay is empty this returns null on each call,
     * and setAfterPayModel bypasses parsing entirely.
     */
    public SkipModel getAfterPay() {
        if (afterPayModel == null) {
            if (!TextUtils.isEmpty(afterPay)) {
                afterPayModel = Util.parseJson(afterPay, SkipModel.class);
            }
        }
        return afterPayModel;
    }

    public String getAfterPayStr() {
        return afterPay;
    }

    /**
     * 获取bizArgs的Json字符串，必要时写入couponId
     */
    public String getBizArgsString() {
        String bizArgsString = null;
        bizArgsJson = getBizArgsJson();
        if (bizArgsJson != null && !TextUtils.isEmpty(couponId)) {
            try {
                // optString returns "" for both an absent and an empty value, so only a non-empty
                // couponId already in bizArgs takes priority.
                if (TextUtils.isEmpty(bizArgsJson.optString(String.valueOf("couponId")))) {
                    // bizArgs 中没有优惠券时，把选择的优惠券写入扩展参数中
                    bizArgsJson.put("couponId", couponId);
                }
            } catch (Throwable ignored) {
            }
        }
        // The merged coupon exists only in this returned string; bizArgs itself is left unchanged.
        if (bizArgsJson != null) {
            bizArgsString = bizArgsJson.toString();
        }

        return bizArgsString;
    }

    /**
     * Same lazy parse-and-cache as getAfterPay, applied to the cancelPay string.
     */
    public SkipModel getCancelPay() {
        if (cancelPayModel == null) {
            if (!TextUtils.isEmpty(cancelPay)) {
                cancelPayModel = Util.parseJson(cancelPay, SkipModel.class);
            }
        }

        return cancelPayModel;
    }

    public boolean isWaitingCallback() {
        return waitingCallback;
    }

    public void setWaitingCallback(boolean isWaitingCallback) {
        waitingCallback = isWaitingCallback;
    }

    /**
     * Reads the flutter key from bizArgs; the flutter field is not consulted, and isFlutter
     * depends on this value.
     */
    public String getFlutter() {
        bizArgsJson = getBizArgsJson();
        return bizArgsJson != null ? bizArgsJson.optString("flutter") : null;
    }

    public String getFrom() {
        bizArgsJson = getBizArgsJson();
        return bizArgsJson != null ? bizArgsJson.optString("from") : null;
    }

    /**
     * The explicitly set couponId wins. Otherwise the value comes from bizArgs, which is "" when
     * the key is missing and null when bizArgs cannot be parsed.
     */
    public String getCouponId() {
        if (TextUtils.isEmpty(couponId)) {
            bizArgsJson = getBizArgsJson();
            return bizArgsJson == null ? null : bizArgsJson.optString("couponId");
        }else {
            return couponId;
        }
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setIsNeedBind(boolean isNeedBind) {
        this.isNeedBind = isNeedBind;
    }

    /**
     * True if the flag was set through setIsNeedBind or bizArgs has needBind equal to 1. A value
     * of 2, or a missing key, does not count.
     */
    public boolean isNeedBind() {
        bizArgsJson = getBizArgsJson();
        return isNeedBind || (bizArgsJson != null && bizArgsJson.optInt("needBind") == 1);
    }

    public void setAfterPayModel(SkipModel afterPayModel) {
        this.afterPayModel = afterPayModel;
    }
}
