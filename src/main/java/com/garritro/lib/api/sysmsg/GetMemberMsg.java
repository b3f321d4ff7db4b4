/*
 * Fetches one page of a member's system messages. The request carries the id of the last message
 * already seen, together with a page number and a page size. The response wraps a list of message
 * items, each with its own text, link, icon and creation time, and every item field can also be
 * set locally.
 */
package com.garritro.lib.api.sysmsg;

import java.util.List;

/**
 * Reads a page of the member's system messages, after lastMsgId.
 */
public class GetMemberMsg extends com.garritro.lib.api.APIBaseRequest<GetMemberMsg.GetMemberMsgResponse> implements java.io.Serializable {
    /**
     * The page starts after this id; the no-arg constructor leaves it null and both page ints at
     * 0.
     */
    private String lastMsgId;
    private int pageNumber;
    private int pageSize;

    /**
     * Stores the three values as given; nothing here checks that pageNumber or pageSize is
     * positive.
     */
    public GetMemberMsg(String lastMsgId, int pageNumber, int pageSize) {
        this.lastMsgId = lastMsgId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    public GetMemberMsg() {
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return com.garritro.lib.api.APIConfig.BASE + "/sysmsg/getMemberMsg";
    }

    public static class GetMemberMsgResponse extends com.garritro.lib.api.BaseResponseData implements java.io.Serializable {
        /**
         * Has no setter, so it is filled only when the reply is parsed, and it is null if the
         * reply has no list; check for null before iterating.
         */
        private List<SysMsgListData> sysMsgList;

        public List<SysMsgListData> getSysMsgList() {
            return sysMsgList;
        }
    }

    public static class SysMsgListData implements java.io.Serializable {
        private String id;
        private String title;
        private String link;
        private String content;
        private String iconUrl;
        private long createAt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }
    }
}
