/*
 * Describes the request for a course's lesson tree, keyed by course activity id and course id, at
 * APIConfig.GET_COURSE_LESSON_INFO. The response holds basic course info and a list of chapters,
 * and each chapter holds its own list of lessons. Each lesson carries media links and lengths,
 * teaching texts and unlock data, plus two mutable states: unlock, changed through setUnlock, and
 * isSelected, changed through setSelected. isUnlock and isSelected are the only derived checks.
 */
package com.garritro.babyhealth.api.vcourse;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.io.Serializable;
import java.util.List;

// 获取课程课时数据

public class GetCourseLessonInfo extends NewAPIBaseRequest<GetCourseLessonInfo.GetCourseLessonInfoRsp> {

    private String courseActivityId;    // 课程活动Id

    private String courseId;            // 课程Id

    public GetCourseLessonInfo(String courseActivityId, String courseId) {
        this.courseActivityId = courseActivityId;
        this.courseId = courseId;
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_COURSE_LESSON_INFO;
    }

    /**
     * getChapterInfo returns the courseChapterInfo list as held, not a copy, so edits to lessons
     * reached through it change this response.
     */
    public static class GetCourseLessonInfoRsp extends BaseResponseData {
        private CourseInfoBean courseInfo;                              // 课程基础信息
        /**
         * Both this list and each chapter's lesson list may be empty; nothing here checks them.
         */
        private List<CourseChapterInfoBean> courseChapterInfo;          // 课程大章节

        public List<CourseChapterInfoBean> getChapterInfo() {
            return courseChapterInfo;
        }

        public CourseInfoBean getCourseInfo() {
            return courseInfo;
        }
    }

    /**
     * A chapter groups lessons and carries its own showOrder; the list is returned in the order it
     * was received, with no sorting by showOrder here.
     */
    public static class CourseChapterInfoBean implements Serializable {
        private List<CourseLessonInfoBean> courseLessonInfo;    // 课程课时
        private String courseChapterId;                         // 课程大章节Id
        private String courseId;                                // 课程Id
        private int showOrder;                                  // 章节顺序
        private String title;                                   // 大章节标题
        private String iconImg;                                 // 图标
        private String remark;                                  // 大章节备注说明

        public String getCourseChapterId() {
            return courseChapterId;
        }

        public String getCourseId() {
            return courseId;
        }

        public List<CourseLessonInfoBean> getCourseLessonInfo() {
            return courseLessonInfo;
        }

        public String getIconImg() {
            return iconImg;
        }

        public String getRemark() {
            return remark;
        }

        public int getShowOrder() {
            return showOrder;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Course header data; courseType uses the same 0/1 codes as CourseActivityInfo.courseType in
     * GetCourseActivityInfo.
     */
    public static class CourseInfoBean implements Serializable {
        private String courseCode;         // 课程Code
        private String courseId;           // 课程Id
        private String courseName;         // 课程名
        private int courseType;            // 课程类型 0-常规课，1-伙伴计划
        private String coverImg;           // 封面图
        private String description;        // 课程描述

        public String getCourseCode() {
            return courseCode;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * One lesson with media, teaching text and unlock data. No method here compares unlockTime
     * with the clock; isUnlock reads only the unlock field, so a lesson whose unlockTime has
     * passed stays locked until unlock is set to 1.
     */
    public static class CourseLessonInfoBean implements Serializable {
        private String courseActivityDetailId;  // 课程活动明细Id

        private String courseId;                // 课程Id

        private String courseChapterId;         // 大章节Id

        private String courseLessonId;          // 课程课时Id

        private int showOrder;                  // 课程顺序

        private String title;                   // 课程位置提示

        private String icoImg;                  // 课时图标

        private String videoTitle;              // 视频名称

        private String anotherName;             // 标准名称

        private String videoLinkUrl;            // 视频地址

        private String musicTitle;              // 音频名称

        private String musicLinkUrl;            // 音频地址

        private String coverImg;                // 封面图

        private String lessonFocus;             // 课时重点

        private String remark;

        private int unlock;

        /**
         * These codes are separate from CourserActivityUnlock's constants, where 1 is day-based
         * unlock, 2 vip and 3 manual.
         */
        private int unlockType;         // 解锁类型  1自动解锁  2 vip解锁 空默认解锁

        private long unlockTime;        // 解锁时间戳毫秒数  unlockType 为1 时以这个时间戳为解锁判定条件

        private String guide;       // 学习指导
        private String objective;   // 科学施教目标
        private String content;     // 科学施教内容

        /**
         * Raw lengths next to the server-formatted videoLongStr and musicLongStr; no conversion
         * between them happens here.
         */
        private long videoLong;

        private long musicLong;

        private String adCoverImg;   // 广告封面图

        private String videoLongStr; // 视频播放时长（服务器格式化好的）

        private String musicLongStr; // 音频播放时长（服务器格式化好的）

        /**
         * Changed only through setSelected in this class; e.g. a list can mark one lesson true and
         * the rest false to highlight the current page.
         */
        private boolean isSelected;     // 当前选中页  需本地处理

        public String getAdCoverImg() {
            return adCoverImg;
        }

        public String getAnotherName() {
            return anotherName;
        }

        public String getContent() {
            return content;
        }

        public String getCourseActivityDetailId() {
            return courseActivityDetailId;
        }

        public String getCourseChapterId() {
            return courseChapterId;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseLessonId() {
            return courseLessonId;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getGuide() {
            return guide;
        }

        public String getIcoImg() {
            return icoImg;
        }

        public String getLessonFocus() {
            return lessonFocus;
        }

        public String getMusicLinkUrl() {
            return musicLinkUrl;
        }

        public long getMusicLong() {
            return musicLong;
        }

        public String getMusicLongStr() {
            return musicLongStr;
        }

        public String getMusicTitle() {
            return musicTitle;
        }

        public String getObjective() {
            return objective;
        }

        public String getRemark() {
            return remark;
        }

        public int getShowOrder() {
            return showOrder;
        }

        public String getTitle() {
            return title;
        }

        public int getUnlock() {
            return unlock;
        }

        public long getUnlockTime() {
            return unlockTime;
        }

        public int getUnlockType() {
            return unlockType;
        }

        public String getVideoLinkUrl() {
            return videoLinkUrl;
        }

        public long getVideoLong() {
            return videoLong;
        }

        public String getVideoLongStr() {
            return videoLongStr;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Only 1 counts as unlocked; 0 and any other value read as locked.
         */
        public boolean isUnlock() {
            return unlock == 1;
        }

        /**
         * Mutates this lesson in place; because getChapterInfo hands out the same list objects,
         * the change is seen by every holder of that response.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * setUnlock(1) makes isUnlock return true on this object without a new request;
         * setUnlock(0) locks it again.
         */
        public void setUnlock(int unlock) {
            this.unlock = unlock;
        }
    }
}
