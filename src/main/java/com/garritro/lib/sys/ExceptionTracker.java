/*
 * Keeps a small in-memory trail of recent log entries and attaches it to crashes. The static log
 * methods and buildTraceReport all go through getInstance, which builds one shared instance on the
 * first call. Building it installs a process-wide uncaught exception handler. Entries live in an
 * LRU cache keyed by path. buildTraceReport reads that cache back as a text report, which the
 * handler uses when a thread dies.
 */
package com.garritro.lib.sys;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.UserInforUtil;

import java.util.Map;
import java.util.Set;

/**
 * Debug for export exception trace message.
 *
 */
public class ExceptionTracker {

    public static final String EXCEPTION_TAG = "exception";

    public static final String DEBUG_TAG = "debug";

    /**
     * Holds at most 16 paths. Logging an existing path replaces its entry, and the least recently
     * used path is dropped when the cache is full.
     */
    private LruCache<String, Object> cache = new LruCache<>(16);
    private static volatile ExceptionTracker instance;

    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Runs once. It chains to whatever default handler existed at that moment, passing the
     * original throwable as the cause of a new one whose message is the report of the last 8
     * entries.
     */
    private ExceptionTracker() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                defaultHandler.uncaughtException(t, new Throwable(buildTraceReport(8), e));
            }
        });
    }

    public static <T> void logObject(T o) {
        try {
            getInstance().record(o.getClass().getSimpleName(), "@"+o.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T> void log(String path, T info) {
        try {
            getInstance().record(path, info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private <T> void record(String path, T detail) {
        // A null or empty path is filed under "empty path". The stored value is "ts:" followed
        // directly by epoch millis and then the detail text.
        cache.put(TextUtils.isEmpty(path)?"empty path":path, "ts:"+System.currentTimeMillis()+detail.toString());
    }

    private static ExceptionTracker getInstance() {
        if (instance == null) {
            synchronized (ExceptionTracker.class) {
                if (instance == null) {
                    instance = new ExceptionTracker();
                }
            }
        }
        return instance;
    }

    /**
     * The report starts with the formatted current time and user id. If anything throws, it prints
     * the stack trace and returns the text built so far.
     */
    public static String buildTraceReport(int deep) {
        StringBuilder out = new StringBuilder();
        try {
            int len = getInstance().cache.size();
            Map.Entry<String, Object>[] entries = new Map.Entry[len];
            out.append(DateTimeUtil.formatDefault(System.currentTimeMillis()));
            out.append("-").append(UserInforUtil.getUserId());
            Set<Map.Entry<String, Object>> set = getInstance().cache.snapshot().entrySet();
            // With len 5 and deep 3, the loop below visits i = 4, 3, 2 and stops at 1, because
            // len-i would then be 4.
            set.toArray(entries);
            // newest entries last; report at most "deep" of them, newest first
            for (int i = len - 1; i >= 0 && (len-i) <= deep; i--) {
                Map.Entry<String, Object> entry = entries[i];
                out.append("\n").append("path:").append(entry.getKey()).append(",\n").append("detail:").append(entry.getValue().toString()).append("\n").append("------------");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out.toString();
    }
}
