/*
 * Reads the current baby's stored multimedia records through an ORMLite DAO, reads the device's
 * MediaStore for images and videos taken since a given time, and builds the grouped date ranges
 * shown on a record timeline. A static pendingRecords list holds records not yet finished.
 * setPendingRecords replaces its contents, addPendingRecord and updatePendingRecord add or drop
 * entries by day, and getPendingRecords hands out the live list. buildRecordDates cuts the span
 * from an estimated pregnancy start up to tomorrow into 28-day pregnancy blocks and, after birth,
 * into monthly blocks. For each block it counts the days in MinutesRecordFragment.localRecordMap
 * whose record has a url, so that map must be filled before the call or every block count stays
 * empty.
 */
package com.garritro.babyhealth.biz.record.uitl;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.record.GetOneSecondRecordList;
import com.garritro.babyhealth.biz.db.UserDatabaseHelper;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.babyhealth.biz.record.MinutesRecordFragment;
import com.garritro.babyhealth.biz.record.model.DateRecord;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MinutesRecordUtil {

    private static final String	TAG						= "MinutesRecordUtil";

    private static final String	IMAGE_JPEG				= "image/jpeg";

    private static final String	IMAGE_PNG				= "image/png";

    /**
     * Indexed by day of month minus one, so it holds exactly 31 icons; getDayIcon guards the
     * range.
     */
    private static final int[]	DAY_ICONS				= new int[] { R.drawable.record_day_1, R.drawable.record_day_2, R.drawable.record_day_3, R.drawable.record_day_4, R.drawable.record_day_5, R.drawable.record_day_6, R.drawable.record_day_7, R.drawable.record_day_8, R.drawable.record_day_9, R.drawable.record_day_10, R.drawable.record_day_11, R.drawable.record_day_12, R.drawable.record_day_13, R.drawable.record_day_14, R.drawable.record_day_15, R.drawable.record_day_16, R.drawable.record_day_17, R.drawable.record_day_18, R.drawable.record_day_19, R.drawable.record_day_20, R.drawable.record_day_21, R.drawable.record_day_22, R.drawable.record_day_23, R.drawable.record_day_24, R.drawable.record_day_25, R.drawable.record_day_26, R.drawable.record_day_27, R.drawable.record_day_28, R.drawable.record_day_29, R.drawable.record_day_30, R.drawable.record_day_31 };
    /**
     * Stays null until a setter first creates it, so getPendingRecords can return null.
     */
    private static List<MultimediaData>	pendingRecords;

    /**
     * 在指定日期之后的记录
     */
    public static List<MultimediaData> queryRecordsAfter(Context context, long date) {
        try {

            UserDatabaseHelper helper = (UserDatabaseHelper) UserDatabaseUtil.getHelper();

            if (helper != null) {
                Dao<MultimediaData, Integer> dayLogDataDao = helper.getMultimediaDao();
                if (dayLogDataDao == null) {
                    return null;
                }

                // Rows come back in ascending recordDate order, strictly after date and only for
                // the current child id.
                List<MultimediaData> multimediaData = dayLogDataDao.queryBuilder().orderBy("recordDate", true).where().gt("recordDate", date).and().eq("babyId", UserInforUtil.getCurChildId()).query();
                // An empty result falls through to the final return null, so callers get null for
                // no rows, a missing DAO or an error alike.
                if (Util.getCount(multimediaData) > 0) {
                    
                    // Taken once so every record is compared against the same instant.
                    long currTime = DateTimeUtil.getCurrentTimestamp();
                    for (int i = multimediaData.size() - 1; i >= 0; i--) {
                        MultimediaData data = multimediaData.get(i);
                        LogUtil.d(TAG, "currTime [" + currTime + "]" + "   recordDate [" + data.getRecordDate() + "]");
                        // Walking backwards by index keeps removals from disturbing the rest of
                        // the loop, so every record on a later day than today is dropped.
                        if (!DateTimeUtil.isSameDay(currTime, data.getRecordDate()) && data.getRecordDate() > currTime) {
                            multimediaData.remove(i);
                            LogUtil.d(TAG, "remove data");
                        }
                    }
                    return multimediaData;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 当前宝宝的记录数
     */
    public static int countRecords(Context context) {
        try {
            UserDatabaseHelper helper = (UserDatabaseHelper) UserDatabaseUtil.getHelper();

            if (helper != null) {
                Dao<MultimediaData, Integer> dayLogDataDao = helper.getMultimediaDao();
                if (dayLogDataDao == null) {
                    return 0;
                }

                // ge("id", 0) opens a Where that matches every row with a non-negative id, so
                // addBabyIdFilter has a clause to append the baby condition to.
                Where<MultimediaData, Integer> where = dayLogDataDao.queryBuilder().where().ge("id", 0);
                DayLogUtil.addBabyIdFilter(where);
                // countOf returns a long, which is narrowed to int here.
                return new Long(where.countOf()).intValue();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * A record with status 5 is appended unless a pending entry already falls on the same day,
     * judged by formatDefault and isSameDate. Any other status removes the first pending entry on
     * that day instead. Returns true only when a status-5 record was skipped as a same-day
     * duplicate, and false in every other case, null input included.
     */
    public static boolean addPendingRecord(MultimediaData record) {

        boolean isSameData = false;

        if (record != null) {
            if (record.getStatus() == 5) {
                if (Util.getCount(pendingRecords) > 0) {
                    for (int i = 0; i < pendingRecords.size(); i++) {
                        long date = pendingRecords.get(i).getRecordDate();
                        long srcDate = record.getRecordDate();

                        String date1 = DateTimeUtil.formatDefault(date);
                        String date2 = DateTimeUtil.formatDefault(srcDate);
                        if (DateTimeUtil.isSameDate(date1, date2)) {
                            isSameData = true;
                            break;
                        }
                    }

                    if (!isSameData) {
                        if (pendingRecords == null) {
                            pendingRecords = new ArrayList<>();
                        }
                        pendingRecords.add(record);
                    }
                } else {
                    if (pendingRecords == null) {
                        pendingRecords = new ArrayList<>();
                    }
                    pendingRecords.add(record);
                }
            } else {
                // A non-pending status means the day no longer waits for upload, so its entry is
                // taken out.
                removePendingRecordByDate(record.getRecordDate());
            }
        }

        return isSameData;
    }

    /**
     * Removes at most one entry, the first whose formatted day matches; the break keeps the index
     * loop from running on after the list shifts.
     */
    private static void removePendingRecordByDate(long date) {
        if (Util.getCount(pendingRecords) > 0) {
            if (Util.getCount(pendingRecords) > 0) {
                for (int i = 0; i < pendingRecords.size(); i++) {
                    long pd = pendingRecords.get(i).getRecordDate();

                    String date1 = DateTimeUtil.formatDefault(pd);
                    String date2 = DateTimeUtil.formatDefault(date);
                    if (DateTimeUtil.isSameDate(date1, date2)) {
                        MultimediaData data = pendingRecords.get(i);
                        pendingRecords.remove(data);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Status 0 drops the first entry on that day. Status 5 appends a placeholder with only status
     * and recordDate set, without checking for an existing same-day entry. Any other status
     * changes nothing.
     */
    public static void updatePendingRecord(int status, long date) {
        if (status == 0) {
            removePendingRecordByDate(date);
        } else if (status == 5) {
            if (pendingRecords == null) {
                pendingRecords = new ArrayList<>();
            }
            MultimediaData mi = new MultimediaData();
            mi.setStatus(status);
            mi.setRecordDate(date);
            pendingRecords.add(mi);
        }
    }

    /**
     * 查询起止日期之间的记录
     */
    public static List<MultimediaData> queryRecordsBetween(String start, String end) {
        try {
            UserDatabaseHelper helper = (UserDatabaseHelper) UserDatabaseUtil.getHelper();
            if (helper != null) {
                Dao<MultimediaData, Integer> multimediaDao = helper.getMultimediaDao();
                if (multimediaDao != null) {
                    QueryBuilder<MultimediaData, Integer> queryBuilder = multimediaDao.queryBuilder();
                    Where<MultimediaData, Integer> where = queryBuilder.where();
                    where.ge("itemTime", start).and().le("itemTime", end).and().eq("babyId", UserInforUtil.getCurChildId());
                    LogUtil.debug(where.getStatement());
                    // The query runs on the builder whose Where was set above; the order clause is
                    // added to the same builder.
                    List<MultimediaData> records = queryBuilder.orderBy("recordDate", true).query();
                    return records;
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        // Reached when the helper or DAO is missing or the query throws.
        return null;
    }

    /**
     * Fills year, 1-based month, day, currYear and sameDate from itemTime, first deriving itemTime
     * from recordDate when it is empty. A parse failure is swallowed and can leave some fields
     * unset.
     */
    public static void fillDateFields(MultimediaData item) {
        if (item != null) {
            try {
                if (TextUtils.isEmpty(item.getItemTime())) {
                    item.setItemTime(DateTimeUtil.format("yyyy-MM-dd", item.getRecordDate()));
                }
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                Date date = df.parse(item.getItemTime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                item.setYear(calendar.get(Calendar.YEAR));
                // Calendar.MONTH counts from 0, so a March itemTime gives 2 + 1 = 3.
                item.setMonth(calendar.get(Calendar.MONTH) + 1);
                item.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                item.setCurrYear(DateTimeUtil.isSameYear(calendar.getTimeInMillis(), DateTimeUtil.getCurrentTimestamp()));
                item.setSameDate(DateTimeUtil.isSameDate(item.getItemTime(), DateTimeUtil.format("yyyy-MM-dd", DateTimeUtil.getCurrentTimestamp())));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * 包装DateRecord
     */
    private static DateRecord newDateRecord(String title, int count, String startDate, String enDate, boolean isCollect) {

        DateRecord dateRecord = new DateRecord(title, count, startDate, enDate, isCollect);

        return dateRecord;
    }

    /**
     * Day 1 maps to index 0 and the first icon, and day 31 maps to the last. Day 0 or less skips
     * the lookup. Day 32 or more throws ArrayIndexOutOfBoundsException, which is caught, so both
     * out-of-range cases return the placeholder drawable.
     */
    public static int getDayIcon(int day) {
        int result = day - 1;
        if (result >= 0) {
            try {
                return DAY_ICONS[result];
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        return R.drawable.one_record_null_sbg;
    }

    /**
     * Selects JPEG and PNG images taken at or after startDate whose file path does not contain
     * OneSecond, newest first.
     */
    public static Cursor queryImages(ContentResolver contentResolver, long startDate) {
        // Only releases above Q bind the three MIME types as selection arguments. Q and older
        // inline them as double-quoted literals and pass no arguments.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            String[] mimeTypeArgs = { IMAGE_JPEG, "image/jpg", IMAGE_PNG };
            String selection = "(" + MediaStore.Images.Media.MIME_TYPE + "=? OR " + MediaStore.Images.Media.MIME_TYPE + "=? OR " + MediaStore.Images.Media.MIME_TYPE + "=?) AND " + MediaStore.Images.Media.DATE_TAKEN + " >= " + startDate + " AND (" + MediaStore.Images.Media.DATA + " not like '%OneSecond%')";

            return queryCursor(contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATE_ADDED }, selection, MediaStore.Images.Media.DATE_TAKEN + " DESC", mimeTypeArgs);
        } else {
            return queryCursor(contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATE_ADDED }, "(" + MediaStore.Images.Media.MIME_TYPE + "=\"" + IMAGE_JPEG + "\" OR " + MediaStore.Images.Media.MIME_TYPE + "=\"image/jpg\" OR " + MediaStore.Images.Media.MIME_TYPE + "=\"" + IMAGE_PNG + "\") AND " + MediaStore.Images.Media.DATE_TAKEN + " >= " + startDate + " AND (" + MediaStore.Images.Media.DATA + " not like '%OneSecond%')", MediaStore.Images.Media.DATE_TAKEN + " DESC", null);
        }
    }

    /**
     * Splits the span from start up to end into consecutive ranges of unit steps of field. Each
     * boundary is measured from the original start as start plus index times unit, so short months
     * do not shift later boundaries. With DATE and 28, ranges run day 0 to 27, then 28 to 55, and
     * so on, each ending one day before the next begins.
     */
    public static List<GetOneSecondRecordList.GetOneSecondRecordListResponse> buildWeekOrMonthRanges(String start, String end, int field, int unit) {
        try {

            List<GetOneSecondRecordList.GetOneSecondRecordListResponse> list = new ArrayList<>();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = sdf.parse(start);
            Date endDate = sdf.parse(end);

            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(startDate);

            Date sourceStartDate = startCalendar.getTime();
            Calendar endCalendar = Calendar.getInstance();
            int index = 1;

            Calendar tempEndCalendar = Calendar.getInstance();
            tempEndCalendar.setTime(endDate);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

            // Equal start and end produce a single one-day range; a start after end leaves the
            // loop unentered and returns an empty list.
            if (startCalendar.getTimeInMillis() == tempEndCalendar.getTimeInMillis()) {

                GetOneSecondRecordList.GetOneSecondRecordListResponse weekItem = new GetOneSecondRecordList.GetOneSecondRecordListResponse();
                weekItem.setStartTime(df.format(startCalendar.getTime()));
                weekItem.setEndTime(df.format(startCalendar.getTime()));
                list.add(weekItem);
                return list;
            }

            // A range is only opened while its start day is still before end.
            while (startCalendar.getTime().before(endDate)) {
                GetOneSecondRecordList.GetOneSecondRecordListResponse weekItem = new GetOneSecondRecordList.GetOneSecondRecordListResponse();
                endCalendar.setTime(sourceStartDate);
                weekItem.setStartTime(df.format(startCalendar.getTime()));
                endCalendar.add(field, index * unit);
                // Stepping back one day makes each range end just before the next one starts.
                endCalendar.add(Calendar.DAY_OF_MONTH, -1);
                Date date = endCalendar.getTime();

                // When Ccompareday(end, computedEnd) holds, the computed end is kept. Otherwise
                // the range end is replaced by updateTime(end, -1).
                if (DateTimeUtil.Ccompareday(end, df.format(date))) {
                    weekItem.setEndTime(df.format(endCalendar.getTime()));
                } else {
                    weekItem.setEndTime(DateTimeUtil.updateTime(end, -1));
                }

                list.add(weekItem);

                startCalendar.setTime(sourceStartDate);
                startCalendar.add(field, index * unit);

                index++;
            }

            return list;

        } catch (ParseException e) {
            // A malformed start or end gives null rather than an empty list.
            return null;
        }
    }

    /**
     * Pregnant index 0 gives 孕1周. Otherwise index 14 gives year 1, month 2, so 1岁2-3个月. Index 5
     * gives 5-6个月.
     */
    public static String formatRangeLabel(boolean isPregnant, int index) {
        if (isPregnant) {
            return "孕" + (index + 1) + "周";
        } else {
            if (index > 11) {
                int year = (index / 12);
                int month = (index % 12);

                return (year) + "岁" + month + "-" + (month + 1) + "个月";
            }
            return index + "-" + (index + 1) + "个月";
        }
    }

    public static List<MultimediaData> getPendingRecords() {
        return pendingRecords;
    }

    /**
     * Thin pass-through to ContentResolver.query with its argument order rearranged.
     */
    public static Cursor queryCursor(ContentResolver contentResolver, Uri data, String[] imageProjection, String selection, String sortOrder, String[] selectionArgs) {
        return contentResolver.query(data, imageProjection, selection, selectionArgs, sortOrder);
    }

    /**
     * 构建时间轴的分组记录,首项为全部记录数
     */
    @SuppressLint("SimpleDateFormat")
    public static List<DateRecord> buildRecordDates(Context context) {
        long currentTime = DateTimeUtil.getCurrentTimestamp();
        long preBirthday = ProfileUtil.getPreBirthday();
        // A set pre-birthday, such as a due date, takes priority over the recorded birthday.
        long birthday = preBirthday <= 0 ? UserInforUtil.getBabyBirthdayTimestamp() : preBirthday;
        // Both timestamps are cut to their day start and divided by 86400000, so days is the
        // whole-day gap from today to birthday, positive while the birthday is still ahead.
        int days = (int) ((BabyDateUtil.getDayStartTime(birthday) / 86400000L) - (BabyDateUtil.getDayStartTime(System.currentTimeMillis()) / 86400000L));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // 距预产期280天前的日期
        calendar.add(Calendar.DATE, -(280 - days) + 1);
        // If the due date is 40 days away, days is 40 and the calendar moves back 239 days. The
        // start then lies 279 days before the due date, an inclusive 280-day span.
        Date firstIndexDate = calendar.getTime();
        SimpleDateFormat endFormat = new SimpleDateFormat("yyyy-MM-dd");
        String startDate = endFormat.format(firstIndexDate);
        List<DateRecord> dateRecords = new ArrayList<>();
        if (ProfileUtil.isPregnant(context)) {
            // During pregnancy, 28-day blocks run from the computed start up to the day after
            // today.
            List<GetOneSecondRecordList.GetOneSecondRecordListResponse> weekList = buildWeekOrMonthRanges(startDate, DateTimeUtil.updateTime(DateTimeUtil.formatDefault(currentTime), 1), Calendar.DATE, 28);
            List<DateRecord> pregRecords = buildPregnancyRecords(endFormat, weekList);
            if (Util.getCount(pregRecords) > 0) {
                dateRecords.addAll(pregRecords);
            }
        } else {

            // After birth, monthly blocks run from the birthday up to tomorrow, and the pregnancy
            // blocks from the computed start to the birthday follow them in the list.
            List<GetOneSecondRecordList.GetOneSecondRecordListResponse> weekList = buildWeekOrMonthRanges(UserInforUtil.getBabyBirthday(), DateTimeUtil.updateTime(DateTimeUtil.formatDefault(currentTime), 1), Calendar.MONTH, 1);
            List<DateRecord> postRecords = buildBabyRecords(endFormat, weekList);
            if (Util.getCount(postRecords) > 0) {
                dateRecords.addAll(postRecords);
            }
            weekList = buildWeekOrMonthRanges(startDate, UserInforUtil.getBabyBirthday(), Calendar.DATE, 28);
            List<DateRecord> pregRecords = buildPregnancyRecords(endFormat, weekList);
            if (Util.getCount(pregRecords) > 0) {
                dateRecords.addAll(pregRecords);
            }
        }

        if (Util.getCount(dateRecords) > 0) {
            int allRecordCount = 0;
            for (DateRecord dateRecord : dateRecords) {
                // Group headers carry totals of their own blocks, so only non-collect entries are
                // summed to avoid counting a day twice.
                if (!dateRecord.isCollect()) {
                    LogUtil.d(TAG, "recordDatum count[" + dateRecord.getOneSecondRecordCount() + "]");
                    allRecordCount = allRecordCount + dateRecord.getOneSecondRecordCount();
                }
            }

            // The overall total always sits at index 0, ahead of every group.
            dateRecords.add(0, new DateRecord("全部", allRecordCount));
        }
        return dateRecords;

    }

    @SuppressLint("SimpleDateFormat")
    private static List<DateRecord> buildPregnancyRecords(SimpleDateFormat endFormat, List<GetOneSecondRecordList.GetOneSecondRecordListResponse> list) {
        List<DateRecord> dateRecords = new ArrayList<>();
        try {
            int allRecordCount = 0;
            String allRecordStartDate = "";
            String allRecordEndDate = "";
            if (Util.getCount(list) > 0 && MinutesRecordFragment.localRecordMap != null && MinutesRecordFragment.localRecordMap.size() > 0) {

                int recordCount = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.isEmpty(list.get(i).getStartTime()) || TextUtils.isEmpty(list.get(i).getEndTime())) {
                        continue;
                    }
                    String monthStartDate = list.get(i).getStartTime();
                    String monthEndDate = list.get(i).getEndTime();
                    // The first usable block sets both bounds; the end is moved only when the
                    // final index itself has dates.
                    if ("".equals(allRecordStartDate)) {
                        allRecordStartDate = monthStartDate;
                    }
                    if ("".equals(allRecordEndDate)) {
                        allRecordEndDate = monthEndDate;
                    }
                    List<Date> recordDates = DateTimeUtil.findDates(monthStartDate, monthEndDate);
                    if (Util.getCount(recordDates) > 0) {
                        String title = "孕" + (i + 1) + "月";
                        recordCount = 0;
                        for (Date date : recordDates) {
                            long time = date.getTime();
                            // Days are looked up by their yyyy-MM-dd text, so the map keys must
                            // use that exact form.
                            MultimediaData multimediaData = MinutesRecordFragment.localRecordMap.get(DateTimeUtil.format("yyyy-MM-dd", time));
                            if (multimediaData != null && !TextUtils.isEmpty(multimediaData.getUrl())) {
                                recordCount++;
                            }
                        }
                        allRecordCount = allRecordCount + recordCount;
                        dateRecords.add(newDateRecord(title, recordCount, monthStartDate, monthEndDate, false));
                        if (i == list.size() - 1) {
                            allRecordEndDate = monthEndDate;
                        }
                    }
                }
            }
            Collections.reverse(dateRecords);
            dateRecords.add(0, newDateRecord("怀孕期", allRecordCount, allRecordStartDate, allRecordEndDate, true));
            return dateRecords;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;

    }

    @SuppressLint("SimpleDateFormat")
    private static List<DateRecord> buildBabyRecords(SimpleDateFormat endFormat, List<GetOneSecondRecordList.GetOneSecondRecordListResponse> list) {
        List<DateRecord> dateRecords = new ArrayList<>();
        try {

            if (Util.getCount(list) > 0 && MinutesRecordFragment.localRecordMap != null && MinutesRecordFragment.localRecordMap.size() > 0) {
                int allRecordCount = 0;
                String allRecordStartDate = "";
                String allRecordEndDate = "";
                int firstYear = 0;
                int recordCount = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.isEmpty(list.get(i).getStartTime()) || TextUtils.isEmpty(list.get(i).getEndTime())) {
                        continue;
                    }
                    String monthStartDate = list.get(i).getStartTime();
                    String monthEndDate = list.get(i).getEndTime();
                    if ("".equals(allRecordStartDate)) {
                        allRecordStartDate = monthStartDate;
                    }
                    if ("".equals(allRecordEndDate)) {
                        allRecordEndDate = monthEndDate;
                    }
                    List<Date> recordDates = DateTimeUtil.findDates(monthStartDate, monthEndDate);
                    if (Util.getCount(recordDates) > 0) {
                        String title;
                        if (i > 11) {
                            int year = (i / 12);
                            int month = (i % 12);
                            title = year + "岁" + month + "-" + (month + 1) + "个月";
                            if (year != firstYear) {
                                // The header is added after its months, so once the list is
                                // reversed each header comes before its own months, newest first.
                                dateRecords.add(newDateRecord(firstYear + "-" + year + "岁", allRecordCount, allRecordStartDate, allRecordEndDate, true));
                                allRecordStartDate = monthStartDate;
                                firstYear = year;
                                allRecordCount = 0;
                            }
                        } else {
                            title = i + "-" + (i + 1) + "个月";
                        }

                        recordCount = 0;
                        for (Date date : recordDates) {
                            long time = date.getTime();
                            MultimediaData multimediaData = MinutesRecordFragment.localRecordMap.get(DateTimeUtil.format("yyyy-MM-dd", time));
                            if (multimediaData != null && !TextUtils.isEmpty(multimediaData.getUrl())) {
                                recordCount++;
                            }
                        }
                        dateRecords.add(newDateRecord(title, recordCount, monthStartDate, monthEndDate, false));
                        allRecordCount = allRecordCount + recordCount;
                        allRecordEndDate = monthEndDate;
                    }
                }
                int totalMonthSum = Util.getCount(list);
                int startYear = (totalMonthSum - 1) / 12;
                dateRecords.add(newDateRecord(startYear + "-" + (startYear + 1) + "岁", allRecordCount, allRecordStartDate, allRecordEndDate, true));
                Collections.reverse(dateRecords);
            }
            // With an empty list or map this is an empty list, not a lone header.
            return dateRecords;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatRangeTitle(boolean isPregnant, int index) {
        // Index 3 gives 孕3-4周 when pregnant and 宝宝3-4个月 otherwise.
        return isPregnant ? "孕" + index + "-" + (index + 1) + "周" : "宝宝" + index + "-" + (index + 1) + "个月";
    }

    public static Cursor queryVideos(ContentResolver contentResolver, long startDate) {
        // Unlike queryImages there is no MIME filter, and the _ID column is also returned; the
        // date and OneSecond path filters and newest-first order are the same.
        return queryCursor(contentResolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.DATE_ADDED }, MediaStore.Video.Media.DATE_TAKEN + " >= " + startDate + " AND (" + MediaStore.Video.Media.DATA + " not like '%OneSecond%')", MediaStore.Video.Media.DATE_TAKEN + " DESC", null);
    }

    /**
     * Copies into the existing list instead of swapping the reference, so a list already returned
     * by getPendingRecords shows the new contents. Null or empty input leaves it empty but
     * non-null.
     */
    public static void setPendingRecords(List<MultimediaData> pendingRecords1) {
        if (pendingRecords == null) {
            pendingRecords = new ArrayList<>();
        }

        if (Util.getCount(pendingRecords) > 0) {
            pendingRecords.clear();
        }

        if (Util.getCount(pendingRecords1) > 0) {
            pendingRecords.addAll(pendingRecords1);
        }
    }

    /**
     * 该日期上是否有记录
     */
    public static boolean hasRecordOn(Context context, String itemTime) {
        try {
            UserDatabaseHelper helper = (UserDatabaseHelper) UserDatabaseUtil.getHelper();
            if (helper != null) {
                Dao<MultimediaData, Integer> dayLogDataDao = helper.getMultimediaDao();
                if (dayLogDataDao == null) {
                    return false;
                }

                Where<MultimediaData, Integer> where = dayLogDataDao.queryBuilder().where().eq("itemTime", itemTime);
                DayLogUtil.addBabyIdFilter(where);
                List<MultimediaData> records = where.query();
                if (Util.getCount(records) > 0) {
                    return true;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    /**
     * Sorts in place by the day parsed from itemTime, oldest first. A null or unparsable itemTime
     * compares as equal to anything it meets.
     */
    public static void sortByItemTime(List<MultimediaData> dataList) {
        // 通过compare方法指定排序规则
        Collections.sort(dataList, new Comparator<MultimediaData>() {
            @Override
            public int compare(MultimediaData arg0, MultimediaData arg1) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date timeA = sdf.parse(arg0.getItemTime());
                    Date timeB = sdf.parse(arg1.getItemTime());
                    if (timeA.getTime() > timeB.getTime()) {
                        return 1;
                    } else if (timeA.getTime() < timeB.getTime()) {
                        return -1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return 0;
            }
        });
    }
}
