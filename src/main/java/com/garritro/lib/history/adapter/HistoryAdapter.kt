/*
 * Builds the list rows for browsing-history items by recycling inflated history_item views through
 * a Holder stored as each row's tag. For every position it decides whether to show a date header
 * by comparing the item's createTime with the previous item's. It then fills the title, a type
 * label with its own colour and background, an image with a placeholder chosen by type, and a VIP
 * badge. The holder field is shared state that is reassigned on every call before any view is
 * touched.
 */
package com.garritro.lib.history.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garritro.lib.history.R
import com.garritro.lib.history.model.HistoryRecordInfo
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.ui.view.RoundCornerImageView
import com.garritro.lib.util.DateTimeUtil
import com.garritro.lib.util.ImageUtil
import com.growingio.android.sdk.autoburry.VdsAgent

class HistoryAdapter internal constructor(context: Context) : BaseRefreshAdapter<HistoryRecordInfo>(context) {
    /**
     * This points at the current row's Holder only during a getContentView call, because each call
     * overwrites it.
     */
    private var holder: Holder? = null


    override fun getContentView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView

        // A null convertView means there is no recycled row, so history_item is inflated, its
        // views are looked up once, and they are kept in a Holder set as the tag; a recycled row
        // reuses its tagged Holder instead.
        if (convertView == null) {
            holder = Holder()
            convertView = LayoutInflater.from(context).inflate(R.layout.history_item, null)
            holder!!.dateView = convertView!!.findViewById(R.id.date)
            holder!!.titleView = convertView.findViewById(R.id.title)
            holder!!.tagView = convertView.findViewById(R.id.tag)
            holder!!.imageView = convertView.findViewById(R.id.img)
            holder!!.identView = convertView.findViewById(R.id.ident_tv)
            holder!!.vipView = convertView.findViewById(R.id.vip)
            convertView.setTag(holder)
        } else {
            holder = convertView.getTag() as Holder
        }

        val item = getItem(position)
        // A null item leaves the row's views as they were, but the row is still returned.
        item?.also { info: HistoryRecordInfo ->
            if (position <= 0) {
                holder?.dateView!!.visibility = View.VISIBLE
                // Every visibility change here is paired with VdsAgent.onSetViewVisibility, using
                // the same value.
                VdsAgent.onSetViewVisibility(holder?.dateView!!, View.VISIBLE)
                holder!!.dateView!!.text = DateTimeUtil.dateToStr(info
                        .createTime)
            } else {
                getItem(position - 1)?.also { preItem: HistoryRecordInfo ->
                    if (DateTimeUtil.isSameDay(info.createTime, preItem.createTime)) {
                        holder?.dateView!!.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(holder?.dateView!!, View.GONE)
                    } else {
                        holder?.dateView!!.visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(holder?.dateView!!, View.VISIBLE)
                        holder!!.dateView!!.text = DateTimeUtil.dateToStr(info
                                .createTime)
                    }
                }
            }

            // Falls back to content when title is null or empty.
            val title = if (!TextUtils.isEmpty(info.title)) info.title else info.content
            holder?.titleView!!.text = title

            // The label is made visible again on every row, since recycled rows carry over earlier
            // state.
            holder?.identView!!.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(holder?.identView!!, View.VISIBLE)
            // Before the switch the defaults are the coup placeholder and no badge. Only types 2,
            // 3 and 4 turn the badge on, and only type 5 swaps in the topic placeholder.
            var defutileImgId = R.drawable.default_history_coup
            var isVip = false
            // Each handled type sets the label text, colour and background. Types 2, 3 and 4 share
            // the yellow colour and teach background and differ only in their text.
            when (info.type) {
                0 -> {
                    holder?.identView!!.text = "知识"
                    holder?.identView!!.setTextColor(context.getResources().getColor(R.color.c8))
                    holder?.identView!!.setBackgroundResource(R.drawable.collect_tab_knowledge_shape)
                }
                1 -> {
                    holder?.identView!!.text = "妙招"
                    holder?.identView!!.setTextColor(context.getResources().getColor(R.color.coup_tag))
                    holder?.identView!!.setBackgroundResource(R.drawable.collect_tab_coup_shape)
                }
                3 -> {
                    holder?.identView!!.text = "王牌讲堂"
                    holder?.identView!!.setTextColor(context.getResources().getColor(R.color.yellow_tag))
                    holder?.identView!!.setBackgroundResource(R.drawable.collect_tab_teach_shape)
                    isVip = true
                }
                4 -> {
                    holder?.identView!!.text = "孕育学院"
                    holder?.identView!!.setTextColor(context.getResources().getColor(R.color.yellow_tag))
                    holder?.identView!!.setBackgroundResource(R.drawable.collect_tab_teach_shape)
                    isVip = true
                }
                2 -> {
                    holder?.identView!!.text = "8分钟育儿精讲"
                    holder?.identView!!.setTextColor(context.getResources().getColor(R.color.yellow_tag))
                    holder?.identView!!.setBackgroundResource(R.drawable.collect_tab_teach_shape)
                    isVip = true
                }
                5 -> {
                    holder?.identView!!.text = "话题"
                    holder?.identView!!.setTextColor(context.getResources().getColor(R.color.topic_tag))
                    holder?.identView!!.setBackgroundResource(R.drawable.collect_tab_topic_shape)
                    defutileImgId = R.drawable.default_history_topic
                }
            }

            // Loads imgUrl with the chosen placeholder, so a type 5 row uses
            // default_history_topic.
            ImageUtil.displayImage(info.imgUrl, holder!!.imageView, defutileImgId)
            // This is set on every row, so a recycled VIP row loses its badge when it is reused
            // for a non-VIP item.
            holder?.vipView!!.visibility = if (isVip) View.VISIBLE else View.GONE
        }

        return convertView
    }

    /**
     * Caches a row's child views so that findViewById runs only once for each inflated row.
     */
    internal inner class Holder {
        var dateView: TextView? = null
        var titleView: TextView? = null
        var tagText: TextView? = null
        var tagView: View? = null
        var imageView: RoundCornerImageView? = null
        var identView: TextView? = null
        var vipView: ImageView? = null
    }
}
