/*
 * Maps VIP choice-list codes to newly built section views, maps some codes to module name strings,
 * and checks location permission. Section codes run from 0 to 16. Benefit codes are a raw benefit
 * number plus 100, so they can't collide with section codes. getViewByType and
 * getChoiceModuleNameByType are separate lookups over the same codes and cover different subsets,
 * so a new type has to be added to each lookup that should know it.
 */
package com.garritro.babyhealth.biz.vip.model

import android.Manifest
import android.content.Context

import com.garritro.babyhealth.biz.vip.widget.VipBenefitCouponView
import com.garritro.babyhealth.biz.vip.widget.VipBenefitFeePreferentialView
import com.garritro.babyhealth.biz.vip.widget.VipBenefitFreeTradeView
import com.garritro.babyhealth.biz.vip.widget.VipBenefitMallCouponView
import com.garritro.babyhealth.biz.vip.widget.VipChoiceActivityRecommentView
import com.garritro.babyhealth.biz.vip.widget.VipChoiceAdView
import com.garritro.babyhealth.biz.vip.widget.VipChoiceBaseView
import com.garritro.babyhealth.biz.vip.widget.VipChoiceCourseView
import com.garritro.babyhealth.biz.vip.widget.VipChoiceDrCuiAudioView
import com.garritro.babyhealth.biz.vip.widget.VipChoiceExpertCourseView
import com.garritro.babyhealth.biz.vip.widget.VipChoiceFunctionView
import com.garritro.babyhealth.biz.vip.widget.VipChoiceLectureView
import com.garritro.babyhealth.biz.vip.widget.VipChoiceLiveView
import com.garritro.babyhealth.biz.vip.widget.VipChoiceNewVipExpertConsultView
import com.garritro.babyhealth.biz.vip.widget.VipChoiceNewVipExpertCourseView
import com.garritro.babyhealth.biz.vip.widget.VipChoiceNewVipFeePreferentialsView
import com.garritro.babyhealth.biz.vip.widget.VipChoiceNewVipMallCouponView
import com.garritro.babyhealth.biz.vip.widget.VipChoiceStripeView
import com.garritro.babyhealth.biz.vip.widget.VipChoiceTodayRecommendView
import com.garritro.babyhealth.biz.vip.widget.VipChoiceUserView
import com.garritro.babyhealth.biz.vip.widget.VipChoiceWelfareView
import com.garritro.babyhealth.biz.vip.widget.VipTodayRecommendView
import com.garritro.lib.permission.PermissionUtil
import com.garritro.lib.util.Util

/**
 * VIP精选类型处理类
 */
