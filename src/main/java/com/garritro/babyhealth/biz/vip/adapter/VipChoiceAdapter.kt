/*
 * A list adapter for a page of choice sections, where each item reports its own view type and
 * VipChoiceHelper builds the matching view. Rows that are VipChoiceBaseView get a reference back
 * to this adapter along with their data and a bottom padding. The adapter also keeps listeners
 * that dispatchVisibleChanged notifies in the order they were added.
 */
package com.garritro.babyhealth.biz.vip.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.VipChoiceHelper
import com.garritro.babyhealth.biz.vip.widget.VipChoiceBaseView
import com.garritro.lib.api.v66.SkipModel
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.util.Util

class VipChoiceAdapter(context: Context) :
    BaseRefreshAdapter<BaseChoiceData<SkipModel>>(context) {

    /**
     * Listeners are held until removeListener is called. Null is ignored, a listener added twice
     * is notified twice, and each remove call drops one occurrence.
     */
    private var listeners: MutableList<AttachFragmentChangeListener> =
        ArrayList<AttachFragmentChangeListener>()

    interface AttachFragmentChangeListener {
        fun visibleChanged(visible: Boolean)
    }

    /**
     * Delegates to getView so that both entry points build rows the same way.
     */
    override fun getContentView(position: Int, pConvertView: View?, parent: ViewGroup?): View? {
        return getView(position, pConvertView, parent)
    }

    fun addListener(l: AttachFragmentChangeListener?) {
        if (null != l) {
            listeners.add(l)
        }
    }

    fun dispatchVisibleChanged(visible: Boolean) {
        for (listener in listeners) {
            listener.visibleChanged(visible)
        }
    }

    fun removeListener(l: AttachFragmentChangeListener?) {
        if (null != l) {
            listeners.remove(l)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An item that is null falls back to the base class's view type.
        val data: BaseChoiceData<SkipModel>? = getItem(position) as BaseChoiceData<SkipModel>?
        return data?.itemType() ?: super.getItemViewType(position)
    }

    override fun getView(position: Int, pConvertView: View?, parent: ViewGroup?): View? {
        val itemType: Int = getItemViewType(position)
        var convertView: View? = pConvertView
        if (null == convertView) {
            convertView = VipChoiceHelper.getViewByType(context, itemType)
        }

        val viewModel = getItem(position) as BaseChoiceData<SkipModel>?

        if (convertView is VipChoiceBaseView)
        {
            val vipChoiceBaseView = convertView as VipChoiceBaseView
            vipChoiceBaseView.adapter = this
            vipChoiceBaseView.setData(viewModel)
            // Only the last row gets 30dp of bottom padding, and every other row is reset to 0.
            // This matters because a view recycled from the last position can reappear elsewhere.
            vipChoiceBaseView.setPaddingBottom(if (position == count - 1) Util.dpToPixel(context, 30) else 0)
        }

        return convertView
    }

    override fun getViewTypeCount(): Int {
        // Every itemType returned above must be below 199, or ListView recycling fails.
        return 199
    }
}
