/*
 * Tag with colors and radius; content is passed on to BasicKeyword.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.model.BasicKeyword

class SimpleTag(val content: String?, val bgColor: String?, val textColor: String?, val radius: Int) : BasicKeyword(content) {
    var isStroke: Boolean = false
}
