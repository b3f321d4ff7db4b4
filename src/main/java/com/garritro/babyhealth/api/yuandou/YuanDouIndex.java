/*
 * Requests the yuandou task home and models its data: the user's yuandou balance, a rule link, an
 * expiry message, today's tasks and tasks for new users. The request has no parameters and
 * supplies only APIConfig.ACCOUNT_YUANDOU_INDEX as its endpoint. Each task is a BeanItemInfo with
 * a title, description, cover, SkipModel target and ComponentModel button. Both data classes are
 * Serializable. The response class has a setter for every field, and BeanItemInfo has one for
 * every field except button.
 */
package com.garritro.babyhealth.api.yuandou;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.api.v66.SkipModel;

import java.io.Serializable;
import java.util.List;

/**
 * 元豆任务首页
 */
public class YuanDouIndex extends NewAPIBaseRequest<YuanDouIndex.YuanDouIndexRsp> {

    @Override
    public String getUrl() {
        return APIConfig.ACCOUNT_YUANDOU_INDEX;
    }

    /**
     * Setters for all five fields let the data be built or changed on the client as well as read.
     */
    public static class YuanDouIndexRsp extends BaseResponseData implements Serializable {

        private String ruleUrl;
        private String expireMsg;
        /**
         * The balance is an int here, while GetYuanDouDetail returns record amounts as strings.
         */
        private int yuandou;
        // 今日任务
        private List<BeanItemInfo> todayTasks;

        // 新手专属
        private List<BeanItemInfo> newerTasks;

        public String getExpireMsg() {
            return expireMsg;
        }

        public List<BeanItemInfo> getNewerTasks() {
            return newerTasks;
        }

        public String getRuleUrl() {
            return ruleUrl;
        }

        public List<BeanItemInfo> getTodayTasks() {
            return todayTasks;
        }

        public int getYuandou() {
            return yuandou;
        }

        public void setExpireMsg(String expireMsg) {
            this.expireMsg = expireMsg;
        }

        public void setNewerTasks(List<BeanItemInfo> newerTasks) {
            this.newerTasks = newerTasks;
        }

        public void setRuleUrl(String ruleUrl) {
            this.ruleUrl = ruleUrl;
        }

        public void setTodayTasks(List<BeanItemInfo> todayTasks) {
            this.todayTasks = todayTasks;
        }

        public void setYuandou(int yuandou) {
            this.yuandou = yuandou;
        }
    }

    /**
     * Describes one task. Its status doubles as the finished flag through isFinish and setFinish.
     */
    public static class BeanItemInfo implements Serializable {

        private String parent;
        /**
         * A status of 1 means finished for isFinish and setFinish. Any other value counts as not
         * finished.
         */
        private int status;
        private String desc;
        /**
         * Like parent, this field has a setter so callers can mark the last item of a group on the
         * client.
         */
        private boolean last;
        private String title;
        private SkipModel skipModel;
        private String coverPic;
        private boolean newShowFlag;
        /**
         * Unlike every other field in this class, button has no setter.
         */
        private ComponentModel button;

        /** The entry's button (response field "button"). */
        public ComponentModel getButton() {
            return button;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public String getDesc() {
            return desc;
        }

        public String getParent() {
            return parent;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Only status 1 counts, so a status of 2 returns false.
         */
        public boolean isFinish() {
            return status == 1;
        }

        public boolean isLast() {
            return last;
        }

        public boolean isNewShowFlag() {
            return newShowFlag;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Collapses status to 0 or 1, so any other value is lost. For example, status 2 followed
         * by setFinish(false) leaves 0.
         */
        public void setFinish(boolean finish) {
            status = finish ? 1 : 0;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public void setNewShowFlag(boolean newShowFlag) {
            this.newShowFlag = newShowFlag;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public void setSkipModel(SkipModel skipModel) {
            this.skipModel = skipModel;
        }

        /**
         * Sets the raw value, which isFinish compares against 1.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
