/*
 * Models the robot's reply to one message: intent, score, finish and exOperating flags, reply id,
 * event time, detail blocks, activities, an example section, ads and a consult guide. ChatMsgInfo
 * reads intent, detailList and exampleDetail from it for isWelcome, getChatDetailList and
 * getExampleList. The nested Hyperlink and ConsultGuide types hold the consult guide's text, icon
 * URL and link.
 */
package com.garritro.biz.chat.chatrobot.model;

import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.v66.SkipModel;

import java.util.List;

public class ReplyContentBean {

    private boolean exOperating;
    private boolean finish;
    private String intent;
    private int score;
    private String replyId;
    private ConsultGuide consultGuide;
    private List<ChatDetailBean> detailList;
    private List<ActivityBean> activityList;
    private ExampleDetail exampleDetail;
    private long eventTime;
    private List<GetAdList.AdInfo> adInfoList;

    public List<ActivityBean> getActivityList() {
        return activityList;
    }

    public List<GetAdList.AdInfo> getAdInfoList() {
        return adInfoList;
    }

    public ConsultGuide getConsultGuide() {
        return consultGuide;
    }

    /**
     * ChatMsgInfo.getChatDetailList returns this whenever the reply bean is set, null included.
     */
    public List<ChatDetailBean> getDetailList() {
        return detailList;
    }

    public long getEventTime() {
        return eventTime;
    }

    /**
     * When this is null, ChatMsgInfo.getExampleList returns null.
     */
    public ExampleDetail getExampleDetail() {
        return exampleDetail;
    }


    /**
     * May be null; ChatMsgInfo.isWelcome calls equals on its constant, so a null intent reads as
     * not welcome.
     */
    public String getIntent() {
        return intent;
    }

    public String getReplyId() {
        return replyId;
    }

    public int getScore() {
        return score;
    }

    public boolean isExOperating() {
        return exOperating;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setActivityList(List<ActivityBean> activityList) {
        this.activityList = activityList;
    }

    public void setDetailList(List<ChatDetailBean> detailList) {
        this.detailList = detailList;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setExOperating(boolean exOperating) {
        this.exOperating = exOperating;
    }

    public void setExampleDetail(ExampleDetail exampleDetail) {
        this.exampleDetail = exampleDetail;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Unlike HyperlinkBean, getSkipModel here returns the model exactly as stored, without setting
     * a from value.
     */
    public static class Hyperlink {

        private SkipModel skipModel;
        private String text;

        public SkipModel getSkipModel() {
            return skipModel;
        }

        public String getText() {
            return text;
        }

        public void setSkipModel(SkipModel skipModel) {
            this.skipModel = skipModel;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public static class ConsultGuide {

        private Hyperlink hyperlink;
        private String iconUrl;
        private String text;

        public Hyperlink getHyperlink() {
            return hyperlink;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getText() {
            return text;
        }

        public void setHyperlink(Hyperlink hyperlink) {
            this.hyperlink = hyperlink;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
