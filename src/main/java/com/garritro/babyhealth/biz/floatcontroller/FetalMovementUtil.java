/*
 * Runs a fetal movement counting session. startFetalMovementCounting builds a day log of type 52
 * with zeroed beat data, stores it, starts FloatControllerService and broadcasts the new record,
 * and it may show a one-time-per-day notice. updateFloatView refreshes the floating counter and
 * hands each tap to a listener or to recordBeat. recordBeat raises the raw count on every tap but
 * the valid count only when BEAT_TIMEOUT_MILLIS has passed since the last valid beat, then saves
 * the log. Binding helpers let activities attach to the float service.
 */
package com.garritro.babyhealth.biz.floatcontroller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.biz.events.FetalMovementUpdate;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ConsultDateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class FetalMovementUtil {
    private static final String	FETAL_MOVEMENT_LOG_TAG				= "fetal_movement";
    /**
     * 5 * 60 * 1000 = 300,000 ms: taps within five minutes of the last valid beat count as raw
     * beats only.
     */
    private static final long   BEAT_TIMEOUT_MILLIS                 = 5 * 60 * 1000;

    public static void saveFetalMovementLog(String content){
        LogUtil.saveLogInfor(content, FETAL_MOVEMENT_LOG_TAG);
    }

    /**
     * 开始胎动计数
     */
    public static GetDayLog.DayLog startFetalMovementCounting(BaseActivity activity) {
        long currentTime = System.currentTimeMillis();
        String formattedTimeStamp = APIUtils.getFormattedTimeStamp(currentTime);
        // Type 52 is the same value recordBeat passes to findRunningDayLog to locate the running
        // session.
        GetDayLog.DayLog localDayLog = new GetDayLog.DayLog(null, formattedTimeStamp, 0, null, null, null, 52);
        localDayLog.setStartTime(String.valueOf(currentTime));
        localDayLog.setDate(APIUtils.getDaylogTimeFormat(currentTime));
        // The start time in milliseconds doubles as the record's local id.
        localDayLog.setLocalId(currentTime);
        localDayLog.setBackgroundRunning(true);

        GetDayLog.DataInfor dataInfor = new GetDayLog.DataInfor();
        dataInfor.setBeatCount(0);
        dataInfor.setValidBeat(0);
        dataInfor.setBeatStartTime(currentTime);
        // Zero marks "no valid beat yet"; recordBeat treats any value <= 0 as the first beat.
        dataInfor.setLastValidBeatTime(0L);
        dataInfor.setUserId(UserInforUtil.getUserId());
        localDayLog.setDatainfo(dataInfor);

        // The stored record replaces the local reference, so the broadcast and the return value
        // use what insertDayLog returned.
        localDayLog = DayLogUtil.insertDayLog(activity, localDayLog);

        // start FloatControllerService
        FloatControllerService.startFloatService(activity, true, 3);
        BroadcastUtil.sendRecordAdd(activity, localDayLog, false);

        long lastNoticeTime = ProfileUtil.getLastBeatNoticeTime();
        int noticeCount = ProfileUtil.getBeatNoticeCount();
        // The notice is shown if it was never shown, or on a new day while the stored count is
        // below 3. Example: last shown yesterday with count 2 gives the dialog; with count 3 it
        // does not.
        if (lastNoticeTime <= 0
                || (!ConsultDateTimeUtil.isSameDay(lastNoticeTime) && noticeCount < 3)) {
            ProfileUtil.setLastBeatNoticeTime();
            ProfileUtil.setBeatNoticeCount();
            DialogUtil.showCustomAlertDialog(activity, "胎动计数已开始，感觉到胎动时点一下。计数会在1小时后自动停止，并计算出有效胎动次数", null, null, null, "我知道了", v -> {
                VdsAgent.lambdaOnClick(v);
                DialogUtil.cancelDialog(v);
                // After the dialog is dismissed, float-window permission is requested with the
                // Material or pre-Material message string.
                FloatingWindowUtil.requestFloatWindowPermission(
                        activity,
                        Util.isAfterMaterial() ? R.string.float_window_permission_time_material
                                : R.string.float_window_permission_time,
                        3);
            });
        }
        return localDayLog;
    }

    public static void bindFloatService(Activity activity, ServiceConnection conn){
        // Every Throwable from binding is caught and printed, so a failed bind never reaches the
        // caller.
        try{
            Intent intent = new Intent(activity, FloatControllerService.class);
            activity.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public static void unbindFloatService(Activity activity, ServiceConnection conn){
        try{
            // unbindService throws if conn is not bound; that is caught here, so unbinding twice
            // is harmless.
            activity.unbindService(conn);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public interface FetalUpdateListener{
        void onFetalUpdate(GetDayLog.DayLog updatedLog);
    }

    /**
     * 更新简洁模式的浮动胎动计数图标,并计算有效胎动次数
     */
    public static void updateFloatView(Context context,View view,GetDayLog.DayLog dayLog, FetalUpdateListener listener) {
        // Does nothing unless the view is a RelativeLayout and dayLog is non-null; it assumes
        // getDatainfo() is non-null.
        if(view instanceof RelativeLayout && dayLog != null){
            RelativeLayout relativeLayout = (RelativeLayout) view;
            GetDayLog.DataInfor dataInfor = dayLog.getDatainfo();
            int beatCount = dataInfor.getBeatCount();
            // Shows beatCount + 1 because the label is written before recordBeat increments the
            // count. Example: 4 recorded beats shows 5. The label update needs more than three
            // children.
            if(relativeLayout.getChildCount() > 3){
                View firstChild = relativeLayout.getChildAt(0);
                firstChild.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(firstChild, View.GONE);
                View secondView = relativeLayout.getChildAt(1);
                // In the nested layout the label is the first child of child 1; otherwise child 1
                // is the label itself, and children 1 to 3 are made visible.
                if(secondView instanceof RelativeLayout){
                    RelativeLayout pointLayout =(RelativeLayout)relativeLayout.getChildAt(1);
                    TextView back = (TextView)(pointLayout.getChildAt(0));
                    back.setText(String.valueOf(beatCount + 1));

                }else{
                    TextView back = (TextView)(relativeLayout.getChildAt(1));
                    back.setText(String.valueOf(beatCount + 1)  );

                    View secondChild = relativeLayout.getChildAt(1);
                    secondChild.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(secondChild, View.VISIBLE);
                    View thirdChild = relativeLayout.getChildAt(2);
                    thirdChild.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(thirdChild, View.VISIBLE);
                    View fourthChild = relativeLayout.getChildAt(3);
                    fourthChild.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(fourthChild, View.VISIBLE);
                }
            }

            // A listener takes over recording; without one, recordBeat runs with invokeLocal true,
            // so no EventBus update is posted.
            if(listener != null){
                listener.onFetalUpdate(dayLog);
            }else{
                recordBeat(context, dataInfor, dayLog, true);
            }
        }
    }

    public static void recordBeat(Context context, GetDayLog.DataInfor dataInfor, GetDayLog.DayLog dayLog, boolean invokeLocal){
        int beatCount = dataInfor.getBeatCount();
        int validBeat = dataInfor.getValidBeat();
        long lastValidBeat = dataInfor.getLastValidBeatTime();
        // First beat of the session: the valid count becomes 1 and the time is stamped.
        if(lastValidBeat <= 0){
            dataInfor.setLastValidBeatTime(System.currentTimeMillis());
            dataInfor.setValidBeat(1);
        }else{
            long current = System.currentTimeMillis();
            // Example: last valid beat at t, a tap at t+4 min changes only beatCount, while a tap
            // at t+5 min adds a valid beat and moves the stamp to now.
            if(current >= (lastValidBeat + BEAT_TIMEOUT_MILLIS)){
                dataInfor.setValidBeat(validBeat + 1);
                dataInfor.setLastValidBeatTime(current);
            }
        }

        dataInfor.setBeatCount(beatCount + 1);

        // With a null dayLog only dataInfor is changed; nothing is saved or posted.
        if(dayLog != null){
            dayLog.setDatainfo(dataInfor);
            DayLogUtil.updateDayLogFields(context, dayLog);

            GetDayLog.DayLog localDayLog = DayLogUtil.findRunningDayLog(context, 52);
            if(localDayLog != null){
                int localCount = localDayLog.getDatainfo().getBeatCount();
            }

            // Taps that did not come from the local view post a FetalMovementUpdate so subscribers
            // can refresh their counts.
            if(!invokeLocal){
                EventBusUtil.post(new FetalMovementUpdate(dayLog.getDatainfo()));
            }
        }
    }
}
