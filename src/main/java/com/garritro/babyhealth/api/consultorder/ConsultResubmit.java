/*
 * Sends a request to resubmit the consult of one group, with a continue flag sent as an int. The
 * response carries a wait message and a workstatus code, which its predicates compare against the
 * private constants.
 */
package com.garritro.babyhealth.api.consultorder;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;

/**
 * 重新提问
 */
public class ConsultResubmit extends APIBaseRequest<ConsultResubmit.ConsultResubmitResponseData> {
    private String groupid;

    private int goon;

    public ConsultResubmit(String groupid, boolean goon) {
        this.groupid = groupid;
        // Stores the boolean as an int: true becomes 1 and false becomes 0.
        this.goon = goon ? 1 : 0;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/resubmitNew";
    }

    public static class ConsultResubmitResponseData extends BaseResponseData {
        @OmittedAnnotation()
        private static final int WORK_FREE = 1;
        @OmittedAnnotation()
        private static final int WORK_NEED_WAIT = 2; // 需要等待
        @OmittedAnnotation()
        private static final int WORK_LONG_QUEUE = 3; // 排队时间长
        @OmittedAnnotation()
        private static final int WORK_NONWORKING = 4;
        @OmittedAnnotation()
        private static final int WORK_CONSULT_INVALID = 5; // 咨询单无效

        /**
         * msg: string 等待提示消息
         */
        private String msg;

        /**
         * workstatus : 等待状态
         */
        private int workstatus;

        public String getMsg() {
            return msg;
        }

        public boolean isConsultInvalid() {
            return WORK_CONSULT_INVALID == workstatus;
        }

        public boolean isNeedWait() {
            return WORK_NEED_WAIT == workstatus;
        }

        /**
         * This is derived rather than compared with a constant: any status other than 1 or 2 gives
         * true. Statuses 3 and 5 both give true, so for 5 isConsultInvalid() and isNonworking()
         * hold together.
         */
        public boolean isNonworking() {
            return !isWorkFree() && !isNeedWait();
        }

        public boolean isWorkFree() {
            return WORK_FREE == workstatus;
        }
    }
}
