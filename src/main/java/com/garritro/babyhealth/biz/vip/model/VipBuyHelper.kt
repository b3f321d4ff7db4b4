/*
 * Maps VIP buy-page item codes to newly built views.
 */
package com.garritro.babyhealth.biz.vip.model

import android.content.Context
import android.view.View

import com.garritro.babyhealth.biz.vip.widget.VipBuyAudioView
import com.garritro.babyhealth.biz.vip.widget.VipBuyExpertCourseView
import com.garritro.babyhealth.biz.vip.widget.VipBuyImageView

class VipBuyHelper {
    companion object {
        const val TYPE_IMG = 0
        const val TYPE_AUDIO = 1
        const val TYPE_EXPERT_COURSE = 2
        /**
         * 3 is one more than the highest item code, so codes 0 to 2 are the types counted here.
         */
        const val TYPE_COUNT = 3

        /**
         * 101 lies outside 0 to 2, so getViewByType returns null for it.
         */
        const val OTHER_TYPE_OPEN_CARD_GIFT = 101 //开卡赠送

        /**
         * Builds a new view on every call. Any code other than 0, 1 or 2 yields null, so callers
         * must handle a missing view.
         */
        fun getViewByType(context: Context, type: Int): View? {
            when (type) {
                TYPE_IMG -> {
                    return VipBuyImageView(context)
                }
                TYPE_AUDIO -> {
                    return VipBuyAudioView(context)
                }
                TYPE_EXPERT_COURSE -> {
                    return VipBuyExpertCourseView(context)
                }
                else -> return null
            }
        }
    }
}
