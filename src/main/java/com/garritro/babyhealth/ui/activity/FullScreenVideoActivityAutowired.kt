/*
 * Copies the route's intent extras into the activity's fields under the same keys its annotations
 * name. Number and boolean extras fall back to the field's current value, so a missing autoplay
 * stays true and missing sizes stay 0, while a missing string or feed becomes null.
 */
package com.garritro.babyhealth.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.garritro.babyhealth.api.socialgraph.Feed

/**
 * ARouter 按类名查找的参数注入类
 */
class `FullScreenVideoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * Fetches a serialization service from ARouter on each call; the fields are then filled from
     * the target's intent, which must be a FullScreenVideoActivity or the cast throws.
     */
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FullScreenVideoActivity
        substitute.videoUrl = substitute.intent.getStringExtra("url")
        substitute.mVideoH =
            substitute.intent.getIntExtra("height", substitute.mVideoH)
        substitute.mVideoW = substitute.intent.getIntExtra("width", substitute.mVideoW)
        substitute.mCoverUrl = substitute.intent.getStringExtra("coverurl")
        substitute.mTitle = substitute.intent.getStringExtra("title")
        substitute.mVideoStartTime =
            substitute.intent.getIntExtra("time", substitute.mVideoStartTime)
        substitute.mVideoId = substitute.intent.getStringExtra("video_id")
        substitute.mResourceId = substitute.intent.getStringExtra("resource_id")
        substitute.mOrientation =
            substitute.intent.getIntExtra("orientation", substitute.mOrientation)
        substitute.mPublishTime =
            substitute.intent.getLongExtra("publish_time", substitute.mPublishTime)
        substitute.autoPlay =
            substitute.intent.getBooleanExtra("autoplay", substitute.autoPlay)
        // The feed arrives as a Serializable extra and is cast directly; an extra of another type
        // would throw here.
        substitute.feed = substitute.intent.getSerializableExtra("feed") as Feed?
    }
}
