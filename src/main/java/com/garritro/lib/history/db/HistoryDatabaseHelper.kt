/*
 * Keeps each member's browsing history in a local SQLite table through ORMLite, reached through
 * one shared helper instance. Reads run on the caller's thread and return null when the DAO cannot
 * be obtained or the query throws. Saves and deletes go through runAsync onto RxJava's io
 * scheduler and return at once, so a read made right after a save may not see it yet. Every read,
 * and also deleteAll and clearOlderThanDays, keeps only rows whose memberId equals the current
 * member id at the moment of the call. The DAO is cached in a field and reset on close.
 */
package com.garritro.lib.history.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.history.events.HistoryDeleteEvent
import com.garritro.lib.history.model.HistoryRecordInfo
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.util.DateTimeUtil
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class HistoryDatabaseHelper : OrmLiteSqliteOpenHelper {

    constructor(context: Context) : super(context, DB_NAME, null, DB_VERSION)

    companion object {

        // The holder object is initialised on first access, and it builds the helper from the
        // application context rather than from any activity.
        val instance: HistoryDatabaseHelper
            get() = HistoryDatabaseHelperHolder.helper

        /**
         * 数据库名
         */
        private val DB_NAME = "history.db"
        /**
         * 数据库版本
         */
        private val DB_VERSION = 1
    }

    private object HistoryDatabaseHelperHolder {
        var helper = HistoryDatabaseHelper(BaseApplication.getContext().applicationContext)
    }

    /**
     * 历史列表
     */
    fun queryAllRecords(): List<HistoryRecordInfo>? {
        val dao = getDao()
        if (null != dao) {
            try {
                val builder = dao.queryBuilder()
                builder.where().eq("memberId", UserInforUtil.getMemberStrId())
                return builder.query()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }
        return null
    }

    /**
     * Loads all of the current member's rows and scans them one by one. It skips null entries and
     * returns null when the list is null, empty or has no matching id.
     */
    fun findById(id: String): HistoryRecordInfo? {
        val historyList = queryAllRecords()
        if (Util.getCount(historyList) > 0) {
            for (item in historyList!!) {
                val historyInfo = item ?: continue
                if (id == historyInfo.id) {
                    return historyInfo
                }
            }
        }
        return null
    }

    /**
     * 历史记录分页查询
     *
     * @param page  起始1
     */
    fun queryPage(limit: Int, page: Int): List<HistoryRecordInfo>? {
        val dao = getDao()
        if (null != dao) {
            try {
                val builder = dao.queryBuilder()
                builder.where().eq("memberId", UserInforUtil.getMemberStrId())
                // Pages start at 1. For example, limit 30 and page 2 give offset 30, which is rows
                // 31 to 60, newest first because createTime is sorted descending.
                builder.offset((page - 1) * limit.toLong())
                builder.limit(limit.toLong())
                builder.orderBy("createTime", false)
                return builder.query()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }
        return null
    }

    /**
     * 历史记录分页查询
     *
     * @param page  起始1
     */
    fun queryPageByTypes(limit: Int, page: Int, types: ArrayList<Int>?): List<HistoryRecordInfo>? {
        val dao = getDao()
        // A null types list returns null without querying.
        if (null != dao && null != types) {
            try {
                val builder = dao.queryBuilder()
                // The type list is spread into the vararg IN clause, so only rows whose type is in
                // the list and whose memberId matches are returned.
                builder.where().eq("memberId", UserInforUtil.getMemberStrId()).and().`in`("type", *types.toTypedArray())
                builder.offset((page - 1) * limit.toLong())
                builder.limit(limit.toLong())
                builder.orderBy("createTime", false)
                return builder.query()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }
        return null
    }

    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        try {
            // Runs only when the database file is first created. A failure is only logged, so the
            // table may be missing afterwards.
            TableUtils.createTable(connectionSource, HistoryRecordInfo::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {

    }

    override fun close() {
        super.close()
        // Clearing the cached DAO makes the next getDao call fetch it again from the reopened
        // helper.
        dao = null
    }

    /**
     * Deletes by id alone, with no memberId filter, on the io scheduler.
     */
    fun delete(id: String) {
        runAsync {
            val dao = getDao()
            if (null != dao) {
                try {
                    val builder = dao.deleteBuilder()
                    builder.where().eq("id", id)
                    builder.delete()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

            }
        }
    }

    fun deleteAll() {
        runAsync {
            val dao = getDao()
            if (null != dao) {
                try {
                    val builder = dao.deleteBuilder()
                    builder.where().eq("memberId", UserInforUtil.getMemberStrId())
                    builder.delete()
                    // Posted from the io thread, and only after the delete returns without
                    // throwing. Subscribers pick their own delivery thread.
                    EventBusUtil.post(HistoryDeleteEvent(true))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

            }
        }
    }

    private var dao: Dao<HistoryRecordInfo, Int>? = null

    /**
     * Fetches the DAO lazily. If the fetch throws, the field stays null, this call returns null,
     * and the next call tries again.
     */
    fun getDao(): Dao<HistoryRecordInfo, Int>? {
        if (null == dao) {
            try {
                dao = getDao(HistoryRecordInfo::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }
        return dao
    }

    fun saveRecord(historyInfo: HistoryRecordInfo) {
        runAsync {
            try {
                val dao = getDao()
                // createOrUpdate inserts the record, or updates the existing row with the same id.
                dao?.createOrUpdate(historyInfo)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun clearOlderThanDays(days: Int) {
        runAsync {
            // The cutoff is the current timestamp shifted back by days, then passed through
            // getDayEndTimestamp. Rows of this member with createTime at or before the cutoff are
            // deleted.
            val limitDate = DateTimeUtil.getDayEndTimestamp(DateTimeUtil.getAddDayTimestamp(DateTimeUtil.getCurrentTimestamp(), -days))
            val dao = getDao()
            if (null != dao) {
                try {
                    val builder = dao.deleteBuilder()
                    builder.where().eq("memberId", UserInforUtil.getMemberStrId()).and().le("createTime", limitDate)
                    builder.delete()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Returns immediately and runs the runnable on RxJava's io scheduler. The emitter is never
     * signalled, so the observable only carries the work onto that thread. A null runnable does
     * nothing.
     */
    fun runAsync(runnable: Runnable?) {
        val flowable = Observable.create<Any> { emitter ->
            if (null != runnable) {
                runnable.run()
            }
        }
        flowable.subscribeOn(Schedulers.io()).subscribe()
    }
}
