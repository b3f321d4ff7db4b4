/*
 * Syncs the pregnancy statistics, categories 50 and 52, through the same find-then-delete loop as
 * the base task, held in its own singleton so it runs apart from the baby sync. The requests come
 * from the gravidastatis API package. The handlers read list1 and ts1 as category 50 and list2 and
 * ts2 as category 52.
 */
package com.garritro.babyhealth.biz.analysis.util;

import com.garritro.babyhealth.api.statis.FindLogDatasIndex;
import com.garritro.babyhealth.api.statis.GetDeleteId;
import com.garritro.babyhealth.biz.db.UserDatabaseHelper;
import com.garritro.babyhealth.biz.db.UserProfileUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.BaseActivity;
import com.j256.ormlite.dao.Dao;

/**
 * 获取孕期统计数据
 *
 */
public class AnalysisGetPregnancyDataTask extends AnalysisGetDataTask {

    /**
     * Cleared by resetInstance on cancel; the next getPregnancyInstance call then creates a new
     * task.
     */
    protected static AnalysisGetDataTask pregnancyInstance = null;

    private AnalysisGetPregnancyDataTask() {
    }

    /**
     * 孕期数据任务实例
     *
     * @return 孕期分析任务实例
     */
    public static AnalysisGetDataTask getPregnancyInstance() {
        if (pregnancyInstance == null) {
            pregnancyInstance = new AnalysisGetPregnancyDataTask();
        }
        return pregnancyInstance;
    }

    @Override
    protected void resetInstance() {
        pregnancyInstance = null;
    }

    @Override
    protected boolean handleFindResponse(BaseActivity activity, FindLogDatasIndex.FindLogDatasIndexResponseData responseData, String childId) {
        boolean hadData = false;

        if (null != activity && null != responseData) {
            activity.initUserDatabase();

            Dao<FindLogDatasIndex.DayLog, Integer> statisDao = ((UserDatabaseHelper) BaseActivity.getHelper()).getStatisDao();

            // The first list goes to category 50 and the second to 52; 50 is also the type that
            // saveLogs fills with note and images.
            boolean ret50 = saveLogs(statisDao, responseData.getList1(childId), 50, responseData.getTs1(), childId);
            boolean ret52 = saveLogs(statisDao, responseData.getList2(childId), 52, responseData.getTs2(), childId);
            // Both saves run before the OR, so neither is skipped.
            hadData = ret50 || ret52;

            pregnancyChanged50 = pregnancyChanged50 || ret50;
            pregnancyChanged52 = pregnancyChanged52 || ret52;
        }

        return hadData;
    }

    @Override
    protected boolean handleDeleteResponse(BaseActivity activity, GetDeleteId.GetDeleteIdResponseData responseData, String childId) {
        boolean hadData = false;
        if (null != activity && null != responseData) {
            activity.initUserDatabase();

            Dao<FindLogDatasIndex.DayLog, Integer> statisDao = ((UserDatabaseHelper) BaseActivity.getHelper()).getStatisDao();

            // Here the category key and the deleted row type are the same code, so each step
            // removes only rows of its own type.
            boolean ret50 = deleteLogs(statisDao, responseData.getDaylog1(), 50, new int[]{50}, responseData.getTs1(), childId);
            boolean ret52 = deleteLogs(statisDao, responseData.getDaylog2(), 52, new int[]{52}, responseData.getTs2(), childId);
            hadData = ret50 || ret52;

            pregnancyChanged50 = pregnancyChanged50 || ret50;
            pregnancyChanged52 = pregnancyChanged52 || ret52;
        }
        return hadData;
    }

    @Override
    protected APIBaseRequest createFindRequest() {
        // Fully qualified because statis classes of the same names are imported; sends the stored
        // find timestamps for 50 and 52.
        return new com.garritro.babyhealth.api.gravidastatis.FindLogDatasIndex(UserProfileUtil.getStatisTs(50),
                UserProfileUtil.getStatisTs(52));
    }

    @Override
    protected APIBaseRequest createDeleteRequest() {
        return new com.garritro.babyhealth.api.gravidastatis.GetDeleteId(UserProfileUtil.getStatisDeleteTs(50),
                UserProfileUtil.getStatisDeleteTs(52));
    }
}
