/*
 * Sends an activation code to a fixed path under APIConfig.IM_BASE and reads back a numeric
 * status, a message and member details. The status is compared with the constants declared in the
 * response class. Only isSuccess and isActivated test a value directly. isFail is the negation of
 * isSuccess, so every status other than STATUS_SUCCESS counts as a failure, including
 * STATUS_ACTIVATED.
 */
package com.garritro.babyhealth.api.nbcode;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.api.collectioncase.IsBeginAsk;

public class ActivateNbCode extends APIBaseRequest<ActivateNbCode.ActivateNbCodeResponseData> {

    /**
     * Set only by the constructor. The class exposes no accessor for it.
     */
    private String code;

    public ActivateNbCode(String code) {
        this.code = code;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/activtNbCode";
    }

    public static class ActivateNbCodeResponseData extends BaseResponseData {

        /**
         * 无效或不存在
         */
        @OmittedAnnotation
        public static final int STATUS_INVALID = 1;

        /**
         * 已经被激活
         */
        @OmittedAnnotation
        public static final int STATUS_ALREADY_ACTIVATE = 2;

        /**
         * 失效
         */
        @OmittedAnnotation
        public static final int STATUS_LOSE = 3;

        /**
         * 已过期
         */
        @OmittedAnnotation
        public static final int STATUS_TIMEOUT = 4;

        /**
         * 激活成功
         */
        @OmittedAnnotation
        public static final int STATUS_SUCCESS = 5;

        /**
         * 已经激活
         */
        @OmittedAnnotation
        public static final int STATUS_ACTIVATED = 6;

        /**
         * code激活状态
         */
        private int status;

        /**
         * 消息
         */
        private String msg;

        /**
         * 描述信息
         */
        private IsBeginAsk.MemberInfo description;


        /**
         * Returns the field stored as description under a different accessor name. The type is
         * shared with GetAuth's response through IsBeginAsk.
         */
        public IsBeginAsk.MemberInfo getMemberInfo() {
            return description;
        }

        public String getMsg() {
            return msg;
        }

        public boolean isActivated() {
            return STATUS_ACTIVATED == status;
        }

        public boolean isSuccess() {
            return STATUS_SUCCESS == status;
        }

        /**
         * A status of 6 (STATUS_ACTIVATED) makes isActivated and isFail both true. A check of
         * isFail before isActivated therefore treats an already activated code as a failure.
         */
        public boolean isFail() {
            return !isSuccess();
        }
    }

}
