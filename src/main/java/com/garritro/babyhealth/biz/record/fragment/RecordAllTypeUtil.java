/*
 * Turns one day's baby activity logs into the ordered rows of a day summary, and merges local logs
 * with remote ones. buildDayRecords counts logs per activity type, counting a type-12 log under 12
 * plus its data type. It also sums feeding minutes and millilitres and collects measurement and
 * sleep logs. The add helpers then each append header and detail rows carrying a seq; the rows are
 * sorted by seq and given line types and timestamps. mergeDayLogs resolves local/remote pairs by
 * the local status and splits sleep logs that cross midnight into per-day pieces via
 * splitCrossDayLogs.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.babylog.GetLogAllType;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.babyhealth.biz.record.widget.RecordAdapter;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.util.Util;

import java.lang.reflect.Field;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds only a Context; every method works on the lists passed in, so one instance can serve
 * several days.
 */
public class RecordAllTypeUtil{

    /**
     * Used only to load the count, total and sleep-duration format strings from resources.
     */
    private Context context;

    public RecordAllTypeUtil(Context context){
        this.context = context;
    }

    /**
     * 添加喂奶条目
     */
    private void addMilkItems(List<GetLogAllType.DayRecordItem> typeToContentList, int[] typeCount, int[] milkVolumeCount) {
        // Counts of kinds 1, 2 and 3 (breastfeeding, formula and bottled breast milk, as the
        // sub-row labels show) are summed; nothing is added when all three are zero.
        int totalMilk = 0;
        totalMilk += typeCount[1];
        totalMilk += typeCount[2];
        totalMilk += typeCount[3];
        if(totalMilk > 0) {
            // Counts are never negative, so the total equals one count only when the other two are
            // zero; then only one kind of feeding is present and it gets a single sub-row.
            if(totalMilk == typeCount[1] || totalMilk == typeCount[2] || totalMilk == typeCount[3]){
                GetLogAllType.DayRecordItem milkItem = new GetLogAllType.DayRecordItem(-1);
                milkItem.setContent(formatTotalCount(totalMilk));
                milkItem.setSeq(4);
                milkItem.setLineType(1);
                typeToContentList.add(milkItem);

                // Picks the kind whose count equals the total, testing 3 before 2 and falling back
                // to 1; counts 0, 2, 0 give total 2 and index 2.
                int index = typeCount[3] == totalMilk ? 3 : (
                        typeCount[2] == totalMilk) ? 2 : 1;

                addMilkSubItem(typeToContentList, true, typeCount, milkVolumeCount, index);

            } else {
                GetLogAllType.DayRecordItem milkItem = new GetLogAllType.DayRecordItem(-1);
                milkItem.setContent(formatTotalCount(totalMilk));
                milkItem.setSeq(4);
                milkItem.setLineType(1);
                typeToContentList.add(milkItem);
                // Mixed feeding: counts 2, 0, 1 give the header showing total 3, followed by
                // sub-rows for index 1 and index 3 only.
                for(int i = 1; i <= 3; i++) {
                    if(typeCount[i] <= 0) {
                        continue;
                    }
                    addMilkSubItem(typeToContentList, true, typeCount, milkVolumeCount, i);
                }

            }

        }
    }

