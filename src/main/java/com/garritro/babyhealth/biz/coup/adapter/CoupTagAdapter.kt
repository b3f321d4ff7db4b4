/*
 * Binds CoupTag keywords into a flex-box tag list and sets each tag's styling and click target
 * from its flag. FLAG_NORMAL makes the keyword itself clickable. FLAG_ACTIVE instead shows the
 * extra view and makes that clickable. FLAG_HIGHLIGHT only restyles the tag. Both click paths put
 * the CoupTag into the clicked view's tag and call the one shared listener. The listener therefore
 * tells the cases apart by which view it receives and reads the tag from it.
 */
package com.garritro.babyhealth.biz.coup.adapter

import android.view.View
import android.widget.ImageView

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.coup.CoupTag
import com.garritro.lib.ui.view.BaseTextView
import com.garritro.lib.ui.view.FlexBoxKeywordAdapter
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.UIUtil

class CoupTagAdapter(
    val tags: List<CoupTag>?, val tagId: Int,
    showSharp: Boolean = false, val listener: View.OnClickListener?
) : FlexBoxKeywordAdapter<CoupTag>(tags, tagId, showSharp, listener) {

    override val secondaryViewId: Int get() {
        return R.id.root
    }

    override fun onBindViewHolder(holder: FlexBoxKeywordHolder, position: Int) {
        // With no keyword list, tag is null and every tag?. access below yields null.
        val tag: CoupTag? = if (keywords != null) keywords[position] else null
        val extraView = holder.extraView

        // region: data binding
        extraView?.visibility = View.GONE
        holder.keywordView.text = if (showSharp) "#" + tag?.keyword else tag?.keyword

        val newFlagView: ImageView? = holder.itemView.findViewById(R.id.new_flag)
        // Only isNew == 1 shows the badge, so the background below is set only for new tags.
        newFlagView?.visibility = if (tag?.isNew == 1) View.VISIBLE else View.GONE
        // endregion

        // region: icon
        if (newFlagView?.visibility == View.VISIBLE) {
            newFlagView?.setBackgroundResource(R.drawable.audio_list_new)
        }
        // endregion

        // region: event
        when (tag?.flag) {

            FLAG_NORMAL -> {
                holder.keywordView.setOnClickListener{
                    onTagClick(tag, this, it)
                }

                with(holder.secondaryView) {
                    this?.setBackgroundResource(R.drawable.shape_corner17_with_c21_stroke)
                }
                (holder.keywordView as BaseTextView).setTextAppearance(R.style.color_c5)
            }

            FLAG_ACTIVE -> {
                // Cleared so a reused holder that was once FLAG_NORMAL stops reporting keyword
                // taps.
                holder.keywordView.setOnClickListener(null)
                with(holder.secondaryView) {
                    this?.setBackgroundResource(R.drawable.shape_corner17_with_c8_stroke)
                }
                holder.keywordView.setTextColor(UIUtil.getColor(holder.keywordView.context, R.color.c8))
                extraView?.visibility = View.VISIBLE

                extraView?.setOnClickListener{
                    onTagSelected(tag,this, it)
                }
            }

            FLAG_HIGHLIGHT -> {
                holder.keywordView.setOnClickListener(null)
                with(holder.secondaryView) {
                    this?.setBackgroundResource(R.drawable.shape_corner17_with_c8_stroke)
                }
                holder.keywordView.setTextColor(UIUtil.getColor(holder.keywordView.context, R.color.c8))
            }
        }
        // endregion
    }

    private fun onTagClick(tag: CoupTag?, adapter: CoupTagAdapter, view: View?) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            // The listener reads the CoupTag back from view.tag.
            view?.tag = tag
            adapter.listener?.onClick(view)
        }
    }

    /**
     * Same as onTagClick, but the view passed on is the extra view rather than the keyword view.
     */
    private fun onTagSelected(tag: CoupTag?, adapter: CoupTagAdapter, view: View?) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            view?.tag = tag
            adapter.listener?.onClick(view)
        }
    }

    /**
     * 获取删除布局
     */
    override val extraViewId: Int get() {
        return R.id.clear
    }

    /**
     * Flag 2 has no constant and no branch in onBindViewHolder.
     */
    companion object {
        const val FLAG_NORMAL = 0
        const val FLAG_ACTIVE = 1
        const val FLAG_HIGHLIGHT = 3
    }
}
