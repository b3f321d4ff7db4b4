/*
 * Describes the request for sign data and the nested types its reply is read into. Unlike the
 * other sign requests in this package, it extends NewAPIBaseRequest, has no fields or constructor,
 * and takes its URL from the APIConfig.GET_SIGN_DATA constant. GetSignDataRsp gathers daily
 * SignData entries, tab names, UserTask items and a list of GetMallRecommend.GoodsInfoList goods,
 * so the goods shape is shared with the mall recommend reply.
 */
package com.garritro.babyhealth.api.sign;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.io.Serializable;
import java.util.List;

/**
 * @description 获取签到数据
 */
public class GetSignData extends NewAPIBaseRequest<GetSignData.GetSignDataRsp> {

    /**
     * With no fields to store, this override is the class's only member besides the nested types.
     */
    @Override
    public String getUrl() {
        return APIConfig.GET_SIGN_DATA;
    }

    /**
     * Reply body, Serializable like its SignData, TabInfoListData and UserTask entries.
     */
    public static class GetSignDataRsp extends BaseResponseData implements Serializable {

        private String categoryName;

        /**
         * Per-day entries as SignData, each with its own signStatus separate from the top-level
         * one.
         */
        private List<SignData> datas;

        private int days;

        /**
         * Reuses GetMallRecommend.GoodsInfoList, so that class's fields decide what each good
         * carries here.
         */
        private List<GetMallRecommend.GoodsInfoList> goodsInfoList;

        private int historyContinueSignTimes;

        /**
         * Top-level sign status as an int code; no values are defined for it in this class.
         */
        private int signStatus;

        private String signTips;

        private List<TabInfoListData> tabInfoList;

        /**
         * Held as an array rather than a List, unlike the other collections in this reply.
         */
        private String[] tips;

        /**
         * Tasks whose taskStatus follows the constants in UserTask.
         */
        private List<UserTask> userTaskList;

        private int yuandou;

        public String getCategoryName() {
            return categoryName;
        }

        public List<SignData> getDatas() {
            return datas;
        }

        public int getDays() {
            return days;
        }

        public List<GetMallRecommend.GoodsInfoList> getGoodsInfoList() {
            return goodsInfoList;
        }

        public int getHistoryContinueSignTimes() {
            return historyContinueSignTimes;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public String getSignTips() {
            return signTips;
        }

        public List<TabInfoListData> getTabInfoList() {
            return tabInfoList;
        }

        public String[] getTips() {
            return tips;
        }

        public List<UserTask> getUserTaskList() {
            return userTaskList;
        }

        /**
         * Reads the yuandou field under the name getYuanDou, so the bean property is yuanDou.
         */
        public int getYuanDou() {
            return yuandou;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setDatas(List<SignData> datas) {
            this.datas = datas;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setGoodsInfoList(List<GetMallRecommend.GoodsInfoList> goodsInfoList) {
            this.goodsInfoList = goodsInfoList;
        }

        public void setHistoryContinueSignTimes(int historyContinueSignTimes) {
            this.historyContinueSignTimes = historyContinueSignTimes;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        public void setSignTips(String signTips) {
            this.signTips = signTips;
        }

        public void setTabInfoList(List<TabInfoListData> tabInfoList) {
            this.tabInfoList = tabInfoList;
        }

        public void setUserTaskList(List<UserTask> userTaskList) {
            this.userTaskList = userTaskList;
        }
    }

    /**
     * One dated sign entry with its reward details.
     */
    public static class SignData implements Serializable {

        /**
         * The date is kept as a String with no parsing, so its format is whatever the reply holds.
         */
        private String date; // 日期

        private int extraPrize; // 是否为额外奖励 1-是

        private String extraPrizeTitle;

        private int extraPrizeType; // 额外奖励类型

        private String giftName; // 礼包名称

        private int signStatus; // 签到状态

        private int yuandou;

        public String getDate() {
            return date;
        }

        public int getExtraPrize() {
            return extraPrize;
        }

        public String getExtraPrizeTitle() {
            return extraPrizeTitle;
        }

        public int getExtraPrizeType() {
            return extraPrizeType;
        }

        public String getGiftName() {
            return giftName;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public int getYuanDou() {
            return yuandou;
        }

        /**
         * Only the value 1 counts: extraPrize 1 gives true, while 0, 2 or any other value gives
         * false.
         */
        public boolean isExtraPrize() {
            return extraPrize == 1;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setExtraPrize(int extraPrize) {
            this.extraPrize = extraPrize;
        }

        public void setExtraPrizeTitle(String extraPrizeTitle) {
            this.extraPrizeTitle = extraPrizeTitle;
        }

        public void setExtraPrizeType(int extraPrizeType) {
            this.extraPrizeType = extraPrizeType;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        /**
         * The parameter and method say yuanDou while the field is yuandou; both accessors use the
         * yuanDou spelling.
         */
        public void setYuanDou(int yuanDou) {
            this.yuandou = yuanDou;
        }
    }

    /**
     * A tab as an id and name pair, both Strings.
     */
    public static class TabInfoListData implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * taskStatus values line up with the three constants below.
     */
    public static class UserTask implements Serializable {
        /**
         * The three codes match the values documented on taskStatus: NO_COMPLETE_STATUS is 0,
         * GET_YUANDOU_STATUS 1 and ALREADY_COMPLETE_STATUS 2.
         */
        public static final int NO_COMPLETE_STATUS = 0;
        public static final int GET_YUANDOU_STATUS = 1;
        public static final int ALREADY_COMPLETE_STATUS = 2;

        /**
         * The id is a long here, while TabInfoListData and GoodsInfoList keep ids as Strings.
         */
        private long id;
        /**
         * needTime and yuandouNum are plain ints with no range checks.
         */
        private int needTime;
        private String skipModel;
        private String taskCode;
        private String taskName;
        private int taskStatus; // 0 表示未完成 1 表示未领取元豆 2表示已经领取元豆
        private String taskSummary;
        private int taskType; // 任务类型
        private int yuandouNum; //元豆数量

        public long getId() {
            return id;
        }

        public int getNeedTime() {
            return needTime;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public String getTaskName() {
            return taskName;
        }

        /**
         * Returns the raw code. No check keeps it within 0 to 2, so compare it against the
         * constants above.
         */
        public int getTaskStatus() {
            return taskStatus;
        }

        public String getTaskSummary() {
            return taskSummary;
        }

        public int getTaskType() {
            return taskType;
        }

        public int getYuandouNum() {
            return yuandouNum;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setNeedTime(int needTime) {
            this.needTime = needTime;
        }

        public void setSkipModel(String skipModel) {
            this.skipModel = skipModel;
        }

        public void setTaskCode(String taskCode) {
            this.taskCode = taskCode;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTaskSummary(String taskSummary) {
            this.taskSummary = taskSummary;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public void setYuandouNum(int yuandouNum) {
            this.yuandouNum = yuandouNum;
        }
    }
}
