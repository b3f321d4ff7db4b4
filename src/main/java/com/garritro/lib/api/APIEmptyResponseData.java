package com.garritro.lib.api;

import java.io.Serializable;
import java.util.List;

/**
 * Response data of the calls whose answer carries nothing but the envelope. It also holds the
 * record tips (RecordTip with its RecordIntro links) that some of those answers and the chat
 * messages pass around as JSON.
 */
public class APIEmptyResponseData extends BaseResponseData {

    /** Id of the record the call created or changed (record saves). */
    private int id;
    /** String id of the created item (posts). */
    private String strId;
    /** Share link of the created item. */
    private String shareUrl;
    /** Tips for the saved record, and whether they are new. */
    private List<RecordTip> recordTips;
    private boolean newHint;
    /** A message box the server asks to show after the call. */
    private com.garritro.lib.db.table.AlertBoxInfo alertBox;

    public int getId() {
        return id;
    }

    public String getStrId() {
        return strId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<RecordTip> getRecordTips() {
        return recordTips;
    }

    public boolean isNewHint() {
        return newHint;
    }

    public com.garritro.lib.db.table.AlertBoxInfo getAlertBox() {
        return alertBox;
    }

    /**
     * A tip shown for a baby record: title, content, the reminders under it and where it came
     * from.
     */
    public static class RecordTip implements Serializable {
        private String id;
        private String title;
        private String content;
        private String from;
        private String date;
        private int status;
        private List<com.garritro.lib.api.v66.ComponentModel> list;
        private List<RecordIntro> remindList;
        private int bussinessId;
        private int type;
        private long timestamp;
        private int linkShow;
        private String linkUrl;
        private String knowledgeIds;
        private String knowledgeTitles;
        private String shareurl;

        /** 1 = show the link. */
        public int getLinkShow() {
            return linkShow;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getKnowledgeIds() {
            return knowledgeIds;
        }

        public String getKnowledgeTitles() {
            return knowledgeTitles;
        }

        public String getShareurl() {
            return shareurl;
        }

        public int getBussinessId() {
            return bussinessId;
        }

        public int getType() {
            return type;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getFrom() {
            return from;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<com.garritro.lib.api.v66.ComponentModel> getList() {
            return list;
        }

        public List<RecordIntro> getRemindList() {
            return remindList;
        }
    }

    /**
     * One link line of a record tip: the text shown, its type and the link it opens.
     */
    public static class RecordIntro implements Serializable {
        private String showText;
        private int type;
        private com.garritro.lib.api.v66.ComponentModel link;

        public String getShowText() {
            return showText;
        }

        public int getType() {
            return type;
        }

        public com.garritro.lib.api.v66.ComponentModel getLink() {
            return link;
        }
    }
}
