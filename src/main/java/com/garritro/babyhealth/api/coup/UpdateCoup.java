/*
 * Reuses AddCoup's content, topic subject, images and, in one constructor, videos. It sends them
 * to COUP_UPDATE instead, together with the id of the coup being edited, and expects an empty
 * response.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.model.SimpleImage;

import java.util.List;

/**
 * 更新口袋
 */
public class UpdateCoup extends AddCoup<APIEmptyResponseData> {

    private String id;

    public UpdateCoup(String content, String topicSubject, List<SimpleImage> images, String id) {
        super(content, topicSubject, images);
        this.id = id;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_UPDATE;
    }

    /**
     * The id comes first here but last in the other constructor, so check the argument order when
     * choosing between the two.
     */
    public UpdateCoup(String id, String content, String topicSubject, List<SimpleImage> images, List<Feed.VideoJson> videos) {
        super(content, topicSubject, images, videos);
        this.id = id;
    }
}
