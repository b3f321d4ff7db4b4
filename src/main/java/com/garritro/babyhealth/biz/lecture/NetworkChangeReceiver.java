/*
 * Broadcast receiver whose onReceive only forwards each broadcast to VdsAgent.onBroadcastReceiver
 * and does nothing else.
 */
package com.garritro.babyhealth.biz.lecture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 网络状态变化接收者
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		VdsAgent.onBroadcastReceiver(this, context, intent);
	}

}
