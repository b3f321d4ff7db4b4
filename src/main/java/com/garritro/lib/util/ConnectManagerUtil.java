/*
 * Reports network connectivity changes to an OnConnectChangeListener, with the mechanism chosen by
 * platform level. From Android N on, register requests a network with a NetworkCallback and posts
 * onAvailable as true and onLost as false to the Activity's UI thread. Below N it registers a
 * BroadcastReceiver for connectivity broadcasts and reports whether the active network is
 * connected. The callback or receiver is kept in a field so that unregister can remove it later,
 * so register must run before unregister.
 */
package com.garritro.lib.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.ConnectivityManager.NetworkCallback;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ConnectManagerUtil {
    private static final String TAG = "ConnectManagerUtil";

    /**
     * Set only on N and above, and cleared by unregister once removed.
     */
    private NetworkCallback mNetworkCallback;
    /**
     * Set only below N and kept for unregister to remove.
     */
    private BroadcastReceiver mReceiver;
    /**
     * The below-N receiver reads this field when a broadcast arrives, so a later register call
     * changes whom it reports to. The N-and-above callback instead uses the listener captured at
     * registration.
     */
    private OnConnectChangeListener mListener;

    /**
     * N is API level 24. Both register and unregister branch on this same check, so on one device
     * they always use the same mechanism.
     */
    private boolean isAfterN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public void register(final Context context, final OnConnectChangeListener listener) {

        mListener = listener;
        if (isAfterN()) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // These callbacks may run off the main thread, so each result is posted through
                // runOnUiThread. The context must therefore be an Activity, or the cast fails when
                // a callback fires.
                mNetworkCallback = new NetworkCallback() {
                    @Override
                    public void onAvailable(Network n) {
                        if (listener != null) {
                            LogUtil.i(TAG, "network onAvailable");
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.listenNetworkStatus(true);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLost(Network n) {
                        if (listener != null) {
                            LogUtil.i(TAG, "network onLost");
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.listenNetworkStatus(false);
                                }
                            });
                        }
                    }
                };
                // Nothing is added to the builder, so the request keeps the platform's default
                // settings.
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                NetworkRequest request = builder.build();
                // The callback stays active until unregister passes it to
                // unregisterNetworkCallback.
                connectivityManager.requestNetwork(request, mNetworkCallback);
            }
        } else {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    VdsAgent.onBroadcastReceiver(this, context, intent);
                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager != null) {
                        // With no active network this is null, which is reported as disconnected.
                        // A network that exists but is still connecting also reports false.
                        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                        if (mListener != null) {
                            boolean isConnected = info != null && info.isConnected();
                            LogUtil.i(TAG, "network changed isConnected : " + isConnected);
                            mListener.listenNetworkStatus(isConnected);
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // A receiver registered without a handler gets its broadcasts on the main thread, so
            // the listener is called directly without posting.
            context.registerReceiver(mReceiver, intentFilter);
        }
    }

    public void unregister(Context context) {
        if (isAfterN()) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The null check on the callback lets unregister run again after a removal, or after a
            // register that found no ConnectivityManager, without calling the system.
            if (connectivityManager!= null && mNetworkCallback != null) {
                connectivityManager.unregisterNetworkCallback(mNetworkCallback);
                mNetworkCallback = null;
            }
        } else {
            context.unregisterReceiver(mReceiver);
        }
    }

    /**
     * Receives true when a network becomes available or the active network is connected, and false
     * when it is lost or absent.
     */
    public interface OnConnectChangeListener {
        void listenNetworkStatus(boolean isConnected);
    }


}
