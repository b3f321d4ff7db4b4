/*
 * Opens the SQLite database that stores pending downloads and hands out one cached DAO for the
 * download table, keyed by URL. A single shared instance is built from the application context the
 * first time getInstance is called. The DAO is dropped on close and rebuilt on the next getDao
 * call.
 */
package com.garritro.babyhealth.biz.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garritro.lib.sys.BaseApplication;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

public class DownloadDatabaseHelper extends OrmLiteSqliteOpenHelper{

    /**
     * 数据库名称
     */
    private static final String DATABASE_NAME = "download.db";

    /**
     * 数据库版本
     */
    private static final int DATABASE_VERSION = 1;

    private Dao<DownloadInfo,String> dao;

    /**
     * Holder idiom: the JVM initialises this nested class, and with it the instance, only on first
     * access, which also makes creation thread-safe.
     */
    private static class DownloadDatabaseHelperHolder{
        public static DownloadDatabaseHelper instance = new DownloadDatabaseHelper(BaseApplication.getContext().getApplicationContext());
    }

    public DownloadDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static DownloadDatabaseHelper getInstance(){
        return DownloadDatabaseHelperHolder.instance;
    }

    @Override
    public void close() {
        super.close();
        dao = null;
    }

    /**
     * Returns null when the DAO cannot be created, because the error is only printed, so callers
     * must handle null.
     */
    public Dao<DownloadInfo,String> getDao(){
        if(dao == null){
            try {
                dao = getDao(DownloadInfo.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource,DownloadInfo.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Any version change drops the table and recreates it, so queued download rows are lost on
     * upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        try {
            TableUtils.dropTable(connectionSource,DownloadInfo.class,true);
            onCreate(sqLiteDatabase,connectionSource);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
