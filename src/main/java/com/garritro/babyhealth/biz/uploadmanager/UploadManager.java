/*
 * Keeps one process-wide list of pending day-log records and uploads them on a fixed pool of three
 * threads. Each submitted Future is stored under a long key: the record's id when positive,
 * otherwise its localId. That key stops uploadAll and uploadLog from resubmitting a record and
 * lets cancelRequest stop one. Every submitting method calls init() first, which creates the list
 * and map and recreates the pool after shutdownExecutor has shut it down, clearing stale Futures
 * at that point. The uploading flag is set by uploadAll and cleared only through resetUploading.
 */
package com.garritro.babyhealth.biz.uploadmanager;

import android.content.Context;

import com.garritro.babyhealth.api.babylog.GetDayLog.DayLog;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * description:上传单例对象
 */
public class UploadManager {
    public static final boolean ALWAYS_ENABLED = true;

    /**
     * The manager only stores and returns this listener. It never calls onUploadFinish itself.
     */
    public interface UpdateListener {
        void onUploadFinish(boolean success);
    }

    private static final int MAX_THREADS = 3;

    /**
     * Volatile because uploadAll and uploadLog read it outside the manager's lock, while init
     * replaces it and the shutdown thread nulls it.
     */
    private volatile ExecutorService executor;
    private List<DayLog> dayLogs;
    /**
     * Keys are boxed Long values, so lookups must pass a long. An int id boxes to Integer and
     * would not match any key.
     */
    private Map<Object, Future<?>> futures;
    private UpdateListener updateListener;

    /**
     * The instance is created on the first getInstance call, under the JVM's thread-safe class
     * initialization.
     */
    private static class UploadManagerHolder {
        public static UploadManager instance = new UploadManager();
    }

    private boolean uploading = false;

    private UploadManager() {
        init();
    }

    public static UploadManager getInstance() {
        return UploadManagerHolder.instance;
    }


    /**
     * 初始列表，保证在对单例列表、Future对象添加或修改时，保证执行不会出错
     */
    private synchronized void init() {
        if (dayLogs == null) {
            dayLogs = new ArrayList<>();
        }

        // The map is emptied only when the pool is replaced, so duplicate checks see the tasks of
        // the current pool.
        if (futures == null) {
            futures = new HashMap<>();
        } else if (executor == null || executor.isShutdown()) {
            futures.clear();
        }

        // A pool nulled or shut down by shutdownExecutor is recreated here.
        if (executor == null || executor.isShutdown()) {
            //三个线程来传
            executor = Executors.newFixedThreadPool(MAX_THREADS);
        }
    }


    /**
     * 保证不能添加id或localId重复的记录
     */
    public synchronized void addLog(DayLog dayLog) {
        if (dayLogs != null && dayLog != null) {
            for (DayLog log : dayLogs) {
                // New record with id 0: rejected when any stored record has the same localId. New
                // record with positive id: rejected when any stored record has the same id.
                // Example: with {id 0, localId 5} stored, adding {id 0, localId 5} changes
                // nothing, while {id 7, localId 5} is added unless some stored id is 7.
                if (dayLog.getId() == 0 && dayLog.getLocalId() == log.getLocalId() || dayLog.getId() > 0 && dayLog.getId() == log.getId()) {
                    return;
                }
            }
            // Records that pass the id checks, such as ones with a negative id, are still compared
            // with equals to avoid a second copy.
            if (!dayLogs.contains(dayLog)) {
                dayLogs.add(dayLog);
            }
        }
    }

