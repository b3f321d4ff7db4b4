/*
 * Shows one day's baby records in a pull-to-refresh list that can be filtered by category,
 * together with a special-day marker row and two kinds of ad rows. dayLogLists[0] holds every
 * entry for curTime. splitLogsAndNotify sorts that list, splits type 6 logs that end on this day,
 * and refills the category lists 1 to 7 from it. updateDataByIndex then hands the list at
 * currentIndex to the adapter and switches the empty views. Logs come from GetDayLog when the
 * network is up, with a fallback to logs saved through DayLogUtil. onViewCreated must run before
 * the loaders, because it builds the lists and views they read; after that, local broadcasts edit
 * the lists in place and EventBus events handle child switches, closed ads and the floating music
 * window.
 */
package com.garritro.babyhealth.biz.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.babylog.GetRecordAd;
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil;
import com.garritro.babyhealth.biz.events.MusicFloatWindowVisibleEvent;
import com.garritro.babyhealth.biz.home.event.UpdateCurrChildEvent;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.babyhealth.biz.record.RecordHomeActivity;
import com.garritro.babyhealth.biz.record.event.RecordAdEvent;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.babyhealth.biz.record.widget.RecordAdapter;
import com.garritro.babyhealth.util.DayHasDataUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Built by newInstance from a day timestamp and a pager position. getParentFragment() is cast to
 * RecordFragment throughout, so the code expects that parent whenever a parent is present.
 */
public class DailyRecordFragment extends BaseFragment {

    private static final String TAG = DailyRecordFragment.class.getSimpleName();

    /**
     * The user id is put in front of this key when the textConfig JSON is stored, so loadData can
     * restore the tip texts when it is offline.
     */
    private static final String noRecordTipKey = "no_record_tip";

    private static final String currentTimeKey = "CurrentTime";

    /**
     * Public so other code can read the position argument under the same key that newInstance
     * writes.
     */
    public static final String positionKey = "Position";

    /**
     * Index into dayLogLists of the category on screen. 0 is the full list, and
     * refreshIfChildChanged picks dayTypeCount - 1 for a gestation profile.
     */
    private int currentIndex = 0;

    private PullToRefreshListView listView;

    private RecordAdapter adapter;

    /**
     * Drawable resource for the day's marker, or 0 when there is none. The value is also stored as
     * the id of the type 11 marker row, so the adapter can find the icon there.
     */
    private int specialDayIcon = 0;

    /**
     * Child id seen at the last refreshIfChildChanged call. While it is null or empty, the next
     * call only records the id and does not reload.
     */
    private String lastChildId = null;

    /**
     * Set by the first scrollToBottom call and never reset in this class, so the jump to the
     * bottom happens once. updateDataByIndex scrolls back to the top only after that jump.
     */
    private boolean scrolledToBottom = false;

    private LinearLayout noRecordLayout;

    private TextView emptyView;

    /**
     * Timestamp of the day shown, read from the arguments in onViewCreated. Every same-day check,
     * local lookup and server request uses it.
     */
    private long curTime;

    private int position;

    /**
     * Index 0 holds every entry for the day: records, the type 11 marker and the ad rows of types
     * 5001 and 6001. Indexes 1 to 7 are buckets that splitLogsAndNotify rebuilds from index 0 and
     * that share its objects. The array has one list per record_main_menu entry.
     */
    private List<GetDayLog.DayLog>[] dayLogLists;

    /**
     * Tip texts sent by the server for an empty today. Either text may be empty, in which case the
     * built-in default is used.
     */
    private GetDayLog.RecordDefaultTextConfig textConfig;

    /**
     * The type 6001 row built by loadDayAd. Reload paths append it again after clearing list 0;
     * hideAd sets it to null.
     */
    private GetDayLog.DayLog adLog = null;

    /**
     * True while a GetRecordAd request is in flight. Both the success and failure callbacks set it
     * back to false.
     */
    private boolean loadingRecordAd = false;

    /**
     * The close time for the type 5001 row is stored under this key for all children. While it
     * falls on the current calendar day, loadRecordAd only removes those rows.
     */
    public static final String aiyunmeiAdTimestampKey = "aiyunmei_ad_timestamp";

    /**
     * The close time for the type 6001 ad is stored under this key plus the current child id, so
     * closing it for one child leaves it showing for another.
     */
    public static final String recordAdTimestampKey = "record_ad_timestamp";

