/*
 * Holds the user header for the choice list: profile fields, the VIP period, guide tips, coupons
 * and a time text. vipStatus is read through three flag properties, and each one tests a single
 * code. Any status other than 0, 1 or 2 makes all three flags false.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.babyhealth.api.vip.GetVipChoiceness
import com.garritro.biz.vip.model.VipStripeBean
import com.garritro.lib.api.v66.SkipModel

/**
 * 用户信息封装类
 */
class ChoiceUserData : BaseChoiceData<SkipModel>() {
    /**
     * 昵称
     */
    var nickName: String? = null
    /**
     * 头像
     */
    var headIcon: String? = null
    /**
     * 用户状态 0：未登录 1：vip  2:已过期
     */
    var vipStatus = 0
    /**
     * 会员有效期开通时间
     */
    var vipBeginTime: Long = 0
    /**
     * 会员有效期结束时间
     */
    var vipEndTime: Long = 0
    /**
     * 黄色引导文案
     */
    var yellowTip: GetVipChoiceness.Link? = null
    /**
     * 是否显示黄色引导文案
     */
    var existsYellowTip = false
    /**
     * 绿色引导条
     */
    var greenTip: VipStripeBean? = null
    /**
     * 优惠券列表
     */
    var coupons: MutableList<ChoiceCouponItemData>? = null
    /**
     * 有效期时间文本
     */
    var timeDesc: String? = null

    /**
     * 属于是无VIP或未登陆
     */
    val isNoVipOrGuest: Boolean
        get() = vipStatus == 0

    /**
     * 是否是vip
     */
    val isVip: Boolean
        get() = vipStatus == 1

    /**
     * 是否是过期vip
     */
    val isVipInvalid: Boolean
        get() = vipStatus == 2

    /**
     * Returns 0, equal to CHOICE_TYPE_USER, which VipChoiceHelper maps to VipChoiceUserView.
     */
    override fun itemType(): Int {
        return 0
    }
}
