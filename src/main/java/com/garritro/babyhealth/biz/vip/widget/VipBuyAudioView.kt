/*
 * Builds the VIP purchase section shown for picture data. initData swaps the base body for the
 * audio layout and sizes a top image and a row of tabs from the screen width. It loads a
 * background image that is resized to the screen width once it arrives, and each tab click changes
 * the top image's background. Clicks do nothing until initData has set the binding and attached
 * the tab listeners.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.vip.GetVipBuyPageInfo
import com.garritro.babyhealth.biz.vip.model.BaseVipBuyData
import com.garritro.babyhealth.databinding.LayoutVipBuyAudioBinding
import com.garritro.lib.util.ImageLoadingNotifier
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil

class VipBuyAudioView(context: Context) : VipBuyBaseView(context), View.OnClickListener {

    var vipBuyAudioBinding: LayoutVipBuyAudioBinding? = null

    /**
     * Sets a tab's width from the top image width using integer math: child index 4 gets 17/67 and
     * every other index gets 10/67, so a 924 px top gives 234 px and 137 px. The cast throws if
     * the child's params are not LinearLayout params.
     */
    private fun relayout(index: Int, view: View?, topImageWidth: Int) {
        view?.run {
            val lp = layoutParams as LinearLayout.LayoutParams
            lp.width = (if (index == 4) topImageWidth * 17 else topImageWidth * 10) / 67
        }
    }

    override fun initData(data: BaseVipBuyData) {
        // Any other data type leaves the body untouched, even though setData has already made the
        // view visible.
        if (data is GetVipBuyPageInfo.CommonPicInfoBean) {
            // Clearing the body first keeps repeated calls from stacking layouts.
            baseBinding.body.removeAllViews()
            vipBuyAudioBinding = LayoutVipBuyAudioBinding.inflate(LayoutInflater.from(context))
            baseBinding.body.addView(vipBuyAudioBinding!!.root)

            // The top image is 321/375 of the screen width with a 321:222 shape; a 1080 px screen
            // gives 924 x 639 after truncation.
            val topImageWidth = screenWidth * 321 / 375
            val topImageHeight = topImageWidth * 222 / 321

            val topLp = vipBuyAudioBinding!!.top.layoutParams as RelativeLayout.LayoutParams
            topLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
            topLp.width = topImageWidth
            topLp.height = topImageHeight

            ImageUtil.displayImage(data.imgUrl, vipBuyAudioBinding!!.background, object : ImageUtil.ImageLoadingListener {
                override fun onLoadingStarted(imageUri: String?, view: View?) {
                    // These callbacks only forward to ImageLoadingNotifier, passing this anonymous
                    // listener as the source.
                    ImageLoadingNotifier.onImageLoadingStarted(this, imageUri, view)
                }

                override fun onLoadingFailed(imageUri: String?, view: View?, failType: ImageUtil.LoadingFailType?) {
                    ImageLoadingNotifier.onImageLoadingFailed(this, imageUri, view, failType)
                }

                override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                    // Only a decoded bitmap resizes the background, keeping its ratio at screen
                    // width: a 750x1334 image on a 1080 px screen becomes 1080 x 1920.
                    if (null != loadedImage) {
                        val lp = vipBuyAudioBinding!!.background.layoutParams as RelativeLayout.LayoutParams
                        lp.width = screenWidth
                        lp.height = screenWidth * loadedImage.height / loadedImage.width
                    }
                }

                override fun onLoadingCancelled(imageUri: String?, view: View?) {
                    ImageLoadingNotifier.onImageLoadingCancelled(this, imageUri, view)
                }

                override fun onProgressUpdate(imageUri: String?, view: View?, current: Int, total: Int) {
                    ImageLoadingNotifier.onImageLoadingProgress(this, imageUri, view, current, total)
                }
            })

            val count = vipBuyAudioBinding!!.tabLayout.childCount
            for (i in 0 until count) {
                val tabView = vipBuyAudioBinding!!.tabLayout.getChildAt(i)
                relayout(i, tabView, topImageWidth)
                tabView?.setOnClickListener(this)
            }
        }
    }

    override fun onClick(v: View?) {
        // Statistics are recorded even when the binding is not yet set.
        StatisticsUtil.onClick(v)
        if (null == vipBuyAudioBinding) {
            return
        }
        val id = v?.id
        // Each of the five button ids maps to its top drawable; any other id yields 0, which the
        // check below skips.
        val topBg = when {
            id == R.id.vip_buy_audio_bt1 -> R.drawable.vip_buy_audio_top1
            id == R.id.vip_buy_audio_bt2 -> R.drawable.vip_buy_audio_top2
            id == R.id.vip_buy_audio_bt3 -> R.drawable.vip_buy_audio_top3
            id == R.id.vip_buy_audio_bt4 -> R.drawable.vip_buy_audio_top4
            id == R.id.vip_buy_audio_bt5 -> R.drawable.vip_buy_audio_top5
            else -> 0
        }
        if (topBg > 0) {
            vipBuyAudioBinding?.top?.setBackgroundResource(topBg)
        }
    }
}
