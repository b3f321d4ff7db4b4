/*
 * Builds the expert-consult section of the VIP picks page as a column of coupon rows and handles
 * taps on each row's button. The view sizes its rows once at construction and hands them to the
 * companion's bindCouponItems, which other screens can call with their own sizes, type and source
 * label. Each row is inflated from a data-binding layout, sized from the screen width, filled from
 * one ChoiceCouponItemData and given a debounced button listener. onCouponClick runs the login and
 * VIP gates, then either opens the coupon's target or requests the coupon from the server and
 * restyles that same row's button from the reply.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.coupon.ReceiveCoupon
import com.garritro.babyhealth.api.coupon.ReceiveCouponRsp
import com.garritro.babyhealth.biz.vip.YxyVipUtil
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.BenefitPageData
import com.garritro.babyhealth.biz.vip.model.ChoiceCouponItemData
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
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

/**
 * 新版本会员精选 专家问诊的view
 * */
class VipChoiceNewVipExpertConsultView(context: Context) : VipChoiceNewVipBaseView(context) {

    /**
     * Row size in pixels, set once in init from the screen width at construction and not
     * recomputed afterwards.
     */
    private var couponLayoutWidth: Int = 0
    private var couponLayoutHeight: Int = 0

    init {
        couponLayoutWidth = ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 90)
        // Height keeps a 285:72 width-to-height ratio; e.g. a 1080 px screen with a 270 px inset
        // gives a width of 810 and a height of 810 * 72 / 285 = 204 after integer division.
        couponLayoutHeight = couponLayoutWidth * 72 / 285
    }

    /**
     * Only BenefitPageData carries the coupon list, so any other data leaves contentBody empty; 11
     * is not 102, so the cover image uses the narrower 50/375 width.
     */
    override fun <SkipModel> initContentBody(data: BaseChoiceData<SkipModel>, contentBody: LinearLayout) {
        if (data is BenefitPageData<*>) {
            bindCouponItems(context,
                data,
                contentBody,
                couponLayoutWidth,
                couponLayoutHeight,
                11,
                "会员精选页")
        }
    }

    companion object {
        /**
         * Appends one row per expertConsultCoupons entry to body, in list order; a null list adds
         * nothing, and children already in body stay in place.
         */
        fun <SkipModel> bindCouponItems(
            context: Context,
            data: BenefitPageData<SkipModel>,
            body: LinearLayout,
            couponLayoutWidth: Int,
            couponLayoutHeight: Int,
            type: Int,
            from: String
        ) {
            data.expertConsultCoupons?.forEachIndexed { i, coupon ->
                val couponItemViewBinding = DataBindingUtil.inflate<VipWelfareCouponItemBinding>(
                    LayoutInflater.from(context), R.layout.vip_welfare_coupon_item, null, false)
                couponItemViewBinding.body.layoutParams.width = couponLayoutWidth
                couponItemViewBinding.body.layoutParams.height = couponLayoutHeight
                // Type 102 selects the wider image; on a 1080 px screen, 102 gives 1080 * 56 / 375
                // = 161 px and any other type gives 144 px.
                val couponWidth = getCouponWidth(context, type == 102)
                couponItemViewBinding.img.layoutParams.width = couponWidth
                couponItemViewBinding.img.layoutParams.height = couponWidth
                val couponIconSize = getCouponIconSize(context)
                couponItemViewBinding.button.layoutParams.width = couponIconSize
                couponItemViewBinding.button.layoutParams.height = couponIconSize

                // Requests the cover cropped to the same pixel width the image view was just
                // given.
                ImageUtil.displayImage(Util.getCropImageUrl(coupon.coverPic, couponWidth),
                    couponItemViewBinding.img)
                couponItemViewBinding.name.text = coupon.title
                couponItemViewBinding.desc.text = coupon.comment
                // Coupons not yet received, or received and in force (status 0), get the plain
                // background; a received coupon in any other status gets the second background.
                couponItemViewBinding.body.setBackgroundResource(if (!coupon.hasReceived() || coupon.hasReceived() && coupon.couponStatus == 0) R.drawable.welfare_coupon_bg else R.drawable.welfare_ad_coupon_bg)
                // Passes the raw hasReceived field, which updateCouponButton compares with 0,
                // while the background choice above uses the hasReceived() method.
                updateCouponButton(context,
                    couponItemViewBinding,
                    coupon.hasReceived,
                    coupon.couponStatus)
                // The inner listener receives the row index, source label, context, coupon and
                // binding, which are the same values onCouponClick takes, and the outer wrapper
                // filters repeated taps.
                couponItemViewBinding.button.setOnClickListener(
                    WithoutDoubleClickCheckListener(VipWelfareCouponClickListener(i, from, context, coupon, couponItemViewBinding))
                )
                body.addView(couponItemViewBinding.root)
            }
        }

        /**
         * Sets the button's label, text color and shape from the two status codes, and shows the
         * received mark only for a received coupon in force. A receiveStatus of 0 means
         * unreceived; otherwise couponStatus 0, 1 and 2 each get their own label, and any other
         * value falls through to the locked label. The received mark is hidden first, so every
         * path that does not show it leaves it gone.
         */
        @SuppressLint("SetTextI18n")
        private fun updateCouponButton(
            context: Context,
            couponItemViewBinding: VipWelfareCouponItemBinding,
            receiveStatus: Int,
            couponStatus: Int
        ) {
            couponItemViewBinding.received.visibility = View.GONE
            if (receiveStatus == 0) {             // 未领取
                couponItemViewBinding.button.text = "立即\n领取"
                couponItemViewBinding.button.setTextColor(context.resources.getColor(R.color.white))
                couponItemViewBinding.button.setBackgroundResource(R.drawable.shape_circle_cf76260)
            } else {
                when (couponStatus) {
                    0 -> {                //0-生效中
                        couponItemViewBinding.received.visibility = View.VISIBLE
                        couponItemViewBinding.button.text = "去使用"
                        couponItemViewBinding.button.setTextColor(context.resources.getColor(R.color.cF76260))
                        couponItemViewBinding.button.setBackgroundResource(R.drawable.shape_circle_cf76260_stroke)
                    }
                    1 -> {                //1-已使用
                        couponItemViewBinding.button.text = "已使用"
                        couponItemViewBinding.button.setTextColor(context.resources.getColor(R.color.white))
                        couponItemViewBinding.button.setBackgroundResource(R.drawable.shape_circle_c22)
                    }
                    2 -> {                //2-已过期
                        couponItemViewBinding.button.text = "已过期"
                        couponItemViewBinding.button.setTextColor(context.resources.getColor(R.color.white))
                        couponItemViewBinding.button.setBackgroundResource(R.drawable.shape_circle_c22)
                    }
                    else -> {                //3-已锁定
                        couponItemViewBinding.button.text = "已锁定"
                        couponItemViewBinding.button.setTextColor(context.resources.getColor(R.color.white))
                        couponItemViewBinding.button.setBackgroundResource(R.drawable.shape_circle_c22)
                    }
                }
            }
        }

        /**
         * Cover image side as a fraction of a 375-unit design width, so it scales with the screen;
         * callers pass true for the wider welfare layout.
         */
        fun getCouponWidth(context: Context, isWelfareType: Boolean): Int {
            return ScreenUtil.getScreenWidth(context) * (if (isWelfareType) 56 else 50) / 375
        }

        /**
         * The button is square at 48/375 of the screen width, so a 1080 px screen gives 138 px.
         */
        fun getCouponIconSize(context: Context): Int {
            return ScreenUtil.getScreenWidth(context) * 48 / 375
        }

        fun onCouponClick(
            position: Int,
            from: String,
            context: Context,
            coupon: ChoiceCouponItemData,
            couponItemViewBinding: VipWelfareCouponItemBinding
        ) {
            // Logs the tap before any gate, so taps by logged-out or non-VIP users are counted
            // too; position is reported 1-based, with index 0 becoming 第1位.
            StatisticsUtil.onGioEvent("consult_click", "position", "第${position + 1}位", "From", from)
            // When needLogin reports true, the tap ends here.
            if (Util.needLogin(context)) {
                return
            }
            // Non-VIP users get a dialog whose button logs the click, closes the dialog and opens
            // the VIP purchase page with a source key built from quan_ and the coupon's groupId.
            if (!ProfileUtil.getIsVip(context)) {
                // 不是会员
                YxyVipUtil.showVipDialog(context,
                    context.resources.getString(R.string.coupon_to_be_vip_msg),
                    View.OnClickListener { v ->
                        StatisticsUtil.onClick(v)
                        DialogUtil.dismissDialog(v)
                        RouterUtil.openVipBuyWithFrom("quan_${coupon.groupId}", "")
                    })
                return
            }
            // A received coupon opens its use target only while validStatus() holds; otherwise the
            // tap does nothing.
            if (coupon.hasReceived()) {
                if (coupon.validStatus()) {
                    ComponentModelUtil.openSkip(context, coupon.useButton.skipModel)
                }
            } else {
                // The coupon is requested only when it is not marked as run out; a run-out coupon
                // ignores the tap.
                if (!coupon.hasReceiveOut()) {
                    // 未被领光
                    ReceiveCoupon(coupon.couponActivityId, coupon.groupId).request(context,
                        object :
                            APIBase.ResponseListener<ReceiveCouponRsp?> {
                            override fun onSuccess(
                                receiveCouponRsp: ReceiveCouponRsp?,
                                result: String?,
                                code: String?,
                                msg: String?,
                                isBusinessSuccess: Boolean
                            ) {
                                // Any non-empty server message is toasted first, whatever the
                                // status; only status codes 1 and 3 then change the row, and other
                                // codes leave it as it was.
                                if (receiveCouponRsp?.receiveStatusData != null) {
                                    if (!TextUtils.isEmpty(receiveCouponRsp.receiveStatusData?.msg ?: "")) {
                                        ToastUtil.show(receiveCouponRsp.receiveStatusData?.msg)
                                    }
                                    when (receiveCouponRsp.receiveStatusData!!.status) {
                                        // On success, sets the local hasReceived to 1 and restyles
                                        // the button to the in-force look that updateCouponButton
                                        // gives couponStatus 0.
                                        1 -> {
                                            coupon.hasReceived = 1
                                            couponItemViewBinding.received.visibility = View.VISIBLE
                                            couponItemViewBinding.button.text = "去使用"
                                            couponItemViewBinding.button.setTextColor(
                                                context.resources.getColor(R.color.cF76260)
                                            )
                                            couponItemViewBinding.button.setBackgroundResource(R.drawable.shape_circle_cf76260_stroke)
                                        }
                                        // Sold out: hasReceived becomes 2, the button shows the
                                        // sold-out label and the row switches to the second
                                        // background.
                                        3 -> {
                                            coupon.hasReceived = 2
                                            couponItemViewBinding.button.text = "已抢光"
                                            couponItemViewBinding.button.setTextColor(
                                                context.resources.getColor(R.color.white)
                                            )
                                            couponItemViewBinding.button.setBackgroundResource(R.drawable.shape_circle_c22)
                                            couponItemViewBinding.body.setBackgroundResource(R.drawable.welfare_ad_coupon_bg)
                                        }
                                    }
                                }
                            }

                            // A failed request changes nothing and shows nothing, so the button
                            // keeps its previous state.
                            override fun onFailure(code: Int, result: String?) {}
                        })
                }
            }
        }
    }

}
