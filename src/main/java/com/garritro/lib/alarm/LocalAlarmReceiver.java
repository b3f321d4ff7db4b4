/*
 * Receives the local alarm timeout broadcast and hands it to AlarmTimeoutService, copying all
 * extras into a fresh intent. The task read from the extras supplies the type passed along, or
 * 1000 when no task can be read.
 */
package com.garritro.lib.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garritro.lib.util.LogUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 本地定时广播接收器
 */
public class LocalAlarmReceiver extends BroadcastReceiver {
	private static final String logTag = "AlarmService";

	@Override
	public void onReceive(Context context, Intent intent) {
		VdsAgent.onBroadcastReceiver(this, context, intent);
		LogUtil.i(logTag, "LocalAlarmReceiver onReceive");
		// Null intents and every other action are ignored.
		if (intent == null || !"com.garritro.lib.alarm.action.timeout".equals(intent.getAction())) {
			return;
		}
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			try {
				Intent newIntent = new Intent();
				newIntent.putExtras(intent);
				AlarmTaskInfo taskInfo = (AlarmTaskInfo) AlarmService.getTaskFromBundle(intent.getExtras());
				AlarmTimeoutService.enqueueTimeout(context, newIntent, taskInfo != null ? taskInfo.getType() : 1000);
			} catch (Throwable e) {
				LogUtil.e(logTag, "start service exception");
				e.printStackTrace();
			}
		}
	}
}
