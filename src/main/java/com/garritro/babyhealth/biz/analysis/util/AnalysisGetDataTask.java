/*
 * Drives a sync of statistics logs from the server into the local database, with a subclass
 * supplying the requests and the response handling. The state field selects the step: 0 fetches
 * new logs, 1 fetches deleted ids, and 2 ends the run. Each round posts the request for the
 * current state, then a fresh SynTask handles the response in the background. In onPostExecute it
 * either posts the next round or, once state is 2, clears running and reports onSyncComplete. A
 * round with data repeats its step, one without data moves on, and a database error or missing
 * network jumps straight to 2.
 */
package com.garritro.babyhealth.biz.analysis.util;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.statis.FindLogDatasIndex;
import com.garritro.babyhealth.api.statis.GetDeleteId;
import com.garritro.babyhealth.biz.db.UserProfileUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 获取数据
 *
 */
public abstract class AnalysisGetDataTask {

    private static final String TAG = "AnalysisGetDataTask";

    /**
     * Copy-on-write, so listeners can be added or removed while the background and main threads
     * iterate it. cancel sets it to null, after which add and remove throw inside their try and do
     * nothing.
     */
    private List<GetAnalysisDataTaskListener> listeners = null;
    /**
     * Volatile because it is written and read both on the main thread and in doInBackground.
     */
    private volatile int state = 0;
    private SynTask synTask = null;
    /**
     * Kept between the post and SynTask so that doInBackground can read the response of the round
     * that just finished.
     */
    private APIBaseRequest request = null;
    /**
     * Guards start against a second run; only the final onPostExecute clears it.
     */
    private boolean running = false;

    /**
     * Per-category change flags reported to listeners; the baby task uses these six and the
     * pregnancy task the two below.
     */
    protected boolean changed1 = false;
    protected boolean changed2 = false;
    protected boolean changed3 = false;
    protected boolean changed4 = false;
    protected boolean changed5 = false;
    protected boolean changed6 = false;

    protected boolean pregnancyChanged52 = false;
    protected boolean pregnancyChanged50 = false;

    protected abstract void resetInstance();

    protected abstract boolean handleFindResponse(BaseActivity activity, FindLogDatasIndex.FindLogDatasIndexResponseData responseData, String childId);

    protected abstract boolean handleDeleteResponse(BaseActivity activity, GetDeleteId.GetDeleteIdResponseData responseData, String childId);

    protected abstract APIBaseRequest createFindRequest();

    protected abstract APIBaseRequest createDeleteRequest();

    protected AnalysisGetDataTask() {
        listeners = new CopyOnWriteArrayList<GetAnalysisDataTaskListener>();
    }

    /**
     * In state 2 this returns null, and the SynTask that follows ends the run.
     */
    private APIBaseRequest buildRequest() {
        APIBaseRequest result = null;
        if (state == 0) {
            result = createFindRequest();
        } else if (1 == state) {
            result = createDeleteRequest();
        }
        return result;
    }

