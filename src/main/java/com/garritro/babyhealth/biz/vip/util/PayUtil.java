/*
 * Holds the payment module's shared constants (pay, order and refund states, product type codes,
 * pay channel codes and router keys) plus static helpers that map a business type to a product
 * type, a channel to an icon, and a pay tag to a source page name. The open-pay helpers form a
 * small chain: openPayAfterFlagCheck first asks the server, through GetPayFlagAndParams, whether a
 * pid has a pay skip model, and opens that model if so. Otherwise it falls back to openRouterPage,
 * which openPay also calls directly. The class keeps no state, and every member is static.
 */
package com.garritro.babyhealth.biz.vip.util;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.pay.PayViewOrDataUpdate;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.hwpay.GetHwVipOrderInfo;
import com.garritro.lib.api.pay.CommonPayReq;
import com.garritro.lib.api.pay.PayControlInfo;
import com.garritro.lib.api.vipuser.GetPayFlagAndParams;
import com.garritro.lib.router.RouterUtil;

public class PayUtil {
    public static final String ORDER_CODE_KEY = "orderCode";

    //购买类型
    public static final String VIP_BUY_TYPE = "vip_buy"; //vip
    public static final String CLINIC_BUY_TYPE = "clinic_buy";
    public static final String GOODS_DETAIL_BOTTOM_PREFIX = "goods_detail_bottom_";

    public static final String EXCHANGE_RECORD_ITEM_PREFIX = "exchange_record_item_";

    /**
     * Pay state codes; isAllowedPayState accepts the NONE and DONE values but rejects PENDING.
     */
    public static final int PAY_STATE_NONE = 0;
    public static final int PAY_STATE_PENDING = 1;
    public static final int PAY_STATE_DONE = 2;

    public static final int ORDER_STATE_0 = 0;
    public static final int ORDER_STATE_1 = 1;
    public static final int ORDER_STATE_2 = 2;
    public static final int ORDER_STATE_3 = 3;
    public static final int ORDER_STATE_4 = 4;

    public static final int REFUND_STATE_NONE = 0;
    public static final int REFUND_STATE_PENDING = 1;
    public static final int REFUND_STATE_DONE = 2;


    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;

    /**
     * Product type codes returned by getProductType; none of them is 0, because getProductType
     * returns 0 for any business type it does not recognise.
     */
    public static final int TYPE_VIP = 1;
    public static final int TYPE_CONSULT = 2;
    public static final int TYPE_YD = 3;
    public static final int TYPE_CLIN = 4;
    public static final int TYPE_EDU = 5;
    public static final int TYPE_COURSE = 6;
    public static final int TYPE_COURSE_WITH_VIP = 7;
    public static final int TYPE_ODYMALL = 8;

    public static final int FLAG_ENABLED = 1;

    //商品类型
    public static final String VIP_CODE = "VIP"; // vip
    public static final String CLINIC_CODE = "CLIN";
    public static final String EMPTY_CODE_A = "";
    public static final String EMPTY_CODE_B = "";

    /**
     * Course codes come in a plain form and a ",VIP" form. getProductType matches sourceType
     * against these exact strings, so "LEAT,VIP" gives TYPE_COURSE_WITH_VIP while "VIP,LEAT" gives
     * 0.
     */
    public static final String CONSULT_CODE = "CONSULT";
    public static final String LEAT_CODE = "LEAT";
    public static final String LEAT_VIP_CODE = "LEAT,VIP";
    public static final String CORZ_CODE = "CORZ";
    public static final String CORZ_VIP_CODE = "CORZ,VIP";
    public static final String AUDIO_CODE = "AUDIO";
    public static final String AUDIO_VIP_CODE = "AUDIO,VIP";
    public static final String ODYMALL_CODE = "ODYMALL";



    /**
     * Channel numbers passed to getPayChannelIcon; only the values 100, 200 and 500 map to an icon
     * there.
     */
    public static final int PAY_WX_CHANNEL = 100; //微信支付
    public static final int PAY_ALI_CHANNEL = 200; //支付宝支付
    public static final int PAY_HW_CHANNEL = 500; //华为支付
    public static final int CHANNEL_OTHER = 600;
    public static final int CHANNEL_HW_ALT = 500;
    public static final int CHANNEL_CODE_501 = 501;


    public static final int CHANNEL_ONE = 1;
    public static final int CHANNEL_ZERO = 0;


    public static final String ORDER_CODE_PLACEHOLDER = "${orderCode}";
    public static final String PAY_BIZ_TYPE_KEY = "PayBizType"; //支付业务类型
    public static final String PAY_ID_KEY = "PayId"; //支付业务id
    public static final String PAY_FROM_KEY = "PayFrom"; //支付来源

    public static final String COUPON_ID_KEY = "couponId";



