/*
 * Static helpers for the day-log record screens. One group matches, replaces, removes and sorts
 * DayLog lists. It also builds a one-line summary of a log for a TextView and formats volumes and
 * durations from event times that are either digit strings or date strings. A second group keeps
 * the per-record tip rows in the user database in step with logs from the server, using ORMLite
 * builders; most of these call initUserDatabase on the given activity before reading the static
 * helper, and most narrow their queries with DayLogUtil.addBabyIdFilter. The status column of
 * those rows is written by saveRecordTip and syncRecordTips, filtered by getRecordTips and moved
 * from 0 to 1 by markRecordTipsAsRead, while the rest reads eating and growth defaults, deletes a
 * log through the upload manager, builds the record type bottom sheet and shows an evening prompt.
 */
package com.garritro.babyhealth.biz.record.uitl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog.DataInfor;
import com.garritro.babyhealth.api.babylog.GetDayLog.DayLog;
import com.garritro.babyhealth.api.babylog.GetDayLog.DayLogImage;
import com.garritro.babyhealth.api.cconfigversion.ConfigRequest.ConfigInfor;
import com.garritro.babyhealth.api.cconfigversion.ConfigRequest.EatingDefault;
import com.garritro.babyhealth.api.cconfigversion.ConfigRequest.GrowInfor;
import com.garritro.babyhealth.biz.db.UserDatabaseHelper;
import com.garritro.babyhealth.biz.events.DayLogOperateEvent;
import com.garritro.babyhealth.biz.events.EducationEvent;
import com.garritro.babyhealth.biz.push.LocalPushUtil;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.babyhealth.biz.record.model.RecordTipDataInfor;
import com.garritro.babyhealth.biz.record.model.RecordTipItems;
import com.garritro.babyhealth.biz.record.widget.RecordTypeSelectView;
import com.garritro.babyhealth.biz.uploadmanager.UploadManager;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.babyhealth.util.ConfigUtil;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.dialog.RoundCornerWithImageDialogBuilder;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no state and has only static members, so every database method depends entirely on the
 * activity or static helper it is handed.
 */
public class RecordUtil {

    /**
     * 如果是游客，则跳转到登录
     *
     * @param url
     * @param title
     */
    public static void openUrlOrLogin(String url, String title) {
        // A guest is sent to the login page and nothing else happens: no web page opens and no
        // EducationEvent is posted.
        if (UserInforUtil.isGuest()) {
            RouterUtil.openLoginPageWithFlag(null, true);
            return;
        }
        RouterUtil.openWebPageSimple(url, title);
        EventBusUtil.post(new EducationEvent(false, true));
    }

    /**
     * 删除Recent同一记录，并返回下标
     */
    public static int removeMatchingLogIndex(List<DayLog> list, final DayLog log) {
        // When the count is zero the loop is skipped and -1 comes back, the same value as when no
        // element matches.
        int var = Util.getCount(list);
        int result = -1;
        if (var > 0) {
            int index = 0;
            // An explicit iterator is used so matches can be removed during the walk; removing
            // through the list inside a for-each loop could throw ConcurrentModificationException.
            for (Iterator<DayLog> it = list.iterator();
                 it.hasNext(); ) {
                DayLog mlog = it.next();
                if (isSameRecord(mlog, log)) {
                    it.remove();
                    // Every match is removed, not just the first, and result ends as the position
                    // of the last match counted in the list as it was before removal, because
                    // index advances on each element. For [A, B, C] where B and C match, both are
                    // removed and 2 is returned.
                    result = index;
                }
                index++;
            }
        }
        return result;
    }

    /**
     * 按照事件时间排序
     *
     * @param list
     */
    public static void sortByEventTimeAsc(List<DayLog> list) {
        // Passes isAsc as true; the comparator in sortByEventTime decides which end the later
        // times land on.
        sortByEventTime(list, true);
    }

    /**
     * 按照事件时间排序
     *
     * @param list
     */
    public static void sortByEventTime(List<DayLog> list, final boolean isAsc) {
        // Lists with zero or one element need no ordering, so sorting is skipped.
        if (Util.getCount(list) <= 1) {
            return;
        }
        // Each comparison parses both event times again rather than caching them. With isAsc true
        // the result is o2's time compared to o1's, so a log with a later time sorts before an
        // earlier one; with isAsc false the o1-to-o2 comparison puts earlier times first.
        Collections.sort(list, (o1, o2) -> {
            long l0 = parseEventTime(o2.getEventTime());
            long l1 = parseEventTime(o1.getEventTime());
            return isAsc ? Long.compare(l0, l1) : Long.compare(l1, l0);
        });
    }

