/*
 * Carries a plain list of recommended search words with a public setter.
 */
package com.garritro.babyhealth.api.search.model

/**
 * 推荐词
 */
open class SearchRecommendWord {
    var searchRecommendList: MutableList<String>? = null
}
