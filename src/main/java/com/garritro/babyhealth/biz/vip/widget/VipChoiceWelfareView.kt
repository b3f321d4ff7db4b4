/*
 * Builds a list of VIP benefit goods from ChoiceRecommendBenefitData, inflating one item view per
 * entry with a rounded cover image, claimed count, title, VIP price and struck-through original
 * price. Each item's click logs its 1-based position and title, then opens the entry's skip model
 * through YxyVipUtil. initContentView supplies the lateinit binding and must run before
 * initContent. When Util.getCountGreaterThanZero rejects the list, the container is left as it
 * was.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import com.garritro.babyhealth.biz.vip.YxyVipUtil
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.ChoiceRecommendBenefitData
import com.garritro.babyhealth.databinding.LayoutVipChoiceWelfareBinding
import com.garritro.babyhealth.databinding.VipWelfareItemBinding
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener

/**
 * VIP选中状态的福利
 */
@SuppressLint("ViewConstructor")
class VipChoiceWelfareView(context: Context) : VipChoiceBaseView(context) {

    /**
     * Assigned only in initContentView; using it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutBinding: LayoutVipChoiceWelfareBinding

    /**
     * Acts only on ChoiceRecommendBenefitData; other data types are ignored.
     */
    override fun <SkipModel> initContent(data: BaseChoiceData<SkipModel>) {
        if (data is ChoiceRecommendBenefitData) {
            val recommendBenefitData = data
            if (Util.getCountGreaterThanZero(recommendBenefitData.goodsList)) {
                // Clearing first keeps repeated calls from stacking duplicate items.
                layoutBinding.vipChoiceWelfareLayout.removeAllViews()
                layoutBinding.vipChoiceWelfareLayout.visibility = View.VISIBLE

                // index is zero-based, and the click event below reports it as a position.
                recommendBenefitData.goodsList!!.forEachIndexed { index, good ->
                    val itemBinding: VipWelfareItemBinding = VipWelfareItemBinding.inflate(
                        LayoutInflater.from(
                            context
                        )
                    )

                    ImageUtil.displayRoundImage(
                        good.coverPic,
                        itemBinding.image,
                        Util.dpToPixel(context, 6)
                    )
                    // The claimed count is salesCount followed by a fixed suffix.
                    itemBinding.desc.text = good.salesCount.toString() + "人已领取"

                    itemBinding.title.text = good.title

                    itemBinding.price.text = good.vipPrice
                    itemBinding.originalPrice.text = good.originalPrice
                    // This assignment adds strike-through to the existing paint flags.
                    itemBinding.originalPrice.paint.flags =
                        itemBinding.originalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    itemBinding.root.setOnClickListener(WithoutDoubleClickCheckListener {
                        StatisticsUtil.onGioEvent(
                            "vipchosen_vipwelfare", "position",
                            "第" + (index + 1) + "位", "knowledgeTitle_var", good.title
                        )
                        YxyVipUtil.openSkipModel(context, good.skipModel)
                    })

                    layoutBinding.vipChoiceWelfareLayout.addView(itemBinding.root)
                }


            }
        }
    }

    /**
     * Inflates without a parent and attaches the root to this view.
     */
    override fun initContentView() {
        layoutBinding = LayoutVipChoiceWelfareBinding.inflate(LayoutInflater.from(context))
        addView(layoutBinding.root)
    }

}
