/*
 * Holds the data for a looping recommended-live section: a nullable list of live entries, each
 * with display text, a button type, an appointment flag, a start time and a jump protocol string.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.lib.api.v66.SkipModel

/**
 * 评测单循环推荐直播栏
 */
class ChoiceRecommendLiveData : BaseChoiceData<SkipModel>() {
    /**
     * 直播栏
     */
    var liveInfos: List<ChoiceLiveInfo>? = null

    /**
     * Returns 2, the same value as CHOICE_TYPE_LIVE, which VipChoiceHelper.getViewByType turns
     * into a VipChoiceLiveView.
     */
    override fun itemType(): Int {
        return 2
    }

    /**
     * Because this class is inner, each entry keeps a reference to its enclosing
     * ChoiceRecommendLiveData and can only be created through one. buttonType starts at 1, so
     * isButtonVipBgColor is true until another type is set.
     */
    inner class ChoiceLiveInfo {
        /**
         * id
         */
        var id: String? = null
        /**
         * 封面
         */
        var pic: String? = null
        /**
         * 标题
         */
        var name: String? = null
        /**
         * 讲师
         */
        var lecturer: String? = null
        /**
         * 按钮类型
         */
        var buttonType = 1
        /**
         * 按钮文案
         */
        var buttonText: String? = null
        /**
         * 是否预约
         */
        var appointment = false
        /**
         * 直播开始时间
         */
        var liveStartTime: Long = 0
        /**
         * 跳转协议
         */
        var skipModel: String? = null

        /**
         * 判断是否属于button是vip背景颜色
         */
        val isButtonVipBgColor: Boolean
            get() = buttonType == 1
    }
}
