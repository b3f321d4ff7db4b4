/*
 * Holds one list item (a comment, liker, feed or gift plus header fields), tagged by an integer
 * type.
 */
package com.garritro.babyhealth.biz.coup.model

import com.garritro.babyhealth.api.gift.GetMyGiftList
import com.garritro.babyhealth.api.liked.GetLikedGuyList
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.lib.comment.model.Comment

class CoupCommentLikedData(var type: Int) {

    var topTitleContent: String? = null
    var coupAuthorId: String? = null

    var comment: Comment? = null
    var liker: GetLikedGuyList.Liker? = null

    var isShowTopTitle: Boolean = false

    var feed: Feed? = null
    var giftInfo: GetMyGiftList.Gift? = null

    /**
     * The type is 2 when comment is null and 1 otherwise; for example (null, liker) gives type 2.
     */
    constructor(comment: Comment?, liker: GetLikedGuyList.Liker?) : this(
        if (comment == null) {
            2
        } else {
            1
        }
    ) {
        this.comment = comment
        this.liker = liker
    }
}
