/*
 * Renders a share poster for a creator and shares it once its image has loaded. setInfo binds the
 * creator info, data-center info and content text, and installs a Callback. When onImageLoaded is
 * invoked, the Callback generates a QR code through RxUtil.executeAsync. On completion the bitmap
 * is set on the layout and MineUtil.sharePoster is handed this view. Because target is assigned at
 * the start of setInfo, the async callback can reach the view.
 */
package com.garritro.babyhealth.biz.mine.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.mine.util.MineUtil
import com.garritro.babyhealth.databinding.PosterViewBinding
import com.garritro.lib.api.user.GetUserCreatorInfoReq.CreatorUserInfoData
import com.garritro.lib.api.user.GetUserCreatorInfoReq.UserDataCenterInfoData
import com.garritro.lib.databinding.Callback
import com.garritro.lib.rx.AsyncListenerHelper
import com.garritro.lib.rx.RxUtil
import com.garritro.lib.ui.ShapeUtil
import com.garritro.lib.util.QRCodeUtil
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util

class ShareUserView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        RelativeLayout(context, attrs, defStyleAttr) {

    internal var binding: PosterViewBinding
    /**
     * Read with !! in onPostExecute, so setInfo must run before any share completes.
     */
    internal var target: ShareUserView? = null

    /**
     * Written in doInBackground and read in onPostExecute.
     */
    internal var qrcode: Bitmap? = null

    init {
        binding = DataBindingUtil.inflate<PosterViewBinding>(
                LayoutInflater.from(context),
                R.layout.poster_view,
                this,
                true
        )
    }

    fun setInfo(
        b: CreatorUserInfoData?,
        center: UserDataCenterInfoData?,
        content: String
    ) {
        target = this
        binding.apply {
            creatorUserInfo = b
            userDataCenterInfo = center
            callback = object : Callback {
                override fun onImageLoaded() {
                    RxUtil.executeAsync(null, object : RxUtil.AsyncListener<Any> {

                        override fun doInBackground(data: Any?) {
                            // The QR code is 88 dp square, converted to pixels for the bitmap
                            // size.
                            val size = Util.dpToPixel(context, 88)
                            // The base address depends on whether the creator is the current user;
                            // a null creator counts as someone else.
                            val url  = if(b?.isYourself == true) SELF_GIO_SHARE_URL else OTHER_GIO_SHARE_URL
                            // The router query carries the member id; with a null creator, the
                            // text null is embedded instead.
                            qrcode = QRCodeUtil.generateBitmap(url+"?router=babyhealth/mine/personaldynamic?id=${b?.memberId}", size, size)
                        }

                        override fun onPostExecute() {
                            AsyncListenerHelper.detachListener(this)
                            binding.qrCode.setImageBitmap(qrcode)
                            MineUtil.sharePoster(context, target!!, b?.isYourself ?: false)
                        }

                        override fun onPreExecute() {
                            AsyncListenerHelper.cancelListener(this)
                        }
                    })
                }
            }
            // The user's own poster shows the content as typed; any other poster prefixes it with
            // the current user's nickname and two line breaks.
            contentText.text = if(b?.isYourself == true) content else "我是 ${UserInforUtil.getNickName()}：\n\n$content"
            // Applies the bound data immediately rather than on the next frame.
            executePendingBindings()
        }
        ShapeUtil.setSolidBackground(binding.contentBgView, 15, 0, true, 341167788, null)
    }

    companion object {

        const val SELF_GIO_SHARE_URL = "https://datayi.cn/oWgRaaidvqJ8"

        const val OTHER_GIO_SHARE_URL = "https://datayi.cn/oWgRaaidDmw1"
    }

}
