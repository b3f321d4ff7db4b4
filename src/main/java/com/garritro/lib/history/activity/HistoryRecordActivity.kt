/*
 * Hosts a HistoryRecordFragment in R.id.body for the route /history/main and passes it the routed
 * "type" extra, which defaults to 0. On each create it calls HistoryUtil.deleteOlderThan with a
 * limit of 100, then calls ToolsUtil.openTool with the same route path.
 */
package com.garritro.lib.history.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.babyhealth.biz.tool.ToolsUtil
import com.garritro.lib.history.R
import com.garritro.lib.history.fragment.HistoryRecordFragment
import com.garritro.lib.history.util.HistoryUtil
import com.garritro.lib.ui.BaseActivity
import kotlin.jvm.JvmField

@Route(path = "/history/main")
class HistoryRecordActivity : BaseActivity<ViewDataBinding>() {
    @JvmField
    @Autowired(name = "type")
    var mType = 0

    private val recordLimit = 100

    override fun getContentView() = R.layout.activity_browsing_history

    override fun getTitleString(): Any = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            add(R.id.body, HistoryRecordFragment.newInstance(mType))
        }

        HistoryUtil.deleteOlderThan(recordLimit)

        ToolsUtil.openTool(mContext, "/history/main")
    }
}