    /**
     * Maps a server business type to a TYPE_ code. bizType must not be null, since a switch on a
     * null String throws NullPointerException. For the three course types the result depends on
     * sourceType: bizType "CORZ" with sourceType "CORZ,VIP" returns TYPE_COURSE_WITH_VIP (7), and
     * with sourceType "CORZ" it returns TYPE_COURSE (6). sourceType need not match bizType, so
     * bizType "LEAT" with sourceType "AUDIO" also gives 6.
     */
    public static int getProductType(String bizType, String sourceType) {
        switch (bizType) {
            case "VIP":
                return PayUtil.TYPE_VIP;
            case "CONSULT":
                return PayUtil.TYPE_CONSULT;
            case "YD":
                return PayUtil.TYPE_YD;
            case "CLIN":
                return PayUtil.TYPE_CLIN;
            case "EDU":
                return PayUtil.TYPE_EDU;
            case "CORZ":
            case "LEAT":
            case "AUDIO":// course
                // A null or empty sourceType gives 0, and so does any sourceType outside the six
                // course codes.
                if (!TextUtils.isEmpty(sourceType)) {
                    switch (sourceType) {
                        case LEAT_VIP_CODE:
                        case AUDIO_VIP_CODE:
                        case CORZ_VIP_CODE:
                            return PayUtil.TYPE_COURSE_WITH_VIP;
                        case LEAT_CODE:
                        case AUDIO_CODE:
                        case CORZ_CODE:
                            return PayUtil.TYPE_COURSE;
                        default:
                            return 0;
                    }
                } else {
                    return 0;
                }
            case "ODYMALL":
                return PayUtil.TYPE_ODYMALL;
            default:
                return 0;
        }
    }

    /**
     * Returns the drawable resource for a channel; 0 means no icon is known for that channel.
     */
    public static int getPayChannelIcon(int payChannel) {
        switch (payChannel) {
            case PAY_WX_CHANNEL:
                return R.drawable.pay_wx;
            case PAY_ALI_CHANNEL:
                return R.drawable.pay_ali;
            case PAY_HW_CHANNEL:
                return R.drawable.pay_hw;
            default:
                return 0;
        }
    }

    public static void openPay(final Context context, final String target, final int payType, final int isPayTag) {
        openRouterPage(context, null, target, payType, isPayTag);
    }

    /**
     * With an empty pid the server is never asked and the router page opens at once.
     */
    public static void openPayAfterFlagCheck(final Context context, final String target, final int payType, final int isPayTag, final String pid) {
        if (TextUtils.isEmpty(pid)) {
            openRouterPage(context, null, target, payType, isPayTag);
        } else {
            // The request is asynchronous, so this method returns before either page opens, and
            // the anonymous listener keeps context captured until the response arrives.
            new GetPayFlagAndParams(pid).request(context, new APIBase.ResponseListener<GetPayFlagAndParams.GetPayFlagAndParamsRsp>() {
                @Override
                public void onSuccess(GetPayFlagAndParams.GetPayFlagAndParamsRsp data, String url, String errMsg, String subCode, boolean cache) {
                    // The default route is left only when the response exists, sets the pay flag
                    // and carries a non-empty skip model JSON. A null body, a false flag or a
                    // missing model all fall back to openRouterPage.
                    if (data != null && data.isPayFlag() && !TextUtils.isEmpty(data.getPaySkipModel())) {
                        ComponentModelUtil.openSkipFromJson(context, data.getPaySkipModel());
                    } else {
                        openRouterPage(context, null, target, payType, isPayTag);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    // A server error code is not shown to the user; the default buy page opens
                    // instead.
                    openRouterPage(context, null, target, payType, isPayTag);
                }

                @Override
                public void onFailureWithException(String errorMsg, Exception e) {
                    // An exception during the request only reports the error and opens no page,
                    // which differs from onFailure.
                    ResponseErrorNotifier.notifyError(this, errorMsg, e);
                }
            });
        }
    }

    /**
     * Opens the VIP buy page through the router, passing target as the query.
     */
    public static void openRouterPage(final Context context, String url, final String target, final int payType, final int isPayTag) {

        RouterUtil.openVipBuyByQuery(target);
    }

    public static void reservedPayHook() {
    }

    public static void handlePayResult(Boolean res) {
    }

    /**
     * Maps a pay tag to a page name: TYPE_VIP (1) gives "vip", TYPE_CONSULT (2) gives "quest_tab",
     * and any other value, such as 4, falls through to "pay".
     */
    public static String getSourcePage(int isPayTag) {
        switch (isPayTag) {
            case TYPE_VIP:
                return "vip";
            case TYPE_CONSULT:
                return "quest_tab";
        }
        return "pay";
    }

    public static void startHwVipPay(Context context, int channel, String payId, GetHwVipOrderInfo.GetHwVipOrderInfoResponseData data, int type) {
    }

    public static void startHwVipPayWithUpdate(Context context, int channel, String payId, GetHwVipOrderInfo.GetHwVipOrderInfoResponseData data, int type, PayViewOrDataUpdate payViewRefresh) {
    }

    public static void startCommonPay(Context context, int channel, String payId, CommonPayReq.CommonPayArgs commonPayArgs, PayControlInfo payControlInfo, int type) {
    }

    public static void startCommonPayWithUpdate(Context context, int channel, String payId, CommonPayReq.CommonPayArgs commonPayArgs, PayControlInfo payControlInfo, int type, PayViewOrDataUpdate payViewRefresh) {
    }

    public static void payWithArgs(CommonPayReq.CommonPayArgs payArg, int channel, PayViewOrDataUpdate payViewRefresh) {
    }

    /**
     * True for PAY_STATE_NONE (0) and PAY_STATE_DONE (2); PAY_STATE_PENDING (1) and any unknown
     * value give false.
     */
    public static boolean isAllowedPayState(int state) {
        return state == PAY_STATE_NONE || state == PAY_STATE_DONE;
    }

    /**
     * True for TYPE_VIP, TYPE_COURSE and TYPE_COURSE_WITH_VIP (1, 6 and 7); other product types,
     * such as TYPE_CONSULT (2), give false.
     */
    public static boolean isVipRelatedType(int type) {
        return type == TYPE_VIP || type == TYPE_COURSE || type == TYPE_COURSE_WITH_VIP;
    }
}