    /**
     * 绑定数据
     *
     * @param guest_log   日志
     * @param contentView 展示数据
     */
    public static void bindDayLogContent(Context context, DayLog guest_log, TextView contentView, ImageView image) {

        // Branches below: 1 shows a timed duration, 2 and 3 a volume behind different label
        // strings, 4 the material, 5 state and color, 6 and 9 a sleep duration, 8 the note, and 12
        // a sub-case chosen by the data info's own type; any other type leaves the text empty.
        int type = guest_log.getType();

        // With no contentView nothing happens at all, not even the image visibility change.
        if (null != contentView) {
            String record_content = "";
            List<DayLogImage> dayLogImageList = guest_log.getDayLogImageList();
            // The image is only ever hidden here, for type 8 logs with no images; this method
            // never sets it back to visible.
            if (null != image && type == 8) {
                if (Util.getCount(dayLogImageList) <= 0) {
                    image.setVisibility(View.GONE);
                }
            }
            DataInfor datainfo = guest_log.getDatainfo();
            switch (type) {
                case 1:
                    // A log still timing in the background shows a fixed in-progress text instead
                    // of a duration; formatEventDuration can return null, which
                    // formatRecordContent treats as empty and answers with the empty format.
                    record_content = formatRecordContent(context, R.string.record_content_feed, guest_log.isBackgroundRunning() ? "计时中" : formatEventDuration(context, guest_log));
                    break;
                case 2:
                    // Above 1000 the volume is shown in liters by formatVolume, otherwise in
                    // milliliters.
                    int volume_2 = guest_log.getDatainfo().getMl();
                    String volume_Str_2 = context.getResources().getString(R.string.record_main_item_bottle_formula) + "，" + formatVolume(volume_2);
                    record_content = formatRecordContent(context, R.string.record_content_feed, volume_Str_2);
                    break;
                case 3:
                    int volume_3 = guest_log.getDatainfo().getMl();
                    String volume_Str_3 = context.getResources().getString(R.string.record_main_item_bottle_breast) + "，" + formatVolume(volume_3);
                    record_content = formatRecordContent(context, R.string.record_content_feed, volume_Str_3);
                    break;
                case 4:
                    record_content = formatRecordContent(context, R.string.record_main_item_food, datainfo.getMaterial());
                    break;
                case 5:
                    // The state gets a trailing space and the color a leading full-width comma, so
                    // only a color gives "，color", and neither gives an empty string that selects
                    // the empty format.
                    String state = TextUtils.isEmpty(datainfo.getBmState()) ? "" : datainfo.getBmState() + " ";
                    state += TextUtils.isEmpty(datainfo.getBmColor()) ? "" : "，" + datainfo.getBmColor();
                    record_content = formatRecordContent(context, R.string.record_main_item_bm, state);
                    break;
                case 6:
                case 9:
                    // Types 6 and 9 share one branch, just as isSameType treats them as one type.
                    record_content = formatRecordContent(context, R.string.record_content_sleep, guest_log.isBackgroundRunning() ? "计时中" : formatSleepDuration(guest_log));
                    break;
                case 8:
                    String sub_content = guest_log.getNote();
                    // An empty note falls back to a fixed picture label.
                    record_content = TextUtils.isEmpty(sub_content) ? "图片" : sub_content;
                    break;
                case 12:
                    switch (datainfo.getType()) {
                        case 1:
                            String note = guest_log.getNote();
                            // Sub-type 1 falls back to the picture label only when the note is
                            // empty and images exist; with neither, the note is shown as it is.
                            record_content = TextUtils.isEmpty(note) && Util.getCount(dayLogImageList) > 0 ? "图片" : note;
                            break;
                        case 2:
                            String medicine = datainfo.getPills();
                            record_content = formatRecordContent(context, R.string.record_content_medicine, medicine);
                            break;
                        case 3:
                            // The dosage is first placed into the temperature format string, then
                            // wrapped by formatRecordContent with its label.
                            String dosage = Util.getFormatString(context.getResources().getString(R.string.temperature_format), datainfo.getDosage());
                            record_content = formatRecordContent(context, R.string.record_content_temp, dosage);
                            break;
                    }
                    break;

            }
            // Sub-types of 12 other than 1, 2 and 3 leave record_content as the empty string set
            // at the start.
            contentView.setText(record_content);
        }
    }

