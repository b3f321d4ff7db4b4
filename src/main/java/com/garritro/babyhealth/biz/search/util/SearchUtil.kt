/*
 * Holds shared constants for the search screens: type codes, initial page sizes per tab, event
 * names and tab labels for logging, and fixed-config type codes. It also declares a history-change
 * callback and maps a fixed-config type to its display name, and it keeps no mutable state.
 */
package com.garritro.babyhealth.biz.search.util

object SearchUtil {

    // 回调监听
    interface HistoryListener {
        /**
         * Carries no arguments, so the listener gets no data about what changed.
         */
        fun onHistoryChanged()
    }

    const val TYPE_6 = 6
    const val TYPE_7 = 7
    const val TYPE_8 = 8
    const val TYPE_9 = 9
    const val TYPE_10 = 10
    const val TYPE_11 = 11
    const val TYPE_12 = 12
    const val TYPE_60 = 60

    // 每个tab初始 页数
    const val LIMIT_SMALL = 6
    const val LIMIT_LARGE = 10

    // 日志参数
    const val DISCOVERY_EVENT = "search_discovery"      // 埋点 tab 发现
    const val COUP_UP_EVENT = "search_find_coup_up"    // 埋点 妙招
    const val RECIPE_UP_EVENT = "search_find_recipe_up"  // 食谱
    const val KEYWORD_UP_EVENT = "search_find_keyword_up" // 知识卡片关键词
    const val PGC_UP_EVENT = "search_find_pgc_up"  // pgc 列表
    const val VIP_PGC_UP_EVENT = "search_find_vippgc_up"  // pgc会员专区
    const val SPECIAL_UP_EVENT = "search_find_special_up"  // 专题列表
    const val USER_UP_EVENT = "search_find_user_up"  // 用户列表
    const val FOOT_PGC_UP_EVENT = "search_find_footpgc_up"  // 知识列表

    // 搜索引导页
    const val TAB_LABEL_COUP = "搜索-妙招栏"
    const val TAB_LABEL_RECIPE = "搜索-食谱栏"
    const val TAB_LABEL_MAY_CARE = "搜索-可能关心"
    const val TAB_LABEL_KNOWLEDGE = "搜索-知识栏"
    const val TAB_LABEL_VIP = "搜索-会员专区"
    const val TAB_LABEL_TOP = "搜索-顶部"
    const val TAB_LABEL_USER = "搜索-用户栏"
    const val TAB_LABEL_KNOWLEDGE_LIST = "搜索-知识列表"

    const val FIXED_PIC_KEY = "SEARCH_FIXED_PIC"
    const val FIXED_TYPE_INSERT_CONTENT = 1
    const val FIXED_TYPE_KEYWORD = 2
    const val FIXED_TYPE_3 = 3
    const val FIXED_TYPE_4 = 4
    const val FIXED_TYPE_5 = 5

    /**
     * Only types 1 and 2 have their own names; every other value, including FIXED_TYPE_3 to
     * FIXED_TYPE_5, falls through to 普通搜索.
     */
    fun getFixedConfigName(fixedConfigType: Int):String {
        return when (fixedConfigType) {
            FIXED_TYPE_INSERT_CONTENT -> "插入内容搜索"
            FIXED_TYPE_KEYWORD -> "插入关键词定向"
            else->"普通搜索"
        }
    }
}
