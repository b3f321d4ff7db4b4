/*
 * Adapts an ad info object into a search list row with module name "图片" and type 6. Its row flags
 * start false and its title starts null.
 */
package com.garritro.babyhealth.api.search.model

import com.garritro.lib.api.commercial.GetAdList

class SearchResultItemAd : GetAdList.AdInfo(), SearchResultItem {

    override fun moduleName(): String {
        return "图片"
    }

    override fun type(): Int {
        return 6
    }

    override var inCategory: Boolean = false

    override var first: Boolean = false

    override var last: Boolean = false
    override var meautitle : String? = null
}
