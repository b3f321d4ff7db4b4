/*
 * Sends either a like or a cancel-like for one topic; the isCancel flag chooses the endpoint in
 * getUrl. likedType, modelCode and topicId come from the constructor, while reasonIds and
 * topicAuthor are set only through their setters and stay null otherwise.
 */
package com.garritro.lib.api.liked;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

import java.util.List;

public class DoOrCancelLike extends APIBaseRequest<APIEmptyResponseData> {

    private int likedType;

    private List<String> reasonIds;

    public void setReasonIds(List<String> reasonIds) {
        this.reasonIds = reasonIds;
    }

    private String modelCode;

    private String topicId;

    private String topicAuthor;

    /**
     * Marked transient, so Java serialization and Gson's default settings skip it.
     */
    private transient boolean isCancel = false;

    public DoOrCancelLike(int likedType, String modelCode, String topicId, boolean isCancel) {
        this.likedType = likedType;

        this.modelCode = modelCode;
        this.topicId = topicId;

        this.isCancel = isCancel;
    }

    @Override
    public String getUrl() {
        return isCancel ? APIConfig.CANCEL_LIKE : APIConfig.DO_LIKE;
    }

    public void setTopicAuthor(String topicAuthor) {
        this.topicAuthor = topicAuthor;
    }
}
