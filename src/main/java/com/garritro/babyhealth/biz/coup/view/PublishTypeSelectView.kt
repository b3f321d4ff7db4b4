/*
 * Presents a choice of publishing type, image-text or video, inside a dialog. Each choice checks
 * for fast double clicks and login, dismisses the dialog that holds this view, then opens a media
 * picker with the Bundle stored by initTransferInfo. The close button and taps on the panel's own
 * area only dismiss. initTransferInfo must run before a choice is tapped for its Bundle to be
 * forwarded.
 */
package com.garritro.babyhealth.biz.coup.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.garritro.babyhealth.biz.coup.util.PublishUtil
import com.garritro.babyhealth.databinding.PublishTypeSelectBinding
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.DialogUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util

class PublishTypeSelectView : RelativeLayout {

    private var bundleInfo: Bundle? = null
    /**
     * Property initializers run before the constructor body, so binding is ready when
     * initClickListeners is called.
     */
    private val binding: PublishTypeSelectBinding = PublishTypeSelectBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both shorter constructors delegate to the three-argument one, so listeners are wired on
     * every path.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initClickListeners()
    }


    private fun initClickListeners() {
        binding.typeImageText.setOnClickListener {
            if (!ButtonClickUtil.isFastDoubleClick(it) && !Util.needLogin(context)) {
                // The statistic is recorded before dismissing and navigating; the video branch
                // below records it after.
                StatisticsUtil.onGioHomeReleaseAdd("图文")
                DialogUtil.cancelDialog(this)
                RouterUtil.openPhotoSelectWithBundle(2, 9,
                    bundleInfo)
            }
        }

        binding.typeVideo.setOnClickListener {
            if (!ButtonClickUtil.isFastDoubleClick(it) && !Util.needLogin(context)) {
                DialogUtil.cancelDialog(this)
                PublishUtil.openMediaSelectPage(
                    context as Activity,
                    1,
                    bundleInfo
                )
                StatisticsUtil.onGioHomeReleaseAdd("视频")
            }
        }

        binding.close.setOnClickListener {
            if (!ButtonClickUtil.isFastDoubleClick(it)) {
                DialogUtil.cancelDialog(this)
            }
        }

        // Taps on the panel outside the child buttons dismiss immediately, without the
        // double-click check.
        this.setOnClickListener{
            DialogUtil.cancelDialog(this)
        }
    }

    /**
     * 发布多媒体入口数据
     * @param bundle
     */
    fun initTransferInfo(bundle: Bundle?){
        bundleInfo = bundle
    }
}
