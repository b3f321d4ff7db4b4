/*
 * Service whose onBind returns null, so clients get no binder from it.
 */
package com.garritro.babyhealth.biz.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LocalService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
