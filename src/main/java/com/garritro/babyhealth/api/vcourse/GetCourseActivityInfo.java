/*
 * Describes the request for one course activity, keyed by courseActivityId, at
 * APIConfig.GET_COURSE_ACTIVITY_INFO, and the nested beans that hold its answer. The response
 * groups four parts: button text and link, the course's display and share texts, a guide with
 * media links and durations, and the user's relation to the course. UserCourseActivityBean turns
 * the numeric userFlag and vipStatus codes into boolean helpers. CheckUserCourseUnlock reuses that
 * same bean for its response, so changes to its fields or helpers affect both requests.
 */
package com.garritro.babyhealth.api.vcourse;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.io.Serializable;

// 获取课程活动数据

public class GetCourseActivityInfo extends NewAPIBaseRequest<GetCourseActivityInfo.GetCourseActivityInfoRsp> {

    private String courseActivityId;    // 课程活动ID

    /**
     * sourceType and autoUnlock start at 1, and no constructor argument or setter changes them, so
     * every instance holds 1 for both.
     */
    private int sourceType = 1; // 0-非广告1广告

    private int autoUnlock = 1; // 0-不需要自动解锁，1-需要自动解锁

    public GetCourseActivityInfo(String courseActivityId) {
        this.courseActivityId = courseActivityId;
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_COURSE_ACTIVITY_INFO;
    }

    /**
     * Getter names are shorter than the fields they return: getCourseInfo gives
     * courseActivityInfo, getGuide gives courseActivityGuide, getUserInfo gives
     * userCourseActivityInfo.
     */
    public static class GetCourseActivityInfoRsp extends BaseResponseData {
        private VCourseBtnInfo courseActivityBtnInfo;

        private CourseActivityInfo courseActivityInfo;

        private CourseActivityGuideBean courseActivityGuide;

        private UserCourseActivityBean userCourseActivityInfo;

        public CourseActivityInfo getCourseInfo() {
            return courseActivityInfo;
        }

        public CourseActivityGuideBean getGuide() {
            return courseActivityGuide;
        }

        public UserCourseActivityBean getUserInfo() {
            return userCourseActivityInfo;
        }

        public VCourseBtnInfo getCourseActivityBtnInfo() {
            return courseActivityBtnInfo;
        }
    }

    /**
     * Guide content for the activity: an audio and a video link, each with a title and a length in
     * milliseconds, plus cover images, goal and remark text; e.g. a musicLong of 90000 is a clip
     * of 1 minute 30 seconds.
     */
    public static class CourseActivityGuideBean implements Serializable {
        private String adCoverImg;      //领取类广告封面图
        private String musicTitle;      //音频标题
        private String musicLinkUrl;    //音频链接
        private long musicLong;         //音频时长（毫秒）
        private String videoTitle;      //视频标题
        private String videoLinkUrl;    //视频链接
        private long videoLong;         //视频时长（毫秒）
        private String objective;   //学习目标
        private String remark;   //备注
        private String coverImg;           //封面图
        private int showOrder;

        public String getAdCoverImg() {
            return adCoverImg;
        }

        public String getMusicTitle() {
            return musicTitle;
        }

        public String getMusicLinkUrl() {
            return musicLinkUrl;
        }

