/*
 * Removes a resource from the user's collection at APIConfig.CANCEL_COLLECTION. The resource is
 * identified by its id and type. The longer constructor also carries title, description and cover
 * image.
 */
package com.garritro.lib.api.collection;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 我的收藏取消
 */
public class CancelCollection extends APIBaseRequest<APIEmptyResponseData> {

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

    /**
     * In this short form, title, description and cover image remain null.
     */
    public CancelCollection(String resourceId, int resourceType) {
        this.resourceId = resourceId;
        this.resourceType = resourceType;
    }

    public CancelCollection(String resourceId, int resourceType, String resourceTitle, String resourceDesc, String resourceCoverImg) {
        this.resourceId = resourceId;
        this.resourceType = resourceType;
        this.resourceTitle = resourceTitle;
        this.resourceDesc = resourceDesc;
        this.resourceCoverImg = resourceCoverImg;
    }

    @Override
    public String getUrl() {
        return APIConfig.CANCEL_COLLECTION;
    }
}
