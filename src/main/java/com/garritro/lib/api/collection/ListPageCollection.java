/*
 * Fetches one page of the user's collection from APIConfig.LIST_COLLECTION, using the page number
 * and page size given to the constructor. The reply holds that page's entries as
 * CollectionItemInfo objects.
 */
package com.garritro.lib.api.collection;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 *  分页查询收藏列表
 */
public class ListPageCollection extends APIBaseRequest<ListPageCollection.ListPageCollectionRspData> {
    /**
     * 第几页
     */
    private int pageNumber;
    /**
     * 每页返回的条数
     */
    private int pageSize;

    /**
     * Neither value is checked, and nothing here sets whether page numbers start at 0 or 1.
     */
    public ListPageCollection(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.LIST_COLLECTION;
    }

    /**
     *    collectionList 收藏列表
     */
    public class ListPageCollectionRspData extends BaseResponseData {

        /**
         *  收藏列表
         */
        private List<CollectionItemInfo> collectionList;

        /**
         * Returns the list as parsed, with no empty-list default.
         */
        public List<CollectionItemInfo> getCollectionList() {
            return collectionList;
        }
    }
}
