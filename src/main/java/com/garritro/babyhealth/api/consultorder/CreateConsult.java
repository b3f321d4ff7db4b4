/*
 * Builds a request that creates a consult order from a child id, a reception action and a picture
 * URL. The response pairs a status code with the order info. Three predicates each match one of
 * the codes 1, 2 and 3, and getOrderNo reads through the order info.
 */
package com.garritro.babyhealth.api.consultorder;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.api.collectioncase.IsBeginAsk;

/**
 * 新建咨询单
 */
public class CreateConsult extends APIBaseRequest<CreateConsult.CreateConsultResponseData> {

    /**
     * memchildid : 用户小孩ID
     */
    private String memChildId;

    /**
     * picUrl : 图片地址
     */
    private String picUrl;

    /**
     * principleAction: 咨询接待方式
     */
    private String principleAction;

    /**
     * The parameter order (child, action, picture) differs from the field order, so callers must
     * pass the action before the picture URL.
     */
    public CreateConsult(String memChildId, String principleAction, String picUrl) {
        this.memChildId = memChildId;
        this.picUrl = picUrl;
        this.principleAction = principleAction;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/createConsultNew";
    }

    public static class CreateConsultResponseData extends BaseResponseData {
        @OmittedAnnotation
        private static final int STATUS_FAIL = 1; // 创建失败
        @OmittedAnnotation
        private static final int STATUS_ORDER_UNFINISH = 2; // 有历史进行中订单
        @OmittedAnnotation
        private static final int STATUS_SUCCESS = 3; // 直接咨询大夫或者预约咨询

        /**
         * order : 咨询单记录对象
         */
        private IsBeginAsk.OrderInfo orderinfo;

        /**
         * status : 状态 1 创建失败 2 有历史进行中订单 3 直接咨询大夫或者预约咨询
         */
        private int status;

        public IsBeginAsk.OrderInfo getOrder() {
            return orderinfo;
        }

        /**
         * Returns an empty string instead of failing when the response has no orderinfo.
         */
        public String getOrderNo() {
            if(orderinfo == null){
                return "";
            }
            return orderinfo.getOrderNo();
        }

        /**
         * Each predicate matches exactly one code, so a status outside 1 to 3, such as 0, makes
         * all three return false.
         */
        public boolean isFail() {
            return STATUS_FAIL == status;
        }

        public boolean isOrderUnfinish() {
            return STATUS_ORDER_UNFINISH == status;
        }

        public boolean isSuccess() {
            return STATUS_SUCCESS == status;
        }
    }
}
