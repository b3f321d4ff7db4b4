/*
 * Stores usage statistics events in a local SQLite database through ORMLite, using two tables with
 * the same columns. insert writes events to the statistics table. moveToUpdateDb copies every row
 * into statistics_update and deletes it from statistics. getUpdateRecords reads up to 1000 staged
 * rows, oldest first, and deleteUpdateRecords removes rows the caller has finished with. Both DAOs
 * are fetched lazily and cached in fields, which close clears, and one shared instance built on
 * the application context is reached through getHelper.
 */
package com.garritro.babyhealth.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garritro.babyhealth.sys.BabyHealthApplication;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.Util;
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
    private static final String DB_NAME = "statistics.db";
    /**
     * Schema version handed to SQLiteOpenHelper; onUpgrade has no steps, so the table layout comes
     * only from onCreate on a new database.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TAG = StatisticsDatabaseHelper.class.getSimpleName();

    /**
     * The data access object used to interact with the Sqlite database to do C.R.U.D operations.
     */
    private Dao<StatisticsTable, Integer> mStatisticsDao;
    /**
     * DAO for the staging table; like mStatisticsDao it stays null until first use and is reset to
     * null by close.
     */
    private Dao<StatisticsUpdateTable, Integer> mStatisticsUpdateDao;

    public StatisticsDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        // Runs when statistics.db is first created, building both tables from the ORMLite
        // annotations on the entity classes; an exception is only printed, so a table not yet
        // created stays absent.
        try {
            TableUtils.createTable(connectionSource, StatisticsTable.class);
            TableUtils.createTable(connectionSource, StatisticsUpdateTable.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {

    }

    @Override
    public void close() {
        super.close();
        // Clearing the cached DAOs makes the getters fetch new ones through getDao on their next
        // call.
        mStatisticsDao = null;
        mStatisticsUpdateDao = null;
    }

    /**
     * Returns the cached DAO and creates it on the first call; if getDao throws, null is returned
     * and the next call tries again, which is why every caller checks for null.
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

    /**
     * Builds a row whose constructor already fills time, location, user and network values, sets
     * the log type and six parameters, and writes it. Returns false only when an exception is
     * thrown; with a null DAO nothing is written and true is returned.
     */
    public boolean insert(int logType, String p1, String p2, String p3, String p4, String p5, String p6) {
        boolean result = true;

        try {
            LogUtil.i(TAG, "insert p1[" + p1 + "] p2[" + p2 + "] p3[" + p3 + "] p4[" + p4 + "] p5[" + p5 + "] p6["
                    + p6 + "]");

            Dao<StatisticsTable, Integer> statisticsDao = getStatisticsDao();
            if (null != statisticsDao) {
                StatisticsTable statisticsTable = new StatisticsTable();

                statisticsTable.setLogType(logType);
                statisticsTable.setP1(p1);
                statisticsTable.setP2(p2);
                statisticsTable.setP3(p3);
                statisticsTable.setP4(p4);
                statisticsTable.setP5(p5);
                statisticsTable.setP6(p6);
                // A fresh row has _id 0, so createOrUpdate creates a new row and SQLite assigns
                // the key.
                statisticsDao.createOrUpdate(statisticsTable);
            }
        } catch (Throwable e) {
            result = false;

            LogUtil.e(TAG, "insert e[" + e + "]");
        }

        return result;
    }

    public long getRecordCount() {
        long count = 0;

        try {
            Dao<StatisticsTable, Integer> statisticsDao = getStatisticsDao();
            if (null != statisticsDao) {
                // The table name must match the @DatabaseTable name on StatisticsTable. The single
                // result row holds the count as text, for example {"42"}, which is parsed to 42;
                // any failure leaves the result at 0.
                GenericRawResults<String[]> rawResults = statisticsDao.queryRaw("SELECT count(*) FROM statistics");
                if (null != rawResults) {
                    String[] counts = rawResults.getFirstResult();
                    if (null != counts) {
                        count = Util.parseLong(counts[0]);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getRecordCount e[" + e + "]");
        }


        return count;
    }

    /**
     * Copies each pending row into the staging table and then deletes it by _id, all inside one
     * callBatchTasks call. Synchronized, so two calls on this helper never move the same rows at
     * once. Returns false and logs the error if anything throws.
     */
    public synchronized boolean moveToUpdateDb() {
        boolean result = true;

        try {
            final Dao<StatisticsTable, Integer> statisticsDao = getStatisticsDao();
            final Dao<StatisticsUpdateTable, Integer> statisticsUpdateDao = getStatisticsUpdateDao();

            if (null != statisticsDao && null != statisticsUpdateDao) {
                statisticsDao.callBatchTasks(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        List<StatisticsTable> statisticsTables = statisticsDao.queryBuilder().query();
                        int count = Util.getCount(statisticsTables);
                        if (count > 0) {
                            for (StatisticsTable statisticsTable : statisticsTables) {
                                // The copy leaves _id unset, so the staging table assigns its own
                                // key instead of reusing the source one.
                                StatisticsUpdateTable table = new StatisticsUpdateTable(statisticsTable);
                                statisticsUpdateDao.createOrUpdate(table);

                                DeleteBuilder<StatisticsTable, Integer> deleteBuilder = statisticsDao.deleteBuilder();
                                // Column names are the entity field names, so renaming _id in
                                // StatisticsAbstractTable breaks this string.
                                deleteBuilder.where().eq("_id", statisticsTable.get_id());
                                deleteBuilder.delete();
                            }
                        }
                        return null;
                    }
                });
            }
        } catch (Throwable e) {
            result = false;

            LogUtil.e(TAG, "moveToUpdateDb e[" + e + "]");
        }

        LogUtil.i(TAG, "moveToUpdateDb result[" + result + "]");

        return result;
    }

    /**
     * Reads at most 1000 staged rows, earliest startTime first, so a large backlog is handled in
     * chunks. Returns null when the DAO is missing or the query fails, and an empty list when
     * nothing is staged.
     */
    public List<StatisticsUpdateTable> getUpdateRecords() {
        List<StatisticsUpdateTable> statisticsUpdateTables = null;

        try {
            Dao<StatisticsUpdateTable, Integer> statisticsUpdateDao = getStatisticsUpdateDao();
            if (null != statisticsUpdateDao) {
                QueryBuilder<StatisticsUpdateTable, Integer> queryBuilder = statisticsUpdateDao.queryBuilder();
                queryBuilder.orderBy("startTime", true);
                queryBuilder.limit(1000L);// 每次查1000条
                statisticsUpdateTables = queryBuilder.query();
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getUpdateRecords e[" + e + "]");
        }

        return statisticsUpdateTables;
    }

    /**
     * Deletes each given row from the staging table by its _id, one statement per row with no
     * shared batch. An exception partway through keeps the deletes already done and returns false.
     * A list that Util.getCount reports as empty deletes nothing and returns true.
     */
    public boolean deleteUpdateRecords(List<StatisticsUpdateTable> updateTables) {
        boolean result = true;
        try {
            int count = Util.getCount(updateTables);
            if (count > 0) {
                Dao<StatisticsUpdateTable, Integer> statisticsUpdateDao = getStatisticsUpdateDao();
                for (StatisticsUpdateTable updateTable : updateTables) {
                    DeleteBuilder<StatisticsUpdateTable, Integer> deleteBuilder = statisticsUpdateDao.deleteBuilder();
                    deleteBuilder.where().eq("_id", updateTable.get_id());
                    deleteBuilder.delete();
                }
            }
        } catch (Throwable e) {
            result = false;

            LogUtil.e(TAG, "deleteUpdateRecords e[" + e + "]");
        }

        return result;
    }

    public static StatisticsDatabaseHelper getHelper() {
        return StatisticsDatabaseHelperHolder.sInstance;
    }

    /**
     * The JVM initializes this holder, and so builds the helper, on the first getHelper call, and
     * does it once even when several threads call at the same time.
     */
    private static class StatisticsDatabaseHelperHolder {
        static StatisticsDatabaseHelper sInstance = new StatisticsDatabaseHelper(BabyHealthApplication
                .getAppContext().getApplicationContext());
    }
}
