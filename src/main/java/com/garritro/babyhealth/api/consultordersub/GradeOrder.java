/*
 * Submits a grade for a consultation group to IM_BASE + "/gradeOrder": a usefulness score, an
 * attitude score, an evaluation text and a mobile number. The reply tells whether a share prompt
 * should be shown, and with what message.
 */
package com.garritro.babyhealth.api.consultordersub;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class GradeOrder extends APIBaseRequest<GradeOrder.GradeOrderResponseData> {

    private String  mobile;
    private String  groupid;
    private int     uscore;       //usfulscore
    private int     ascore;       //attitudescore
    private String  evaluate;     //评价

    /**
     * The arguments come in the order groupid, uscore, ascore, evaluate, mobile, which differs
     * from the field order, so callers must pass the usefulness score before the attitude score.
     */
    public GradeOrder(String groupid, int uscore, int ascore, String evaluate, String mobile) {
        this.ascore = ascore;
        this.mobile = mobile;
        this.groupid = groupid;
        this.uscore = uscore;
        this.evaluate = evaluate;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/gradeOrder";
    }

	public static class GradeOrderResponseData extends BaseResponseData {
		private String sharemsg;
		private int isshare; //0 不展示分享，1 展示分享

		public String getSharemsg() {
			return sharemsg;
		}

		/**
		 * Only the value 1 gives true; 0 and any other number give false.
		 */
		public boolean isShare() {
			return 1 == isshare;
		}

	}

}
