/*
 * Receives broadcasts and only passes each one, with its context and intent, to the VdsAgent
 * broadcast hook; nothing else is done with it.
 */
package com.garritro.lib.third.xmly;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class MyPlayerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
    }
}
