/*
 * Background service that takes a JSON list of downloads from its start intent, stores them in the
 * download table and downloads them into a chosen directory, retrying failures. onStartCommand
 * hands the list to a single-thread executor, where DataOperateTask inserts rows, fills the queue
 * and calls downloadAll; database writes and download rounds run one after another on that thread.
 * downloadAll waits for each round, requeues failed items and repeats while the failure count
 * changes, then posts a message whose handler broadcasts the allDownloaded flag. A connectivity
 * receiver starts a new round when the network returns and work is left.
 */
package com.garritro.babyhealth.biz.download;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import anetwork.channel.download.DownloadManager;
import anetwork.channel.http.NetworkSdkSetting;

import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.biz.download.DownloadUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WeakHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class DownloadManagerService extends Service implements WeakHandler.MessageListener {

    private static final String TAG = DownloadManagerService.class.getSimpleName();

    private static final int MSG_START = 100;

    private static final int MSG_NOTIFY_DOWNLOAD = 101;//通知下载状态

    private static final long OFFER_TIMEOUT_MS = 5000;

    private WeakHandler handler;

    private ExecutorService executor;

    private Context context;

    private String downloadDir;

    /**
     * Items waiting for the next round; failed items are offered back, so after a round it holds
     * only what is still to be retried.
     */
    private LinkedBlockingQueue<DownloadInfo> downloadQueue;

    private Dao<DownloadInfo,String> dao;

    /**
     * Read by the network receiver outside the executor thread, hence volatile. Starts true, so a
     * connectivity event before any work does nothing.
     */
    private volatile boolean allDownloaded = true;

    private volatile boolean downloading = false;

    /**
     * Queue size after the previous failed round, used to stop retrying once a round fails for the
     * same number of items.
     */
    private int lastFailedCount = 0;

    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(manager == null){
                return;
            }
            NetworkInfo netInfo = manager.getActiveNetworkInfo();
            // A round starts only on a connected active network, only when none is running and
            // only when the last round left items.
            if(netInfo != null && netInfo.isConnected()){
                if(!downloading && !allDownloaded){
                    submitDownloadTask();
                }
            }
        }
    };

    /**
     * One database job run on the executor; the constructor used picks the operation and whether
     * info or infos is set.
     */
    class DataOperateTask implements Runnable{

        public static final int OP_INSERT = 0;
        public static final int OP_DELETE = 1;
        public static final int OP_UPDATE = 2;
        public static final int OP_QUERY = 3;

        private Dao<DownloadInfo,String> dao;
        private DownloadInfo info;
        private List<DownloadInfo> infos;
        private int operation;
        private int status;
        private long timeout;

        public DataOperateTask(Dao<DownloadInfo,String> dao,DownloadInfo info,int operation){
            this.dao = dao;
            this.info = info;
            this.operation = operation;
        }

        /**
         * Batch insert; this is also the path that queues new downloads and starts the first
         * round.
         */
        public DataOperateTask(Dao<DownloadInfo,String> dao,List<DownloadInfo> infos){
            this.infos = infos;
            this.dao = dao;
            operation = OP_INSERT;
        }

        public DataOperateTask(Dao<DownloadInfo,String> dao,DownloadInfo info){
            this.dao = dao;
            this.info = info;
            operation = OP_DELETE;
        }

        @Override
        public void run() {
            try {
                if(dao == null){
                    return;
                }
                switch (operation){
                    case OP_DELETE:
                        if(info != null){
                            dao.deleteById(info.getUrl());
                        }
                        break;
                    case OP_INSERT:
                        // A batch with no items skips both the insert and the download round.
                        if(Util.getCount(infos)>0){
                            Log.i(TAG,"insert download count : " + Util.getCount(infos));
                            Map<String,Boolean> filePathMap = new HashMap<>();
                            for(DownloadInfo info:infos){
                                // Path and name are derived from the URL, so two entries with the
                                // same URL map to the same file.
                                info.setFilePath(DownloadUtil.buildFilePath(downloadDir,info.getUrl(),false));
                                info.setFileName(DownloadUtil.getFileName(info.getUrl(),false));
                                // createIfNotExists returns the given object when it inserts a new
                                // row and the stored row when the URL already exists; DownloadInfo
                                // does not override equals, so this check is true only for a fresh
                                // insert.
                                DownloadInfo dbInfo = dao.createIfNotExists(info);
                                if(downloadQueue != null){
                                    if(dbInfo.equals(info)){
                                        downloadQueue.offer(info,OFFER_TIMEOUT_MS,TimeUnit.MILLISECONDS);
                                    }else if(!FileUtil.isFileExit(info.getFilePath()) && !filePathMap.containsKey(info.getFilePath())){
                                        filePathMap.put(info.getFilePath(),true);
                                        downloadQueue.offer(info,OFFER_TIMEOUT_MS,TimeUnit.MILLISECONDS);
                                    }
                                }
                            }
                            filePathMap.clear();

                            // Starts a round on this same executor thread, so later executor jobs
                            // wait until downloadAll returns.
                            if(downloadQueue != null && !downloadQueue.isEmpty()){
                                try {
                                    Log.i(TAG,"insert download size : " + downloadQueue.size());
                                    downloadAll();
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            }
                        }
                        break;
                    case OP_UPDATE:
                        if(info != null){
                            DownloadManagerService.this.dao.update(info);
                        }
                        break;
                    case OP_QUERY:
                        QueryBuilder<DownloadInfo, String> queryBuilder =
                                dao.queryBuilder();
                        queryBuilder.where().eq("status", status);
                        queryBuilder.query();
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the queue, the single-thread executor, the handler and the DAO before any start
     * command can submit work, and listens for connectivity changes until onDestroy.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        downloadQueue = new LinkedBlockingQueue<>();
        executor = Executors.newSingleThreadExecutor();
        handler = new WeakHandler(context,this);
        dao = DownloadDatabaseHelper.getInstance().getDao();
        NetworkSdkSetting.c(context);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        BaseBroadcastUtil.registerBroadcastReceiver(context,networkReceiver,intentFilter);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        if(intent != null){
            // The directory from the latest start intent replaces the previous one for all later
            // rounds, including retries of items queued earlier.
            downloadDir = DownloadUtil.getDownloadDirectory(intent.getStringExtra("download_dir"));
            String content = intent.getStringExtra("content");
            if(!TextUtils.isEmpty(content)){
                // Decodes the JSON list written by start back into DownloadInfo objects.
                List<DownloadInfo> infos = new Gson().fromJson(content,new TypeToken<List<DownloadInfo>>(){}.getType());
                if(Util.getCount(infos) > 0){
                    Log.i(TAG,"onStartCommand count : " + Util.getCount(infos));
                    insertInfos(infos);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * shutdown lets queued jobs, including a round waiting on its latch, keep running; only new
     * submissions are refused.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG,"onDestroy");
        BaseBroadcastUtil.unregisterBroadcastReceiver(context,networkReceiver);
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if(executor != null){
            try {
                executor.shutdown();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Queues a single-row job behind any running round, so deletes and updates from download
     * callbacks are applied only after that round and its retries finish.
     */
    private void operateData(final DownloadInfo info,final int operation){
        if(executor != null){
            executor.submit(new DataOperateTask(dao,info,operation));
        }
    }

    private void insertInfos(List<DownloadInfo> infos){
        if(executor != null){
            executor.submit(new DataOperateTask(dao,infos));
        }
    }

    private void sendRefreshMessage(){
        if(handler != null){
            handler.sendMessage(handler.obtainMessage(MSG_NOTIFY_DOWNLOAD));
        }
    }

    /**
     * Entry point for callers: it passes the list as JSON in the intent and does nothing for an
     * empty list.
     */
    public static void start(Context context,List<DownloadInfo> infos,String downloadDir){
        if(Util.getCount(infos)>0){
            Intent intent = new Intent(context,DownloadManagerService.class);
            intent.putExtra("content",new Gson().toJson(infos));
            intent.putExtra("download_dir",downloadDir);
            Util.startService(context,intent);
        }
    }

    private void submitDownloadTask(){
        if(executor != null){
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        downloadAll();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Downloads the current queue contents as one round and blocks until each started item reports
     * success or failure. Items added while the round runs wait for the next round.
     */
    private void downloadAll() throws InterruptedException {
        if(downloadQueue == null || downloadQueue.isEmpty()){
            Log.i(TAG,"download queue empty");
            return;
        }
        // The size is fixed before polling, so items that fail and are requeued during this round
        // are not polled again within it.
        final int roundSize = downloadQueue.size();
        final CountDownLatch latch = new CountDownLatch(roundSize);
        Log.i(TAG,"downloading...");
        for(int i = 0; i < roundSize; i++){
            final DownloadInfo info = downloadQueue.poll();
            if(info != null){
                downloading = true;
                DownloadManager.j().i(info.getUrl(), downloadDir, info.getFileName(), new DownloadManager.DownloadListener() {
                    @Override
                    public void onSuccess(int taskId, String filePath) {
                        latch.countDown();
                        Log.i(TAG, "onSuccess taskId : " + taskId + ", path : " + filePath);
                        // Removes the row once the file is saved, so the URL counts as new if it
                        // is inserted again later.
                        operateData(info, DataOperateTask.OP_DELETE);
                    }

                    @Override
                    public void onProgress(int taskId, long total, long current) {

                    }

                    @Override
                    public void onFail(int taskId, int errorCode, String msg) {
                        Log.i(TAG, "onFail taskId : " + taskId + ", errorCode : " + errorCode + ", msg : " + msg + ", url : " + info.getUrl());
                        // Keeps the row, marks it with status 5, then requeues the item for the
                        // next round.
                        info.setStatus(5);
                        operateData(info, DataOperateTask.OP_UPDATE);
                        if(downloadQueue != null){
                            try {
                                downloadQueue.offer(info,OFFER_TIMEOUT_MS, TimeUnit.MILLISECONDS);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                        // Counted down after requeueing, so when await returns every failed item
                        // is already back in the queue.
                        latch.countDown();
                    }

                });
            }
        }
        latch.await();
        downloading = false;
        allDownloaded = downloadQueue.isEmpty();
        Log.i(TAG,"all download task finish. mAllDownloaded : " + allDownloaded);
        if(!allDownloaded){
            // Retries while the number of failures keeps changing; equal sizes end the loop. For
            // example, 3 fail with lastFailedCount 0, so it becomes 3 and a retry runs; if that
            // retry fails 3 again it stops and notifies, and if 2 fail it records 2 and retries.
            if(downloadQueue.size() == lastFailedCount){
                sendRefreshMessage();
            }else{
                lastFailedCount = downloadQueue.size();
                Log.i(TAG,"continue download failed resources : " + downloadQueue.size());
                downloadAll();
            }
        }else{
            // Reset so the next batch compares its failures from zero.
            lastFailedCount = 0;
            sendRefreshMessage();
        }
    }

    @Override
    public void handleMessages(Message msg) {
        // Broadcasts whether the last finished round emptied the queue.
        if(msg.what == MSG_NOTIFY_DOWNLOAD){
            BroadcastUtil.sendDataSync(context,allDownloaded);
        }
    }
}
