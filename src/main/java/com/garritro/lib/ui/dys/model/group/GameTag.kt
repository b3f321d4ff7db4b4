/*
 * Wraps a string and an index for KeywordViewUtil's listener: getTag returns the index, and isHot
 * is always false.
 */
package com.garritro.lib.ui.dys.model.group

import com.garritro.babyhealth.biz.knowledge.KeywordViewUtil

class GameTag(val content: String, val index: Int) : KeywordViewUtil.KeywordContentListener {
    override fun getKeywordContent(): String = content
    override fun getTag(): Int = index
    override fun isHot(): Boolean = false
}
