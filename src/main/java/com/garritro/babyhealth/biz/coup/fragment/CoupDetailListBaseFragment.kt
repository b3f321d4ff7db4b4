/*
 * Shared base for the coup detail tabs. It reads the coup id and event position from the fragment
 * arguments, provides empty hooks for comment removal and header updates, and applies add/delete
 * events to the list adapter through CoupUtil.
 */
package com.garritro.babyhealth.biz.coup.fragment

import android.os.Bundle
import android.view.View
import com.garritro.babyhealth.biz.coup.model.CoupCommentLikedData
import com.garritro.babyhealth.biz.coup.util.CoupUtil
import com.garritro.lib.eventbus.event.AddDeleteEvent
import com.garritro.lib.ui.fragment.BaseRefreshFragment
import com.garritro.lib.util.LogUtil

/**
 * Description 详情列表Base（评论、相关推荐）
 */
abstract class CoupDetailListBaseFragment<E> : BaseRefreshFragment<CoupCommentLikedData, E>() {
    /**
     * Coup id from the "id" argument; it stays null until onViewCreated runs.
     */
    @JvmField
    protected var coupId: String? = null

    @JvmField
    protected var eventPosition4:Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing id becomes an empty string and a missing EventPosition becomes 0.
        coupId = arguments?.getString("id") ?: ""
        eventPosition4 = arguments?.getInt("EventPosition") ?: 0
    }

    protected open fun onAddDeleteEvent(event: AddDeleteEvent?) {

    }

    open fun removeCommentById(id: String?) {

    }

    open fun updateHeaderViews() {

    }

    /**
     * The adapter is notified only when CoupUtil returns a list; a null result leaves the view
     * untouched.
     */
    fun processAddDeleteEvent(event: AddDeleteEvent?) {
        if (event != null) {
            LogUtil.i(TAG, "processAddDeleteEvent type[" + event.type + "]")

            val newList = CoupUtil.processAddDeleteEvent(event, adapter)
            if (newList != null) {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun shouldAttachContext(): Boolean {
        return false
    }

    abstract override fun getItemCount(): Int

    abstract fun getTabTitle(): String?
}
