/*
 * Renders a VIP purchase section made of a single image. A new ImageView replaces the body's
 * contents. Once loaded, the image is resized to the full screen width. When the data carries a
 * jump target, tapping the image opens it.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.garritro.babyhealth.api.vip.GetVipBuyPageInfo
import com.garritro.babyhealth.biz.vip.model.BaseVipBuyData
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil

class VipBuyImageView : VipBuyBaseView {

    constructor(context: Context) : super(context)

    override fun initData(data: BaseVipBuyData) {
        if (data is GetVipBuyPageInfo.CommonPicInfoBean) {
            baseBinding.body.removeAllViews()
            val imageView = ImageView(getContext())
            // The view's tag carries the data bean it was built from.
            imageView.tag = data
            baseBinding.body.addView(imageView)
            // After loading, the width becomes the screen width and the height keeps the bitmap's
            // ratio; the params are cast to LinearLayout params, as set by the body.
            ImageUtil.displayImage(data.imgUrl, imageView, object : ImageUtil.ImageLoadingListener {
                override fun onLoadingComplete(imageUri: String?, loadedView: View?, loadedImage: Bitmap?) {
                    if (loadedImage != null) {
                        val params = imageView.layoutParams as LinearLayout.LayoutParams
                        params.width = screenWidth
                        params.height = screenWidth * loadedImage.height / loadedImage.width
                    }

                }
            })

            // With an empty jumpSkipModel no click listener is attached and the image is not
            // clickable.
            if (!TextUtils.isEmpty((data as GetVipBuyPageInfo.CommonPicInfoBean).jumpSkipModel)) {
                imageView.setOnClickListener {
                    // Rapid repeated taps are filtered so a single jump is opened per tap burst.
                    if (!ButtonClickUtil.isFastDoubleClick(it)) {
                        // Only images with secondType 101 send this analytics event before the
                        // jump.
                        if (data.secondType == 101) {
                            StatisticsUtil.onGioEvent("chargeApigift")
                        }
                        ComponentModelUtil.openSkipFromJson(context, (data as GetVipBuyPageInfo.CommonPicInfoBean).jumpSkipModel)
                    }
                }
            }
        }
    }
}
