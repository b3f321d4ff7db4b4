/*
 * Requests one page of collected knowledge entries: the caller chooses the page number, while the
 * page size stays at 20. The response nests a page object with totals, current position and the
 * entry list. Its isEmpty treats a missing page and an empty list the same way.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

public class FindCollecttedKnowledge extends APIBaseRequest<FindCollecttedKnowledge.CollectionKnowledgeData> {

    //分页参数 当前页数
    private int pageNumber;

    /**
     * 分页参数 每页条数
     */
    private int pageSize = 20;

    @Override
    public String getUrl() {
        return APIConfig.COLLECTION_QUERY_KNOWLEDGE;
    }

    public FindCollecttedKnowledge(int pageNumber){
        // Stored as given; the constructor does not check its range.
        this.pageNumber = pageNumber;
    }

    public static class CollectionKnowledgeData extends BaseResponseData{

        //收藏分页数据
        private CollectionKonwledgeInfor collectionPage;

        public CollectionKonwledgeInfor getCollectionPage() {
            return collectionPage;
        }

        @Override
        public boolean isEmpty() {
            // Checks the page for null before reading its content, so a response without a page
            // reports empty instead of failing.
            return collectionPage == null || Util.getCount(collectionPage.getContent()) == 0;
        }
    }

    /**
     * Groups paging totals and position with the entries of that page.
     */
    public static class CollectionKonwledgeInfor{

        //总条数
        private int total;

        //总页数
        private int totalPages;

        //当前页
        private int pageNumber;

        //一页显示的条数
        private int pageSize;

        //知识列表
        private List<CollectionKnowledge> content;

        public int getTotal() {
            return total;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<CollectionKnowledge> getContent() {
           return content;
        }
    }

    /**
     * Serializable, so entries can be stored or passed whole; the no-argument constructor leaves
     * every field at its default.
     */
    public static class CollectionKnowledge implements Serializable {

        //收藏ID
        private int id;

        //用户ID
        private int collectionUserId;

        //知识ID
        private int knowledgeId;

        //文章类型
        private int ktype;

        //收藏文章名称
        private String title;

        //创建时间
        private String createTime;

        //修改时间
        private String updateTime;

        //	状态
        private int status;

        //文章简介
        private String paperinfo;

        //文章缩略图地址
        private String smallImg;

        public CollectionKnowledge() {
        }

        /**
         * Sets only type, title, knowledge id, summary and thumbnail; id, user id, status and both
         * times keep their defaults of 0 or null.
         */
        public CollectionKnowledge(int type, String title, int knowledgeId, String paperinfo, String smallImg){
            this.ktype = type;
            this.title = title;
            this.knowledgeId = knowledgeId;

            this.paperinfo = paperinfo;
            this.smallImg = smallImg;
        }

        public int getId() {
            return id;
        }

        public int getCollectionUserId() {
            return collectionUserId;
        }

        public int getKonwledgeId(){
            return knowledgeId;
        }

        public int getKtype() {
            return ktype;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime(){
            return updateTime;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the paperinfo field, the article summary.
         */
        public String getPaperinfor(){
            return paperinfo;
        }

        public String getSmallImg(){
            return smallImg;
        }
    }

}
