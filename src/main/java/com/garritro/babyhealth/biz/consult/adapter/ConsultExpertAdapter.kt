/*
 * Binds ExpertInfo items into rows of an expert list and reuses row views through a ViewHolder
 * kept in each view's tag. getContentView inflates or reuses a row, then fills the avatar, name,
 * title line, hospital, expertise, intro, tag chips, link tags and prices from the item at that
 * position. Tag chips take one of two paths, chosen by whether the tags view is a FlexboxLayout
 * with fixed chip views or a RecyclerView fed by ConsultExpertTagAdapter. Padding and screen width
 * are worked out once in init and reused on every bind, and the private helpers share the padding
 * list.
 */
package com.garritro.babyhealth.biz.consult.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.consult.ExpertInfo
import com.garritro.babyhealth.databinding.ConsultExpertItemBinding
import com.garritro.lib.databinding.loadImage
import com.garritro.lib.ui.ShapeUtil
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.ui.view.BaseTextView
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.Util
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class ConsultExpertAdapter(context: Context?) : BaseRefreshAdapter<ExpertInfo>(context) {

    /**
     * tag 内边距
     */
    var paddings: List<Int>

    /**
     * Screen width in pixels, read once at construction and applied to each row's width on every
     * bind.
     */
    var screenWidth: Int

    /**
     * Converts 4dp and 2dp to pixels, so paddings holds the values in the order 4dp, 2dp, 4dp,
     * 2dp; every chip styled through ShapeUtil uses this list.
     */
    init {
        val s = Util.dpToPixel(context, 4)
        val h = Util.dpToPixel(context, 2)
        paddings = listOf(s, h, s, h)
        screenWidth = ScreenUtil.getScreenWidth(context)
    }

    /**
     * Returns a filled row for position. A new row is inflated without attaching it to parent, and
     * an old row is reused with its cached holder. Every visibility is set on each bind so state
     * from the item a reused row showed before does not carry over.
     */
    override fun getContentView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            val binding: ConsultExpertItemBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.consult_expert_item,
                    parent,
                    false
                )
            view = binding.root
            holder = ViewHolder(binding)
            // The holder is stored in the tag so the next call with this convertView can recover
            // it by casting the tag.
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        // The item may be null; in that case only the width is set and the row keeps whatever
        // content it had.
        val b = getItem(position)

        view.layoutParams.width = screenWidth

        if (b != null) {
            if (TextUtils.isEmpty(b.iconInfo)) {
                holder.verifiedFlag.visibility = View.GONE
            } else {
                holder.verifiedFlag.visibility = View.VISIBLE
                ImageUtil.displayImage(b.iconInfo, holder.verifiedFlag)
            }
            if (TextUtils.isEmpty(b.colorValue)) {
                // The default is written back onto the item, so later binds of the same item see
                // the colour string already filled in.
                b.colorValue = "#F5F5F5"
            }
            holder.icon.loadImage(
                b.icon,
                0,
                Util.dpToPixel(context, 52).toFloat(),
                ResourcesCompat.getDrawable(context.resources, R.drawable.expert_default_icon, null),
                b.colorValue
            )
            holder.name.text = b.name
            var blankStr = ""
            // One space is added only when title and designationName are both non-empty, e.g. "主任"
            // and "医师" give "主任 医师".
            blankStr += if (!isEmptyText(b.title) && !isEmptyText(b.designationName)) {
                " "
            } else {
                ""
            }
            // Example: title "主任", designationName empty and department "儿科" give "主任儿科" before
            // the department step, then "主任 儿科", because a department gets a leading space only
            // when earlier text exists.
            var titleDepartmentText = "${b.title.orEmpty()}$blankStr${b.designationName.orEmpty()}"
            if (!b.department.isNullOrEmpty()) {
                titleDepartmentText += if (titleDepartmentText.isNotEmpty()) {
                    " ${b.department}"
                } else {
                    b.department
                }
            }
            holder.titleDepartment.isVisible = !isEmptyText(titleDepartmentText)
            holder.titleDepartment.text = titleDepartmentText
            // 状态
            holder.status.isVisible = b.isOnline
            holder.status.text = if (b.isOnline) "在线" else ""

            (holder.titleDepartment.layoutParams as ConstraintLayout.LayoutParams).rightToRight = if (b.isOnline) {
                R.id.status
            } else {
                0
            }

            // 其他医疗机构
            holder.otherHospital.isGone = true
            holder.otherHospitalTag.isGone = true
            var displayHospital: String? = null
            // Picks the first mechanism with mechanismType 0, or else the first entry. Example:
            // types [1 "A", 0 "B", 0 "C"] give "B", and [1 "A"] gives "A". The hasDisplay flag
            // keeps later type-0 matches from replacing the first one.
            if (!b.mechanismList.isNullOrEmpty()) {
                var hasDisplay = false
                b.mechanismList?.forEach {
                    if ((it.mechanismType == 0) && !hasDisplay) {
                        displayHospital = it.mechanismName
                        hasDisplay = true
                    }
                }
                if (!hasDisplay) {
                    displayHospital = b.mechanismList?.get(0)?.mechanismName
                }
            }
            holder.hospital.isGone = isEmptyText(displayHospital)
            holder.hospital.text = displayHospital

            holder.expertise.isGone = isEmptyText(b.expertise)
            holder.expertise.text = formatLabeledText("擅长领域：", b.expertise)

            holder.intro.isGone = isEmptyText(b.intro)
            holder.intro.text = formatLabeledText("个人介绍：", b.intro)

            // 标签列表
            if (holder.tags is FlexboxLayout) {
                // The whole container hides only when all four metrics are zero or empty. Each
                // chip below also hides on its own metric, so one non-zero value shows just that
                // chip.
                holder.tags.isGone =
                    b.favorableRate == 0 && b.receivingCount == 0 && b.workYears == 0 && isEmptyText(b.avgReplyTime)
                holder.tagGood.isGone = b.favorableRate == 0
                holder.tagGood.text = "好评率${b.favorableRate}%"
                holder.tagGood.setTextColor(-11153748)
                ShapeUtil.setSolidBackground(
                    holder.tagGood,
                    2,
                    0,
                    true,
                    861261484,
                    paddings.toIntArray()
                )

                // 执业时间
                holder.tagWorkTime.isGone = b.workYears == 0
                // The visibility test reads workYears, but the text comes from tagTime.
                holder.tagWorkTime.text = b.tagTime
                holder.tagWorkTime.setTextColor(-11153748)
                ShapeUtil.setSolidBackground(
                    holder.tagWorkTime,
                    2,
                    0,
                    true,
                    861261484,
                    paddings.toIntArray()
                )
                // 接单量
                holder.tagFinishCount.isGone = b.receivingCount == 0
                holder.tagFinishCount.text = "接单量${b.receivingCount}"
                holder.tagFinishCount.setTextColor(-11153748)
                ShapeUtil.setSolidBackground(
                    holder.tagFinishCount,
                    2,
                    0,
                    true,
                    861261484,
                    paddings.toIntArray()
                )

                //平均回复时间
                holder.tagReply.isGone = isEmptyText(b.avgReplyTime)
                holder.tagReply.text = "回复${b.avgReplyTime}"
                holder.tagReply.setTextColor(-11153748)
                ShapeUtil.setSolidBackground(
                    holder.tagReply,
                    2,
                    0,
                    true,
                    861261484,
                    paddings.toIntArray()
                )
            } else if (holder.tags is RecyclerView) {
                // A null tags list gives false here, so the RecyclerView stays visible with null
                // passed to its adapter.
                holder.tags.isGone = b.tags?.isEmpty() == true
                val tags = holder.tags as RecyclerView
                // A new FlexboxLayoutManager and adapter are made on every bind. Chips flow left
                // to right, wrap onto new lines and are centred vertically within each line.
                val layoutManager = FlexboxLayoutManager(context)
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.flexWrap = FlexWrap.WRAP
                layoutManager.justifyContent = JustifyContent.FLEX_START
                layoutManager.alignItems = AlignItems.CENTER
                tags.layoutManager = layoutManager
                tags.adapter = ConsultExpertTagAdapter(context, b.tags)
            }

            holder.tagVip.isGone = isEmptyText(b.tagVip)
            holder.tagVip.text = b.tagVip
            holder.tagVip.setTextColor(Color.WHITE)
            ShapeUtil.setSolidBackground(
                holder.tagVip,
                2,
                0,
                true,
                -1721971,
                paddings.toIntArray()
            )
            // Both link tag views are hidden first, so a null or empty linkTags shows neither. One
            // entry fills only tagYy1, and two or more fill the first two views, with entries past
            // the second ignored.
            holder.tagYy1.isGone = true
            holder.tagYy2.isGone = true
            b.linkTags?.let {
                if (it.size == 1) {
                    // 单个
                    showLinkTag(holder.tagYy1, it[0])
                } else if (it.size >= 2) {
                    showLinkTag(holder.tagYy1, it[0])
                    showLinkTag(holder.tagYy2, it[1])
                }
            }

            holder.price.text = "¥${b.price}"
            // The check compares text, so only the exact string "0" or an empty string hides the
            // original price. When shown, it is struck through and anti-aliased.
            if (b.linePrice.isNotEmpty() && !TextUtils.equals("0", b.linePrice)) {
                holder.linePriceView.text = "¥${b.linePrice}"
                holder.linePriceView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                holder.linePriceView.paint.isAntiAlias = true
                holder.linePriceView.visibility = View.VISIBLE
            } else {
                holder.linePriceView.visibility = View.GONE
            }
        }
        return view
    }

    /**
     * 显示链接标签
     */
    private fun showLinkTag(tagView: BaseTextView, content: String) {
        // Styles one link tag chip with white text, a solid background using the shared paddings
        // and a drawable on its left side, then makes it visible.
        tagView.text = content
        tagView.setTextColor(Color.WHITE)
        ShapeUtil.setSolidBackground(tagView, 2, 0, true, -564640, paddings.toIntArray())
        tagView.setCompoundDrawablesWithIntrinsicBounds(
            ResourcesCompat.getDrawable(context.resources, R.drawable.vip_buy_package_item_best, null),
            null,
            null,
            null)
        tagView.compoundDrawablePadding = 5
        tagView.isVisible = true
    }

    /**
     * Treats null and "" as empty; a whitespace-only string counts as non-empty.
     */
    private fun isEmptyText(content: String?): Boolean {
        return content.orEmpty().isEmpty()
    }

    private fun formatLabeledText(label: String?, content: String?): CharSequence {
        // Trims the label and puts it before the content, for example "擅长领域：" and "儿科" give
        // "擅长领域：儿科". The result is only used where the caller has already decided visibility from
        // the content.
        return "${label.orEmpty().trim()}$content"
    }

    /**
     * Holds references to the row's bound views so each bind reads them from fields instead of
     * from the binding again.
     */
    inner class ViewHolder(binding: ConsultExpertItemBinding) {

        val binding: ConsultExpertItemBinding = binding

        var icon: ImageView = binding.icon

        var verifiedFlag: ImageView = binding.verifiedFlag

        var name: BaseTextView = binding.name

        var titleDepartment: BaseTextView = binding.titleDepartment

        var status: BaseTextView = binding.status

        var hospitalTag: ImageView = binding.hospitalTag

        var otherHospitalTag: ImageView = binding.otherHospitalTag

        var otherHospital: BaseTextView = binding.otherHospital

        var hospital: BaseTextView = binding.hospital

        var expertise: BaseTextView = binding.expertise

        /**
         * Typed as View because getContentView handles this view either as a FlexboxLayout or as a
         * RecyclerView.
         */
        var tags: View = binding.tags

        var tagGood: BaseTextView = binding.tagGood

        var tagWorkTime: BaseTextView = binding.tagWorkTime

        var tagFinishCount: BaseTextView = binding.tagFinishCount

        var tagReply: BaseTextView = binding.tagReply

        var tags2: View = binding.tags2

        var tagVip: BaseTextView = binding.tagVip

        var tagYy1: BaseTextView = binding.tagYy1

        var tagYy2: BaseTextView = binding.tagYy2

        var intro: BaseTextView = binding.intro

        var price: BaseTextView = binding.price

        var linePriceView: BaseTextView = binding.linePriceView

    }

}
