/*
 * Builds a report against a discussion topic or against a reply, sent to COUP_BASE +
 * "/v61/shaccusation/addTalkAccusation". The caller chooses the target through type: TYPE_DISCUSS
 * (1) for a topic or TYPE_DISCUSS_COMMENT (2) for a reply.
 */
package com.garritro.babyhealth.api.discuss;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.OmittedAnnotation;

/**
 * 用户举报话题(或回复)的接口
 */
public class AddTalkAccusation extends APIBaseRequest<APIEmptyResponseData> {

    @OmittedAnnotation
    public static final int TYPE_DISCUSS = 1;

    @OmittedAnnotation
    public static final int TYPE_DISCUSS_COMMENT = 2;

    private String acuid;
    private String categoryName;
    private String content;
    private String sid;
    /**
     * Not checked against the two constants, so the constructor accepts any int.
     */
    private int type;

    public AddTalkAccusation(String acuid, String categoryName, String content, String sid, int type) {
        this.acuid = acuid;
        this.categoryName = categoryName;
        this.content = content;
        this.sid = sid;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_BASE + "/v61/shaccusation/addTalkAccusation";
    }
}
