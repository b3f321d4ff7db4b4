package com.garritro.babyhealth.api.search

import android.text.TextUtils

import com.garritro.lib.api.user.GetUserCreatorInfoReq
import com.garritro.lib.api.user.UserLabels
import com.garritro.lib.api.v66.SkipModel
import com.garritro.lib.model.user.Child

open class SearchUserInfo : GetUserCreatorInfoReq.CreatorUserInfoData() {

    //是否展示最近发布
    val showPublish: Boolean
        get() = !isUserIdentityLevel && !TextUtils.isEmpty(lastPublish)

    //是否展示广告
    val showAd: Boolean
        get() = fixedConfigType > 0 && !TextUtils.isEmpty(getIco())

    /**
     * A null or empty lastPublish hides the recent-publish section, as does isUserIdentityLevel.
     */
    var lastPublish: String? = null
        private set

    var fixedSkipModel: SkipModel? = null
        private set

    var memberChilds: List<Child>? = null
        private set

    var pkId: String? = null
        private set

    /**
     * showAd needs this above zero and a non-empty getIco(); zero or negative hides the ad.
     */
    var fixedConfigType: Int = 0
        private set

    var publishCount: Long = 0
        private set

    var followCount: Long = 0
        private set

    var fansCount: Long = 0
        private set

    var opsRequestMisc: String? = null
        private set

    /**
     * The identity label (server field identityLabel); its skipModel opens the identity page.
     */
    var identityLabel: UserLabels? = null

    /**
     * The user's speciality (server field goodAt); empty hides the line.
     */
    var goodAt: String? = null

    /**
     * The shown speciality line, null when goodAt is empty.
     */
    fun getGoodAtString(): String? {
        return if (TextUtils.isEmpty(goodAt)) null else "擅长：$goodAt"
    }

}
