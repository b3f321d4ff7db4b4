/*
 * Lists recommended lectures in the VIP choice screen, one inflated row per entry of lectureInfos.
 * initContentView must run first to create the container, because layoutBinding is lateinit.
 * initContent clears the container and adds rows showing the title, a rounded cover, the lecturer
 * and the time info. Each row's click logs its 1-based position and opens the item's skip model.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.view.LayoutInflater

import com.garritro.babyhealth.biz.vip.YxyVipUtil
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.ChoiceRecommendLectureData
import com.garritro.babyhealth.databinding.LayoutVipChoiceLectureBinding
import com.garritro.babyhealth.databinding.VipChoiceLectureItemBinding
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener

class VipChoiceLectureView(context: Context) : VipChoiceBaseView(context) {
    private lateinit var layoutBinding: LayoutVipChoiceLectureBinding
    override fun <SkipModel> initContent(data: BaseChoiceData<SkipModel>) {
        if (data is ChoiceRecommendLectureData) {
            val choiceData = data
            if (Util.getCountGreaterThanZero(choiceData.lectureInfos)) {
                // Clearing before refilling means repeated calls replace the rows. When the list
                // is null or empty, the old rows and visibility stay.
                layoutBinding.lectureLayout.removeAllViews()
                layoutBinding.lectureLayout.visibility = VISIBLE
                for (i in choiceData.lectureInfos!!.indices) {
                    val item = choiceData.lectureInfos!![i]
                    val binding: VipChoiceLectureItemBinding = VipChoiceLectureItemBinding.inflate(
                        LayoutInflater.from(
                            context
                        )
                    )
                    binding.titleView.text = item.title
                    // Cover corners are rounded with a 6dp radius, converted to pixels.
                    ImageUtil.displayRoundImage(
                        item.pic, binding.imageView,
                        Util.dpToPixel(context, 6)
                    )
                    binding.contentView.text = item.lecturer
                    binding.descView.text = item.timeInfo
                    // WithoutDoubleClickCheckListener wraps the action. Because i is captured
                    // separately for each iteration, the second row logs position 2.
                    binding.root.setOnClickListener(WithoutDoubleClickCheckListener {
                        StatisticsUtil.onGioEvent(
                            "vipchosen_recommendlecture", "position",
                            "第" + (i + 1) + "位", "knowledgeTitle_var", item.title
                        )
                        YxyVipUtil.openSkipModel(context, item.skipModel)
                    })
                    // Only the last row hides its divider, the reverse of the expert-course view.
                    // For example, with three lectures only rows 0 and 1 show a divider.
                    binding.divider.visibility =
                        if (i == Util.getCount(choiceData.lectureInfos) - 1) GONE else VISIBLE
                    layoutBinding.lectureLayout.addView(binding.root)
                }
            }
        }
    }

    /**
     * 子类实现该方法实现界面内容生成
     */
    override fun initContentView() {
        // Inflated without a parent and then attached to this view. Calling initContent before
        // this throws UninitializedPropertyAccessException.
        layoutBinding = LayoutVipChoiceLectureBinding.inflate(LayoutInflater.from(context))
        addView(layoutBinding.root)
    }
}
