/*
 * Static helpers that open the lecture introduction page through RouterUtil. openLectureNoComment
 * passes a null comment, and neither method uses its context argument.
 */
package com.garritro.babyhealth.biz.lecture;

import android.content.Context;

import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.lib.router.RouterUtil;

public class LectureIntroductionActivity {
    public static final int LECTURE_TYPE = 3;

    public static void openLecture(Context context, int knowledgeId, CommentListResponseData.CommentInfo commentData,
                                   String refer) {
        RouterUtil.openLectureIntro(knowledgeId, commentData, refer);
    }

    public static void openLectureNoComment(Context context, int knowledgeId, String refer) {
        openLecture(context, knowledgeId, null, refer);
    }
}
