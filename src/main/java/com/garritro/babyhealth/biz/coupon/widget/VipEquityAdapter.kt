/*
 * Shows each VIP equity item as a list row, caching the row's inflated views in a ViewHolder kept
 * on the view tag so recycled rows skip inflation and lookups. Each bind fills the image, title,
 * details and button label from the item and puts a new click listener on the row root. A click
 * records a statistics event with a 1-based position, then opens the item's appSkipModel through
 * ComponentModelUtil.
 */
package com.garritro.babyhealth.biz.coupon.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.equity.GetVipEquityReq
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.WithoutDoubleClickCheckListener

class VipEquityAdapter(context: Context?) :
    BaseRefreshAdapter<GetVipEquityReq.VipEquityInfo>(context) {

    override fun getContentView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = inflater.inflate(R.layout.vip_equity_list_item, parent, false)
            holder = ViewHolder().apply {
                layout = view.findViewById(R.id.layout)
                image = view.findViewById(R.id.img)
                title = view.findViewById(R.id.title)
                content = view.findViewById(R.id.content)
                button = view.findViewById(R.id.button)
            }
            view.tag = holder
        } else {
            view = convertView
            // This cast assumes every recycled row was inflated by the branch above, which sets a
            // ViewHolder as its tag.
            holder = view.tag as ViewHolder
        }

        // If getItem returns null, the row's views and listener are left untouched, so a recycled
        // row keeps what it showed before.
        getItem(position)?.let { item ->
            ImageUtil.displayImage(item.picUrl, holder.image)
            holder.title?.text = item.title ?: ""
            holder.content?.text = item.details ?: ""
            // A null btnLabel falls back to the default label, while null title and details become
            // empty text.
            holder.button?.text = item.btnLabel ?: "免费领取"

            // The listener is replaced on every bind so that the captured position and item match
            // the row's current data, not the data of an earlier row.
            holder.layout?.setOnClickListener(WithoutDoubleClickCheckListener {
                onEquityItemClick(position, item)
            })
        }

        return view
    }

    private fun onEquityItemClick(pos: Int, info: GetVipEquityReq.VipEquityInfo) {
        // The position is shifted by one, so the first row is reported as 1; a null title is sent
        // as an empty string.
        StatisticsUtil.onGioVipEquityItemClickEvent(pos + 1, info.title.orEmpty())
        ComponentModelUtil.openSkipFromJson(context, info.appSkipModel)
    }

    class ViewHolder {
        var layout: View? = null
        var image: ImageView? = null
        var title: TextView? = null
        var content: TextView? = null
        var button: TextView? = null
    }
}
