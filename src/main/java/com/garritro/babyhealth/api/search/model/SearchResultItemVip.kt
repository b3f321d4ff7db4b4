/*
 * VIP knowledge result whose module label is picked from modelCode, while its type stays 1 for
 * every code.
 */
package com.garritro.babyhealth.api.search.model

class SearchResultItemVip : SearchResultItemKnowledge(), SearchResultItem {
    override fun moduleName(): String {
        // Unknown or null codes fall through to the else label.
        return when (modelCode) {
            "LEAT" -> "王牌讲堂"
            "VOCE" -> "语音"
            "AUDO" -> "语音专辑"
            "CORZ" -> "孕育学院"
            "KNWL" -> "知识"
            else -> "会员专区"
        }
    }

    override fun type(): Int {
        return 1
    }
}