    /**
     * 把同类的活动信息加入列表中
     */
    private void addTypedItems(int type, int seq, int typeSeq, String[] filed, List<GetLogAllType.DayRecordItem> typeToContentList,
                               List<GetDayLog.DayLog> dayLogList, int[] typeCount) {
        if(typeCount[type] > 0) {
            Map<String, Integer> contentToTimesMap = new HashMap<>();
            // Type 13 reads the requested fields from the DayLog itself; every other type reads
            // them from its datainfo object.
            List<String> contents = collectDistinctValues(type != 13, type, filed, dayLogList, contentToTimesMap);
            // No usable text was found (every value null or blank), so one plain row shows only
            // the total count, at the detail seq.
            if(contents.size() == 0) {
                GetLogAllType.DayRecordItem drugItem = new GetLogAllType.DayRecordItem(type);
                drugItem.setSeq(seq);
                drugItem.setContent(formatTotalCount(typeCount[type]));
                drugItem.setLineType(1);
                typeToContentList.add(drugItem);
            } else {
                // Types 13 and 14 get no header row; their first distinct value becomes the
                // top-level row and the rest become sub-rows.
                boolean isHasParentTitie = type != 13 && type != 14;
                if(isHasParentTitie) {
                    GetLogAllType.DayRecordItem typeitem = new GetLogAllType.DayRecordItem(type);
                    typeitem.setSeq(typeSeq);
                    typeitem.setContent(formatTotalCount(typeCount[type]));
                    typeitem.setLineType(1);
                    typeToContentList.add(typeitem);
                }
                for(int i = 0; i < contents.size(); i++) {
                    GetLogAllType.DayRecordItem drugItem = new GetLogAllType.DayRecordItem(type);
                    drugItem.setSeq(seq);
                    // For type 4, every space in the joined value is shown as a full-width comma.
                    if(type == 4) {
                        drugItem.setContent(contents.get(i).replaceAll(" ", "，"));
                    } else {
                        drugItem.setContent(contents.get(i));
                    }
                    if(!isHasParentTitie && i == 0) {
                        drugItem.setSubItem(false);
                    } else {
                        drugItem.setSubItem(true);
                    }
                    // Each entry of contents was put into the map when it was added, so the lookup
                    // is never null; a repeat count appears only for values seen more than once.
                    if(contentToTimesMap.get(contents.get(i)) > 1) {
                        drugItem.setCount(formatCount(contentToTimesMap.get(contents.get(i))));
                    }
                    typeToContentList.add(drugItem);
                }
            }
            contentToTimesMap.clear();
        }
    }

    /**
     * 添加身高体重头围
     */
    private void addMeasurementItems(List<GetLogAllType.DayRecordItem> typeToContentList, List<GetDayLog.DayLog> dayLogList) {
        // Works on the type-7 logs gathered by buildDayRecords; pass 1 reads getGwHeight, pass 2
        // getGwWeight and pass 3 getGwHead.
        if(Util.getCount(dayLogList) > 0) {
            for(int j = 1; j <= 3; j++) {
                boolean isSubitem = false;
                for(int i = 0; i < dayLogList.size(); i++) {
                    GetDayLog.DayLog dayLog = dayLogList.get(i);
                    if(dayLog.getDatainfo() != null) {
                        float value;
                        // A value of zero or below is taken as not recorded for that pass and is
                        // skipped.
                        if(j == 1) {
                            if(dayLog.getDatainfo().getGwHeight() > 0) {
                                value = dayLog.getDatainfo().getGwHeight();
                            } else {
                                continue;
                            }
                        } else if(j == 2) {
                            if(dayLog.getDatainfo().getGwWeight() > 0) {
                                value = dayLog.getDatainfo().getGwWeight();
                            } else {
                                continue;
                            }
                        } else {
                            if(dayLog.getDatainfo().getGwHead() > 0) {
                                value = dayLog.getDatainfo().getGwHead();
                            } else {
                                continue;
                            }
                        }
                        GetLogAllType.DayRecordItem measureItem = new GetLogAllType.DayRecordItem(dayLog.getType());
                        // The first value of each pass is a top-level row and later ones are
                        // sub-rows; seq is the pass number, so after sorting the three passes
                        // precede the feeding header at seq 4.
                        measureItem.setSubItem(isSubitem);
                        // Pass 2 is labelled in kilograms (公斤), the other passes in centimetres
                        // (厘米).
                        measureItem.setContent(RecordAdapter.formatMeasure(value, j == 2 ? "公斤" : "厘米"));
                        measureItem.setSeq(j);
                        typeToContentList.add(measureItem);
                        isSubitem = true;
                    }
                }
            }
        }
    }

