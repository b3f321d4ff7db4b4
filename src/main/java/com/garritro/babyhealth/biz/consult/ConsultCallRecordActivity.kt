/*
 * Hosts the call record screen at route "/consult/callrecord". When the audit switch is on it
 * closes at once; otherwise it places a ConsultCallRecordFragment, built from the intent extras,
 * into R.id.body.
 */
package com.garritro.babyhealth.biz.consult

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.consult.fragment.ConsultCallRecordFragment
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.ui.BaseActivity

/**
 * 通话记录
 */
@Route(path = "/consult/callrecord")
class ConsultCallRecordActivity : BaseActivity<ViewDataBinding>() {
    override fun getContentView(): Int {
        return 0
    }

    override fun getTitleString(): Any? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (BaseApplication.isAuditSwitchOn()) {
            finish()
            // Returning here keeps the fragment from being added to a finishing activity.
            return
        }
        replace(R.id.body, ConsultCallRecordFragment.newInstance(intent.extras))
    }

}
