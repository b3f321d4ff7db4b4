/*
 * Load-more row that reuses the name row's text, with its own type and a fixed position of 1.
 */
package com.garritro.babyhealth.api.vip

class CategoryLoadMoreInfo(text: String) : CategoryNameInfo(text) {
    override val type = CategoryContentRspData.TYPE_LOAD_MORE

    override fun position(): Int {
        return 1
    }
}
