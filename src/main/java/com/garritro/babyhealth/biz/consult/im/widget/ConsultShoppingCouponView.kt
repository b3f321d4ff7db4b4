/*
 * Renders a chat row for a coupon message. It shows the image, title and description from the
 * message's extra content, then fetches the coupon's details to fill the expiry line and the
 * action button. onSetUpView writes into the views that onFindViewById looks up, and skips any
 * view that is still null. The fetched detail is kept in couponStatusData, so binding the same
 * coupon again sends no second request. Tapping the bubble opens the doctor detail page for the
 * sender's mid.
 */
package com.garritro.babyhealth.biz.consult.im.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.chatmsg.GetChatMessages
import com.garritro.babyhealth.api.coupon.GetCouponInfoByCodeReq
import com.garritro.babyhealth.api.coupon.GetCouponList
import com.garritro.babyhealth.biz.consult.adapter.ConsultChatAdapter
import com.garritro.babyhealth.biz.consult.im.ry.RyExtraMessage
import com.garritro.lib.api.APIBase
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.view.BaseTextView
import com.garritro.lib.ui.view.RoundCornerImageView
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.Util

/**
 * 优惠券的消息
 */
class ConsultShoppingCouponView : ChatRowBase {

    /**
     * View references that onFindViewById fills in. They stay null until it runs, and every use
     * checks for null first.
     */
    var img: RoundCornerImageView? = null
    var title: TextView? = null
    var content: TextView? = null
    var time: TextView? = null
    var btn: BaseTextView? = null

    /**
     * Holds the detail of the last coupon whose response was applied to this row. getCouponInfo
     * compares its couponId to skip a repeat request. It is only ever replaced, never cleared.
     */
    var couponStatusData: GetCouponList.CouponItemInfo? = null

    constructor(
        context: Context?,
        message: GetChatMessages.ChatMessage?,
        position: Int,
        adapter: ConsultChatAdapter?,
        viewType: Int
    ) : super(context, message, position, adapter, viewType) {
    }

    override fun onInflatView() {
        inflater.inflate(R.layout.consult_shopping_coupon_view, this)
    }

    override fun onFindViewById() {
        img = findViewById<RoundCornerImageView>(R.id.shopping_coupon_img_view)
        title = findViewById<TextView>(R.id.shopping_coupon_title_view)
        content = findViewById<TextView>(R.id.shopping_coupon_content_view)
        time = findViewById<TextView>(R.id.coupon_time_view)
        btn = findViewById<BaseTextView>(R.id.get_coupon_btn)
    }

    override fun onSetUpView() {
        // Each field is written only when it is non-empty, so an empty image, title or description
        // leaves the view as it was. The coupon request starts for any present content, even when
        // couponId is null; getCouponInfo then ignores it.
        if (mChatExtraData?.content != null) {
            val couponInfo: RyExtraMessage.ContentData? = mChatExtraData?.content
            if (couponInfo != null) {
                if (img != null && Util.isNotEmpty(couponInfo.img)) {
                    ImageUtil.displayImage(couponInfo.img, img, R.drawable.default_head)
                }
                if (Util.isNotEmpty(couponInfo.t)) {
                    title?.text = couponInfo.t
                }
                if (Util.isNotEmpty(couponInfo.des)) {
                    content?.text = couponInfo.des
                }
                getCouponInfo(couponInfo.couponId)
            }
        }
    }

    override fun onBubbleClick() {
        // The target is the message's sender user. Nothing happens if that user is null or if
        // Util.isNotEmpty rejects its mid.
        mChatExtraData?.getfUser()?.run {
            if (Util.isNotEmpty(mid)) {
                RouterUtil.openDoctorDetail(mid,"聊天详情页");
            }
        }
    }

    /**
     * Requests the coupon's detail by id and, on success, sets the expiry text and the button.
     * Example: bind id A twice. The first response caches A's detail, so the second call returns
     * at once. Binding B next sends a new request. A null id sends nothing.
     */
    fun getCouponInfo(id: String?) {
        if (couponStatusData != null && TextUtils.equals(couponStatusData?.couponId, id)) {
            return
        }
        id?.run {
            GetCouponInfoByCodeReq(this).request(
                null,
                object : APIBase.ResponseListener<GetCouponInfoByCodeReq.GetCouponInfoByCodeResponse> {
                    override fun onSuccess(
                        data: GetCouponInfoByCodeReq.GetCouponInfoByCodeResponse?,
                        result: String?,
                        code: String?,
                        msg: String?,
                        isBusinessSuccess: Boolean
                    ) {
                        if (isBusinessSuccess && data != null && data.userCouponDetail != null) {
                            // The response is applied only when its coupon id equals the requested
                            // id and the row still shows that coupon. Otherwise nothing is cached,
                            // and the next bind requests again.
                            if (TextUtils.equals(id, data.userCouponDetail?.couponId) &&
                                TextUtils.equals(id, mChatExtraData?.content?.couponId)) {
                                couponStatusData = data.userCouponDetail
                                time?.text = "有效期至：${data.userCouponDetail?.expiredDateEnd}"

                                // The status chooses the button's look. 0 and 4 share one label
                                // and the f76260 background. 1 and 3 share another label and the
                                // c22 background. 2 uses a text style with a transparent
                                // background. 5 hides the button but keeps its space. Any other
                                // value leaves the button as it was.
                                when (data.userCouponDetail?.couponStatus) {
                                    0, 4 -> {
                                        btn?.visibility = View.VISIBLE
                                        btn?.text = "去使用"
                                        btn?.setTextColor(resources.getColor(R.color.white))
                                        btn?.setBackgroundResource(R.drawable.shape_corner16_witch_f76260_bg)

                                    }
                                    1, 3 -> {
                                        btn?.visibility = View.VISIBLE
                                        btn?.text = "已使用"
                                        btn?.setTextColor(resources.getColor(R.color.white))
                                        btn?.setBackgroundResource(R.drawable.shape_corner16_witch_c22_bg)
                                    }
                                    2 -> {
                                        btn?.visibility = View.VISIBLE
                                        btn?.text = "已过期"
                                        btn?.setTextAppearance(R.style.text_color_c22)
                                        btn?.setBackgroundResource(R.color.transparent)
                                    }
                                    5 -> {
                                        btn?.visibility = View.INVISIBLE
                                    }
                                }
                            }
                        }
                    }

                    // Failures are dropped. The text and button do not change and nothing is
                    // cached, so a later bind of the row requests again.
                    override fun onFailure(code: Int, result: String?) {
                    }
                })
        }
    }
}
