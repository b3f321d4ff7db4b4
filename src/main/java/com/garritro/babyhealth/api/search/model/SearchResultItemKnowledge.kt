/*
 * Turns a search result into a list row of type 2 whose module name follows its modelCode.
 */
package com.garritro.babyhealth.api.search.model

open class SearchResultItemKnowledge : SearchResult(), SearchResultItem {

    override fun moduleName(): String {
        // Maps modelCode to the section name. "CORZ", "AUDO", "VOCE" and "LEAT" get their own
        // names, and every other code, including null, falls back to "知识".
        return when (modelCode) {
            "CORZ" -> {
                // 课程
                "孕育学院"
            }
            "AUDO" -> {
                // 音频
                "语音专辑"
            }
            "VOCE" -> {
                // 单条
                "语音"
            }
            "LEAT" -> {
                "王牌讲堂"
            }
            else -> {
                "知识"
            }
        }
    }

    override fun type(): Int {
        return 2
    }

    override var inCategory: Boolean = false

    override var first: Boolean = false

    override var last: Boolean = false

    override var meautitle : String? = null
}
