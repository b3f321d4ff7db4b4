/*
 * Stores, queries and merges baby day-log records in a local ORMLite table, where rows are matched
 * by a generated row key, server id, localId, type, status and babyId. Most read paths build a
 * Where, append addBabyIdFilter so results stay with the current child, run the query, and then
 * rebuild the JSON-backed datainfo and image fields through parseDataInfo and parseImgList. The
 * sync entry points saveDayLogs and syncDayLogs take server data, drop or replace cached rows
 * depending on their local status, serialize in-memory fields back to strings and insert what is
 * left. Partial updates use reflection in updateLog and updateDayLogFields to write every non-null
 * mapped field. Most public methods catch database failures and print them, so callers get null,
 * zero or the unchanged object instead of an exception.
 */
package com.garritro.babyhealth.biz.record;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.babylog.GetDayLog.DayLog;
import com.garritro.babyhealth.api.babylog.GetDayLog.DeleteDayLog;
import com.garritro.babyhealth.api.babylog.GetLogAllType.DayRecordItem;
import com.garritro.babyhealth.biz.db.UserDatabaseHelper;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.lang.reflect.Field;
import java.security.InvalidParameterException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 日志相关的方法
 */
public class DayLogUtil {

    private static final String TAG = "DayLogUtil";

    /**
     * JSON key that parseImgList wraps around the stored image array, so Gson can read the array
     * back through a DayLog.
     */
    private static final String IMGS_KEY = "imgs";

    private static final String DATAINFO_KEY = "datainfo";

