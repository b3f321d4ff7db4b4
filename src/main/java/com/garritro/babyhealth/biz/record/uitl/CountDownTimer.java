/*
 * Abstract countdown driven by Handler messages. start records a stop time from elapsedRealtime
 * and posts a message. Each handled message either calls onFinish when time is up, or calls onTick
 * and reschedules itself. cancel sets a flag and removes pending messages; the flag is read under
 * the same instance lock in handleMessage. The no-argument Handler binds to the looper of the
 * thread that builds the timer, so that thread needs a Looper, and the callbacks run on it.
 */
package com.garritro.babyhealth.biz.record.uitl;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 倒计时定时器
 */
public abstract class CountDownTimer {

	/**
	 * 倒计时总时长（毫秒）
	 */
	private final long millisInFuture;

	/**
	 * 每次间隔多少毫秒
	 */
	private final long countDownInterval;

	/**
	 * 停止运行的时间（毫秒）
	 */
	private long stopTimeMillis;

	/**
	 * 是否停止的标识
	 */
	private boolean cancelled = false;

	/**
	 * 消息标识
	 */
	private static final int MSG = 1;

	/**
	 * 定时器构造方法
	 *
	 * @param millisInFuture    倒计时总时长（毫秒）
	 * @param countDownInterval 每次间隔多少毫秒
	 */
	public CountDownTimer(long millisInFuture, long countDownInterval) {
		// Neither value is checked here; a non-positive total is handled in start.
		this.millisInFuture = millisInFuture;
		this.countDownInterval = countDownInterval;
	}

	/**
	 * 取消倒计时
	 */
	public synchronized final void cancel() {
		// Because handleMessage checks the flag under this same lock, a message already being
		// handled stops before calling onTick or onFinish.
		cancelled = true;
		handler.removeMessages(MSG);
	}

	/**
	 * 启动定时器
	 *
	 * @return 定时器对象
	 */
	public synchronized final CountDownTimer start() {
		cancelled = false;
		// A non-positive duration calls onFinish synchronously on the caller's thread, with no
		// onTick.
		if (millisInFuture <= 0) {
			onFinish();
			return this;
		}
		// elapsedRealtime is a monotonic clock, so changing the wall clock does not stretch or
		// shorten the countdown.
		stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
		// The first message is sent at once, so the first onTick receives almost the full
		// duration.
		handler.sendMessage(handler.obtainMessage(MSG));
		return this;
	}

	/**
	 * 倒计时消息处理
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			synchronized (CountDownTimer.this) {
				if (cancelled) {
					return;
				}

				long millisLeft = stopTimeMillis - SystemClock.elapsedRealtime();

				if (millisLeft <= 0) {
					onFinish();
				} else if (millisLeft < countDownInterval) {

					// When less than one interval is left, there is no tick; the next message
					// comes after the exact remainder and finishes.
					sendMessageDelayed(obtainMessage(MSG), millisLeft);
				} else {
					// The delay subtracts the time onTick took. For example, with an interval of
					// 1000 and an onTick taking 2300 ms, the delay goes from -1300 to -300 to 700,
					// landing on the next interval boundary.
					long lastTickStart = SystemClock.elapsedRealtime();
					onTick(millisLeft);
					//扣除onTick执行所用的时间
					long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
					//onTick耗时超过一个间隔时，跳到下一个间隔
					while (delay < 0) delay += countDownInterval;

					sendMessageDelayed(obtainMessage(MSG), delay);
				}
			}
		}
	};

	/**
	 * 每次间隔回调
	 *
	 * @param millisUntilFinished 剩余的时间（毫秒）
	 */
	public abstract void onTick(long millisUntilFinished);

	/**
	 * 倒计时结束
	 */
	public abstract void onFinish();
}
