/*
 * User result shown as a card: same user fields, its own module label and type 10.
 */
package com.garritro.babyhealth.api.search.model

class SearchResultItemUserCard : SearchResultItemUser(), SearchResultItem {
    override fun moduleName(): String {
        return "用户卡片"
    }

    override fun type(): Int {
        return 10
    }
}
