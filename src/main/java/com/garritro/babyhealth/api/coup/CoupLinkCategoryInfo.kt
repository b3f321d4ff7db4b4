/*
 * One link category with its bizNo and name; it is Serializable, and its default link is set after
 * construction.
 */
package com.garritro.babyhealth.api.coup

import com.garritro.babyhealth.biz.coup.model.UgcLinkInfo

import java.io.Serializable

class CoupLinkCategoryInfo(
        val bizNo: String?,
        val name: String?): Serializable {

    var defaultLink:UgcLinkInfo?= null
}
