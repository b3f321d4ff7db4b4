/* Stand-in for the Umeng push SDK (not served by any registry): only the members this app calls. */
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** Service the SDK hands messages to; this stand-in never calls it by itself. */
public abstract class UmengMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onMessage(Context context, Intent intent);
}
