/*
 * Packs the configured shortcut tools, passed to the constructor and possibly null, into one
 * search list row of type 9 named "系统工具". The flags and title default to false and null.
 */
package com.garritro.babyhealth.api.search.model

import com.garritro.babyhealth.api.home.HomeIndexData

/**
 * @Description //系统配置的快捷入口
 */
class SearchResultItemShortcut (val shortcuts : List<HomeIndexData.HomeToolListData>?) : SearchResultItem {

    override var inCategory: Boolean = false

    override fun moduleName(): String {
        return "系统工具"
    }

    override fun type(): Int {
        return 9
    }

    override var first: Boolean = false

    override var last: Boolean = false
    override var meautitle : String? = null
}
