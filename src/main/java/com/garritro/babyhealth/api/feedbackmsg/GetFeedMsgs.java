package com.garritro.babyhealth.api.feedbackmsg;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

/**
 * Loads the feedback conversation with customer service: the member's messages and the replies,
 * newer than the given timestamp. The messages are also kept in the user database (table
 * "feedback_info") so the conversation shows offline.
 */
public class GetFeedMsgs extends APIBaseRequest<GetFeedMsgs.GetFeedMsgsRsp> {

    private long timeStamp;

    public GetFeedMsgs(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/feedbackMsg/getFeedMsgs";
    }

    public static class GetFeedMsgsRsp extends BaseResponseData {
        private List<FeedbackInfo> list;

        public List<FeedbackInfo> getList() {
            return list;
        }
    }

    /**
     * One feedback message. type 0 is text, 1 an image (content is then the image URL or local
     * path).
     */
    @DatabaseTable(tableName = "feedback_info")
    public static class FeedbackInfo implements Serializable {

        public static final int TYPE_TEXT = 0;
        public static final int TYPE_IMAGE = 1;

        @DatabaseField(generatedId = true)
        private int localId;
        @DatabaseField
        private int id;
        @DatabaseField
        private String content;
        @DatabaseField
        private int type;
        @DatabaseField
        private long timeStamp;
        @DatabaseField
        private int sendUid;
        @DatabaseField
        private boolean sender;

        public int getLocalId() {
            return localId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isImage() {
            return type == TYPE_IMAGE;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }

        public int getSendUid() {
            return sendUid;
        }

        public void setSendUid(int sendUid) {
            this.sendUid = sendUid;
        }

        /** True when the member sent this message (shown on the right). */
        public boolean isSender() {
            return sender;
        }

        public void setSender(boolean sender) {
            this.sender = sender;
        }
    }
}
