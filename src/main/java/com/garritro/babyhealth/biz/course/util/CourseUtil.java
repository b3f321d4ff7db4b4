/*
 * Static helpers that read a FindCourse response to decide a course's state: whether it is added,
 * whether qualification is held, whether comments are forbidden and whether the qualification hint
 * shows. Null data counts as not added and not qualified. processNextChapter routes the user after
 * a chapter test. If the answer data names a next chapter, it fetches that chapter and opens its
 * detail. Otherwise, if the course has a test, it fetches the test and opens the finish-test
 * screen. In both cases it then posts a close event for the current chapter.
 */
package com.garritro.babyhealth.biz.course.util;

import android.content.Context;

import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.babyhealth.api.bcourse.GetAllCourses;
import com.garritro.babyhealth.api.bcoursechapter.AddCourseChapterTestAnswer;
import com.garritro.babyhealth.api.bcoursechapter.FindCourseChapter;
import com.garritro.babyhealth.api.bcoursechapter.FindCourseChapterTest;
import com.garritro.babyhealth.biz.course.CourseFinishTestActivity;
import com.garritro.babyhealth.biz.events.CourseChapterCloseEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.LogUtil;

public class CourseUtil {

    private static final String TAG = "CourseUtil";

    /**
     * 从课程数据中获取课程信息
     *
     * @param findCourseResponseData A {@link FindCourse.FindCourseResponseData}
     * @return A {@link com.garritro.babyhealth.api.bcourse.GetAllCourses.CourseInfo}
     */
    public static GetAllCourses.CourseInfo getCourseInfo(FindCourse.FindCourseResponseData findCourseResponseData) {
        // The log tag text keeps an older method name and does not match this method.
        LogUtil.i(TAG, "getCourseInfoFromFindCourseResponseData findCourseResponseData[" + findCourseResponseData + "]");

        // A null result here makes isCommentForbidden return true.
        return findCourseResponseData != null ? findCourseResponseData.getBc() : null;
    }

    /**
     * 判断是否禁止评论
     *
     * @param courseInfo A {@link com.garritro.babyhealth.api.bcourse.GetAllCourses.CourseInfo}
     * @return true: 禁止, false: 允许
     */
    public static boolean isCommentForbidden(GetAllCourses.CourseInfo courseInfo) {
        // The global community switch forbids comments for every course, and a missing course is
        // also treated as forbidden.
        return BaseApplication.isCommunityOff() || courseInfo == null || courseInfo.isCommentClosed();
    }

    public static boolean isCourseAdded(FindCourse.FindCourseResponseData findCourseResponseData) {
        return (findCourseResponseData != null && findCourseResponseData.getBc() != null
                && findCourseResponseData.getBc().isAdd());
    }

    /**
     * True only for an added course without qualification; null data gives false, because it is
     * not counted as added.
     */
    public static boolean needsQualification(FindCourse.FindCourseResponseData findCourseResponseData) {
        return isCourseAdded(findCourseResponseData) && !hasQualification(findCourseResponseData);
    }

    public static boolean hasQualification(FindCourse.FindCourseResponseData findCourseResponseData) {
        return (findCourseResponseData != null && findCourseResponseData.getBuc() != null
                && findCourseResponseData.getBuc().isGetQualification());
    }

    public static boolean shouldShowQualificationHint(FindCourse.FindCourseResponseData findCourseResponseData) {
        // With the community switch off the hint never shows, whatever the course state.
        if (BaseApplication.isCommunityOff()) {
            return false;
        }

        // True when data is present and the course is either qualified or not added. For example,
        // added and unqualified gives false, while not added gives true whatever the
        // qualification. Null data gives false.
        return (findCourseResponseData != null && ((hasQualification(findCourseResponseData)) || !isCourseAdded(findCourseResponseData)));
    }

    /**
     * Returns true only when the next-chapter branch starts a request. Starting the test request,
     * and null responseData, both return false.
     */
    public static boolean processNextChapter(Context context, FindCourse.ChapterInfo chapterInfo, FindCourse.FindCourseResponseData responseData, AddCourseChapterTestAnswer.AddCourseChapterTestAnswerResponseData addCourseChapterTestAnswerResponseData) {
        if (responseData != null) {
            // The next chapter from the answer takes priority over the course test.
            if (addCourseChapterTestAnswerResponseData != null && addCourseChapterTestAnswerResponseData.getNextChapterInfo() != null) {
                new FindCourseChapter(addCourseChapterTestAnswerResponseData.getNextChapterInfo().getNextChapterId()).request(context, new APIBase.ResponseListener<FindCourseChapter.FindCourseChapterResponseData>() {
                    @Override
                    public void onSuccess(FindCourseChapter.FindCourseChapterResponseData data, String url, String errorCode, String errorMsg, boolean cache) {
                        // Reuses the same course data for the next chapter's detail, then closes
                        // the current chapter's screen through the event bus.
                        RouterUtil.openCourseChapterDetail(context, data.getBcp(), responseData, true);
                        LogUtil.i(TAG, "processNextChapter chapterInfo[" + chapterInfo + "]");
                        if (chapterInfo != null) {
                            EventBusUtil.post(new CourseChapterCloseEvent(chapterInfo.getId()));
                        }
                    }

                    @Override
                    public void onFailure(int error, String msg) {
                    }

                    // Plain failures are ignored; only failures carrying an exception are reported
                    // through ResponseErrorNotifier.
                    @Override
                    public void onFailureWithException(String url, Exception exception) {
                        ResponseErrorNotifier.notifyError(this, url, exception);
                    }
                });
                return true;
            } else if (responseData.getTest() != null) {
                new FindCourseChapterTest(responseData.getTest().getTid()).request(context, new APIBase.ResponseListener<FindCourseChapterTest.FindCourseChapterTestResponseData>() {
                    @Override
                    public void onSuccess(FindCourseChapterTest.FindCourseChapterTestResponseData data, String url, String errorCode, String errorMsg, boolean cache) {
                        // The finish-test screen opens only for a callback whose cache flag is
                        // true and whose data is non-null; any other success callback does
                        // nothing.
                        if (cache && data != null) {
                            CourseFinishTestActivity.start(context, data.getBt(), responseData, false);
                            if (chapterInfo != null) {
                                EventBusUtil.post(new CourseChapterCloseEvent(chapterInfo.getId()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int error, String msg) {
                    }

                    @Override
                    public void onFailureWithException(String url, Exception exception) {
                        ResponseErrorNotifier.notifyError(this, url, exception);
                    }
                });
            }
        }

        return false;
    }
}
