/*
 * Keeps the local contraction-timer records (UcTimerData, read and written through an ORMLite DAO
 * from UserDatabaseHelper) in step with the grouped on-screen list and the server. The query
 * methods read the current baby's rows newest first. refreshRecordFields then derives the display
 * fields, and groupByStartDate splits the list into groups whose formatted start times match. When
 * the user deletes an entry, removeAndRelink recomputes the gap shown on the neighbouring record
 * and drops the entry; removeRecord then deletes it locally or passes it to deleteRecordsRemote.
 * Everything here is static; database errors are printed and swallowed, and the queries answer
 * null instead.
 */
package com.garritro.babyhealth.biz.record.uitl;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.api.record.DeleteContractionRecord;
import com.garritro.babyhealth.api.record.UcTimerData;
import com.garritro.babyhealth.biz.db.UserDatabaseHelper;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.babyhealth.biz.record.UcTimerActivity;
import com.garritro.babyhealth.biz.record.event.UcTimerUploadEvent;
import com.garritro.babyhealth.biz.record.widget.UcTimerAdapter;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class UcTimerHelper {

    private static final String TAG = "UcTimerHelper";

    /**
     * These are values of the status column. queryUnfinishedRecords counts every status below
     * STATUS_SYNCED as not yet uploaded, including 0. Rows with status 0 are the ones
     * deleteUnsyncedRecords wipes.
     */
    public static final int STATUS_LOCAL = 1;
    public static final int STATUS_SYNCED = 2;
    public static final int STATUS_DELETING = 3;

    public static final String EMPTY = "";

    private static final long MILLIS_PER_SECOND = 1000;
    private static final long MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    private static final long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    /**
     * One day is 86,400,000 ms; formatDuration divides by these constants to split a millisecond
     * span.
     */
    private static final long MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;

    /**
     * Marks each given record as STATUS_SYNCED by its network id, then posts one
     * UcTimerUploadEvent carrying the whole list. It only runs when Util.getCount reports at least
     * one record. deleteRecordsRemote reaches it when there is no network or the request fails.
     */
    private static void postUploadEvent(boolean showCustomToast, List<UcTimerData> data) {
        if (Util.getCount(data) > 0) {
            UcTimerData ucTimerData;
            for (Object object : data) {
                ucTimerData = (UcTimerData) object;
                updateStatusByNetworkId(STATUS_SYNCED, ucTimerData);
            }

            EventBusUtil.post(new UcTimerUploadEvent(showCustomToast, data));
        }
    }

    /**
     * Removes the entry at pos from the adapter's list and refreshes the view, then deletes the
     * record. A record with a network id goes through deleteRecordsRemote without a custom toast;
     * any other record is deleted from the database by start time and handed to the activity. pos
     * must index data, and ucTimerData is the record being removed; it is not looked up from pos.
     */
    public static void removeRecord(Context context, UcTimerAdapter adapter, List<UcTimerData> data, int pos, UcTimerData ucTimerData) {
        if (Util.getCount(data) > 0 && ucTimerData != null) {
            data.remove(pos);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (!TextUtils.isEmpty(ucTimerData.getNetworkId())) {
                List<UcTimerData> list = new ArrayList<>();
                list.add(ucTimerData);
                deleteRecordsRemote(context, false, list);
            } else {
                deleteLocalRecord(ucTimerData);

                // The cast runs before the null check, so context must be a UcTimerActivity or
                // null.
                UcTimerActivity activity = (UcTimerActivity) context;
                if (activity != null) {
                    activity.removeRecord(ucTimerData);
                }
            }
        }
    }

    /**
     * Drops a whole group; removeAndRelink calls it after the group's only record has been
     * removed.
     */
    private static void removeGroupAt(UcTimerAdapter adapter, List<List<UcTimerData>> datas, int groupPosition) {
        if (Util.getCount(datas) > 0) {
            datas.remove(groupPosition);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 按开始时间删除本地记录
     */
    public static void deleteLocalRecord(UcTimerData ucTimerData) {
        // Rows are matched on startTime plus DayLogUtil's baby filter, not on id, so every row
        // with that start time is deleted. A null record is ignored, and any database error only
        // prints a stack trace.
        if (ucTimerData != null) {
            try {
                Dao<UcTimerData, Integer> ucTimerDao = UcTimerHelper.getUcTimerDao();
                if (ucTimerDao != null) {
                    DeleteBuilder<UcTimerData, Integer> builder = ucTimerDao.deleteBuilder();
                    Where<UcTimerData, Integer> where = builder.where();
                    where.eq("startTime", ucTimerData.getStartTime());
                    DayLogUtil.addBabyIdFilter(where);

                    builder.delete();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes one child record from a grouped list and rewrites the interval text of the record
     * that now borders the gap, choosing the case by where the child sits. An interval runs from
     * one record's start back to the end of the record after it. Removing a record therefore means
     * recomputing the earlier neighbour against the later one. pos comes from the caller and is
     * only compared with 1 and 3 here.
     */
    public static void removeAndRelink(Context context, int pos, UcTimerAdapter adapter, UcTimerData ucTimerData, List<List<UcTimerData>> allDatas, List<UcTimerData> datas, int groupPosition, int childPosition) {
        if (datas.size() > 1) {
            if (childPosition == 0) {
                // With pos 1, the first child is removed without touching the previous group.
                if (pos == 1) {
                    removeRecord(context, adapter, datas, childPosition, ucTimerData);
                } else {
                    // Otherwise the previous group's last record is relinked to this group's
                    // second record; this needs groupPosition to be at least 1.
                    updateIntervalWithPrevGroup(context, adapter, ucTimerData, allDatas, datas, groupPosition, childPosition);
                }
            } else if (childPosition == datas.size() - 1) {
                // The last child is relinked across to the next group unless there is only one
                // group or pos is 3.
                if (allDatas.size() != 1 && pos != 3) {
                    updateIntervalWithNextGroup(context, adapter, ucTimerData, allDatas, datas, groupPosition, childPosition);
                } else {
                    // With no next group to link to, the record before the removed one becomes the
                    // list end, so its interval shows "--".
                    datas.get(childPosition - 1).setIntervalTime("--");
                    removeRecord(context, adapter, datas, childPosition, ucTimerData);
                }
            } else {
                // For a middle child, its two neighbours in the same group are linked directly.
                updateIntervalWithNeighbors(context, adapter, ucTimerData, datas, childPosition);
            }
        } else {
            // For a single-record group, removeRecord empties the child list first, then the group
            // itself is dropped at groupPosition.
            removeRecord(context, adapter, datas, childPosition, ucTimerData);
            removeGroupAt(adapter, allDatas, groupPosition);
        }
    }

    /**
     * 删除状态为0的记录
     */
    public static void deleteUnsyncedRecords(Dao<UcTimerData, Integer> ucTimerDao) {
        // Deletes this baby's rows with status 0; saveRecordsIfAbsent does this before inserting
        // server records. A null DAO does nothing.
        if (ucTimerDao != null) {
            try {
                DeleteBuilder<UcTimerData, Integer> deleteBuilder = ucTimerDao.deleteBuilder();
                Where<UcTimerData, Integer> where = deleteBuilder.where();
                where.eq("status", 0);
                DayLogUtil.addBabyIdFilter(where);

                deleteBuilder.delete();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles removal of the last child of a group. The child before it, at index childPosition -
     * 1, gets its interval recomputed against the end time of the first record of the next group.
     * If there is no next group, or that group is empty, nothing changes and the record stays in
     * the list.
     */
    public static void updateIntervalWithNextGroup(Context context, UcTimerAdapter adapter, UcTimerData ucTimerData, List<List<UcTimerData>> allDatas, List<UcTimerData> datas, int groupPosition, int childPosition) {
        int currentIndex = childPosition;

        // 后一个元素的index
        int nextIndex = currentIndex - 1;

        // 下一组数据
        int nextGroupPosition = groupPosition + 1;
        if (nextGroupPosition < allDatas.size()) {

            // 已有的元素
            UcTimerData last = datas.get(nextIndex);

            // 下一组数据
            List<UcTimerData> nextDatas = allDatas.get(nextGroupPosition);

            // 存在数据
            if (Util.getCount(nextDatas) > 0) {

                // 下一组数据第一条记录
                UcTimerData next = nextDatas.get(0);

                // 更新间隔时间
                last.setIntervalTime(UcTimerHelper.formatDuration(true, last.getStartTime(), next.getEndTime()));
                removeRecord(context, adapter, datas, currentIndex, ucTimerData);
            }
        }
    }

    /**
     * Links the records on either side of childPosition: previous gets the gap from its start back
     * to next's end, then the child is removed. Example: previous starts at 10:30 and next ends at
     * 10:20, which gives 600,000 ms and the interval text "10". If either neighbour is missing,
     * nothing is removed.
     */
    public static void updateIntervalWithNeighbors(Context context, UcTimerAdapter adapter, UcTimerData ucTimerData, List<UcTimerData> datas, int childPosition) {
        // 下一个元素的index
        int nextIndex = childPosition + 1;

        // 上一个元素的index
        int previousIndex = childPosition - 1;
        if (nextIndex < datas.size() && previousIndex >= 0) {
            // 下一个元素记录
            UcTimerData next = datas.get(nextIndex);

            // 上一个元素
            UcTimerData previous = datas.get(previousIndex);

            // 更新间隔时间
            previous.setIntervalTime(UcTimerHelper.formatDuration(true, previous.getStartTime(), next.getEndTime()));
            removeRecord(context, adapter, datas, childPosition, ucTimerData);
        }
    }

    /**
     * Handles removal of the first child when an earlier group exists. The last record of group
     * groupPosition - 1 gets its interval recomputed against datas[childPosition + 1], the record
     * that will now follow it. This needs groupPosition >= 1 and at least two records in datas. An
     * empty previous group leaves everything unchanged.
     */
    public static void updateIntervalWithPrevGroup(Context context, UcTimerAdapter adapter, UcTimerData ucTimerData, List<List<UcTimerData>> allDatas, List<UcTimerData> datas, int groupPosition, int childPosition) {
        // 间隔时间记录
        UcTimerData next = datas.get(childPosition + 1);
        List<UcTimerData> datas1 = allDatas.get(groupPosition - 1);
        if (Util.getCount(datas1) > 0) {
            UcTimerData last = datas1.get(datas1.size() - 1);
            last.setIntervalTime(UcTimerHelper.formatDuration(true, last.getStartTime(), next.getEndTime()));
            removeRecord(context, adapter, datas, childPosition, ucTimerData);
        }
    }

    /**
     * 格式化持续时间
     */
    public static String formatDuration(boolean minOnly, long startTime, long duration) {
        // Formats diffMillis(startTime, duration), which is the first argument minus the second,
        // in ms. With minOnly it returns "--" for a day or more, the whole hours for an hour or
        // more, and whole minutes otherwise: 5,400,000 ms gives "1" and 2,700,000 ms gives "45".
        // Without minOnly it joins total minutes and leftover seconds with no separator. So
        // 125,000 ms gives "25", 120,000 ms gives "2" and 40,000 ms gives "40".
        long diff = diffMillis(startTime, duration);
        long days = diff / MILLIS_PER_DAY;
        long hours = diff % MILLIS_PER_DAY / MILLIS_PER_HOUR;
        // minutes is the whole span in minutes, while hours and seconds are remainders within a
        // day and within a minute.
        long minutes = diff / MILLIS_PER_MINUTE;
        long seconds = diff % MILLIS_PER_HOUR % MILLIS_PER_MINUTE / MILLIS_PER_SECOND;
        String durationString;

        if (minOnly) {
            if (days > 0) {
                durationString = "--";
            } else if (hours > 0) {
                durationString = hours + "";
            } else {
                durationString = minutes + "";
            }
        } else {
            if (minutes > 0 && seconds > 0) {
                durationString = minutes + "" + seconds + "";
            } else if (minutes > 0) {
                durationString = minutes + "";
            } else {
                durationString = seconds + "";
            }
        }

        return durationString;
    }

    /**
     * Whole minutes of startTime minus endTime, truncated toward zero and narrowed to int.
     */
    public static int minutesBetween(long startTime, long endTime) {
        long diff = diffMillis(startTime, endTime);

        return (int) (diff / MILLIS_PER_MINUTE);
    }

    /**
     * The same rule in whole seconds; for example, a start 65,500 ms after the end gives 65.
     */
    public static int secondsBetween(long startTime, long endTime) {
        long diff = diffMillis(startTime, endTime);

        return (int) (diff / MILLIS_PER_SECOND);
    }

    /**
     * Creates a record for the current baby from a finished timing. The local id is the start time
     * as text and dataTime is the formatted start.
     */
    public static UcTimerData buildRecord(long startTime, long endTime, String intervalTime) {

        UcTimerData ucTimerData = new UcTimerData();
        ucTimerData.setLocalId(String.valueOf(startTime));
        ucTimerData.setStartTime(startTime);
        ucTimerData.setEndTime(endTime);
        ucTimerData.setBabyId(UserInforUtil.getCurChildId());

        // The arguments are end then start, so the span is positive for a record that ends after
        // it starts.
        String duration = formatDuration(false, endTime, startTime);
        ucTimerData.setDuration(duration);
        ucTimerData.setIntervalTime(intervalTime);

        ucTimerData.setDataTime(DateTimeUtil.format(startTime));
        // The pregnancy week is counted from the expected date's day start to today's day start,
        // not to startTime; refreshRecordFields uses the record's own start day instead.
        String days = BabyDateUtil.getPregnantWeek(BabyDateUtil.getDayStartTime(UserInforUtil.getExpectedDateTimestamp()), BabyDateUtil.getDayStartTime(System.currentTimeMillis()));
        ucTimerData.setMonthAge(days);

        return ucTimerData;
    }

    /**
     * Returns startTime - endTime; wrapping the values in Date and reading getTime back leaves
     * them unchanged.
     */
    private static long diffMillis(long startTime, long endTime) {
        Date startDate = new Date(startTime);
        Date endDate = new Date(endTime);

        return startDate.getTime() - endDate.getTime();
    }

    /**
     * 查询未上传的记录
     */
    public static List<UcTimerData> queryUnfinishedRecords() {
        // Returns the current baby's rows whose status is below STATUS_SYNCED, newest start first.
        // It returns null when the DAO is missing or the query throws, so callers must handle null
        // as well as an empty list.
        try {
            Dao<UcTimerData, Integer> ucTimerDao = UcTimerHelper.getUcTimerDao();
            if (ucTimerDao != null) {
                QueryBuilder<UcTimerData, Integer> builder = ucTimerDao.queryBuilder();
                builder.orderBy("startTime", false);
                Where<UcTimerData, Integer> where = builder.where();
                where.eq("babyId", UserInforUtil.getCurChildId());
                where.and().lt("status", STATUS_SYNCED);

                return builder.query();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns null if UserDatabaseHelper gives no helper or fetching the DAO throws; each caller
     * here checks for that null.
     */
    public static Dao<UcTimerData, Integer> getUcTimerDao() {
        Dao<UcTimerData, Integer> ucTimerDao = null;

        try {
            UserDatabaseHelper helper = UserDatabaseHelper.getHelper();
            if (helper != null) {
                ucTimerDao = helper.getUcTimerData();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return ucTimerDao;
    }

    /**
     * 按状态查询记录
     */
    public static List<UcTimerData> queryRecordsByStatus(int status) {
        // Works like queryUnfinishedRecords but matches an exact status; it returns null on a
        // missing DAO or an error.
        try {
            Dao<UcTimerData, Integer> ucTimerDao = UcTimerHelper.getUcTimerDao();
            if (ucTimerDao != null) {
                QueryBuilder<UcTimerData, Integer> builder = ucTimerDao.queryBuilder();
                builder.orderBy("startTime", false);
                Where<UcTimerData, Integer> where = builder.where();
                where.eq("babyId", UserInforUtil.getCurChildId());
                where.and().eq("status", status);

                return builder.query();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Splits records into groups whose start times format to the same DateTimeUtil string, keeping
     * input order both between groups and inside them. Returns null if grouping throws, for
     * example on a null list.
     */
    public static List<List<UcTimerData>> groupByStartDate(List<UcTimerData> remoteDatas) {
        List<List<UcTimerData>> ucTimerDatas = null;

        try {
            ucTimerDatas = groupRecords(remoteDatas, (o1, o2) -> {
                String left = DateTimeUtil.format(o1.getStartTime());
                String right = DateTimeUtil.format(o2.getStartTime());

                return left.compareTo(right);
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return ucTimerDatas;
    }


    /**
     * Recomputes duration, pregnancy week (at the record's own start day) and dataTime for each
     * record in place. Each interval becomes the gap from the record's start back to the end of
     * the record after it in the list; the last record gets "--". It expects the list sorted
     * newest first, as the queries here return it. Returns the same list, or null if anything
     * throws, for example on a null list.
     */
    public static List<UcTimerData> refreshRecordFields(List<UcTimerData> remoteDatas) {
        try {
            for (int i = 0; i < remoteDatas.size(); ) {
                UcTimerData first = remoteDatas.get(i);

                String duration = UcTimerHelper.formatDuration(false, first.getEndTime(), first.getStartTime());
                first.setDuration(duration);
                String days = BabyDateUtil.getPregnantWeek(BabyDateUtil.getDayStartTime(UserInforUtil.getExpectedDateTimestamp()), BabyDateUtil.getDayStartTime(first.getStartTime()));
                first.setMonthAge(days);
                first.setDataTime(DateTimeUtil.format(first.getStartTime()));

                i++;
                // After i++, i points at the following record; for the last record it is out of
                // range.
                if (i < remoteDatas.size()) {
                    UcTimerData next = remoteDatas.get(i);
                    first.setIntervalTime(UcTimerHelper.formatDuration(true, first.getStartTime(), next.getEndTime()));
                } else {
                    first.setIntervalTime("--");
                }
            }

            return remoteDatas;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Each item joins the first existing group whose first member compares equal (0) to it;
     * otherwise it starts a new group. Groups appear in order of first occurrence and items keep
     * source order, so keys A, B, A give [[A, A], [B]]. The work grows with the number of items
     * times the number of groups.
     */
    public static <T> List<List<T>> groupRecords(Collection<T> source, Comparator<? super T> comparator) {
        List<List<T>> result = new ArrayList<>();
        for (T s : source) {
            boolean groupExists = false;
            for (int j = 0; j < result.size(); j++) {
                if (comparator.compare(s, result.get(j).get(0)) == 0) {
                    result.get(j).add(s);
                    groupExists = true;
                    break;
                }
            }
            if (!groupExists) {
                List<T> children = new ArrayList<>();
                result.add(children);
                children.add(s);
            }
        }
        return result;
    }

    /**
     * Sets the status on the object and writes the whole record with createOrUpdate, which inserts
     * it when its id is not yet stored. Null records are ignored, and database errors are ignored
     * after printing.
     */
    public static void updateStatus(int status, UcTimerData ucTimerData) {
        if (ucTimerData != null) {
            try {
                ucTimerData.setStatus(status);

                UserDatabaseHelper helper = UserDatabaseHelper.getHelper();
                if (helper != null) {
                    Dao<UcTimerData, Integer> ucTimerDao = helper.getUcTimerData();
                    if (ucTimerDao != null) {
                        ucTimerDao.createOrUpdate(ucTimerData);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Stores server records that the database does not yet hold. First it deletes all status-0
     * rows of the baby. Then, for each record, it looks for a row whose id column equals the
     * record's network id, and writes the record only when none is found. Existing rows are left
     * as they are, not updated.
     */
    public static void saveRecordsIfAbsent(List<UcTimerData> records) {
        try {
            if (Util.getCount(records) > 0) {
                Dao<UcTimerData, Integer> ucTimerDao = UcTimerHelper.getUcTimerDao();
                if (ucTimerDao != null) {
                    UcTimerHelper.deleteUnsyncedRecords(ucTimerDao);

                    QueryBuilder<UcTimerData, Integer> queryBuilder;
                    Where<UcTimerData, Integer> where;
                    List<UcTimerData> ucTimerDatas;
                    for (UcTimerData ucTimerData : records) {
                        // The current child is read per record; an empty id keeps the record's own
                        // baby id.
                        String currentChildId = UserInforUtil.getCurChildId();
                        if (!TextUtils.isEmpty(currentChildId)) {
                            ucTimerData.setBabyId(currentChildId);
                        }

                        queryBuilder = ucTimerDao.queryBuilder();
                        where = queryBuilder.where();
                        where.eq("id", ucTimerData.getNetworkId());
                        DayLogUtil.addBabyIdFilter(where);
                        ucTimerDatas = queryBuilder.query();
                        if (Util.getCount(ucTimerDatas) <= 0) {
                            ucTimerDao.createOrUpdate(ucTimerData);
                        } else {
                            // A matching row already exists, so this record is skipped.
                            LogUtil.e(TAG, "有相同，无需更新");
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询当前宝宝的全部本地记录
     */
    public static List<UcTimerData> getRecords() {
        // Returns all rows of the current baby with no ordering applied; it returns null on a
        // missing DAO or an error.
        try {
            Dao<UcTimerData, Integer> ucTimerDao = UcTimerHelper.getUcTimerDao();
            if (ucTimerDao != null) {
                QueryBuilder<UcTimerData, Integer> builder = ucTimerDao.queryBuilder();
                builder.where().eq("babyId", UserInforUtil.getCurChildId());
                return builder.query();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Deletes each record locally by start time; a null list does nothing.
     */
    public static void removeRecords(List<UcTimerData> records) {
        if (records != null) {
            for (UcTimerData ucTimerData : records) {
                deleteLocalRecord(ucTimerData);
            }
        }
    }

    /**
     * Issues an UPDATE that sets the status column on the row whose id equals the record's network
     * id, within the baby filter. The passed object's own status field is not changed, and a null
     * record is ignored.
     */
    public static void updateStatusByNetworkId(int status, UcTimerData ucTimerData) {
        if (ucTimerData != null) {
            try {
                Dao<UcTimerData, Integer> ucTimerDao = UcTimerHelper.getUcTimerDao();
                if (ucTimerDao != null) {
                    UpdateBuilder<UcTimerData, Integer> updateBuilder = ucTimerDao.updateBuilder();
                    Where<UcTimerData, Integer> where = updateBuilder.where();
                    updateBuilder.updateColumnValue("status", status);
                    where.eq("id", ucTimerData.getNetworkId());
                    DayLogUtil.addBabyIdFilter(where);

                    updateBuilder.update();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the server to delete the given records by network id. Without a network it skips the
     * request, marks the records STATUS_SYNCED and posts an upload event. On success with a
     * non-empty id list, every given record is deleted locally, not only the returned ids. It then
     * logs a statistics event if exactly one id came back, posts an event only if showCustomToast,
     * and refreshes the activity's intervals. An empty answer or a failure goes through
     * notifyUploadEvent, while an exception only reaches ResponseErrorNotifier.
     */
    public static void deleteRecordsRemote(final Context context, final boolean showCustomToast, final List<UcTimerData> ids) {
        if (Util.getCount(ids) > 0) {
            if (!Util.hasNetwork(context)) {
                postUploadEvent(showCustomToast, ids);
                return;
            }

            List<String> networkIds = new ArrayList<>();
            for (UcTimerData ucTimerData : ids) {
                networkIds.add(ucTimerData.getNetworkId());
            }

            DeleteContractionRecord request = new DeleteContractionRecord(networkIds);

            request.request(null, new APIBase.ResponseListener<DeleteContractionRecord.DeleteContractionRecordResponse>() {

                @Override
                public void onSuccess(DeleteContractionRecord.DeleteContractionRecordResponse data, String url, String errorCode, String errorMsg, boolean cache) {
                    if (data != null && Util.getCount(data.getIds()) > 0) {
                        for (UcTimerData ucTimerData : ids) {
                            deleteLocalRecord(ucTimerData);
                        }

                        if (Util.getCount(data.getIds()) == 1) {
                            StatisticsUtil.onEvent(context, "contractions", "单条删除成功");
                        }

                        if (showCustomToast) {
                            EventBusUtil.post(new UcTimerUploadEvent(showCustomToast, ids));
                        }

                        // The same cast rule as in removeRecord applies: context must be a
                        // UcTimerActivity or null.
                        UcTimerActivity activity = (UcTimerActivity) context;
                        if (activity != null) {
                            activity.refreshIntervalTime();
                        }
                    } else {
                        notifyUploadEvent(showCustomToast, ids);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    notifyUploadEvent(showCustomToast, ids);
                }

                @Override
                public void onFailureWithException(String failInfo, Exception e) {
                    ResponseErrorNotifier.notifyError(this, failInfo, e);
                }
            });
        }
    }

    /**
     * A package-level entry to postUploadEvent; the raw List is passed through unchecked.
     */
    static void notifyUploadEvent(boolean showCustomToast, List data) {
        postUploadEvent(showCustomToast, data);
    }

}
