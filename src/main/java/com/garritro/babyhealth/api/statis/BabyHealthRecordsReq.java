/*
 * Describes the request for a baby's health records and its nested reply. BabyHealthRecordsReq
 * declares no fields or constructor of its own and takes its url straight from
 * APIConfig.GET_BABY_HEALTH_RECORDS. The reply, BabyHealthRecordsResponse, splits into a quiz
 * summary, a health record with two growth snapshots and a monthly report, and a SkipModel. Every
 * nested class is a getter and setter holder with no logic, so any rule on the values lives in the
 * code that reads them.
 */
package com.garritro.babyhealth.api.statis;

import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.SkipModel;

import java.util.List;

/**
 * No constructor is declared, so the default one is used and the request adds no state beyond what
 * APIBaseRequest supplies.
 */
public class BabyHealthRecordsReq extends APIBaseRequest<BabyHealthRecordsReq.BabyHealthRecordsResponse>{



    @Override
    public String getUrl() {
        // Unlike the topic requests, the whole url comes from one APIConfig constant, with no path
        // appended here.
        return APIConfig.GET_BABY_HEALTH_RECORDS;
    }


    /**
     * Top-level reply with three separate parts; each one stays null until it is set,
     * independently of the others.
     */
    public static class BabyHealthRecordsResponse extends BaseResponseData{

        /**
         * Quiz part, holding url strings, a record id and a list of per-item results.
         */
        private AppRecordStatisticsPageQuizResultBean appRecordStatisticsPageQuizResult;

        /**
         * Growth and monthly-report part; see HealthRecordsBean.
         */
        private HealthRecordsBean healthRecords;

        /**
         * SkipModel comes from the shared v66 api package and is held here as it is, with no
         * conversion.
         */
        private SkipModel monthSkipModel;

        public AppRecordStatisticsPageQuizResultBean getAppRecordStatisticsPageQuizResult() {
            return appRecordStatisticsPageQuizResult;
        }

        /**
         * Each setter replaces the whole part; nothing is merged into an object that is already
         * held.
         */
        public void setAppRecordStatisticsPageQuizResult(AppRecordStatisticsPageQuizResultBean appRecordStatisticsPageQuizResult) {
            this.appRecordStatisticsPageQuizResult = appRecordStatisticsPageQuizResult;
        }

        public HealthRecordsBean getHealthRecords() {
            return healthRecords;
        }

        public void setHealthRecords(HealthRecordsBean healthRecords) {
            this.healthRecords = healthRecords;
        }

        public SkipModel getMonthSkipModel() {
            return monthSkipModel;
        }

        public void setMonthSkipModel(SkipModel monthSkipModel) {
            this.monthSkipModel = monthSkipModel;
        }

        /**
         * Holds five strings and one list whose elements reuse
         * GetRecordHome.QuizAbilityItemResult, so a change to that class changes the shape of this
         * reply too.
         */
        public static class AppRecordStatisticsPageQuizResultBean {
            private String quizUrl;
            private String quizDetailUrl;
            private String quizRecordId;
            private String noneQuiztext;
            private String historyQuizUrl;
            private List<GetRecordHome.QuizAbilityItemResult> quizAbilityItemResultList;

            public String getQuizUrl() {
                return quizUrl;
            }

            public void setQuizUrl(String quizUrl) {
                this.quizUrl = quizUrl;
            }

            public String getQuizDetailUrl() {
                return quizDetailUrl;
            }

            public void setQuizDetailUrl(String quizDetailUrl) {
                this.quizDetailUrl = quizDetailUrl;
            }

            public String getQuizRecordId() {
                return quizRecordId;
            }

            public void setQuizRecordId(String quizRecordId) {
                this.quizRecordId = quizRecordId;
            }

            public String getNoneQuiztext() {
                return noneQuiztext;
            }

            public void setNoneQuiztext(String noneQuiztext) {
                this.noneQuiztext = noneQuiztext;
            }

            public String getHistoryQuizUrl() {
                return historyQuizUrl;
            }

            public void setHistoryQuizUrl(String historyQuizUrl) {
                this.historyQuizUrl = historyQuizUrl;
            }

            public List<GetRecordHome.QuizAbilityItemResult> getQuizAbilityItemResultList() {
                return quizAbilityItemResultList;
            }

            /**
             * The setter stores the caller's list reference itself, so later changes to that list
             * show through the getter.
             */
            public void setQuizAbilityItemResultList(List<GetRecordHome.QuizAbilityItemResult> quizAbilityItemResultList) {
                this.quizAbilityItemResultList = quizAbilityItemResultList;
            }

        }

        /**
         * Groups two growth records of the same shape and one monthly report; each stays null
         * until it is set.
         */
        public static class HealthRecordsBean {
            private BirthdayGrowInfoBean birthdayGrowInfo;
            private LastGrowInfoBean lastGrowInfo;
            private ReportMonthInfoForRecordBean reportMonthInfoForRecord;

            public BirthdayGrowInfoBean getBirthdayGrowInfo() {
                return birthdayGrowInfo;
            }

            public void setBirthdayGrowInfo(BirthdayGrowInfoBean birthdayGrowInfo) {
                this.birthdayGrowInfo = birthdayGrowInfo;
            }

            public LastGrowInfoBean getLastGrowInfo() {
                return lastGrowInfo;
            }

            public void setLastGrowInfo(LastGrowInfoBean lastGrowInfo) {
                this.lastGrowInfo = lastGrowInfo;
            }

