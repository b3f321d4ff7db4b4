/*
 * Service with an empty public constructor; onBind returns null, so it offers clients no binder.
 */
package com.garritro.babyhealth.biz.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ThirdPushService extends Service{

    public ThirdPushService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
