/*
 * Builds a report request for posts, post comments, notes, lecture audio, users, lecture comments
 * or prenatal-exam comments. The int type chosen at construction decides which endpoint getUrl
 * returns. Both constructors store the category, stype, sid and acuid, and set content to an empty
 * string, so the report never carries user text.
 */
package com.garritro.babyhealth.api.accusation;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.babyhealth.api.OmittedAnnotation;

/**
 * 提交举报申请
 *
 */
public class AddAccusation extends APIBaseRequest<APIEmptyResponseData> {

    //帖子
    @OmittedAnnotation
    public static final int TYPE_COUP = 1;
    //贴子评论
    @OmittedAnnotation
    public static final int TYPE_COMMENT = 2;
    //笔记
    @OmittedAnnotation
    public static final int TYPE_NOTE = 3;
    //讲座音频
    @OmittedAnnotation
    public static final int TYPE_AUDIO = 4;
    //个人
    @OmittedAnnotation
    public static final int TYPE_USER = 5;
    //课程评论
    @OmittedAnnotation
    public static final int TYPE_LECTURE_COMMENT = 6;
    //产检评论
    @OmittedAnnotation
    public static final int TYPE_PRENATAL_EXAM_COMMENT = 8;

    /**
     * Starts at -1, which matches no case in getUrl; the five-argument constructor leaves it at
     * -1, so those requests go to the default endpoint.
     */
    @OmittedAnnotation
    private int type = -1;

    private int acuid;

    private String categoryName;

    private String content;

    private int sid;

    private int categoryId;

    private int stype;

    public AddAccusation(int type, int categoryId, String categoryName, int stype, int sid, int acuid) {
        this.type = type;
        this.content = "";
        this.categoryName = categoryName;
        this.sid = sid;
        this.categoryId = categoryId;
        this.stype = stype;
        this.acuid = acuid;
    }

    /**
     * Takes no type argument, so type keeps its -1 default.
     */
    public AddAccusation(int categoryId, String categoryName, int stype, int sid, int acuid) {
        this.content = "";
        this.categoryName = categoryName;
        this.sid = sid;
        this.categoryId = categoryId;
        this.stype = stype;
        this.acuid = acuid;
    }

    @Override
    public String getUrl() {
        // Only the audio, user and lecture-comment types have their own endpoints. Posts, post
        // comments, notes, prenatal-exam comments and any unknown value such as -1 all take the
        // general path; for example, type 8 returns BASE + "/accusation/addAccusation".
        switch (type) {
            case TYPE_AUDIO:
                return APIConfig.ACCUSATION_AUDIO_COMMENT;
            case TYPE_USER:
                return APIConfig.BASE + "/v56/sAccusationUser/addAccusation";
            case TYPE_LECTURE_COMMENT:
                return APIConfig.LECTURE_BASE + "/lectureCommentAccusation/addCommentAccusation";
            default:
                return APIConfig.BASE + "/accusation/addAccusation";
        }
    }
}
