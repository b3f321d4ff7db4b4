/*
 * Static entry points that hand every history operation (save, prune by age, clear, paged queries)
 * to the shared HistoryDatabaseHelper instance, so Java callers can use them directly.
 */
package com.garritro.lib.history.util

import com.garritro.lib.history.db.HistoryDatabaseHelper
import com.garritro.lib.history.model.HistoryRecordInfo

object HistoryUtil {

    @JvmStatic
    fun saveRecord(info: HistoryRecordInfo) {
        HistoryDatabaseHelper.instance.saveRecord(info)
    }

    @JvmStatic
    fun deleteOlderThan(days: Int) {
        HistoryDatabaseHelper.instance.clearOlderThanDays(days)
    }

    @JvmStatic
    fun clearAll() {
        HistoryDatabaseHelper.instance.deleteAll()
    }

    /**
     * Takes types before page but passes them to the helper as limit, page, types.
     */
    @JvmStatic
    fun getRecordsByTypes(limit: Int, types: ArrayList<Int>, page: Int): List<HistoryRecordInfo>? =
        HistoryDatabaseHelper.instance.queryPageByTypes(limit, page, types)

    @JvmStatic
    fun getRecords(limit: Int, page: Int): List<HistoryRecordInfo>? =
        HistoryDatabaseHelper.instance.queryPage(limit, page)
}