        public long getMusicLong() {
            return musicLong;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getVideoLinkUrl() {
            return videoLinkUrl;
        }

        public long getVideoLong() {
            return videoLong;
        }

        public String getObjective() {
            return objective;
        }

        public String getRemark() {
            return remark;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public int getShowOrder() {
            return showOrder;
        }
    }

    /**
     * Course display data returned as plain strings and ints; no getter here picks a text by user
     * state, so a caller chooses among firstDayText, nonFirstDayText, receivedText,
     * unaccalimedText and disqualificationText itself.
     */
    public static class CourseActivityInfo implements Serializable {
        private String courseCode;//课程Code
        private String title;//课程标题
        private String content;//课程简介
        private String coverImg;//封面图
        private String shareText;//分享标题
        private String shareTitle;//分享介绍文字
        private String courseId;//课程统一识别号
        private String shareLinkUrl;
        private String courseActivityId;                            //课程活动统一识别号
        private int regDay;//课程规则限制天数
        private int courseType;//0-常规课1-伙伴计划
        private String courseName;//课程类名称
        private String courseRemark;//课程类备注
        private String firstDayText;//首日话术
        private String nonFirstDayText;//非首日话术(解锁的最后一节课时，小于规则天数，大于等于3)
        private String unaccalimedText;//未领取话术（大于规则天数）-直播中文案
        private String receivedText;//已领取话术（大于规则天数）
        private String disqualificationText;//用户不具备领取资格（大于规则天数）
        private String vipChildChannel;//子渠道
        private String vipBuySkipModel;//购买跳转模式
        private String vipBuyText;//购买文案
        private String backTip;//返回提示
        private String unlockBackTip;//解锁返回提示
        private String unlockBackTip1;//解锁返回提示1（解锁完成前文案）
        private String unlockBackTip2;//解锁返回提示2（解锁完成后文案）
        private String receivedBackText;//已领取返回按钮文案
        private String receivedBackTip;//已领取返回提示
        private String unaccalimedBackText;//未领取返回按钮文案
        private String unaccalimedBackTip;//未领取返回提示
        private String activityName;//教育活动名称
        private String lockCondition;//锁定条件

        public String getCourseCode() {
            return courseCode;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getShareText() {
            return shareText;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getShareLinkUrl() {
            return shareLinkUrl;
        }

        public String getCourseActivityId() {
            return courseActivityId;
        }

        public int getRegDay() {
            return regDay;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseRemark() {
            return courseRemark;
        }

        public String getFirstDayText() {
            return firstDayText;
        }

        public String getNonFirstDayText() {
            return nonFirstDayText;
        }

        public String getUnaccalimedText() {
            return unaccalimedText;
        }

        public String getReceivedText() {
            return receivedText;
        }

        public String getDisqualificationText() {
            return disqualificationText;
        }

        public String getVipChildChannel() {
            return vipChildChannel;
        }

        public String getVipBuySkipModel() {
            return vipBuySkipModel;
        }

        public String getVipBuyText() {
            return vipBuyText;
        }

        public String getBackTip() {
            return backTip;
        }

        public String getUnlockBackTip() {
            return unlockBackTip;
        }

        public String getUnlockBackTip1() {
            return unlockBackTip1;
        }

        public String getUnlockBackTip2() {
            return unlockBackTip2;
        }

        /**
         * Named getReceiveBackText while the field is receivedBackText; search for this getter
         * name, not the field name.
         */
        public String getReceiveBackText() {
            return receivedBackText;
        }

        public String getReceivedBackTip() {
            return receivedBackTip;
        }

        public String getUnaccalimedBackText() {
            return unaccalimedBackText;
        }

        public String getUnaccalimedBackTip() {
            return unaccalimedBackTip;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getLockCondition() {
            return lockCondition;
        }
    }

    /**
     * User-to-course state. The raw ints come from the response and the helper methods below
     * derive booleans from them. Their conditions overlap, so more than one can be true at once,
     * e.g. userFlag 4 with userRegDay above checkRegDay makes both isVip and isOldUser true.
     */
    public static class UserCourseActivityBean implements Serializable {
        private int checkRegDay;             // 课程规则限制天数
        /**
         * Kept as a raw int with no boolean helper, unlike userFlag and autoUnlockFlag.
         */
        private int hasUnLock;               // 是否已解锁
        private String hasUnlockMsg;         // 上一次已解锁文案
        /**
         * Primitive long here, while UserCourseUnlockBean holds the same kind of order and time as
         * Long, so these read 0 rather than null when not assigned.
         */
        private long lastUnlockShowOrder;    // 最近一次的解锁顺序
        private long lastUnlockTime;         // 最后一次课时解锁时间 时间戳 单位毫秒
        private String lockingShowText;      // 正在锁定显示文本
        /**
         * userFlag 0, first purchase, has no helper; callers test it by comparing getUserFlag() to
         * 0.
         */
        private int userFlag;                // 用户于课程关系类型 0-初次购买，1-持续购买，2-错过最后购买时机，3-老用户，4-VIP用户，5-全部解锁
        private int userRegDay;              // 用户注册天数
        private int userRegDayNext;          // 用户下一天的注册天数
        private int vipStatus;               // 用户VIP状态 0-非VIP、1-VIP
        private int autoUnlockFlag;         // 是否有自动解锁课时 0-无，1-有

        public int getCheckRegDay() {
            return checkRegDay;
        }

        public int getHasUnLock() {
            return hasUnLock;
        }

        public String getHasUnlockMsg() {
            return hasUnlockMsg;
        }

        public long getLastUnlockShowOrder() {
            return lastUnlockShowOrder;
        }

        public long getLastUnlockTime() {
            return lastUnlockTime;
        }

        public String getLockingShowText() {
            return lockingShowText;
        }

        public int getUserFlag() {
            return userFlag;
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

        public boolean isContinual() {
            return userFlag == 1;
        }

        public boolean isNoChance() {
            return userFlag == 2;
        }

        /**
         * Either test is enough: userFlag 3, or a registration day count strictly above
         * checkRegDay whatever the flag. With checkRegDay 7, userRegDay 8 returns true even for
         * userFlag 0, while userRegDay 7 returns false.
         */
        public boolean isOldUser() {
            return (userFlag == 3) || (userRegDay > checkRegDay);
        }

        /**
         * Either code makes the user VIP: userFlag 4 with vipStatus 0 is true, and so is vipStatus
         * 1 with any userFlag.
         */
        public boolean isVip() {
            return userFlag == 4 || vipStatus == 1;
        }

        /**
         * Only 1 counts as having an auto-unlock lesson; 0 or any other value gives false.
         */
        public boolean isAutoUnlockFlag() {
            return autoUnlockFlag == 1;
        }

        /**
         * Checks userFlag alone; a user with vipStatus 1 and userFlag 4 is VIP yet not
         * all-unlocked.
         */
        public boolean isAllUnlock() {
            return userFlag == 5;
        }
    }

    /**
     * Button text and jump URL; unlike the other nested beans here, it does not implement
     * Serializable.
     */
    public static class VCourseBtnInfo {
        /**
         * 按钮文案
         */
        private String buttonText;
        /**
         * 按钮跳转URL
         */
        private String buttonSkip;

        public String getButtonSkip() {
            return buttonSkip;
        }

        public String getButtonText() {
            return buttonText;
        }
    }
}
