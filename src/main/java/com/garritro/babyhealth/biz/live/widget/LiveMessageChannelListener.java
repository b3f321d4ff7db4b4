/*
 * Callbacks for a single message channel, together with the three value classes they carry:
 * messages, members and channel attributes. Unlike LiveEventHandler, the five callbacks here are
 * abstract, so an implementation must define every one, as LiveRoomBaseActivity does with empty
 * bodies. LiveUtil.createMessageChannel takes such a listener along with a channel name.
 */
package com.garritro.babyhealth.biz.live.widget;

import java.util.List;

public interface LiveMessageChannelListener {

    /**
     * Mutable message bean with only a no-argument constructor. Until set, type and timestamp are
     * 0, offline is false, and text and payload are null.
     */
    public static class RtmMessage {
        private int type;
        private long timestamp;
        private boolean offline;
        private String text;
        private byte[] payload;

        /**
         * Returns the stored array itself, the same reference given to setPayload, so a change
         * made through either reference is visible through both.
         */
        public byte[] getPayload() {
            return payload;
        }

        public int getType() {
            return type;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getText() {
            return text;
        }

        public boolean isOffline() {
            return offline;
        }

        public void setPayload(byte[] payload) {
            this.payload = payload;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setOffline(boolean offline) {
            this.offline = offline;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public static class RtmChannelMember {
        private String channelId;
        private String memberId;

        public String getChannelId() {
            return channelId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

    }

    public static class RtmChannelAttribute {
        private String key;
        private String value;
        /**
         * lastUpdateUserId and lastUpdateTs have no setters, so only the four-argument constructor
         * fills them; otherwise they stay null and 0.
         */
        private String lastUpdateUserId;
        private long lastUpdateTs;

        public RtmChannelAttribute() {

        }

        public RtmChannelAttribute(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public RtmChannelAttribute(String key, String value, String userId, long ts) {
            this.key = key;
            this.value = value;
            this.lastUpdateUserId = userId;
            this.lastUpdateTs = ts;
        }

        public String getKey() {
            return key;
        }

        public long getLastUpdateTs() {
            return lastUpdateTs;
        }

        public String getLastUpdateUserId() {
            return lastUpdateUserId;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * For example, new RtmChannelAttribute("k", "v").toString() gives rtmChannelAttribute
         * {key: k, value: v, LastUpdateUserId: null, LastUpdateTs: 0}.
         */
        @Override
        public String toString() {
            return "rtmChannelAttribute {key: " + key +
                    ", value: " + value +
                    ", LastUpdateUserId: " + lastUpdateUserId +
                    ", LastUpdateTs: " + lastUpdateTs + "}";
        }
    }

    void onMemberJoined(RtmChannelMember rtmChannelMember);

    void onChannelMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember);

    void onMemberLeft(RtmChannelMember rtmChannelMember);

    /**
     * Receives the attribute list as a whole, with each entry an RtmChannelAttribute as above.
     */
    void onAttributesUpdated(List<RtmChannelAttribute> list);

    void onMemberCountUpdated(int count);

}
