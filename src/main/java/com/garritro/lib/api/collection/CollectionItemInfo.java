/*
 * Holds one collected item as returned in the collection list. It has the time the item was
 * collected plus the same id, type, title, description and cover image used when adding or
 * cancelling. There are no setters, so values come from populating the fields directly.
 */
package com.garritro.lib.api.collection;

public class CollectionItemInfo {

    /**
     * 收藏时间
     */
    private long collectionTime;
    /**
     * 资源的id
     */
    private String resourceId;
    /**
     * 收藏的资源类型 1:知识 4:直播 5:课程
     */
    private int resourceType;
    /**
     * 资源通用的标题
     */
    private String resourceTitle;
    /**
     * 资源通用的描述
     */
    private String resourceDesc;
    /**
     * 资源通用的图片
     */
    private String resourceCoverImg;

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
}
