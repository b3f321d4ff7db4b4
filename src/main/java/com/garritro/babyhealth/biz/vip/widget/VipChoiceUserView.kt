/*
 * Renders the VIP selection page's user header: a greeting with the nickname shortened if needed,
 * the validity text, and VIP or non-VIP styling. It also shows either a join/renew button or an
 * arrow, plus a coupon strip when the first coupon is valid. initContentView inflates the binding
 * and must run before initContent, because layoutBinding is lateinit. A coupon click either checks
 * and uses an already received coupon through useCoupon, or first sends ReceiveCoupon. On a
 * successful receipt the handler updates the coupon object and button text, then queues an image
 * dialog whose OK button leads back into useCoupon.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.coupon.CheckIsUsable
import com.garritro.babyhealth.api.coupon.ReceiveCoupon
import com.garritro.babyhealth.api.coupon.ReceiveCouponRsp
import com.garritro.babyhealth.biz.vip.YxyVipUtil
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.ChoiceCouponItemData
import com.garritro.babyhealth.biz.vip.model.ChoiceUserData
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.LayoutVipChoiceUserBinding
import com.garritro.lib.api.APIBase
import com.garritro.lib.ui.dialog.DialogManager
import com.garritro.lib.ui.dialog.RoundCornerWithImageDialogBuilder
import com.garritro.lib.util.DialogUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.UIUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener

@SuppressLint("ViewConstructor")
class VipChoiceUserView(context: Context) : VipChoiceBaseView(context) {

    /**
     * Assigned only in initContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutBinding: LayoutVipChoiceUserBinding

    /**
     * Nicknames longer than this many characters are cut by Util.getFixLengthString and get "..."
     * appended in initContent.
     */
    val MAX_LENGTH_NICKNAME = 5

    /**
     * Gray used for the nickname and validity text; the VIP branch of initContent replaces it with
     * white.
     */
    val nameColor = Color.parseColor("#646464")

    /**
     * Called only from initContent, and only when the first coupon passes validStatus(); it shows
     * and sizes the strip, fills its texts and wires the button.
     */
    private fun showCouponView(coupon: ChoiceCouponItemData) {
        StatisticsUtil.onGioEvent("vipchosen_coupon")
        layoutBinding.couponLayout.visibility = View.VISIBLE
        // The strip spans the screen width minus 30dp, and its height keeps a 345:74 ratio.
        // Example: with a 1080px screen where 30dp is 90px, width is 990 and height is 990*74/345
        // = 212 (integer division).
        val width: Int = (ScreenUtil.getRealWidth(context) - Util.dpToPixel(context, 10 * 3))

        val height: Int = width * 74 / 345

        UIUtil.setLinearLayoutParams(layoutBinding.couponLayout, width, height)

        layoutBinding.couponTitle.text = coupon.title
        // The use label is shown if the coupon was already received, otherwise the claim label;
        // the receipt callback below switches it to use.
        layoutBinding.couponBtn.text = if (coupon.hasReceived()) "立即\n使用" else "立即\n领取"
        layoutBinding.couponDate.text = coupon.giftMonth.toString()

        layoutBinding.couponDesc.text = coupon.comment
        layoutBinding.couponBtn.setOnClickListener(WithoutDoubleClickCheckListener {
            StatisticsUtil.onGioEvent("vipchosen_couponclick")
            // When Util.needLogin reports true, the click stops here without any request.
            if (Util.needLogin(context)) {
                return@WithoutDoubleClickCheckListener
            }

            // A received coupon goes straight to the usability check; otherwise it must be claimed
            // first.
            if (coupon.hasReceived()) {
                useCoupon(coupon)
            } else {
                ReceiveCoupon(coupon.couponActivityId, coupon.groupId).request(
                    context,
                    object : APIBase.ResponseListener<ReceiveCouponRsp> {

                        override fun onSuccess(
                            data: ReceiveCouponRsp?,
                            result: String?,
                            code: String?,
                            msg: String?,
                            isBusinessSuccess: Boolean
                        ) {
                            data?.let {
                                val status = data.receiveStatus
                                // Receipt counts as failed only when neither receiveStatus nor the
                                // nested receiveStatusData.status equals 1; a missing nested
                                // object compares as null, which is not 1.
                                if (status != 1 && data.receiveStatusData?.status != 1) {
                                    val msg: String = data.receiveStatusData?.msg ?: ""
                                    // A toast appears only for a non-empty message; an empty
                                    // failure is silent.
                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastUtil.show(data.receiveStatusData?.msg)
                                    }
                                    return
                                }

                                // Marks the coupon received in memory, so the next click calls
                                // useCoupon instead of claiming again.
                                coupon.hasReceived = 1
                                layoutBinding.couponBtn.text =
                                    "立即\n使用"
                                // The couponId from the response is what useCoupon later sends to
                                // CheckIsUsable.
                                coupon.setCouponId(data.couponId)
                                // Without a big picture the dialog falls back to a bundled default
                                // drawable.
                                if (TextUtils.isEmpty(coupon.bigPic)) {
                                    coupon.bigPic = ImageUtil.getDrawableResUri(R.drawable.get_coupon_default)
                                }

                                // The dialog is queued through DialogManager; OK cancels it and
                                // then checks the coupon via useCoupon, while close only cancels
                                // it.
                                DialogManager.getInstance().add(RoundCornerWithImageDialogBuilder(
                                            context
                                        )
                                        .setImageUrl(coupon.bigPic)
                                        .setType(1)
                                        .setOkListener { d ->
                                            DialogUtil.cancelDialog(d)
                                            useCoupon(coupon)
                                        }
                                        .setCloseListener { d ->
                                            DialogUtil.cancelDialog(
                                                d
                                            )
                                        }
                                        .addOnDismissListener { dialog1 ->
                                        }
                                )
                            }
                        }

                        override fun onFailure(code: Int, result: String?) {
                        }

                    })


            }
        })
    }

    /**
     * Asks the server whether the coupon can be used, sending its id, type, product number and
     * group id. The reply decides between a toast and navigation; failures do nothing.
     */
    private fun useCoupon(couponData: ChoiceCouponItemData) {
        CheckIsUsable(couponData.couponId, couponData.couponType, couponData.productNo,
            couponData.couponGroupId
        ).request(
            context, object : APIBase.ResponseListener<CheckIsUsable.CheckIsUsableRsp> {
                override fun onSuccess(
                    data: CheckIsUsable.CheckIsUsableRsp?,
                    result: String?,
                    code: String?,
                    msg: String?,
                    isBusinessSuccess: Boolean
                ) {
                    // A non-empty showText means the coupon cannot be used now, so only the text
                    // is shown. Otherwise the coupon's use button skip model is opened. A
                    // non-empty showText also implies data is non-null here.
                    if (!TextUtils.isEmpty(data?.showText)) {
                        ToastUtil.show(context, data!!.showText)
                    } else {
                        ComponentModelUtil.openSkip(context, couponData.useButton.skipModel)
                    }
                }

                override fun onFailure(code: Int, result: String?) {

                }

            }
        )
    }


    /**
     * Acts only on ChoiceUserData and silently ignores other BaseChoiceData types.
     */
    override fun <SkipModel> initContent(data: BaseChoiceData<SkipModel>) {
        if (data is ChoiceUserData) {
            val chosenUserData = data
            // Only the first entry of coupons is considered; couponData may be null.
            val couponData: ChoiceCouponItemData? = Util.getItem(chosenUserData.coupons, 0)
            // Text colors are reset to gray on every call, so a VIP view redrawn as non-VIP does
            // not keep white text.
            layoutBinding!!.nickname.setTextColor(nameColor)
            layoutBinding!!.validate.setTextColor(nameColor)
            var name: String? = chosenUserData.nickName
            if (name != null && name.length > MAX_LENGTH_NICKNAME) {
                name = Util.getFixLengthString(chosenUserData.nickName, MAX_LENGTH_NICKNAME) + "..."
            }
            // A null name gives just the time greeting plus "~"; otherwise the name and a
            // full-width comma come first.
            layoutBinding!!.nickname
                .setText((if (name != null) name + "，" else "") + YxyVipUtil.getTimeGreeting() + "~")
            layoutBinding!!.validate.setText(chosenUserData.timeDesc)
            // The button opens the user's skipModel after a cast to the library SkipModel type;
            // with no skipModel the click does nothing.
            layoutBinding!!.rightButton.setOnClickListener(WithoutDoubleClickCheckListener {
                if (chosenUserData.skipModel != null) {
                    StatisticsUtil.onGioEvent("vipchosen_head")
                    ComponentModelUtil.openSkip(
                        context,
                        chosenUserData.skipModel as com.garritro.lib.api.v66.SkipModel
                    )
                }
            })
            // The arrow forwards its click to rightButton, so both share one behavior even while
            // the button is hidden.
            layoutBinding!!.arrow.setOnClickListener { layoutBinding!!.rightButton.callOnClick() }
            // Defaults: button hidden, arrow shown, 30dp end margin on the validity text. The
            // non-VIP branch without a valid coupon overrides them.
            layoutBinding!!.rightButton.visibility = View.GONE
            layoutBinding!!.arrow.visibility = View.VISIBLE
            val layoutParams: RelativeLayout.LayoutParams =
                layoutBinding!!.validate.getLayoutParams() as RelativeLayout.LayoutParams
            layoutParams.marginEnd = Util.dpToPixel(context, 30)
            if (chosenUserData.isVip) {
                layoutBinding!!.arrow.setImageResource(R.drawable.arrow_right_white)
                layoutBinding!!.nickname.setTextColor(context.resources.getColor(R.color.white))
                layoutBinding!!.validate.setTextColor(
                    context.resources.getColor(
                        R.color.white
                    )
                )
                layoutBinding!!.logo.setBackgroundResource(R.drawable.vipcard_icon_viplogo_active)
                layoutBinding!!.userLayout.setBackgroundResource(R.drawable.vipcard)
            } else {
                // A non-VIP user without a usable coupon gets the visible button. Its text is join
                // for non-VIP or guest users and renew otherwise. The 110dp margin keeps the
                // validity text clear of it.
                if (couponData == null || !couponData!!.validStatus()) {
                    layoutParams.marginEnd = Util.dpToPixel(context, 110)
                    layoutBinding!!.rightButton.visibility = View.VISIBLE
                    layoutBinding!!.rightButton.text =
                        if (chosenUserData.isNoVipOrGuest) "立即加入" else "续费"
                    layoutBinding!!.arrow.visibility = View.GONE
                } else {
                    // A non-VIP user with a valid coupon keeps the arrow, and the coupon strip
                    // takes the button's place.
                    layoutBinding!!.rightButton.visibility = View.GONE
                }
                layoutBinding!!.arrow.setImageResource(R.drawable.arrow_next_grey)
                layoutBinding!!.logo.setBackgroundResource(R.drawable.vipcard_icon_viplogo_default)
                layoutBinding!!.userLayout.setBackgroundResource(R.drawable.vipcard_gray)
            }
            // The coupon strip depends only on the coupon, not on VIP status, so VIP users can see
            // it as well.
            if (couponData != null && couponData!!.validStatus()) {
                showCouponView(couponData!!)
            } else {
                layoutBinding!!.couponLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Inflates the layout without a parent and adds its root to this view; this must happen before
     * initContent.
     */
    override fun initContentView() {
        layoutBinding = LayoutVipChoiceUserBinding.inflate(LayoutInflater.from(context))
        addView(layoutBinding!!.root)
    }

}