    /**
     * 如果future信息没存储，则直接返回
     */
    public synchronized void cancelRequest(long key) {
        if (futures == null || !futures.containsKey(key)) {
            return;
        }
        try {
            Future future = futures.get(key);
            LogUtil.debug("cancel req with localId : " + key + ", isDone : " + future.isDone());
            // cancel(true) interrupts a running upload. The key is removed even when the task has
            // finished, so a later upload of that record can be submitted again.
            if (!future.isDone()) {
                future.cancel(true);
            }
            removeFuture(key);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * 先按对象删除，否则通过localId、id匹配以删除条目
     */
    public synchronized void removeLog(DayLog dayLog) {
        if (dayLogs != null && dayLog != null) {
            boolean isContain = false;
            if (dayLogs.remove(dayLog)) {
                return;
            }
            // The fallback removes only the first entry that matches on a positive localId or a
            // positive id. Unlike addLog, the id is not checked before comparing localIds.
            int index = 0;
            for (DayLog log : dayLogs) {
                if (dayLog.getLocalId() > 0 && dayLog.getLocalId() == log.getLocalId() || dayLog.getId() > 0 && dayLog.getId() == log.getId()) {
                    isContain = true;
                    break;
                }
                index++;
            }
            if (isContain) {
                dayLogs.remove(index);
            }
        }
    }

    public synchronized boolean removeDayLog(DayLog dayLog) {
        if (dayLogs != null && dayLog != null) {
            Iterator<DayLog> iterator = dayLogs.iterator();
            try {
                while (iterator.hasNext()) {
                    DayLog thisDayLog = iterator.next();
                    // Matching follows the stored record's id: a positive id is compared with the
                    // given id, an id of 0 with the given localId. Only the first match is
                    // removed.
                    if (thisDayLog.getId() > 0 && thisDayLog.getId() == dayLog.getId()) {
                        iterator.remove();
                        return true;
                    } else if (thisDayLog.getId() == 0 && thisDayLog.getLocalId() == dayLog.getLocalId()) {
                        iterator.remove();
                        return true;
                    }
                }
            } catch (IllegalMonitorStateException e) {
                // Applies the same matching rules by index.
                for (int i = 0; i < dayLogs.size(); i++) {
                    DayLog thisDayLog = Util.getItem(dayLogs, i);
                    if (thisDayLog.getId() > 0 && thisDayLog.getId() == dayLog.getId()) {
                        dayLogs.remove(i);
                        return true;
                    } else if (thisDayLog.getId() == 0 && thisDayLog.getLocalId() == dayLog.getLocalId()) {
                        dayLogs.remove(i);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public UpdateListener getUpdateListener() {
        return updateListener;
    }

    /**
     * Returns the stored list itself, so changes made by callers alter the pending queue directly.
     */
    public synchronized List<DayLog> getDayLogs() {
        return dayLogs;
    }

    public void setDayLogs(List<DayLog> dayLogs) {
        init();
        // Locks the list object, the same monitor uploadAll holds while iterating. The contents
        // are replaced in place, so any reference to this list stays valid.
        synchronized (this.dayLogs) {
            this.dayLogs.clear();
            if (Util.getCount(dayLogs) > 0) {
                this.dayLogs.addAll(dayLogs);
            }
        }
    }

    public synchronized boolean hasFuture(Object key) {
        return futures != null && futures.containsKey(key);
    }

    public boolean isUploading() {
        return uploading;
    }

    public synchronized boolean hasFutureFor(long key) {
        return futures != null && futures.containsKey(key);
    }

    public synchronized void removeFuture(Object key) {
        if (futures != null) {
            LogUtil.debug("removeFutureMapInfor key : " + key);
            futures.remove(key);
        }
    }

    public void resetUploading() {
        uploading = false;
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * 列表为空时，在新线程中关闭线程池
     */
    public synchronized void shutdownExecutor() {
        // Only runs when no records are pending. The shutdown happens on a new thread because
        // waiting can block for up to 30 seconds for an orderly stop plus 30 more after
        // shutdownNow.
        if (dayLogs != null && dayLogs.size() == 0) {
            final ExecutorService pool = executor;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (pool != null) {
                        try {
                            pool.shutdown();
                            if (!pool.awaitTermination(30, TimeUnit.SECONDS)) {
                                pool.shutdownNow();
                                if (!pool.awaitTermination(30, TimeUnit.SECONDS)) {
                                    LogUtil.debug("UploadManager shutdown : Pool did not terminate");
                                }
                            }
                        } catch (InterruptedException ie) {
                            pool.shutdownNow();
                            Thread.currentThread().interrupt();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        synchronized (UploadManager.this) {
                            // Nulls the field only if it still holds this pool, so a pool that
                            // init created in the meantime is kept.
                            if (executor == pool) {
                                executor = null;
                            }
                        }
                    }
                }
            }).start();
        }
    }

    public synchronized void updateOrAddLog(DayLog dayLog) {
        if (dayLogs == null || dayLog == null) {
            return;
        }
        boolean isContain = false;
        // The first stored record that matches is replaced in place: a stored id of 0 is compared
        // by localId, any other id by id. Example: stored {id 0, localId 3} and incoming {id 9,
        // localId 3} results in the incoming record taking that slot. With no match, the record is
        // appended.
        for (int index = 0; index < dayLogs.size(); index++) {
            DayLog log = dayLogs.get(index);
            int id = log.getId();
            long localId = log.getLocalId();
            if (id == 0) {
                if (localId == dayLog.getLocalId()) {
                    dayLogs.set(index, dayLog);
                    isContain = true;
                    break;
                }
            } else if (id == dayLog.getId()) {
                dayLogs.set(index, dayLog);
                isContain = true;
                break;
            }
        }
        if (dayLogs.size() == 0 || !isContain) {
            dayLogs.add(dayLog);
        }
    }

    public boolean uploadAll(Context context) {
        // Returns true when at least one record now has a Future, whether new or earlier. Returns
        // false for an empty list or when every submission was rejected. The context must be a
        // BaseActivity, or the cast throws.
        if (dayLogs != null && dayLogs.size() != 0) {
            uploading = true;
            init();
            boolean hasRequest;
            synchronized (dayLogs) {
                hasRequest = false;
                for (DayLog dayLog : dayLogs) {
                    try {
                        // A record whose key already has a Future counts as having a request but
                        // is not submitted again.
                        if (futures != null && (dayLog.getId() == 0 && futures.containsKey(dayLog.getLocalId()) || dayLog.getId() > 0 && futures.containsKey((long) dayLog.getId()))) {
                            hasRequest = true;
                        } else {
                            Future<?> future = executor.submit(new UploadRecordRequest((BaseActivity) context, dayLog));
                            hasRequest = true;
                            if (futures != null) {
                                if (dayLog.getId() == 0) {
                                    futures.put(dayLog.getLocalId(), future);
                                } else {
                                    futures.put((long) dayLog.getId(), future);
                                }
                            }
                        }
                    } catch (RejectedExecutionException e) {
                        e.printStackTrace();
                    }
                }
            }
            return hasRequest;
        }
        return false;
    }

    public void uploadLog(Context context, DayLog dayLog) {
        init();
        try {
            // The record is flagged as a single upload before it is queued. addLog ignores it if
            // it duplicates a stored record, and it is submitted only when no Future exists for
            // its key.
            dayLog.setSingleUpload(true);//此处设置为单条上传
            addLog(dayLog);
            if (futures != null && (dayLog.getId() == 0 && futures.containsKey(dayLog.getLocalId()) || dayLog.getId() > 0 && futures.containsKey((long) dayLog.getId()))) {
                return;
            }
            Future<?> future = executor.submit(new UploadRecordRequest((BaseActivity) context, dayLog));
            if (futures != null) {
                LogUtil.debug("uploadRecord id : " + dayLog.getId() + ", localId : " + dayLog.getLocalId());
                if (dayLog.getId() == 0) {
                    futures.put(dayLog.getLocalId(), future);
                } else {
                    futures.put((long) dayLog.getId(), future);
                }
            }
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * The raw request is submitted without a key, so it is neither deduplicated nor cancellable
     * through cancelRequest.
     */
    public void uploadRequest(Context context, APIBaseRequest apiBaseRequest) {
        init();
        try {
            executor.submit(new UploadRecordRequest((BaseActivity) context, apiBaseRequest));
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }
}
