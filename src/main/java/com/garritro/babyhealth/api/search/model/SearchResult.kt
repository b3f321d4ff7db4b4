/*
 * Describes one search hit with read-only fields and derives display values from modelCode and
 * shipCode. isCourse, tagInfo and showAd are computed on each read, so they always follow the
 * current field values.
 */
package com.garritro.babyhealth.api.search.model

import com.garritro.babyhealth.api.search.SearchStatistics
import com.garritro.lib.api.v66.SkipModel

import java.io.Serializable

/**
 * 搜索结果
 */
open class SearchResult : SearchStatistics(), Serializable {
    var id: String? = null // 知识  音频/课程  id
        private set
    var pkId: String? = null // 视频id
        private set
    var title: String? = null
        private set
    var imgUrl: String? = null // 图片
        private set
    var shipCode: String? = null // 链接
        private set
    var modelCode: String? = null // 模块code
        private set
    var skipModel: SkipModel? = null // 跳转
        private set
    var author: String? = null
        private set
    var chargeType //	1-免费 2-付费
            = 0
        private set
    var fixedConfigType //广告固定位置
            = 0
        private set
    var extContent: String? = null
        private set
    var content: String? = null
        private set
    val isCourse: Boolean
        get() = "CORZ" == modelCode // 是否课程

    val tagInfo: String?
        get() {
            var tagStr: String? = null
            // Picks the tag label from modelCode. For "AUDO" the label also depends on shipCode,
            // so an audio hit with any other shipCode gets null. Any modelCode other than the
            // three listed also returns null.
            when (modelCode) {
                "AUDO" -> {
                    // 音频
                    tagStr = when {
                        "audio_topic" == shipCode -> {
                            // 精品专辑
                            "精品专辑"
                        }
                        "expert_topic" == shipCode -> {
                            // 专家好课
                            "专家好课"
                        }
                        else -> {
                            null
                        }
                    }
                }
                "VOCE" -> {
                    // 单条
                    tagStr = "语音"
                }
                "LEAT" -> {
                    tagStr = "王牌讲堂"
                }
            }
            return tagStr
        }

    /**
     * True only for the fixed-picture search module with a positive position. For example,
     * fixedConfigType 2 with modelCode "SEARCH_FIXED_PIC" shows the ad, while fixedConfigType 0
     * does not.
     */
    val showAd: Boolean
        get() = fixedConfigType > 0 && "SEARCH_FIXED_PIC" == modelCode
}
