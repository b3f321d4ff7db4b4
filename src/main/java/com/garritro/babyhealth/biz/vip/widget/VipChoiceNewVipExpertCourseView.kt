/*
 * Builds the expert-course section of the VIP picks page as rows of two audio-topic cards.
 * initContentBody splits audioTopicList into consecutive pairs, records each topic's index in the
 * full list, and inflates one row per pair. showView fills a single card and wires its tap to an
 * analytics event and the audio album page.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType.AudioTopicData
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.BenefitPageData
import com.garritro.babyhealth.databinding.VipChoiceNewVipExpertCourseBinding
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.view.RoundCornerImageView
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener

/**
 * 新版本会员精选 专家课堂的view
 */
class VipChoiceNewVipExpertCourseView(context: Context) : VipChoiceNewVipBaseView(context) {
    /**
     * Card image height in pixels: half of the screen width after subtracting 103 raw pixels, not
     * dp, so a 1080 px screen gives (1080 - 103) / 2 = 488.
     */
    var itemWidth: Int = 0

    init {
        itemWidth = (ScreenUtil.getScreenWidth(context) - 103) / 2
    }

    /**
     * Logs the see-all tap under a fixed event name; the type argument is not used.
     */
    override fun lookMoreClicked(type: Int) {
        StatisticsUtil.onGioEvent("expert_all_more", "From", "会员精选页")
    }

    override fun <SkipModel> initContentBody(data: BaseChoiceData<SkipModel>, contentBody: LinearLayout) {
        // A null list, or data that is not BenefitPageData, adds no rows.
        if (data is BenefitPageData<*> && data.audioTopicList != null) {
            var i = 0
            val listData: MutableList<TempListData> = ArrayList()
            // The loop steps by two, so a list of 5 topics becomes pairs [0,1] and [2,3] and a
            // final [4]; position stores each topic's index in the full list, so analytics report
            // the overall place rather than the place within a row.
            while (i < data.audioTopicList!!.size) {
                val tempListData = TempListData()
                val topicList: MutableList<AudioTopicData> = ArrayList()
                data.audioTopicList!![i].position = i
                topicList.add(data.audioTopicList!![i])
                if (i + 1 < data.audioTopicList!!.size) {
                    data.audioTopicList!![i + 1].position = i + 1
                    topicList.add(data.audioTopicList!![i + 1])
                }
                tempListData.audioTopicList = topicList
                listData.add(tempListData)
                i += 2
            }
            listData.forEachIndexed { index, tempListData ->
                if (tempListData.audioTopicList != null) {
                    val expertCourseViewBinding = DataBindingUtil.inflate<VipChoiceNewVipExpertCourseBinding>(
                        LayoutInflater.from(context), R.layout.vip_choice_new_vip_expert_course, null, false)
                    // The row is added before its images are sized; the heights are written into
                    // the same LayoutParams objects, so they apply when the row is laid out.
                    contentBody.addView(expertCourseViewBinding.root)
                    var layoutParams = expertCourseViewBinding.imageView.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.height = itemWidth
                    layoutParams = expertCourseViewBinding.imageView1.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.height = itemWidth
                    // Only sizes 1 and 2 occur, because the pairing loop never builds an empty
                    // group or one larger than two.
                    when (tempListData.audioTopicList!!.size) {
                        1 -> {
                            showView(index.toString() + "_0",
                                tempListData.audioTopicList!![0],
                                expertCourseViewBinding.itemLayout1,
                                expertCourseViewBinding.imageView,
                                expertCourseViewBinding.titleView,
                                expertCourseViewBinding.contentView,
                                expertCourseViewBinding.countView)
                            // INVISIBLE rather than GONE keeps the empty second slot's space, so
                            // the lone card is laid out as if the row were full.
                            expertCourseViewBinding.itemLayout2.setVisibility(View.INVISIBLE)
                        }
                        2 -> {
                            showView(index.toString() + "_0",
                                tempListData.audioTopicList!![0],
                                expertCourseViewBinding.itemLayout1,
                                expertCourseViewBinding.imageView,
                                expertCourseViewBinding.titleView,
                                expertCourseViewBinding.contentView,
                                expertCourseViewBinding.countView)
                            showView(index.toString() + "_1",
                                tempListData.audioTopicList!![1],
                                expertCourseViewBinding.itemLayout2,
                                expertCourseViewBinding.imageView1,
                                expertCourseViewBinding.titleView1,
                                expertCourseViewBinding.contentView1,
                                expertCourseViewBinding.countView1)
                        }
                    }

                }
            }
        }
    }

    private fun showView(
        tag: String,
        data: AudioTopicData,
        itemLayout: RelativeLayout,
        imageView: RoundCornerImageView,
        titleView: TextView,
        contentView: TextView,
        countView: TextView
    ) {
        itemLayout.visibility = View.VISIBLE
        // The debounced tap logs the 1-based overall position (position 4 reports 第5位), then opens
        // the album by topic id and type.
        itemLayout.setOnClickListener(WithoutDoubleClickCheckListener(
            WithoutDoubleClickCheckListener.OnClickListener {
                StatisticsUtil.onGioEvent("expert_click", "position", "第" + (data.position + 1) + "位")
                RouterUtil.openAudioAlbum(data.id, data.topicType)
            }
        ))
        // The tag is the row index plus the slot, e.g. "2_1" for the second card of the third row.
        itemLayout.tag = tag
        ImageUtil.displayImage(data.coverUrl, imageView, R.drawable.one_record_today_bg)
        // An empty title leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(data.title)) {
            titleView.text = data.title
        }
        contentView.text = data.lecturerName.toString() + " " + data.lecturerTitle
        val audioCount = data.audioCount
        // A negative audioCount is shown as 0.
        countView.text = Util.getFormatString(context.resources.getString(R.string.vip_expert_course_count,
            if (audioCount < 0) 0 else audioCount))
        countView.visibility = View.VISIBLE
    }

    /**
     * Holds one row's topics, which number one or two.
     */
    inner class TempListData {
        var audioTopicList: List<AudioTopicData>? = null
    }
}
