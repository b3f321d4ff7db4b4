/*
 * Injects routed arguments into HistoryRecordActivity: inject casts the target and copies the int
 * extra "type" from its intent into mType.
 */
package com.garritro.lib.history.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HistoryRecordActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(o: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = o as HistoryRecordActivity
        // Passing the current mType as the default means a missing extra leaves it at 0.
        target.mType = target.intent.getIntExtra("type", target.mType)
    }
}
