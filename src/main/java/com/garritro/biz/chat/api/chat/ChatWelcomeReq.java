/*
 * Fetches the chatbot's opening state from the check-in endpoint. The request declares no fields
 * of its own, and everything arrives in CheckInResponseData. That data holds a robot icon and
 * background image, welcome lines, a closed flag with its text, a download prompt and button, an
 * example block, an event time and a first-welcome flag.
 */
package com.garritro.biz.chat.api.chat;

import com.garritro.biz.chat.chatrobot.model.ExampleDetail;
import com.garritro.biz.chat.chatrobot.model.HyperlinkBean;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class ChatWelcomeReq extends APIBaseRequest<ChatWelcomeReq.CheckInResponseData> {

    /**
     * Getters and setters pair one-to-one with the private fields. Some getters sit above their
     * fields, which has no effect in Java.
     */
    public static class CheckInResponseData extends BaseResponseData {

        public String getRobotIco() {
            return robotIco;
        }

        private String robotIco;

        private String backgroundImg;

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getClosedText() {
            return closedText;
        }

        /**
         * Returns the same list reference held in the field, so a caller's changes to the list
         * show in this object.
         */
        public List<String> getContentList() {
            return contentList;
        }

        public String getDownloadAPPText() {
            return downloadAPPText;
        }

        public HyperlinkBean getDownloadAppButton() {
            return downloadAppButton;
        }

        /**
         * The class fixes no unit for eventTime. It reads 0 until setEventTime is called.
         */
        public long getEventTime() {
            return eventTime;
        }

        public ExampleDetail getExampleDetail() {
            return exampleDetail;
        }

        public boolean isClosed() {
            return closed;
        }

        /**
         * closed and firstWelcome are primitives, so they read false, never null, unless their
         * setters are called.
         */
        public boolean isFirstWelcome() {
            return firstWelcome;
        }

        private boolean closed;

        private String closedText;

        private List<String> contentList;

        private String downloadAPPText;

        private HyperlinkBean downloadAppButton;

        private long eventTime;

        private ExampleDetail exampleDetail;

        private boolean firstWelcome;

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setClosed(boolean closed) {
            this.closed = closed;
        }

        public void setClosedText(String closedText) {
            this.closedText = closedText;
        }

        public void setContentList(List<String> contentList) {
            this.contentList = contentList;
        }

        public void setDownloadAPPText(String downloadAPPText) {
            this.downloadAPPText = downloadAPPText;
        }

        public void setDownloadAppButton(HyperlinkBean downloadAppButton) {
            this.downloadAppButton = downloadAppButton;
        }

        public void setEventTime(long eventTime) {
            this.eventTime = eventTime;
        }

        public void setExampleDetail(ExampleDetail exampleDetail) {
            this.exampleDetail = exampleDetail;
        }

        public void setFirstWelcome(boolean firstWelcome) {
            this.firstWelcome = firstWelcome;
        }

        public void setRobotIco(String robotIco) {
            this.robotIco = robotIco;
        }

    }

    /**
     * Selects the check-in endpoint; this is the only member the outer class adds or overrides.
     */
    @Override
    public String getUrl() {
        return APIConfig.CHATROBOT_CHECKIN_URL;
    }
}
