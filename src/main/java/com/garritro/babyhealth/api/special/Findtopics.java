/*
 * Describes a paged request for a topic list and the shape of its reply. Findtopics stores a page
 * number and page size at construction and builds its url from APIConfig.COUP_BASE. The reply
 * wraps one Topics page, which holds a Content list and its paging counters. TwoDContent groups
 * several Topics pages in one list.
 */
package com.garritro.babyhealth.api.special;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class Findtopics extends APIBaseRequest<Findtopics.FindtopicsRspData>{

    /**
     * pageNumber and pageSize are set only by the constructor, and no range check is made on them
     * here.
     */
    private int pageNumber;
    private int pageSize;

    public Findtopics(int pageNumber, int pageSize){
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_BASE + "/v61/knowledge/findtopics";
    }

    public static class Content {
        private String covers_pic;
        private int kn_id;
        private String kn_title;
        /**
         * readnum is a String here, though Ks in FindTopicByKid holds its readnum as an int.
         */
        private String readnum;

        public String getCovers_pic() {
            return covers_pic;
        }

        public int getKn_id() {
            return kn_id;
        }

        public String getKn_title() {
            return kn_title;
        }

        public String getReadnum() {
            return readnum;
        }
    }

    /**
     * One page of results: the entries plus hasnext, total, totalPages and a page number and size
     * of its own.
     */
    public static class Topics {
        private List<Content> content;

        private boolean hasnext;
        private int pageNumber;
        private int pageSize;
        private int total;
        private int totalPages;


        public List<Content> getContent() {
            return content;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public boolean isHasnext() {
            return hasnext;
        }

        /**
         * The only setter on Topics; it replaces the entry list while the paging counters stay as
         * they were.
         */
        public void setContent(List<Content> content) {
            this.content = content;
        }
    }

    /**
     * The field has package access and no initializer, so getTopicsList returns null until
     * setTopicsList is called.
     */
    public static class TwoDContent{
        List<Topics> topicsList;

        public void setTopicsList(List<Topics> topicsList) {
            this.topicsList = topicsList;
        }

        public List<Topics> getTopicsList() {
            return topicsList;
        }
    }

    public static class FindtopicsRspData extends BaseResponseData {
        private Topics topics;

        public Topics getTopics() {
            return topics;
        }
    }
}