    /**
     * 替换Recent同一记录
     */
    public static boolean replaceLog(List<DayLog> list, final DayLog log) {
        // Only the first matching log is replaced before returning true; false covers an empty
        // list, a null log or no match. Unlike removeMatchingLogIndex, later matches stay in the
        // list.
        if (Util.getCount(list) > 0 && null != log) {
            for (int i = 0; i < list.size(); i++) {
                DayLog mlog = list.get(i);
                if (isSameRecord(mlog, log)) {
                    list.set(i, log);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 保存Tip到数据库中
     */
    public static void saveRecordTip(BaseActivity activity, RecordTipItems item, boolean updated) {
        // The activity is needed only to open the user database; initUserDatabase runs before the
        // static helper is read so that helper is set up.
        if (activity != null) {
            activity.initUserDatabase();
            UserDatabaseHelper dbHelper = (UserDatabaseHelper) BaseActivity.getHelper();
            if (dbHelper != null) {
                Dao<RecordTipDataInfor, Integer> dao = dbHelper.getRecordTipsDao();
                try {
                    if (dao != null) {
                        //修改标签
                        UpdateBuilder<RecordTipDataInfor, Integer> updateBuilder = dao.updateBuilder();
                        // Only an existing row for this recordId and baby is updated; if none
                        // matches nothing is written, as no insert is done here. Status becomes 1
                        // when updated is true and 0 otherwise, the values getRecordTips filters
                        // on.
                        updateBuilder.updateColumnValue("record_tip_item_json", new Gson().toJson(item));
                        updateBuilder.updateColumnValue("status", updated ? 1 : 0);
                        updateBuilder.updateColumnValue("date", item.getDate());
                        Where<RecordTipDataInfor, Integer> w = updateBuilder.where();
                        w.eq("recordId", item.getRecordId());
                        DayLogUtil.addBabyIdFilter(w);
                        updateBuilder.update();
                    }
                } catch (Throwable ant) {
                    ant.printStackTrace();
                }
            }
        }
    }

    /**
     * 同步云端记录标签到本地
     */
    public static void syncRecordTips(BaseActivity activity, List<DayLog> list, String eventDateTime) {
        // recordTipList stays null for an empty list, which routes the call into the else branch
        // that clears all tips for the date.
        List<RecordTipItems> recordTipList = null;
        int count = Util.getCount(list);
        if (count > 0) {
            recordTipList = new ArrayList<>();
            for (DayLog log : list) {
                // Type 6 logs never get a tip row, nor do logs without tips; if every log is left
                // out the list is empty and the date's tips are cleared.
                if (log.getType() != 6 && null != log.getDatainfo() && Util.getCount(log.getDatainfo().getRecordTips()) > 0) {
                    RecordTipItems item = new RecordTipItems(log.getDate(), log.getType(), log.getDatainfo().getRecordTips());
                    item.setRecordId(log.getId());
                    if (null != log.getDatainfo()) {
                        // The stored type is the sum of the log type and its data info type, so a
                        // type 12 log with data info type 2 is saved as 14.
                        item.setType(log.getType() + log.getDatainfo().getType());
                    }
                    item.setBabyId(log.getBabyId());
                    recordTipList.add(item);
                }
            }
        }
        // Two phases follow: local tips for eventDateTime and this baby that match no remote tip
        // are deleted; then each remote tip updates the row for its recordId when one exists, or
        // is inserted with status 1 when none does.
        if (activity != null && Util.getCount(recordTipList) > 0) {
            activity.initUserDatabase();
            UserDatabaseHelper dbHelper = (UserDatabaseHelper) BaseActivity.getHelper();
            if (dbHelper != null) {
                Dao<RecordTipDataInfor, Integer> dao = dbHelper.getRecordTipsDao();
                try {
                    if (dao != null) {
                        //先删除本地多余的标签
                        QueryBuilder<RecordTipDataInfor, Integer> queryBuilder = dao.queryBuilder();
                        Where<RecordTipDataInfor, Integer> deleteWhere = queryBuilder.where();
                        deleteWhere.eq("date", eventDateTime);
                        DayLogUtil.addBabyIdFilter(deleteWhere);
                        List<RecordTipDataInfor> localTips = queryBuilder.query();
                        List<Integer> recordIds = new ArrayList<>();
                        if (Util.getCount(localTips) > 0) {
                            for (RecordTipDataInfor local : localTips) {
                                boolean exists = false;
                                for (RecordTipItems remote : recordTipList) {
                                    // A local tip counts as present only when both recordId and a
                                    // non-empty babyId match a remote tip, so a remote tip with an
                                    // empty babyId never keeps a local row.
                                    if (remote.getRecordId() == local.getRecordId() && !TextUtils.isEmpty(remote.getBabyId()) && remote.getBabyId().equals(local.getBabyId())) {
                                        exists = true;
                                        break;
                                    }
                                }
                                if (!exists) {
                                    recordIds.add(local.getRecordId());
                                }
                            }
                        }
                        // The delete runs only when stale ids were collected, so no IN clause is
                        // built with an empty list.
                        if (recordIds.size() > 0) {
                            DeleteBuilder<RecordTipDataInfor, Integer> deleteBuilder = dao.deleteBuilder();
                            Where<RecordTipDataInfor, Integer> where = deleteBuilder.where();
                            where.in("recordId", recordIds.toArray());
                            deleteBuilder.delete();
                        }
                        //收集完了再同步
                        dao.setAutoCommit(dao.getConnectionSource().getReadOnlyConnection(), false);
                        // Auto-commit was switched off on the read-only connection just above, so
                        // the per-tip writes are grouped until the commit in the finally block,
                        // which is attempted whether or not this loop throws.
                        for (RecordTipItems item : recordTipList) {
                            //查询记录
                            QueryBuilder<RecordTipDataInfor, Integer> queryBuilder2 = dao.queryBuilder();
                            Where<RecordTipDataInfor, Integer> where2 = queryBuilder2.where();
                            where2.eq("recordId", item.getRecordId());
                            DayLogUtil.addBabyIdFilter(where2);
                            // Only the count of rows for this recordId and baby is used; it
                            // decides between the update and the insert.
                            int existCount = Util.getCount(queryBuilder2.query());
                            if (existCount > 0) {
                                //修改
                                UpdateBuilder<RecordTipDataInfor, Integer> updateBuilder = dao.updateBuilder();
                                updateBuilder.updateColumnValue("record_tip_item_json", new Gson().toJson(item));
                                updateBuilder.updateColumnValue("date", item.getDate());
                                Where<RecordTipDataInfor, Integer> w = updateBuilder.where();
                                w.eq("recordId", item.getRecordId());
                                updateBuilder.update();
                            } else {
                                //新增
                                RecordTipDataInfor recordTip = new RecordTipDataInfor(item.getRecordId(), new Gson().toJson(item));
                                // New rows from the server start with status 1, the value
                                // markRecordTipsAsRead also sets.
                                recordTip.setStatus(1);
                                recordTip.setDate(item.getDate());
                                dao.create(recordTip);
                            }
                        }
                    }
                } catch (Throwable ant) {
                    ant.printStackTrace();
                } finally {
                    try {
                        // Each link in the chain is checked, so a missing dao, source or
                        // connection skips the commit instead of throwing inside finally.
                        if (dao != null && dao.getConnectionSource() != null && dao.getConnectionSource().getReadOnlyConnection() != null) {
                            dao.getConnectionSource().getReadOnlyConnection().commit(null);
                        }
                    } catch (Throwable ant) {
                        ant.printStackTrace();
                    }
                }
            }
        } else {
            // Reached when no tips came from the server or no activity was given; with an
            // activity, every tip of this baby dated eventDateTime is deleted.
            if (activity != null) {
                activity.initUserDatabase();
                UserDatabaseHelper dbHelper = (UserDatabaseHelper) BaseActivity.getHelper();
                if (dbHelper != null) {
                    Dao<RecordTipDataInfor, Integer> dao = dbHelper.getRecordTipsDao();
                    try {
                        if (dao != null) {
                            //删除该日期的记录
                            DeleteBuilder<RecordTipDataInfor, Integer> deleteBuilder = dao.deleteBuilder();
                            Where<RecordTipDataInfor, Integer> where = deleteBuilder.where();
                            where.eq("date", eventDateTime);
                            DayLogUtil.addBabyIdFilter(where);
                            deleteBuilder.delete();
                        }
                    } catch (Throwable ant) {
                        ant.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 标签状态设置为已读
     */
    public static void markRecordTipsAsRead(BaseActivity activity) {
        // Moves every row with status 0 to 1 in one statement; no baby filter is added, so rows of
        // all babies are affected.
        if (activity != null) {
            activity.initUserDatabase();
            UserDatabaseHelper dbHelper = (UserDatabaseHelper) BaseActivity.getHelper();
            if (dbHelper != null) {
                Dao<RecordTipDataInfor, Integer> dao = dbHelper.getRecordTipsDao();
                try {
                    if (dao != null) {
                        UpdateBuilder<RecordTipDataInfor, Integer> updateBuilder = dao.updateBuilder();
                        updateBuilder.updateColumnValue("status", 1);
                        Where<RecordTipDataInfor, Integer> w = updateBuilder.where();
                        w.eq("status", 0);
                        updateBuilder.update();
                    }
                } catch (Throwable ant) {
                    ant.printStackTrace();
                }
            }
        }
    }

    /**
     * 设置View可用性
     *
     * @param viewList
     * @param enable
     */
    public static void setViewsEnabled(View[] viewList, boolean enable) {
        // A null array and null entries are skipped, so callers can pass views that were never
        // found.
        if (null != viewList) {
            for (View view : viewList) {
                if (null != view) {
                    view.setEnabled(enable);
                }
            }
        }
    }

    /**
     * 哺乳或喂养记录后重新设置护士推送
     *
     * @param type
     */
    public static void refreshNursePush(Context context, int type) {
        // Only types 1, 2 and 3 reach this, and only when the is_show_nurse flag is saved; the
        // existing push for id 1000 and this user is cancelled before a new timeout is scheduled.
        if ((type == 1 || type == 2 || type == 3) && ProfileUtil.isKeyFlagSaved("is_show_nurse")) {
            int userId = UserInforUtil.getUserId();
            LocalPushUtil.cancelPush(context, 1000, userId);
            LocalPushUtil.scheduleRecordTimeout(context, 1000, userId);
        }
    }

    /**
     * 弹出一秒钟录入弹框
     */
    public static void showRecordInduceDialog() {
        // Gates in order: the app config switch, a local hour of 21 or later, the do-not-show
        // flag, not having been shown the same day, and finally having no records for today.
        if (!BaseApplication.isAppConfigSwitchOn) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 21) {
            if (ProfileUtil.isKeyFlagSaved("doNotShow1Second")) {
                return;
            }
            Context context = BaseApplication.getContext();
            // LastTimeInduce is written only when OK is tapped, so closing the dialog does not
            // mark the day and the prompt can appear again the same evening.
            if (DateTimeUtil.isSameDay(ProfileUtil.getKeyValueLong("LastTimeInduce"), currentTimeMillis)) {
                //今天弹出过
                return;
            }
            // The prompt shows when there are no records at all or none on today's yyyy-MM-dd
            // date; the count check comes first, so with no records the date lookup is skipped.
            if (MinutesRecordUtil.countRecords(context) <= 0 || !MinutesRecordUtil.hasRecordOn(context, DateTimeUtil.format("yyyy-MM-dd", currentTimeMillis))) {
                // The dialog is queued through DialogManager with the application context rather
                // than shown directly.
                DialogManager.getInstance()
                        .add(new RoundCornerWithImageDialogBuilder(context)
                                .setImageUrl(ImageUtil.getDrawableResUri(R.drawable.record_1second_induce))
                                .setTitle("记录今天的宝宝")
                                .setContent("今天给宝宝拍照片了吗？快上传到每天1秒钟，留住美好的成长点滴。")
                                .setButtonText("好的")
                                .setOkListener(view -> {
                                    VdsAgent.lambdaOnClick(view);
                                    DialogUtil.cancelDialog(view);
                                    // The dialog is cancelled on every tap, but the statistics
                                    // event, navigation and timestamp happen only when the tap is
                                    // not a fast repeat.
                                    if (!ButtonClickUtil.isFastDoubleClick(view)) {
                                        StatisticsUtil.onGioEvent("onesecond_aftersleep");
                                        // The time captured when the check ran, not the time of
                                        // the tap, is passed on as a string and saved as
                                        // LastTimeInduce.
                                        RouterUtil.openOneSecondSelect(Util.getPrevActivity(), String.valueOf(currentTimeMillis), 1);
                                        ProfileUtil.setKeyValue("LastTimeInduce", currentTimeMillis);
                                    }
                                })
                                .setCloseListener(view -> {
                                    VdsAgent.lambdaOnClick(view);
                                    DialogUtil.cancelDialog(view);
                                })
                                .setDoNotShowListener(view -> {
                                    VdsAgent.lambdaOnClick(view);
                                    DialogUtil.cancelDialog(view);
                                    // Saving this flag stops every later evening check at the
                                    // do-not-show gate.
                                    ProfileUtil.setKeyFlagSaved("doNotShow1Second");
                                })
                                .addOnDismissListener(dialog -> {
                                }));
            }
        }
    }

    /**
     * 删除记录数据
     *
     * @param activity
     * @param guest_log
     */
    public static void deleteRecordLog(BaseActivity activity, DayLog guest_log) {
        // A null log only closes the screen.
        if (guest_log == null) {
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        // The log is taken off the upload queue first; whether that removed anything is passed on
        // in the delete broadcast.
        boolean removed = UploadManager.getInstance().removeDayLog(guest_log);
        // A positive id means the server has the log, so it gets status 3 and is either sent now
        // or, offline, stored and queued for later upload; a log without a server id only needs
        // its local row deleted and any pending upload cancelled by local id.
        if (guest_log.getId() > 0) {
            if (Util.hasNetwork(activity)) {
                //有网络可以发送
                guest_log.setStatus(3);
                UploadManager.getInstance().uploadLog(activity, guest_log);
            } else {
                //没有网络记录数据库，同时发送到manager等待上传
                guest_log.setStatus(3);
                DayLogUtil.updateDayLog(activity, guest_log);
                UploadManager.getInstance().addLog(guest_log);
            }
        } else {
            //删除数据库log
            DayLogUtil.deleteDayLog(activity, guest_log);
            //取消上传
            UploadManager.getInstance().cancelRequest(guest_log.getLocalId());
        }

        // 更新day log message
        BroadcastUtil.sendRecordDeleteWithType(activity, guest_log, removed);
        // The broadcast and the event go out for every non-null log, whether the delete was sent,
        // queued or purely local.
        EventBusUtil.post(new DayLogOperateEvent(3, guest_log));
        // 退出界面
        activity.finish();
    }

    /**
     * 删除数据库
     *
     * @param activity
     * @param id
     */
    public static void deleteRecordTipById(BaseActivity activity, int id) {
        // Unlike the other tip methods this reads the helper from UserDatabaseUtil without calling
        // initUserDatabase, so it works only once that helper is set up.
        UserDatabaseHelper dbHelper = (UserDatabaseHelper) UserDatabaseUtil.getHelper();
        if (dbHelper != null) {
            Dao<RecordTipDataInfor, Integer> dao = dbHelper.getRecordTipsDao();
            try {
                if (dao != null) {
                    //删除
                    DeleteBuilder<RecordTipDataInfor, Integer> deleteBuilder = dao.deleteBuilder();
                    Where<RecordTipDataInfor, Integer> where = deleteBuilder.where();
                    where.eq("recordId", id);
                    DayLogUtil.addBabyIdFilter(where);
                    // Every tip row for this record id under the baby filter is removed; finding
                    // no row is not an error.
                    deleteBuilder.delete();
                }
            } catch (Throwable ant) {
                ant.printStackTrace();
            }
        }
    }

    /**
     * 格式化奶量
     *
     * @param volume
     * @return
     */
    public static String formatVolume(int volume) {
        String volumeStr = null;
        int LITER = 1000;
        // Above 1000 the value becomes liters with one truncated decimal: 1250 gives liter 1 and
        // hundred 2, so 1.2升, and 1290 also gives 1.2升; 1000 itself stays 1000毫升.
        if (volume > LITER) {
            int liter = volume / LITER;
            int hundred = (volume % LITER) / 100;
            volumeStr = liter + "." + hundred + "升";
        } else {
            volumeStr = volume + "毫升";
        }
        return volumeStr;
    }

    /**
     * 创建 RecordType 选择框
     *
     * @param context
     * @param recordSelectTimestamp
     * @param defaultTime
     * @return
     */
    public static BottomSheetDialog createRecordTypeDialog(Context context, long recordSelectTimestamp, long defaultTime) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.bottom_sheet_dialog);
        RecordTypeSelectView mRecordSelectView = (RecordTypeSelectView) LayoutInflater.from(context).inflate(R.layout.record_type_select_view, null);
        mRecordSelectView.setBottomSheetDialog(bottomSheetDialog);
        if (recordSelectTimestamp > 0) {
            UserInforUtil.isBabyStatus();
        }
        // setContentView wraps the view in the sheet's container, so getParent afterwards returns
        // the view BottomSheetBehavior is attached to.
        bottomSheetDialog.setContentView(mRecordSelectView);
        View parent = (View) mRecordSelectView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Measuring with spec 0, which is MeasureSpec.UNSPECIFIED, lets the view size itself
        // before the select time and updateView are applied.
        mRecordSelectView.measure(0, 0);
        // A positive recordSelectTimestamp wins; otherwise defaultTime sets the selected time.
        if (recordSelectTimestamp > 0) {
            mRecordSelectView.setSelectTimeMillis(recordSelectTimestamp);
        } else {
            mRecordSelectView.setSelectTimeMillis(defaultTime);
        }
        mRecordSelectView.updateView();
        // Peek height is the real screen height, so the sheet opens at its full content height
        // instead of a partial peek.
        behavior.setPeekHeight(ScreenUtil.getRealHight(context));
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.BOTTOM;
        parent.setLayoutParams(params);
        // The container's background is set transparent so only the inflated view draws.
        parent.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        return bottomSheetDialog;
    }

    /**
     * 格式化事件时间
     *
     * @param guest_log 记录事件Log
     */
    public static String formatEventDuration(Context context, DayLog guest_log) {
        String eventDuration = null;
        // No end time, or one equal to the start, gives null rather than a zero duration;
        // formatRecordContent then uses the empty format.
        if (TextUtils.isEmpty(guest_log.getEventEndTime()) || guest_log.getEventEndTime().equals(guest_log.getEventTime())) {
            return null;
        }
        int SECOND_IN_MILLI = 1000;
        int SECOND_IN_MINUTE = 60;
        int MINUTE_IN_HOUR = 60;
        long timer = parseEventTime(guest_log.getEventTime());
        // The cast applies to the millisecond difference, which is then divided by 1000 to get
        // whole seconds.
        int endTime = (int) (parseEventTime(guest_log.getEventEndTime()) - timer) / SECOND_IN_MILLI;
        // Seconds round up to whole minutes: 61 s gives 1 + 1 = 2, while 120 s gives exactly 2.
        int diff = endTime / SECOND_IN_MINUTE + (endTime % SECOND_IN_MINUTE == 0 ? 0 : 1);
        // Durations of 60 rounded minutes or more return a fixed one-hour text: 3601 s rounds up
        // to 61 minutes, 61 / 60 = 1, so that text is returned.
        if (diff / MINUTE_IN_HOUR > 0) {
            return "1小时";
        }
        // Under an hour the rounded minutes fill the time_format resource.
        eventDuration = String.format(context.getResources().getString(R.string.time_format), diff);
        return eventDuration;
    }


    /**
     * 格式化Content
     *
     * @return
     */
    public static String formatRecordContent(Context context, int idRes, String content) {
        // An empty or null content selects the empty format; both formats receive the label text
        // and the content.
        return Util.getFormatString(context.getResources().getString(TextUtils.isEmpty(content) ? R.string.record_content_empty_format : R.string.record_content_format), context.getResources().getString(idRes), content);
    }

    /**
     * 从配置读取默认值
     *
     * @param type
     * @return
     */
    public static EatingDefault getEatingDefault(int type, Context context) {
        // Type 1 gets built-in bounds of 1 to 60, any other type 10 to 500; these apply only when
        // no config entry is found.
        boolean breast = type == 1;
        int month = UserInforUtil.getBabyMonth();
        ConfigInfor infor = ConfigUtil.getConfigInfor(context, "c_eating_default");
        EatingDefault defVal = null;
        List<EatingDefault> list = null;
        if (infor != null && infor.getEatingDefault() != null) {
            list = new ArrayList<>();
            for (EatingDefault eatingDefault : infor.getEatingDefault()) {
                // Entries with bigType 1 and this type are collected in config order, and the
                // baby's month indexes that list, so month 3 takes the fourth entry; a month at or
                // beyond the list size leaves no config entry.
                if (eatingDefault.getBigType() == 1 && eatingDefault.getType() == type) {
                    list.add(eatingDefault);
                }
            }
            if (list.size() > 0 && month < list.size()) {
                defVal = list.get(month);
            }
        }
        int minDef = breast ? 1 : 10;
        int maxDef = breast ? 60 : 500;
        // Type 1 reads the saved feed time, type 2 one saved bottle value and every other type
        // another.
        int profVal = breast ? ProfileUtil.getBreastFeedTime() : type == 2 ? ProfileUtil.getFormulaBottleValue() : ProfileUtil.getBreastBottleValue();
        // A negative saved value counts as unset; then the config entry's min, max and value are
        // used, and a value parsing to 0 falls back to 20, as does a missing entry. A saved value
        // of 0 or more is kept with the config entry's bounds if one exists.
        if (profVal < 0) {
            if (defVal != null) {
                minDef = defVal.getMin();
                maxDef = defVal.getMax();
                profVal = Util.parseInt(defVal.getValue());
                if (profVal == 0) {
                    profVal = 20;
                }
            } else {
                profVal = 20;
            }
        }
        // Without a config entry a new object carries the built-in bounds.
        if (defVal == null) {
            defVal = new EatingDefault();
            defVal.setMax(maxDef);
            defVal.setMin(minDef);
        }
        // The chosen value always overwrites the entry's value, stored as a string.
        defVal.setValue(String.valueOf(profVal));
        return defVal;
    }

    /**
     * 根据宝宝月龄获取
     *
     * @return
     */
    public static GrowInfor getGrowInfor(Context context) {
        ConfigInfor configInfor = ConfigUtil.getConfigInfor(context, "c_grow");

        GrowInfor infor = null;
        boolean isExist = false;
        // Only a present but empty list returns null; no config, or no entry for the baby's month,
        // yields a new GrowInfor instead.
        if (configInfor != null && null != configInfor.getGrowInfor()) {
            List<GrowInfor> growInfor = configInfor.getGrowInfor();
            if (null == growInfor || growInfor.size() == 0) {
                return null;
            }
            int birthMonth = UserInforUtil.getBabyMonth();
            for (GrowInfor item : growInfor) {
                if (item.getMonth() == birthMonth) {
                    infor = item;
                    isExist = true;
                    break;
                }
            }
        }
        if (!isExist) {
            infor = new GrowInfor();
        }
        // 如果之前有缓存，做一次同步
        float height = ProfileUtil.getGrowInfor(0);
        // Saved profile values at index 0, 1 and 2 replace height, weight and head whenever they
        // are above 0, so a cached measurement beats the config figure.
        if (height > 0) {
            infor.setHeight(height);
        }
        float weight = ProfileUtil.getGrowInfor(1);
        if (weight > 0) {
            infor.setWeight(weight);
        }
        float head = ProfileUtil.getGrowInfor(2);
        if (head > 0) {
            infor.setHead(head);
        }

        return infor;
    }

    public static long parseEventTime(String eventTime) {
        // A digits-only string is read directly as a long; anything else is parsed as a date
        // string, and the duration helpers treat the difference of two results as milliseconds.
        if (TextUtils.isDigitsOnly(eventTime)) {
            return Util.parseLong(eventTime);
        } else {
            return DateTimeUtil.getTimestamp(eventTime);
        }
    }

    /**
     * updated true returns rows with status 0, false those with status 1, for the current baby,
     * newest id first; null means no activity, helper or dao, or a failure, while an empty list
     * means no matching rows.
     */
    public static List<RecordTipItems> getRecordTips(BaseActivity activity, boolean updated) {
        if (activity != null) {
            activity.initUserDatabase();
            UserDatabaseHelper dbHelper = (UserDatabaseHelper) BaseActivity.getHelper();
            if (dbHelper != null) {
                Dao<RecordTipDataInfor, Integer> dao = dbHelper.getRecordTipsDao();
                try {
                    if (dao != null) {
                        QueryBuilder<RecordTipDataInfor, Integer> queryBuilder = dao.queryBuilder();
                        Where<RecordTipDataInfor, Integer> where = queryBuilder.where();
                        where.eq("status", updated ? 0 : 1);
                        DayLogUtil.addBabyIdFilter(where);
                        queryBuilder.orderBy("id", false);
                        List<RecordTipDataInfor> list = queryBuilder.query();
                        if (null != list) {
                            List<RecordTipItems> recordTipItems = new ArrayList<>();
                            for (RecordTipDataInfor item : list) {
                                // Each row rebuilds its RecordTipItems from its stored data.
                                recordTipItems.add(item.getRecordItems());
                            }
                            return recordTipItems;
                        }
                    }
                } catch (Throwable ant) {
                    ant.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 格式化睡眠Duration
     */
    public static String formatSleepDuration(DayLog guest_log) {
        StringBuilder sleepDurationBuilder = new StringBuilder();
        long timer = parseEventTime(guest_log.getEventTime());
        long endTime = parseEventTime(guest_log.getEventEndTime());
        // The millisecond gap is cast to int before it is split into hours and minutes.
        int mills = (int) (endTime - timer);
        // Example: 5,400,000 ms gives hour 1 and minute 30, so 1小时30分钟; exactly 3,600,000 ms gives
        // 1小时 with no minute part.
        int hour = mills / 1000 / 3600;
        if (hour > 0) {
            sleepDurationBuilder.append(hour).append("小时");
        }
        int minute = mills / 1000 % 3600 / 60;
        if (minute > 0) {
            sleepDurationBuilder.append(minute).append("分钟");
        } else if (hour == 0 && minute == 0) {
            sleepDurationBuilder.append("1分钟");
        } else if (minute < 0) {
            sleepDurationBuilder.append("1分钟");
        }
        return sleepDurationBuilder.toString();
    }

    /**
     * 保存到数据库中
     *
     * @param activity
     * @param item
     */
    public static void addRecordTip(BaseActivity activity, RecordTipItems item) {
        if (activity != null) {
            activity.initUserDatabase();
            UserDatabaseHelper dbHelper = (UserDatabaseHelper) BaseActivity.getHelper();
            if (dbHelper != null) {
                Dao<RecordTipDataInfor, Integer> dao = dbHelper.getRecordTipsDao();
                try {
                    if (dao != null) {
                        RecordTipDataInfor recordTip = new RecordTipDataInfor(item.getRecordId(), new Gson().toJson(item));
                        // A date with a time part loses its last 9 characters, so "yyyy-MM-dd
                        // HH:mm:ss" is stored as "yyyy-MM-dd".
                        if (item.getDate().contains(":")) {
                            recordTip.setDate(item.getDate().substring(0, item.getDate().length() - 9));
                        } else {
                            recordTip.setDate(item.getDate());
                        }
                        // ORMLite's create returns the number of rows inserted, so 0 or less means
                        // nothing was written.
                        int id = dao.create(recordTip);
                        if (id <= 0) {
                            LogUtil.debug("insertRecordTip failed");
                        }
                    }
                } catch (Throwable ant) {
                    ant.printStackTrace();
                }
            }
        }
    }

    /**
     * 是否是相同的记录
     *
     * @param oLog
     * @param log
     * @return
     */
    public static boolean isSameRecord(DayLog oLog, DayLog log) {
        // Two logs match when both are non-null, their types agree under isSameType, and at least
        // one holds: equal positive server ids, equal positive local ids or equal non-null event
        // times. The positive checks are on oLog, so an id of 0 never matches by id.
        return (null != oLog && null != log) && (isSameType(oLog, log) && ((oLog.getId() > 0 && oLog.getId() == log.getId())
                || (oLog.getLocalId() > 0 && oLog.getLocalId() == log.getLocalId()) || (null != oLog.getEventTime() && oLog.getEventTime().equals(log.getEventTime()))));
    }

    private static boolean isSameType(DayLog oLog, DayLog log) {
        // Types 6 and 9 count as the same in either order; every other type must be equal.
        return oLog.getType() == log.getType() || (oLog.getType() == 6 && log.getType() == 9)
                || (oLog.getType() == 9 && log.getType() == 6);
    }

}
