/*
 * Backs the analysis screens with per-type lookup tables and with raw SQL statistics over two log
 * tables. Each statistics method builds two ORMLite queries: one on the statis table with
 * buildStatisQuery and one on the day-log table with buildDayLogQuery. It renders both, joins them
 * with UNION ALL, wraps them in a hand-written outer SELECT and runs that through queryRaw. Both
 * halves are limited to the current child and to eventTime between the strings DateTimeUtil gives
 * for begin's day start and end's day end. Failures are caught, so callers get zeros, an empty
 * list or null instead of an exception. syncDayLogToStatis copies one day log into the statis
 * table.
 */
package com.garritro.babyhealth.biz.analysis.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.statis.FindLogDatasIndex;
import com.garritro.babyhealth.biz.db.UserDatabaseHelper;
import com.garritro.babyhealth.biz.db.UserProfileUtil;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class AnalysisUtil {
    private static final String TAG = "AnalysisUtil";

    /**
     * Codes compared with analysisType in getStatisticsPageName and getUnitCode when position
     * falls outside the per-type tables; only CODE_3, CODE_7 and CODE_100 are matched there.
     */
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_100 = 100;

    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_100 = 100;

    /**
     * Analysis types numbered 0 to 14, each used as the index into the per-type tables below, so
     * every table keeps exactly 15 entries in this order. The ranges matter here: 10 to 12 get an
     * extra page-name prefix, and isPrematureAnalysis accepts only 6 to 8.
     */
    public static final int ANALYSIS_BREAST = 0;
    public static final int ANALYSIS_BOTTLE_BREAST = 1;
    public static final int ANALYSIS_BOTTLE_FORMULA = 2;
    public static final int ANALYSIS_BM = 3;
    public static final int ANALYSIS_SLEEP_DURATION = 4;
    public static final int ANALYSIS_SLEEP_LAW = 5;
    public static final int ANALYSIS_GROW_HEIGHT = 6;
    public static final int ANALYSIS_GROW_WEIGHT = 7;
    public static final int ANALYSIS_GROW_HEAD = 8;
    public static final int ANALYSIS_GROW_BMI = 9;
    public static final int ANALYSIS_PREGNANCY_BEAT = 10;
    public static final int ANALYSIS_PREGNANCY_WEIGHT = 11;
    public static final int ANALYSIS_PREGNANCY_ABDOMEN = 12;
    public static final int ANALYSIS_FOOD = 13;
    public static final int ANALYSIS_DAILY_LAW = 14;

    /**
     * Column list that every union half selects. Its order fixes the positions the row mappers
     * read, from strings2[0] for datainfo_string_format through strings2[10] for babyId. Adding,
     * removing or reordering an entry therefore means changing every mapRow in this class. The
     * list itself is shared by every query here, not copied.
     */
    public static final List<String> QUERY_COLUMNS = new ArrayList<>(Arrays.asList("datainfo_string_format",
            "eventEndTime", "eventTime", "startTime", "id", "type", "ml_backup",
            "pregnancy_beat_backup", "pregnancy_weight_backup", "pregnancy_abdomen_backup", "babyId"));

    /**
     * Per analysis type, a set of log type values, indexed like the ANALYSIS_* constants. Both
     * sleep entries share {6, 9} and the four growth entries share {7}. The last entry, for
     * ANALYSIS_DAILY_LAW, is the union of the entries at 0 to 4 and at 13.
     */
    public static final int[][] DAY_LOG_TYPE_GROUPS = new int[][]{
            new int[]{1},
            new int[]{3},
            new int[]{2},
            new int[]{5},
            new int[]{6, 9},
            new int[]{6, 9},
            new int[]{7},
            new int[]{7},
            new int[]{7},
            new int[]{7},
            new int[]{52},
            new int[]{50},
            new int[]{50},
            new int[]{4},
            new int[]{1, 2, 3, 4, 5, 6, 9}
    };

    /**
     * Per analysis type, a set of category values, indexed like the ANALYSIS_* constants; the last
     * entry gathers the values of entries 0, 1, 3, 4 and 13 into {6, 2, 8, 4, 1}.
     */
    public static final int[][] DAY_LOG_CATEGORY_GROUPS = new int[][]{
            new int[]{6},
            new int[]{2},
            new int[]{2},
            new int[]{4},
            new int[]{1},
            new int[]{1},
            new int[]{5},
            new int[]{5},
            new int[]{5},
            new int[]{5},
            new int[]{9},
            new int[]{9},
            new int[]{9},
            new int[]{8},
            new int[]{6, 2, 8, 4, 1}
    };

    /**
     * Color resource ids per analysis type: entries 0 to 2, 13 and 14 share analysis_feed_bg, and
     * each pregnancy type has its own color.
     */
    public static final int[] COLOR_RES_IDS = new int[]{
            R.color.analysis_feed_bg,
            R.color.analysis_feed_bg,
            R.color.analysis_feed_bg,
            R.color.analysis_bm_bg,
            R.color.analysis_sleep_bg,
            R.color.analysis_sleep_bg,
            R.color.analysis_grow_bg,
            R.color.analysis_grow_bg,
            R.color.analysis_grow_bg,
            R.color.analysis_grow_bg,
            R.color.analysis_pregnancy_beat,
            R.color.analysis_pregnancy_weight,
            R.color.analysis_pregnancy_abdomen,
            R.color.analysis_feed_bg,
            R.color.analysis_feed_bg
    };

    /**
     * The same resources as COLOR_RES_IDS, resolved to color ints once when the class is
     * initialised. BaseApplication.getContext() must therefore already return a context before
     * anything touches AnalysisUtil. These values are not looked up again afterwards.
     */
    public static final int[] COLORS = new int[]{
            BaseApplication.getContext().getResources().getColor(R.color.analysis_feed_bg),
            BaseApplication.getContext().getResources().getColor(R.color.analysis_feed_bg),
            BaseApplication.getContext().getResources().getColor(R.color.analysis_feed_bg),
            BaseApplication.getContext().getResources().getColor(R.color.analysis_bm_bg),
            BaseApplication.getContext().getResources().getColor(R.color.analysis_sleep_bg),
            BaseApplication.getContext().getResources().getColor(R.color.analysis_sleep_bg),
            BaseApplication.getContext().getResources().getColor(R.color.analysis_grow_bg),
            BaseApplication.getContext().getResources().getColor(R.color.analysis_grow_bg),
            BaseApplication.getContext().getResources().getColor(R.color.analysis_grow_bg),
            BaseApplication.getContext().getResources().getColor(R.color.analysis_grow_bg),
            BaseApplication.getContext().getResources().getColor(R.color.analysis_pregnancy_beat),
            BaseApplication.getContext().getResources().getColor(R.color.analysis_pregnancy_weight),
            BaseApplication.getContext().getResources().getColor(R.color.analysis_pregnancy_abdomen),
            BaseApplication.getContext().getResources().getColor(R.color.analysis_feed_bg),
            BaseApplication.getContext().getResources().getColor(R.color.analysis_feed_bg)
    };

    /**
     * Drawable ids per analysis type, with 0 where an entry has no icon. Only types 6 to 12 carry
     * one, and types 7 and 11 share analysis_icon_weight.
     */
    public static final int[] ICON_RES_IDS = new int[]{
            0,
            0,
            0,
            0,
            0,
            0,
            R.drawable.analysis_icon_height,
            R.drawable.analysis_icon_weight,
            R.drawable.analysis_icon_head,
            R.drawable.analysis_icon_bmi,
            R.drawable.analysis_icon_pregancy_beat,
            R.drawable.analysis_icon_weight,
            R.drawable.analysis_icon_pregancy_abdomen,
            0,
            0
    };

    /**
     * Title string ids per analysis type; getStatisticsPageName reads from here whenever position
     * lies in 0 to 14.
     */
    public static final int[] TITLE_RES_IDS = new int[]{
            R.string.analysis_breast,
            R.string.analysis_bottle_breast,
            R.string.analysis_bottle_formula,
            R.string.analysis_bm,
            R.string.analysis_sleep_duration,
            R.string.analysis_sleep_law,
            R.string.analysis_grow_height,
            R.string.analysis_grow_weight,
            R.string.analysis_grow_head,
            R.string.analysis_grow_bmi,
            R.string.analysis_pregnancy_beat,
            R.string.analysis_pregnancy_weight,
            R.string.analysis_pregnancy_abdomen,
            R.string.analysis_food,
            R.string.analysis_daily_law
    };

    /**
     * Codes per analysis type that getUnitCode returns as text; they do not follow the type order,
     * so ANALYSIS_FOOD (13) maps to 5 and ANALYSIS_DAILY_LAW (14) maps to 1.
     */
    public static final int[] STAT_CODES = new int[]{2, 3, 4, 8, 6, 7, 10, 11, 12, 13, 15, 16, 17, 5, 1};

    /**
     * Display unit label per analysis type, with empty strings at index 9 and index 14.
     */
    public static final String[] UNITS = new String[]{"次", "毫升", "毫升", "次", "小时:分钟", "时刻", "厘米", "公斤", "厘米", "", "次数", "公斤",
            "厘米", "次", ""};

    /**
     * Per analysis type, the names of the measured columns, or null. The BMI entry lists both
     * weight and height. Passed to a helper here that joins its "> 0" tests with AND, it would
     * require both columns to be positive.
     */
    public static final String[][] COLUMN_NAMES = new String[][]{null, null, null, null, null, null,
            new String[]{"gwHeight"}, new String[]{"gwWeight"}, new String[]{"gwHead"},
            new String[]{"gwWeight", "gwHeight"}, null, new String[]{"pregnancy_weight_backup"},
            new String[]{"pregnancy_abdomen_backup"}, null, null};

    /**
     * Asset page per analysis type, set only for ANALYSIS_SLEEP_LAW (5) and
     * ANALYSIS_PREGNANCY_BEAT (10), which both point at the same bundled rule.html; every other
     * entry is null.
     */
    public static final String[] RULE_URLS = new String[]{null, null, null, null, null,
            "file:///android_asset/rule.html", null, null, null, null,
            "file:///android_asset/rule.html", null, null, null, null};

    /**
     * 获得文案
     */
    public static String getStatisticsPageName(Context context, int position, int analysisType) {
        // When position is outside TITLE_RES_IDS, the title comes from analysisType instead. Only
        // 3, 7 and 100 have fallback text, so any other type leaves text empty and the result is
        // just the fixed prefix and the pv suffix. Example: position 11 reads its title string, is
        // wrapped into prefix + title + pv, and then gains the pregnancy prefix in front because
        // 11 lies in 10 to 12.
        String text = "";
        try {
            if (position < 0 || position >= TITLE_RES_IDS.length) {
                switch (analysisType) {
                    case CODE_3:
                        text = "不适与用药";
                        break;
                    case CODE_100:
                        text = "每日记录表";
                        break;
                    case CODE_7:
                        text = "随意记";
                        break;
                }
            } else {
                text = context.getString(TITLE_RES_IDS[position]);
            }

            text = "统计详情页-" + text + "pv";
            // Only positions 10 to 12 get the extra prefix; a fallback case never does, since its
            // position is outside 0 to 14.
            if (position >= ANALYSIS_PREGNANCY_BEAT && position <= ANALYSIS_PREGNANCY_ABDOMEN) {
                text = "孕期" + text;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 删除项目
     */
    public static void deleteDayLog(Activity activity, int logId) {
        // Deletes by id from the statis table through getStatisDao, not from the day-log table.
        // Ids of zero or below are ignored. Any database error is only printed, so the caller
        // cannot tell whether a row was removed.
        try {

            if (logId > 0) {
                UserDatabaseHelper helper = getDatabaseHelper(activity);
                DeleteBuilder<FindLogDatasIndex.DayLog, Integer> query = helper.getStatisDao().deleteBuilder();
                query.where().eq("id", logId);
                query.delete();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Averages columnName over every union row in the range, giving one figure for all days rather
     * than one per day. With fixed set, isBackground = false is applied to the day-log half and to
     * the id subquery, but not to the statis rows themselves. SQL avg skips NULL values and yields
     * NULL when no row matches; that text is handed to Util.parseFloat. A null activity or any
     * failure returns 0.
     */
    public static float getAverageValue(BaseActivity activity, int[] type, long begin, long end, String columnName, boolean fixed) {
        float average = 0f;
        String dateBegin = DateTimeUtil.getDayStartString(begin);
        String dateEnd = DateTimeUtil.getDayEndString(end);

        try {
            if (activity != null) {
                activity.initUserDatabase();

                List<String> preColumns = AnalysisUtil.QUERY_COLUMNS;

                // The statis half takes statis rows of these types in range, minus any id found by
                // the nested id-only query: day-log rows in range whose status is not 0. The
                // day-log half drops statuses 0 and 3. Traced through: a day-log row with another
                // status is counted once, from the day-log table. A status-0 row removes nothing
                // and adds nothing, so its statis copy counts. A status-3 row hides its statis
                // copy and is dropped itself.
                QueryBuilder<FindLogDatasIndex.DayLog, Integer> foodDb = AnalysisUtil.buildStatisQuery(activity,
                        preColumns,
                        type,
                        dateBegin, dateEnd, buildDayLogQuery(activity, new ArrayList<>(Arrays.asList("id")), type,
                                new int[]{0}, dateBegin, dateEnd, fixed));
                // The day-log half selects the same QUERY_COLUMNS, so both SELECTs line up column
                // by column for UNION ALL.
                QueryBuilder<GetDayLog.DayLog, Integer> dayDb = AnalysisUtil.buildDayLogQuery(activity,
                        preColumns,
                        type,
                        new int[]{0, 3},
                        dateBegin, dateEnd, fixed);

                StringBuilder sbString = new StringBuilder();

                // time1 is selected without GROUP BY, so it holds one arbitrary row's date and is
                // never read; only value[0], the average, is used.
                sbString.append("SELECT ").append("avg(").append(columnName).append(") as num,")
                        .append("substr(eventTime,1,10) AS time1").append(" FROM (").append(foodDb.prepareStatementString())
                        .append(" UNION ALL ")
                        .append(dayDb.prepareStatementString()).append(")")
                ;

                String sql = sbString.toString();
                // Removes any ,`_id` fragment from the generated SQL so that both halves carry
                // only the QUERY_COLUMNS. This keeps the union and the positional row mappers at
                // the same column count; every union in this class repeats the step.
                sql = sql.replace(",`_id`","");
                UserDatabaseHelper helper = getDatabaseHelper(activity);
                // The raw SQL reads both tables, but it runs through the day-log DAO, which
                // returns each row as a String array.
                GenericRawResults<String[]> results = helper.getDayLogDao().queryRaw(sql);
                String[] value;
                if (results != null) {
                    // An aggregate without GROUP BY always produces exactly one row in SQLite, so
                    // getFirstResult reads that row even when nothing matched.
                    value = results.getFirstResult();
                    if (value != null) {
                        average = Util.parseFloat(value[0]);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getAverageFromDb e[" + e + "]");
        }

        return average;
    }

    /**
     * Counts every matching log by delegating with a null column array, which skips the column
     * filter.
     */
    public static long getLogCount(BaseActivity activity, int[] type, long begin, long end, boolean fixed) {
        return getLogCountByColumns(activity, type, begin, end, fixed, null);
    }

    /**
     * Counts union rows in the range. When column has entries, a row counts only if each listed
     * column is greater than 0. Example: {ml_backup} appends " WHERE ml_backup > 0", and two names
     * are joined with AND. Names are written into the SQL as given, so each must be one of
     * QUERY_COLUMNS. Returns 0 for a null activity or any failure.
     */
    public static long getLogCountByColumns(BaseActivity activity, int[] type, long begin, long end, boolean fixed, String[] column) {
        long sum = 0;
        String dateBegin = DateTimeUtil.getDayStartString(begin);
        String dateEnd = DateTimeUtil.getDayEndString(end);

        try {
            if (activity != null) {
                activity.initUserDatabase();

                List<String> preColumns = AnalysisUtil.QUERY_COLUMNS;

                QueryBuilder<FindLogDatasIndex.DayLog, Integer> foodDb = AnalysisUtil.buildStatisQuery(activity,
                        preColumns,
                        type,
                        dateBegin, dateEnd, buildDayLogQuery(activity, new ArrayList<>(Arrays.asList("id")), type,
                                new int[]{0}, dateBegin, dateEnd, fixed));
                QueryBuilder<GetDayLog.DayLog, Integer> dayDb = AnalysisUtil.buildDayLogQuery(activity,
                        preColumns,
                        type,
                        new int[]{0, 3},
                        dateBegin, dateEnd, fixed);

                StringBuilder sbString = new StringBuilder();

                sbString.append("SELECT ").append("count(*)").append(" FROM (")
                        .append(foodDb.prepareStatementString())
                        .append(" UNION ALL ")
                        .append(dayDb.prepareStatementString()).append(")");
                // A null or empty array leaves out the WHERE clause entirely, which is how
                // getLogCount counts everything.
                if (column != null && column.length > 0) {
                    sbString.append(" WHERE ");
                    for (int i = 0; i < column.length; i++) {
                        sbString.append(column[i]).append(" > 0");
                        if (i != column.length - 1) {
                            sbString.append(" AND ");
                        }
                    }
                }

                String sql = sbString.toString();
                sql = sql.replace(",`_id`","");
                UserDatabaseHelper helper = getDatabaseHelper(activity);
                GenericRawResults<String[]> results = helper.getDayLogDao().queryRaw(sql);
                String[] value;
                if (results != null) {
                    value = results.getFirstResult();
                    if (value != null) {
                        sum = Util.parseLong(value[0]);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getCountFromDb e[" + e + "]");
        }

        return sum;
    }

    /**
     * Returns stage 0, 1 or 2 by comparing a reference day with today, both cut to day starts. For
     * premature growth types the reference is the expected date: 0 while it is still ahead, 1
     * within a year after it, and 2 later. Otherwise the reference is the birthday: 0 before it or
     * within its first year, 1 until three years after it, and 2 from then on.
     */
    public static int getAgeStage(int analysisType) {
        if (isPrematureAnalysis(analysisType)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(DateTimeUtil.getDayStartTimestamp(UserInforUtil.getExpectedDateTimestamp()));
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(DateTimeUtil.getDayStartTimestamp(DateTimeUtil.getCurrentTimestamp()));
            // Because both calendars sit at day start, a reference day equal to today is not after
            // today and moves on to the next check.
            if (calendar.after(today)) {
                return 0;
            } else {
                calendar.add(Calendar.YEAR, 1);
                if (calendar.after(today)) {
                    return 1;
                } else {
                    return 2;
                }
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(DateTimeUtil.getDayStartTimestamp(UserInforUtil.getBabyBirthdayTimestamp()));
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(DateTimeUtil.getDayStartTimestamp(DateTimeUtil.getCurrentTimestamp()));
            if (calendar.after(today)) {
                return 0;
            } else {
                calendar.add(Calendar.YEAR, 1);
                if (calendar.after(today)) {
                    return 0;
                } else {
                    // calendar.add changes calendar in place, so this second add lands three years
                    // past the birthday, not two. Example: a child 2.5 years old is past birthday
                    // plus one year but before birthday plus three, so the stage is 1.
                    calendar.add(Calendar.YEAR, 2);
                    if (calendar.after(today)) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            }
        }
    }

    /**
     * Returns union rows in the range, newest eventTime first. A row is kept when the listed
     * columns are greater than 0: all of them when and is true, any one of them when it is false.
     * Both halves come from buildLogQuery, so isBackground is never filtered here. column must
     * hold at least one name; otherwise building or running the SQL fails and the caught failure
     * returns the empty list.
     */
    public static List<FindLogDatasIndex.DayLog> getDayLogs(BaseActivity activity, int[] type, long begin, long end,
                                                    String[] column, boolean and) {
        List<FindLogDatasIndex.DayLog> listLog = new ArrayList<>();
        String dateBegin = DateTimeUtil.getDayStartString(begin);
        String dateEnd = DateTimeUtil.getDayEndString(end);

        try {
            if (activity != null) {
                activity.initUserDatabase();

                List<String> preColumns = AnalysisUtil.QUERY_COLUMNS;

                QueryBuilder<FindLogDatasIndex.DayLog, Integer> foodDb = AnalysisUtil.buildStatisQuery(activity,
                        preColumns,
                        type,
                        dateBegin, dateEnd, buildLogQuery(activity, new ArrayList<>(Arrays.asList("id")), type,
                                new int[]{0},
                                dateBegin, dateEnd));
                QueryBuilder<GetDayLog.DayLog, Integer> dayDb = AnalysisUtil.buildLogQuery(activity,
                        preColumns, type,
                        new int[]{0, 3},
                        dateBegin, dateEnd);

                Dao<FindLogDatasIndex.DayLog, Integer> dao = getDatabaseHelper(activity).getStatisDao();

                StringBuilder sbString = new StringBuilder();

                sbString.append("SELECT * FROM (").append(foodDb.prepareStatementString())
                        .append(" UNION ALL ")
                        .append(dayDb.prepareStatementString()).append(")");
                sbString.append(" WHERE ");
                // Example: {ml_backup, pregnancy_beat_backup} with and false gives WHERE ml_backup
                // > 0 OR pregnancy_beat_backup > 0, and ORDER BY then sorts every row that passes.
                for (int i = 0; i < column.length; i++) {
                    sbString.append(column[i]).append(" > 0");
                    if (i != column.length - 1) {
                        if (!and) {
                            sbString.append(" OR ");
                        } else {
                            sbString.append(" AND ");
                        }
                    }
                }
                sbString.append(" ORDER BY eventTime DESC");

                String sql = sbString.toString();
                sql = sql.replace(",`_id`","");
                // The mapper reads strings2 by position, which follows the QUERY_COLUMNS order of
                // the first union half. strings, the array of column names, is not consulted.
                GenericRawResults<FindLogDatasIndex.DayLog> results = dao.queryRaw(sql,
                        new RawRowMapper<FindLogDatasIndex.DayLog>() {
                            @Override
                            public FindLogDatasIndex.DayLog mapRow(String[] strings, String[] strings2)
                                    throws SQLException {
                                FindLogDatasIndex.DayLog dayLog = new FindLogDatasIndex.DayLog();
                                dayLog.setDatainfo_string_format(strings2[0]);
                                dayLog.setEventEndTime(strings2[1]);
                                dayLog.setEventTime(strings2[2]);
                                dayLog.setStartTime(strings2[3]);
                                dayLog.setId(Util.parseInt(strings2[4]));
                                dayLog.setType(Util.parseInt(strings2[5]));
                                dayLog.setMl_backup(Util.parseInt(strings2[6]));
                                dayLog.setPregnancy_beat_backup(Util.parseInt(strings2[7]));
                                dayLog.setPregnancy_weight_backup(Util.parseFloat(strings2[8]));
                                dayLog.setPregnancy_abdomen_backup(Util.parseFloat(strings2[9]));
                                dayLog.setBabyId(strings2[10]);

                                return dayLog;
                            }
                        });

                // Rows are copied into the list before close, so the returned list stays usable
                // after the raw results are released. If reading fails partway, the rows added so
                // far are still returned.
                Iterator<FindLogDatasIndex.DayLog> itr = results.iterator();
                while (itr.hasNext()) {
                    listLog.add(itr.next());
                }
                results.close();
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getDatas e[" + e + "]");
        }

        return listLog;
    }

    /**
     * Runs the same union as getDayLogs but with no outer SELECT, no column filter and no
     * ordering, so the SQL does not fix the row order. Failures are printed rather than logged,
     * and whatever rows were read before a failure are returned.
     */
    public static List<FindLogDatasIndex.DayLog> getAllDayLogs(BaseActivity activity, int[] type, long begin, long end) {
        List<FindLogDatasIndex.DayLog> listLog = new ArrayList<>();
        String dateBegin = DateTimeUtil.getDayStartString(begin);
        String dateEnd = DateTimeUtil.getDayEndString(end);

        try {
            if (activity != null) {
                activity.initUserDatabase();

                List<String> preColumns = AnalysisUtil.QUERY_COLUMNS;

                QueryBuilder<FindLogDatasIndex.DayLog, Integer> foodDb = AnalysisUtil.buildStatisQuery(activity,
                        preColumns,
                        type,
                        dateBegin, dateEnd, buildLogQuery(activity, new ArrayList<>(Arrays.asList("id")), type,
                                new int[]{0},
                                dateBegin, dateEnd));
                QueryBuilder<GetDayLog.DayLog, Integer> dayDb = AnalysisUtil.buildLogQuery(activity,
                        preColumns, type,
                        new int[]{0, 3},
                        dateBegin, dateEnd);

                Dao<FindLogDatasIndex.DayLog, Integer> dao = getDatabaseHelper(activity).getStatisDao();

                StringBuilder sbString = new StringBuilder();

                // The two rendered SELECTs are joined directly. The statis half comes first, so
                // its column order, QUERY_COLUMNS, sets the positions the mapper reads.
                sbString.append(foodDb.prepareStatementString())
                        .append(" UNION ALL ")
                        .append(dayDb.prepareStatementString());

                String sql = sbString.toString();
                sql = sql.replace(",`_id`","");
                GenericRawResults<FindLogDatasIndex.DayLog> results = dao.queryRaw(sql,
                        new RawRowMapper<FindLogDatasIndex.DayLog>() {
                            @Override
                            public FindLogDatasIndex.DayLog mapRow(String[] strings,
                                                                   String[] strings2) throws SQLException {
                                FindLogDatasIndex.DayLog dayLog = new FindLogDatasIndex.DayLog();
                                dayLog.setDatainfo_string_format(strings2[0]);
                                dayLog.setEventEndTime(strings2[1]);
                                dayLog.setEventTime(strings2[2]);
                                dayLog.setStartTime(strings2[3]);
                                dayLog.setId(Util.parseInt(strings2[4]));
                                dayLog.setType(Util.parseInt(strings2[5]));
                                dayLog.setMl_backup(Util.parseInt(strings2[6]));
                                dayLog.setPregnancy_beat_backup(Util.parseInt(strings2[7]));
                                dayLog.setPregnancy_weight_backup(Util.parseFloat(strings2[8]));
                                dayLog.setPregnancy_abdomen_backup(Util.parseFloat(strings2[9]));
                                dayLog.setBabyId(strings2[10]);

                                return dayLog;
                            }
                        });

                Iterator<FindLogDatasIndex.DayLog> itr = results.iterator();
                while (itr.hasNext()) {
                    listLog.add(itr.next());
                }
                results.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return listLog;
    }

    /**
     * Day-log query without the isBackground filter. Every helper here that takes no fixed
     * argument uses it, both for its day-log half and for the id subquery.
     */
    public static QueryBuilder<GetDayLog.DayLog, Integer> buildLogQuery(BaseActivity activity,
                                                                        List<String> columnNames, int[] type, int[] status,
                                                                        String beginDate, String endDate) {
        return buildDayLogQuery(activity, columnNames, type, status, beginDate, endDate, false);
    }

    /**
     * Builds a day-log query but does not run it. The query selects columnNames for the given
     * types between beginDate and endDate, skips every status listed in status, and is limited to
     * the current child; fixed adds isBackground = false. type[0] and status[0] are read directly,
     * so both arrays need at least one element. A null activity, an empty array or a database
     * error is printed and null is returned. A null here makes callers fail when they render it,
     * and they fall back to their default result.
     */
    public static QueryBuilder<GetDayLog.DayLog, Integer> buildDayLogQuery(BaseActivity activity,
                                                                           List<String> columnNames, int[] type, int[] status,
                                                                           String beginDate, String endDate, boolean fixed) {
        try {
            activity.initUserDatabase();

            UserDatabaseHelper helper = getDatabaseHelper(activity);
            Dao<GetDayLog.DayLog, Integer> dao = helper.getDayLogDao();
            QueryBuilder<GetDayLog.DayLog, Integer> query = dao.queryBuilder();
            query.selectColumns(columnNames);
            // ORMLite's Where builds a stack of clauses. A bare and() or or() joins the previous
            // clause with the next one, while and(where, where) pops the two most recent clauses
            // and ANDs them. Example with type {6, 9}: the date range becomes one clause and eq 6
            // OR eq 9 another. The following and(where, where) combines them, so the OR stays
            // grouped on its own.
            Where<GetDayLog.DayLog, Integer> where = query.where();
            where.ge("eventTime", beginDate);
            where.and().le("eventTime", endDate);
            // The isBackground test joins the date clause before the type group is pushed, so it
            // ends up inside the same combined AND.
            if (fixed) {
                where.and().eq("isBackground", false);
            }
            where.eq("type", type[0]);
            // Each further type is ORed onto the first; a single-element array leaves just one
            // equality.
            for (int i = 1; i < type.length; ++i) {
                where.or().eq("type", type[i]);
            }
            where.and(where, where);
            where.ne("status", status[0]);
            for (int i = 1; i < status.length; ++i) {
                where.and().ne("status", status[i]);
            }
            where.and(where, where);
            where.and().eq("babyId", UserInforUtil.getCurChildId());

            // Callers either render the returned builder with prepareStatementString or pass it to
            // buildStatisQuery as the notIn subquery.
            return query;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns one union row: the one with the earliest eventTime when min is true, otherwise the
     * latest. Only rows whose datainfo_string_format text does not contain any listed key with the
     * value 0.0 are considered. It relies on SQLite filling the bare columns of SELECT * from the
     * row holding the min or max. The extra aggregate column after the eleven mapped ones is
     * ignored by the mapper.
     */
    public static FindLogDatasIndex.DayLog getLastGrowLog(BaseActivity activity, int[] type, long begin, long end,
                                                  String[] column, boolean min) {
        FindLogDatasIndex.DayLog listLog = null;
        String dateBegin = DateTimeUtil.getDayStartString(begin);
        String dateEnd = DateTimeUtil.getDayEndString(end);

        try {
            if (activity != null) {
                activity.initUserDatabase();

                List<String> preColumns = AnalysisUtil.QUERY_COLUMNS;

                QueryBuilder<FindLogDatasIndex.DayLog, Integer> foodDb = AnalysisUtil.buildStatisQuery(activity,
                        preColumns,
                        type,
                        dateBegin, dateEnd, buildLogQuery(activity, new ArrayList<>(Arrays.asList("id")), type,
                                new int[]{0},
                                dateBegin, dateEnd));
                QueryBuilder<GetDayLog.DayLog, Integer> dayDb = AnalysisUtil.buildLogQuery(activity,
                        preColumns, type,
                        new int[]{0, 3},
                        dateBegin, dateEnd);

                Dao<FindLogDatasIndex.DayLog, Integer> dao = getDatabaseHelper(activity).getStatisDao();

                StringBuilder sbString = new StringBuilder();

                // With no GROUP BY, SQLite returns one row even when nothing matches, with every
                // column NULL, so the mapper is handed NULL values instead of the iterator coming
                // back empty.
                sbString.append("SELECT * , ")
                        .append(min ? "min" : "max").append("(eventTime) FROM (")
                        .append(foodDb.prepareStatementString())
                        .append(" UNION ALL ")
                        .append(dayDb.prepareStatementString()).append(")");
                sbString.append(" WHERE ");
                for (int i = 0; i < column.length; i++) {
                    // This is a text match on the stored string, not a numeric test. Example:
                    // {gwHeight} yields datainfo_string_format not like '%"gwHeight":0.0,%', which
                    // drops rows containing "gwHeight":0.0 followed by a comma. A zero written
                    // another way, or one not followed by a comma, is not matched. Several keys
                    // are joined with AND.
                    sbString.append("datainfo_string_format").append(" not like ").append("'%\"").append(column[i]).append("\":0.0,%'");
                    if (i != column.length - 1) {
                        sbString.append(" AND ");
                    }
                }

                String sql = sbString.toString();
                sql = sql.replace(",`_id`","");
                GenericRawResults<FindLogDatasIndex.DayLog> results = dao.queryRaw(sql,
                        new RawRowMapper<FindLogDatasIndex.DayLog>() {
                            @Override
                            public FindLogDatasIndex.DayLog mapRow(String[] strings, String[] strings2)
                                    throws SQLException {
                                FindLogDatasIndex.DayLog dayLog = new FindLogDatasIndex.DayLog();
                                dayLog.setDatainfo_string_format(strings2[0]);
                                dayLog.setEventEndTime(strings2[1]);
                                dayLog.setEventTime(strings2[2]);
                                dayLog.setStartTime(strings2[3]);
                                dayLog.setId(Util.parseInt(strings2[4]));
                                dayLog.setType(Util.parseInt(strings2[5]));
                                dayLog.setMl_backup(Util.parseInt(strings2[6]));
                                dayLog.setPregnancy_beat_backup(Util.parseInt(strings2[7]));
                                dayLog.setPregnancy_weight_backup(Util.parseFloat(strings2[8]));
                                dayLog.setPregnancy_abdomen_backup(Util.parseFloat(strings2[9]));
                                dayLog.setBabyId(strings2[10]);

                                return dayLog;
                            }
                        });

                Iterator<FindLogDatasIndex.DayLog> itr = results.iterator();
                if (itr.hasNext()) {
                    listLog = itr.next();
                }
                results.close();
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getLastGrowData e[" + e + "]");
        }

        return listLog;
    }

    /**
     * Applies the same zero-text filter as getLastGrowLog but returns every matching union row,
     * newest eventTime first, rather than one extreme row.
     */
    public static List<FindLogDatasIndex.DayLog> getGrowLogs(BaseActivity activity, int[] type, long begin, long end,
                                                             String[] column) {
        List<FindLogDatasIndex.DayLog> listLog = new ArrayList<>();
        String dateBegin = DateTimeUtil.getDayStartString(begin);
        String dateEnd = DateTimeUtil.getDayEndString(end);

        try {
            if (activity != null) {
                activity.initUserDatabase();

                List<String> preColumns = AnalysisUtil.QUERY_COLUMNS;

                QueryBuilder<FindLogDatasIndex.DayLog, Integer> foodDb = AnalysisUtil.buildStatisQuery(activity,
                        preColumns,
                        type,
                        dateBegin, dateEnd, buildLogQuery(activity, new ArrayList<>(Arrays.asList("id")), type,
                                new int[]{0},
                                dateBegin, dateEnd));
                QueryBuilder<GetDayLog.DayLog, Integer> dayDb = AnalysisUtil.buildLogQuery(activity,
                        preColumns, type,
                        new int[]{0, 3},
                        dateBegin, dateEnd);

                Dao<FindLogDatasIndex.DayLog, Integer> dao = getDatabaseHelper(activity).getStatisDao();

                StringBuilder sbString = new StringBuilder();

                sbString.append("SELECT * FROM (").append(foodDb.prepareStatementString())
                        .append(" UNION ALL ")
                        .append(dayDb.prepareStatementString()).append(")");
                sbString.append(" WHERE ");
                for (int i = 0; i < column.length; i++) {
                    sbString.append("datainfo_string_format").append(" not like ").append("'%\"").append(column[i]).append("\":0.0,%'");
                    if (i != column.length - 1) {
                        sbString.append(" AND ");
                    }
                }
                sbString.append(" ORDER BY eventTime DESC");

                String sql = sbString.toString();
                sql = sql.replace(",`_id`","");
                GenericRawResults<FindLogDatasIndex.DayLog> results = dao.queryRaw(sql,
                        new RawRowMapper<FindLogDatasIndex.DayLog>() {
                            @Override
                            public FindLogDatasIndex.DayLog mapRow(String[] strings, String[] strings2)
                                    throws SQLException {
                                FindLogDatasIndex.DayLog dayLog = new FindLogDatasIndex.DayLog();
                                dayLog.setDatainfo_string_format(strings2[0]);
                                dayLog.setEventEndTime(strings2[1]);
                                dayLog.setEventTime(strings2[2]);
                                dayLog.setStartTime(strings2[3]);
                                dayLog.setId(Util.parseInt(strings2[4]));
                                dayLog.setType(Util.parseInt(strings2[5]));
                                dayLog.setMl_backup(Util.parseInt(strings2[6]));
                                dayLog.setPregnancy_beat_backup(Util.parseInt(strings2[7]));
                                dayLog.setPregnancy_weight_backup(Util.parseFloat(strings2[8]));
                                dayLog.setPregnancy_abdomen_backup(Util.parseFloat(strings2[9]));
                                dayLog.setBabyId(strings2[10]);

                                return dayLog;
                            }
                        });

                Iterator<FindLogDatasIndex.DayLog> itr = results.iterator();
                while (itr.hasNext()) {
                    listLog.add(itr.next());
                }
                results.close();
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getGrowDatas e[" + e + "]");
        }

        return listLog;
    }

    /**
     * Returns BaseActivity's static helper cast to UserDatabaseHelper; a helper of another type
     * makes the cast throw, which every caller here catches.
     */
    public static UserDatabaseHelper getDatabaseHelper(Activity activity) {
        return (UserDatabaseHelper)BaseActivity.getHelper();
    }

    /**
     * Returns the union row with the latest eventTime among rows where every listed column is
     * greater than 0. Beside max(), it uses the same SQLite rule for bare columns as
     * getLastGrowLog. Unlike getLastGrowLog, the test is numeric on union columns, not a text
     * match, and there is no earliest-row option. An empty match still yields a row of NULLs for
     * the mapper.
     */
    public static FindLogDatasIndex.DayLog getLastLog(BaseActivity activity, int[] type, long begin, long end, String[] column) {
        FindLogDatasIndex.DayLog listLog = null;
        String dateBegin = DateTimeUtil.getDayStartString(begin);
        String dateEnd = DateTimeUtil.getDayEndString(end);

        try {
            if (activity != null) {
                activity.initUserDatabase();

                List<String> preColumns = AnalysisUtil.QUERY_COLUMNS;

                QueryBuilder<FindLogDatasIndex.DayLog, Integer> foodDb = AnalysisUtil.buildStatisQuery(activity,
                        preColumns,
                        type,
                        dateBegin, dateEnd, buildLogQuery(activity, new ArrayList<>(Arrays.asList("id")), type,
                                new int[]{0},
                                dateBegin, dateEnd));
                QueryBuilder<GetDayLog.DayLog, Integer> dayDb = AnalysisUtil.buildLogQuery(activity,
                        preColumns, type,
                        new int[]{0, 3},
                        dateBegin, dateEnd);

                Dao<FindLogDatasIndex.DayLog, Integer> dao = getDatabaseHelper(activity).getStatisDao();

                StringBuilder sbString = new StringBuilder();

                sbString.append("SELECT * , max(eventTime) FROM (").append(foodDb.prepareStatementString())
                        .append(" UNION ALL ")
                        .append(dayDb.prepareStatementString()).append(")");
                sbString.append(" WHERE ");
                for (int i = 0; i < column.length; i++) {
                    sbString.append(column[i]).append(" > 0");
                    if (i != column.length - 1) {
                        sbString.append(" AND ");
                    }
                }

                String sql = sbString.toString();
                sql = sql.replace(",`_id`","");
                GenericRawResults<FindLogDatasIndex.DayLog> results = dao.queryRaw(sql,
                        new RawRowMapper<FindLogDatasIndex.DayLog>() {
                            @Override
                            public FindLogDatasIndex.DayLog mapRow(String[] strings, String[] strings2)
                                    throws SQLException {
                                FindLogDatasIndex.DayLog dayLog = new FindLogDatasIndex.DayLog();
                                dayLog.setDatainfo_string_format(strings2[0]);
                                dayLog.setEventEndTime(strings2[1]);
                                dayLog.setEventTime(strings2[2]);
                                dayLog.setStartTime(strings2[3]);
                                dayLog.setId(Util.parseInt(strings2[4]));
                                dayLog.setType(Util.parseInt(strings2[5]));
                                dayLog.setMl_backup(Util.parseInt(strings2[6]));
                                dayLog.setPregnancy_beat_backup(Util.parseInt(strings2[7]));
                                dayLog.setPregnancy_weight_backup(Util.parseFloat(strings2[8]));
                                dayLog.setPregnancy_abdomen_backup(Util.parseFloat(strings2[9]));
                                dayLog.setBabyId(strings2[10]);

                                return dayLog;
                            }
                        });

                Iterator<FindLogDatasIndex.DayLog> itr = results.iterator();
                if (itr.hasNext()) {
                    listLog = itr.next();
                }
                results.close();
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getLastData e[" + e + "]");
        }

        return listLog;
    }

    /**
     * Returns {smallest, largest} of the per-day averages of columnNames. The inner SELECT groups
     * by substr(eventTime,1,10), the first ten characters of eventTime, so each group is one day
     * when eventTime begins with the date. Example: daily averages of 120, 90 and 105 give {90,
     * 120}. Days with no logs form no group and so cannot be the minimum.
     */
    public static float[] getMinMaxAverage(BaseActivity activity, int[] type, long begin, long end,
                                           String columnNames, boolean fixed) {
        float[] minmax = new float[]{0f, 0f};
        String dateBegin = DateTimeUtil.getDayStartString(begin);
        String dateEnd = DateTimeUtil.getDayEndString(end);

        try {
            if (activity != null) {
                activity.initUserDatabase();

                List<String> preColumns = AnalysisUtil.QUERY_COLUMNS;

                QueryBuilder<FindLogDatasIndex.DayLog, Integer> foodDb = AnalysisUtil.buildStatisQuery(activity,
                        preColumns,
                        type,
                        dateBegin, dateEnd, buildDayLogQuery(activity, new ArrayList<>(Arrays.asList("id")), type,
                                new int[]{0}, dateBegin, dateEnd, fixed));
                QueryBuilder<GetDayLog.DayLog, Integer> dayDb = AnalysisUtil.buildDayLogQuery(activity,
                        preColumns, type,
                        new int[]{0, 3}, dateBegin, dateEnd, fixed);

                StringBuilder sbString = new StringBuilder();

                sbString.append("SELECT min(num),max(num) FROM (")
                        .append("SELECT ").append("avg(").append(columnNames).append(") as num,")
                        .append("substr(eventTime,1,10) AS time1").append(" FROM (").append(foodDb.prepareStatementString())
                        .append(" UNION ALL ")
                        .append(dayDb.prepareStatementString()).append(") GROUP BY substr(eventTime,1,10))");

                String sql = sbString.toString();
                sql = sql.replace(",`_id`","");
                UserDatabaseHelper helper = getDatabaseHelper(activity);
                GenericRawResults<String[]> results = helper.getDayLogDao().queryRaw(sql);
                String[] value;
                if (results != null) {
                    value = results.getFirstResult();
                    if (value != null) {
                        minmax[0] = Util.parseFloat(value[0]);
                        minmax[1] = Util.parseFloat(value[1]);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getMinMaxSumFromDb e[" + e + "]");
        }
        return minmax;
    }

    /**
     * Uses the same per-day grouping but counts rows instead. Example: three logs on one day and
     * five on the next give {3, 5}. Only days that have logs exist as groups, so an empty day
     * never pulls the minimum down to 0.
     */
    public static long[] getMinMaxCount(BaseActivity activity, int[] type, long begin, long end) {
        long[] minmax = new long[]{0, 0};
        String dateBegin = DateTimeUtil.getDayStartString(begin);
        String dateEnd = DateTimeUtil.getDayEndString(end);

        try {
            if (activity != null) {
                activity.initUserDatabase();

                List<String> preColumns = AnalysisUtil.QUERY_COLUMNS;

                QueryBuilder<FindLogDatasIndex.DayLog, Integer> foodDb = AnalysisUtil.buildStatisQuery(activity,
                        preColumns,
                        type,
                        dateBegin, dateEnd, buildLogQuery(activity, new ArrayList<>(Arrays.asList("id")), type,
                                new int[]{0}, dateBegin, dateEnd));
                QueryBuilder<GetDayLog.DayLog, Integer> dayDb = AnalysisUtil.buildLogQuery(activity,
                        preColumns, type,
                        new int[]{0, 3}, dateBegin, dateEnd);

                StringBuilder sbString = new StringBuilder();

                sbString.append("SELECT min(num),max(num) FROM (")
                        .append("SELECT ").append("count(*) as num,")
                        .append("substr(eventTime,1,10) AS time1").append(" FROM (").append(foodDb.prepareStatementString())
                        .append(" UNION ALL ")
                        .append(dayDb.prepareStatementString()).append(") GROUP BY substr(eventTime,1,10))");

                String sql = sbString.toString();
                sql = sql.replace(",`_id`","");
                UserDatabaseHelper helper = getDatabaseHelper(activity);
                GenericRawResults<String[]> results = helper.getDayLogDao().queryRaw(sql);
                String[] value;
                if (results != null) {
                    value = results.getFirstResult();
                    if (value != null) {
                        minmax[0] = Util.parseLong(value[0]);
                        minmax[1] = Util.parseLong(value[1]);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getMinMaxCountFromDb e[" + e + "]");
        }
        return minmax;
    }

    /**
     * Sums column per day, then returns the smallest and largest daily sum read as longs. Example:
     * daily ml_backup sums of 600 and 750 give {600, 750}. sum skips NULL values, and a day whose
     * values are all NULL sums to NULL.
     */
    public static long[] getMinMaxSum(BaseActivity activity, int[] type, long begin, long end, String column) {
        long[] minmax = new long[]{0, 0};
        String dateBegin = DateTimeUtil.getDayStartString(begin);
        String dateEnd = DateTimeUtil.getDayEndString(end);

        try {
            if (activity != null) {
                activity.initUserDatabase();

                List<String> preColumns = AnalysisUtil.QUERY_COLUMNS;

                QueryBuilder<FindLogDatasIndex.DayLog, Integer> foodDb = AnalysisUtil.buildStatisQuery(activity,
                        preColumns,
                        type,
                        dateBegin, dateEnd, buildLogQuery(activity, new ArrayList<>(Arrays.asList("id")), type,
                                new int[]{0}, dateBegin, dateEnd));
                QueryBuilder<GetDayLog.DayLog, Integer> dayDb = AnalysisUtil.buildLogQuery(activity,
                        preColumns, type,
                        new int[]{0, 3}, dateBegin, dateEnd);

                StringBuilder sbString = new StringBuilder();

                sbString.append("SELECT min(num),max(num) FROM (")
                        .append("SELECT ").append("sum(").append(column).append(") as num,")
                        .append("substr(eventTime,1,10) AS time1").append(" FROM (").append(foodDb.prepareStatementString())
                        .append(" UNION ALL ")
                        .append(dayDb.prepareStatementString()).append(") GROUP BY substr(eventTime,1,10))");

                String sql = sbString.toString();
                sql = sql.replace(",`_id`","");
                UserDatabaseHelper helper = getDatabaseHelper(activity);
                GenericRawResults<String[]> results = helper.getDayLogDao().queryRaw(sql);
                String[] value;
                if (results != null) {
                    value = results.getFirstResult();
                    if (value != null) {
                        minmax[0] = Util.parseLong(value[0]);
                        minmax[1] = Util.parseLong(value[1]);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getMinMaxSumFromDb e[" + e + "]");
        }
        return minmax;
    }

    /**
     * Returns the smallest and largest single value of columnName over union rows where it is
     * above 0, with no per-day grouping. The bounds are widened outward to whole numbers, floor
     * for the minimum and ceil for the maximum. Example: 3.2 and 7.6 give {3, 8}, so every value
     * stays inside the returned range.
     */
    public static long[] getMinMaxValue(BaseActivity activity, int[] type, long begin, long end, String columnName) {
        long[] minmax = new long[]{0, 0};
        String dateBegin = DateTimeUtil.getDayStartString(begin);
        String dateEnd = DateTimeUtil.getDayEndString(end);

        try {
            if (activity != null) {
                activity.initUserDatabase();

                List<String> preColumns = AnalysisUtil.QUERY_COLUMNS;

                QueryBuilder<FindLogDatasIndex.DayLog, Integer> foodDb = AnalysisUtil.buildStatisQuery(activity,
                        preColumns,
                        type,
                        dateBegin, dateEnd, buildLogQuery(activity, new ArrayList<>(Arrays.asList("id")), type,
                                new int[]{0}, dateBegin, dateEnd));
                QueryBuilder<GetDayLog.DayLog, Integer> dayDb = AnalysisUtil.buildLogQuery(activity,
                        preColumns, type,
                        new int[]{0, 3}, dateBegin, dateEnd);

                StringBuilder sbString = new StringBuilder();

                // columnName is written into the SQL three times, so it must exactly name one of
                // the union columns.
                sbString.append("SELECT min(").append(columnName).append("),max(").append(columnName).append(")")
                        .append(" FROM (").append(foodDb.prepareStatementString())
                        .append(" UNION ALL ")
                        .append(dayDb.prepareStatementString()).append(") WHERE ").append(columnName).append(">0");

                String sql = sbString.toString();
                sql = sql.replace(",`_id`","");
                UserDatabaseHelper helper = getDatabaseHelper(activity);
                GenericRawResults<String[]> results = helper.getDayLogDao().queryRaw(sql);
                String[] value;
                if (results != null) {
                    value = results.getFirstResult();
                    if (value != null) {
                        minmax[0] = (long) Math.floor(Util.parseFloat(value[0]));
                        minmax[1] = (long) Math.ceil(Util.parseFloat(value[1]));
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getMinMaxValueFromDb e[" + e + "]");
        }
        return minmax;
    }

    /**
     * 统计表查询，排除 id 在 query 结果中的记录
     */
    public static QueryBuilder<FindLogDatasIndex.DayLog, Integer> buildStatisQuery(BaseActivity activity,
                                                                           List<String> columnNames, int[] type, String beginDate,
                                                                           String endDate, QueryBuilder query) {
        // The query argument is used as a notIn subquery that compares id against the single
        // column the subquery selects; callers pass a builder selecting only id. With a null or
        // empty type array, no WHERE is added at all, so every statis row of every child and date
        // is selected. A null activity or database error is printed and null is returned.
        try {
            activity.initUserDatabase();

            Dao<FindLogDatasIndex.DayLog, Integer> dao = getDatabaseHelper(activity).getStatisDao();
            QueryBuilder<FindLogDatasIndex.DayLog, Integer> statisQuery = dao.queryBuilder();
            statisQuery.selectColumns(columnNames);
            if (type != null && type.length > 0) {
                Where<FindLogDatasIndex.DayLog, Integer> statisWhere = statisQuery.where();
                statisWhere.ge("eventTime", beginDate);
                statisWhere.and().le("eventTime", endDate);
                statisWhere.eq("type", type[0]);
                for (int i = 1; i < type.length; ++i) {
                    statisWhere.or().eq("type", type[i]);
                }
                // Pops the date clause and the type OR group and ANDs them, as in
                // buildDayLogQuery, so the ORed types stay grouped before babyId and the id
                // exclusion are added.
                statisWhere.and(statisWhere, statisWhere);
                statisWhere.and().eq("babyId", UserInforUtil.getCurChildId());
                if (query != null) {
                    // Only ids returned by the subquery are excluded, and the subquery carries its
                    // own type, date and status filters. A day-log row with the same id but
                    // another type, or one dated outside the range, excludes nothing.
                    statisWhere.and().notIn("id", query);
                }
            }
            return statisQuery;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the STAT_CODES entry for position as text. For a position outside 0 to 14, it
     * returns a fixed code chosen by analysisType: 3 gives "9", 100 gives "0", 7 gives "14", and
     * anything else gives an empty string. Example: position 4 reads STAT_CODES[4] = 6 and returns
     * "6".
     */
    public static String getUnitCode(int position, int analysisType) {
        String code = "";
        if (position < 0 || position >= STAT_CODES.length) {
            switch (analysisType) {
                case CODE_3:
                    code = "9";
                    break;
                case CODE_100:
                    code = "0";
                    break;
                case CODE_7:
                    code = "14";
                    break;
            }
        } else {
            code = (STAT_CODES[position]) + "";
        }
        return code;
    }

    /**
     * Sums columnName over every union row in the range into one total for all days; time1 is
     * selected but never read. There is no fixed flag here, so both halves come from
     * buildLogQuery. A sum over no rows is NULL, and that text goes to Util.parseLong. A null
     * activity or any failure returns 0.
     */
    public static long getSumValue(BaseActivity activity, int[] type, long begin, long end, String columnName) {
        long sum = 0;
        String dateBegin = DateTimeUtil.getDayStartString(begin);
        String dateEnd = DateTimeUtil.getDayEndString(end);

        try {
            if (activity != null) {
                activity.initUserDatabase();

                List<String> preColumns = AnalysisUtil.QUERY_COLUMNS;

                QueryBuilder<FindLogDatasIndex.DayLog, Integer> foodDb = AnalysisUtil.buildStatisQuery(activity,
                        preColumns,
                        type,
                        dateBegin, dateEnd, buildLogQuery(activity, new ArrayList<>(Arrays.asList("id")), type,
                                new int[]{0},
                                dateBegin, dateEnd));
                QueryBuilder<GetDayLog.DayLog, Integer> dayDb = AnalysisUtil.buildLogQuery(activity,
                        preColumns, type,
                        new int[]{0, 3},
                        dateBegin, dateEnd);

                StringBuilder sbString = new StringBuilder();

                sbString.append("SELECT ").append("sum(").append(columnName).append(") as num,")
                        .append("substr(eventTime,1,10) AS time1").append(" FROM (").append(foodDb.prepareStatementString())
                        .append(" UNION ALL ")
                        .append(dayDb.prepareStatementString()).append(")")
                ;

                String sql = sbString.toString();
                sql = sql.replace(",`_id`","");
                UserDatabaseHelper helper = getDatabaseHelper(activity);
                GenericRawResults<String[]> results = helper.getDayLogDao().queryRaw(sql);
                String[] value;
                if (results != null) {
                    value = results.getFirstResult();
                    if (value != null) {
                        sum = Util.parseLong(value[0]);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getSumFromDb e[" + e + "]");
        }

        return sum;
    }

    /**
     * True only for types 6, 7 and 8 while the premature setting is on. BMI (9) is excluded by the
     * strict less-than, so it always takes the birthday branch in getAgeStage.
     */
    public static boolean isPrematureAnalysis(int analysisType) {
        return analysisType >= ANALYSIS_GROW_HEIGHT
                && analysisType < ANALYSIS_GROW_BMI
                && UserInforUtil.getPrematureOpen();
    }

    /**
     * Picks the refresh flag that matches analysisType, and any type outside 0 to 14 gives false.
     * needRefreshKind6To9, needRefreshKind10 and needRefreshKind11To12 each decide only their own
     * types. Example: for ANALYSIS_DAILY_LAW with only needRefreshKind3 set, the result is true.
     */
    public static boolean shouldRefresh(int analysisType, boolean result, boolean needRefreshKind0, boolean needRefreshKind13, boolean needRefreshKind3, boolean needRefreshKind4Or5,
                                        boolean needRefreshKind6To9, boolean needRefreshKind10,
                                        boolean needRefreshKind11To12) {
        switch (analysisType) {
            case ANALYSIS_BREAST:
                result = needRefreshKind0;
                break;
            // The bottle types assign nothing, so the caller's incoming result is returned
            // unchanged.
            case ANALYSIS_BOTTLE_BREAST:
            case ANALYSIS_BOTTLE_FORMULA:
                break;
            case ANALYSIS_BM:
                result = needRefreshKind3;
                break;
            case ANALYSIS_SLEEP_DURATION:
            case ANALYSIS_SLEEP_LAW:
                result = needRefreshKind4Or5;
                break;
            case ANALYSIS_GROW_HEIGHT:
            case ANALYSIS_GROW_WEIGHT:
            case ANALYSIS_GROW_HEAD:
            case ANALYSIS_GROW_BMI:
                result = needRefreshKind6To9;
                break;
            case ANALYSIS_PREGNANCY_BEAT:
                result = needRefreshKind10;
                break;
            case ANALYSIS_PREGNANCY_WEIGHT:
            case ANALYSIS_PREGNANCY_ABDOMEN:
                result = needRefreshKind11To12;
                break;
            case ANALYSIS_FOOD:
                result = needRefreshKind13;
                break;
            case ANALYSIS_DAILY_LAW:
                // result still holds the caller's value at this point, so it joins the OR
                // alongside the four flags.
                result = needRefreshKind0 || result || needRefreshKind13 || needRefreshKind3 || needRefreshKind4Or5;
                break;
            default:
                result = false;
                break;
        }
        LogUtil.i(TAG, "isNeedRefresh result[" + result + "] analysisType[" + analysisType + "]");
        return result;
    }

    /**
     * Acts only for premature growth types and uses mYear, the whole-year difference
     * DateTimeUtil.getDiffTime reports between the birthday and now. At 3 or more, a one-button
     * dialog is shown on every call. At exactly 2, a two-button dialog is shown only while the
     * one-time flag ShowCorrectiveGestationalAgeOverTime is still set. Below 2, nothing is shown.
     * Returns true exactly when a dialog was shown.
     */
    public static boolean showCorrectiveAgeDialog(final Context context, int analysisType) {
        if(isPrematureAnalysis(analysisType)) {
            int year = DateTimeUtil.getDiffTime(DateTimeUtil.getTimestamp(UserInforUtil.getBabyBirthday()), System.currentTimeMillis()).mYear;
            if (year >= 2) {
                if (year >= 3) {
                    // The single button clears the one-time flag and opens the gestational-week
                    // screen with BabyDateUtil.getWeek, falling back on ProfileUtil.getBabyYunyu
                    // when that is empty. This dialog is not guarded by the flag, so clearing it
                    // does not stop the dialog from returning.
                    DialogUtil.showCustomAlertDialog(context, "宝宝已经3岁了，已经不需要使用矫正月龄曲线了哦~", null
                            , null, null, "好的", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            // VdsAgent and StatisticsUtil record the click before the dialog is
                            // dismissed; every button handler here starts with the same three
                            // calls.
                            VdsAgent.onClick(this, v);
                            StatisticsUtil.onClick(v);
                            DialogUtil.cancelDialog(v);
                            UserProfileUtil.setIsShowOnceDialog("ShowCorrectiveGestationalAgeOverTime", false);

                            String week = BabyDateUtil.getWeek();
                            RouterUtil.openGestationalWeek(TextUtils.isEmpty(week) ? ProfileUtil.getBabyYunyu() : week);
                        }
                    }, true);
                    return true;
                } else if (UserProfileUtil.isShowOnceDialog("ShowCorrectiveGestationalAgeOverTime")) {
                    // Both buttons clear the flag, so this dialog does not appear again until the
                    // flag is set once more. Only the second button goes on to the
                    // gestational-week screen; the first button just closes the dialog.
                    DialogUtil.showCustomAlertDialog(context, "宝宝已经2岁了，已经不需要使用矫正月龄曲线了哦~", ""
                            , "再等等", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            StatisticsUtil.onClick(v);
                            DialogUtil.cancelDialog(v);
                            UserProfileUtil.setIsShowOnceDialog("ShowCorrectiveGestationalAgeOverTime", false);
                        }
                    }, "去设置", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            StatisticsUtil.onClick(v);
                            DialogUtil.cancelDialog(v);
                            UserProfileUtil.setIsShowOnceDialog("ShowCorrectiveGestationalAgeOverTime", false);

                            String week = BabyDateUtil.getWeek();
                            RouterUtil.openGestationalWeek(TextUtils.isEmpty(week) ? ProfileUtil.getBabyYunyu() : week);
                        }
                    }, false);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies a day log into the statis table with createOrUpdate, which inserts the row or updates
     * the one with the same DAO id. Logs without an id above 0 are skipped. startTime receives the
     * event time rather than a separate start value. The three pregnancy backup fields are copied
     * only when the datainfo object exists; otherwise they keep the new entity's defaults.
     */
    public static void syncDayLogToStatis(GetDayLog.DayLog data) {
        try {
            if (data != null && data.getId() > 0) {
                FindLogDatasIndex.DayLog statis = new FindLogDatasIndex.DayLog();
                statis.setDatainfo_string_format(data.getDatainfoStringFormat());
                statis.setEventEndTime(data.getEventEndTime());
                statis.setEventTime(data.getEventTime());
                statis.setStartTime(data.getEventTime());
                statis.setId(data.getId());
                statis.setType(data.getType());
                statis.setMl_backup(data.getMl_backup());
                statis.setBabyId(data.getBabyId());

                GetDayLog.DataInfor infor = data.getDatainfo();
                if (infor != null) {
                    statis.setPregnancy_beat_backup(infor.getValidBeat());
                    statis.setPregnancy_weight_backup(infor.getWeight());
                    statis.setPregnancy_abdomen_backup(infor.getAbdomen());
                }

                // Runs only after every field has been copied, so it sees the finished entity.
                statis.setDatainfoStringFormat();

                // Takes the helper from UserDatabaseUtil rather than BaseActivity, so no activity
                // is needed. With no helper or no statis DAO, nothing is written and no error is
                // raised.
                UserDatabaseHelper helper = (UserDatabaseHelper) UserDatabaseUtil.getHelper();
                if (helper != null && helper.getStatisDao() != null) {
                    helper.getStatisDao().createOrUpdate(statis);
                }
            }
        } catch (Throwable e) {
            // Any failure during the copy or the write is printed and then dropped, so the caller
            // is never told the sync did not happen.
            e.printStackTrace();
        }
    }
}
