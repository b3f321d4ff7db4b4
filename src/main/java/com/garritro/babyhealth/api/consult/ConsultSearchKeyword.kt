/*
 * A search keyword that adds isHot and index ints to BasicKeyword's keyword.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.model.BasicKeyword

class ConsultSearchKeyword(val isHot: Int, val index: Int, keyword: String?) : BasicKeyword(keyword)
