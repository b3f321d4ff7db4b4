/*
 * Requests the details of one expert consultation from the consult service's getConsultDetails
 * endpoint, with the order code given to the constructor as its only state. It also models the
 * reply. The reply wraps a single ExpertConsultData, which ConsultListReq also uses as the element
 * type of its list. Besides raw fields, ExpertConsultData turns its integer status into display
 * text: a countdown or state title, an appointment-time line, and a missed-call or reminder
 * notice. The five status constants on the request class are the codes those helpers test for, so
 * any other status yields empty text or false.
 */
package com.garritro.babyhealth.api.consult;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.Util;

public class ConsultDetailsReq extends APIBaseRequest<ConsultDetailsReq.ConsultDetailsResponse> {

    /**
     * Status codes held in ExpertConsultData.status, running from 101 to 105. getTitleString
     * switches on them and each isStatus helper compares against one of them, so a new code needs
     * a case in both places or it shows an empty title.
     */
    public static final int WAIT_TYPE = 101;
    public static final int RUNING_TYPE = 102;
    public static final int CANCEL_TYPE = 103;
    public static final int REFUND_TYPE = 104;
    public static final int FINISH_TYPE = 105;

    /**
     * Order code of the consultation whose details are requested, fixed at construction.
     */
    private String orderCode;

    public ConsultDetailsReq(String orderCode) {
        this.orderCode = orderCode;
    }

    @Override
    public String getUrl() {
        // The endpoint path is appended to the shared consult base URL. The order code is not part
        // of the URL.
        return APIConfig.CONSULT_BASE + "/expertConsult/getConsultDetails";
    }


    /**
     * Reply body for this request. It holds one consultation, reachable through getExpertConsult.
     */
    public static class ConsultDetailsResponse extends BaseResponseData {
        private ExpertConsultData expertConsult;

        public ExpertConsultData getExpertConsult() {
            return expertConsult;
        }
    }

    /**
     * One consultation as the consult service describes it, shared by the detail and list replies.
     * The int flags follow a 1-means-true convention, and isFillDoctorAdvice and isHasReport apply
     * it. status carries one of the request's type codes, and remainingSeconds is mutated by
     * getTitleString. All other fields change only through the setters.
     */
    public static class ExpertConsultData {
        private String id;

        private String doctorId;
        private String doctorPortrait;
        private String doctorName;
        private String specialTitle;
        private String titleId;
        private String titleName;
        private String designationId;
        private String designationName;
        private String departmentId;
        private String departmentName;
        private int isSpecialTitle;

        /**
         * Stored as 1 or 0 by setIsFillDoctorAdvice, and read together with doctorAdvice by
         * isFillDoctorAdvice.
         */
        private int isFillDoctorAdvice;
        private String doctorAdvice;
        private String orderCode;
        private String childId;
        private String childName;
        private String childMonth;
        private int childSex;
        private String memberId;

        private String memberName;
        private String content;
        private String pics;
        /**
         * isReport treats the value 2 as the report case. receptionTypeName travels alongside it
         * unchanged.
         */
        private int receptionType;
        private String receptionTypeName;
        private int status;

        /**
         * Read by getOrderTime, by the reminder branch of getMissedCallString and by the waiting
         * countdown in getTitleString.
         */
        private long appointmentStartTime;// 预约咨询起始时间
        private long createAt;
        private long lastMsgAt;
        private long firstCallTime;
        private long firstConnectedTime;

        private String groupImId;
        private String evaluateId;
        private int msgCount;
        /**
         * Decremented in place by each call to getTitleString while the status is RUNING_TYPE, so
         * it is mutable display state as well as received data.
         */
        private long remainingSeconds;
        /**
         * Count shown in the missed-call notice. It has to be above zero, together with
         * firstCallTime, for that notice to be chosen.
         */
        private int notConnectedNum;
        private String openRemark;
        private String developReportId;

        private String growthReportId;
        private String developQuizDetailSkipModel;
        private String growthQuizDetailSkipModel;

        /**
         * Holds 1 or 0 when set through setIsHasReport, and isHasReport accepts only 1.
         */
        private int isHasReport;

        private boolean oldConsult;

        public long getAppointmentStartTime() {
            return appointmentStartTime;
        }

