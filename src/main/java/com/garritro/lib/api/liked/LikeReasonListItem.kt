/*
 * Groups the reasons that share one likedType; fields keep defaults when absent.
 */
package com.garritro.lib.api.liked

class LikeReasonListItem {
    val likedType: Int = 0
    val list: List<LikeReason>? = null
}
