/*
 * Relaunches an app after a delay. onStartCommand reads the delay, defaulting to 50 ms, and the
 * target package name from intent extras. It then posts restartApp on a Handler tied to the thread
 * that created the service. restartApp starts that package's launch intent and stops the service.
 */
package com.garritro.lib.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.util.Log

class RestartService : Service() {
    private var delayedMillis : Long = 50
    private var packageName:String ?=null
    /**
     * Created during construction, so it uses that thread's looper.
     */
    private val handler = Handler()

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        delayedMillis = intent.getLongExtra("Delayed", 50)
        packageName = intent.getStringExtra("PackageName")
        handler.postDelayed({
            restartApp(this)
        }, delayedMillis)
        // If the process dies before stopSelf, the system recreates the service with the same
        // intent, and the restart is scheduled again.
        return START_REDELIVER_INTENT
    }

    private fun restartApp(context: Context?) {
        // 重新启动应用程序
        Log.i("RestartService", "restart!!!")
        context?.let {
            val packageManager = it.packageManager
            // Requires the "PackageName" extra, which is read on the line above at each start.
            val intent = packageManager.getLaunchIntentForPackage(packageName!!)
            it.startActivity(intent)
            this.stopSelf()
        }
    }

}
