/*
 * Extra blocks returned beside search results: shortcuts plus chatbot, user-card and food-material
 * entries, each null unless the response fills it.
 */
package com.garritro.babyhealth.api.search.model

import com.garritro.babyhealth.api.home.HomeIndexData

class SpecialModule {
    val shortcuts: List<HomeIndexData.HomeToolListData>? = null

    /**
     * 孕育精灵返回
     * */
    val chatbotReplyDetail: SearchResultItemRobot? = null

    /**
     * 个人卡片
     * */
    val searchUser: SearchResultItemUserCard? = null

    /**
     * 我的食材
     * */
    val material: SearchResultItemFoodMaterial? = null
}
