/*
 * Asks for unread-message counts. The request has no fields of its own and only names its endpoint
 * under APIConfig.BASE; the response holds five separate int counters, one per message kind.
 */
package com.garritro.lib.api.sysmsg;

/**
 * Reads the numbers of unread messages per kind.
 */
public class GetNewMessageCount extends com.garritro.lib.api.APIBaseRequest<GetNewMessageCount.GetNewMessageCountResponse> implements java.io.Serializable {

    @Override
    public String getUrl() {
        return com.garritro.lib.api.APIConfig.BASE + "/sysmsg/getNewMessageCount";
    }

    /**
     * Each count is 0 when the reply omits it, because int fields start at zero. Nothing here sums
     * them, so a caller must add up any total itself, e.g. 2 replies plus 3 likes gives 5.
     */
    public static class GetNewMessageCountResponse extends com.garritro.lib.api.BaseResponseData implements java.io.Serializable {
        private int replyMsgCount;
        private int likedMsgCount;
        private int giftMsgCount;
        private int newFansMsgCount;
        private int sysMsgCount;

        public int getReplyMsgCount() {
            return replyMsgCount;
        }

        /**
         * The setters let a count be changed locally, for instance set to 0, without a new
         * request.
         */
        public void setReplyMsgCount(int replyMsgCount) {
            this.replyMsgCount = replyMsgCount;
        }

        public int getLikedMsgCount() {
            return likedMsgCount;
        }

        public void setLikedMsgCount(int likedMsgCount) {
            this.likedMsgCount = likedMsgCount;
        }

        public int getGiftMsgCount() {
            return giftMsgCount;
        }

        public void setGiftMsgCount(int giftMsgCount) {
            this.giftMsgCount = giftMsgCount;
        }

        public int getNewFansMsgCount() {
            return newFansMsgCount;
        }

        public void setNewFansMsgCount(int newFansMsgCount) {
            this.newFansMsgCount = newFansMsgCount;
        }

        public int getSysMsgCount() {
            return sysMsgCount;
        }

        public void setSysMsgCount(int sysMsgCount) {
            this.sysMsgCount = sysMsgCount;
        }
    }
}
