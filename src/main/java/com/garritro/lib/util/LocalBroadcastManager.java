/*
 * A process-wide singleton keeps a map from each registered receiver to its filters, guarded by
 * synchronizing on that map. sendBroadcast matches the intent against every filter while holding
 * the lock, then posts one runnable to the main looper that delivers it to the matched receivers.
 * Before each delivery the runnable checks again that the receiver is still registered, so
 * unregistering between send and delivery suppresses the call.
 */
package com.garritro.lib.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Broadcasts intents to receivers registered in this process only (no system broadcast). Receivers
 * are called on the main thread, after sendBroadcast returns.
 */
public final class LocalBroadcastManager {

    private static final Object LOCK = new Object();
    /**
     * Created lazily under LOCK from the application context of whatever context is passed first.
     */
    private static LocalBroadcastManager sInstance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<BroadcastReceiver, List<IntentFilter>> receivers = new HashMap<>();

    private LocalBroadcastManager(Context context) {
        this.appContext = context;
    }

    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (LOCK) {
            if (sInstance == null) {
                sInstance = new LocalBroadcastManager(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            List<IntentFilter> filters = receivers.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>(1);
                receivers.put(receiver, filters);
            }
            // Filters are appended, so registering the same receiver again adds to its filter list
            // rather than replacing it.
            filters.add(filter);
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            // Removes every filter of the receiver at once. Pending deliveries to it are skipped
            // by the check in sendBroadcast.
            receivers.remove(receiver);
        }
    }

    /** Returns true when at least one receiver matched. */
    public boolean sendBroadcast(final Intent intent) {
        final List<BroadcastReceiver> matched = new ArrayList<>();
        synchronized (receivers) {
            for (Map.Entry<BroadcastReceiver, List<IntentFilter>> e : receivers.entrySet()) {
                for (IntentFilter f : e.getValue()) {
                    // IntentFilter.match returns a negative code on mismatch. The MIME type is
                    // resolved through the content resolver so filters with data types can match.
                    if (f.match(intent.getAction(), intent.resolveTypeIfNeeded(appContext.getContentResolver()),
                            intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) {
                        matched.add(e.getKey());
                        // Stops at the first matching filter so a receiver with several matching
                        // filters is called only once.
                        break;
                    }
                }
            }
        }
        if (matched.isEmpty()) {
            return false;
        }
        // Delivery runs on the main thread in HashMap iteration order, not registration order, and
        // onReceive is called without holding the lock.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BroadcastReceiver r : matched) {
                    boolean registered;
                    synchronized (receivers) {
                        registered = receivers.containsKey(r);
                    }
                    if (registered) {
                        r.onReceive(appContext, intent);
                    }
                }
            }
        });
        return true;
    }
}
