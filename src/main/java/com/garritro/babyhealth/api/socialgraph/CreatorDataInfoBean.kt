/*
 * Seven Long counters for a creator, each zero by default; CreatorDataCenterInfoBean uses it for
 * both all-time and yesterday figures.
 */
package com.garritro.babyhealth.api.socialgraph

import java.io.Serializable

class CreatorDataInfoBean : Serializable {
    var lookCount: Long = 0
    var fansCount: Long = 0
    var collectionCount: Long = 0
    var followCount: Long = 0
    var likeCount: Long = 0
    var commentCount: Long = 0
    var publishCount: Long = 0
}
