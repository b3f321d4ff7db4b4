/*
 * Keeps a local SQLite cache of MusicInfo rows through ORMLite, reached through the one shared
 * helper that getHelper returns. Every operation first gets the DAO from getDao, which keeps it
 * until close clears it. Rows are split by their dayTime column: query and the static
 * getCacheMusicById treat dayTime at or below zero as downloaded, and above zero as not. insert
 * and delete hand their work to a new thread and return at once, while deleteAll and the queries
 * run on the caller's thread.
 */
package com.garritro.lib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garritro.lib.db.table.MusicInfo;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.Util;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.List;

public class MusicCacheDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "music_cache.db";

    private static final int DATABASE_VERSION = 1;

    private Dao<MusicInfo, Integer> mMusicDao;

    public MusicCacheDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
    }

    /**
     * Loads every row on the chosen side of the dayTime split and scans them in memory for the id,
     * returning null on no rows, a failed query or no match; for example id 7 with downloaded true
     * only finds a row whose dayTime is 0 or less.
     */
    public static MusicInfo getCacheMusicById(int id, boolean downloaded) {
        List<MusicInfo> listMusicCache = getHelper().query(downloaded);
        if (Util.getCount(listMusicCache) > 0) {
            for (MusicInfo music : listMusicCache) {
                if (music != null && music.getId() == id) {
                    return music;
                }
            }
        }
        return null;
    }

    /**
     * Asks ORMLite once and keeps the DAO in mMusicDao; if that throws, the error is printed and
     * null is returned, so callers must check for null and the lookup is tried again on the next
     * call.
     */
    private Dao<MusicInfo, Integer> getDao() {
        if (mMusicDao == null) {
            try {
                mMusicDao = getDao(MusicInfo.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return mMusicDao;
    }

    /**
     * The holder class is only initialised on first access, so the helper is built on the first
     * call and every later call gets that same instance.
     */
    public static MusicCacheDatabaseHelper getHelper() {
        return MusicCacheDatabaseHelperHolder.sInstance;
    }

    @Override
    public void close() {
        super.close();
        mMusicDao = null;
    }

    /**
     * 删除数据
     */
    public void delete(final int musicId) {
        if (musicId > 0) {
            // The delete runs on its own thread, so the method returns before the row is gone, and
            // failures are only printed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Dao<MusicInfo, Integer> musicDao = getDao();
                    if (musicDao != null) {
                        try {
                            DeleteBuilder<MusicInfo, Integer> deleteBuilder = musicDao.deleteBuilder();
                            deleteBuilder.where().eq("id", musicId);
                            deleteBuilder.delete();

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
    }

    public void deleteAll() {
        Dao<MusicInfo, Integer> musicDao = getDao();
        if (musicDao != null) {
            try {
                DeleteBuilder<MusicInfo, Integer> deleteBuilder = musicDao.deleteBuilder();
                // With no where clause the builder removes every row of the table.
                deleteBuilder.delete();

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 插入数据
     */
    public void insert(final MusicInfo music) {
        // Runs on a new thread, so a read made straight after this returns can miss the new row.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Dao<MusicInfo, Integer> musicDao = getDao();

                if (musicDao != null) {
                    try {
                        // createIfNotExists leaves an existing row with the same id untouched, so
                        // re-inserting a known song keeps its old stored fields.
                        musicDao.createIfNotExists(music);

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, MusicInfo.class);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, MusicInfo.class, true);
            onCreate(db, connectionSource);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 按dayTime查询数据
     */
    public List<MusicInfo> query(boolean downloaded) {
        Dao<MusicInfo, Integer> musicDao = getDao();
        if (musicDao != null) {
            try {
                QueryBuilder<MusicInfo, Integer> queryBuilder = musicDao.queryBuilder();

                // downloaded true selects dayTime <= 0 and false selects dayTime > 0, so each row
                // falls into exactly one of the two results.
                if (downloaded) {
                    queryBuilder.where().le("dayTime", 0);
                } else {
                    queryBuilder.where().gt("dayTime", 0);
                }
                return queryBuilder.query();

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Null means the DAO was unavailable or the query threw; an empty list means no row
        // matched.
        return null;
    }

    /**
     * 根据id查询音乐
     */
    public MusicInfo getCacheMusicById(int id) {
        Dao<MusicInfo, Integer> musicDao = getDao();
        if (musicDao != null) {
            try {
                QueryBuilder<MusicInfo, Integer> queryBuilder = musicDao.queryBuilder();
                queryBuilder.where().eq("id", id);
                List<MusicInfo> listMusic = queryBuilder.query();
                return Util.getItem(listMusic, 0);

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static class MusicCacheDatabaseHelperHolder {
        /**
         * Built from the application context, so the shared singleton holds no activity context.
         */
        public static MusicCacheDatabaseHelper sInstance = new MusicCacheDatabaseHelper(BaseApplication.getContext().getApplicationContext());
    }
}
