/*
 * Fills a ConsultNewChatActivity's fields from its launch intent. inject casts the target, fetches
 * a SerializationService, then copies the "id", "session", "permission" and "needAutoAnswer"
 * extras into the matching fields.
 */
package com.garritro.babyhealth.biz.consult

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import io.rong.calllib.RongCallSession

class `ConsultNewChatActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as ConsultNewChatActivity


        substitute.mGroupId = substitute.intent.getStringExtra("id")
        substitute.mCallSession = substitute.intent.getParcelableExtra<RongCallSession>("session")
        // If the extra is absent, the field keeps its current value, while the other three fields
        // are set to null.
        substitute.mCallPermission = substitute.intent.getBooleanExtra("permission", substitute.mCallPermission)
        substitute.needAutoAnswer = substitute.intent.getStringExtra("needAutoAnswer")
    }
}
