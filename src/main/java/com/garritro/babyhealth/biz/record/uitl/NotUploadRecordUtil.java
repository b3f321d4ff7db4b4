/*
 * Process-wide singleton that reports how many day logs and media records still wait for upload.
 * refresh runs doInBackground through RxUtil, which reloads not-uploaded day logs into
 * UploadManager and unfinished media into MinutesRecordUtil's pending list. countNotUploaded then
 * reads both stores, so its result is only as current as the last completed refresh. uploadPending
 * starts day-log uploads and starts the media service only when pending media exist.
 */
package com.garritro.babyhealth.biz.record.uitl;

import android.content.Context;

import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.babyhealth.biz.uploadmanager.UploadManager;
import com.garritro.babyhealth.biz.video.util.OneSecUploadService;
import com.garritro.babyhealth.biz.video.util.OneSecondRecordUtil;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

public final class NotUploadRecordUtil implements RxUtil.AsyncListener {


    private NotUploadRecordUtil(){

    }

    public static NotUploadRecordUtil getInstance(){
        return CheckNotUploadUtilHolder.get();
    }

    public interface UpdateListener {

        void onUpdate(int unfinisedCount);
    }

    /**
     * The holder class is loaded, and the instance created, on the first getInstance call.
     */
    private static class CheckNotUploadUtilHolder {

        private static NotUploadRecordUtil instance = new NotUploadRecordUtil();

        static NotUploadRecordUtil get() {
            return instance;
        }
    }

    private List<UpdateListener> listeners = new ArrayList<>();

    public void addListener(UpdateListener updateListener) {
       if(listeners != null){
           listeners.add(updateListener);
       }
    }

    /**
     * A day log counts unless its status is 4. Every pending media entry counts whatever its
     * status, and a null pending list counts as zero.
     */
    public int countNotUploaded() {
        int notUploadDayLog = 0;

        List<GetDayLog.DayLog> dayLogList = UploadManager.getInstance().getDayLogs();
        int dayLogCount = Util.getCount(dayLogList);
        if (dayLogCount > 0) {
            for (int i = 0; i < dayLogCount; i++) {
                GetDayLog.DayLog item = Util.getItem(dayLogList, i);
                if (item != null && item.getStatus() != 4)
                    notUploadDayLog++;
            }
        }

        int notUploadMedia = Util.getCount(MinutesRecordUtil.getPendingRecords());

        return notUploadDayLog + notUploadMedia;
    }

    public void refresh() {
        // No input is needed, so null is passed as the task data.
        RxUtil.executeAsync(null, this);
    }

    @Override
    public void doInBackground(Object data) {
        // 检查本地未上传的记录

        //babyloglist
        List<GetDayLog.DayLog> dayLogList = DayLogUtil.getNotUploadedDayLogs();

        //multimediadata list
        List<MultimediaData> pendingRecords = OneSecondRecordUtil.getUnfinishedRecords();

        // Both stores are overwritten with fresh lists, not merged with what they held.
        UploadManager.getInstance().setDayLogs(dayLogList);
        MinutesRecordUtil.setPendingRecords(pendingRecords);
    }

    @Override
    public void onPreExecute() {}

    @Override
    public void onPostExecute() {}

    public void removeListener(UpdateListener updateListener) {
        if(listeners != null && updateListener != null){
            listeners.remove(updateListener);
        }
    }

    public void clearListeners() {
        if(listeners != null){
            listeners.clear();
        }
    }

    /**
     * 上传未上传的日志和本地录制记录
     */
    public void uploadPending(Context context) {
        UploadManager.getInstance().uploadAll(context);

        // The pending list decides whether the media upload service is started at all.
        if(Util.getCount(MinutesRecordUtil.getPendingRecords())> 0){
            OneSecUploadService.startUploadFromRecords(context);
        }
    }


}
