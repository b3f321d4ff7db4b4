/*
 * Fills one link row from a UgcLinkInfo and picks the work by the runtime type of the generated
 * binding. Common links get the data plus two rounded backgrounds. Goods links also get formatted
 * rate, price and commission text, plus a click that opens the item's skip target. Any other
 * binding type only has its pending bindings flushed.
 */
package com.garritro.babyhealth.biz.coup.adapter

import android.view.View

import androidx.databinding.ViewDataBinding

import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.coup.model.UgcLinkInfo
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.CoupLinkCommonBinding
import com.garritro.babyhealth.databinding.CoupLinkGoodsBinding
import com.garritro.lib.ui.ShapeUtil
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.Util

class ViewHolder(val binding: ViewDataBinding) {

    fun bind(data: UgcLinkInfo) {
        // The is-checks smart-cast binding, so each branch can reach the views of its own layout.
        if (binding is CoupLinkCommonBinding) {
            binding.info = data
            ShapeUtil.setSolidBackground(binding.linkRoot, 6, 0, true, 0x1455CEAC, null)
            ShapeUtil.setSolidBackground(
                binding.category,
                2,
                0,
                true,
                0x33F7B314,
                null
            )
        } else if (binding is CoupLinkGoodsBinding) {
            binding.info = data
            ShapeUtil.setSolidBackground(
                binding.orderButton,
                12,
                0,
                true,
                -657931,
                null
            )
            ShapeUtil.setCornerStrokedBackground(
                binding.share,
                22,
                0,
                -0xaa3154,
                1.0f
            )

            val distributionRate =
                binding.distributionBadge.context.resources.getString(R.string.goods_rate_desc)
            // The percent is scaled by 100 before formatting: a commissionPercent of 0.5 becomes
            // "50.0", which is then passed to formatYxyPrice.
            val yxyRate = Util.formatYxyPrice((data.commissionPercent * 100).toString())

            // The resource string is used as the pattern, and getFormatString inserts the
            // formatted rate into it.
            binding.distributionBadge.text = Util.getFormatString(distributionRate, yxyRate)
            // Price and commission amount are stringified first, then formatted and prefixed with
            // the yuan sign.
            binding.price.text = "￥" + Util.formatYxyPrice(data.price.toString())
            binding.distributionTag.text =
                "￥" + Util.formatYxyPrice(data.commissionAmount.toString())

            binding.clickListener = View.OnClickListener {
                // Repeated taps caught by isFastDoubleClick are dropped, so one tap opens the skip
                // target once.
                if (!ButtonClickUtil.isFastDoubleClick(it)) {
                    ComponentModelUtil.openSkipFromJson(it.context, data.skipModel)
                }
            }

        }
        // Runs for every binding type, so the views show the new info immediately rather than on
        // the next frame.
        binding.executePendingBindings()
    }

}
