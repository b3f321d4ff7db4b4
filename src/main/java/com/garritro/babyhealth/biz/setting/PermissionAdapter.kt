/*
 * Turns each PermissionInfo into a data-bound row, reusing bindings kept in the row view's tag. A
 * click on a row goes to Util.showInstalledAppDetails unless ButtonClickUtil reports a fast double
 * click.
 */
package com.garritro.babyhealth.biz.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garritro.babyhealth.R
import com.garritro.babyhealth.databinding.PermissionItemBinding
import com.garritro.lib.ui.adapter.BaseCustomAdapter
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.Util

class PermissionAdapter(context: Context) :
    BaseCustomAdapter<PermissionInfo>(context) {
    override fun getView(
        position: Int,
        view: View?,
        parent: ViewGroup
    ): View {
        val holder: PermissionItemBinding
        var convertView = view
        // Inflates only when no recycled row is offered. The binding goes into the tag so later
        // calls can fetch it back.
        if (null == convertView) {
            holder = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.permission_item,
                parent,
                false
            )
            convertView = holder.root
            convertView!!.tag = holder
        } else {
            holder = convertView.tag as PermissionItemBinding
        }
        // Set on every call because a recycled row may still hold another position's item.
        holder.permissionInfo = getItem(position)
        holder.permissionLayout.setOnClickListener(
            View.OnClickListener { v: View? ->
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    Util.showInstalledAppDetails(context)
                }
            })
        // Applies the binding now, not on the next frame, so the returned row already shows this
        // item.
        holder.executePendingBindings()
        return convertView
    }
}
