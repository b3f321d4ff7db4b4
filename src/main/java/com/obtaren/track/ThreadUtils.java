/*
 * Runs work on static executors: a single-thread serial executor, a pooled executor and a
 * single-thread scheduled executor. execute and schedule replace their executor with a new one if
 * it has been shut down. runSafely moves work off the main thread onto the serial executor and
 * runs it inline on any other thread, swallowing any Throwable in both cases.
 */
package com.obtaren.track;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    private static ExecutorService serialExecutor = Executors.newSingleThreadExecutor();
    /**
     * With an unbounded LinkedBlockingQueue the pool never grows past its 6 core threads, because
     * extra tasks queue instead. The 800 maximum and 500 ms keep-alive therefore never take
     * effect.
     */
    private static ExecutorService poolExecutor = new ThreadPoolExecutor(6, 800, 500,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    private static ScheduledExecutorService scheduledExecutor = Executors
            .newSingleThreadScheduledExecutor();

    public static void execute(Runnable command) {
        if (serialExecutor.isShutdown()) {// 线程池被关闭,重新获取
            serialExecutor = Executors.newSingleThreadExecutor();
        }
        // Tasks run one at a time in submission order.
        serialExecutor.execute(command);
    }

    private static List<WeakReference<ScheduledFuture<?>>> scheduledFutures = new ArrayList<WeakReference<ScheduledFuture<?>>>();

    public static synchronized void schedule(Runnable command) {
        if (scheduledExecutor.isShutdown()) {// 线程池被关闭,重新获取
            scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        // Uses execute rather than a delayed schedule, so the task runs as soon as the single
        // thread is free, after earlier tasks.
        scheduledExecutor.execute(command);
    }

    public static void runSafely(Runnable r) {
        if (r == null) {
            return;
        }

        if (MainThreadChecker.isMainThread()) {
            execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // r is captured by the anonymous class, which requires it to be
                        // effectively final.
                        r.run();
                    } catch (Throwable e) {
                    }
                }
            });
            return;
        }
        try {
            r.run();
        } catch (Throwable e) {
        }
    }
}
