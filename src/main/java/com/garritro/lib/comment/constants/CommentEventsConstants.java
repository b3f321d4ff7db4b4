/*
 * Holds fixed event-name strings as public constants with no state or behaviour, so callers only
 * read these values. Each Chinese value matches the note above it.
 */
package com.garritro.lib.comment.constants;

public class CommentEventsConstants {

    /*
        value:评论按钮点击
     */
    public static final String commentButtonClick = "评论按钮点击";

    /*
        value:评论添加图片点击
     */
    public static final String commentAddImageClick = "评论添加图片点击";

    /*
        value:评论成功数
     */
    public static final String commentSuccessCount = "评论成功数";

    /*
        value:评论带图成功数
     */
    public static final String commentWithImageSuccessCount = "评论带图成功数";

    /*
        value:查看评论图片点击
     */
    public static final String viewCommentImageClick = "查看评论图片点击";

    /*
        value:进入评论楼层详情页点击
     */
    public static final String enterCommentFloorDetailClick = "进入评论楼层详情页点击";

    /**
     * Unlike the neighbouring Chinese labels, this value is a lowercase underscored key, so
     * anything matching on it must use the exact ASCII text.
     */
    public static final String dialogueDetEvent = "dialogue_det";

    /*
        value:评论详情页pv
     */
    public static final String commentDetailPagePv = "评论详情页pv";

    /*
        value:查看原文点击
     */
    public static final String viewOriginalClick = "查看原文点击";

    /*
        value:评论回复点击
     */
    public static final String commentReplyClick = "评论回复点击";

    /*
        value:评论点赞点击
     */
    public static final String commentLikeClick = "评论点赞点击";

    /*
        value:评论点赞成功数
     */
    public static final String commentLikeSuccessCount = "评论点赞成功数";

    /*
        value:评论举报点击
     */
    public static final String commentReportClick = "评论举报点击";

    /*
        value:评论图片放大
     */
    public static final String commentImageZoom = "评论图片放大";
}
