/*
 * One reason option; selected is the only mutable field, for local choice state.
 */
package com.garritro.lib.api.liked

class LikeReason {
    val id: String? = null
    val likedType: Int = 0
    val name: String? = null
    val sort: Int = 0
    var selected: Boolean = false
}
