/*
 * Holds the reply to the new VIP choiceness request, with one field per page section. These cover
 * member info, two stripes, two icon lists, and recommendation blocks for lessons, live, today,
 * benefits, lectures, themes, courses, audio, activities and knowledge. Coupon details, saved
 * total, live info and the new-member benefit list follow. Every field except totalSaved is
 * nullable and starts as null, so a section the reply leaves out stays null and callers must check
 * it before use.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.babyhealth.api.home.HomeIndexData
import com.garritro.babyhealth.biz.vip.model.BenefitPageData
import com.garritro.babyhealth.biz.vip.model.ChoiceCouponItemData
import com.garritro.babyhealth.biz.vip.model.ChoiceExpertsLessonData
import com.garritro.babyhealth.biz.vip.model.ChoiceRecommendActivityData
import com.garritro.babyhealth.biz.vip.model.ChoiceRecommendAudioData
import com.garritro.babyhealth.biz.vip.model.ChoiceRecommendBenefitData
import com.garritro.babyhealth.biz.vip.model.ChoiceRecommendCourseData
import com.garritro.babyhealth.biz.vip.model.ChoiceRecommendKnowledgeData
import com.garritro.babyhealth.biz.vip.model.ChoiceRecommendLectureData
import com.garritro.babyhealth.biz.vip.model.ChoiceRecommendLiveData
import com.garritro.babyhealth.biz.vip.model.ChoiceStripesData
import com.garritro.babyhealth.biz.vip.model.ChoiceTodayRecommendData
import com.garritro.babyhealth.biz.vip.model.ChoiceUserData
import com.garritro.biz.vip.model.VipStripeBean
import com.garritro.lib.api.BaseResponseData
import com.garritro.lib.api.v66.SkipModel

/**
 * 新版会员精选响应返回
 */
class GetNewVipChoicenessRsp : BaseResponseData() {

    var vipInfo: ChoiceUserData? = null
    /**
     * Rights and server stripes share the VipStripeBean type and differ only by field.
     */
    var stripeRights: VipStripeBean? = null
    var stripeServer: VipStripeBean? = null
    var presupposition: String? = null
    /**
     * Both icon lists reuse the home page tool item type HomeIndexData.HomeToolListData.
     */
    var rightsIcons: List<HomeIndexData.HomeToolListData>? = null
    var operationIcons: List<HomeIndexData.HomeToolListData>? = null
    var expertsLesson: ChoiceExpertsLessonData? = null
    var liveRecommend: ChoiceRecommendLiveData? = null
    var todayRecommend: ChoiceTodayRecommendData? = null
    var benefitRecommend: ChoiceRecommendBenefitData? = null
    var lectureRecommend: ChoiceRecommendLectureData? = null
    var themeFocus: ChoiceStripesData? = null
    var courseRecommend: ChoiceRecommendCourseData? = null
    var audioRecommend: ChoiceRecommendAudioData? = null
    var activityRecommend: ChoiceRecommendActivityData? = null
    var knowledgeRecommend: ChoiceRecommendKnowledgeData? = null
    var userCouponDetails: List<ChoiceCouponItemData>? = null
    /**
     * Not nullable; stays 0f when the reply does not set it.
     */
    var totalSaved: Float = 0f
    var live: VipLiveInfo? = null
    var newVipBenefitTitle: String? = null
    /**
     * Same element type as GetVipBenefitsRsp.vipBenefitPages: BenefitPageData parameterised with
     * SkipModel.
     */
    var newVipBenefits: List<BenefitPageData<SkipModel>>? = null
    var smallVipUrl: String? = null
}
