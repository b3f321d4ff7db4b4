/*
 * Stores log rows (a start time, a log type and six string fields) in a "statistics" table and
 * stages them in a second "statistics_update" table, both in one SQLite database through ORMLite.
 * insert adds a row to the first table; moveToUpdateDb moves every such row into the second as one
 * batch; getUpdateRecords reads up to 1000 staged rows, oldest first, and deleteUpdateRecords
 * removes those the caller hands back. Both DAOs are fetched lazily and cached until close clears
 * them. Errors are logged and turned into false, zero or null results rather than thrown.
 */
package com.garritro.lib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.List;
import java.util.concurrent.Callable;

public class StatisticsDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = StatisticsDatabaseHelper.class.getSimpleName();

    private static final String DB_NAME = "statistics.db";

    private static final int DATABASE_VERSION = 2;

    private Dao<StatisticsTable, Integer> mStatisticsDao;

    private Dao<StatisticsUpdateTable, Integer> mStatisticsUpdateDao;

    public StatisticsDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
    }

    public static StatisticsDatabaseHelper getHelper() {
        return StatisticsDatabaseHelperHolder.sInstance;
    }

    /**
     * Caches the DAO after the first successful lookup; on failure it prints the error, returns
     * null and tries again on the next call. getStatisticsUpdateDao follows the same pattern.
     */
    private Dao<StatisticsTable, Integer> getStatisticsDao() {
        if (mStatisticsDao == null) {
            try {
                mStatisticsDao = getDao(StatisticsTable.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return mStatisticsDao;
    }

    private Dao<StatisticsUpdateTable, Integer> getStatisticsUpdateDao() {
        if (mStatisticsUpdateDao == null) {
            try {
                mStatisticsUpdateDao = getDao(StatisticsUpdateTable.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return mStatisticsUpdateDao;
    }

    @Override
    public void close() {
        super.close();
        // Clearing both cached DAOs makes the next call to either getter fetch a new one.
        mStatisticsDao = null;
        mStatisticsUpdateDao = null;
    }

    /**
     * Deletes each record by its _id with a separate statement, so if one delete throws, the
     * earlier ones stay done and false is returned; when Util.getCount reports no records, nothing
     * is deleted and true is returned.
     */
    public boolean deleteUpdateRecords(List<StatisticsUpdateTable> records) {
        try {
            if (Util.getCount(records) > 0) {
                Dao<StatisticsUpdateTable, Integer> statisticsUpdateDao = getStatisticsUpdateDao();
                for (StatisticsAbstractTable record : records) {
                    DeleteBuilder<StatisticsUpdateTable, Integer> deleteBuilder = statisticsUpdateDao.deleteBuilder();
                    deleteBuilder.where().eq("_id", record.get_id());
                    deleteBuilder.delete();
                }
            }
            return true;
        }catch (Throwable e) {
            LogUtil.e(TAG, "deleteUpdateRecords e[" + e + "]");
        }
        return false;
    }

    /**
     * Runs a raw count(*) on the statistics table and parses the first column of the first row;
     * any failure leaves the result at 0, so 0 can mean either an empty table or an error.
     */
    public long getRecordCount() {
        long count = 0L;
        try{
            Dao<StatisticsTable, Integer> statisticsDao = getStatisticsDao();
            if (statisticsDao != null) {
                GenericRawResults<String[]> rawResults = statisticsDao.queryRaw("SELECT count(*) FROM statistics");
                if (rawResults != null) {
                    String[] result = rawResults.getFirstResult();
                    if (result != null) {
                        count = Util.parseLong(result[0]);
                    }
                }
            }
        }catch (Throwable e) {
            LogUtil.e(TAG, "getRecordCount e[" + e + "]");
        }
        return count;
    }

    /**
     * Same as getRecordCount, but counts the staged statistics_update table.
     */
    public long getUpdateRecordCount() {
        long count = 0L;
        try{
            Dao<StatisticsUpdateTable, Integer> statisticsUpdateDao = getStatisticsUpdateDao();
            if (statisticsUpdateDao != null) {
                GenericRawResults<String[]> rawResults = statisticsUpdateDao.queryRaw("SELECT count(*) FROM statistics_update");
                if (rawResults != null) {
                    String[] result = rawResults.getFirstResult();
                    if (result != null) {
                        count = Util.parseLong(result[0]);
                    }
                }
            }
        }catch (Throwable e) {
            LogUtil.e(TAG, "getUpdateRecordCount e[" + e + "]");
        }
        return count;
    }

    /**
     * Returns null if the DAO is missing or the query throws. With 2500 staged rows, reading and
     * then deleting each returned batch takes three rounds: 1000, 1000 and 500.
     */
    public List<StatisticsUpdateTable> getUpdateRecords() {
        List<StatisticsUpdateTable> records = null;
        try{
            Dao<StatisticsUpdateTable, Integer> statisticsUpdateDao = getStatisticsUpdateDao();
            if (statisticsUpdateDao != null) {
                QueryBuilder<StatisticsUpdateTable, Integer> queryBuilder = statisticsUpdateDao.queryBuilder();
                // 按开始时间升序排列
                queryBuilder.orderBy("startTime", true);
                // 最多返回 1000 条记录
                queryBuilder.limit(1000L);
                records = queryBuilder.query();
            }
        }catch (Throwable e) {
            LogUtil.e(TAG, "getUpdateRecords e[" + e + "]");
        }
        return records;
    }

    /**
     * Writes one row to the statistics table from the arguments, and a thrown error is logged and
     * gives false; the row stays there until moveToUpdateDb moves it.
     */
    public boolean insert(long startTime, int logType, String p1, String p2, String p3, String p4, String p5, String p6) {
        boolean result = false;
        try {
            LogUtil.i(TAG, "insert p1[" + p1 + "] p2[" + p2 + "] p3[" + p3 + "] p4[" + p4 + "] p5[" + p5 + "] p6[" + p6 + "]");
            Dao<StatisticsTable, Integer> statisticsDao = getStatisticsDao();
            if (statisticsDao != null) {
                StatisticsTable statisticsTable = new StatisticsTable();
                statisticsTable.setStarttime(startTime);
                statisticsTable.setLogType(logType);
                statisticsTable.setP1(p1);
                statisticsTable.setP2(p2);
                statisticsTable.setP3(p3);
                statisticsTable.setP4(p4);
                statisticsTable.setP5(p5);
                statisticsTable.setP6(p6);
                statisticsDao.createOrUpdate(statisticsTable);
            }
            result = true;
        } catch (Throwable e) {
            LogUtil.e(TAG, "insert e[" + e + "]");
        }

        return result;
    }

    /**
     * synchronized so that two callers on this helper cannot run the copy-and-delete pass at the
     * same time.
     */
    public synchronized boolean moveToUpdateDb() {
        boolean result = true;
        try{
            final Dao<StatisticsTable, Integer> statisticsDao = getStatisticsDao();
            final Dao<StatisticsUpdateTable, Integer> statisticsUpdateTableDao = getStatisticsUpdateDao();
            if (statisticsDao != null && statisticsUpdateTableDao != null) {
                // callBatchTasks runs the whole callable as one batch on the statistics DAO, and
                // an exception thrown inside it surfaces here and sets result to false.
                statisticsDao.callBatchTasks(new Callable<Void>() {

                    @Override
                    public Void call() throws Exception {
                        // Reads every row at once, then for each row writes a copy to
                        // statistics_update before deleting the original by _id, so a row is never
                        // removed before its copy is written.
                        List<StatisticsTable> records = statisticsDao.queryBuilder().query();
                        if (Util.getCount(records) > 0) {
                            for (StatisticsTable record : records) {
                                StatisticsUpdateTable statisticsUpdateTable = new StatisticsUpdateTable(record);
                                statisticsUpdateTableDao.createOrUpdate(statisticsUpdateTable);

                                DeleteBuilder<StatisticsTable, Integer> deleteBuilder = statisticsDao.deleteBuilder();
                                deleteBuilder.where().eq("_id", record.get_id());
                                deleteBuilder.delete();
                            }
                        }
                        return null;
                    }
                });
            }

        }catch (Throwable e) {
            LogUtil.e(TAG, "moveToUpdateDb e[" + e + "]");
            result = false;
        }
        LogUtil.i(TAG, "moveToUpdateDb result[" + result + "]");
        return result;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, StatisticsTable.class);
            // Both tables are created in one try block, so if the first fails the second is not
            // attempted.
            TableUtils.createTable(connectionSource, StatisticsUpdateTable.class);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Only databases at version 1 are reset: both tables are dropped, losing any stored
            // rows, and then recreated.
            if (oldVersion < 2) {
                TableUtils.dropTable(connectionSource, StatisticsTable.class, true);
                TableUtils.dropTable(connectionSource, StatisticsUpdateTable.class, true);
                onCreate(database, connectionSource);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static class StatisticsDatabaseHelperHolder {
        /**
         * Created with the application context on the first getHelper call and shared by every
         * caller.
         */
        static StatisticsDatabaseHelper sInstance = new StatisticsDatabaseHelper(BaseApplication.getContext().getApplicationContext());
    }
}
