/*
 * Builds one list row per VIP welfare good, reusing row views through a ViewHolder kept in each
 * view's tag. Each bind first styles the row by position: a rounded top background for the first
 * row, a rounded bottom and a hidden separator for the last, and plain backgrounds otherwise. It
 * then fills the row from the good and sets a click listener that logs an analytics event and
 * opens the good's skip model.
 */
package com.garritro.babyhealth.biz.vip.adapter

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.vip.GetVipSurprise
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener
import com.growingio.android.sdk.autoburry.VdsAgent

class VipWelfareAdapter(context: Context) : BaseRefreshAdapter<GetVipSurprise.Good>(context) {
    override fun getContentView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ViewHolder
        if (convertView == null) {
            // The new view is tagged with its holder so later binds of a recycled view skip the
            // findViewById lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.vip_welfare_item, null)
            holder = ViewHolder(convertView)
            convertView.setTag(holder)
        } else {
            holder = convertView.getTag() as ViewHolder
        }
        val divider: View = holder.divider
        // The separator is reset to visible on every bind because a recycled view may still carry
        // the GONE state from an earlier last-row bind; VdsAgent is notified alongside each
        // visibility change.
        divider.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(divider, View.VISIBLE)
        // The first-row check runs first, so with a single item (count 1) position 0 gets the top
        // styling and keeps its separator.
        if (position == 0) {
            holder.topDivider.setBackgroundResource(R.drawable.shape_corner6_top_c2_bg)
            holder.bottomDivider.setBackgroundResource(R.color.c2)
        } else if (position == getCount() - 1) {
            divider.visibility = View.GONE
            VdsAgent.onSetViewVisibility(divider, View.GONE)
            holder.topDivider.setBackgroundResource(R.color.c2)
            holder.bottomDivider.setBackgroundResource(R.drawable.shape_corner6_bottom_c2_bg)
        } else {
            holder.topDivider.setBackgroundResource(R.color.c2)
            holder.bottomDivider.setBackgroundResource(R.color.c2)
        }
        val good: GetVipSurprise.Good? = getItem(position)
        if (good != null) {
            ImageUtil.displayRoundImage(
                good.getCoverPic(),
                holder.coverImage,
                Util.dpToPixel(
                    context,
                    6
                )
            )
            holder.desc.text = good.getSalesCount().toString() + "人已领取"
            holder.title.text = good.getTitle()
            holder.price.text = good.getVipPrice()
            holder.originalPrice.text = good.getOriginalPrice()
            val paint: TextPaint = holder.originalPrice.getPaint()
            // OR-ing the strike-through flag keeps the existing paint flags, and repeating it on
            // recycled views leaves the result unchanged.
            paint.setFlags(paint.getFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            // The listener is replaced on each bind so a recycled row reports its current position
            // and good, not those of an earlier bind.
            convertView!!.setOnClickListener(
                WithoutDoubleClickCheckListener(
                    object : WithoutDoubleClickCheckListener.OnClickListener {
                        override fun onClickWithoutDoubleCheck(v: View) {
                            StatisticsUtil.onGioEvent(
                                "vipwelfare_welfare", "position", "第" + (position + 1) + "位", "knowledgeTitle_var",
                                good.getTitle()
                            )
                            ComponentModelUtil.openSkip(context, good.getSkipModel())
                        }
                    })
            )
        }
        return convertView!!
    }

    class ViewHolder(convertView: View) {
        var coverImage: ImageView = convertView.findViewById(R.id.image)
        var title: TextView = convertView.findViewById(R.id.title)
        var originalPrice: TextView = convertView.findViewById(R.id.original_price)
        var price: TextView = convertView.findViewById(R.id.price)
        var desc: TextView = convertView.findViewById(R.id.desc)
        var toGet: TextView = convertView.findViewById(R.id.to_get)
        var topDivider: View = convertView.findViewById(R.id.vip_welfare_top_divider)
        var bottomDivider: View = convertView.findViewById(R.id.vip_welfare_bottom_divider)
        var divider: View = convertView.findViewById(R.id.vip_welfare_divider)
    }
}
