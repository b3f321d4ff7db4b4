/*
 * Landscape live video screen. It reads a room id and viewer count from the launching intent and
 * attaches the live video view for that room to the full-screen container. A handler resizes that
 * container to each reported video size. The screen shows the count and closes when the icon is
 * tapped.
 */
package com.garritro.lib.live.room.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garritro.babyhealth.biz.live.widget.LiveEventHandler
import com.garritro.babyhealth.biz.live.widget.LiveUtil
import com.garritro.lib.live.room.R
import com.garritro.lib.live.room.databinding.ActivityLiveLandscapeBinding
import com.garritro.lib.ui.BaseActivity
import com.garritro.lib.util.UIUtil
import com.growingio.android.sdk.autoburry.VdsAgent

class LiveLandscapeActivity : BaseActivity<ActivityLiveLandscapeBinding>() {

    companion object {
        const val EXTRA_COUNT: String = "count"
        const val EXTRA_VIDEO_URL: String = "videoUrl"
        /**
         * Puts the id under the literal key "id", which onCreate reads back with the same key.
         */
        fun start(context: Context, id : Int, count : String?) {
            val starter = Intent(context, LiveLandscapeActivity::class.java)
            starter.putExtra("id", id)
            starter.putExtra(EXTRA_COUNT, count)
            context.startActivity(starter)
        }
    }

    var roomId: Int = 0
    var videoUrl: String? = ""
    var count: String? = "0"
    override fun getContentView(): Int {
        return R.layout.activity_live_landscape
    }

    override fun getTitleString(): Any? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id falls back to 0.
        roomId = intent.getIntExtra("id", 0)
        videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL)
        // getStringExtra returns null when the extra is absent, replacing the "0" default, and the
        // count view then shows empty text.
        count = intent.getStringExtra(EXTRA_COUNT)
        LiveUtil.setLiveVideoViewWithHandler(dataBinding.fullVideoContainer, roomId, false, object : LiveEventHandler {
            override fun onVideoSizeChanged(width: Int, height: Int) {
                // Each size report resizes the container to exactly the width and height given.
                UIUtil.setRelativeLayoutParams(dataBinding.fullVideoContainer, width, height)
            }
        })
        dataBinding.fullVideoCountView.text = count
        dataBinding.fullVideoIconView.setOnClickListener { view: View ->
            VdsAgent.lambdaOnClick(view)
            finish()
        }
    }

}
