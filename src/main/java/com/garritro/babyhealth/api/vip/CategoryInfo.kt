/*
 * Category tree node whose children holds nested nodes of the same shape. Every field is nullable.
 */
package com.garritro.babyhealth.api.vip

class CategoryInfo {
    var id: String? = null
    var pid: String? = null
    var label: String? = null
    var level: String? = null
    var path: String? = null
    var position: String? = null
    var children: List<CategoryInfo>? = null
}
