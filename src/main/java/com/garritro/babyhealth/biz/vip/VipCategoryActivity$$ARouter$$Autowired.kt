/*
 * Copies the "id" string extra from a VipCategoryActivity's launching intent into its categoryId
 * field when ARouter calls inject.
 */
package com.garritro.babyhealth.biz.vip

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `VipCategoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is null or not a VipCategoryActivity, so inject must only be
        // handed that activity.
        val activity = target as VipCategoryActivity
        // getStringExtra gives null when the extra is missing, which leaves categoryId null.
        activity.categoryId = activity.intent.getStringExtra("id")
    }
}
