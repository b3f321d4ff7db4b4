/*
 * Runs RxJava work from one priority queue on a fixed thread pool. Each Scheduler made by
 * createScheduler tags its tasks with one priority. Its workers push those tasks into the queue
 * owned by the enclosing instance, and up to poolSize consumer loops take the highest-priority
 * task first. Consumer loops start lazily, one per createWorker call, until poolSize are running.
 * Delayed tasks wait on the computation scheduler and join the queue only when their delay ends.
 * The queue defines no order among tasks of equal priority.
 */
package com.garritro.lib.rx.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityScheduler {

    private final int poolSize;
    private ExecutorService executor;
    /**
     * Shared by every scheduler and worker of this instance; consumer threads block on it and take
     * the highest-priority task first.
     */
    private final PriorityBlockingQueue<ComparableRunnable> queue = new PriorityBlockingQueue<>();
    /**
     * Counts consumer loops started so far; it only grows and stops at poolSize.
     */
    private final AtomicInteger activeCount = new AtomicInteger();

    private PriorityScheduler(int poolSize) {
        // The fixed pool creates its threads as tasks are submitted, so no thread exists before
        // the first createWorker call.
        executor =  Executors.newFixedThreadPool(poolSize);
        this.poolSize = poolSize;
    }

    private static class Holder {
        /**
         * The JVM initialises Holder once, on the first getInstance call, so the shared instance
         * is built lazily.
         */
        static PriorityScheduler instance = createDefault();
    }

    /**
     * Each call builds a new, independent instance; only getInstance shares one. On an 8-core
     * device poolSize is 8, which allows up to 8 consumer loops.
     */
    public static PriorityScheduler createDefault() {
        return new PriorityScheduler(Runtime.getRuntime().availableProcessors());
    }

    public static PriorityScheduler getInstance() {
        return Holder.instance;
    }

    public static PriorityScheduler create(int poolSize) {
        return new PriorityScheduler(poolSize);
    }

    /**
     * Every Scheduler made here shares this instance's queue and pool, so priorities compete
     * across these schedulers but not with those of other instances.
     */
    public Scheduler createScheduler(int priority) {
        return new InnerPriorityScheduler(priority);
    }

    private final class InnerPriorityScheduler extends Scheduler {

        private final int priority;

        private InnerPriorityScheduler(int priority) {
            this.priority = priority;
        }

        @Override
        public Worker createWorker() {
            // Locking makes the check and increment one step across concurrent calls: with
            // poolSize 4, the first four createWorker calls each start a consumer and later calls
            // start none.
            synchronized (activeCount) {
                // start consumer threads lazily, up to poolSize
                if (activeCount.get() < poolSize) {
                    activeCount.incrementAndGet();

                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            // Each consumer blocks on take until a task exists; only an interrupt
                            // ends the loop, after the interrupt flag is restored.
                            while (true) {
                                try {
                                    queue.take().run();
                                } catch (InterruptedException e) {
                                    Thread.currentThread().interrupt();
                                    break;
                                }
                            }
                        }
                    });
                }
            }
            // All workers share the one queue, and disposing a worker does not stop the consumer
            // threads.
            return new PriorityWorker(queue, priority);
        }
    }

    private static final class PriorityWorker extends Scheduler.Worker {

        private final CompositeDisposable disposables = new CompositeDisposable();
        private final PriorityBlockingQueue<ComparableRunnable> queue;
        private final int priority;

        private PriorityWorker(PriorityBlockingQueue<ComparableRunnable> queue, int priority) {
            this.queue = queue;
            this.priority = priority;
        }

        @Override
        public void dispose() {
            disposables.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposables.isDisposed();
        }

        @Override
        public Disposable schedule(Runnable run) {
            return schedule(run, 0, TimeUnit.MILLISECONDS);
        }

        @Override
        public Disposable schedule(@NonNull final Runnable run, long delay, @NonNull TimeUnit unit) {
            // sr is the disposable handed back to the caller, and task wraps it with this worker's
            // priority for queue ordering.
            final ScheduledRunnable sr = new ScheduledRunnable(run, disposables);
            final ComparableRunnable task = new ComparableRunnable(sr, priority);
            // Disposing sr calls cancel on this Future, which pulls the task from the queue if it
            // is still waiting; a task already taken keeps running, and the other methods report
            // fixed values.
            sr.setFuture(new Future() {
                @Override
                public boolean cancel(boolean mayInterruptIfRunning) {
                    return queue.remove(task);
                }

                @Override
                public boolean isCancelled() {
                    return false;
                }

                @Override
                public boolean isDone() {
                    return false;
                }

                @Override
                public Object get() throws InterruptedException, ExecutionException {
                    return null;
                }

                @Override
                public Object get(long timeout, @NonNull TimeUnit unit)
                        throws InterruptedException, ExecutionException,
                        TimeoutException {
                    return null;
                }
            });
            // Registering sr lets dispose on the worker cancel every task it still holds.
            disposables.add(sr);
            // Zero or negative delays enqueue at once.
            if (delay <= 0) {
                queue.offer(task);
            } else {
                // A timer on the computation scheduler holds the task until the delay ends, so its
                // priority only counts from that moment; a task disposed meanwhile is never
                // enqueued.
                Schedulers.computation().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (!sr.isDisposed()) {
                            queue.offer(task);
                        }
                    }
                }, delay, unit);
            }

            return sr;
        }
    }

    private static final class ComparableRunnable implements Runnable,
            Comparable<ComparableRunnable> {

        private final Runnable task;
        private final int priority;

        private ComparableRunnable(Runnable task, int priority) {
            this.task = task;
            this.priority = priority;
        }

        @Override
        public int compareTo(ComparableRunnable another) {
            // The reversed difference puts higher priority first: for priorities 5 and 1, the task
            // with 5 gets 1 - 5 = -4, so it sorts ahead and is taken first.
            return another.priority - this.priority;
        }

        @Override
        public void run() {
            task.run();
        }
    }
}
