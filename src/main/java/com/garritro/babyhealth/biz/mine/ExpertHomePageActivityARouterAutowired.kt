/*
 * Copies the "id" string extra from the launching intent into ExpertHomePageActivity.uid when
 * ARouter injects the activity.
 */
package com.garritro.babyhealth.biz.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExpertHomePageActivity$$ARouter$$Autowired` : ISyringe {


    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ExpertHomePageActivity?

        substitute!!.uid = substitute!!.getIntent().getStringExtra("id")

    }
}
