/*
 * Adds a resource to the user's collection at APIConfig.ADD_COLLECTION. The constructor takes the
 * resource's type, id, title, description and cover image. setAuthorInfo can add the author's id
 * and name to the same request.
 */
package com.garritro.lib.api.collection;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 我的收藏添加
 */
public class AddCollection extends APIBaseRequest<APIEmptyResponseData> {
    /**
     * 收藏的资源类型 1:知识 4:直播 5:课程
     */
    private int resourceType;
    /**
     * 资源的id
     */
    private String resourceId;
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
     * authorId and author stay null unless setAuthorInfo is called before the request is sent.
     */
    private String authorId;

    private String author;

    public AddCollection(int resourceType, String resourceId, String resourceTitle, String resourceDesc, String resourceCoverImg) {
        this.resourceType = resourceType;
        this.resourceId = resourceId;
        this.resourceTitle = resourceTitle;
        this.resourceDesc = resourceDesc;
        this.resourceCoverImg = resourceCoverImg;
    }

    @Override
    public String getUrl() {
        return APIConfig.ADD_COLLECTION;
    }

    /**
     * The name argument is stored in the field called author, not in one called authorName.
     */
    public void setAuthorInfo(String authorId, String authorName) {
        this.authorId = authorId;
        this.author = authorName;
    }
}
