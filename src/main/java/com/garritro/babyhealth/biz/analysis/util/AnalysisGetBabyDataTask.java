/*
 * Syncs the baby statistics, categories 1 to 6, into the local statis table as one shared instance
 * of the base sync task. The find step upserts each category's returned logs and the delete step
 * removes the listed ids, both through the base class helpers. Those helpers also advance the
 * per-category timestamps that the next requests are built from. Each step ORs its results into
 * the changed flags the listeners receive.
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
 * 获取宝宝统计数据
 */
public class AnalysisGetBabyDataTask extends AnalysisGetDataTask {

    /**
     * Created lazily by getBabyInstance and cleared by resetInstance when the task is cancelled,
     * so the next call builds a fresh task.
     */
    protected static AnalysisGetDataTask babyInstance = null;

    private AnalysisGetBabyDataTask() {
    }

    /**
     * 宝宝数据任务实例
     */
    public static AnalysisGetDataTask getBabyInstance() {
        if (babyInstance == null) {
            babyInstance = new AnalysisGetBabyDataTask();
        }
        return babyInstance;
    }

    @Override
    protected void resetInstance() {
        babyInstance = null;
    }

    @Override
    protected boolean handleFindResponse(BaseActivity activity, FindLogDatasIndex.FindLogDatasIndexResponseData responseData, String childId) {
        // Stays false when the activity or response is null, which the base task treats as no more
        // data, so it moves on to the next step.
        boolean hadData = false;

        if (null != activity && null != responseData) {
            activity.initUserDatabase();


            Dao<FindLogDatasIndex.DayLog, Integer> statisDao = ((UserDatabaseHelper) BaseActivity.getHelper()).getStatisDao();

            // Each call saves one category and passes its index, so the matching find timestamp is
            // stored for this child.
            boolean ret1 = saveLogs(statisDao, responseData.getList1(childId), 1, responseData.getTs1(), childId);
            boolean ret2 = saveLogs(statisDao, responseData.getList2(childId), 2, responseData.getTs2(), childId);
            boolean ret3 = saveLogs(statisDao, responseData.getList3(childId), 3, responseData.getTs3(), childId);
            boolean ret4 = saveLogs(statisDao, responseData.getList4(childId), 4, responseData.getTs4(), childId);
            boolean ret5 = saveLogs(statisDao, responseData.getList5(childId), 5, responseData.getTs5(), childId);
            boolean ret6 = saveLogs(statisDao, responseData.getList6(childId), 6, responseData.getTs6(), childId);
            // All six saves run before the results are combined, so the short-circuit OR cannot
            // skip a category; true if any category returned logs, which makes the base task fetch
            // again.
            hadData = ret1 || ret2 || ret4 || ret5 || ret6 || ret3;

            // The OR keeps a flag set by an earlier round of the same run; start clears them.
            changed1 = changed1 || ret1;
            changed2 = changed2 || ret2;
            changed3 = changed3 || ret3;
            changed4 = changed4 || ret4;
            changed5 = changed5 || ret5;
            changed6 = changed6 || ret6;
        }

        return hadData;
    }

    @Override
    protected boolean handleDeleteResponse(BaseActivity activity, GetDeleteId.GetDeleteIdResponseData responseData, String childId) {
        boolean hadData = false;
        if (null != activity && null != responseData) {
            activity.initUserDatabase();

            Dao<FindLogDatasIndex.DayLog, Integer> statisDao = ((UserDatabaseHelper) BaseActivity.getHelper()).getStatisDao();

            // Each category maps to the row types it may delete: category 1 removes rows of type 3
            // or 2, category 5 rows of type 6 or 9, and the others one type each.
            boolean ret1 = deleteLogs(statisDao, responseData.getDaylog1(), 1, new int[]{3, 2}, responseData.getTs1(), childId);
            boolean ret2 = deleteLogs(statisDao, responseData.getDaylog2(), 2, new int[]{1}, responseData.getTs2(), childId);
            boolean ret3 = deleteLogs(statisDao, responseData.getDaylog3(), 3, new int[]{4}, responseData.getTs3(), childId);
            boolean ret4 = deleteLogs(statisDao, responseData.getDaylog4(), 4, new int[]{5}, responseData.getTs4(), childId);
            boolean ret5 = deleteLogs(statisDao, responseData.getDaylog5(), 5, new int[]{6, 9}, responseData.getTs5(), childId);
            boolean ret6 = deleteLogs(statisDao, responseData.getDaylog6(), 6, new int[]{7}, responseData.getTs6(), childId);
            hadData = ret1 || ret2 || ret4 || ret5 || ret6 || ret3;

            changed1 = changed1 || ret1;
            changed2 = changed2 || ret2;
            changed3 = changed3 || ret3;
            changed4 = changed4 || ret4;
            changed5 = changed5 || ret5;
            changed6 = changed6 || ret6;
        }
        return hadData;
    }

    @Override
    protected APIBaseRequest createFindRequest() {
        // Sends the last stored find timestamp of each category 1 to 6.
        return new FindLogDatasIndex(UserProfileUtil.getStatisTs(1),
                UserProfileUtil.getStatisTs(2),
                UserProfileUtil.getStatisTs(3),
                UserProfileUtil.getStatisTs(4),
                UserProfileUtil.getStatisTs(5),
                UserProfileUtil.getStatisTs(6));
    }

    @Override
    protected APIBaseRequest createDeleteRequest() {
        // Same shape as the find request, but with the delete timestamps, which are stored apart
        // from the find ones.
        return new GetDeleteId(UserProfileUtil.getStatisDeleteTs(1),
                UserProfileUtil.getStatisDeleteTs(2),
                UserProfileUtil.getStatisDeleteTs(3),
                UserProfileUtil.getStatisDeleteTs(4),
                UserProfileUtil.getStatisDeleteTs(5),
                UserProfileUtil.getStatisDeleteTs(6));
    }
}
