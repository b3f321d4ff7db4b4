/*
 * Service with no binding support: onBind always returns null.
 */
package com.garritro.babyhealth.biz.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GetuiIntentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
