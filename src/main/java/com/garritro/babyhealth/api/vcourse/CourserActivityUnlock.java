/*
 * Describes the request that unlocks one lesson, named by activity, course and lesson ids plus an
 * unlock type, at APIConfig.COURSE_ACTIVITY_UNLOCK. The response wraps a UserCourseUnlockBean with
 * the outcome, registration day counts, VIP status and the next auto-unlock order and time. Unlike
 * UserCourseActivityBean, this bean has no boolean helpers, so callers compare its raw ints, e.g.
 * getUnlockStatus() == 1.
 */
package com.garritro.babyhealth.api.vcourse;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.io.Serializable;

// 解锁课程课时接口

public class CourserActivityUnlock extends NewAPIBaseRequest<CourserActivityUnlock.CourserActivityUnlockRsp> {

    /**
     * The constructor takes unlockType as a plain int and does not check it against these three
     * values.
     */
    public static final int UNLOCK_USER = 1;   // 天数解锁
    public static final int UNLOCK_VIP = 2;    // vip解锁
    public static final int UNLOCK_MANUAL = 3; // 手动解锁

    private String courseActivityId;    // 课程活动Id
    private String courseId;            // 课程Id
    private String courseLessonId;      // 课程课时Id
    private int unlockType;             // 解锁类型 1表示天数解锁；2表示vip解锁；3表示手动解锁

    public CourserActivityUnlock(String courseActivityId, String courseId, String courseLessonId, int unlockType) {
        this.courseActivityId = courseActivityId;
        this.courseId = courseId;
        this.courseLessonId = courseLessonId;
        this.unlockType = unlockType;
    }

    @Override
    public String getUrl() {
        return APIConfig.COURSE_ACTIVITY_UNLOCK;
    }

    public static class CourserActivityUnlockRsp extends BaseResponseData {
        private UserCourseUnlockBean userCourseUnlockInfo; // 用户解锁课时信息

        /**
         * Named getUnlockInfo, not after the field userCourseUnlockInfo.
         */
        public UserCourseUnlockBean getUnlockInfo() {
            return userCourseUnlockInfo;
        }
    }

    public static class UserCourseUnlockBean implements Serializable {
        private int checkRegDay;      // 新用户需要绿色锁的天数
        private String unlockMsg;           // 可解锁内容文本
        /**
         * Long rather than long, so unlockShowOrder and unlockTime can be null and must be checked
         * before unboxing to avoid a NullPointerException.
         */
        private Long unlockShowOrder;       // 自动解锁的课时顺序号 与unlockTime对应
        private int unlockStatus;     // 是否可解锁（0：不可解锁 1：可解锁）
        private Long unlockTime;            // 可解锁时间戳 与unlockShowOrder对应
        private int userRegDay;       // 用户注册天数
        private int userRegDayNext;   // 用户下一天的注册天数
        private int vipStatus;        // 指定课程vip状态 0：非VIP，或已过期  1：是VIP，或未开通

        public int getCheckRegDay() {
            return checkRegDay;
        }

        public String getUnlockMsg() {
            return unlockMsg;
        }

        public Long getUnlockShowOrder() {
            return unlockShowOrder;
        }

        public int getUnlockStatus() {
            return unlockStatus;
        }

        public Long getUnlockTime() {
            return unlockTime;
        }

        public int getUserRegDay() {
            return userRegDay;
        }

        public int getUserRegDayNext() {
            return userRegDayNext;
        }

        public int getVipStatus() {
            return vipStatus;
        }
    }

}