        public String getChildId() {
            return childId;
        }

        public String getChildMonth() {
            return childMonth;
        }

        public String getChildName() {
            return childName;
        }

        public int getChildSex() {
            return childSex;
        }

        public String getContent() {
            return content;
        }

        public long getCreateAt() {
            return createAt;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getDesignationId() {
            return designationId;
        }

        public String getDesignationName() {
            return designationName;
        }

        public String getDevelopQuizDetailSkipModel() {
            return developQuizDetailSkipModel;
        }

        public String getDevelopReportId() {
            return developReportId;
        }

        public String getDoctorAdvice() {
            return doctorAdvice;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorPortrait() {
            return doctorPortrait;
        }

        public String getEvaluateId() {
            return evaluateId;
        }

        public long getFirstCallTime() {
            return firstCallTime;
        }

        public long getFirstConnectedTime() {
            return firstConnectedTime;
        }

        public String getGroupImId() {
            return groupImId;
        }

        public String getGrowthQuizDetailSkipModel() {
            return growthQuizDetailSkipModel;
        }

        public String getGrowthReportId() {
            return growthReportId;
        }

        public String getId() {
            return id;
        }

        public int getIsSpecialTitle() {
            return isSpecialTitle;
        }

        public long getLastMsgAt() {
            return lastMsgAt;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        /**
         * Produces a notice only while the status is WAIT_TYPE; every other status returns an
         * empty string.
         */
        public String getMissedCallString() {
            if (isStatusWaiting()) {
                // Both conditions must hold for the missed-call wording. If either firstCallTime
                // or notConnectedNum is zero, the notice falls back to a reminder with the
                // appointment time, asking the user to keep the app open and send materials in
                // advance.
                if (firstCallTime > 0 && notConnectedNum > 0) {
                    // For example, with notConnectedNum 2 the text reports the formatted time of
                    // the first call and two unanswered calls, then asks the user to contact
                    // support.
                    return "医生于" + DateTimeUtil.formatLiveSubscribeDate(firstCallTime) + " 呼叫过您" + notConnectedNum + "次，但未能接通。请尽快联系客服。";
                } else {
                    return "医生将于" + DateTimeUtil.formatLiveSubscribeDate(appointmentStartTime) + " 与您通话\n请您按照约定时间，提前打开育学园APP并保持亮屏，等待医生呼叫。\n请提前发送相关资料，并告知医生本次咨询希望获得哪些帮助";
                }
            }
            return "";
        }

        public int getMsgCount() {
            return msgCount;
        }

        public int getNotConnectedNum() {
            return notConnectedNum;
        }

        public String getOpenRemark() {
            return openRemark;
        }

        public String getOrderCode() {
            return orderCode;
        }

        /**
         * Prefixes the formatted appointmentStartTime with an appointment-time label. It does this
         * for any status, including finished or cancelled consultations.
         */
        public String getOrderTime() {
            return "预约时间：" + DateTimeUtil.formatLiveSubscribeDate(appointmentStartTime);
        }

        public String getPics() {
            return pics;
        }

        public int getReceptionType() {
            return receptionType;
        }

        public String getReceptionTypeName() {
            return receptionTypeName;
        }

        public long getRemainingSeconds() {
            return remainingSeconds;
        }

        public String getSpecialTitle() {
            return specialTitle;
        }

        public int getStatus() {
            return status;
        }

        public String getTitleId() {
            return titleId;
        }

        public String getTitleName() {
            return titleName;
        }

        /**
         * Builds the header text for the current status. Waiting and running statuses produce a
         * countdown; cancel, refund and finish produce a fixed state word; unknown codes produce
         * an empty string.
         */
        public String getTitleString() {
            String titleString = "";
            long time;
            int status = getStatus();
            switch (status) {
                case ConsultDetailsReq.WAIT_TYPE:
                    // The wait countdown is the gap between the appointment start and the current
                    // timestamp from DateTimeUtil. Once the start has passed, the negative gap is
                    // clamped so the title shows zero instead.
                    time = appointmentStartTime - DateTimeUtil.getCurrentTimestamp();
                    titleString = "距离通话开始 还剩" + DateTimeUtil.getHourMinuteSecondString(time >= 0 ? time : 0);
                    break;
                case ConsultDetailsReq.RUNING_TYPE:
                    // Each call consumes one second, so the number of calls, not the wall clock,
                    // drives this countdown. For example, 90 remaining becomes 89 and is shown as
                    // 89000 milliseconds. After reaching zero it stays at zero instead of going
                    // negative.
                    remainingSeconds--;
                    if (remainingSeconds < 0) {
                        remainingSeconds = 0;
                    }
                    titleString = "通话中 还剩" + DateTimeUtil.getMinuteSecondString(remainingSeconds * 1000);
                    break;
                case ConsultDetailsReq.CANCEL_TYPE:
                    titleString = "已取消";
                    break;
                case ConsultDetailsReq.REFUND_TYPE:
                    titleString = "已退款";
                    break;
                case ConsultDetailsReq.FINISH_TYPE:
                    titleString = "已完成";
                    break;
                default:
                    titleString = "";
                    break;
            }
            return titleString;
        }

        public boolean isFillDoctorAdvice() {
            // True only when the flag is 1 and Util.isNotEmpty accepts doctorAdvice. A set flag
            // with no advice text still reads as false.
            return 1 == isFillDoctorAdvice && Util.isNotEmpty(doctorAdvice);
        }

        public boolean isHasReport() {
            return 1 == isHasReport;
        }

        public boolean isOldConsult() {
            return oldConsult;
        }

        public boolean isReport() {
            // Compares receptionType with the literal 2, not with one of the named status
            // constants.
            return 2 == receptionType;
        }

        public boolean isStatusCancel() {
            // Each isStatus helper tests status against exactly one type code, so at most one of
            // them is true at a time.
            return CANCEL_TYPE == status;
        }

        public boolean isStatusConsulting() {
            return RUNING_TYPE == status;
        }

        public boolean isStatusDone() {
            return FINISH_TYPE == status;
        }

        public boolean isStatusDrawback() {
            return REFUND_TYPE == status;
        }

        public boolean isStatusWaiting() {
            return WAIT_TYPE == status;
        }

        public void setAppointmentStartTime(long appointmentStartTime) {
            this.appointmentStartTime = appointmentStartTime;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public void setDevelopQuizDetailSkipModel(String developQuizDetailSkipModel) {
            this.developQuizDetailSkipModel = developQuizDetailSkipModel;
        }

        public void setDevelopReportId(String developReportId) {
            this.developReportId = developReportId;
        }

        public void setDoctorAdvice(String doctorAdvice) {
            this.doctorAdvice = doctorAdvice;
        }

        public void setFirstCallTime(long firstCallTime) {
            this.firstCallTime = firstCallTime;
        }

        public void setFirstConnectedTime(long firstConnectedTime) {
            this.firstConnectedTime = firstConnectedTime;
        }

        public void setGrowthQuizDetailSkipModel(String growthQuizDetailSkipModel) {
            this.growthQuizDetailSkipModel = growthQuizDetailSkipModel;
        }

        public void setGrowthReportId(String growthReportId) {
            this.growthReportId = growthReportId;
        }

        public void setIsFillDoctorAdvice(boolean isFillDoctorAdvice) {
            // Converts the boolean to the 1/0 integer the getter expects. isFillDoctorAdvice still
            // also requires doctorAdvice to be non-empty.
            this.isFillDoctorAdvice = isFillDoctorAdvice ? 1 : 0;
        }

        public void setIsHasReport(boolean hasReport) {
            this.isHasReport = hasReport ? 1 : 0;
        }

        public void setLastMsgAt(long lastMsgAt) {
            this.lastMsgAt = lastMsgAt;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public void setNotConnectedNum(int notConnectedNum) {
            this.notConnectedNum = notConnectedNum;
        }

        public void setReceptionType(int receptionType) {
            this.receptionType = receptionType;
        }

        public void setReceptionTypeName(String receptionTypeName) {
            this.receptionTypeName = receptionTypeName;
        }

        public void setRemainingSeconds(long remainingSeconds) {
            // Replaces the running countdown base. Later getTitleString calls decrement from this
            // value.
            this.remainingSeconds = remainingSeconds;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
