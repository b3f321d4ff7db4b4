/*
 * Requests the collection listPageCollection endpoint with a keyword, page number and page size,
 * and holds one page of collected resources. Each CollectionData describes a resource by type,
 * sub-type, id, title, description, cover image and skipModel string. It also holds the collection
 * time, an album item count and a VIP flag. The response adds a total size, a hasNext flag and an
 * emptiness check on the list.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * <b>包名：</b>com.garritro.babyhealth.api.mine<br/>
 * <b>类描述：</b>根据指定资源获取收藏列表<br/>
 */
public class ListPageCollection extends APIBaseRequest<ListPageCollection.ListPageCollectionResponse> {

    private String keyword;
    private int pageNumber;
    private int pageSize;

    public ListPageCollection(String keyword, int pageNumber, int pageSize) {
        this.keyword = keyword;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/collection/listPageCollection";
    }

    public static class CollectionData {

        private long collectionTime;
        private String resourceCoverImg;
        private String resourceDesc;
        private String resourceId;
        private String resourceTitle;

        /**
         * Fills only six fields, with resourceType first and skipModel last. collectionTime,
         * belongToVip, subResourceType and albumIncludeCount stay at 0, so an entry built here
         * reports isVipContent false, collection time 0 and sub-type 0. Only albumIncludeCount can
         * be changed afterwards, through its setter.
         */
        public CollectionData(int resourceType, String resourceId, String resourceTitle, String resourceDesc, String resourceCoverImg, String skipModel) {
            this.resourceType = resourceType;
            this.resourceId = resourceId;
            this.resourceTitle = resourceTitle;
            this.resourceDesc = resourceDesc;
            this.resourceCoverImg = resourceCoverImg;
            this.skipModel = skipModel;
        }

        private int resourceType;
        private String skipModel;

        private int belongToVip;

        public int getSubResourceType() {
            return subResourceType;
        }

        private int subResourceType;

        private int albumIncludeCount;

        public int getAlbumIncludeCount() {
            return albumIncludeCount;
        }

        public void setAlbumIncludeCount(int albumIncludeCount) {
            this.albumIncludeCount = albumIncludeCount;
        }

        public long getCollectionTime() {
            return collectionTime;
        }

        public String getResourceCoverImg() {
            return resourceCoverImg;
        }

        public String getResourceDesc() {
            return resourceDesc;
        }

        public String getResourceId() {
            return resourceId;
        }

        public String getResourceTitle() {
            return resourceTitle;
        }

        public int getResourceType() {
            return resourceType;
        }

        public String getSkipModel() {
            return skipModel;
        }

        /**
         * 是否是VIP可见的内容
         */
        public boolean isVipContent() {
            // True only for belongToVip 1; 0, 2 or any other value reads as not VIP.
            return belongToVip == 1;
        }
    }

    public static class ListPageCollectionResponse extends BaseResponseData {

        public List<CollectionData> getCollectionList() {
            return collectionList;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        /**
         * Emptiness depends on collectionList alone; totalSize and hasNext are ignored, so a
         * response with totalSize 5 and an empty list still reports empty.
         */
        @Override
        public boolean isEmpty() {
            return Util.getCount(collectionList) == 0;
        }

        private List<CollectionData> collectionList;
        private int totalSize;
        private boolean hasNext;

    }

}