    /**
     * 更新日志内容
     *
     * @param dayLogDao 日志数据库绑定类
     * @param dayLog    更新数据
     * @throws Throwable
     */
    private static void updateLog(Dao<GetDayLog.DayLog, Integer> dayLogDao, GetDayLog.DayLog dayLog) throws Throwable {
        if (dayLogDao == null) {
            return;
        }
        // Builds one UPDATE from the runtime fields of dayLog and applies it to rows matched by
        // server id and/or localId, narrowed to the current child. If neither id nor localId is
        // positive, no statement is run. Exceptions go to the caller; updateDayLog and
        // getNotUploadedDayLogs catch them.
        UpdateBuilder<GetDayLog.DayLog, Integer> updateBuilder = dayLogDao.updateBuilder();
        // getDeclaredFields returns only fields declared on the runtime class itself, so columns
        // inherited from a superclass are never written here.
        Field[] fields = dayLog.getClass().getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                // Needed because Field.get on a private field throws IllegalAccessException
                // without it.
                field.setAccessible(true);
                // 排除主键，数据库表中未定义的字段
                if (field.getName().equals("_id") || !field.isAnnotationPresent(DatabaseField.class)) {
                    continue;
                }
                // 只更新非空字段
                if (field.get(dayLog) == null) {
                    continue;
                }
                // Uses the Java field name as the column name. Field.get boxes primitive fields,
                // so they are never null and are always written, zero included; a reference column
                // cannot be cleared to null through this path.
                updateBuilder.updateColumnValue(field.getName(), field.get(dayLog));
            }
            // ORMLite groups chained and()/or() from the left, so this becomes ((id = X OR localId
            // = Y) AND babyId = B). For example, id 42 and localId 7 update a row that matches
            // either value for the current child.
            if (dayLog.getId() > 0) {
                // 主键和localId同时存在时，两者任一匹配即更新
                Where<GetDayLog.DayLog, Integer> where = updateBuilder.where().eq("id", dayLog.getId());
                if (dayLog.getLocalId() > 0) {
                    where.or().eq("localId", dayLog.getLocalId());
                }
                addBabyIdFilter(where);
                updateBuilder.update();
            } else if (dayLog.getLocalId() > 0) {
                // Rows that exist only locally have no server id, so they are matched by localId
                // alone, still narrowed by babyId.
                Where<GetDayLog.DayLog, Integer> where = updateBuilder.where().eq("localId", dayLog.getLocalId());
                addBabyIdFilter(where);
                updateBuilder.update();
            }
        }
    }

    /**
     * 更新日志内容
     *
     * @param context 上下文
     * @param dayLog  更新数据
     */
    public static synchronized void updateDayLog(Activity context, DayLog dayLog) {
        // Uses the shared helper held by BaseActivity; context is checked only for null. This
        // method and updateDayLogFields are both static synchronized, so they share the class lock
        // and never run at the same time.
        if (context == null) {
            return;
        }
        UserDatabaseHelper helper = (UserDatabaseHelper) BaseActivity.getHelper();
        if (helper == null) {
            return;
        }
        Dao<GetDayLog.DayLog, Integer> dayLogDao = helper.getDayLogDao();

        try {
            // updateLog also returns without effect when the DAO is null, so a missing table is a
            // silent no-op.
            updateLog(dayLogDao, dayLog);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 本地数据和新数据进行合并对比
     *
     * @param activity  上下文
     * @param dayLogDao 日志数据库绑定类
     * @param newList   本地缓存数据
     * @param dataList  新请求下来的数据
     * @throws SQLException
     */
    private static void reconcileLogs(BaseActivity activity, Dao<GetDayLog.DayLog, Integer> dayLogDao, List<GetDayLog.DayLog> newList, List<GetDayLog.DayLog> dataList) throws SQLException {
        // newList holds the cached rows for the day and dataList holds the incoming server rows;
        // both lists are pruned in place. Cached rows marked for deletion are removed from the
        // table by key at the end, and the caller uses whatever is left in newList.
        if (Util.getCount(newList) > 0) {
            List<Integer> logIds = new ArrayList<Integer>();
            Iterator<DayLog> iteratorNew = newList.iterator();
            while (iteratorNew.hasNext()) {
                DayLog newDayLog = iteratorNew.next();
                // Rebuilds datainfo and the image list from their stored strings before the cached
                // row is compared or returned to the caller.
                loadDayLogFields(newDayLog);
                boolean findSameRemoteIdItem = false;
                Iterator<DayLog> iteratorCache = dataList.iterator();
                while (iteratorCache.hasNext()) {
                    DayLog dayLog = iteratorCache.next();
                    // Incoming rows with no eventTime cannot be dated, so they are dropped as they
                    // are met during the scan.
                    if (TextUtils.isEmpty(dayLog.getEventTime())) {
                        iteratorCache.remove();
                        continue;
                    }
                    // When the cached row is type 10, every incoming type 10 row reached before a
                    // break is dropped, so the cached copy of that type wins.
                    if (dayLog.getType() == 10 && newDayLog.getType() == 10) {
                        iteratorCache.remove();
                        continue;
                    }
                    // 本地记录与服务端记录的id和类型相同
                    if (newDayLog.getId() > 0 && dayLog.getId() == newDayLog.getId() && dayLog.getType() == newDayLog.getType()) {
                        findSameRemoteIdItem = true;
                        // 本地记录状态不为0时，丢弃服务端的这条数据
                        if (newDayLog.getStatus() != 0) {
                            iteratorCache.remove();
                        }
                        // 状态为3或0的本地记录从缓存列表中移除
                        if (newDayLog.getStatus() == 3 || newDayLog.getStatus() == 0) {
                            iteratorNew.remove();
                            if (newDayLog.getStatus() == 0) {
                                // 之前插入过数据库，需要删除
                                logIds.add(newDayLog.getKey());
                            }
                        }
                        // One cached row pairs with at most one incoming row; later incoming rows
                        // are not checked against it.
                        break;
                    } else {
                        // 只有本地id的记录与服务端记录类型和时间相同，则移除本地记录
                        if (newDayLog.getType() == dayLog.getType() && newDayLog.getId() == 0 && newDayLog.getLocalId() > 0 && !TextUtils.isEmpty(newDayLog.getEventTime()) && newDayLog.getEventTime().equals(dayLog.getEventTime())) {
                            // Only removes the cached row from newList; its table row stays and
                            // the matching server row is kept in dataList.
                            iteratorNew.remove();
                            LogUtil.debug("delete local item same with server");
                            break;
                        }
                    }
                }

                // A cached row that has a server id but no incoming match with that id and type
                // leaves the list, and RecordUtil.deleteRecordTipById is called for its id. With a
                // null activity this step is skipped and the row stays.
                if (newDayLog.getId() > 0 && !findSameRemoteIdItem && activity != null) {
                    // 有服务端id，但服务端数据中没有对应记录
                    iteratorNew.remove();
                    RecordUtil.deleteRecordTipById(activity, newDayLog.getId());
                }
            }
            // Deletes by the generated row key (_id), collected through getKey, instead of by
            // server id, so only the exact cached rows are removed.
            if (logIds.size() > 0) {
                DeleteBuilder<GetDayLog.DayLog, Integer> dayLogDeleteBuilder = dayLogDao.deleteBuilder();
                dayLogDeleteBuilder.where().in("_id", logIds.toArray());
                dayLogDeleteBuilder.delete();
            }
        }
    }

    /**
     * Sorts in place by seq, ascending: seqs 3, 1, 2 become 1, 2, 3. Lists that are null or
     * shorter than two are left as they are.
     */
    public static void sortBySeq(List<DayRecordItem> dataList) {
        if (null == dataList || dataList.size() < 2) {
            return;
        }
        Collections.sort(dataList, new Comparator<DayRecordItem>() {

            @Override
            public int compare(DayRecordItem lhs, DayRecordItem rhs) {

                int lhsSeq = lhs.getSeq();
                int rhsSeq = rhs.getSeq();
                if (lhsSeq == rhsSeq) {
                    return 0;
                }

                // Returns 1 when lhs has the larger seq, which puts it later.
                return rhsSeq < lhsSeq ? 1 : -1;

            }
        });
    }

    @SuppressWarnings("rawtypes")
    public static void addBabyIdFilter(Where where) throws SQLException {
        // Appends AND babyId = current child only when a child id is set; otherwise rows for every
        // child match. The Where passed in must already hold a clause, because and() joins onto
        // the previous one.
        String babyId = UserInforUtil.getCurChildId();
        LogUtil.debug("checkUpdateWhereWithBabyId babyId : " + babyId);
        if (!TextUtils.isEmpty(babyId)) {
            where.and().eq("babyId", babyId);
        }
    }

    /**
     * 删除当前数据库中日志信息
     *
     * @param context
     * @param dayLogInfo
     */
    public static void deleteDayLog(Activity context, DayLog dayLogInfo) {
        // Deletes by server id when it is positive, otherwise by localId, and always narrows by
        // type and current child.
        if (context == null) {
            return;
        }

        UserDatabaseHelper helper = (UserDatabaseHelper) BaseActivity.getHelper();
        if (helper == null) {
            return;
        }
        Dao<GetDayLog.DayLog, Integer> dayLogDao = helper.getDayLogDao();
        if (dayLogDao == null) {
            return;
        }

        try {
            DeleteBuilder<DayLog, Integer> builder = dayLogDao.deleteBuilder();
            Where where = builder.where();
            // A positive server id takes priority; localId is used only for rows that never got
            // one.
            if (dayLogInfo.getId() > 0) {
                where.eq("id", dayLogInfo.getId());
                // Types 6 and 9 form one group: deleting id 42 of type 9 also removes id 42 of
                // type 6, and the reverse.
                if (dayLogInfo.getType() == 6 || dayLogInfo.getType() == 9) {
                    where.and().in("type", 6, 9);
                } else {
                    where.and().eq("type", dayLogInfo.getType());
                }
            } else if (dayLogInfo.getLocalId() > 0) {
                where.eq("localId", dayLogInfo.getLocalId());
                if (dayLogInfo.getType() == 6 || dayLogInfo.getType() == 9) {
                    where.and().in("type", 6, 9);
                } else {
                    where.and().eq("type", dayLogInfo.getType());
                }
            }
            // If both id and localId are zero, no clause was added, and the only filter left is
            // the babyId one.
            addBabyIdFilter(where);
            LogUtil.debug("deleteDaylog : " + where.getStatement());
            builder.delete();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据主键删除当前数据库中日志信息
     *
     * @param context
     * @param id
     */
    public static void deleteDayLogById(BaseActivity context, int id) {
        if (context == null) {
            return;
        }
        // Initializes the activity's user database before the shared helper is read, unlike
        // deleteDayLog.
        context.initUserDatabase();
        UserDatabaseHelper helper = (UserDatabaseHelper) BaseActivity.getHelper();
        if (helper == null) {
            return;
        }
        Dao<GetDayLog.DayLog, Integer> dayLogDao = helper.getDayLogDao();
        if (dayLogDao == null) {
            return;
        }

        try {
            // Deletes by the DAO's primary key with no type or babyId filter, unlike the other
            // delete paths here.
            dayLogDao.deleteById(id);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据删除列表删除指定的数据
     *
     * @param dayLogDao  日志数据库绑定类
     * @param logList    已经过滤过的数据
     * @param deleteList 删除列表
     */
    private static void deleteRemovedLogs(Dao<GetDayLog.DayLog, Integer> dayLogDao, List<GetDayLog.DayLog> logList, List<GetDayLog.DeleteDayLog> deleteList) throws SQLException {
        // Every cached row whose server id and type both match an entry in deleteList leaves
        // logList and is deleted from the table by its row key. Example: deleteList entry id 42
        // type 3 removes cached id 42 type 3 but not id 42 type 4.
        if (Util.getCount(deleteList) > 0) {
            List<Integer> logIds = new ArrayList<Integer>();
            for (GetDayLog.DeleteDayLog deleteDayLog : deleteList) {
                Iterator<DayLog> delIterator = logList.iterator();
                while (delIterator.hasNext()) {
                    DayLog dayLog = delIterator.next();
                    // All list entries are checked for each delete entry, so duplicate cached rows
                    // with the same id and type are all removed.
                    if (dayLog != null && dayLog.getId() == deleteDayLog.getId() && dayLog.getType() == deleteDayLog.getType()) {
                        // 删除列表中的记录必须type和id都相同
                        delIterator.remove();
                        logIds.add(dayLog.getKey());
                    }
                }
            }

            // One IN statement is run for all matched keys instead of one delete per row.
            if (logIds.size() > 0) {
                DeleteBuilder<GetDayLog.DayLog, Integer> dayLogDeleteBuilder = dayLogDao.deleteBuilder();
                dayLogDeleteBuilder.where().in("_id", logIds.toArray());
                dayLogDeleteBuilder.delete();
            }
        }
    }

    /**
     * 根据记录数据中的eventTime进行降序排序
     *
     * @param dataList
     */
    public static void sortByEventTime(List<DayLog> dataList) {
        // Times are parsed by APIUtils.getTimeByFormat, so the order follows the parsed instant
        // and not the raw string.
        if (null == dataList || dataList.size() < 2) {
            return;
        }

        Collections.sort(dataList, new Comparator<GetDayLog.DayLog>() {

            @Override
            public int compare(GetDayLog.DayLog o1, GetDayLog.DayLog o2) {
                long logTime1 = APIUtils.getTimeByFormat(o1.getEventTime());
                long logTime2 = APIUtils.getTimeByFormat(o2.getEventTime());
                if (logTime1 == logTime2) {
                    return 0;
                }

                // Returns 1 when o2 is later, so the latest record comes first: events at 09:00,
                // 11:00 and 10:00 end up as 11:00, 10:00, 09:00.
                return logTime2 > logTime1 ? 1 : -1;
            }
        });
    }

    /**
     * 获取当天日志信息
     *
     * @param context 上下文
     * @param date    日期
     * @return
     */
    public static List<DayLog> getDayLogsByDate(Activity context, String date) {
        // Returns null, not an empty list, when the arguments are missing, the table is
        // unavailable, nothing matches or the query fails.
        if (context == null || TextUtils.isEmpty(date)) {
            return null;
        }
        UserDatabaseHelper helper = (UserDatabaseHelper) BaseActivity.getHelper();
        if (helper == null || helper.getDayLogDao() == null) {
            return null;
        }

        try {
            Dao<GetDayLog.DayLog, Integer> dao = helper.getDayLogDao();
            QueryBuilder<GetDayLog.DayLog, Integer> builder = dao.queryBuilder();
            // or(where, where) pops the two clauses built so far and joins them, giving ((date = D
            // OR (eventEndTime within D AND type = 6)) AND status <> 3) AND babyId. A type 6
            // record that started the day before and ended on D is therefore included.
            Where where = builder.where();
            where.eq("date", date);
            // 结束时间在当天之内的类型6记录
            where.ge("eventEndTime", date + " 00:00:00").and().le("eventEndTime", date + " 23:59:59").and().eq("type", 6);
            where.or(where, where);
            where.and().ne("status", 3);
            addBabyIdFilter(where);

            LogUtil.i(TAG, "getDayLogByDate where[" + where.getStatement() + "]");
            List<DayLog> dataList = builder.query();
            if (dataList != null && dataList.size() > 0) {
                Iterator<DayLog> dayLogIterator = dataList.iterator();
                while (dayLogIterator.hasNext()) {
                    DayLog dayLog = dayLogIterator.next();
                    // Type 10 rows are removed after the query, not in SQL, so they never reach
                    // the caller.
                    if (dayLog.getType() == 10) {
                        dayLogIterator.remove();
                        continue;
                    }
                    parseDataInfo(dayLog);
                    parseImgList(dayLog);
                }
                // If every row was type 10, the emptied list is still returned rather than null.
                return dataList;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取当前状态下的日志信息，根据日志事件进行排序,如果不传当前日期则返回所有符合的数据
     *
     * @param context
     * @param types
     * @param currentDate
     * @return
     */
    public static List<DayLog> getDayLogsByTypes(BaseActivity context, int[] types, String currentDate) {
        // An empty type list is rejected before any database work; the only exception this method
        // throws.
        if (types == null || types.length < 1) {
            throw new InvalidParameterException("types must be not null or empty");
        }
        context.initUserDatabase();
        UserDatabaseHelper helper = (UserDatabaseHelper) BaseActivity.getHelper();
        if (helper == null || helper.getDayLogDao() == null) {
            return null;
        }

        try {
            Dao<GetDayLog.DayLog, Integer> dao = helper.getDayLogDao();
            QueryBuilder<GetDayLog.DayLog, Integer> builder = dao.queryBuilder();
            // The types are OR'd first, and the later and() clauses wrap that whole group: ((type
            // = A OR type = B) AND date = D) AND babyId.
            Where where = builder.where();
            where.eq("type", types[0]);
            for (int i = 1; i < types.length; i++) {
                where.or().eq("type", types[i]);
            }
            if (!TextUtils.isEmpty(currentDate)) {
                where.and().eq("date", currentDate);
            }
            addBabyIdFilter(where);
            LogUtil.debug("getDayLogByType where[" + where.getStatement() + "]");
            List<DayLog> dataList = builder.query();
            if (Util.getCount(dataList) > 0) {
                // Sorted in memory with the latest eventTime first, since the query has no ORDER
                // BY.
                sortByEventTime(dataList);
                for (GetDayLog.DayLog dayLog : dataList) {
                    parseDataInfo(dayLog);
                    parseImgList(dayLog);
                }
                return dataList;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据类型和状态返回日志列表信息
     *
     * @param context
     * @param logTypes
     * @param status
     * @param queryBuilder
     * @return
     */
    public static List<DayLog> getDayLogsByTypeAndStatus(BaseActivity context, int[] logTypes, int[] status, String startTime, String endTime, QueryBuilder queryBuilder) {
        // Returns the query result as it is, so an empty list can come back; null means bad
        // arguments or a failure while building or querying.
        List<DayLog> dataList = null;
        if (context == null || logTypes == null || status == null) {
            return null;
        }

        try {
            QueryBuilder<GetDayLog.DayLog, Integer> builder = buildTypeStatusQuery(context, logTypes, status, startTime, endTime, queryBuilder);
            if (builder != null) {
                dataList = builder.query();
                if (dataList != null && dataList.size() > 0) {
                    for (GetDayLog.DayLog dayLog : dataList) {
                        // Only datainfo is rebuilt here; image lists stay as stored strings.
                        parseDataInfo(dayLog);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return dataList;
    }

    /**
     * Counts with the same filter as getDayLogsByTypeAndStatus through countOf, without loading
     * rows; failures give 0.
     */
    public static long countDayLogsByTypeAndStatus(BaseActivity context, int[] logTypes, int[] status, String startTime, String endTime, QueryBuilder queryBuilder) {
        if (context == null || logTypes == null || status == null) {
            return 0;
        }

        try {
            QueryBuilder<GetDayLog.DayLog, Integer> builder = buildTypeStatusQuery(context, logTypes, status, startTime, endTime, queryBuilder);
            if (builder != null) {
                return builder.countOf();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 构建QueryBuilder
     *
     * @param context
     * @param logTypes
     * @param status
     * @param startTime
     * @param endTime
     * @param queryBuilder
     * @return
     */
    public static QueryBuilder<GetDayLog.DayLog, Integer> buildTypeStatusQuery(BaseActivity context, int[] logTypes, int[] status, String startTime, String endTime, QueryBuilder queryBuilder) {
        // Builds ((type IN logTypes) AND (status IN status)) plus optional eventTime bounds and an
        // id exclusion. No babyId filter is applied. Both arrays must be non-empty, since element
        // 0 is read directly. Any failure, including a null helper or DAO, is caught and gives
        // null.
        try {
            context.initUserDatabase();
            UserDatabaseHelper helper = (UserDatabaseHelper) BaseActivity.getHelper();
            Dao<GetDayLog.DayLog, Integer> dao = helper.getDayLogDao();
            QueryBuilder<GetDayLog.DayLog, Integer> builder = dao.queryBuilder();
            Where where = builder.where();
            where.eq("type", logTypes[0]);
            // Each list becomes an OR chain. The status chain is started without and(), so both
            // chains sit on ORMLite's clause stack, and the following and(where, where) pops those
            // two and joins them with AND.
            for (int i = 1; i < logTypes.length; i++) {
                where.or().eq("type", logTypes[i]);
            }
            where.eq("status", status[0]);
            for (int i = 1; i < status.length; i++) {
                where.or().eq("status", status[i]);
            }
            where.and(where, where);
            // Bounds are compared as text against eventTime, inclusive at both ends; an empty
            // string leaves that side open.
            if (!TextUtils.isEmpty(startTime)) {
                where.and().ge("eventTime", startTime);
            }
            if (!TextUtils.isEmpty(endTime)) {
                where.and().le("eventTime", endTime);
            }

            // Rows whose id appears in the subquery's result are excluded. ORMLite requires that
            // subquery to select exactly one column, or building the statement fails and null is
            // returned.
            if (queryBuilder != null) {
                where.and().notIn("id", queryBuilder);
            }
            LogUtil.i(TAG, "getDayLogByTypeAndStatus where[" + where.getStatement() + "]");
            return builder;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取未上传成功的数据
     *
     * @return
     */
    public static List<DayLog> getNotUploadedDayLogs() {
        // Reads rows whose status is not 0 for the current child. It may rewrite or delete some of
        // them before returning, so it has side effects on the table.
        UserDatabaseHelper helper = (UserDatabaseHelper) UserDatabaseUtil.getHelper();
        if (helper == null) {
            return null;
        }
        Dao<GetDayLog.DayLog, Integer> dayLogDao = helper.getDayLogDao();
        if (dayLogDao == null) {
            return null;
        }

        try {
            QueryBuilder<GetDayLog.DayLog, Integer> builder = dayLogDao.queryBuilder();
            Where where = builder.where();
            where.ne("status", 0);
            // Uses UserDatabaseUtil's helper, so this path does not need an activity.
            addBabyIdFilter(where);
            LogUtil.debug("getListNotUploaded where : " + where.getStatement());
            List<DayLog> dataList = builder.query();
            if (dataList != null && dataList.size() > 0) {
                LogUtil.debug("getListNotUploaded list size : " + dataList.size());
                Iterator<DayLog> listIterator = dataList.iterator();
                while (listIterator.hasNext()) {
                    DayLog dayLog = listIterator.next();
                    // A type 52 row still running in the background is returned only after it has
                    // passed one hour: it is closed and saved. Otherwise it is left out of the
                    // result but kept in the table.
                    if (dayLog.getType() == 52 && dayLog.isBackgroundRunning()) {
                        // 开始超过一小时的记录结束计时并更新，否则从列表中移除
                        GetDayLog.DataInfor datainfo = dayLog.getDatainfo();
                        if (datainfo != null) {
                            // 3,600,000 ms. Example: beatStartTime at 10:00 gives an end of
                            // exactly 11:00 once the clock reaches 11:00, whatever the current
                            // time.
                            long oneHour = 60 * 60 * 1000;
                            if (System.currentTimeMillis() >= datainfo.getBeatStartTime() + oneHour) {
                                // 以开始时间加一小时作为结束时间
                                datainfo.setBeatEndTime(datainfo.getBeatStartTime() + oneHour);
                                // The row stops counting as running and gets status 5 in memory
                                // and in the table.
                                dayLog.setBackgroundRunning(false);
                                dayLog.setStatus(5);
                                // Serializes the changed datainfo back to its string form before
                                // the update, because the reflective update writes the mapped
                                // string field.
                                dayLog.initOrUpdateStringDataInfo();
                                try {
                                    // A failed update is printed and the row is still returned
                                    // with the closed values.
                                    updateLog(dayLogDao, dayLog);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            } else {
                                listIterator.remove();
                            }
                        } else {
                            listIterator.remove();
                        }
                    } else if (dayLog.getType() == 9) {
                        // Type 9 rows are removed from the result and deleted from the table by
                        // the DAO's primary key.
                        listIterator.remove();
                        dayLogDao.delete(dayLog);
                    } else {
                        int logStatus = dayLog.getStatus();
                        // Status 0 or 4 is reported as 5 only in the returned object; the stored
                        // row keeps its status.
                        if (logStatus == 0 || logStatus == 4) {
                            dayLog.setStatus(5);
                        }
                        LogUtil.debug("status prev : " + logStatus + ", now : " + dayLog.getStatus());
                        parseDataInfo(dayLog);
                        parseImgList(dayLog);
                    }
                }
                LogUtil.debug("getListNotUploaded after list size : " + dataList.size());
            }
            // Returns the possibly emptied list; null only when the helper, DAO or query fails.
            return dataList;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据日期获取状态不为0和3的日志信息
     *
     * @param date
     * @return
     */
    public static List<DayLog> getActiveDayLogsByDate(String date) {
        // Excludes statuses 3 and 0. An empty date returns matching rows from every day, with the
        // latest first.
        UserDatabaseHelper helper = (UserDatabaseHelper) UserDatabaseUtil.getHelper();
        if (helper == null || helper.getDayLogDao() == null) {
            return null;
        }

        try {
            Dao<GetDayLog.DayLog, Integer> dao = helper.getDayLogDao();
            QueryBuilder<GetDayLog.DayLog, Integer> builder = dao.queryBuilder();
            Where where = builder.where();
            where.ne("status", 3).and().ne("status", 0);
            if (!TextUtils.isEmpty(date)) {
                where.and().eq("date", date);
            }
            addBabyIdFilter(where);
            LogUtil.debug("getDayLogByType where[" + where.getStatement() + "]");
            List<DayLog> dataList = builder.query();
            if (Util.getCount(dataList) > 0) {
                sortByEventTime(dataList);
                for (GetDayLog.DayLog dayLog : dataList) {
                    parseDataInfo(dayLog);
                    parseImgList(dayLog);
                }
                return dataList;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取相对指定使用时间数据,dayOffset如果小于等于0不启作用，返回所有
     *
     * @param dayOffset
     * @return
     */
    public static List<DayLog> getOffsetDayLogs(int dayOffset) {
        // Returns rows of every type except 7, 10 and 11, and status other than 3, for the current
        // child, latest eventTime first. May return an empty list; null only on a missing helper
        // or failure. Stored datainfo and images are not rebuilt here.
        UserDatabaseHelper helper = UserDatabaseHelper.getHelper();
        if (helper == null || helper.getDayLogDao() == null) {
            return null;
        }

        try {
            Dao<GetDayLog.DayLog, Integer> dao = helper.getDayLogDao();
            QueryBuilder<GetDayLog.DayLog, Integer> builder = dao.queryBuilder();
            Where where = builder.where();
            where.ne("type", 7).and().ne("type", 10).and().ne("type", 11);
            // A dayOffset of zero or less applies no time window.
            if (dayOffset > 0) {
                // 获取当前时间
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // 获取当前时间戳，减去偏移天数后取得的时间戳
                long currentTime = calendar.getTimeInMillis();
                // Calendar.add moves by calendar days. Example: dayOffset 7 keeps events strictly
                // after the same clock time seven days ago and strictly before now, compared as
                // text formatted by DateTimeUtil.formatDefault.
                calendar.add(Calendar.DATE, -dayOffset);
                long offsetTime = calendar.getTimeInMillis();
                where.and().gt("eventTime", DateTimeUtil.formatDefault(offsetTime)).and().lt("eventTime", DateTimeUtil.formatDefault(currentTime));
            }
            addBabyIdFilter(where);
            where.and().ne("status", 3);
            LogUtil.debug("getOffsetDayLogs where[" + where.getStatement() + "]");
            // false means descending, so the latest event comes first.
            builder.orderBy("eventTime", false);
            List<DayLog> dataList = builder.query();
            return dataList;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取同时满足类型和当前相对时间的数据信息，dayOffset需要大于0，否则返回最新的数据信息
     *
     * @param types
     * @param dayOffset
     * @return
     */
    public static DayLog getOffsetDayLogByType(int[] types, int dayOffset) {
        // Returns the single latest row of the given types within the optional day window, or
        // null. Like getOffsetDayLogs it skips status 3 and does not rebuild datainfo or images.
        if (types == null || types.length < 1) {
            throw new InvalidParameterException("types must be not null or empty");
        }
        UserDatabaseHelper helper = UserDatabaseHelper.getHelper();
        if (helper == null || helper.getDayLogDao() == null) {
            return null;
        }

        try {
            Dao<GetDayLog.DayLog, Integer> dao = helper.getDayLogDao();
            QueryBuilder<GetDayLog.DayLog, Integer> builder = dao.queryBuilder();
            Where where = builder.where();
            where.eq("type", types[0]);
            // The type OR chain is wrapped by every later and(), so the time, babyId and status
            // filters apply to all types.
            for (int i = 1; i < types.length; i++) {
                where.or().eq("type", types[i]);
            }
            if (dayOffset > 0) {
                // 获取当前时间
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // 获取当前时间戳，减去偏移天数后取得的时间戳
                long currentTime = calendar.getTimeInMillis();
                calendar.add(Calendar.DATE, -dayOffset);
                long offsetTime = calendar.getTimeInMillis();
                where.and().gt("eventTime", DateTimeUtil.formatDefault(offsetTime)).and().lt("eventTime", DateTimeUtil.formatDefault(currentTime));
            }

            addBabyIdFilter(where);
            where.and().ne("status", 3);
            LogUtil.debug("getOffsetDayLogByType where[" + where.getStatement() + "]");
            // 限制只返回一条数据
            builder.limit(1L);
            // 以事件时间进行降序排列
            builder.orderBy("eventTime", false);
            List<DayLog> dataLists = builder.query();

            // With limit 1 and descending order, element 0 is the most recent match.
            if (Util.getCount(dataLists) > 0) {
                return dataLists.get(0);
            } else {
                LogUtil.debug("getOffsetDayLogByType return null");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据类型获取正在运行的日志信息
     *
     * @param context
     * @param type
     * @return
     */
    public static DayLog findRunningDayLog(Context context, int type) {
        // Finds the latest record of one type flagged as running in the background for the current
        // child. The context argument is not read; the helper comes from UserDatabaseUtil.
        UserDatabaseHelper helper = (UserDatabaseHelper) UserDatabaseUtil.getHelper();
        if (helper == null) {
            return null;
        }

        Dao<GetDayLog.DayLog, Integer> dayLogDao = helper.getDayLogDao();
        if (dayLogDao == null) {
            return null;
        }
        try {
            QueryBuilder<GetDayLog.DayLog, Integer> builder = dayLogDao.queryBuilder();
            Where where = builder.where();
            where.eq("isBackground", Boolean.TRUE).and().eq("type", type);
            addBabyIdFilter(where);
            LogUtil.debug("getRunningDayLogByType where : " + where.getStatement());

            List<DayLog> dataList = builder.query();
            if (dataList != null && dataList.size() > 0) {
                // Sorted in memory, latest eventTime first, so if more than one row is flagged
                // running, the newest one is returned.
                sortByEventTime(dataList);
                DayLog dayLog = dataList.get(0);
                parseDataInfo(dayLog);
                parseImgList(dayLog);
                return dayLog;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据类型获取正在运行的事件
     *
     * @param context
     * @param type
     * @return
     */
    public static DayLog findRunningDayLogByType(BaseActivity context, int type) {
        // Same query as findRunningDayLog, but it first initializes the activity's user database
        // and reads BaseActivity's helper.
        if (context == null) {
            return null;
        }
        context.initUserDatabase();
        UserDatabaseHelper helper = (UserDatabaseHelper) BaseActivity.getHelper();
        if (helper == null) {
            return null;
        }

        Dao<GetDayLog.DayLog, Integer> dayLogDao = helper.getDayLogDao();
        if (dayLogDao == null) {
            return null;
        }
        try {
            QueryBuilder<GetDayLog.DayLog, Integer> builder = dayLogDao.queryBuilder();
            Where where = builder.where();
            where.eq("isBackground", Boolean.TRUE).and().eq("type", type);
            addBabyIdFilter(where);
            LogUtil.debug("getRunningDaylogByType where : " + where.getStatement());

            List<DayLog> dataList = builder.query();
            if (dataList != null && dataList.size() > 0) {
                sortByEventTime(dataList);
                DayLog dayLog = dataList.get(0);
                parseDataInfo(dayLog);
                parseImgList(dayLog);
                return dayLog;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据本地日志ID获取状态为2的日志信息
     *
     * @param context
     * @param localId
     * @return
     */
    public static DayLog getUpdateLogByLocalId(Activity context, long localId) {
        // A localId of 0 never matches, so it returns null without touching the database.
        if (localId == 0) {
            return null;
        }
        if (context == null) {
            return null;
        }
        UserDatabaseHelper helper = (UserDatabaseHelper) BaseActivity.getHelper();
        if (helper == null) {
            return null;
        }

        Dao<GetDayLog.DayLog, Integer> dayLogDao = helper.getDayLogDao();
        if (dayLogDao == null) {
            return null;
        }
        try {
            QueryBuilder<GetDayLog.DayLog, Integer> builder = dayLogDao.queryBuilder();
            Where where = builder.where();
            where.eq("status", 2).and().eq("localId", localId);
            addBabyIdFilter(where);
            LogUtil.debug("getUpdateLogById where : " + where.getStatement());

            // No ORDER BY, so if several status 2 rows share the localId, which one is returned
            // depends on the database.
            List<DayLog> dayLogList = builder.query();
            if (dayLogList != null && dayLogList.size() > 0) {
                DayLog dayLog = dayLogList.get(0);
                parseDataInfo(dayLog);
                parseImgList(dayLog);
                return dayLog;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断是否存在类型不大于50的日志
     *
     * @param context
     * @return
     */
    public static boolean hasLegacyDayLogs(BaseActivity context) {
        // Returns true if any row of type 50 or lower exists, for any child since no babyId filter
        // is added. A null helper or any failure gives false.
        if (context == null) {
            return false;
        }
        try {
            UserDatabaseHelper dataDbHelper = (UserDatabaseHelper) BaseActivity.getHelper();
            Dao<DayLog, Integer> mDao = dataDbHelper.getDayLogDao();
            QueryBuilder<GetDayLog.DayLog, Integer> mQueryBuilder = mDao.queryBuilder();
            Where<DayLog, Integer> where = mQueryBuilder.where();
            where.le("type", 50);
            // All matching rows are loaded just to test that there is at least one.
            List<DayLog> legacyList = mQueryBuilder.query();
            if (Util.getCount(legacyList) > 0) {
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 直接保存日志信息到数据库中，从上下文中初始化数据库帮助类
     *
     * @param context
     * @param dayLog
     */
    public static DayLog insertDayLog(BaseActivity context, DayLog dayLog) {
        // Returns the same dayLog object in every case; with a null context nothing is written and
        // its status and babyId are unchanged.
        if (context != null) {
            String babyId = UserInforUtil.getCurChildId();
            LogUtil.debug("saveDayLogs babyId : " + babyId);
            if (!TextUtils.isEmpty(babyId)) {
                dayLog.setBabyId(babyId);
            }
            // The database is initialized from the activity before the shared helper is read.
            context.initUserDatabase();
            UserDatabaseHelper helper = (UserDatabaseHelper) BaseActivity.getHelper();
            if (helper == null) {
                return dayLog;
            }
            Dao<GetDayLog.DayLog, Integer> dayLogDao = helper.getDayLogDao();
            if (dayLogDao == null) {
                return dayLog;
            }

            try {
                // Any status other than 5 is stored as 1; 5 is kept.
                dayLog.setStatus(dayLog.getStatus() != 5 ? 1 : 5);
                // ORMLite's create returns the number of rows inserted, so id is 1 on success, not
                // the new key.
                int id = dayLogDao.create(dayLog);
                // After a successful insert, a record with no localId takes the key read back from
                // the object. This change is made only in memory; the stored row keeps the localId
                // it was inserted with.
                if (id > 0) {
                    if (dayLog.getLocalId() == 0) {
                        // 修改本地插入id
                        dayLog.setLocalId(dayLog.getKey());
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return dayLog;
    }

    public static void saveDayLogs(BaseActivity context, List<DayLog> dayLogs, String currentDate, List<DeleteDayLog> deleteDays) {
        // Merges server logs for currentDate into the cache: cached rows in deleteDays go first,
        // reconcileLogs settles conflicts, the remaining server rows are inserted or updated, and
        // the surviving cached rows are appended to dayLogs. The caller's dayLogs list is changed
        // in place.
        if (dayLogs == null || TextUtils.isEmpty(currentDate)) {
            return;
        }
        String babyId = UserInforUtil.getCurChildId();
        LogUtil.debug("saveDayLogs babyId : " + babyId);
        // babyId is written only when a current child is set; otherwise the incoming rows keep
        // their own value.
        if (Util.getCount(dayLogs) > 0) {
            if (!TextUtils.isEmpty(babyId)) {
                for (GetDayLog.DayLog dayLog : dayLogs) {
                    dayLog.setBabyId(babyId);
                }
            }
        }
        // Nothing is written if the helper or DAO is missing, but babyId has already been set on
        // the incoming objects.
        UserDatabaseHelper helper = (UserDatabaseHelper) UserDatabaseUtil.getHelper();
        if (helper == null) {
            return;
        }
        Dao<GetDayLog.DayLog, Integer> dayLogDao = helper.getDayLogDao();
        if (dayLogDao == null) {
            return;
        }

        try {
            // Loads this day's cached rows for the current child; these become the newList side of
            // reconcileLogs.
            QueryBuilder<GetDayLog.DayLog, Integer> queryBuilder = dayLogDao.queryBuilder();
            Where where = queryBuilder.where();
            where.eq("date", currentDate);
            if (!TextUtils.isEmpty(babyId)) {
                where.and().eq("babyId", babyId);
            }
            LogUtil.debug("saveDayLogs query cache where : " + where.getStatement());
            List<DayLog> dataList = queryBuilder.query();

            // Runs before reconcileLogs, so rows deleted by the server are not reconciled or
            // appended back to dayLogs.
            if (Util.getCount(dataList) > 0) {
                // 根据删除列表先删除要删除的信息，然后再遍历增加或更新
                deleteRemovedLogs(dayLogDao, dataList, deleteDays);
            }

            // After this call dayLogs keeps only the server rows that should be stored, and
            // dataList keeps only the cached rows to show.
            reconcileLogs(context, dayLogDao, dataList, dayLogs);

            List<DayLog> saveDayLogsList = new ArrayList<GetDayLog.DayLog>();
            List<DayLog> otherDayLogsList = new ArrayList<GetDayLog.DayLog>();
            Iterator<DayLog> dayLogIterator = dayLogs.iterator();
            while (dayLogIterator.hasNext()) {
                DayLog dayLog = dayLogIterator.next();
                // Type 6 without an end time is marked running. Type 1 without an end time is
                // marked running only when its datainfo says timing. Other cases keep the flag
                // they arrived with.
                if (dayLog.getType() == 6 && TextUtils.isEmpty(dayLog.getEventEndTime())) {
                    dayLog.setBackgroundRunning(true);
                } else if (dayLog.getType() == 1 && TextUtils.isEmpty(dayLog.getEventEndTime())) {
                    GetDayLog.DataInfor datainfor = dayLog.getDatainfo();
                    if (datainfor != null && datainfor.isTiming()) {
                        dayLog.setBackgroundRunning(true);
                    } else {
                        dayLog.setBackgroundRunning(false);
                    }
                }

                // Rows without eventTime are removed from dayLogs itself, so the caller never sees
                // them.
                if (TextUtils.isEmpty(dayLog.getEventTime())) {
                    dayLogIterator.remove();
                    continue;
                }
                // Images and datainfo are serialized to their string columns, because only those
                // strings are stored and parseImgList/parseDataInfo rebuild them later.
                if (dayLog.getDayLogImageList() != null && dayLog.getDayLogImageList().size() > 0) {
                    dayLog.setImgsStringFormat(new Gson().toJson(dayLog.getDayLogImageList()));
                }
                if (dayLog.getDatainfo() != null) {
                    dayLog.initOrUpdateStringDataInfo();
                }
                // The backupdata value is copied into the templeteId field whenever it is not
                // empty.
                if (!TextUtils.isEmpty(dayLog.getBackupdata())) {
                    dayLog.setTempleteId(dayLog.getBackupdata());
                }
                // The date column is the part of eventTime before the first space: "D 08:30:00"
                // gives "D".
                String date = dayLog.getEventTime().split(" ")[0];
                dayLog.setDate(date);
                if (currentDate.equals(date)) {
                    saveDayLogsList.add(dayLog);
                } else {
                    otherDayLogsList.add(dayLog);
                }
            }

            // Rows for currentDate go in as one batch, because conflicting cached rows for that
            // day were already removed or filtered out.
            if (saveDayLogsList.size() > 0) {
                // 批量插入数据
                dayLogDao.create(saveDayLogsList);
            }
            // Rows dated another day were not part of the cached query, so each is checked by
            // server id before it is written.
            if (otherDayLogsList.size() > 0) {
                // 防止插入重复数据
                for (DayLog dayLog : otherDayLogsList) {
                    QueryBuilder<GetDayLog.DayLog, Integer> builder = dayLogDao.queryBuilder();
                    Where<GetDayLog.DayLog, Integer> where2 = builder.where();
                    where2.eq("id", dayLog.getId());
                    List<DayLog> dayLogList = builder.query();
                    // An existing row with status 0 is overwritten under its own key; a row with
                    // any other status is left alone and the server copy is skipped.
                    if (dayLogList.size() > 0) {
                        DayLog dayLog2 = dayLogList.get(0);
                        if (dayLog2.getStatus() == 0) {
                            dayLog.setKey(dayLog2.getKey());
                            dayLogDao.update(dayLog);
                        }
                    } else {
                        // No row with that id exists, so the server row is inserted.
                        dayLogDao.create(dayLog);
                    }
                }
            }

            // Surviving cached rows are appended after the server rows, so the caller gets both in
            // one list.
            if (Util.getCount(dataList) > 0) {
                // 合并本地缓存数据
                dayLogs.addAll(dataList);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取本地日志，与返回的新数据进行合并并保存
     *
     * @param dataList
     * @param logTypes
     * @return
     */
    public static List<DayLog> syncDayLogs(BaseActivity context, List<DayLog> dataList, int[] logTypes, long lastEventTime) {
        // Merges server rows into the cache for a time range and returns the cached rows in that
        // range that were kept. dataList is deduplicated and pruned in place and then inserted.
        // The returned list is empty, never null, when context or dataList is missing.
        List<DayLog> syncList = new ArrayList<DayLog>();
        if (context == null || Util.getCount(dataList) <= 0) {
            return syncList;
        }

        // Keeps the first row for each id and type pair, e.g. "42_1", and drops later duplicates
        // and rows without eventTime. A single-element list skips this check.
        if (dataList.size() > 1) {
            // 过滤重复数据
            Map<String, Integer> recordIdMap = new HashMap<String, Integer>();
            Iterator<DayLog> iterator = dataList.iterator();
            while (iterator.hasNext()) {
                DayLog dayLog = iterator.next();
                if (recordIdMap.containsKey(dayLog.getId() + "_" + dayLog.getType()) || TextUtils.isEmpty(dayLog.getEventTime())) {
                    iterator.remove();
                } else {
                    recordIdMap.put(dayLog.getId() + "_" + dayLog.getType(), 1);
                }
            }
            recordIdMap.clear();
        }
        // Boxes the int types into Objects so they can be passed to ORMLite's in() as an array.
        List<Object> typeList = new ArrayList<Object>();
        if (logTypes != null) {
            for (int type : logTypes) {
                typeList.add(type);
            }
        }

        // The database must be initialized before the helper is read; a missing helper or DAO
        // leaves iterator null, and the server rows are neither checked against nor inserted.
        context.initUserDatabase();
        UserDatabaseHelper helper = (UserDatabaseHelper) BaseActivity.getHelper();
        Dao<GetDayLog.DayLog, Integer> dayLogDao = null;
        CloseableIterator<DayLog> iterator = null;
        if (helper != null) {
            dayLogDao = helper.getDayLogDao();
            if (dayLogDao != null) {
                try {
                    // 秒级时间戳转换为毫秒
                    if (String.valueOf(lastEventTime).length() < 13) {
                        // Values with fewer than 13 decimal digits are taken as seconds:
                        // 1700000000 becomes 1700000000000 ms.
                        lastEventTime = lastEventTime * 1000;
                    }
                    // dayStr is the upper date bound, taken from lastEventTime.
                    String dayStr = APIUtils.getDaylogTimeFormat(lastEventTime);
                    // 取最后一条数据的日期作为起始日期
                    String lastDayStr = dataList.get(dataList.size() - 1).getEventTime().split(" ")[0];
                    // The lower bound is the date of the last element in dataList, so the range
                    // runs from that day at 00:00:00 to dayStr at 23:59:59, compared as text
                    // against eventTime.
                    DeleteBuilder<GetDayLog.DayLog, Integer> deleteBuilder = dayLogDao.deleteBuilder();
                    Where where = deleteBuilder.where();
                    where.ge("eventTime", lastDayStr + " 00:00:00").and().le("eventTime", dayStr + " 23:59:59").and().eq("status", 0);
                    if (logTypes != null)
                        where.and().in("type", typeList.toArray());
                    addBabyIdFilter(where);
                    LogUtil.debug("delete where : " + where.getStatement());
                    // Delete and query share this try block, so if the delete fails no iterator is
                    // opened.
                    deleteBuilder.delete();

                    // Reads whatever stayed in the same range and types after the delete, using
                    // the same type and babyId filters.
                    QueryBuilder<GetDayLog.DayLog, Integer> builder = dayLogDao.queryBuilder();
                    where = builder.where();
                    where.ge("eventTime", lastDayStr + " 00:00:00").and().le("eventTime", dayStr + " 23:59:59");
                    if (logTypes != null)
                        where.and().in("type", typeList.toArray());
                    addBabyIdFilter(where);
                    LogUtil.debug("saveStatisticRecords where : " + where.getStatement());
                    // A CloseableIterator keeps database resources open until close() in the
                    // finally block below.
                    iterator = dayLogDao.iterator(builder.prepare());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        if (iterator != null) {
            // 读取数据库中的信息赋值到返回对象中
            try {
                // Every remaining cached row is returned. A server row with the same type and id
                // is dropped when the cached row's status is not 0, so the cached version is not
                // duplicated by the insert below.
                while (iterator.hasNext()) {
                    DayLog dayLog = iterator.next();
                    syncList.add(dayLog);
                    // 新数据中存在相同记录且本地状态不为0时，丢弃新数据
                    Iterator<DayLog> iteratorCache = dataList.iterator();
                    while (iteratorCache.hasNext()) {
                        DayLog dayLog2 = iteratorCache.next();
                        if (dayLog2.getType() == dayLog.getType() && dayLog2.getId() == dayLog.getId()) {
                            if (dayLog.getStatus() != 0) {
                                iteratorCache.remove();
                            }
                            break;
                        }
                    }
                }
            } catch (Throwable e1) {
                e1.printStackTrace();
            } finally {
                try {
                    // Closed even when reading fails, so the cursor is released on every path that
                    // opened it.
                    iterator.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        // Prepares each remaining server row for storage: fields are parsed from and written back
        // to their string forms, running flags are set by the same rules as saveDayLogs, and the
        // date comes from eventTime.
        if (dataList.size() > 0) {
            for (DayLog dayLog : dataList) {
                // Rebuilds datainfo and images from their strings first, so rows that arrived with
                // only the string forms are re-serialized from full objects.
                loadDayLogFields(dayLog);

                if (dayLog.getType() == 6 && TextUtils.isEmpty(dayLog.getEventEndTime())) {
                    dayLog.setBackgroundRunning(true);
                } else if (dayLog.getType() == 1 && TextUtils.isEmpty(dayLog.getEventEndTime())) {
                    GetDayLog.DataInfor datainfor = dayLog.getDatainfo();
                    if (datainfor != null && datainfor.isTiming()) {
                        dayLog.setBackgroundRunning(true);
                    } else {
                        dayLog.setBackgroundRunning(false);
                    }
                }
                if (dayLog.getDayLogImageList() != null && dayLog.getDayLogImageList().size() > 0) {
                    dayLog.setImgsStringFormat(new Gson().toJson(dayLog.getDayLogImageList()));
                }
                if (dayLog.getDatainfo() != null) {
                    dayLog.initOrUpdateStringDataInfo();
                }
                if (!TextUtils.isEmpty(dayLog.getBackupdata())) {
                    dayLog.setTempleteId(dayLog.getBackupdata());
                }
                // 更新本地数据中日期字段
                if (!TextUtils.isEmpty(dayLog.getEventTime())) {
                    String currentDate = dayLog.getEventTime().split(" ")[0];
                    dayLog.setDate(currentDate);
                }
                // 返回数据保存到本地记录数据库中
                String currentBabyId = UserInforUtil.getCurChildId();
                // Unlike saveDayLogs, babyId is always overwritten with the current child id, even
                // when that id is empty.
                dayLog.setBabyId(currentBabyId);
            }
            if (dayLogDao != null) {
                try {
                    // One batch insert; a failure is printed, and syncList still holds the cached
                    // rows.
                    dayLogDao.create(dataList);
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
        }
        // The inserted server rows are not in syncList; the caller keeps them in dataList.
        return syncList;
    }

    /**
     * Safe to call more than once, because each parser returns early once its in-memory field is
     * set.
     */
    public static void loadDayLogFields(DayLog dayLog) {
        parseDataInfo(dayLog);
        parseImgList(dayLog);
    }

    /**
     * 解析额外字段DATAINFO数据
     *
     * @param dayLog
     */
    public static void parseDataInfo(DayLog dayLog) {
        // Parses only when the object is absent and the stored string is present; a parse that
        // returns null leaves datainfo as it was.
        if (dayLog.getDatainfo() == null && !TextUtils.isEmpty(dayLog.getDatainfoStringFormat())) {
            GetDayLog.DataInfor dataInfo = Util.parseJson(dayLog.getDatainfoStringFormat(), GetDayLog.DataInfor.class);
            if (dataInfo != null) {
                dayLog.setDatainfo(dataInfo);
            }
        }
    }

    /**
     * 解析图片列表数据
     *
     * @param dayLog
     */
    public static void parseImgList(DayLog dayLog) {
        // Runs only when the image list is unset and its stored string is not empty; malformed
        // JSON is caught and leaves the list null.
        if (dayLog.getDayLogImageList() == null && !TextUtils.isEmpty(dayLog.getImgsStringFormat())) {
            StringBuilder stringbuilder = new StringBuilder();
            // The stored value is a bare JSON array; wrapping it gives {"imgs":[...]} so Gson can
            // fill the DayLog field mapped to that key.
            stringbuilder.append("{").append("\"").append(IMGS_KEY).append("\"").append(":").append(dayLog.getImgsStringFormat()).append("}");
            try {
                Gson gson = new Gson();
                // A throwaway DayLog is used just to carry the parsed list; only its image list is
                // copied across.
                DayLog dayLog1 = gson.fromJson(stringbuilder.toString(), GetDayLog.DayLog.class);
                if (dayLog1 != null && dayLog1.getDayLogImageList() != null) {
                    dayLog.setImgs(dayLog1.getDayLogImageList());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新日志内容
     *
     * @param context
     * @param dayLog
     */
    public static synchronized void updateDayLogFields(Context context, DayLog dayLog) {
        // Same reflective partial update as updateLog, but it uses UserDatabaseUtil's helper, so
        // it works without an activity, and catches its own errors.
        UserDatabaseHelper helper = (UserDatabaseHelper) UserDatabaseUtil.getHelper();
        if (helper == null) {
            return;
        }
        Dao<GetDayLog.DayLog, Integer> dayLogDao = helper.getDayLogDao();
        if (dayLogDao == null) {
            return;
        }
        try {
            // Every non-null field carrying @DatabaseField, except _id, becomes a column
            // assignment; boxed primitives are always included, so zero values are written too.
            UpdateBuilder<GetDayLog.DayLog, Integer> updateBuilder = dayLogDao.updateBuilder();

            Field[] fields = dayLog.getClass().getDeclaredFields();
            if (fields != null && fields.length > 0) {
                for (Field field : fields) {
                    field.setAccessible(true);
                    // 排除主键，数据库表中未定义的字段
                    if (field.getName().equals("_id") || !field.isAnnotationPresent(DatabaseField.class)) {
                        continue;
                    }
                    // 只更新非空字段
                    if (field.get(dayLog) == null) {
                        continue;
                    }
                    updateBuilder.updateColumnValue(field.getName(), field.get(dayLog));
                }
                // Matches (id OR localId) AND babyId when a server id exists, else localId AND
                // babyId; with neither id set, nothing is updated.
                if (dayLog.getId() > 0) {
                    // 主键和localId同时存在时，两者任一匹配即更新
                    Where<GetDayLog.DayLog, Integer> where = updateBuilder.where().eq("id", dayLog.getId());
                    if (dayLog.getLocalId() > 0) {
                        where.or().eq("localId", dayLog.getLocalId());
                    }
                    addBabyIdFilter(where);
                    updateBuilder.update();
                } else if (dayLog.getLocalId() > 0) {
                    // 更新本地数据
                    Where<GetDayLog.DayLog, Integer> where = updateBuilder.where().eq("localId", dayLog.getLocalId());
                    addBabyIdFilter(where);
                    updateBuilder.update();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

}
