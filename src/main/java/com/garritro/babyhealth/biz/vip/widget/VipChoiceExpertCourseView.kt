/*
 * Fills the expert-course section of the VIP choice screen with one inflated row per audio topic,
 * with cover sizes derived from the screen width. initContentView inflates the container layout
 * and adds it to this view, and initContent then rebuilds the container's rows from a
 * ChoiceExpertsLessonData, so initContentView must run first because layoutBinding is lateinit.
 * Each row gets a cropped cover, a title that may carry a "new" image tag fitted to the width left
 * beside the cover, lecturer text, shortened keyword tags and a click handler. The click handler
 * logs the row position and opens the audio album. Cover width and height are fixed once in init
 * and used both for the crop request and for the row layout.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.res.ResourcesCompat

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.ikeywordclick.FindHotKeyWords
import com.garritro.babyhealth.biz.knowledge.KeywordViewUtil
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.ChoiceExpertsLessonData
import com.garritro.babyhealth.databinding.ItemVipExpertCourseBinding
import com.garritro.babyhealth.databinding.LayoutVipChoiceLectureBinding
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.TextImageSpanUtil
import com.garritro.lib.util.Util

class VipChoiceExpertCourseView(context: Context) :
    VipChoiceBaseView(context) {
    /**
     * Cover width in pixels: 102/375 of the screen width, using integer division. It is also
     * passed to the crop URL, so the fetched image matches the view size.
     */
    var imageWidth: Int
    /**
     * Cover height in pixels: 136/375 of the screen width, which keeps a 102:136 ratio with
     * imageWidth.
     */
    var imageHeight: Int
    /**
     * Set only by initContentView. Calling initContent before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutBinding: LayoutVipChoiceLectureBinding

    override fun <SkipModel : Any?> initContent(data: BaseChoiceData<SkipModel>) {
        if (data is ChoiceExpertsLessonData) {
            val choiceData = data as ChoiceExpertsLessonData
            // Runs only when Util.getCountGreaterThanZero accepts audioTopicList. Otherwise the
            // container's existing rows and visibility are left as they were.
            if (Util.getCountGreaterThanZero(choiceData.audioTopicList)) {
                // Clearing first means a repeated call replaces the rows instead of appending to
                // them.
                layoutBinding.lectureLayout.removeAllViews()
                layoutBinding.lectureLayout.visibility = VISIBLE
                for (i in choiceData.audioTopicList!!.indices) {
                    val audioTopicData = choiceData.audioTopicList!!.get(i)
                    val binding = ItemVipExpertCourseBinding.inflate(
                        LayoutInflater.from(
                            context
                        )
                    )
                    // The image is requested at exactly imageWidth by imageHeight, so the crop and
                    // the view size agree.
                    ImageUtil.displayImage(
                        Util.getCropImageUrl(
                            audioTopicData.getCoverUrl(),
                            imageWidth,
                            imageHeight
                        ), binding.image
                    )
                    // The cast requires the cover's parent in the item layout to be a
                    // RelativeLayout. The row is not attached yet, so the new width and height
                    // take effect when it is added below.
                    val layoutParams = binding.image.getLayoutParams() as RelativeLayout.LayoutParams
                    layoutParams.width = imageWidth
                    layoutParams.height = imageHeight
                    if (audioTopicData.isNew()) {
                        val drawable = ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.audio_list_new, null
                        )
                        if (drawable != null) {
                            // A drawable drawn inside a text span needs bounds, and its intrinsic
                            // size keeps the tag at its natural dimensions.
                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            // Title width budget is the screen width minus 15dp on each side minus
                            // the cover width. For example, a 1080 px screen where 15dp is 45 px,
                            // with a 293 px cover, gives 1080 - 90 - 293 = 697 px before margins
                            // are taken off.
                            var maxTextWidth =
                                (ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 15) * 2
                                        - imageWidth)
                            // 减去 Cover 的 Margin 以及 Title 的 Margin
                            val coverLayoutParams: ViewGroup.LayoutParams? = binding.image.layoutParams
                            if (coverLayoutParams is RelativeLayout.LayoutParams) {
                                maxTextWidth -= coverLayoutParams.marginEnd + coverLayoutParams.marginStart
                            }
                            val titleLayoutParams: ViewGroup.LayoutParams? = binding.title.layoutParams
                            if (titleLayoutParams is RelativeLayout.LayoutParams) {
                                maxTextWidth -= titleLayoutParams.marginEnd
                            }
                            // The row has not been measured yet, so the helper is given the
                            // computed width instead of the title view's own width.
                            TextImageSpanUtil.setTextViewAddImageTag(
                                binding.title,
                                audioTopicData.title,
                                drawable,
                                2,
                                maxTextWidth, true
                            )
                        }
                    } else {
                        binding.title.text = audioTopicData.title
                    }
                    binding.content.text = audioTopicData.getDigest()
                    // Lecturer name and lecturer title are joined by a single space.
                    binding.name.text = audioTopicData.getLecturerName() + " " + audioTopicData.getLecturerTitle()
                    binding.count.setText(audioTopicData.getAudioCountStr())
                    val keywordInfos: MutableList<FindHotKeyWords.KeyWordInfor> =
                        ArrayList<FindHotKeyWords.KeyWordInfor>()
                    // The tag area is shown only when tags exist; otherwise it is set to GONE so
                    // it takes no space.
                    if (Util.getCountGreaterThanZero(audioTopicData.getTagList())) {
                        binding.tag.visibility = VISIBLE
                        for (j in audioTopicData.getTagList().indices) {
                            val name = audioTopicData.getTagList().get(j)
                            // Names longer than six by Util.getStringLength are cut to their first
                            // six characters, so a ten-character tag keeps characters 0 to 5. The
                            // tag's index j is stored with each keyword.
                            keywordInfos.add(
                                FindHotKeyWords.KeyWordInfor(
                                    if ((Util.getStringLength(name) > 6)) name.substring(
                                        0,
                                        6
                                    ) else name, j
                                )
                            )
                        }
                        // Builds the tag chips inside binding.tag from shared margin dimensions, a
                        // rounded background and the VIP keyword style. An empty lambda is passed,
                        // so nothing of this view's own runs from that callback.
                        KeywordViewUtil.initKeywordView(
                            context, binding.tag,
                            KeywordViewUtil.genMarginLayoutParams(
                                context,
                                R.dimen.vip_keyword_item_height,
                                R.dimen.vip_tab_keyword_item_horizontal_margin,
                                R.dimen.vip_tab_keyword_item_vertical_margin
                            ),
                            R.drawable.shape_corner2_with_33e5b98d_bg,
                            10, keywordInfos,
                            { }, null,
                            R.style.VipCategoryKeywordStyle
                        )
                    } else {
                        binding.tag.visibility = GONE
                    }
                    // Only the first row hides its divider, so dividers appear only between rows.
                    binding.divider.visibility = if (i == 0) GONE else VISIBLE
                    val itemLayoutParams =
                        binding.layout.getLayoutParams() as LinearLayout.LayoutParams
                    // The cast requires the item root's layout params to be
                    // LinearLayout.LayoutParams, and all four margins are reset to zero.
                    itemLayoutParams.setMargins(0, 0, 0, 0)
                    layoutBinding.lectureLayout.addView(binding.getRoot())
                    val finalI = i
                    binding.root.setOnClickListener { v: View? ->
                        if (!ButtonClickUtil.isFastDoubleClick(v)) {
                            StatisticsUtil.onGioEvent(
                                "vipchosen_expert", "position", "第" + (finalI + 1) + "位",
                                "knowledgeTitle_var", audioTopicData.title
                            )
                            RouterUtil.openAudioAlbum(audioTopicData.id, audioTopicData.topicType)
                        }
                    }
                }
            }
        }
    }

    /**
     * 子类实现该方法实现界面内容生成
     */
    override fun initContentView() {
        // Inflated without a parent and then added to this view. This must happen before any
        // initContent call.
        layoutBinding = LayoutVipChoiceLectureBinding.inflate(LayoutInflater.from(context))
        addView(layoutBinding.getRoot())
    }

    init {
        // Computed once at construction. For a 1080 px wide screen, 102*1080/375 = 293 and
        // 136*1080/375 = 391 after integer truncation.
        val screenWidth: Int = ScreenUtil.getScreenWidth(context)
        imageWidth = 102 * screenWidth / 375
        imageHeight = 136 * screenWidth / 375
    }
}
