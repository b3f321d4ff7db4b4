/*
 * Receives broadcasts through one shared instance held in a nested holder class. Each onReceive
 * reports the broadcast to VdsAgent and swaps in the context returned by a(context). It then calls
 * c.a with that context and passes the intent to bh only when bi.a accepts it.
 */
package com.lorvatec.monitor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvatec.monitor.bh;
import com.lorvatec.monitor.bi;
import com.lorvatec.monitor.c;
import com.lorvatec.monitor.co;
import com.lorvatec.monitor.cp;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class PubReceiver extends BroadcastReceiver {
	private PubReceiver() {
	}

	private Context a(Context context) {
		cp.a(context);

		return co.a(context);
	}

	static class a {
		private static final PubReceiver a = new PubReceiver();
	}

	public static PubReceiver a() {
		return a.a;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		VdsAgent.onBroadcastReceiver(this, context, intent);
		context = a(context);
		c.a(context);
		if (bi.a(context, intent)) {
			bh.a(context).a(intent);
		}
	}
}
