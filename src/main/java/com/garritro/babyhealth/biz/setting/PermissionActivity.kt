/*
 * Shows one row per permission group with a granted or not-granted label, and rechecks the labels
 * on every resume. onCreate builds the adapter and hands it the shared permissionInfos list. Each
 * onResume posts updatePermissionStates to the list view. That method rewrites each entry's state
 * in place and tells the adapter to redraw. The adapter must exist before any refresh, which the
 * onCreate-then-onResume order gives. When the activity is recreated with saved state, it also
 * schedules the app to relaunch shortly after.
 */
package com.garritro.babyhealth.biz.setting

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.babyhealth.R
import com.garritro.babyhealth.databinding.ActivityPermissionBinding
import com.garritro.lib.permission.PermissionUtil
import com.garritro.lib.ui.BaseActivity
import com.garritro.lib.util.LogUtil

@Route(path = "/setting/permission")
class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {
    /**
     * Assigned in onCreate; updatePermissionStates touches it, so calling that earlier throws for
     * an uninitialized lateinit.
     */
    private lateinit var adapter: PermissionAdapter
    /**
     * Every entry starts as permission_no until the first refresh, and entries are checked in this
     * list order.
     */
    private val permissionInfos = arrayListOf(
        PermissionInfo(R.string.permission_phone_title, R.string.permission_phone_hint, R.string.permission_no, arrayListOf<String>(Manifest.permission.READ_PHONE_STATE)),
        PermissionInfo(R.string.permission_storage_title, R.string.permission_storage_hint, R.string.permission_no, arrayListOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)),
        PermissionInfo(R.string.permission_camera_title, R.string.permission_camera_hint, R.string.permission_no, arrayListOf<String>(Manifest.permission.CAMERA)),
        PermissionInfo(R.string.permission_album_title, R.string.permission_album_hint, R.string.permission_no, arrayListOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE)),
        PermissionInfo(R.string.permission_mac_title, R.string.permission_mac_hint, R.string.permission_no, arrayListOf<String>(Manifest.permission.RECORD_AUDIO)),
        PermissionInfo(R.string.permission_calendar_title, R.string.permission_calendar_hint, R.string.permission_no, arrayListOf<String>(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)),
        PermissionInfo(R.string.permission_float_title, R.string.permission_float_hint, R.string.permission_no, arrayListOf<String>(Manifest.permission.SYSTEM_ALERT_WINDOW))
    )

    companion object {
        private const val TAG = "PermissionActivity"

        private fun refreshPermissions(permissionActivity: PermissionActivity) {
            permissionActivity.updatePermissionStates()
        }
    }

    private fun updatePermissionStates() {
        for (info in permissionInfos) {
            // A group reads as granted only if every permission in it is granted; storage with
            // read granted but write denied shows permission_no. A group with an empty list stays
            // granted.
            var granted = true
            for (permission in info.permissions) {
                if (!PermissionUtil.isPermissionGranted(mContext, permission)) {
                    granted = false
                    break
                }
            }
            info.state = if (granted) R.string.permission_yes else R.string.permission_no
        }

        // The adapter's rows bind these same PermissionInfo objects, so a redraw shows the new
        // states.
        adapter.notifyDataSetChanged()
    }

    override fun getContentView(): Int {
        return R.layout.activity_permission
    }

    override fun getTitleString(): Any {
        return R.string.permission_title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogUtil.i(TAG, "onCreate savedInstanceState[$savedInstanceState]")
        if (null != savedInstanceState) {
            // Restored after process death: schedule a relaunch of the app
            val restartIntent = mContext.packageManager.getLaunchIntentForPackage(mContext.packageName)
            // Clearing the task and starting a new one makes the relaunch replace the restored
            // activity stack.
            restartIntent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            // FLAG_ONE_SHOT lets this pending intent fire only once.
            val pendingIntent = PendingIntent.getActivity(mContext, 820129, restartIntent, PendingIntent.FLAG_ONE_SHOT)
            val alarmMgr = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            alarmMgr?.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 100, pendingIntent)
        }

        // The adapter is created and attached before items are added, so the list is filled on
        // first layout.
        adapter = PermissionAdapter(mContext)
        dataBinding?.listView?.adapter = adapter
        adapter.addItems(permissionInfos)
    }

    override fun onResume() {
        super.onResume()

        LogUtil.i(TAG, "onResume")
        // Posting delays the check until the list view's queue runs, after resume. Coming back
        // from the screen a row click opens then shows any changed grants.
        dataBinding?.listView?.post {
            refreshPermissions(this)
        }
    }
}
