/*
 * Gathers the day logs that are not uploaded and the unfinished one-second records off the main
 * thread, then reports them to a listener. doInBackground fills both fields. onPostExecute runs
 * back on the main thread and hands over the lists first, then their sizes. If no listener is set
 * by the time the task finishes, the results are dropped.
 */
package com.garritro.babyhealth.biz.record;

import android.content.Context;
import android.os.AsyncTask;

import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.biz.video.util.OneSecondRecordUtil;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.ui.BaseActivity;

import java.util.List;

public class CheckNotUploadedTask extends AsyncTask {

    private Context context;

    private List<MultimediaData> multimediaList;

    private List<GetDayLog.DayLog> dayLogs;

    private TaskListener listener;

    public interface TaskListener{
        void onDataReady(List<GetDayLog.DayLog> dayLogs, List<MultimediaData> multimediaList);

        void onCountsReady(int dayLogCount, int multimediaCount);
    }

    public CheckNotUploadedTask(Context context){
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Results are kept in fields because doInBackground returns null and onPostExecute reads
        // them from here.
        dayLogs = DayLogUtil.getNotUploadedDayLogs();
        multimediaList = OneSecondRecordUtil.getUnfinishedRecords();
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);

        if (listener != null){
            listener.onDataReady(dayLogs, multimediaList);
            // A null list counts as zero, so onCountsReady always gets two numbers, even though
            // onDataReady above may receive nulls.
            if (dayLogs != null && multimediaList != null) {
                listener.onCountsReady(dayLogs.size(), multimediaList.size());
            } else if (dayLogs != null){
                listener.onCountsReady(dayLogs.size(), 0);
            } else if (multimediaList != null){
                listener.onCountsReady(0, multimediaList.size());
            } else {
                listener.onCountsReady(0, 0);
            }
        }
    }

    /**
     * Returns this so the listener can be set in a chain before execute.
     */
    public CheckNotUploadedTask setListener(TaskListener listener) {
        this.listener = listener;
        return this;
    }
}
