/*
 * Shows one hospital coupon as a clickable card that opens the coupon's target when tapped. Every
 * constructor ends in init, which inflates the data-bound layout and registers one click handler
 * for the whole view. initData later stores the VerificationList that both the shown fields and
 * that handler read, so taps do nothing until a non-null item arrives.
 */
package com.garritro.babyhealth.biz.consult.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.consult.VerificationList
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.ConsultHospitalCouponBinding
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util

open class ConsultCouponView : FrameLayout {

    private lateinit var binding: ConsultHospitalCouponBinding

    private var data: VerificationList? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // Inflating with attachToRoot false and then calling addView makes the binding root the
        // single child of this FrameLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.consult_hospital_coupon,
            this,
            false
        )
        addView(binding.root)
        setOnClickListener {
            // Rapid repeated taps are dropped; the statistics event and the navigation both use
            // the stored item.
            if (!ButtonClickUtil.isFastDoubleClick(it)) {
                data?.let {
                    StatisticsUtil.onGioEvent("cohospital_discount_click", "contenttitle", it.name)
                    ComponentModelUtil.openSkipFromJson(context, data!!.skipModel)
                }
            }
        }
    }

    /**
     * A null item is stored, so later taps do nothing, but the views keep what an earlier item put
     * there. The image is requested cropped to 80dp with 6dp rounded corners; showLine false uses
     * INVISIBLE, so the divider still takes its space.
     */
    fun initData(data: VerificationList?, showLine: Boolean) {
        this.data = data
        data?.let {
            val imageUrl = Util.getCropImageUrl(it.image, Util.dpToPixel(context, 80))
            ImageUtil.displayRoundImage(
                imageUrl,
                binding.couponImage,
                Util.dpToPixel(context, 6)
            )
            binding.couponName.text = it.name
            binding.couponDes.text = it.verificationGroupRemark
            binding.line.visibility= if(showLine){
                View.VISIBLE
            }else{
                View.INVISIBLE
            }
        }
    }
}
