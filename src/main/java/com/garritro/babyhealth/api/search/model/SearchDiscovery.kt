/*
 * Holds one page of search discovery data: the paged result items inherited from
 * SearchResultPageData, plus optional sections for ads, a special module, knowledge, member-only,
 * showcase, user, recipe and recommendation lists. Every section has a private setter, so code
 * outside the class can only read them.
 */
package com.garritro.babyhealth.api.search.model

import java.io.Serializable

open class SearchDiscovery : SearchResultPageData<SearchResultItem>(), Serializable {
    var adInfoList: MutableList<SearchResultItemAd>? = null
        private set

    var specialModule: SpecialModule? = null
        private set
     // 专题标签id
    var topicId: String? = null
        private set
    var pgcList: MutableList<SearchResultItemKnowledge>? = null
        private set
     // 尊享会员
    var vipPgcList: MutableList<SearchResultItemVip>? = null
        private set
     // 干货分享
    var footPgcList: MutableList<SearchResultItemKnowledge>? = null
        private set
     // 大家都在秀
    var coupList: MutableList<SearchResultItemCoup>? = null
        private set
     // 相关用户
    var userList: MutableList<SearchResultItemUser>? = null
        private set
     // 食谱
    var recipeList: MutableList<SearchResultItemRecipe>? = null
        private set
    var searchRecommendList: MutableList<String>? = null
        private set


    /**
     * Reports empty only when there is no next page and every section is null or empty. topicId is
     * not checked, so a page holding only a topic id still counts as empty.
     */
    override fun isEmpty(): Boolean {
        return !hasNext() && specialModule == null && vipPgcList.isNullOrEmpty() && pgcList.isNullOrEmpty() && searchRecommendList.isNullOrEmpty() && coupList.isNullOrEmpty() && recipeList.isNullOrEmpty() && userList.isNullOrEmpty() && footPgcList.isNullOrEmpty() && adInfoList.isNullOrEmpty()
    }
}
