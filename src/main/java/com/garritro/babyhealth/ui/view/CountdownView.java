/*
 * Countdown display that keeps the remaining time in milliseconds and shows it either as seconds
 * only or as days, hours and minutes. setTime stores the time and calls updateViews, which
 * schedules a tick one second later whenever time remains. Each tick subtracts a second and calls
 * updateViews again, so the loop runs until the time reaches zero. Ticks stop while the view is
 * detached from the window and resume when it is attached again, and the listener hears every
 * update, including the final zero.
 */
package com.garritro.babyhealth.ui.view;

import com.garritro.lib.ui.view.BaseLinearLayout;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;

/**
 * 倒计时
 */
public class CountdownView extends BaseLinearLayout {
	private static final long INTERVAL_MILLIS = 1000;

	private static final int MSG_TICK = 1;

	private View dayHourMinuteLayout = null;

	private View secondLayout = null;

	private TextView dayView = null;

	private TextView hourView = null;

	private TextView minuteView = null;

	private TextView secondView = null;

	private OnCountdownListener listener = null;

	private long remainingMillis = 0;

	private Handler tickHandler = new Handler() {
		// 回调函数
		@Override
		public void handleMessage(Message msg) {
			synchronized (CountdownView.this) {
				remainingMillis -= INTERVAL_MILLIS;
				// Any remainder below one second snaps to zero, so no further tick is scheduled;
				// for example, 1500 ms ticks to 500 and then shows 0.
				if (remainingMillis < INTERVAL_MILLIS) {
					remainingMillis = 0;
				}

				updateViews();
			}
		}
	};

	public CountdownView(Context context) {
		this(context, null);
	}

	public CountdownView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(getContext()).inflate(R.layout.widget_countdown, this);

		dayHourMinuteLayout = findViewById(R.id.countdown_day_hour_minute_layout);
		secondLayout = findViewById(R.id.countdown_second_layout);

		dayView = (TextView) findViewById(R.id.countdown_day);
		hourView = (TextView) findViewById(R.id.countdown_hour);
		minuteView = (TextView) findViewById(R.id.countdown_minute);
		secondView = (TextView) findViewById(R.id.countdown_second);
	}

	public void setTime(long remainingMillis) {
		// Any pending tick is dropped so that it does not run alongside the one updateViews
		// schedules and double the speed.
		tickHandler.removeMessages(MSG_TICK);

		this.remainingMillis = remainingMillis;
		if (this.remainingMillis < INTERVAL_MILLIS) {
			this.remainingMillis = 0;
		}

		updateViews();
	}

	public void cancelCountdown() {
		// This stops the loop without refreshing the views, which keep their last value.
		remainingMillis = 0;

		tickHandler.removeMessages(MSG_TICK);
	}

	private void updateViews() {
		if (remainingMillis > 0) {
			tickHandler.sendEmptyMessageDelayed(MSG_TICK, INTERVAL_MILLIS);
		}

		long remainingSec = remainingMillis / 1000;
		// Up to 60 s only seconds are shown. A negative remainder shows 0.
		if (remainingSec <= 60) {
			if (remainingSec < 0) {
				remainingSec = 0;
			}

			dayHourMinuteLayout.setVisibility(GONE);
			secondLayout.setVisibility(VISIBLE);

			secondView.setText("" + remainingSec);
		} else {
			// For example, 90,061,000 ms is 90,061 s, or 25 hours: it is shown as 1 day, 1 hour
			// and 1 minute, with the seconds dropped.
			long remainingHour = remainingSec / 3600;

			long day = remainingHour / 24;
			long hour = remainingHour % 24;
			long minute = (remainingSec / 60) % 60;

			dayHourMinuteLayout.setVisibility(VISIBLE);
			secondLayout.setVisibility(GONE);

			dayView.setText("" + day);
			hourView.setText("" + hour);
			minuteView.setText("" + minute);
		}

		if (listener != null) {
			listener.onTick(remainingMillis);
		}
	}

	public void setListener(OnCountdownListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The hasMessages check avoids starting a second tick loop when one is already pending.
		if (remainingMillis > 0 && !tickHandler.hasMessages(MSG_TICK)) {
			tickHandler.sendEmptyMessageDelayed(MSG_TICK, INTERVAL_MILLIS);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		tickHandler.removeMessages(MSG_TICK);
		super.onDetachedFromWindow();
	}

	public interface OnCountdownListener {
		public void onTick(long remainingMillis);
	}
}
