/*
 * Renders the recommended-live module. For a ChoiceRecommendLiveData with a non-empty live list,
 * it hides the base title, sets the module heading and rebuilds one inflated row per live entry
 * inside liveRoot; otherwise it hides the live section. Each row shows the name and lecturer, a
 * picture cropped to a square when it is wider than tall, an appointment button label and
 * background, and a click handler that logs an event and opens the entry's skip target.
 * initContentView has to run before initContent, because initContent writes through the lateinit
 * layoutBinding.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.vip.YxyVipUtil
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.ChoiceRecommendLiveData
import com.garritro.babyhealth.databinding.LayoutVipChoiceLiveBinding
import com.garritro.babyhealth.databinding.VipChoiceLiveItemBinding
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener
import com.growingio.android.sdk.autoburry.VdsAgent

class VipChoiceLiveView(context: Context) : VipChoiceBaseView(context) {
    /**
     * Assigned only in initContentView; any access before that call throws.
     */
    private lateinit var layoutBinding: LayoutVipChoiceLiveBinding

    override fun initContentView() {
        layoutBinding = LayoutVipChoiceLiveBinding.inflate(LayoutInflater.from(context))
        addView(layoutBinding.root)
    }

    /**
     * Data of any other type leaves the view untouched.
     */
    override fun <SkipModel> initContent(data: BaseChoiceData<SkipModel>) {
        if (data is ChoiceRecommendLiveData) {
            // The base title is hidden before the list check, so it stays hidden even when the
            // live section is hidden as well.
            baseBinding.titleLayout.visibility = View.GONE
            if (Util.getCountGreaterThanZero(data.liveInfos)) {
                layoutBinding.liveText.text = data.title
                layoutBinding.liveLayout.visibility = View.VISIBLE
                // Clearing first means a repeated bind replaces the rows instead of appending a
                // second copy.
                layoutBinding.liveRoot.removeAllViews()
                // The count check just above guarantees the list is non-null and non-empty, which
                // is why the `!!` here cannot fail.
                for ((i, info) in data.liveInfos!!.withIndex()) {
                    val binding = VipChoiceLiveItemBinding.inflate(LayoutInflater.from(context))
                    binding.titleView.text = info.name
                    // Each callback captures its own row binding, so an image that finishes
                    // loading late still lands in the row that requested it.
                    ImageUtil.displayImage(info.pic, binding.imageView, object : ImageUtil.ImageLoadingListener{
                        override fun onLoadingComplete(
                            imageUri: String?,
                            view: View?,
                            loadedImage: Bitmap?
                        ) {
                            // When the bitmap is null, the ImageView keeps whatever displayImage
                            // already put there.
                            loadedImage?.let {
                                val width = it.width
                                val height = it.height
                                // wide images are cropped to a square taken from the right edge
                                if (width > height) {
                                    // For example, a 300x200 image gives x = 100, so the 200x200
                                    // square covers columns 100 to 299.
                                    val bmp = Bitmap.createBitmap(it, width - height, 0, height, height)
                                    if (null != bmp) {
                                        binding.imageView.setImageBitmap(bmp)
                                    } else {
                                        binding.imageView.setImageBitmap(it)
                                    }
                                } else {
                                    binding.imageView.setImageBitmap(it)
                                }
                            }
                        }
                    })
                    binding.contentView.text = info.lecturer
                    // The statistics event is sent before the navigation starts.
                    binding.root.setOnClickListener(WithoutDoubleClickCheckListener {
                        StatisticsUtil.onGioEvent("vipchosen_live")
                        YxyVipUtil.openSkipFromJson(context, info.skipModel)
                    })
                    // A non-empty buttonText takes precedence; otherwise one of two fixed labels
                    // is chosen by the appointment flag.
                    binding.appointmentView.text = if (Util.isNotEmpty(info.buttonText)) {
                        info.buttonText
                    } else {
                        if (info.appointment) "已预约" else "预约"
                    }
                    binding.appointmentView.setBackgroundResource(if (info.isButtonVipBgColor) R.drawable.shape_corner16_with_vip_normal_bg else R.drawable.shape_corner16_with_c22_bg)
                    // Only the last row hides its divider; with 3 entries, i = 2 equals 3 - 1, so
                    // rows 0 and 1 keep theirs.
                    binding.divider.visibility = if (i == Util.getCount(data.liveInfos) - 1) View.GONE else View.VISIBLE
                    layoutBinding.liveRoot.addView(binding.root)
                }
            } else {
                layoutBinding.liveLayout.visibility = View.GONE
            }
        }
    }

}
