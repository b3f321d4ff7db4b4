/*
 * Hosts a HomeSelectionFragment in R.id.body under the "/community/list" route. When the audit
 * switch is on, the activity finishes before it adds the fragment or registers for events. It
 * registers with the event bus only after the fragment is added, and unregisters in onDestroy. Its
 * two main-thread subscribers pass list-update and add/delete events on to the stored fragment.
 */
package com.garritro.babyhealth.biz.home

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.babyhealth.R
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.eventbus.event.AddDeleteEvent
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.ui.BaseActivity
import com.garritro.lib.ui.dys.event.UpdateDyListEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/community/list")
class CommunityActivity : BaseActivity<ViewDataBinding>() {

    private var selectionFragment: HomeSelectionFragment? = null

    override fun getContentView() = 0

    override fun getTitleString(): Any = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (BaseApplication.isAuditSwitchOn()) {
            finish()
            return
        }
        HomeSelectionFragment.newInstance().apply {
            // The fragment reference is kept so that the event handlers below can reach it.
            selectionFragment = this
        }.also {
            replace(R.id.body, it)
        }
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateListEvent(event: UpdateDyListEvent?) {
        event?.let {
            // The adapter is refreshed only when the event asks for an update; null events are
            // ignored.
            if (it.needUpdate) {
                selectionFragment?.notifyAdapterChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePraiseStatus(event: AddDeleteEvent?) {
        event?.let {
            // The whole event is handed to the fragment, which decides how to apply the add or
            // delete.
            selectionFragment?.onAddDeleteEvent(it)
        }
    }
}