    private void requestData(Context context) {
        // A new SynTask is made each round, since an AsyncTask instance can execute only once.
        synTask = new SynTask(context);
        if (Util.hasNetwork(context)) {
            request = buildRequest();
            if (request != null) {
                request.post(new APIBase.ResponseListener() {
                    @Override
                    public void onFailure(int code, String message) {
                        // Success and failure are both handed to SynTask, which checks the
                        // response itself; a failed find counts as no data and moves the run to
                        // the delete step.
                        try {
                            synTask.execute();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onSuccess(Object data, String ts, String msgVersion, String rec, boolean isCache) {
                        try {
                            synTask.execute();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                synTask.execute();
            }
        } else {
            // Without network the run ends at once: SynTask skips both steps and onPostExecute
            // reports completion.
            state = 2;
            synTask.execute();
        }
    }

    /**
     * 添加监听器
     */
    public void addListener(GetAnalysisDataTaskListener listener) {
        LogUtil.i(TAG, "addListener listener[" + listener + "]");
        try {
            listeners.add(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes, one statement per listed id, the rows with that id whose type is one of logTypes,
     * so logTypes needs at least one code. Returns true if the list had entries, even when some
     * deletes failed. The delete timestamp for index is stored only if no delete failed, so failed
     * ids come back next sync, while a null or empty list still stores it. A failure sets state to
     * 2, ending the run after this round.
     */
    protected boolean deleteLogs(Dao<FindLogDatasIndex.DayLog, Integer> statisDao, List<GetDeleteId.DayLog> list, int index, int[] logTypes, long ts, String childId) {
        boolean hasData = false;
        boolean hasError = false;
        if (list != null && list.size() > 0) {
            hasData = true;
            for (int i = 0; i < list.size(); i++) {
                GetDeleteId.DayLog daylog = list.get(i);
                try {
                    DeleteBuilder<FindLogDatasIndex.DayLog, Integer> deleteBuilder = statisDao.deleteBuilder();
                    Where<FindLogDatasIndex.DayLog, Integer> where = deleteBuilder.where();
                    where.eq("id", daylog.getId());
                    where.eq("type", logTypes[0]);
                    // Each or() joins the previous type test with the next one, so all the types
                    // form one OR group beside the id test.
                    for (int j = 1; j < logTypes.length; j++) {
                        where.or().eq("type", logTypes[j]);
                    }
                    // id 条件与 type 条件组合为 AND
                    where.and(where, where);
                    deleteBuilder.delete();
                } catch (Throwable e) {
                    LogUtil.e(TAG, "deleteData e[" + e + "]");
                    state = 2;
                    hasError = true;
                }
            }
        }
        if (!hasError) {
            UserProfileUtil.setStatisDeleteTs(index, ts, childId);
        }
        return hasData;
    }

    /**
     * 取消获取数据
     */
    public void cancel() {
        // Drops every listener, marks the run finished and clears the subclass singleton, so a
        // later get call creates a new task; a SynTask that runs after this ends the run without
        // callbacks.
        if (null != listeners) {
            listeners.clear();
        }
        listeners = null;
        state = 2;
        resetInstance();
    }

    /**
     * 删除监听器
     */
    public void removeListener(GetAnalysisDataTaskListener listener) {
        LogUtil.i(TAG, "removeListener listener[" + listener + "]");
        if (null != listener) {
            try {
                listeners.remove(listener);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Upserts each returned log into the statis table and returns true if the list had entries.
     * For type 50 the note and images are first copied into the data info before it is serialized
     * into the row. As in deleteLogs, the find timestamp advances only if every row saved, and a
     * failure sets state to 2.
     */
    protected boolean saveLogs(Dao<FindLogDatasIndex.DayLog, Integer> statisDao, List<FindLogDatasIndex.DayLog> list, int index, long ts, String childId) {
        boolean catchError = false;
        boolean hasData = false;
        if (list != null && list.size() > 0) {
            hasData = true;
            for (int i = 0; i < list.size(); i++) {
                FindLogDatasIndex.DayLog daylog = list.get(i);
                try {
                    if (daylog.getType() == 50) {
                        GetDayLog.DataInfor mDataInfor = daylog.getDatainfo();
                        // An empty note leaves the data info's own note unchanged.
                        if (!TextUtils.isEmpty(daylog.getNote())) {
                            mDataInfor.setNote(daylog.getNote());
                        }
                        if (Util.getCount(daylog.getImgs()) > 0) {
                            mDataInfor.setImageStringFormat(Util.getJson(daylog.getImgs()));
                        }
                    }
                    daylog.setDatainfoStringFormat();
                    statisDao.createOrUpdate(daylog);
                } catch (Throwable e) {
                    catchError = true;
                    LogUtil.e(TAG, "saveData e[" + e + "]");
                    state = 2;
                }
            }
        }
        if (!catchError) {
            UserProfileUtil.setStatisTs(index, ts, childId);
        }
        return hasData;
    }

    /**
     * 开始获取数据
     */
    public void start(Context context) {
        // A call during an active run is ignored; the flags are cleared here and not per round, so
        // they collect changes over the whole run.
        if (!running) {
            state = 0;
            running = true;
            changed1 = false;
            changed2 = false;
            changed3 = false;
            changed4 = false;
            changed5 = false;
            changed6 = false;

            pregnancyChanged52 = false;
            pregnancyChanged50 = false;

            requestData(context);
        }
    }


    /**
     * 在后台处理服务器返回数据的异步任务
     *
     */
    private class SynTask extends AsyncTask<Void, Void, Void> {

        private Context context = null;

        SynTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // State 0 processes the find response; the state stays 0 when logs were saved, so
            // onPostExecute fetches the next batch.
            if (state == 0) {
                boolean hadData = false;
                if (null != request
                        && request.getResponse() != null
                        && request.getResponse().isSuccess()
                        && null != request.getResponse().getData()) {
                    // The context given to start must be a BaseActivity for this cast.
                    hadData = handleFindResponse((BaseActivity) context, (FindLogDatasIndex.FindLogDatasIndexResponseData) request.getResponse().getData(), request.getChildId());
                }
                // The state check keeps the state 2 set by a save error from being overwritten.
                if (!hadData && state == 0) {
                    state = 1;
                }
            } else if (1 == state) {
                boolean hadData = false;
                if (null != request
                        && request.getResponse() != null
                        && request.getResponse().isSuccess()
                        && null != request.getResponse().getData()) {
                    hadData = handleDeleteResponse((BaseActivity) context, (GetDeleteId.GetDeleteIdResponseData) request.getResponse().getData(), request.getChildId());
                }
                // With no deleted ids left, the run finishes and reports progress on this
                // background thread, before onPostExecute reports completion on the main thread.
                if (!hadData) {
                    state = 2;
                    if (listeners != null) {
                        LogUtil.i(TAG, "doInBackground size[" + listeners.size() + "]");
                        for (GetAnalysisDataTaskListener listener : listeners) {
                            if (null != listener) {
                                listener.onSyncProgress(changed1, changed2, changed3, changed4, changed5, changed6, pregnancyChanged52, pregnancyChanged50);
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Any state other than 2 starts another round with the same context.
            if (2 != state) {
                requestData(context);
            } else {
                context = null;
                running = false;
                if (listeners != null) {
                    LogUtil.i(TAG, "onPostExecute size[" + listeners.size() + "]");
                    for (GetAnalysisDataTaskListener listener : listeners) {
                        if (null != listener) {
                            listener.onSyncComplete(changed1, changed2, changed3, changed4, changed5, changed6, pregnancyChanged52, pregnancyChanged50);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取用于分析的数据的监听接口
     */
    public interface GetAnalysisDataTaskListener {

        /**
         * 数据处理结束时在后台线程中回调
         */
        void onSyncProgress(boolean changed1, boolean changed2, boolean changed3, boolean changed4, boolean changed5, boolean changed6, boolean pregnancyChanged52, boolean pregnancyChanged50);

        /**
         * 获取用于分析的数据完成
         */
        void onSyncComplete(boolean changed1, boolean changed2, boolean changed3, boolean changed4, boolean changed5, boolean changed6, boolean pregnancyChanged52, boolean pregnancyChanged50);
    }
}