class VipChoiceHelper {
    /**
     * Every member sits in the companion object, so callers use it as VipChoiceHelper.NAME without
     * an instance.
     */
    companion object {
        const val CHOICE_TYPE_USER = 0
        const val CHOICE_TYPE_FUNCTION = 1
        const val CHOICE_TYPE_LIVE = 2
        const val CHOICE_TYPE_KNOWLEDGE_RECOMMEND = 3
        const val CHOICE_TYPE_WELFARE = 4
        const val CHOICE_TYPE_AUDIO = 5
        const val CHOICE_TYPE_LECTURE = 6
        const val CHOICE_TYPE_COURSE = 7
        const val CHOICE_TYPE_TOPIC = 8
        const val CHOICE_TYPE_RECOMMEND_ACTIVITY = 9
        const val CHOICE_TYPE_EXPERTS_COURSE = 10     //专家课堂
        const val CHOICE_TYPE_NEW_VIP_EXPERTS_CONSULT = 11     //专家问诊
        const val CHOICE_TYPE_NEW_VIP_FEE_PREFERENTIAL = 12     //费用优惠
        const val CHOICE_TYPE_NEW_VIP_MALL_COUPON = 13     //商城优惠券
        /**
         * This code shares its note with code 10, but getViewByType gives it
         * VipChoiceNewVipExpertCourseView rather than VipChoiceExpertCourseView.
         */
        const val CHOICE_TYPE_NEW_VIP_EXPERTS_COURSE = 14     //专家课堂
        const val CHOICE_TYPE_AD = 15     //广告
        const val CHOICE_TYPE_TODAY_RECOMMEND = 16     //今日推荐

        /**
         * Offset added to each raw benefit number. For example, the raw free-trade value 1 becomes
         * 101, which is above every section code.
         */
        const val BENEFIT_TYPE_DELTA = 100
        const val BENEFIT_TYPE_FREE_TRADE_REAL = 1
        const val BENEFIT_TYPE_EXPERT_CONSULT_REAL = 2
        const val BENEFIT_TYPE_CLINIC_COUPON_REAL = 3
        const val BENEFIT_TYPE_MALL_COUPON_REAL = 4
        const val BENEFIT_TYPE_EXPERT_COURSE_REAL = 99 //专家课堂
        const val BENEFIT_TYPE_FREE_TRADE = BENEFIT_TYPE_DELTA + BENEFIT_TYPE_FREE_TRADE_REAL
        const val BENEFIT_TYPE_EXPERT_CONSULT = BENEFIT_TYPE_DELTA + BENEFIT_TYPE_EXPERT_CONSULT_REAL
        const val BENEFIT_TYPE_CLINIC_COUPON = BENEFIT_TYPE_DELTA + BENEFIT_TYPE_CLINIC_COUPON_REAL
        const val BENEFIT_TYPE_MALL_COUPON = BENEFIT_TYPE_DELTA + BENEFIT_TYPE_MALL_COUPON_REAL
        /**
         * 100 + 99 gives 199. getViewByType has no branch for this value, so it returns null for
         * it.
         */
        const val BENEFIT_TYPE_EXPERT_COURSE = BENEFIT_TYPE_DELTA + BENEFIT_TYPE_EXPERT_COURSE_REAL

        /**
         * Equals BENEFIT_TYPE_EXPERT_COURSE (199), the largest code declared here.
         */
        const val TYPE_COUNT = 199

        /**
         * Builds a new view for each of the section codes 0 to 16 and the benefit codes 101 to
         * 104. Every other value returns null, including 199 and the raw benefit numbers 1 to 4
         * without the offset. Note that raw 1 to 4 fall inside the section range, so they would
         * build section views instead.
         */
        fun getViewByType(context: Context, type: Int): VipChoiceBaseView? {
            when (type) {
                CHOICE_TYPE_USER -> {
                    return VipChoiceUserView(context)
                }
                CHOICE_TYPE_FUNCTION -> {
                    return VipChoiceFunctionView(context)
                }
                CHOICE_TYPE_LIVE -> {
                    return VipChoiceLiveView(context)
                }
                // Code 3 builds VipChoiceTodayRecommendView, while code 16 below builds the
                // separate class VipTodayRecommendView.
                CHOICE_TYPE_KNOWLEDGE_RECOMMEND -> {
                    return VipChoiceTodayRecommendView(context)
                }
                CHOICE_TYPE_WELFARE -> {
                    return VipChoiceWelfareView(context)
                }
                // Code 5 builds VipChoiceDrCuiAudioView, and getChoiceModuleNameByType names this
                // section "audio".
                CHOICE_TYPE_AUDIO -> {
                    return VipChoiceDrCuiAudioView(context)
                }
                CHOICE_TYPE_LECTURE -> {
                    return VipChoiceLectureView(context)
                }
                CHOICE_TYPE_COURSE -> {
                    return VipChoiceCourseView(context)
                }
                CHOICE_TYPE_TOPIC -> {
                    return VipChoiceStripeView(context)
                }
                CHOICE_TYPE_RECOMMEND_ACTIVITY -> {
                    return VipChoiceActivityRecommentView(context)
                }
                CHOICE_TYPE_EXPERTS_COURSE -> {
                    return VipChoiceExpertCourseView(context)
                }
                CHOICE_TYPE_NEW_VIP_FEE_PREFERENTIAL -> {
                    return VipChoiceNewVipFeePreferentialsView(context)
                }
                CHOICE_TYPE_NEW_VIP_MALL_COUPON -> {
                    return VipChoiceNewVipMallCouponView(context)
                }
                CHOICE_TYPE_NEW_VIP_EXPERTS_COURSE -> {
                    return VipChoiceNewVipExpertCourseView(context)
                }
                CHOICE_TYPE_NEW_VIP_EXPERTS_CONSULT -> {
                    return VipChoiceNewVipExpertConsultView(context)
                }
                CHOICE_TYPE_AD -> {
                    return VipChoiceAdView(context)
                }
                CHOICE_TYPE_TODAY_RECOMMEND -> {
                    return VipTodayRecommendView(context)
                }
                // Benefit views are chosen by offset code. For example, a raw free-trade benefit 1
                // has to arrive here as 101.
                BENEFIT_TYPE_FREE_TRADE -> {
                    return VipBenefitFreeTradeView(context)
                }
                // 102 (expert consult) builds VipBenefitCouponView, and 103 (clinic coupon) builds
                // VipBenefitFeePreferentialView.
                BENEFIT_TYPE_EXPERT_CONSULT -> {
                    return VipBenefitCouponView(context)
                }
                BENEFIT_TYPE_CLINIC_COUPON -> {
                    return VipBenefitFeePreferentialView(context)
                }
                BENEFIT_TYPE_MALL_COUPON -> {
                    return VipBenefitMallCouponView(context)
                }
                else -> return null
            }
        }

        /**
         * Gives a module name for seven codes. Welfare section 4 and free-trade benefit 101 both
         * yield "welfare". Every other code gets an empty string, never null.
         */
        fun getChoiceModuleNameByType(type: Int): String {
            return when (type) {
                CHOICE_TYPE_AUDIO -> "audio"
                CHOICE_TYPE_WELFARE -> {
                    "welfare"
                }
                CHOICE_TYPE_KNOWLEDGE_RECOMMEND -> {
                    "knowledge"
                }
                CHOICE_TYPE_COURSE -> {
                    "course"
                }
                CHOICE_TYPE_LECTURE -> {
                    "lecture"
                }
                CHOICE_TYPE_TODAY_RECOMMEND -> {
                    "today"
                }
                BENEFIT_TYPE_FREE_TRADE -> {
                    "welfare"
                }
                else -> ""
            }

        }

        /**
         * True only when a context is given and the count of still-missing coarse and fine
         * location permissions is 0. A null context returns false through the short-circuit before
         * any permission lookup.
         */
        fun hasLocationPermission(context: Context?): Boolean {
            return context != null && Util.getCount(PermissionUtil.getNotGrantedPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) == 0
        }
    }
}