    /**
     * 添加睡眠时长
     */
    private void addDurationItem(List<GetLogAllType.DayRecordItem> typeToContentList, Map<Integer, GetDayLog.DayLog> dayLogIdToDayLogMap){
        // The map holds one sleep log per id, so its size is the number of sleeps shown as this
        // row's count.
        if(dayLogIdToDayLogMap != null && !dayLogIdToDayLogMap.isEmpty()) {
            int duration = 0;
            Iterator<Integer> it = dayLogIdToDayLogMap.keySet().iterator();
            while(it.hasNext()) {
                GetDayLog.DayLog dayLogEntity = dayLogIdToDayLogMap.get(it.next());
                // A log with no end time adds no minutes but still counts toward the map size.
                if(!TextUtils.isEmpty(dayLogEntity.getEventEndTime())) {
                    long endTime = APIUtils.getTimeByFormat(dayLogEntity.getEventEndTime());
                    long startTime = APIUtils.getTimeByFormat(dayLogEntity.getEventTime());
                    // Pieces made by splitAcrossDays end at 23:59:59, and one extra second makes
                    // them end at midnight: 22:30:00 to 23:59:59 is 5399 s, plus 1 s gives 5400 s,
                    // which is 90 minutes instead of 89.
                    if(dayLogEntity.getEventEndTime().endsWith("23:59:59")) {
                        endTime += 1000;
                    }
                    int dur = (int) ((endTime - startTime) / (60 * 1000));
                    // Integer division truncates, so a sleep under one minute is counted as one
                    // minute rather than as zero.
                    if(dur == 0) {
                        dur = 1;
                    }
                    duration += dur;
                }
            }

            GetLogAllType.DayRecordItem sleepDurationItem = new GetLogAllType.DayRecordItem(6);
            sleepDurationItem.setSeq(12);
            // A total of 0 leaves the text empty; the count is still set, even for a single sleep.
            if(duration > 0) {
                sleepDurationItem.setContent(formatDuration(duration));
            } else {
                sleepDurationItem.setContent("");
            }
            sleepDurationItem.setCount(formatCount(dayLogIdToDayLogMap.size()));
            typeToContentList.add(sleepDurationItem);
        }
    }

    /**
     * 添加峰值条目
     */
    private void addPeakDosageItem(List<GetLogAllType.DayRecordItem> typeToContentList, List<GetDayLog.DayLog> dayLogList, int[] otherTypeCount) {
        // Slot 15 counts type-12 logs whose data type is 3; the row shows the largest dosage, plus
        // the label 峰值 (peak) when there were several such logs.
        if(otherTypeCount[15] > 0) {
            GetLogAllType.DayRecordItem dayLogItem = new GetLogAllType.DayRecordItem(15);
            dayLogItem.setSeq(13);
            dayLogItem.setContent(findMaxDosage(dayLogList));
            if(otherTypeCount[15] > 1) {
                dayLogItem.setCount("(峰值)");
            }
            typeToContentList.add(dayLogItem);
        }
    }

    /**
     * 获得最大的剂量
     */
    private String findMaxDosage(List<GetDayLog.DayLog> dayLogList) {
        // Returns null when no log folds to type 15. The largest dosage is chosen by its numeric
        // value, or by compareToIgnoreCase on its text when it is not a number.
        String max = null;
        Iterator<GetDayLog.DayLog> it = dayLogList.iterator();
        while(it.hasNext()) {
            GetDayLog.DayLog info = it.next();
            if(info.getType() == 12 && info.getDatainfo() != null) {
                if (info.getType() + info.getDatainfo().getType() == 15) {
                    if (max == null) {
                        max = info.getDatainfo().getDosage();
                    } else if (compareDosage(max, info.getDatainfo().getDosage()) < 0) {
                        max = info.getDatainfo().getDosage();
                    }
                }
            }
        }

        return max;
    }

