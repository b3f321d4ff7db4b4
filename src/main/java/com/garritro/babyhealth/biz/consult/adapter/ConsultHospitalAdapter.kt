/*
 * Binds MechanismList items into rows for a BaseRefreshAdapter list, following the
 * convertView/ViewHolder pattern. getContentView inflates a data-bound row or reuses a recycled
 * one, then hands the shared ViewHolder to bindView. bindView fills the logo, name, address,
 * business hours, introduction, a wrapping tag list and the distance. Each visibility change is
 * reported to the GrowingIO VdsAgent right after it is set.
 */
package com.garritro.babyhealth.biz.consult.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.consult.MechanismList
import com.garritro.babyhealth.databinding.ConsultHospitalItemBinding
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.ui.view.BaseTextView
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.Util
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.growingio.android.sdk.autoburry.VdsAgent

class ConsultHospitalAdapter(context: Context?) : BaseRefreshAdapter<MechanismList>(context) {

    var paddings = listOf(Util.dpToPixel(context, 4), Util.dpToPixel(context, 2), Util.dpToPixel(context, 4), Util.dpToPixel(context, 2))

    override fun getContentView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (convertView == null) {
            val binding = DataBindingUtil.inflate<ConsultHospitalItemBinding>(LayoutInflater.from(context), R.layout.consult_hospital_item, parent, false)
            val view = binding.root
            val holder = ViewHolder(binding)
            // Storing the holder in the view tag lets a recycled convertView be rebound without
            // creating a new binding.
            view.tag = holder
            bindView(position, holder)
            view
        } else {
            val holder = convertView.tag as ViewHolder
            bindView(position, holder)
            convertView
        }
    }

    private fun bindView(position: Int, holder: ViewHolder) {
        val item = getItem(position)
        // When getItem returns null, nothing in the row is bound.
        item?.let {
            ImageUtil.displayRoundImage(item.logo, holder.icon, Util.dpToPixel(context, 20), R.drawable.nopicture)
            holder.name.text = item.mechanismName
            holder.address.visibility = if (isEmptyText(item.address)) View.GONE else View.VISIBLE
            // Each visibility assignment is followed by VdsAgent.onSetViewVisibility with the
            // value just set, so the tracking agent sees the same state as the view.
            VdsAgent.onSetViewVisibility(holder.address, holder.address.visibility)
            holder.address.text = item.address
            holder.serviceTime.visibility = if (isEmptyText(item.businessText)) View.GONE else View.VISIBLE
            VdsAgent.onSetViewVisibility(holder.serviceTime, holder.serviceTime.visibility)
            holder.serviceTime.text = "营业时间：${item.businessText}"
            holder.intro.visibility = if (isEmptyText(item.introduce)) View.GONE else View.VISIBLE
            VdsAgent.onSetViewVisibility(holder.intro, holder.intro.visibility)
            holder.intro.text = item.introduce
            // This is true only for a non-null empty list. A null tags list counts as not empty,
            // so the view stays visible and ConsultExpertTagAdapter receives null and shows zero
            // items.
            val tagsEmpty = item.tags?.isEmpty()?:false
            holder.tags.visibility = if (tagsEmpty) View.GONE else View.VISIBLE
            VdsAgent.onSetViewVisibility(holder.tags, holder.tags.visibility)
            // tags is typed as View, so the flexbox setup only runs when the bound view really is
            // a RecyclerView. Each bind creates a new layout manager that wraps chips left to
            // right and centers them vertically.
            if (!tagsEmpty && holder.tags is RecyclerView) {
                val tagList = holder.tags as RecyclerView
                val manager = FlexboxLayoutManager(context)
                manager.flexDirection = FlexDirection.ROW
                manager.flexWrap = FlexWrap.WRAP
                manager.justifyContent = JustifyContent.FLEX_START
                manager.alignItems = AlignItems.CENTER
                tagList.layoutManager = manager
                tagList.adapter = ConsultExpertTagAdapter(context, item.tags)
            }
            // INVISIBLE rather than GONE keeps the distance slot's space in the layout. The text
            // is only replaced when a distance exists, for example "1.2" becomes "1.2km".
            holder.distance.visibility = if (TextUtils.isEmpty(item.distance)) View.INVISIBLE else View.VISIBLE
            VdsAgent.onSetViewVisibility(holder.distance, holder.distance.visibility)
            if (!TextUtils.isEmpty(item.distance)) {
                holder.distance.text = "${item.distance}km"
            }
        }
    }

    /**
     * Elvis binds tighter than ==, so null gives 0 and returns true, "" returns true, and " "
     * returns false because whitespace counts as content.
     */
    fun isEmptyText(content: String?): Boolean {
        return content?.length ?: 0 == 0
    }

    /**
     * Caches the bound views so bindView reads fields instead of walking the binding on every
     * bind.
     */
    inner class ViewHolder(val binding: ConsultHospitalItemBinding) {
        var icon: ImageView = binding.iconView
        var name: BaseTextView = binding.nameView
        var address: BaseTextView = binding.addressView
        var serviceTime: BaseTextView = binding.serviceTimeView
        var intro: BaseTextView = binding.introView
        var distance: BaseTextView = binding.distanceView
        var tags: View = binding.tagsView
    }

}
