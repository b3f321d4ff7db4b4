/*
 * Tag model built on BasicKeyword that adds a server tag id, a jump type and an integer flag, and
 * is Serializable.
 */
package com.garritro.babyhealth.api.coup

import com.garritro.lib.model.BasicKeyword

import java.io.Serializable

class CoupTag(name: String?) : BasicKeyword(name),Serializable{
    /**
     * Plain integer marker that defaults to 0.
     */
    var flag: Int = 0

    /**
     * 标签ID
     */
    var tagId: String? = null
    /**
     * 是否新建标签
     */
    var isNew: Int=0

    /** 跳转类型 **/
    var skipModel: String? = null
}