    /**
     * Compares dosages numerically after trimming, so "10" ranks above "9.5"; if either side does
     * not parse as a number, they are compared as text, ignoring case.
     */
    private int compareDosage(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a.trim()), Double.parseDouble(b.trim()));
        } catch (NumberFormatException e) {
            return a.compareToIgnoreCase(b);
        }
    }

    /**
     * 拆分跨夜的活动(睡眠)
     */
    private void splitAcrossDays(List<GetDayLog.DayLog> logList, GetDayLog.DayLog tempLog) throws CloneNotSupportedException {
        // Keeps the start in the original and the end in a clone, cutting at midnight: a sleep
        // from day A 22:00:00 to day B 06:30:00 becomes day A 22:00:00–23:59:59 and day B
        // 00:00:00–06:30:00. Only these two pieces are made, and times must have the form date,
        // space, time.
        GetDayLog.DayLog next = (GetDayLog.DayLog) tempLog.clone();
        // The clone was taken first, so rewriting the original's end here leaves the real end date
        // on the clone for the next line.
        tempLog.setEventEndTime(tempLog.getEventTime().split(" ")[0] + " 23:59:59");
        next.setEventTime(next.getEventEndTime().split(" ")[0] + " 00:00:00");
        logList.add(tempLog);
        logList.add(next);
    }

    private String formatCount(int count) {
        // count_format takes one integer, the number of times a value or kind occurred.
        return String.format(Locale.getDefault(), context.getString(R.string.count_format), count);
    }

    /**
     * 把指定类型的不重复内容和出现的次数收集起来
     * @param isFromDataInfo	dayloginfo 还是dayloginfo的datalogifo的内容
     * @param type	活动类型
     * @param fileds	dayloginfo或dayloginfo的datalogi中的字段名
     */
    private ArrayList<String> collectDistinctValues(boolean isFromDataInfo, int type, String[] fileds, List<GetDayLog.DayLog> allLogList, Map<String, Integer> contentToTimesMap) {
        // Returns distinct non-blank values in order of first appearance and records in
        // contentToTimesMap how often each occurred; notes "a", "a", "b" yield [a, b] with a→2 and
        // b→1.
        ArrayList<String> contents = new ArrayList<>();
        List<GetDayLog.DayLog> sameTypeDayLogList = new ArrayList<>();
        GetDayLog.DayLog tempLog;
        for(int i = 0; i < allLogList.size(); i++) {
            tempLog = allLogList.get(i);
            // Matches a log by its own type or, for type 12 with data, by 12 plus the data type,
            // which is the same rule buildDayRecords uses when counting.
            if(tempLog.getType() == type || (tempLog.getType() == 12 && tempLog.getDatainfo() != null && tempLog.getType() + tempLog.getDatainfo().getType() == type)) {
                sameTypeDayLogList.add(tempLog);
            }
        }
        String unique;
        int size = sameTypeDayLogList.size();
        // Callers reach this only when the count for the type is positive, and the filter uses the
        // counting rule, so the filtered list has a first element to read.
        tempLog = Util.getItem(sameTypeDayLogList, 0);
        final Object firstInfo = isFromDataInfo ? tempLog.getDatainfo() : tempLog;
        unique = joinFieldValues(firstInfo, fileds);
        // For type 13, an empty value becomes 图片 (picture), so a note log with no text still
        // yields a row.
        if(type == 13 && TextUtils.isEmpty(unique)) {
            unique = "图片";
        }
        if(size > 0) {
            if(unique != null && !TextUtils.isEmpty(unique.trim())) {
                contents.add(unique);
                contentToTimesMap.put(contents.get(0), 1);
            }
            for(int i = 1; i < size; i++) {
                tempLog = Util.getItem(sameTypeDayLogList, i);
                final Object logInfo = isFromDataInfo ? tempLog.getDatainfo() : tempLog;
                unique = joinFieldValues(logInfo, fileds);
                if(type == 13 && TextUtils.isEmpty(unique)) {
                    unique = "图片";
                }
                boolean isCollected = false;
                for(int j = 0; j < contents.size(); j++) {
                    String distinct = contents.get(j);
                    // Compares the untrimmed text; a null or empty value never matches, and a
                    // blank value is not added by the check below.
                    if(!TextUtils.isEmpty(unique) && unique.equals(distinct)) {
                        if(contentToTimesMap.containsKey(distinct)) {
                            contentToTimesMap.put(distinct, contentToTimesMap.get(distinct) + 1);
                        }
                        isCollected = true;
                        break;
                    }
                }
                if(!isCollected && (unique != null && !TextUtils.isEmpty(unique.trim()) ? true : false)) {
                    contents.add(unique);
                    contentToTimesMap.put(unique, 1);
                }
            }
        }

        return contents;
    }

    /**
     * Reads the named fields by reflection from the runtime class's own declared fields (inherited
     * fields are not seen) and joins their non-null values with single spaces. With bmState null
     * and bmColor "yellow" it gives "yellow"; with both set it gives "state color". The value that
     * starts the result is cast to String. Any error is printed and yields null.
     */
    private <T> String joinFieldValues(T info, String[] fileds) {
        if(info != null && fileds != null && fileds.length > 0) {
            String result = null;
            Field fs[] = info.getClass().getDeclaredFields();
            try {
                int len = fileds.length;
                // 只要之前有字段找到过，后续字段缺失时不再抛出异常
                boolean isTraversal = false;
                for(int i = 0; i < len; i++) {
                    String str = fileds[i];
                    int len2 = fs.length;
                    for (int j = 0; j < len2; j++) {
                        final Field f = fs[j];
                        f.setAccessible(true);
                        String s = f.getName();
                        if (s.equals(str)) {
                            if (result == null) {
                                result = (String) f.get(info);
                            } else if (f.get(info) != null) {
                                result += (" " + f.get(info));
                            }
                            isTraversal = true;
                            break;
                        }
                    }
                    if(!isTraversal) {
                        // Thrown only while no requested field has been found yet; it is caught
                        // below, so the caller simply receives null.
                        throw new InvalidParameterException("make sure info contains the " + str + "filed");
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                result = null;
            }
            return result;
        }
        return null;
    }

    /**
     * 格式化睡眠时长
     */
    private String formatDuration(int duration) {
        // Duration is in minutes: 45 gives 45分钟, 120 gives 2小时, and 90 gives hour 1 and minute 30,
        // formatted through record_sleep_format.
        int hour = duration / 60;
        int minute = duration % 60;

        return hour == 0 ? minute + "分钟" : (minute == 0 ? hour + "小时" :
                String.format(Locale.getDefault(), context.getString(R.string.record_sleep_format), hour, minute));
    }

    private String formatTotalCount(int count) {
        // total_count_format takes the number of logs of a kind and is used on header and
        // count-only rows.
        return String.format(Locale.getDefault(), context.getString(R.string.total_count_format), count);
    }

    /**
     * 添加哺乳子项
     */
    private void addMilkSubItem(List<GetLogAllType.DayRecordItem> typeToContentList, boolean isSub, int[] typeCount, int[] milkVolumeCount, int index) {
        // The row type is the feeding kind; seqs 5, 6 and 7 order the rows as breastfeeding (1),
        // bottled breast milk (3), then formula (2), all below the feeding header at seq 4.
        GetLogAllType.DayRecordItem milkTypeItem = new GetLogAllType.DayRecordItem(index);
        switch (index) {
            case 1:
                milkTypeItem.setSeq(5);
                break;
            case 2:
                milkTypeItem.setSeq(7);
                break;
            case 3:
                milkTypeItem.setSeq(6);
                break;
        }
        // Parent type -1 marks feeding sub-rows; buildDayRecords uses it to give lineType 0
        // between two consecutive ones.
        milkTypeItem.setParentType(-1);
        if (index == 1) {
            // Kind 1 carries minutes, shown only when positive; kinds 2 and 3 always show their
            // millilitre sum, even when it is 0.
            if (milkVolumeCount[index] > 0) {
                String minuteStr = milkVolumeCount[index] + "分钟";
                milkTypeItem.setSubContent(minuteStr);
            }
            milkTypeItem.setContent("哺乳");
        } else {
            milkTypeItem.setSubContent(milkVolumeCount[index] + "毫升");
            milkTypeItem.setContent(index == 3 ? "瓶喂母乳" : "配方奶");
        }
        if(typeCount[index] > 1) {
            milkTypeItem.setCount(formatCount(typeCount[index]));
        }
        milkTypeItem.setSubItem(isSub);
        typeToContentList.add(milkTypeItem);
    }

    /**
     * 是否是跨天的活动
     */
    private boolean isCrossDay(GetDayLog.DayLog tempLog) {
        // Compares only the date part before the first space of the start and end times; an empty
        // time on either side means the log is not cross-day.
        return !TextUtils.isEmpty(tempLog.getEventEndTime()) && !TextUtils.isEmpty(tempLog.getEventTime()) && !tempLog.getEventTime().split(" ")[0].equals(tempLog.getEventEndTime().split(" ")[0]);
    }

    private List<GetDayLog.DayLog> splitCrossDayLogs(List<GetDayLog.DayLog> todayLogs) {
        // Only sleep logs (type 6) are split. Split logs are removed from todayLogs through the
        // iterator, so the caller's list changes, and their pieces are placed first, followed by
        // the remaining logs. With nothing to split, the same list object is returned.
        boolean hasAcroLog = false;
        List<GetDayLog.DayLog> splitedList = new ArrayList<>();
        Iterator<GetDayLog.DayLog> it = todayLogs.iterator();
        try {
            GetDayLog.DayLog tempLog;
            while(it.hasNext()) {
                tempLog = it.next();
                if(tempLog.getType() == 6 && isCrossDay(tempLog)) {
                    hasAcroLog = true;
                    it.remove();
                    splitAcrossDays(splitedList, tempLog);
                }
            }
            if(hasAcroLog) {
                splitedList.addAll(todayLogs);
            }
        } catch (Throwable e) {
            // Errors, including CloneNotSupportedException from splitAcrossDays, are printed and
            // not passed on.
            e.printStackTrace();
        }

        return hasAcroLog ? splitedList : todayLogs;
    }

    /**
     * 组装当天记录
     */
    public List<GetLogAllType.DayRecordItem> buildDayRecords(List<GetLogAllType.DayRecordItem> contentList, List<GetDayLog.DayLog> dayLogList) {
        // 各活动类型次数
        int[] otherTypeCount = new int[16];
        // 哺乳量
        int[] milkVolumeCount = new int[4];
        // Sleep logs are keyed by id; a later log with the same id replaces the earlier one, so
        // each id is counted once in addDurationItem.
        Map<Integer, GetDayLog.DayLog> dayLogIdToLoyLogMap = null;

        List<GetDayLog.DayLog> measureList = null;
        for (GetDayLog.DayLog dayLog : dayLogList) {
            int type = dayLog.getType();

            // A type-12 log is counted under 12 plus its data type; data type 3 lands on 15, the
            // peak-dosage slot.
            if(type == 12 && dayLog.getDatainfo() != null) {
                type += dayLog.getDatainfo().getType();
            }
            // Types 16 and above have no slot, so they are neither counted nor grouped.
            if(type >= otherTypeCount.length) {
                continue;
            }
            otherTypeCount[type]++;

            switch (type) {
                case 7:
                    if(measureList == null) {
                        measureList = new ArrayList<>();
                    }
                    measureList.add(dayLog);
                    break;
                case 1:
                    if(!TextUtils.isEmpty(dayLog.getEventEndTime())) {
                        long endTime = APIUtils.getTimeByFormat(dayLog.getEventEndTime());
                        long startTime = APIUtils.getTimeByFormat(dayLog.getEventTime());
                        // Slot 1 holds breastfeeding minutes, truncated; 09:00 to 09:25 adds 25.
                        milkVolumeCount[1] += (int) ((endTime - startTime) / (60 * 1000));
                    }
                    break;
                case 3:
                case 2:
                    if (dayLog.getDatainfo() != null) {
                        // Slots 2 and 3 sum the millilitres of formula and bottled breast milk.
                        milkVolumeCount[type] += dayLog.getDatainfo().getMl();
                    }
                    break;
                case 6:
                    if(dayLogIdToLoyLogMap == null) {
                        dayLogIdToLoyLogMap = new HashMap<>();
                    }
                    dayLogIdToLoyLogMap.put(dayLog.getId(), dayLog);
                    break;
            }
        }

        // Rows are appended in any order and then sorted by seq: measures 1–3, feeding header 4
        // and kinds 5–7, type 4 header 8 and items 9, type 5 header 10 and items 11, sleep 12,
        // peak dosage 13, type 13 rows 14, type 14 rows 15.
        addMeasurementItems(contentList, measureList);
        addMilkItems(contentList, otherTypeCount, milkVolumeCount);

        addTypedItems(4, 9, 8, new String[]{"material"}, contentList, dayLogList, otherTypeCount);
        addTypedItems(5, 11, 10, new String[]{"bmState", "bmColor"}, contentList, dayLogList, otherTypeCount);

        addDurationItem(contentList, dayLogIdToLoyLogMap);
        addPeakDosageItem(contentList, dayLogList, otherTypeCount);

        addTypedItems(13, 14, 14, new String[]{"note"}, contentList, dayLogList, otherTypeCount);
        addTypedItems(14, 15, 15, new String[]{"pills"}, contentList, dayLogList, otherTypeCount);

        DayLogUtil.sortBySeq(contentList);

        if(contentList.size() > 0) {
            // The first row takes the day timestamp of the first log, which requires dayLogList to
            // be non-empty whenever rows exist; every later row copies it as its day timestamp.
            contentList.get(0).setTimestamp(dayLogList.get(0).getDayTimestamp());
            int currentSeq = contentList.get(0).getSeq();
            for(int i = 1; i < contentList.size(); i++) {
                contentList.get(i).setDayTimestamp(contentList.get(0).getTimestamp());
                GetLogAllType.DayRecordItem currentItem = Util.getItem(contentList, i);
                GetLogAllType.DayRecordItem preItem = Util.getItem(contentList, i - 1);
                // At each change of seq, the last row of the previous group gets lineType 0 when
                // both it and the next row have parent type -1, and 1 otherwise. Feeding kinds at
                // seqs 5 and 6 therefore get 0 between them, while the row before seq 8 gets 1.
                if(preItem != null && currentItem != null && currentSeq != currentItem.getSeq()) {
                    if(preItem.getParentType() == currentItem.getParentType() && preItem.getParentType() == -1) {
                        preItem.setLineType(0);
                    } else {
                        preItem.setLineType(1);
                    }
                    currentSeq = currentItem.getSeq();
                }
            }
            // Only the last row after sorting is flagged as the day's last item.
            contentList.get(contentList.size() - 1).setTodayLastItem(true);
        }

        return contentList;
    }

    /**
     * 要合并的两个list结合到一起
     * */
    public List<GetDayLog.DayLog> mergeDayLogs(List<GetDayLog.DayLog> localList, List<GetDayLog.DayLog> remoteList){

        List<GetDayLog.DayLog> listResultList = new ArrayList<>();
        Iterator<GetDayLog.DayLog> itRemoteList = null;
        Iterator<GetDayLog.DayLog> itLocalList;
        GetDayLog.DayLog localLog = null, remoteLog;
        if(remoteList != null) {
            itRemoteList = remoteList.iterator();
        }
        // With no local logs, every remote log passes through unmatched.
        if(Util.getCount(localList) > 0) {
            // For each remote log, the first local log with the same id and type decides the pair
            // by its status: 0 drops the local copy, 3 drops both, and any other status drops the
            // remote copy. Both lists are edited through their iterators, so they must be
            // modifiable.
            while(itRemoteList != null && itRemoteList.hasNext()) {
                remoteLog = itRemoteList.next();
                itLocalList = localList.iterator();
                while(itLocalList.hasNext()) {
                    localLog = itLocalList.next();
                    if(remoteLog.getId() == localLog.getId() && remoteLog.getType() == localLog.getType()) {
                        if(localLog.getStatus() == 0) {
                            itLocalList.remove();
                        } else if(localLog.getStatus() == 3) {
                            itLocalList.remove();
                            itRemoteList.remove();
                        } else {
                            itRemoteList.remove();
                        }
                        // Stops at the first match, so another local log with the same id and type
                        // remains for later remote logs.
                        break;
                    }
                }
            }
            if(Util.getCount(localList) > 0) {
                // Remaining local logs come first in the result, then remaining remote logs, each
                // list with its cross-midnight sleeps split.
                listResultList.addAll(splitCrossDayLogs(localList));
            }
        }

        if(Util.getCount(remoteList) > 0) {
            listResultList.addAll(splitCrossDayLogs(remoteList));
        }


        return listResultList;
    }

}
