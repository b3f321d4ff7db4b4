/*
 * Wraps RxJava 2 to run AsyncListener callbacks either on a timer or once in the background. The
 * timer helpers all pass through startTimer, which builds an interval Observable on a chosen
 * scheduler and may cap its tick count. It then calls doInBackground on the main thread for each
 * tick and onPostExecute on completion. executeAsync instead runs doInBackground once on an io
 * thread, bracketed by onPreExecute on the caller's thread and onPostExecute on the main thread.
 */
package com.garritro.lib.rx;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtil {

    /**
     * 功能描述: 开启定时异步任务，delay 为首次延迟毫秒数，second 为间隔毫秒数
     */
    private static <T> Observable<Long> startTimer(final RxAppCompatActivity act,
                                                   final long delay,
                                                   final long second,
                                                   final long minute,
                                                   Scheduler os,
                                                   final T data,
                                                   final AsyncListener listener) {
        // Stays null and is returned as null if building the chain throws, so callers must allow
        // for a null result.
        Observable<Long> observable = null;
        try {
            // The first tick and the first doInBackground call come after delay milliseconds, then
            // every second milliseconds.
            observable = Observable.interval(delay, second, TimeUnit.MILLISECONDS, os);
            if(act != null) {
                observable.compose(act.bindToLifecycle());
            }
            // minute is a tick count, not minutes: startPeriodic(act, 1000, 5, ...) ticks at 0,
            // 1000, ..., 4000 ms, calls doInBackground five times, then calls onPostExecute; a
            // value of zero or less leaves the timer unbounded.
            if (minute > 0) observable = observable.take(minute);
            // The subscription made here is what starts the timer; the returned Observable is
            // cold, so subscribing to it again would start a second, separate interval.
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long value) {
                            // Because of observeOn, doInBackground runs on the main thread for
                            // every tick, and the scheduler argument only drives the timing.
                            if (listener != null) {
                                listener.doInBackground(data);
                            }
                        }

                        // Errors are dropped here, and onPostExecute is not called for them.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            if (listener != null) {
                                listener.onPostExecute();
                            }
                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return observable;
    }

    public static <T> Observable<Long> startPeriodic(final RxAppCompatActivity act,
                                                     final long second,
                                                     final int minute,
                                                     final T data, final AsyncListener listener) {
        // A zero initial delay makes the first tick fire at once, then every second milliseconds.
        return startTimer(act, 0, second, minute, Schedulers.io(), data, listener);
    }

    public static <T> Observable<Long> startDelayed(final RxAppCompatActivity act,
                                                    final long second, final T data,
                                                    final AsyncListener listener) {
        // A single tick after the delay, then completion.
        return startTimer(act, second, second, 1, Schedulers.io(), data, listener);
    }

    public static <T> Observable<Long> startDelayedOnMain(final RxAppCompatActivity act,
                                                          final long second, final T data,
                                                          final AsyncListener listener) {
        // Timing uses the main-thread scheduler, so both the tick and its callbacks stay on the
        // main thread.
        return startTimer(act, second, second, 1, AndroidSchedulers.mainThread(), data, listener);
    }

    public static <T> Observable<Long> startDelayedOnComputation(final RxAppCompatActivity act,
                                                                 final long second, final T data,
                                                                 final AsyncListener listener) {
        // Timing runs on a fresh thread from Schedulers.newThread, while callbacks still reach the
        // main thread.
        return startTimer(act, second, second, 1, Schedulers.newThread(), data, listener);
    }

    /**
     * onPreExecute is called synchronously on the calling thread before anything is scheduled, so
     * it always comes before doInBackground.
     */
    public static <T> void executeAsync(final T data, final AsyncListener listener) {
        if (listener != null) {
            listener.onPreExecute();
        }
        // Nothing is ever emitted; the Observable only signals completion or error, which is why
        // onNext is empty.
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) throws Exception {
                if (listener != null) {
                    listener.doInBackground(data);
                }
                // Completion is signalled only after doInBackground returns; if it throws,
                // onError logs it and still runs onPostExecute.
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(T o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onPostExecute();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (listener != null) {
                            listener.onPostExecute();
                        }
                    }
                });
    }

    /**
     * Only doInBackground must be implemented, and the two default hooks do nothing unless
     * overridden. The helpers above hold the listener as a raw type, so the type of data is not
     * checked against T.
     */
    public interface AsyncListener<T> {
        default void onPreExecute() {}
        void doInBackground(T data);
        default void onPostExecute() {}
    }
}
