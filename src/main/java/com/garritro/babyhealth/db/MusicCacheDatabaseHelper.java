/*
 * Caches music entries as MusicInfo rows in a separate ORMLite-managed SQLite file. It uses the
 * same shared instance from getHelper and the same lazily created, close-cleared DAO as the
 * account helper. insert and delete run on new threads and return immediately, while deleteAll and
 * query run on the caller's thread. getCacheMusicById reads the whole table through the shared
 * instance and searches it in memory, so a row inserted just before may not be found yet. Errors
 * are printed and swallowed.
 */
package com.garritro.babyhealth.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garritro.lib.db.table.MusicInfo;
import com.garritro.babyhealth.sys.BabyHealthApplication;
import com.garritro.babyhealth.util.Util;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.List;

/**
 * 胎教音乐缓存
 */
public class MusicCacheDatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String DB_NAME = "music_cache.db";
	
	/**
	 * Changing this version makes onUpgrade drop and recreate the table, which empties the cache.
	 */
	private static final int DATABASE_VERSION = 1;

	private Dao<MusicInfo, Integer> mMusicDao;
	
	public MusicCacheDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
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
	
	@Override
	public void close() {
		super.close();
		mMusicDao = null;
	}

	/**
	 * Returns null if ORMLite cannot build the DAO, and every caller then skips its work.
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
	 * 缓存音乐
	 *
	 * @param musicInfo
	 */
	public void insert(final MusicInfo musicInfo) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Dao<MusicInfo, Integer> musicDao = getDao();
				if (musicDao != null) {
					try {
						// ORMLite's createIfNotExists checks the entity's id, so a cached row with
						// the same id is kept and not overwritten.
						musicDao.createIfNotExists(musicInfo);
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
    }
	
	/**
	 * 删除音乐
	 *
	 * @param musicId
	 */
	public void delete(final int musicId) {
		// Ids of zero or below are ignored without starting a thread.
		if (musicId > 0) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					Dao<MusicInfo, Integer> musicDao = getDao();
					if (musicDao != null) {
						try {
							DeleteBuilder<MusicInfo, Integer> ub = musicDao.deleteBuilder();
							ub.where().eq("id", musicId);
							ub.delete();
						} catch (Throwable e) {
							e.printStackTrace();
						}
					}
				}
			}).start();
		}
	}

	/**
	 * 删除所有缓存音乐
	 *
	 */
	public void deleteAll() {
		// Synchronous, with no where clause, so every cached row is deleted before this returns.
		Dao<MusicInfo, Integer> musicDao = getDao();
		if (musicDao != null) {
			try {
				DeleteBuilder<MusicInfo, Integer> ub = musicDao.deleteBuilder();
				ub.delete();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Returns all cached rows, or null when the DAO is missing or the query throws.
     */
    public List<MusicInfo> query() {
        Dao<MusicInfo, Integer> musicDao = getDao();
        if(musicDao != null) {
            try {
                QueryBuilder<MusicInfo, Integer> queryBuilder = musicDao.queryBuilder();
                return queryBuilder.query();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

	/**
	 * Scans the full table in order and returns the first non-null entry whose id matches, or null
	 * when none matches or the query failed.
	 */
	public static MusicInfo getCacheMusicById(int musicId) {
		List<MusicInfo> infos = MusicCacheDatabaseHelper.getHelper().query();
		if (Util.getCount(infos) > 0) {
			for (MusicInfo musicInfo : infos) {
				if (null != musicInfo && musicInfo.getId() == musicId) {
					return musicInfo;
				}
			}
		}
		return null;
	}

	/**
	 * Creates the helper once, on first use, with the application context through the holder class
	 * below.
	 */
	public static MusicCacheDatabaseHelper getHelper() {
		return MusicCacheDatabaseHelperHolder.sInstance;
	}

	private static class MusicCacheDatabaseHelperHolder {
		public static MusicCacheDatabaseHelper sInstance = new MusicCacheDatabaseHelper(BabyHealthApplication.getAppContext().getApplicationContext());
	}
	
}