    /**
     * Registered at the end of onViewCreated and unregistered in onDestroyView, so the lists and
     * views it touches exist for as long as it can fire.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                if (intent.getAction().equals("BroadcastRecordAdd")) {
                    // A new record is added only if it belongs to curTime, which addLogToDay
                    // checks, and the list then scrolls to it.
                    GetDayLog.DayLog dayLog = (GetDayLog.DayLog) intent.getSerializableExtra("content");
                    addLogToDay(dayLog);
                    scrollToLog(dayLog);
                } else if (intent.getAction().equals("BroadcastRecordUpdate")) {
                    GetDayLog.DayLog dayLog = (GetDayLog.DayLog) intent.getSerializableExtra("content");
                    // A true "daylog" extra marks the server's confirmation of a saved record. Any
                    // other update is treated as an edit and goes to the else branch.
                    if (intent.hasExtra("daylog") && intent.getBooleanExtra("daylog", false)) {
                        LogUtil.i(TAG, "BROADCAST_RECORD_UPDATE upload " + DateTimeUtil.formatDefault(curTime));
                        if (dayLog != null) {
                            boolean updated = false;
                            if (dayLogLists[0] != null && dayLogLists[0].size() > 0) {
                                for (int i = 0; i < dayLogLists[0].size(); i++) {
                                    GetDayLog.DayLog dl = dayLogLists[0].get(i);
                                    // Matches in list 0 through RecordUtil.isSameRecord and skips
                                    // the marker row. The confirmed server id, status 0 and any
                                    // new datainfo are copied onto the existing object, and the
                                    // buckets see the change because they hold the same object.
                                    if (dl.getType() != 11 && RecordUtil.isSameRecord(dl, dayLog)) {
                                        dl.setId(dayLog.getId());
                                        dl.setStatus(0);
                                        if (dayLog.getDatainfo() != null) {
                                            dl.setDatainfo(dayLog.getDatainfo());
                                            // The parent is told about the update only when
                                            // datainfo came along, and it is passed true on this
                                            // path.
                                            if (getParentFragment() != null) {
                                                ((RecordFragment) getParentFragment()).onDayLogUpdated(dl, true);
                                            }
                                        }
                                        updated = true;
                                    }
                                }
                                // With both ids set, the first entry that has this id and type is
                                // kept and later ones are dropped. For example, three matching
                                // entries reach counts 1, 2 and 3, so the second and third are
                                // removed.
                                if (dayLog.getId() > 0 && dayLog.getLocalId() > 0) {
                                    int count = 0;
                                    for (Iterator<GetDayLog.DayLog> iterator = dayLogLists[0].iterator(); iterator.hasNext(); ) {
                                        GetDayLog.DayLog dl = iterator.next();
                                        if (dl != null && dl.getId() == dayLog.getId() && dl.getType() == dayLog.getType()) {
                                            count++;
                                            if (count > 1) {
                                                iterator.remove();
                                            }
                                        }
                                    }
                                }
                                if (updated) {
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            // Reruns the type 5001 row check, because the confirmed record may be
                            // the type 1 entry that loadRecordAd looks for.
                            scrollToLog(dayLog);
                            loadRecordAd();
                        }
                    } else {
                        // An edit whose record has status 3 is ignored, so the list and scroll
                        // position stay as they are.
                        if (dayLog != null && dayLog.getStatus() == 3) {
                            return;
                        }
                        LogUtil.i(TAG, "BROADCAST_RECORD_UPDATE edit " + DateTimeUtil.formatDefault(curTime));
                        // The old copy is removed first and the edited one is added again through
                        // addLogToDay. An edit that moves a record to another day therefore takes
                        // it off this day, and one that keeps the day replaces it instead of
                        // adding a duplicate.
                        removeDayLog(dayLog);
                        addLogToDay(dayLog);
                        // The parent hears about the edit only when the "type" extra is true, and
                        // it is passed false on this path.
                        if (getParentFragment() != null && intent.getBooleanExtra("type", false)) {
                            ((RecordFragment) getParentFragment()).onDayLogUpdated(dayLog, false);
                        }
                        scrollToLog(dayLog);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if (intent.getAction().equals("BroadcastRecordDelete")) {
                    GetDayLog.DayLog dayLog = (GetDayLog.DayLog) intent.getSerializableExtra("content");
                    // After the removal, the current category is drawn again with forceUpdate
                    // true. That value becomes silent in updateEmptyState, so a delete never
                    // starts the parent's first-visit check.
                    removeDayLog(dayLog);
                    if (getParentFragment() != null) {
                        ((RecordFragment) getParentFragment()).onDayLogSaved(dayLog);
                    }
                    updateDataByIndex(currentIndex, false, true);
                }
            }
        }

    };

    /**
     * Returns true when the list for category i has no real records. A list holding only the
     * special-day marker (11), only the ad (6001), or the two together also counts as empty.
     * Today shows noRecordLayout, and other days show emptyView. If silent is false and the host
     * pop is not dismissed, the parent's first-visit check also runs.
     */
    private boolean updateEmptyState(int i, boolean silent) {
        int size = 0;
        boolean hasSpecialDay = false;
        boolean hasAd = false;
        if (dayLogLists != null && dayLogLists[i] != null) {
            size = dayLogLists[i].size();
            if (size != 0) {
                // Only these exact patterns count as empty: size 1 holding type 11 or type 6001,
                // or size 2 holding type 11 then type 6001. For example, [11, 6001] is empty,
                // while [6001, 11] or [11, 5001] is shown as a list with records.
                if (1 == size && dayLogLists[i].get(0).getType() == 11) {
                    hasSpecialDay = true;
                } else if (1 == size && dayLogLists[i].get(0).getType() == 6001) {
                    hasAd = true;
                } else if (2 == size && dayLogLists[i].get(0).getType() == 11 && dayLogLists[i].get(1).getType() == 6001) {
                    hasSpecialDay = true;
                } else {
                    hasSpecialDay = false;
                    hasAd = false;
                }
            }
        }
        boolean isEmpty = hasAd || hasSpecialDay || 0 == size;
        if (isEmpty) {
            // noRecordLayout with its tips is used only when the parent reports curTime as today.
            // Other days, and the case with no parent, fall back to emptyView.
            if (noRecordLayout != null && dayLogLists != null && null != getParentFragment() && ((RecordFragment) getParentFragment()).isTimestampToday(curTime)) {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(emptyView, View.GONE);
                }
                String tip1 = "今天还没有记录";
                String tip2 = "点这里立即添加吧";
                // Each text from the server replaces its default only when it is not empty, so a
                // config with just text2 set keeps the default first line.
                if (textConfig != null) {
                    if (!TextUtils.isEmpty(textConfig.getText1())) {
                        tip1 = textConfig.getText1();
                    }
                    if (!TextUtils.isEmpty(textConfig.getText2())) {
                        tip2 = textConfig.getText2();
                    }
                    setDefaultTexts(tip1, tip2);
                } else {
                    setDefaultTexts(tip1, tip2);
                }
                noRecordLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(noRecordLayout, View.VISIBLE);
                // The activity field comes from BaseFragment. The check runs only when not silent,
                // only inside RecordHomeActivity, and only while that activity reports its pop as
                // not dismissed.
                if (!silent && activity instanceof RecordHomeActivity && !((RecordHomeActivity) activity).isPopDismissed()) {
                    ((RecordFragment) getParentFragment()).checkEverydayFirstVisit();
                    ((RecordHomeActivity) activity).setPopDismissed(false);
                }
            } else {
                if (emptyView != null) {
                    // When the marker row is at the top of the list, emptyView gets a top margin
                    // equal to the adapter's image height so it sits under the marker instead of
                    // covering it.
                    if (hasSpecialDay) {
                        UIUtil.setRelativeLayoutMargin(emptyView, 0, adapter.getImageHeight(), 0, 0);
                    } else {
                        UIUtil.setRelativeLayoutMargin(emptyView, 0, 0, 0, 0);
                    }
                    emptyView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
                }
                if (noRecordLayout != null) {
                    noRecordLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(noRecordLayout, View.GONE);
                }
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(emptyView, View.GONE);
            }
            if (noRecordLayout != null) {
                noRecordLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(noRecordLayout, View.GONE);
            }
        }
        return isEmpty;
    }

    /**
     * Set to the length of record_main_menu in onViewCreated. Before that it is 0, so loops
     * bounded by it do nothing. The buckets reach index 7, so the menu needs at least eight
     * entries.
     */
    private int dayTypeCount;

    /**
     * 删除日志
     */
    private void removeDayLog(GetDayLog.DayLog dayLog) {
        // Removes the record from every list and, in the same pass, rebuilds the day's category
        // flags from the entries that remain.
        boolean hasOtherTypeEvent = false;
        boolean hasExerciseEvent = false;
        boolean hasPraiseEvent = false;
        boolean hasParentCheckEvent = false;
        int specialDayCount = 0;
        // Without an event time nothing is removed. The flags are still written at the end, and in
        // that case every flag is false.
        if (dayLog != null && !TextUtils.isEmpty(dayLog.getEventTime())) {
            for (int i = 0; i < dayTypeCount; i++) {
                if (dayLogLists[i] == null || dayLogLists[i].size() <= 0) {
                    continue;
                }
                for (Iterator<GetDayLog.DayLog> iterator = dayLogLists[i].iterator(); iterator.hasNext(); ) {
                    GetDayLog.DayLog dl = iterator.next();
                    // Type 1 entries in list 0 are counted before the match test, and the count is
                    // lowered again if the entry is removed. For example, two type 1 entries with
                    // one of them deleted leave a count of 1, so the type 5001 row stays.
                    if (0 == i && dl.getType() == 1) {
                        specialDayCount++;
                    }
                    if (dl.getType() == 11) {
                        continue;
                    }
                    if (RecordUtil.isSameRecord(dl, dayLog)) {
                        iterator.remove();
                        if (0 == i && dl.getType() == 1) {
                            specialDayCount--;
                        }
                        continue;
                    }
                    if (dl.getType() == 7) {
                        hasExerciseEvent = true;
                        continue;
                    }
                    if (dl.getType() == 12) {
                        hasPraiseEvent = true;
                        continue;
                    }
                    if (dl.getType() == 51) {
                        hasParentCheckEvent = true;
                        continue;
                    }
                    // The flags only record whether an entry exists. An entry that sits in list 0
                    // and also in a bucket is seen twice, but it still only sets a flag to true.
                    hasOtherTypeEvent = true;
                }
            }
            // 没有类型1的记录时移除5001类型的条目
            if (specialDayCount <= 0) {
                for (Iterator<GetDayLog.DayLog> iterator = dayLogLists[0].iterator(); iterator.hasNext(); ) {
                    GetDayLog.DayLog dl = iterator.next();
                    if (dl != null && dl.getType() == 5001) {
                        iterator.remove();
                    }
                }
            }
        }
        // The flags are saved under curTime formatted as yyyy-MM-dd, the same key format
        // splitLogsAndNotify uses.
        DayHasDataUtil.updateDayFlags(getActivity(), DateTimeUtil.format("yyyy-MM-dd", curTime), hasOtherTypeEvent, hasExerciseEvent, hasPraiseEvent, hasParentCheckEvent);
    }

    /**
     * Selecting adapter.getCount() puts the last row in view. The flag limits this to the first
     * call for this fragment.
     */
    private void scrollToBottom() {
        if (!scrolledToBottom) {
            listView.getRefreshableView().setSelection(adapter.getCount());
            scrolledToBottom = true;
        }
    }

    /**
     * Expects the first two children of noRecordLayout to be TextViews. With fewer than two
     * children nothing is changed.
     */
    private void setDefaultTexts(String text1, String text2) {
        if (noRecordLayout.getChildCount() > 1) {
            TextView textView = (TextView) noRecordLayout.getChildAt(0);
            if (textView != null) {
                textView.setText(text1);
            }
            textView = (TextView) noRecordLayout.getChildAt(1);
            if (textView != null) {
                textView.setText(text2);
            }
        }
    }

    /**
     * Entries without an event time are ignored. Those on curTime are appended unless list 0
     * already has an entry with the same positive id and the same type.
     */
    private void addLogToDay(GetDayLog.DayLog dayLog) {
        if (dayLog != null  && !TextUtils.isEmpty(dayLog.getEventTime())) {
            if (DateTimeUtil.isSameDay(curTime, DateTimeUtil.getTimestamp(dayLog.getEventTime()))) {
                boolean updated = false;
                boolean hasWake = false;
                if (dayLogLists[0].size() > 0) {
                    for (GetDayLog.DayLog dl : dayLogLists[0]) {
                        // Local records with id 0 never match this check, so they are always
                        // appended.
                        if (dayLog.getId() > 0 && dayLog.getId() == dl.getId() && dayLog.getType() == dl.getType()) {
                            updated = true;
                            break;
                        }
                    }
                }

                if (!updated) {
                    dayLogLists[0].add(dayLog);
                    // A newly added type 1 entry triggers loadRecordAd after the split, because
                    // that is what decides whether the type 5001 row is shown.
                    if (dayLog.getType() == 1) {
                        hasWake = true;
                    }
                }
                splitLogsAndNotify(true);
                if (hasWake) {
                    loadRecordAd();
                }
            } else if (6 == dayLog.getType() && !TextUtils.isEmpty(dayLog.getEventEndTime()) && DateTimeUtil.isSameDay(curTime, DateTimeUtil.getTimestamp(dayLog.getEventEndTime()))) {
                dayLogLists[0].add(dayLog);
                splitLogsAndNotify(true);
            }
        }
    }

    /**
     * Keeps the type 11 marker at the head of list 0 in line with
     * BabyDateUtil.getSpecialDay(curTime). The marker is inserted or refreshed when a label exists
     * and removed when there is none.
     */
    private void updateSpecialDayLog() {
        String specialDay = BabyDateUtil.getSpecialDay(curTime);
        if (TextUtils.isEmpty(specialDay)) {
            specialDayIcon = 0;
            // remove first if exist
            if (Util.getCount(dayLogLists[0]) > 0 && dayLogLists[0].get(0).getType() == 11) {
                dayLogLists[0].remove(0);
            }
        } else {
            if (dayLogLists != null) {
                // A label that matches none of the cases in setSpecialDayIcon leaves
                // specialDayIcon unchanged, so the marker may get an id of 0.
                setSpecialDayIcon(specialDay);
                if (Util.getCount(dayLogLists[0]) == 0 || dayLogLists[0].get(0).getType() != 11) {
                    GetDayLog.DayLog dayLog = new GetDayLog.DayLog();
                    dayLog.setType(11);
                    dayLog.setId(specialDayIcon);
                    dayLogLists[0].add(0, dayLog);
                } else {
                    if (dayLogLists[0].get(0).getType() == 11) {
                        dayLogLists[0].get(0).setId(specialDayIcon);
                    }
                }
            }
        }
    }

    private void clearDayLogs() {
        clearDayLogsFrom(0);
    }

    /**
     * Clearing from 0 also empties list 0, including the ad rows. Callers that want the type 6001
     * row back append adLog again.
     */
    private void clearDayLogsFrom(int begin) {
        for (int i = begin; i < dayTypeCount; i++) {
            dayLogLists[i].clear();
        }
    }

    /**
     * Maps the day label to a drawable. Three fixed labels and any label ending in 岁 each have
     * their own drawable; any other label leaves the field as it was.
     */
    private void setSpecialDayIcon(String specialDay) {
        if (!TextUtils.isEmpty(specialDay)) {
            if ("百天".equals(specialDay)) {
                specialDayIcon = R.drawable.special_day_100;
            } else if ("出生".equals(specialDay)) {
                specialDayIcon = R.drawable.special_day_born;
            } else if ("满月".equals(specialDay)) {
                specialDayIcon = R.drawable.special_day_month;
            } else if (specialDay.endsWith("岁")) {
                specialDayIcon = R.drawable.special_day_birthday;
            }
        }
    }

    /**
     * 从dayLog拆分成可显示的filterLog
     */
    private void splitLogs() {
        splitLogsAndNotify(false);
    }

    /**
     * Removes the entries list 0 does not keep, adds type 9 clones, sorts, refills the buckets,
     * puts the marker back, refreshes the screen and, when notify is true, saves the day's flags.
     */
    private void splitLogsAndNotify(boolean notify) {
        boolean hasOtherTypeEvent = false;
        boolean hasExerciseEvent = false;
        boolean hasPraiseEvent = false;
        boolean hasParentCheckEvent = false;
        // On a pregnant profile, entries with a type below 50 are removed from list 0 itself, not
        // just hidden. The type 11 marker is among them, and it is added back after the sort.
        boolean status = ProfileUtil.isPregnant(activity);
        if (dayLogLists[0] != null && dayLogLists[0].size() > 0) {
            // The clones are collected here and added after the loop, because adding to list 0
            // while its iterator runs would throw ConcurrentModificationException.
            List<GetDayLog.DayLog> dayLogList = new ArrayList<>();
            for (Iterator<GetDayLog.DayLog> iterator = dayLogLists[0].iterator(); iterator.hasNext(); ) {
                GetDayLog.DayLog dl = iterator.next();

                if (status && dl.getType() < 50) {
                    iterator.remove();
                } else {
                    // A type 6 log whose end time is on curTime gets a clone typed 9 and flagged
                    // splitWake. Its date is the part of eventEndTime before the first space.
                    if (dl.getType() == 6) {
                        if (!TextUtils.isEmpty(dl.getEventEndTime()) && DateTimeUtil.isSameDay(curTime, DateTimeUtil.getTimestamp(dl.getEventEndTime()))) {
                            try {
                                GetDayLog.DayLog other = (GetDayLog.DayLog) dl.clone();
                                other.setType(9);
                                other.setSplitWake(true);
                                String eventTime = other.getEventEndTime().split(" ")[0];
                                other.setDate(eventTime);
                                dayLogList.add(other);
                                hasOtherTypeEvent = true;
                            } catch (Throwable ex) {
                                LogUtil.e(TAG, "genFilterLists e[" + ex + "]");
                            }
                        }
                        // The type 6 original stays only if it starts on curTime. A log from the
                        // previous evening that ends today is shown only through its type 9 clone.
                        if (!DateTimeUtil.isSameDay(curTime, DateTimeUtil.getTimestamp(dl.getEventTime()))) {
                            iterator.remove();
                            continue;
                        }
                    } else if (dl.getType() == 9) {
                        // Type 9 entries that are not split clones, and clones whose start and end
                        // fall on the same day, are dropped.
                        if (!dl.isSplitWake()) {
                            iterator.remove();
                            continue;
                        } else if (DateTimeUtil.isSameDay(DateTimeUtil.getTimestamp(dl.getEventTime()), DateTimeUtil.getTimestamp(dl.getEventEndTime()))) {
                            iterator.remove();
                            continue;
                        }
                    } else if (dl.getType() == 11) {
                        iterator.remove();
                        continue;
                    }
                    if (dl.getType() == 7) {
                        hasExerciseEvent = true;
                    } else if (dl.getType() == 12) {
                        hasPraiseEvent = true;
                    } else if (dl.getType() == 51) {
                        hasParentCheckEvent = true;
                    } else {
                        hasOtherTypeEvent = true;
                    }
                }
            }
            if (dayLogList.size() > 0) {
                dayLogLists[0].addAll(dayLogList);
            }
            // The type 6001 ad always sorts last. hideAd removes ad rows wherever they sit in the
            // list.
            Collections.sort(dayLogLists[0], (o1, o2) -> compareLogs(o1, o2));

            // The buckets are emptied and filled again on every pass, so list 0 stays the only
            // source. Types that have no case below, such as 11, 5001 and 6001, live only in list
            // 0.
            clearDayLogsFrom(1);
            for (GetDayLog.DayLog dl : dayLogLists[0]) {
                switch (dl.getType()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        dayLogLists[1].add(dl);
                        break;
                    case 5:
                        dayLogLists[2].add(dl);
                        break;
                    case 6:
                    case 9:
                        dayLogLists[3].add(dl);
                        break;
                    case 7:
                        dayLogLists[4].add(dl);
                        break;
                    case 8:
                        dayLogLists[5].add(dl);
                        break;
                    case 12:
                        dayLogLists[6].add(dl);
                        break;
                    case 50:
                    case 51:
                    case 52:
                        dayLogLists[7].add(dl);
                        break;
                    case 53:
                        dayLogLists[7].add(dl);
                        break;
                }
            }
        }

        // Inserted at index 0 after the sort and after the buckets are built, so only list 0
        // carries the marker.
        if (specialDayIcon != 0) {
            GetDayLog.DayLog specialDay = new GetDayLog.DayLog();
            specialDay.setType(11);
            specialDay.setId(specialDayIcon);
            dayLogLists[0].add(0, specialDay);
        }

        // Shows the empty views for the current category. updateIndex then points the adapter at
        // that list and checks the empty state again.
        if (dayLogLists[currentIndex] != null) {
            refreshEmptyState(currentIndex);
        }
        updateIndex(currentIndex, true);

        // Only callers that pass true save the flags. splitLogs, used on the offline and failure
        // paths, leaves the stored flags as they are.
        if (notify) {
            DayHasDataUtil.updateDayFlags(getActivity(), DateTimeUtil.format("yyyy-MM-dd", curTime), hasOtherTypeEvent, hasExerciseEvent, hasPraiseEvent, hasParentCheckEvent);
        }
    }

    /**
     * Requests the type 6001 ad only for today, only when there is an adapter, and only if the
     * current child has no close time stored for today. In every other case the existing rows are
     * removed.
     */
    private void loadDayAd() {
        if (null != adapter) {
            if (DateTimeUtil.isSameDay(curTime, System.currentTimeMillis())) {
                long timeLong = ProfileUtil.getKeyValueLong(recordAdTimestampKey + UserInforUtil.getCurChildId());
                if (timeLong == 0 || !DateTimeUtil.isSameDay(System.currentTimeMillis(), timeLong)) {
                    AdDataUtil.loadAds("ad_old_record_home", new AdDataUtil.OnResponseListener() {

                        @Override
                        public void onSuccess2(GetAdList.GetAdListResponseData responseData) {
                            // The callback is asynchronous, so the activity must still be running
                            // and the adapter must still exist.
                            if (getActivity() != null && !getActivity().isFinishing() && adapter != null) {
                                // Earlier ad rows are removed before the new one is added, so each
                                // success leaves at most one type 6001 row.
                                hideAd();

                                if (dayLogLists != null && dayLogLists.length > 0
                                        && Util.getCount(responseData.getAdInfoList()) > 0) {
                                    List<GetAdList.AdInfo> adInfoList = responseData.getAdInfoList();
                                    adLog = new GetDayLog.DayLog();
                                    adLog.setType(6001);
                                    adLog.setLocalAdInfos(adInfoList);
                                    // Appended at the end of the list. compareLogs also sorts type
                                    // 6001 last, so later sorts keep it there.
                                    dayLogLists[0].add(dayLogLists[0].size(), adLog);
                                    adapter.notifyDataSetChanged();
                                    StatisticsUtil.onGioEvent("recordAd_show");
                                }
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                        }
                    });
                } else {
                    hideAd();
                }
            } else {
                hideAd();
            }
        } else {
            hideAd();
        }
    }

    private void loadRecordAd() {
        // Runs only for today with an adapter, and only while the record-ad close time is not on
        // the current calendar day.
        if ((!loadingRecordAd || dayLogLists[0] != null) && null != adapter && DateTimeUtil.isSameDay(curTime, System.currentTimeMillis())) {
            long timeLong = ProfileUtil.getKeyValueLong(aiyunmeiAdTimestampKey);
            if (timeLong == 0 || !DateTimeUtil.isSameDay(System.currentTimeMillis(), timeLong)) {
                boolean existSleep = false;
                boolean clearAyiyunMeiAd = false;
                boolean isRunning = false;
                // Any existing type 5001 rows are removed first. isRunning takes the background
                // state of the last type 1 entry in list order.
                for (Iterator<GetDayLog.DayLog> iterator = dayLogLists[0].iterator(); iterator.hasNext(); ) {
                    GetDayLog.DayLog dl = iterator.next();
                    if (dl != null) {
                        if (dl.getType() == 1) {
                            existSleep = true;
                            isRunning = dl.isBackgroundRunning();
                        } else if (dl.getType() == 5001) {
                            iterator.remove();
                            clearAyiyunMeiAd = true;
                        }
                    }
                }
                if (clearAyiyunMeiAd && adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (existSleep) {
                    loadingRecordAd = true;
                    // A final copy is needed so the anonymous listener can read the value.
                    final boolean isRunningClone = isRunning;
                    new GetRecordAd().requestWithoutLoading(new APIBase.ResponseListener<GetRecordAd.GetRecordAdRsp>() {

                        @Override
                        public void onSuccess(GetRecordAd.GetRecordAdRsp getRecordAdRsp, String url, String errorMsg, String id, boolean cache) {
                            loadingRecordAd = false;
                            if (getRecordAdRsp != null && dayLogLists != null && dayLogLists.length > 0 && adapter != null && Util.getCountGreaterThanZero(getRecordAdRsp.getList())) {
                                GetAdList.AdInfo adInfo = Util.getItem(getRecordAdRsp.getList(), 0);
                                if (null != adInfo) {
                                    // Type 5001 rows are removed again before the new one is
                                    // added, so a response that lands after another success still
                                    // leaves a single row.
                                    for (Iterator<GetDayLog.DayLog> iterator = dayLogLists[0].iterator(); iterator.hasNext(); ) {
                                        GetDayLog.DayLog dl = iterator.next();
                                        if (dl != null) {
                                            if (dl.getType() == 5001) {
                                                iterator.remove();
                                            }
                                        }
                                    }
                                    GetDayLog.DayLog ayiyunmeiDayLog = new GetDayLog.DayLog();
                                    ayiyunmeiDayLog.setType(5001);
                                    ayiyunmeiDayLog.setDes(adInfo.getContent());
                                    // The tip is shown only when the type 1 entry found earlier
                                    // was not running in the background.
                                    ayiyunmeiDayLog.setShowTip(!isRunningClone);
                                    // Both choices add the row at the end of the list.
                                    dayLogLists[0].add(Util.getCountGreaterThanZero(dayLogLists[0]) ? dayLogLists[0].size() : 0, ayiyunmeiDayLog);
                                    adapter.notifyDataSetChanged();
                                    scrollToBottom();
                                    StatisticsUtil.onGioEvent("recordAd_show");
                                }
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            loadingRecordAd = false;
                        }

                    });
                } else {
                    removeRecordAdLog();
                }
            } else {
                removeRecordAdLog();
            }
        }
    }

    /**
     * 加载本地保存的日志
     */
    private void loadLocalDayLogs() {
        // Appends the saved logs without checking for duplicates, so callers first make sure list
        // 0 holds no records.
        List<GetDayLog.DayLog> dayLogs = DayLogUtil.getDayLogsByDate((BaseActivity) getActivity(), APIUtils.getDaylogTimeFormat(curTime));
        if (dayLogs != null && dayLogs.size() > 0) {
            dayLogLists[0].addAll(dayLogs);
        }
    }

    /**
     * 从服务器加载日志
     */
    private void loadDayLogsFromServer() {
        // The type 6001 ad request starts alongside the log request, and its row may land before
        // or after the logs.
        loadDayAd();
        // Guests send no request. The list keeps what it has, and only the empty state is
        // refreshed.
        if (UserInforUtil.isGuest()) {// 游客模式
            refreshEmptyState(currentIndex);
        } else {
            // The user and child are captured before the request, so the response is stamped and
            // stored under the account that was current when it was sent.
            final int userId = UserInforUtil.getUserId();
            final String childId = UserInforUtil.getCurChildId();
            GetDayLog apiBase = new GetDayLog(userId, APIUtils.getFormattedTimeStamp(curTime));
            apiBase.post(new APIBase.ResponseListener<GetDayLog.GetDayLogResponseData>() {

                @Override
                public void onSuccess(GetDayLog.GetDayLogResponseData getDayLogResponseData, String url, String errorMsg, String id, boolean cache) {
                    // Everything is cleared on success. The held ad row is then appended again so
                    // the reload does not lose it.
                    clearDayLogs();
                    if (adLog != null) {
                        dayLogLists[0].add(dayLogLists[0].size(), adLog);
                    }

                    // The response is used only when the listener's cache flag is true. Otherwise
                    // list 0 keeps only the ad row, and the local fallback below fills it.
                    if (cache && getDayLogResponseData != null) {
                        textConfig = getDayLogResponseData.getTextConfig();
                        if (textConfig != null) {
                            ProfileUtil.setKeyValue(userId + noRecordTipKey, new Gson().toJson(textConfig));
                        }
                        List<GetDayLog.DayLog> dayLogList = getDayLogResponseData.getDaylogList();
                        if (Util.getCount(dayLogList) > 0) {
                            for (GetDayLog.DayLog dayLog : dayLogList) {
                                if (dayLog != null) {
                                    dayLog.setBabyId(childId);
                                }
                            }
                        }
                        // Saves the logs for this day with the server's delete list, which
                        // loadLocalDayLogs can read back when offline.
                        DayLogUtil.saveDayLogs((BaseActivity) getActivity(), dayLogList, APIUtils.getDaylogTimeFormat(curTime), getDayLogResponseData.getDeleteList());
                        if (Util.getCount(dayLogList) > 0) {
                            dayLogLists[0].addAll(dayLogList);
                        }
                    }

                    // No data online, load saved data
                    if (dayLogLists[0].size() == (adLog != null ? 1 : 0)) {
                        // With adLog held, a size of 1 means list 0 has only the ad row, so the
                        // saved logs are loaded.
                        loadLocalDayLogs();
                    }
                    splitLogsAndNotify(true);
                    // Passes the sorted list 0 and the day to RecordUtil.syncRecordTips.
                    RecordUtil.syncRecordTips((BaseActivity) getActivity(), dayLogLists[0],
                            APIUtils.getDaylogTimeFormat(curTime));

                    scrollToBottom();
                    loadRecordAd();
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    // 请求失败时，尝试加载离线数据
                    if (dayLogLists[0].size() == 0) {
                        // List 0 was not cleared on this path. Local logs are loaded only when it
                        // is completely empty, and whatever is already shown stays.
                        loadLocalDayLogs();
                    }
                    splitLogs();

                    scrollToBottom();
                    loadRecordAd();
                }

            });
        }
    }

    /**
     * Removes every ad row, and clears adLog so later reloads do not re-add it.
     */
    private void hideAd() {
        LogUtil.i(TAG, "hideAd");
        if (Util.getCount(dayLogLists[0]) > 0) {
            boolean removed = false;
            for (Iterator<GetDayLog.DayLog> iterator = dayLogLists[0].iterator(); iterator.hasNext(); ) {
                GetDayLog.DayLog dl = iterator.next();
                if (dl != null && dl.getType() == 6001) {
                    iterator.remove();
                    removed = true;
                }
            }
            if (removed) {
                LogUtil.i(TAG, "hideAd remove");
                // adLog is cleared only when a row was actually removed.
                adLog = null;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Removes every type 5001 row. The adapter is used without a null check; the calls in
     * loadRecordAd run only after adapter was found non-null.
     */
    private void removeRecordAdLog() {
        for (Iterator<GetDayLog.DayLog> iterator = dayLogLists[0].iterator(); iterator.hasNext(); ) {
            GetDayLog.DayLog dl = iterator.next();
            if (dl != null) {
                boolean remove = false;
                if (dl.getType() == 5001) {
                    iterator.remove();
                    remove = true;
                }
                if (remove) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    // 6001类型的广告条目始终排在最后，其余按时间排序
    private static int compareLogs(GetDayLog.DayLog o1, GetDayLog.DayLog o2) {
        int result = 1;
        if (o1.getType() == 6001) {
            result = 1;
        } else if (o2.getType() == 6001) {
            result = -1;
        } else {
            // Type 9 clones are ordered by their end time, which is the moment that falls on this
            // day. For example, a clone ending at 06:30 sorts before a type 1 entry at 07:00.
            long t1 = APIUtils.getTimeByFormat(o1.getType() == 9 ? o1.getEventEndTime() : o1.getEventTime());
            long t2 = APIUtils.getTimeByFormat(o2.getType() == 9 ? o2.getEventEndTime() : o2.getEventTime());
            if (t2 == t1) {
                result = 0;
            } else if (t2 < t1) {
                result = 1;
            } else {
                result = -1;
            }
        }
        return result;
    }

    /**
     * Opens the record editor for the tapped row. Fast repeat taps are ignored, and the marker and
     * both ad rows are not opened.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.lambdaOnItemClick(parent, view, position, id);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        } else {
            StatisticsUtil.onEvent(activity, "record", "单条记录点击");
            if (adapter != null) {
                List<GetDayLog.DayLog> data = adapter.getDayLogs();
                // List positions count header views, so they are removed before indexing. For
                // example, with one header, position 3 selects adapter item 2.
                position -= listView.getRefreshableView().getHeaderViewsCount();
                if (data != null && position >= 0 && position < data.size()) {
                    GetDayLog.DayLog dl = data.get(position);
                    if (dl != null && dl.getType() != 11 && dl.getType() != 5001 && dl.getType() != 6001) {
                        RouterUtil.openAddRecordContent(dl, true);
                    }
                }
            }
        }
    }

    /**
     * Online, the day flags are refreshed and the server load runs, which clears and refills list
     * 0 when it succeeds. Offline, the list is rebuilt from saved logs.
     */
    private void loadData() {
        if (checkNetworkAvailable(false)) {
            DayHasDataUtil.fetchFromServer((BaseActivity) getActivity());
            loadDayLogsFromServer();
        } else {
            // The saved tip texts are read only if none are in memory yet. They are stored under
            // the user id plus noRecordTipKey.
            if (textConfig == null) {
                String defaultTextConfig = ProfileUtil.getKeyValue(UserInforUtil.getUserId() + noRecordTipKey);
                if (!TextUtils.isEmpty(defaultTextConfig)) {
                    textConfig = new Gson().fromJson(defaultTextConfig, GetDayLog.RecordDefaultTextConfig.class);
                }
            }

            clearDayLogs();
            if (adLog != null) {
                dayLogLists[0].add(dayLogLists[0].size(), adLog);
            }
            loadLocalDayLogs();
            splitLogs();

            scrollToBottom();
            loadRecordAd();
        }
    }

    private void scrollToLog(GetDayLog.DayLog log) {
        // Searches the current category, skips the marker and scrolls to the first row that
        // RecordUtil.isSameRecord matches, adding the header count to the index.
        if (log != null && dayLogLists[currentIndex] != null && dayLogLists[currentIndex].size() > 0) {
            for (int i = 0; i < dayLogLists[currentIndex].size(); i++) {
                GetDayLog.DayLog dl = dayLogLists[currentIndex].get(i);
                if (dl.getType() == 11) {
                    continue;
                }
                if (RecordUtil.isSameRecord(log, dl)) {
                    listView.getRefreshableView().smoothScrollToPosition(i + listView.getRefreshableView().getHeaderViewsCount());
                    return;
                }
            }
        }
    }

    /**
     * The time and position go into the arguments bundle and are read back in onViewCreated.
     */
    public static DailyRecordFragment newInstance(long curTime, int position) {
        DailyRecordFragment fragment = new DailyRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(currentTimeKey, curTime);
        bundle.putInt(positionKey, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Not silent, so an empty today can start the parent's first-visit check.
     */
    private boolean refreshEmptyState(int index) {
        return updateEmptyState(index, false);
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    /**
     * Same as updateDataByIndex with forceUpdate false, which leaves the empty-state check not
     * silent.
     */
    public void updateIndex(int index, boolean scroll) {
        updateDataByIndex(index, scroll, false);
    }

    /**
     * Does nothing until onViewCreated has built the adapter, or when the index is outside the
     * categories. The adapter gets the list object itself, so later changes show after a
     * notifyDataSetChanged.
     */
    public void updateDataByIndex(int index, boolean scroll, boolean forceUpdate) {
        if (adapter != null && index < dayTypeCount) {
            updateSpecialDayLog();
            setCurrentIndex(index);
            LogUtil.i(TAG, "updateDataByIndex index[" + index + "]");
            adapter.setDayLogs(dayLogLists[index]);
            // forceUpdate is passed on as silent, so a forced update never starts the first-visit
            // check.
            final boolean empty = updateEmptyState(index, forceUpdate);

            if (emptyView != null && empty && activity != null) {
                if (null != activity.getResources()) {
                    if(UserInforUtil.isPregnant()){
                        // A pregnant user always gets the last tip, at dayTypeCount - 1, and other
                        // users get the tip at the category index. record_no_data_tips needs at
                        // least dayTypeCount entries.
                        emptyView.setText(activity.getResources().getStringArray(R.array.record_no_data_tips)[dayTypeCount
                                - 1]);
                    }else{
                        emptyView.setText(activity.getResources().getStringArray(R.array.record_no_data_tips)[index]);
                    }
                }
            }
            adapter.notifyDataSetChanged();

            // 如果需要选中某条日志的定位，在指定位置定位一次
            if (getParentFragment() != null) {
                // The parent's select source picks the scroll. A positive value scrolls to the log
                // with that id, a negative value scrolls to the end, and 0 falls through to the
                // scroll-to-top check.
                int logid = ((RecordFragment) getParentFragment()).getSelectSource();
                if (logid > 0) {
                    scrollToLogId(logid);
                    return;
                } else if (logid < 0) {
                    scrollToEnd();
                    return;
                }
            }

            // Returns to the top only when asked and only after the first jump to the bottom.
            if (scroll && scrolledToBottom) {
                listView.getRefreshableView().smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Finds the first entry in list 0 with the same type and local id, and copies its
     * background-running state and datainfo onto it.
     */
    public void updateLogStatus(GetDayLog.DayLog dl) {
        if (dayLogLists != null && dayLogLists.length > 0 && Util.getCount(dayLogLists[0]) > 0) {
            for (GetDayLog.DayLog dayLog : dayLogLists[0]) {
                if (dayLog.getType() == dl.getType() && dayLog.getLocalId() == dl.getLocalId()) {
                    dayLog.setBackgroundRunning(dl.isBackgroundRunning());
                    dayLog.setDatainfo(dl.getDatainfo());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // EventBus stays registered from onCreate to onDestroy, which is longer than the view
        // lives.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered together with the view, matching the registration in onViewCreated.
        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, broadcastReceiver);
    }

    /**
     * The first call only records the child id. A later call with a different id reloads the day;
     * a gestation profile then starts on the last category and any other starts on category 0.
     */
    public void refreshIfChildChanged() {
        int isPregnant = UserInforUtil.getIsGestation();
        String childId = UserInforUtil.getCurChildId();
        boolean refresh = false;
        // For example, after a stored id, a null child id makes !lastChildId.equals(null) true, so
        // a reload happens.
        if (TextUtils.isEmpty(lastChildId)) {
            lastChildId = childId;
        } else if (lastChildId != null && !lastChildId.equals(childId)) {
            refresh = true;
        } else if (childId != null && !childId.equals(lastChildId)) {
            refresh = true;
        }
        if (refresh) {
            lastChildId = childId;
            currentIndex = isPregnant == 1 ? (dayTypeCount - 1) : 0;
            clearDayLogs();
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the child check each time the fragment comes back to the foreground.
        refreshIfChildChanged();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_daily_record;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void musicFloatVisibleChange(MusicFloatWindowVisibleEvent event) {
        if (noRecordLayout != null) {
            ViewGroup.LayoutParams layoutParams = noRecordLayout.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                boolean fromMain = getActivity() instanceof MainActivity;
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) layoutParams;
                if (event.isVisible()) {
                    if (fromMain) {
                        param.bottomMargin = Util.dpToPixel(activity, 134);
                    } else {
                        param.bottomMargin = Util.dpToPixel(activity, 182);
                    }
                } else {
                    param.bottomMargin = Util.dpToPixel(activity, 74);
                }
                noRecordLayout.setLayoutParams(layoutParams);
            }
        }
    }

    public int getPosition() {
        return position;
    }

    /**
     * Counts every entry in list 0, including the marker and the ad rows.
     */
    public int getDayLogCount() {
        return dayLogLists != null ? Util.getCount(dayLogLists[0]) : 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdEvent(RecordAdEvent event) {
        if (null != event) {
            if (null != dayLogLists[0]) {
                if (event.isCloseAiyunmeiAd()) {
                    boolean remove = false;
                    for (Iterator<GetDayLog.DayLog> iterator = dayLogLists[0].iterator(); iterator.hasNext(); ) {
                        GetDayLog.DayLog dl = iterator.next();
                        if (dl != null) {
                            if (dl.getType() == 5001) {
                                iterator.remove();
                                remove = true;
                            }
                        }
                        if (remove) {
                            ProfileUtil.setKeyValue(aiyunmeiAdTimestampKey, System.currentTimeMillis());
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else if (event.isCloseAd()) {
                    ProfileUtil.setKeyValue(recordAdTimestampKey + UserInforUtil.getCurChildId(), System.currentTimeMillis());
                    hideAd();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The lists must exist before the adapter and the loaders use them.
        dayTypeCount = activity.getResources().getStringArray(R.array.record_main_menu).length;
        dayLogLists = new ArrayList[dayTypeCount];
        for (int i = 0; i < dayTypeCount; i++) {
            dayLogLists[i] = new ArrayList<GetDayLog.DayLog>();
        }

        noRecordLayout = (LinearLayout) view.findViewById(R.id.today_no_record);
        curTime = getArguments().getLong(currentTimeKey);
        position = getArguments().getInt(positionKey);
        LogUtil.i(TAG, "onViewCreated mCurTime[" + curTime + "] mPosition[" + position + "]");

        // Sets the icon before the first split, so the marker is present from the first draw.
        setSpecialDayIcon(BabyDateUtil.getSpecialDay(curTime));

        listView = (PullToRefreshListView) view.findViewById(R.id.daily_record_list);
        // Starts on list 0, since currentIndex is still 0. The call to setCurrentIndex below and
        // the next updateDataByIndex point the adapter at the chosen category.
        adapter = new RecordAdapter(getActivity(), dayLogLists[currentIndex]);
        adapter.setFragment((RecordFragment) getParentFragment());
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        listView.getRefreshableView().setOnItemClickListener((parent, view1, position1, id) -> onItemClick(parent, view1, position1, id));
        listView.setPullLimit((int) getResources().getDimension(R.dimen.record_main_header_pull_limit), PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setShowViewWhileRefreshing(false);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Online, a pull refresh does the same as loadData. Offline, saved logs are read
                // only into an empty list 0 before the list is split again.
                if (checkNetworkAvailable(true)) {
                    DayHasDataUtil.fetchFromServer((BaseActivity) getActivity());
                    loadDayLogsFromServer();
                } else {
                    if (dayLogLists[0].size() == 0) {
                        loadLocalDayLogs();
                    }
                    splitLogs();

                    scrollToBottom();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

        });

        emptyView = (TextView) view.findViewById(R.id.record_main_header_no_data);
        emptyView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(emptyView, View.GONE);
        listView.getRefreshableView().setAdapter(adapter);

        RecordFragment rf = (RecordFragment) getParentFragment();
        LogUtil.i(TAG, "onViewCreated fragment[" + rf + "]");
        if (rf != null) {
            // Opens on the category the parent has pending, before the first load draws the list.
            setCurrentIndex(rf.getPendingSelectPosition());
        }
        loadData();

        IntentFilter filter = new IntentFilter();
        filter.addAction("BroadcastRecordAdd");
        filter.addAction("BroadcastRecordUpdate");
        filter.addAction("BroadcastRecordDelete");
        // The receiver is registered only after loadData has started, so a broadcast finds the
        // lists and views already built.
        BaseBroadcastUtil.registerBroadcastReceiver(activity, broadcastReceiver, filter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecord(UpdateCurrChildEvent updateCurrChildEvent) {
        clearDayLogs();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadData();
    }

    /**
     * 滚动到指定id的日志
     */
    public void scrollToLogId(int selectId) {
        // Searches the current category for a row with this server id, skips the marker and
        // scrolls to it, adding the header count. An id of zero or below never matches.
        if (dayLogLists[currentIndex] != null && dayLogLists[currentIndex].size() > 0) {
            for (int i = 0; i < dayLogLists[currentIndex].size(); i++) {
                GetDayLog.DayLog dl = dayLogLists[currentIndex].get(i);
                if (dl.getType() == 11) {
                    continue;
                }
                if (selectId > 0 && selectId == dl.getId()) {
                    listView.getRefreshableView().smoothScrollToPosition(i + listView.getRefreshableView().getHeaderViewsCount());
                    return;
                }
            }
        }
    }

    public void scrollToEnd() {
        // Scrolls to the header count plus the list size, which is one past the last row, so the
        // end of the list comes into view.
        if (null != listView && dayLogLists != null && currentIndex >= 0 && currentIndex < dayLogLists.length) {
            listView.getRefreshableView().smoothScrollToPosition(listView.getRefreshableView().getHeaderViewsCount() + dayLogLists[currentIndex].size());
        }
    }

}
