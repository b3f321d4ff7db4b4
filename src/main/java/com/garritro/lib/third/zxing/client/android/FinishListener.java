package com.garritro.lib.third.zxing.client.android;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Closes the scan screen: at once when made for an activity, or when the dialog it listens to
 * is answered or cancelled.
 */
public final class FinishListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener, Runnable {
    private final Activity activity;

    public FinishListener(Context context) {
        this.activity = context instanceof Activity ? (Activity) context : null;
        run();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        run();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        run();
    }

    @Override
    public void run() {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
