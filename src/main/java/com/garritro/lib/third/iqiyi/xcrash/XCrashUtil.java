/*
 * Sets up xCrash at application start and uploads its crash logs one at a time. One callback,
 * shared by the Java, native and ANR handlers, appends user and recent-trace sections to each log.
 * For emergency crashes it also queues the path and starts an upload. Going to the background
 * queues every tombstone on disk as well. A single-thread executor takes one path per task,
 * uploads it, deletes the tombstone on success and then schedules the next task.
 */
package com.garritro.lib.third.iqiyi.xcrash;

import android.app.Application;

import com.garritro.biz.upload.UploadResultListener;
import com.garritro.biz.upload.UploadUtil;
import com.garritro.biz.upload.UploadResultNotifier;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.storage.UploadMediaInfo;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.sys.ExceptionTracker;
import com.garritro.lib.util.InitUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import xcrash.ICrashCallback;
import xcrash.TombstoneManager;
import xcrash.XCrash;

public class XCrashUtil {

    private static final String TAG = "XCrashUtil";
    /**
     * Pending log paths, oldest first; written from the crash callback and the background hook and
     * read by upload tasks on the executor thread, hence the thread-safe list.
     */
    private static CopyOnWriteArrayList<String> uploadList;

    /**
     * One worker thread, so submitted upload tasks run one after another.
     */
    private static ExecutorService pool = Executors.newSingleThreadExecutor();

    static {
        uploadList = new CopyOnWriteArrayList<>();
    }

    private static void addUploadList(String absolutePath) {
        try {
            if (uploadList != null) {
                if (!uploadList.contains(absolutePath)) {
                    uploadList.add(absolutePath);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Insert(target = InitUtil.class)
    public static void inApplicationAttachBaseContext(Application baseApplication) {
        try {
            // 崩溃时向日志追加用户信息和最近记录，并加入上传队列
            ICrashCallback callback = (logPath, emergency) -> {
                try {
                    LogUtil.i(TAG, "ICrashCallback logPath[" + logPath + "] emergency[" + emergency + "]");
                    // Section failures are caught on their own so that the log is still queued
                    // even if user info or the trace report cannot be written.
                    try {
                        TombstoneManager.appendSection(logPath, "userid", "" + UserInforUtil.getUserId());
                        TombstoneManager.appendSection(logPath, "accountid", "" + UserInforUtil.getAccountId());
                        // Collapses blank lines in the recent trace report to single line breaks
                        // before it is stored.
                        TombstoneManager.appendSection(logPath, "recent", ExceptionTracker.buildTraceReport(8).replace("\n\n", "\n"));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Only crashes reported with a non-null emergency value are uploaded right
                    // away; other logs wait for onAppGotoBackground to collect them from the
                    // tombstone list.
                    if (emergency != null) {
                        addUploadList(logPath);
                        sendThenDeleteCrashLog();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            };

            // Java, native and ANR handling each keep at most 30 logs and dump up to 30 threads
            // whose names match the given patterns; 3 placeholder files of 512 KB each are
            // reserved.
            XCrash.init(baseApplication,
                    new XCrash.InitParameters()
                            .setAppVersion(Util.getAppVersionName(baseApplication))
                            .setJavaRethrow(true)
                            .setJavaLogCountMax(30)
                            .setJavaDumpAllThreadsWhiteList(new String[]{"^main$", "^Binder:.*", ".*Finalizer.*"})
                            .setJavaDumpAllThreadsCountMax(30)
                            .setJavaCallback(callback)
                            .setNativeRethrow(true)
                            .setNativeLogCountMax(30)
                            .setNativeDumpAllThreadsWhiteList(new String[]{
                                    "^xcrash\\.sample$",
                                    "^Signal Catcher$",
                                    "^Jit thread pool$",
                                    ".*(R|r)ender.*",
                                    ".*Chrome.*"})
                            .setNativeDumpAllThreadsCountMax(30)
                            .setNativeCallback(callback)
                            .setAnrRethrow(true)
                            .setAnrLogCountMax(30)
                            .setAnrCallback(callback)
                            .setPlaceholderCountMax(3)
                            .setPlaceholderSizeKb(512)
                            .setLogFileMaintainDelayMs(1000));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Insert(target = InitUtil.class)
    public static void onAppGotoBackground(Application baseApplication) {
        try {
            // Queues every tombstone on disk, including any whose earlier upload failed and was
            // therefore not deleted.
            File[] unrzFiles = TombstoneManager.getAllTombstones();
            for (File unrzFile : unrzFiles) {
                addUploadList(unrzFile.getAbsolutePath());
            }

            sendThenDeleteCrashLog();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits one task that uploads the oldest queued path; the next path is handled only when
     * that upload reports completion and calls resumeUploads, which calls this method again, so an
     * empty queue ends the chain.
     */
    private static void sendThenDeleteCrashLog() {
        try {
            pool.submit(() -> {
                try {
                    int count = Util.getCount(uploadList);
                    LogUtil.i(TAG, "sendThenDeleteCrashLog count[" + count + "]");
                    if (count > 0) {
                        // The path is removed before uploading, so a failed upload leaves the file
                        // on disk but out of the queue until it is queued again.
                        String logPath = uploadList.remove(0);
                        UploadUtil.uploadMedia(BaseApplication.getContext(), "android_debug", new UploadMediaInfo(logPath), true, new UploadResultListener() {
                            @Override
                            public void complete(boolean isSucc, String msg, String fileUrl, String thumbUrl) {
                                try {
                                    LogUtil.i(TAG, "sendThenDeleteCrashLog success[" + isSucc + "] msg[" + msg + "]");
                                    if (isSucc) {
                                        try {
                                            TombstoneManager.deleteTombstone(logPath);
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Called on success and failure alike, so one failed file does
                                    // not stop the remaining uploads.
                                    resumeUploads();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void updateProgress(int progress) {
                                UploadResultNotifier.notifyProgress(this, progress);
                            }

                            @Override
                            public void listComplete() {
                                UploadResultNotifier.notifyListComplete(this);
                            }

                            @Override
                            public void complete(boolean succ, String msg, String taskName) {
                                UploadResultNotifier.notifyComplete(this, succ, msg, taskName);
                            }
                        });
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the chain by submitting another upload task.
     */
    static void resumeUploads() {
        sendThenDeleteCrashLog();
    }
}
