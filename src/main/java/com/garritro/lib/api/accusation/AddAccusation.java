/*
 * Builds a request that reports a piece of content or a user. The constructors store the target
 * ids and the category, and getUrl picks the endpoint from the optional type code. The
 * five-argument constructor leaves type at -1, so those requests always go to the general
 * accusation endpoint. Only the audio, lecture-comment and user types are sent to other endpoints.
 */
package com.garritro.lib.api.accusation;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.OmittedAnnotation;

/**
 * 添加举报
 */
public class AddAccusation extends APIBaseRequest<APIEmptyResponseData> {
    /**
     * Type codes for the six-argument constructor. They are not contiguous: 7 is skipped, and the
     * content and comment codes run from 100 to 105.
     */
    @OmittedAnnotation
    public static final int TYPE_COUP = 1;// 段子
    @OmittedAnnotation
    public static final int TYPE_COMMENT = 2;// 评论
    @OmittedAnnotation
    public static final int TYPE_NOTE = 3;// 多吃点
    @OmittedAnnotation
    public static final int TYPE_AUDIO = 4;// 音频
    @OmittedAnnotation
    public static final int TYPE_USER = 5;//人员
    @OmittedAnnotation
    public static final int TYPE_LECTURE_COMMENT = 6; //课堂评论
    @OmittedAnnotation
    public static final int TYPE_PRENATAL_EXAM_COMMENT = 8; // 孕检评论
    @OmittedAnnotation
    public static final int TYPE_DISCUSS_COMMENT = 102;// 喂养心得评论
    @OmittedAnnotation
    public static final int TYPE_AUDIO_COMMENT = 103;// 音频评论
    @OmittedAnnotation
    public static final int TYPE_NOTE_COMMENT = 105;//多吃点片段评论
    @OmittedAnnotation
    public static final int TYPE_RECIPE_COMMENT = 101; //食谱段评论
    @OmittedAnnotation
    public static final int TYPE_RECIPE_CONTENT =100; // 食谱段落
    @OmittedAnnotation
    public static final int TYPE_NOTE_CONTENT =104; //多吃点片段

    private String sid;//内容ID
    /**
     * Starts as an empty string, and neither constructor sets it.
     */
    private String content = "";//内容
    private int categoryId;//分类ID
    private int stype;//app type标识下
    private String categoryName;
    private String acuid;//被举报的uid相关
    @OmittedAnnotation
    private int type = -1;

    @Override
    public String getUrl() {
        // Only types 4, 6 and 5 have their own endpoints. Every other value falls through to the
        // default path, including -1 and the 100-range codes such as TYPE_AUDIO_COMMENT (103). For
        // example, type 6 gives LECTURE_BASE plus "/addCommentAccusation".
        switch (type){
            case TYPE_AUDIO:
                return APIConfig.ACCUSATION_AUDIO_COMMENT;
            case TYPE_LECTURE_COMMENT:
                return APIConfig.LECTURE_BASE + "/addCommentAccusation";
            case TYPE_USER:
                return APIConfig.BASE + "/v56/sAccusationUser/addAccusation";
            default:
                return APIConfig.BASE + "/accusation/addAccusation";
        }

    }

    public AddAccusation(int categoryId, String categoryName, int stype, String sid, String acuid) {
        this.categoryName = categoryName;
        this.sid = sid;
        this.categoryId = categoryId;
        this.stype = stype;
        this.acuid = acuid;
    }

    /**
     * Same as the five-argument form, but it also sets type, which getUrl uses to choose the
     * endpoint.
     */
    public AddAccusation(int type, int categoryId, String categoryName, int stype, String sid, String acuid) {
        this.type = type;
        this.categoryName = categoryName;
        this.sid = sid;
        this.categoryId = categoryId;
        this.stype = stype;
        this.acuid = acuid;
    }
}
