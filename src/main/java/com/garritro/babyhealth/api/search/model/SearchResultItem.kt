/*
 * Common contract for search list rows: module name, numeric type, and per-row position flags and
 * title.
 */
package com.garritro.babyhealth.api.search.model

/**
 * 下拉列表中的子类item布局，推荐词，知识，大家都在秀（品牌秀），食谱，专家
 */
interface SearchResultItem {

    var inCategory: Boolean

    fun moduleName(): String

    fun type(): Int

    var first: Boolean

    var last: Boolean

    var meautitle: String?
}
