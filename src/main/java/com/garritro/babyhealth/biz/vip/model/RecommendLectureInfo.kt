/*
 * Mutable holder for a recommended lecture; fields default to null or zero, and navigation uses a
 * typed SkipModel.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.lib.api.v66.SkipModel

class RecommendLectureInfo {
    var id: Int = 0
    var title: String? = null
    var pic: String? = null
    var lecturer: String? = null
    var timeInfo: String? = null
    var recommendText: String? = null
    var skipModel: SkipModel? = null
}
