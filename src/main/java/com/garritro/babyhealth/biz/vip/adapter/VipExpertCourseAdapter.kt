/*
 * Binds expert audio course topics into list rows for a BaseRefreshAdapter, recycling each row's
 * data binding through a ViewHolder kept in the view's tag. The cover size is derived once from
 * the screen width. Each bind resizes the cover, loads a cropped image, lays out the title with a
 * "new" badge when the item is flagged, and fills the text fields. Tags become a keyword strip of
 * shortened names, and the strip is hidden when there are no tags. Tapping a row logs a statistics
 * event and opens the audio album, unless the tap counts as a fast double click.
 */
package com.garritro.babyhealth.biz.vip.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.ikeywordclick.FindHotKeyWords
import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType
import com.garritro.babyhealth.biz.knowledge.KeywordViewUtil
import com.garritro.babyhealth.databinding.ItemVipExpertCourseBinding
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.TextImageSpanUtil
import com.garritro.lib.util.Util
import com.growingio.android.sdk.autoburry.VdsAgent

class VipExpertCourseAdapter(context: Context) : BaseRefreshAdapter<GetmoreAudioknowlegesByType.AudioTopicData>(context) {

    var coverWidth: Int = 0
    var coverHeight: Int = 0

    /**
     * Cover dimensions scale from a design that is 375 units wide. On a 1080px screen the cover is
     * 1080 * 71 / 375 = 204px wide and 1080 * 94 / 375 = 270px tall, with integer division
     * dropping the fraction.
     */
    init {
        val screenWidth = ScreenUtil.getScreenWidth(context)
        coverWidth = screenWidth * 71 / 375
        coverHeight = screenWidth * 94 / 375
    }

    override fun getContentView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val root: View
        var holder: ViewHolder
        if (convertView == null) {
            val binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_vip_expert_course, null, false) as ItemVipExpertCourseBinding
            root = binding.root
            holder = ViewHolder(binding)
            // The holder is stored on the root so that a recycled convertView can skip inflation.
            root.tag = holder
        } else {
            root = convertView
            holder = convertView.tag as ViewHolder
        }
        val item = getItem(position)
        if (item != null) {
            // The cover's existing layout params are changed in place, so every row, new or
            // recycled, gets the screen-derived size. The cast requires the image to sit in a
            // RelativeLayout, and the crop URL asks for the same size.
            val layoutParams = holder.binding.image.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = coverWidth
            layoutParams.height = coverHeight
            val imageUrl = Util.getCropImageUrl(item.coverUrl, coverWidth, coverHeight)
            ImageUtil.displayImage(imageUrl, holder.binding.image)
            if (item.isNew) {
                val drawable = ResourcesCompat.getDrawable(context.resources,
                        R.drawable.audio_list_new, null)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    // width left for the title beside the cover image
                    var maxWidth = ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 15) * 2 - coverWidth
                    // The cover's margins and the title's end margin are also subtracted. For
                    // example, on a 1080px screen where 15dp is 45px, the width is 1080 - 90 - 204
                    // = 786px before margins.
                    val imageLayoutParams = holder.binding.image.layoutParams
                    if (imageLayoutParams is RelativeLayout.LayoutParams) {
                        maxWidth -= (imageLayoutParams.marginStart + imageLayoutParams.marginEnd)
                    }
                    val titleLayoutParams = holder.binding.title.layoutParams
                    if (titleLayoutParams is RelativeLayout.LayoutParams) {
                        maxWidth -= titleLayoutParams.marginEnd
                    }
                    // The badge drawable has its bounds set beforehand, and the title, drawable
                    // and computed width are handed to TextImageSpanUtil together.
                    TextImageSpanUtil.setTextViewAddImageTag(
                            holder.binding.title, item.title, drawable,
                            2, maxWidth, true)
                }
            } else {
                // Setting plain text here ensures a recycled row does not keep an earlier badged
                // title.
                holder.binding.title.text = item.title
            }
            holder.binding.content.text = item.digest
            holder.binding.name.text = item.lecturerName + " " + item.lecturerTitle
            holder.binding.count.text = item.audioCountStr
            val keywordInfoList = arrayListOf<FindHotKeyWords.KeyWordInfor>()
            if (Util.getCountGreaterThanZero(item.tagList)) {
                holder.binding.tag.visibility = View.VISIBLE
                // Each visibility change is also reported to VdsAgent so that the GrowingIO
                // tracker sees it.
                VdsAgent.onSetViewVisibility(holder.binding.tag, View.VISIBLE)
                for ((i, tag) in item.tagList.withIndex()) {
                    var tagName = tag
                    // Names longer than six characters are cut to their first six, so a
                    // nine-character tag shows six characters. The tag's index goes with it as the
                    // keyword's second value.
                    if (Util.getStringLength(tagName) > 6) {
                        tagName = tagName.substring(0, 6)
                    }
                    keywordInfoList.add(FindHotKeyWords.KeyWordInfor(tagName, i))
                }
                // Keyword clicks are only passed to VdsAgent and trigger no navigation from this
                // adapter.
                KeywordViewUtil.initKeywordView(context, holder.binding.tag, KeywordViewUtil.genMarginLayoutParams(context, R.dimen.vip_keyword_item_height, R.dimen.vip_tab_keyword_item_horizontal_margin, R.dimen.vip_tab_keyword_item_vertical_margin), R.drawable.shape_corner2_with_33e5b98d_bg, 10, keywordInfoList, { VdsAgent.lambdaOnClick(it) }, null, R.style.VipCategoryKeywordStyle)
            } else {
                holder.binding.tag.visibility = View.GONE
                VdsAgent.onSetViewVisibility(holder.binding.tag, View.GONE)
            }
            // The listener is set on every bind, so a recycled row captures its current item and
            // position rather than those it was first built for.
            holder.binding.root.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                if (!ButtonClickUtil.isFastDoubleClick(it)) {
                    // The reported position is one-based: the first row reports 1, placed between
                    // the two escaped characters.
                    StatisticsUtil.onGioEvent("expert_tabulation",
                        "position", "\u7b2c" + (position + 1) + "\u4f4d", "knowledgeTitle_var", item.title)
                    RouterUtil.openAudioAlbum(item.id, item.topicType)
                }
            }
        }
        return root
    }

    inner class ViewHolder(val binding: ItemVipExpertCourseBinding)
}
