package com.garritro.lib.api.follow

import java.io.Serializable

/**
 * 推荐的用户
 */
class RecommendItemData : Serializable {
    var follwerFlag = 1

    var skipModel: String? = null

    var headPortrait: String? = null

    var memberId: String? = null

    var nickName: String? = null

    var lableName: String? = null

    var iconInfo: String? = null

    var creatorId: String? = null // 是作者id

    var oneWords: String? = null // 用户一句话签名

    var colorValue: String? = null

    var skipModelVal: String? = null // 跳转的值
    /**
     * Every item starts selected until a caller clears this flag.
     */
    var isSelect = true // 是否被选中
}
