/*
 * Wraps a nullable category and its selection flag; it is expandable only when selected and the
 * category has at least one child.
 */
package com.garritro.babyhealth.biz.vip.viewmodel

import com.garritro.babyhealth.api.vip.CategoryInfo

class CategoryModel(val info: CategoryInfo?,
        val isSelected: Boolean) {
    val id: String?
        get() = info?.id

    val label: String?
        get() = info?.label

    val isExpandable: Boolean = isSelected && !info?.children.isNullOrEmpty()

}
