/*
 * Holds one entry of the user's course list, as grouped by GetCourseInfoList. No field has a
 * setter. Most fields have plain getters, while hasAd, isAdd and isCharge turn three int flags
 * into booleans.
 */
package com.garritro.babyhealth.api.bcourse;

import com.garritro.lib.api.v66.SkipModel;

import java.io.Serializable;

/**
 * 我的课程列表中的一项数据
 */
public class VipCourseInfo implements Serializable {

    //课程名称
    private String title;
    //大分类名称
    private String categoryName;
    //课程图标
    private String coverPic;
    //课程完成章节ID
    private int courseFinishedChapterId;
    //课程完成天数
    private int courseFinishedDays;
    //课程ID
    private int courseId;
    //课程状态,1 已试学，2在学中 3 已完结
    private int courseStatus;
    //期数
    private int periods;
    //跳转地址
    private SkipModel skipModel;
    //孕期开始天数 0可以忽略
    private int stageBeginday;
    //孕期结束天数 0可以忽略
    private int stageEndday;
    //孕期提示文字
    private String stageText;
    //1 未完成 2 已完成 3 奖励金任务超时未完成 4 突发任务超时未完成 (任务未完成，不要显示)
    private int taskStatus;
    //任务标题
    private String taskTitle;
    //用户课程id 需要参数
    private int userCourseId;
    //广告位状态,0:未设置 1:设置
    private int adviertStatus;
    //广告位图片
    private String adviertPic;
    //是否显示添加课程
    private int isAdd;
    //是否收费,1收费 2收费有优惠券
    private int isCharge;
    //当前学到的期数id
    private int currentNumber;

    public String getAdviertPic() {
        return adviertPic;
    }

    public int getAdviertStatus() {
        return adviertStatus;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCourseFinishedChapterId() {
        return courseFinishedChapterId;
    }

    public int getCourseFinishedDays() {
        return courseFinishedDays;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCourseStatus() {
        return courseStatus;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public int getCurrentNumber() {
        return currentNumber;
    }

    public int getPeriods() {
        return periods;
    }

    public SkipModel getSkipModel() {
        return skipModel;
    }

    public int getStageBeginday() {
        return stageBeginday;
    }

    public int getStageEndday() {
        return stageEndday;
    }

    public String getStageText() {
        return stageText;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getUserCourseId() {
        return userCourseId;
    }

    /**
     * Same as getAdviertStatus() == 1; any other value reads as no ad.
     */
    public boolean hasAd() {
        return adviertStatus == 1;
    }

    /**
     * Any positive isAdd counts, so 1, 2 and larger values all return true, while 0 and negative
     * values return false.
     */
    public boolean isAdd() {
        return isAdd > 0;
    }

    /**
     * Both charging kinds, 1 and 2, return true, so this cannot tell a course with a coupon from
     * one without; no getter exposes the raw value.
     */
    public boolean isCharge() {
        return 1 == isCharge || 2 == isCharge;
    }
}
