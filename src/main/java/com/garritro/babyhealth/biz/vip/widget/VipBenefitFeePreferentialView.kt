/*
 * Renders fee-discount coupons on the benefit page and handles claiming them. initContent clears
 * the container and calls the companion's bindCouponItems with type 103. bindCouponItems inflates
 * one card per feePreferentials entry, sizes the card, logo and button from the screen width,
 * styles the button through updateCouponState, and attaches a listener guarded against double
 * clicks. onCouponClick runs the claim flow: log the tap, require login, require VIP, then either
 * claim through ReceiveVerification or open the coupon's use link. The companion functions keep no
 * state, so callers supply their own sizes, type and source label.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.vip.ReceiveVerification
import com.garritro.babyhealth.biz.vip.YxyVipUtil
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.BenefitPageData
import com.garritro.babyhealth.biz.vip.model.ChoiceFeePreferentialItemData
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.LayoutVipChoiceWelfareBinding
import com.garritro.babyhealth.databinding.VipWelfareCouponItemBinding
import com.garritro.lib.api.APIBase
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.util.DialogUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.ProfileUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener

class VipBenefitFeePreferentialView(context: Context) : VipChoiceBaseView(context) {

    private lateinit var binding: LayoutVipChoiceWelfareBinding
    private var couponLayoutWidth = 0
    private var couponLayoutHeight = 0

    /**
     * Card width is the screen width minus 60dp, and height is width * 80 / 315 rounded down; for
     * example, 900px wide gives 228px high.
     */
    init {
        val availableWidth = ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 60)
        couponLayoutWidth = availableWidth
        couponLayoutHeight = availableWidth * 80 / 315
    }

    override fun initContentView() {
        binding = LayoutVipChoiceWelfareBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    override fun <SkipModel> initContent(data: BaseChoiceData<SkipModel>) {
        // Only BenefitPageData is handled. Clearing first keeps a second call from adding a second
        // set of cards.
        if (data is BenefitPageData<*>) {
            binding.vipChoiceWelfareLayout.removeAllViews()
            binding.vipChoiceWelfareLayout.visibility = View.VISIBLE
            binding.vipChoiceWelfareLayout.setPadding(
                0, Util.dpToPixel(
                    context, 7
                ), 0, Util.dpToPixel(context, 15)
            )

            bindCouponItems(
                context, data as BenefitPageData<SkipModel>, binding.vipChoiceWelfareLayout,
                couponLayoutWidth, couponLayoutHeight, 103, "会员福利页"
            )
        }
    }

    /**
     * Logs the view-all tap with a fixed source label and ignores the type argument.
     */
    override fun lookMoreClicked(type: Int) {
        StatisticsUtil.onGioEvent("consultationfee_all_more", "From", "会员福利页")
    }

    companion object {
        /**
         * The logo edge scales from a 375-wide design: 56 units for the welfare type and 50
         * otherwise. On a 1080px screen, integer division gives 161px or 144px.
         */
        fun getCouponLogoSize(context: Context, isWelfareType: Boolean): Int {
            return ScreenUtil.getScreenWidth(context) * (if (isWelfareType) 56 else 50) / 375
        }

        /**
         * The square button edge is 48/375 of the screen width, for example 138px on a 1080px
         * screen.
         */
        fun getCouponButtonSize(context: Context): Int {
            return ScreenUtil.getScreenWidth(context) * 48 / 375
        }

        fun <SkipModel> bindCouponItems(context: Context, data: BenefitPageData<SkipModel>, body: LinearLayout, couponLayoutWidth: Int, couponLayoutHeight: Int, type: Int, from: String) {
            // A null or empty list adds no cards to body.
            if (data.feePreferentials != null) {
                var i = 0
                for (o in data.feePreferentials!!) {
                    // Every element must be a ChoiceFeePreferentialItemData, or this cast throws
                    // ClassCastException.
                    val fee = o as ChoiceFeePreferentialItemData
                    // The card is inflated with no parent. Its child views still carry layout
                    // params from the XML, which the lines below overwrite in place.
                    val couponBinding = DataBindingUtil.inflate<VipWelfareCouponItemBinding>(
                        LayoutInflater.from(context), R.layout.vip_welfare_coupon_item, null, false
                    )
                    couponBinding.body.layoutParams.width = couponLayoutWidth
                    couponBinding.body.layoutParams.height = couponLayoutHeight
                    // type 103 is the welfare type, which gets the larger logo
                    val logoSize = getCouponLogoSize(context, type == 103)
                    couponBinding.img.layoutParams.width = logoSize
                    couponBinding.img.layoutParams.height = logoSize
                    val buttonSize = getCouponButtonSize(context)
                    couponBinding.button.layoutParams.width = buttonSize
                    couponBinding.button.layoutParams.height = buttonSize
                    ImageUtil.displayImage(Util.getCropImageUrl(fee.logo, logoSize), couponBinding.img, R.color.c22)
                    couponBinding.name.text = fee.name
                    couponBinding.desc.text = fee.comment
                    // A coupon that is claimable or already claimed gets the regular card
                    // background; every other state gets the alternative background.
                    couponBinding.body.setBackgroundResource(
                        if (fee.notReceive() || fee.hasReceived()) R.drawable.welfare_coupon_bg else R.drawable.welfare_ad_coupon_bg
                    )

                    // The button text, colours and received badge are set from fee.status before
                    // the click listener is attached.
                    updateCouponState(context, couponBinding, fee)

                    var finalI = i
                    couponBinding.button.setOnClickListener(
                        WithoutDoubleClickCheckListener(WelfareCouponClickListener(finalI, from, context, fee, couponBinding))
                    )

                    body.addView(couponBinding.root)
                    // i counts the cards added so far, so it equals the element's 0-based position
                    // in feePreferentials.
                    i++
                }
            }
        }

        /**
         * Claim flow for one card. Each guard returns early, so a logged-out or non-VIP user never
         * reaches the claim request. The tracking event fires first, even when a later guard stops
         * the flow.
         */
        fun onCouponClick(
            i: Int,
            from: String,
            context: Context,
            fee: ChoiceFeePreferentialItemData,
            binding: VipWelfareCouponItemBinding,
            view: View?,
        ) {
            // Position is reported 1-based, so i = 0 logs 第1位.
            StatisticsUtil.onGioEvent("consultationfee_click", "position", "第" + (i + 1) + "位", "From", from)
            if (Util.needLogin(context)) {
                return
            }
            // For a non-VIP user, the dialog button dismisses the dialog and opens VIP purchase
            // tagged "quan_" plus codexBucketId; for example, bucket 42 gives quan_42.
            if (!ProfileUtil.getIsVip(context)) {
                YxyVipUtil.showVipDialog(context, context.resources.getString(R.string.coupon_to_be_vip_msg), View.OnClickListener {
                    DialogUtil.dismissDialog(it)

                    RouterUtil.openVipBuyWithFrom("quan_" + fee.codexBucketId, "")
                })
                return
            }

            // A coupon that is neither claimable nor claimed falls through both branches, so the
            // tap only logs.
            if (fee.notReceive()) {
                ReceiveVerification(fee.codexBucketId, fee.merchantId).request(
                    context,
                    object : APIBase.ResponseListener<ReceiveVerification.MemberVerification> {
                        override fun onSuccess(
                            memberVerification: ReceiveVerification.MemberVerification?,
                            result: String?,
                            code: String?,
                            msg: String?,
                            isBusinessSuccess: Boolean,
                        ) {
                            // A null payload counts as no claim, and onFailure is empty. In both
                            // cases the card keeps its claimable look.
                            if (memberVerification != null) {
                                // Sets status on the shared fee object and repeats
                                // updateCouponState's status-1 styling by hand, so a change to
                                // either place needs the same change in the other.
                                fee.status = 1
                                binding.received.visibility = View.VISIBLE
                                binding.button.text = "去使用"
                                binding.button.setTextColor(context.resources.getColor(R.color.cF76260))
                                binding.button.setBackgroundResource(R.drawable.shape_circle_cf76260_stroke)
                                ToastUtil.show("领取成功~")
                            }
                        }

                        override fun onFailure(code: Int, result: String?) {}
                    }
                )
            } else if (fee.hasReceived()) {
                // If useButton is null, a null skipModel is passed to openSkip.
                ComponentModelUtil.openSkip(context, fee.useButton?.skipModel)
            }
        }

        /**
         * Hides the received badge first, then styles the button by status. 0 gets a filled
         * button; 1 gets an outlined button plus the badge; 2 and every other value get a c22
         * background, with 2 labelled differently from the rest. For example, status 5 falls into
         * the else label.
         */
        private fun updateCouponState(context: Context, binding: VipWelfareCouponItemBinding, fee: ChoiceFeePreferentialItemData) {
            binding.received.visibility = View.GONE
            when (fee.status) {
                0 -> {
                    binding.button.text = "立即\n领取"
                    binding.button.setTextColor(context.resources.getColor(R.color.white))
                    binding.button.setBackgroundResource(R.drawable.shape_circle_cf76260)
                }
                1 -> {
                    binding.received.visibility = View.VISIBLE
                    binding.button.text = "去使用"
                    binding.button.setTextColor(context.resources.getColor(R.color.cF76260))
                    binding.button.setBackgroundResource(R.drawable.shape_circle_cf76260_stroke)
                }
                2 -> {
                    binding.button.text = "已使用"
                    binding.button.setTextColor(context.resources.getColor(R.color.white))
                    binding.button.setBackgroundResource(R.drawable.shape_circle_c22)
                }
                else -> {
                    binding.button.text = "已过期"
                    binding.button.setTextColor(context.resources.getColor(R.color.white))
                    binding.button.setBackgroundResource(R.drawable.shape_circle_c22)
                }
            }
        }
    }
}
