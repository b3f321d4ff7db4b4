/* Stand-in for an obfuscated async HTTP client library (package com.a.a.a, not served by any registry):
   the response handler: onSuccess for 2xx answers, onFailure otherwise; callbacks run on the main
   thread unless the handler was made synchronous. */
package com.a.a.a;

import android.os.Handler;
import android.os.Looper;

import cz.msebera.android.httpclient.Header;

public abstract class c_2 implements o {

    private final boolean mSync;
    private final Handler mHandler;

    public c_2() {
        this(false);
    }

    /** sync: true runs the callbacks on the requesting thread. */
    public c_2(boolean sync) {
        mSync = sync;
        Looper main = Looper.getMainLooper();
        mHandler = (!sync && main != null) ? new Handler(main) : null;
    }

    public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

    public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    /** Upload progress: bytesWritten of totalSize (-1 when unknown). */
    public void onProgress(long bytesWritten, long totalSize) {
    }

    @Override
    public boolean getUseSynchronousMode() {
        return mSync;
    }

    private void post(Runnable r) {
        if (mHandler == null) {
            r.run();
        } else {
            mHandler.post(r);
        }
    }

    @Override
    public void sendResponseMessage(final int statusCode, final Header[] headers, final byte[] body) {
        post(new Runnable() {
            @Override
            public void run() {
                if (statusCode >= 200 && statusCode < 300) {
                    onSuccess(statusCode, headers, body);
                } else {
                    onFailure(statusCode, headers, body, new java.io.IOException("HTTP " + statusCode));
                }
            }
        });
    }

    @Override
    public void sendProgressMessage(final long bytesWritten, final long bytesTotal) {
        post(new Runnable() {
            @Override
            public void run() {
                onProgress(bytesWritten, bytesTotal);
            }
        });
    }

    @Override
    public void sendFailureMessage(final int statusCode, final Header[] headers, final byte[] body,
                                   final Throwable error) {
        post(new Runnable() {
            @Override
            public void run() {
                onFailure(statusCode, headers, body, error);
            }
        });
    }
}
