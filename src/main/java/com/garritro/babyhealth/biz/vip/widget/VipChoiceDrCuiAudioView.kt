/*
 * Reuses VipChoiceTodayRecommendView for audio items: it passes the audios of a
 * ChoiceRecommendAudioData to initAds, ignores other data types and reports under its own module
 * name.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.ChoiceRecommendAudioData

class VipChoiceDrCuiAudioView(context: Context) : VipChoiceTodayRecommendView(context)  {
    override var moduleName: String? = "vipchosen_recommendaudio"

    override fun <T> initContent(data: BaseChoiceData<T>) {
        if (data is ChoiceRecommendAudioData) {
            initAds(data.audios)
        }
    }
}
