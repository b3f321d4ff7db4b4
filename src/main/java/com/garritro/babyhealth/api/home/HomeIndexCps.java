/*
 * Describes the ability-assessment result shown on the baby growth home page. getUrl returns null,
 * so this request type names no endpoint; its reply type is filled elsewhere, for example inside
 * HomeGrowResult. HomeIndexCpsResponseData holds one UserQuestionResultData and an outline string.
 * The result type has plain getters and setters for an assessment's id, month range, timestamps
 * and five ability month values.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.BaseResponseData;

/**
 * 宝宝生长首页能力测评结果，不单独请求
 *
 */
public class HomeIndexCps extends APIBaseRequest<HomeIndexCps.HomeIndexCpsResponseData> {

    /**
     * A null URL here means no endpoint of its own; callers take the reply data from another
     * source.
     */
    @Override
    public String getUrl() {
        return null;
    }

    public static class HomeIndexCpsResponseData extends BaseResponseData {

        private UserQuestionResultData cpUserQuestionResult;

        /**
         * Read through getOutline, which differs from the field name in case; no setter is shown,
         * unlike cpUserQuestionResult.
         */
        private String outLine;

        public UserQuestionResultData getCpUserQuestionResult() {
            return cpUserQuestionResult;
        }

        public void setCpUserQuestionResult(UserQuestionResultData cpUserQuestionResult) {
            this.cpUserQuestionResult = cpUserQuestionResult;
        }

        public String getOutline() {
            return outLine;
        }
    }

    public static class UserQuestionResultData {

        private int id;
        /**
         * Together with startMonth this gives the month range the assessment covers; no check that
         * start is not after end.
         */
        private int endMonth; // 测评最后月龄
        private int startMonth; // 测评开始月龄
        private int userId; // 用户Id
        private String createTime; // 测试创建时间
        private String updateTime; // 最后更新评测结果时间
        /**
         * Raw int code with no boolean accessor; its values are kept as given.
         */
        private int isBak;
        /**
         * The five ability fields from here on each hold a month value as an int, stored without
         * range checks.
         */
        private int cognitionReturnMonth; // 认知能力
        private int socialReturnMonth; // 社交能力
        private int languageReturnMonth; // 语言能力
        private int grossMotorReturnMonth; // 大动作能力
        private int fineMotorReturnMonth; // 精细动作能力
        /**
         * Kept as a string like createTime and updateTime; no parsing or format check happens in
         * this class.
         */
        private String testTime; // 测试评测时间
        /**
         * Plain string that is returned as stored; it is not checked here.
         */
        private String imgUrl; // 图片地址

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEndMonth() {
            return endMonth;
        }

        public void setEndMonth(int endMonth) {
            this.endMonth = endMonth;
        }

        public int getStartMonth() {
            return startMonth;
        }

        public void setStartMonth(int startMonth) {
            this.startMonth = startMonth;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getIsBak() {
            return isBak;
        }

        public void setIsBak(int isBak) {
            this.isBak = isBak;
        }

        public int getCognitionReturnMonth() {
            return cognitionReturnMonth;
        }

        public void setCognitionReturnMonth(int cognitionReturnMonth) {
            this.cognitionReturnMonth = cognitionReturnMonth;
        }

        public int getSocialReturnMonth() {
            return socialReturnMonth;
        }

        public void setSocialReturnMonth(int socialReturnMonth) {
            this.socialReturnMonth = socialReturnMonth;
        }

        public int getLanguageReturnMonth() {
            return languageReturnMonth;
        }

        public void setLanguageReturnMonth(int languageReturnMonth) {
            this.languageReturnMonth = languageReturnMonth;
        }

        public int getGrossMotorReturnMonth() {
            return grossMotorReturnMonth;
        }

        public void setGrossMotorReturnMonth(int grossMotorReturnMonth) {
            this.grossMotorReturnMonth = grossMotorReturnMonth;
        }

        public int getFineMotorReturnMonth() {
            return fineMotorReturnMonth;
        }

        public void setFineMotorReturnMonth(int fineMotorReturnMonth) {
            this.fineMotorReturnMonth = fineMotorReturnMonth;
        }

        public String getTestTime() {
            return testTime;
        }

        public void setTestTime(String testTime) {
            this.testTime = testTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

    }

}
