/*
 * Builds one mall-coupon card for the VIP benefit page and handles its claim button. addCouponView
 * inflates the card into a given LinearLayout, sizes it, loads the coupon picture and binds the
 * button. A click on the button runs onCouponClick, which logs the click, then checks login and
 * VIP status before it either opens the coupon list or requests the claim. The MallCouponInfo
 * object is shared state: a successful claim writes hasReceive on it and redraws the button
 * through updateButtonState.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.vip.ReceiveVipChoicenessCoupon
import com.garritro.babyhealth.biz.vip.YxyVipUtil
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.BenefitPageData
import com.garritro.babyhealth.databinding.VipWelfareMallCouponItemBinding
import com.garritro.lib.api.APIBase
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.util.DialogUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.ProfileUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener

/**
 * 新会员精选-会员服务-商城优惠券
 */
class VipChoiceNewVipMallCouponView(context: Context) : VipChoiceNewVipFeePreferentialsView(context) {

    companion object{
        /**
         * Sets the button's text, text colour and background from the receive status. Any value
         * other than 0 or 1 falls to the used style, so an unknown status is shown as used.
         */
        private fun updateButtonState(context: Context, binding: VipWelfareMallCouponItemBinding, receiveStatus : Int) {
            when(receiveStatus) {
                0->{ // 未领取
                    binding.button.text = "全部\n领取"
                    binding.button.setTextColor(context.resources.getColor(R.color.white))
                    binding.button.setBackgroundResource(R.drawable.shape_circle_cf76260)
                }
                1->{ // 已领取
                    binding.button.text = "去使用"
                    binding.button.setTextColor(context.resources.getColor(R.color.cF76260))
                    binding.button.setBackgroundResource(R.drawable.shape_circle_cf76260_stroke)
                }
                else->{ // 已使用
                    binding.button.text = "已使用"
                    binding.button.setTextColor(context.resources.getColor(R.color.white))
                    binding.button.setBackgroundResource(R.drawable.shape_circle_c22)
                }
            }
        }

        fun <SkipModel> addCouponView(context: Context, data: BenefitPageData<SkipModel>, body: LinearLayout, couponLayoutWidth: Int, couponLayoutHeight: Int, from: String) {
            // The card is inflated with no parent, so the addView below supplies the root's layout
            // params. The card is attached before any size is set.
            val binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vip_welfare_mall_coupon_item, null, false) as VipWelfareMallCouponItemBinding
            body.addView(binding.root)

            // The card body and its picture both take the caller's width and height. The same pair
            // is passed to the crop URL so that the loaded image matches the view.
            binding.body.layoutParams.width =  couponLayoutWidth
            binding.body.layoutParams.height =  couponLayoutHeight

            binding.img.layoutParams.width =  couponLayoutWidth
            binding.img.layoutParams.height =  couponLayoutHeight

            // The button is a square whose side is the consult view's coupon icon size, which
            // keeps the two card types aligned.
            val iconSize = VipChoiceNewVipExpertConsultView.getCouponIconSize(context)
            binding.button.layoutParams.width = iconSize
            binding.button.layoutParams.height = iconSize

            // With no mallCouponInfo, the card keeps its layout defaults, shows no picture, and
            // its button gets no click listener.
            data.mallCouponInfo?.let { info->
                ImageUtil.displayImage(Util.getCropImageUrl(info.couponDescPic, couponLayoutWidth, couponLayoutHeight), binding.img, R.color.c22)
                updateButtonState(context, binding, info.hasReceive)
                binding.button.setOnClickListener(WithoutDoubleClickCheckListener { view ->
                    onCouponClick(from, context, info, data, binding, view)
                })
            }
        }

        private fun onCouponClick(from: String, context: Context, info: BenefitPageData<*>.MallCouponInfo, data: BenefitPageData<*>, binding: VipWelfareMallCouponItemBinding, view: View?) {
            // The click is logged before the login and VIP checks, so it is counted even when
            // those checks stop it.
            StatisticsUtil.onGioEvent("coupon_click", "From", from)

            if (Util.needLogin(context)) {
                return
            }

            // A non-VIP user gets a dialog instead of a claim. The dialog's button opens the
            // purchase page with a source built from the card title; for example, the title "A"
            // gives "quan_A".
            if (!ProfileUtil.getIsVip(context)) {
                YxyVipUtil.showVipDialog(context, context.resources.getString(R.string.coupon_to_be_vip_msg), object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        StatisticsUtil.onClick(v)
                        DialogUtil.dismissDialog(v)
                        RouterUtil.openVipBuyWithFrom("quan_${data.title}", "")
                    }
                })
                return
            }

            // A received coupon opens the coupon list. A status that is neither received nor
            // unreceived does nothing on click.
            if (info.hasReceived()) {
                RouterUtil.openCouponList(context, "", 0, -1)
            } else if (info.notReceive()) {
                ReceiveVipChoicenessCoupon().request(context,object : APIBase.ResponseListener<ReceiveVipChoicenessCoupon.ReceiveVipChoicenessCouponRsp>{
                    // Inside this listener, data is the response object and shadows the outer page
                    // data.
                    override fun onSuccess(data: ReceiveVipChoicenessCoupon.ReceiveVipChoicenessCouponRsp?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                        if(isBusinessSuccess) { // 成功
                            // Writing 1 into the shared info keeps the model in step with the
                            // button that is redrawn on the next line.
                            info.hasReceive = 1
                            updateButtonState(context, binding, info.hasReceive)
                            ToastUtil.show("领取成功~")
                        } else if(data != null && Util.isNotEmpty(data.msg)) {
                            ToastUtil.show(msg)
                        }
                    }

                    override fun onFailure(code: Int, result: String?) {
                    }
                })
            }
        }


    }

    override fun <SkipModel : Any?> initContentBody(data: BaseChoiceData<SkipModel>, contentBody: LinearLayout) {
        // Data of any other type adds nothing to contentBody. The page's fixed source label is
        // passed on for the click analytics.
        if (data is BenefitPageData<SkipModel>) {
            addCouponView(context, data, contentBody, couponLayoutWidth, couponLayoutHeight, "会员精选页")
        }
    }
}
