/*
 * Describes one request for a month's sign feedback history and the shapes its reply is read into.
 * The request keeps the month start given to its constructor and supplies its endpoint through
 * getUrl. The response type named in its generic argument carries a list of DaySignBean entries
 * and a previous month start. DaySignResponse overrides isEmpty so that a reply counts as empty
 * only when both of those are absent, and DaySignList keeps the same two values in a separate
 * Serializable holder.
 */
package com.garritro.babyhealth.api.sign;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

/**
 * The generic argument ties this request to DaySignResponse as its reply type; getUrl is the only
 * method overridden here.
 */
public class DaySignApi extends APIBaseRequest<DaySignApi.DaySignResponse> {

    /**
     * Month start as a long, set once in the constructor and not changed afterwards by this class.
     */
    private long firstDateOfMonth;

    public DaySignApi(long firstDateOfMonth) {
        this.firstDateOfMonth = firstDateOfMonth;
    }

    /**
     * One day's entry in the month history; Serializable, with plain accessors for every field.
     */
    public static class DaySignBean implements Serializable {
        private String channel;

        private int days;

        private long feedbackAt;

        private String feedbackContent;

        private int feedbackGestationStatus;

        private String feedbackImg;

        private String feedbackTitle;

        private String sourceId;

        private String sourceModelCode;

        private boolean status;

        public String getChannel() {
            return channel;
        }

        public int getDays() {
            return days;
        }

        public long getFeedbackAt() {
            return feedbackAt;
        }

        public String getFeedbackContent() {
            return feedbackContent;
        }

        public int getFeedbackGestationStatus() {
            return feedbackGestationStatus;
        }

        public String getFeedbackImg() {
            return feedbackImg;
        }

        public String getFeedbackTitle() {
            return feedbackTitle;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getSourceModelCode() {
            return sourceModelCode;
        }

        /**
         * Uses the is prefix for the boolean, so the bean property is named status.
         */
        public boolean isStatus() {
            return status;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setFeedbackAt(long feedbackAt) {
            this.feedbackAt = feedbackAt;
        }

        public void setFeedbackContent(String feedbackContent) {
            this.feedbackContent = feedbackContent;
        }

        public void setFeedbackGestationStatus(int feedbackGestationStatus) {
            this.feedbackGestationStatus = feedbackGestationStatus;
        }

        public void setFeedbackImg(String feedbackImg) {
            this.feedbackImg = feedbackImg;
        }

        public void setFeedbackTitle(String feedbackTitle) {
            this.feedbackTitle = feedbackTitle;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public void setSourceModelCode(String sourceModelCode) {
            this.sourceModelCode = sourceModelCode;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    /**
     * Reply body: the month's entries plus the start of a previous month.
     */
    public static class DaySignResponse extends BaseResponseData {

        private long previousFirstDateOfMonth;

        private List<DaySignBean> history;

        public List<DaySignBean> getHistory() {
            return history;
        }

        public long getPreviousFirstDateOfMonth() {
            return previousFirstDateOfMonth;
        }

        @Override
        public boolean isEmpty() {
            // Empty needs both conditions. With zero history entries and previousFirstDateOfMonth
            // 0 it returns true, but zero entries with a positive previousFirstDateOfMonth returns
            // false, so a month without entries still yields a non-empty reply.
            return Util.getCount(history) == 0 && previousFirstDateOfMonth <= 0;
        }

        public void setHistory(List<DaySignBean> history) {
            this.history = history;
        }

        public void setPreviousFirstDateOfMonth(long previousFirstDateOfMonth) {
            this.previousFirstDateOfMonth = previousFirstDateOfMonth;
        }
    }

    /**
     * Holds the same pair as DaySignResponse, with the list under the name daySignBeans, but is a
     * plain Serializable holder rather than a response type.
     */
    public static class DaySignList implements Serializable {

        private long previousFirstDateOfMonth;

        private List<DaySignBean> daySignBeans;

        public List<DaySignBean> getDaySignBeans() {
            return daySignBeans;
        }

        public long getPreviousFirstDateOfMonth() {
            return previousFirstDateOfMonth;
        }

        public void setDaySignBeans(List<DaySignBean> daySignBeans) {
            this.daySignBeans = daySignBeans;
        }

        public void setPreviousFirstDateOfMonth(long previousFirstDateOfMonth) {
            this.previousFirstDateOfMonth = previousFirstDateOfMonth;
        }
    }

    @Override
    public String getUrl() {
        // Endpoint path appended to APIConfig.BASE.
        return APIConfig.BASE + "/sign/getTodaySignFeedbackHistoryByMonth";
    }

}