            public ReportMonthInfoForRecordBean getReportMonthInfoForRecord() {
                return reportMonthInfoForRecord;
            }

            public void setReportMonthInfoForRecord(ReportMonthInfoForRecordBean reportMonthInfoForRecord) {
                this.reportMonthInfoForRecord = reportMonthInfoForRecord;
            }

            /**
             * weight, height and head are floats with no unit fixed here; they default to 0 when
             * never set, so a 0 cannot be told apart from a missing value.
             */
            public static class BirthdayGrowInfoBean {

                private float weight;
                private float height;
                private float head;

                public float getWeight() {
                    return weight;
                }

                public void setWeight(float weight) {
                    this.weight = weight;
                }

                public float getHeight() {
                    return height;
                }

                public void setHeight(float height) {
                    this.height = height;
                }

                public float getHead() {
                    return head;
                }

                public void setHead(float head) {
                    this.head = head;
                }
            }

            /**
             * Has the same three float fields as BirthdayGrowInfoBean but is a separate type, so
             * one cannot be passed where the other is expected.
             */
            public static class LastGrowInfoBean {

                private float weight;
                private float height;
                private float head;

                public float getWeight() {
                    return weight;
                }

                public void setWeight(float weight) {
                    this.weight = weight;
                }

                public float getHeight() {
                    return height;
                }

                public void setHeight(float height) {
                    this.height = height;
                }

                public float getHead() {
                    return head;
                }

                public void setHead(float head) {
                    this.head = head;
                }
            }

            /**
             * Monthly report holding a start time and an end time as longs, a set of int counts
             * and averages, and one text description.
             */
            public static class ReportMonthInfoForRecordBean {

                /**
                 * startTime and endTime carry no unit here, so code comparing them with other
                 * times must use the same unit the reply uses.
                 */
                private long startTime;
                private long endTime;
                /**
                 * sleepAvg is an int and sleepAvgDes is a String; nothing here derives one from
                 * the other, so both must be set separately.
                 */
                private int sleepAvg;
                private int timesForSleep;
                /**
                 * timesforPhotograph and timesForuncomfortable differ in letter case from their
                 * sibling counters, and their getters and setters keep that exact spelling.
                 */
                private int timesforPhotograph;
                private int timesForTemperature;
                private int timesForuncomfortable;
                private int timesForPill;
                /**
                 * These averages are ints, so they can hold only whole numbers; any fraction must
                 * be dropped before they are set.
                 */
                private int timesAvgForEat;
                private int straightAvgForEat;
                private int bottleAvgForEat;
                private int formulaAvgForEat;
                /**
                 * foodtimes and bDefecate do not follow the timesFor naming of the other counters,
                 * but they are plain ints like them.
                 */
                private int foodtimes;
                private int bDefecate;
                private String sleepAvgDes;

                public long getStartTime() {
                    return startTime;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public long getEndTime() {
                    return endTime;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public int getSleepAvg() {
                    return sleepAvg;
                }

                public void setSleepAvg(int sleepAvg) {
                    this.sleepAvg = sleepAvg;
                }

                public int getTimesForSleep() {
                    return timesForSleep;
                }

                public void setTimesForSleep(int timesForSleep) {
                    this.timesForSleep = timesForSleep;
                }

                public int getTimesforPhotograph() {
                    return timesforPhotograph;
                }

                public void setTimesforPhotograph(int timesforPhotograph) {
                    this.timesforPhotograph = timesforPhotograph;
                }

                public int getTimesForTemperature() {
                    return timesForTemperature;
                }

                public void setTimesForTemperature(int timesForTemperature) {
                    this.timesForTemperature = timesForTemperature;
                }

                public int getTimesForuncomfortable() {
                    return timesForuncomfortable;
                }

                public void setTimesForuncomfortable(int timesForuncomfortable) {
                    this.timesForuncomfortable = timesForuncomfortable;
                }

                public int getTimesForPill() {
                    return timesForPill;
                }

                public void setTimesForPill(int timesForPill) {
                    this.timesForPill = timesForPill;
                }

                public int getTimesAvgForEat() {
                    return timesAvgForEat;
                }

                public void setTimesAvgForEat(int timesAvgForEat) {
                    this.timesAvgForEat = timesAvgForEat;
                }

                public int getStraightAvgForEat() {
                    return straightAvgForEat;
                }

                public void setStraightAvgForEat(int straightAvgForEat) {
                    this.straightAvgForEat = straightAvgForEat;
                }

                public int getBottleAvgForEat() {
                    return bottleAvgForEat;
                }

                public void setBottleAvgForEat(int bottleAvgForEat) {
                    this.bottleAvgForEat = bottleAvgForEat;
                }

                public int getFormulaAvgForEat() {
                    return formulaAvgForEat;
                }

                public void setFormulaAvgForEat(int formulaAvgForEat) {
                    this.formulaAvgForEat = formulaAvgForEat;
                }

                public int getFoodtimes() {
                    return foodtimes;
                }

                public void setFoodtimes(int foodtimes) {
                    this.foodtimes = foodtimes;
                }

                /**
                 * The getter capitalises the field's first letter, giving getBDefecate, so code
                 * that maps names to accessors must use that spelling.
                 */
                public int getBDefecate() {
                    return bDefecate;
                }

                public void setBDefecate(int bDefecate) {
                    this.bDefecate = bDefecate;
                }

                public String getSleepAvgDes() {
                    return sleepAvgDes;
                }

                public void setSleepAvgDes(String sleepAvgDes) {
                    this.sleepAvgDes = sleepAvgDes;
                }
            }
        }
    }
}
